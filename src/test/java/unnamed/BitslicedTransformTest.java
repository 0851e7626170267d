/*
 * Checks that each bitsliced transform treats every bit position of CipherState's long fields as
 * its own lane. Two random states are merged bit by bit under a mask, and all three states are
 * transformed. The merged result must equal the same merge of the two separate results, field by
 * field. The check also requires that the transform changes at least one field of a.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.function.Function;

import org.junit.Test;

public class BitslicedTransformTest {
    /**
     * Every declared field is read and written with setLong and getLong, so all of them must take
     * long values and be reachable without setAccessible.
     */
    static final Field[] FIELDS = CipherState.class.getDeclaredFields();

    static CipherState random(Random random) throws Exception {
        CipherState state = new CipherState();
        for (Field f : FIELDS) {
            f.setLong(state, random.nextLong());
        }
        return state;
    }

    /** Lanes under mask come from a, the others from b. */
    static CipherState merge(CipherState a, CipherState b, long mask) throws Exception {
        CipherState state = new CipherState();
        for (Field f : FIELDS) {
            // Where mask has a 1 the bit comes from a, elsewhere from b; a mask of -1 copies a
            // whole.
            f.setLong(state, (f.getLong(a) & mask) | (f.getLong(b) & ~mask));
        }
        return state;
    }

    static CipherState copy(CipherState s) throws Exception {
        return merge(s, s, -1L);
    }

    void checkLanes(Function<CipherState, BlockTransform> make) throws Exception {
        // Seed 7 gives the same states on every run.
        Random random = new Random(7);
        long mask = 0x5A5A_F0F0_1234_8001L;
        CipherState a = random(random), b = random(random);
        CipherState both = merge(a, b, mask);
        // A copy taken before the transform, used only to see whether it changed a at all.
        CipherState before = copy(a);
        // Empty arrays go to a's transform and null to the others, so the test relies on transform
        // changing the state without reading these arguments.
        make.apply(a).transform(new byte[0], new byte[0]);
        make.apply(b).transform(null, null);
        make.apply(both).transform(null, null);
        CipherState expected = merge(a, b, mask);
        boolean changed = false;
        for (Field f : FIELDS) {
            assertEquals(f.getName(), f.getLong(expected), f.getLong(both));
            changed |= f.getLong(a) != f.getLong(before);
        }
        // Rejects a transform that leaves the state alone, which would pass the lane check
        // trivially.
        assertNotEquals("the transform changes the state", false, changed);
    }

    @Test
    public void eachTransformComputesEveryLaneOnItsOwn() throws Exception {
        checkLanes(BitsliceRound::new);
        checkLanes(BitsliceRound2::new);
        checkLanes(BitsliceRound3::new);
        checkLanes(BitslicedPermutation::new);
        checkLanes(StateTransform::new);
    }
}
