/*
 * Computes one fixed boolean circuit over the words of a shared CipherState, rewriting many of its
 * fields in place using only AND, AND-NOT, OR and XOR, so every bit position is a separate lane
 * computed only from the same bit position of the fields it reads. A BitsliceRound is built around
 * one CipherState, and its transform method leaves both byte arrays alone, so all data moves
 * through that object. The body is one long straight-line sequence: fields are reused as scratch
 * words, finished terms are XORed into fields that later steps read again, and moving any step
 * changes which value a later read sees.
 */
package unnamed;

/**
 * Holds nothing but the CipherState reference, so two instances built on the same state object
 * read and write the same words, and each transform call starts from whatever the previous call or
 * other code left in them.
 */
final class BitsliceRound implements BlockTransform {

    /**
     * Only the constructor assigns this field, and transform dereferences it at every step, so a
     * null passed to the constructor is not noticed until the first step of transform throws a
     * NullPointerException.
     */
    private CipherState state;

    BitsliceRound(CipherState cipherState) {
        // Keeps the reference as given: the caller and this round share one object, so values
        // written by transform show through the caller's reference, and changes the caller makes
        // between calls feed into the next call.
        this.state = cipherState;
    }

    // Bitsliced boolean circuit step: updates the shared state words in place; the byte arrays are not read.
    @Override
    public final void transform(final byte[] in, final byte[] out) {
		// x118 starts as a scratch word holding the lanes set in x29 and clear in x45; with
		// x29=1100 and x45=1010 (four lanes shown) it is 0100, and the next step flips exactly
		// that lane of x149's incoming value.
		state.x118 =	state.x29 & ~state.x45;
		state.x149 =	state.x118 ^ state.x149;
		// x118 has already been folded into x149, so overwriting it here loses nothing; this
		// pattern of computing a scratch word, XORing it into a field, then reusing the scratch
		// name repeats through the whole method.
		state.x118 =	state.x53 | state.x45;
		state.x118 =	state.x103 ^ state.x118;

		// x29, x45 and x53 are never written in this method, and x103 is not written until after
		// x37 is first updated, so this opening block depends only on those four words as they
		// were on entry.
		state.x88 =	state.x45 ^ state.x29;
		state.x141 =	state.x88 ^ state.x53;
		state.x77 =	state.x88 & ~state.x53;
		state.x139 =	state.x45 & state.x29;
		state.x140 =	state.x139 & ~state.x53;
		// x140 = t ^ (t & ~x53) with t = x45 & x29, which works out to t & x53: with t=0110 and
		// x53=0011 the AND-NOT gives 0100 and the XOR leaves 0010.
		state.x140 =	state.x139 ^ state.x140;
		state.x159 =	state.x53 | state.x139;
		state.x159 =	state.x103 ^ state.x159;
		state.x112 =	state.x53 | state.x139;
		state.x104 =	state.x29 & ~state.x139;
		state.x67 =	state.x53 | state.x104;
		state.x67 =	state.x103 ^ state.x67;

		state.x164 =	state.x139 & ~state.x53;
		state.x164 =	state.x45 ^ state.x164;
		state.x129 =	state.x139 & ~state.x53;
		state.x129 =	state.x29 ^ state.x129;
		// x82 and x72 are combined with their own incoming values, so they carry state from before
		// the call; x34 is still its entry value here, because x34 is written only once, much
		// further down.
		state.x82 =	state.x82 & ~state.x34;
		state.x82 =	state.x99 ^ state.x82;
		state.x72 =	state.x34 | state.x72;
		state.x72 =	state.x100 ^ state.x72;
		state.x72 =	state.x50 & ~state.x72;
		state.x72 =	state.x82 ^ state.x72;

		// First finished term folded into a field: every later step that ANDs or AND-NOTs with x7
		// sees this updated value, until x7 is updated a second time near the end.
		state.x7 =	state.x72 ^ state.x7;

		// x72 was consumed by the fold into x7 just above, so it is free to be reused; reading x7
		// here instead of computing x72 afresh would give a different result.
		state.x72 =	state.x26 & state.x34;
		state.x72 =	state.x2 ^ state.x72;
		state.x133 =	state.x72 ^ state.x133;
		state.x73 =	state.x133 ^ state.x73;
		state.x85 =	state.x73 ^ state.x85;

		// x25 is written only here, and the two reassignments that follow read the new x25, so
		// they must stay after this XOR; every later use of x25 also sees this value.
		state.x25 =	state.x85 ^ state.x25;
		state.x85 =	state.x17 & ~state.x25;
		state.x73 =	state.x25 | state.x17;

		// These two steps give (x25 | x17) ^ x17, which equals x25 & ~x17: with x25=1010 and
		// x17=0110 the OR is 1110 and the XOR leaves 1000.
		state.x133 =	state.x25 | state.x17;
		state.x133 =	state.x17 ^ state.x133;
		state.x133 =	state.x33 & ~state.x133;
		state.x133 =	state.x133 & ~state.x9;

		// x106 ORs in the just-updated x25 over its incoming value; it is folded again with x155
		// before it feeds the x0 term.
		state.x106 =	state.x25 | state.x106;
		state.x117 =	state.x117 & ~state.x34;
		state.x117 =	state.x155 ^ state.x117;
		state.x132 =	state.x117 ^ state.x132;
		// x57 changes here and again only near the end, so every use of x57 in between, including
		// the terms folded into x0, x14 and x36, reads this value.
		state.x57 =	state.x132 ^ state.x57;
		state.x132 =	state.x57 & state.x41;
		state.x147 =	state.x132 ^ state.x147;
		// ORing in x3 before the XOR with x57 means that in lanes where x3 is set the result is
		// simply the inverse of x57, since 1 ^ x57 flips that bit; elsewhere it is x147 ^ x57.
		state.x147 =	state.x147 | state.x3;
		state.x147 =	state.x57 ^ state.x147;
		state.x117 =	state.x33 & state.x132;
		state.x117 =	state.x132 ^ state.x117;
		state.x102 =	state.x117 ^ state.x102;
		state.x102 =	state.x25 | state.x102;
		state.x117 =	state.x41 & ~state.x132;
		// x155 and x72 start from the same value, x33 & ~x117, because each is consumed
		// differently: x72 is narrowed by x3 at once, while x155 waits to be XORed with x66.
		state.x155 =	state.x33 & ~state.x117;
		state.x72 =	state.x33 & ~state.x117;
		state.x72 =	state.x3 & ~state.x72;

		state.x82 =	state.x117 ^ state.x33;
		state.x100 =	state.x41 & ~state.x57;
		state.x100 =	state.x33 & state.x100;
		state.x99 =	state.x3 & ~state.x100;

		// x119 mixes x57 into its incoming value and is used only to build x74 before being
		// replaced by x33 & x57.
		state.x119 =	state.x57 ^ state.x119;
		state.x74 =	state.x119 | state.x3;
		state.x74 =	state.x25 | state.x74;
		state.x74 =	state.x119 ^ state.x74;
		// OR with x49 forces every lane where x49 is set to 1, so in those lanes x74 contributes a
		// fixed 1 when it is later XORed into the term for x14.
		state.x74 =	state.x49 | state.x74;
		state.x119 =	state.x33 & state.x57;
		state.x56 =	state.x119 & ~state.x3;
		state.x124 =	state.x57 & ~state.x41;
		state.x154 =	state.x124 ^ state.x154;
		state.x124 =	state.x3 & state.x154;
		state.x124 =	state.x25 | state.x124;
		state.x138 =	state.x57 | state.x41;
		state.x66 =	state.x138 ^ state.x66;
		state.x72 =	state.x66 ^ state.x72;
		state.x102 =	state.x72 ^ state.x102;

		state.x99 =	state.x138 ^ state.x99;
		// AND-NOT with x25 clears the lanes where x25 is set, so there x99 becomes zero before
		// x155 is XORed in.
		state.x99 =	state.x99 & ~state.x25;
		state.x72 =	state.x3 & ~state.x57;
		state.x66 =	state.x57 ^ state.x41;
		state.x81 =	state.x33 & state.x66;
		state.x81 =	state.x117 ^ state.x81;
		state.x81 =	state.x3 & ~state.x81;
		state.x81 =	state.x119 ^ state.x81;

		// As with x99, lanes where x25 is set are zeroed here, so in those lanes x81 reduces to
		// x56 before the OR with x49.
		state.x81 =	state.x81 & ~state.x25;

		state.x81 =	state.x56 ^ state.x81;
		state.x81 =	state.x49 | state.x81;
		state.x81 =	state.x102 ^ state.x81;
		// x105 takes this term now, and its new value is read near the end as a mask in several
		// AND-NOT and OR steps.
		state.x105 =	state.x81 ^ state.x105;
		state.x143 =	state.x66 ^ state.x143;
		state.x143 =	state.x143 ^ state.x3;
		state.x155 =	state.x66 ^ state.x155;
		state.x155 =	state.x155 & ~state.x3;
		state.x155 =	state.x82 ^ state.x155;
		state.x106 =	state.x155 ^ state.x106;
		state.x155 =	state.x3 & state.x66;
		state.x155 =	state.x82 ^ state.x155;
		state.x99 =	state.x155 ^ state.x99;
		state.x155 =	state.x33 & state.x66;
		state.x155 =	state.x132 ^ state.x155;
		state.x155 =	state.x155 | state.x3;
		state.x155 =	state.x154 ^ state.x155;
		state.x124 =	state.x155 ^ state.x124;
		state.x124 =	state.x124 & ~state.x49;
		state.x124 =	state.x106 ^ state.x124;
		// x0 is written only here; from this point every read of x0, such as the masks used with
		// x62, x32 and x24, sees the updated value.
		state.x0 =	state.x124 ^ state.x0;
		state.x124 =	state.x33 & ~state.x66;
		state.x124 =	state.x138 ^ state.x124;
		state.x124 =	state.x124 | state.x3;
		state.x124 =	state.x100 ^ state.x124;
		state.x124 =	state.x124 & ~state.x25;
		state.x124 =	state.x143 ^ state.x124;
		state.x74 =	state.x124 ^ state.x74;
		state.x14 =	state.x74 ^ state.x14;

		state.x144 =	state.x66 ^ state.x144;
		state.x72 =	state.x144 ^ state.x72;
		state.x72 =	state.x25 | state.x72;
		state.x72 =	state.x147 ^ state.x72;
		state.x72 =	state.x72 | state.x49;
		state.x72 =	state.x99 ^ state.x72;
		// x36 is folded here and read at once by the next step, so the OR with x6 uses the new
		// x36, not the entry value.
		state.x36 =	state.x72 ^ state.x36;
		state.x72 =	state.x6 | state.x36;
		// A new group starts from x130 and x18; x48 then takes the result and becomes the mask for
		// a run of steps of the form w = x48 & ~w, each reading w's incoming value before
		// overwriting it.
		state.x59 =	state.x130 | state.x59;
		state.x59 =	state.x18 ^ state.x59;
		state.x48 =	state.x59 ^ state.x48;
		state.x70 =	state.x70 & state.x48;
		state.x70 =	state.x123 ^ state.x70;
		// With x48=1100 and an incoming x150 of 1010, x48 & ~x150 is 0100; that is then XORed with
		// x122, and the result is cleared wherever x86 is set.
		state.x150 =	state.x48 & ~state.x150;
		state.x150 =	state.x122 ^ state.x150;
		state.x150 =	state.x150 & ~state.x86;
		state.x131 =	state.x48 & ~state.x131;
		state.x131 =	state.x153 ^ state.x131;
		state.x93 =	state.x48 & ~state.x93;
		state.x93 =	state.x114 ^ state.x93;
		state.x93 =	state.x86 | state.x93;
		state.x93 =	state.x70 ^ state.x93;
		// x37 is folded here and drives the longest chain below; x37 is written again only once,
		// so everything up to that second update reads this value.
		state.x37 =	state.x93 ^ state.x37;
		state.x93 =	state.x37 | state.x103;
		state.x93 =	state.x157 ^ state.x93;
		state.x93 =	state.x7 & ~state.x93;
		state.x141 =	state.x141 ^ state.x37;
		state.x157 =	state.x37 & ~state.x146;
		state.x157 =	state.x140 ^ state.x157;
		state.x70 =	state.x157 & state.x7;
		state.x70 =	state.x157 ^ state.x70;
		state.x70 =	state.x61 & ~state.x70;
		state.x112 =	state.x37 | state.x112;
		state.x112 =	state.x77 ^ state.x112;
		state.x112 =	state.x7 & state.x112;
		state.x159 =	state.x159 & ~state.x37;
		state.x159 =	state.x89 ^ state.x159;
		state.x159 =	state.x7 & ~state.x159;
		state.x118 =	state.x37 & ~state.x118;
		state.x118 =	state.x146 ^ state.x118;
		state.x159 =	state.x118 ^ state.x159;
		state.x158 =	state.x158 & ~state.x37;
		state.x158 =	state.x53 ^ state.x158;
		state.x93 =	state.x158 ^ state.x93;
		state.x93 =	state.x61 & state.x93;
		state.x140 =	state.x140 & ~state.x37;
		state.x140 =	state.x139 ^ state.x140;
		state.x140 =	state.x7 & ~state.x140;
		state.x140 =	state.x141 ^ state.x140;
		state.x93 =	state.x140 ^ state.x93;
		state.x2 =	state.x93 ^ state.x2;
		// Three words start as the same x135 | x2 because each is consumed differently below: x93
		// is XORed with a later x24 term, x140 with x24 itself, and x158 is used as an AND-NOT
		// mask against x149.
		state.x93 =	state.x135 | state.x2;
		state.x140 =	state.x135 | state.x2;
		state.x141 =	state.x135 & ~state.x2;
		state.x158 =	state.x135 | state.x2;
		// (x2 | x135) ^ x135 works out to x2 & ~x135; x135 is only read in this method, never
		// written.
		state.x118 =	state.x2 | state.x135;
		state.x118 =	state.x135 ^ state.x118;
		// Every earlier read of x103 saw its entry value; from here it holds x149 ^ (x37 | x103),
		// where x149 is still the word set by the first XOR of the method, because x149 is not
		// rewritten until just below.
		state.x103 =	state.x37 | state.x103;
		state.x103 =	state.x149 ^ state.x103;
		state.x67 =	state.x37 | state.x67;
		state.x67 =	state.x146 ^ state.x67;
		state.x112 =	state.x67 ^ state.x112;
		state.x67 =	state.x21 & ~state.x37;
		state.x146 =	state.x146 & ~state.x37;
		state.x146 =	state.x164 ^ state.x146;
		// x5 stays at its entry value through this whole block, and x21 likewise, so these terms
		// depend on x37, x5, x21, x29 and x84 as they stand now.
		state.x164 =	state.x37 | state.x5;
		state.x149 =	state.x21 & state.x164;
		state.x89 =	state.x21 & state.x164;
		state.x164 =	state.x164 & ~state.x5;
		state.x149 =	state.x164 ^ state.x149;
		state.x149 =	state.x29 & ~state.x149;
		state.x164 =	state.x21 & ~state.x37;
		state.x157 =	state.x21 & state.x37;
		state.x114 =	state.x5 & ~state.x37;
		state.x89 =	state.x114 ^ state.x89;
		state.x101 =	state.x89 ^ state.x101;
		state.x101 =	state.x84 & state.x101;
		state.x114 =	state.x21 & state.x114;
		state.x114 =	state.x5 ^ state.x114;
		state.x89 =	state.x37 & state.x5;
		state.x157 =	state.x89 ^ state.x157;
		state.x157 =	state.x29 & ~state.x157;
		state.x157 =	state.x114 ^ state.x157;
		state.x153 =	state.x21 & state.x89;
		state.x153 =	state.x29 & ~state.x153;
		state.x153 =	state.x120 ^ state.x153;
		state.x101 =	state.x153 ^ state.x101;
		// x153 takes the OR before the next step narrows x101 with an AND; both must read the same
		// x101, so these two steps cannot be swapped.
		state.x153 =	state.x101 | state.x121;
		state.x101 =	state.x121 & state.x101;
		state.x120 =	state.x21 & ~state.x89;
		state.x120 =	state.x29 & ~state.x120;
		state.x122 =	state.x21 & ~state.x89;
		state.x122 =	state.x37 ^ state.x122;
		state.x96 =	state.x122 ^ state.x96;
		state.x96 =	state.x84 & ~state.x96;
		state.x164 =	state.x89 ^ state.x164;
		state.x122 =	state.x29 & state.x164;
		state.x122 =	state.x114 ^ state.x122;
		state.x122 =	state.x84 & ~state.x122;
		state.x164 =	state.x29 & state.x164;
		state.x89 =	state.x5 & ~state.x89;
		state.x67 =	state.x89 ^ state.x67;
		state.x164 =	state.x67 ^ state.x164;
		state.x164 =	state.x84 & ~state.x164;
		state.x164 =	state.x157 ^ state.x164;
		state.x89 =	state.x21 & ~state.x89;
		state.x89 =	state.x37 ^ state.x89;
		state.x149 =	state.x89 ^ state.x149;
		state.x96 =	state.x149 ^ state.x96;
		// Same pattern as with x101: the OR into x149 reads x96 before x96 is narrowed by x121,
		// and both results are then combined with x164.
		state.x149 =	state.x96 | state.x121;
		state.x149 =	state.x164 ^ state.x149;
		// x48 here is still the value from the start of the x48 group; x149 is not written again
		// after this, so this value is the mask used throughout the x24 block below.
		state.x149 =	state.x149 ^ state.x48;
		state.x158 =	state.x149 & ~state.x158;
		state.x96 =	state.x121 & state.x96;
		state.x96 =	state.x164 ^ state.x96;
		// x34 is written only here: earlier reads near the top saw its entry value, and the next
		// step as well as the x58 and x26 blocks near the end read this one.
		state.x34 =	state.x96 ^ state.x34;
		state.x96 =	state.x118 & ~state.x34;

		state.x120 =	state.x89 ^ state.x120;
		state.x122 =	state.x120 ^ state.x122;
		state.x101 =	state.x122 ^ state.x101;
		state.x52 =	state.x101 ^ state.x52;

		state.x153 =	state.x122 ^ state.x153;
		state.x62 =	state.x153 ^ state.x62;
		// These two steps give (x62 & ~x0) ^ x0, which equals x62 | x0, since the two operands
		// never share a set bit: with x62=1100 and x0=1010 the result is 1110.
		state.x153 =	state.x62 & ~state.x0;
		state.x153 =	state.x0 ^ state.x153;
		state.x122 =	state.x62 & state.x0;

		state.x88 =	state.x37 | state.x88;
		state.x88 =	state.x129 ^ state.x88;
		state.x88 =	state.x7 & ~state.x88;
		state.x88 =	state.x146 ^ state.x88;
		state.x70 =	state.x88 ^ state.x70;
		state.x22 =	state.x70 ^ state.x22;
		state.x98 =	state.x37 | state.x98;
		state.x98 =	state.x77 ^ state.x98;
		state.x98 =	state.x7 & ~state.x98;
		state.x98 =	state.x104 ^ state.x98;
		state.x98 =	state.x61 & ~state.x98;
		state.x98 =	state.x112 ^ state.x98;
		state.x4 =	state.x98 ^ state.x4;
		// These steps split lanes by the pair x4, x20 into both set, only x20, only x4, either and
		// exactly one; with x4=1100 and x20=1010, x104 and x101 both come out 0100, while x112 and
		// x70 both come out 0010.
		state.x98 =	state.x4 & state.x20;
		state.x112 =	state.x20 & ~state.x98;
		state.x104 =	state.x4 & ~state.x20;
		state.x77 =	state.x104 & ~state.x36;
		state.x70 =	state.x20 & ~state.x4;
		state.x88 =	state.x36 & state.x70;
		state.x146 =	state.x4 ^ state.x20;
		state.x129 =	state.x20 | state.x4;
		state.x101 =	state.x129 & ~state.x20;
		state.x139 =	state.x37 | state.x139;
		state.x139 =	state.x113 ^ state.x139;
		state.x139 =	state.x139 & state.x7;
		state.x139 =	state.x103 ^ state.x139;
		state.x139 =	state.x139 & state.x61;
		state.x139 =	state.x159 ^ state.x139;
		// x16 is folded here, and the split of lanes by x32 and x16 below needs this new value, so
		// this step must stay ahead of the fold into x32.
		state.x16 =	state.x139 ^ state.x16;
		state.x107 =	state.x48 & ~state.x107;
		state.x107 =	state.x13 ^ state.x107;
		state.x107 =	state.x86 | state.x107;
		state.x111 =	state.x48 & state.x111;
		state.x111 =	state.x110 ^ state.x111;
		state.x150 =	state.x111 ^ state.x150;
		state.x15 =	state.x150 ^ state.x15;
		// x15 was just updated and is now combined with x39, x31, x61 and x23; x39 keeps its entry
		// value until the last lines of the method, so these terms use the old x39.
		state.x150 =	state.x15 ^ state.x39;
		state.x111 =	state.x150 & state.x31;
		state.x111 =	state.x151 ^ state.x111;
		state.x71 =	state.x111 ^ state.x71;
		state.x111 =	state.x15 & ~state.x61;
		state.x151 =	state.x61 | state.x111;
		state.x151 =	state.x151 & ~state.x39;
		state.x110 =	state.x111 & ~state.x39;
		state.x110 =	state.x111 ^ state.x110;
		state.x110 =	state.x110 & state.x31;
		state.x13 =	state.x111 ^ state.x39;
		state.x13 =	state.x31 & state.x13;
		state.x111 =	state.x39 | state.x111;
		state.x139 =	state.x15 ^ state.x61;
		state.x136 =	state.x139 ^ state.x136;
		state.x159 =	state.x15 & ~state.x39;
		state.x68 =	state.x159 ^ state.x68;
		state.x68 =	state.x68 & ~state.x23;

		state.x159 =	state.x15 & ~state.x39;
		state.x159 =	state.x139 ^ state.x159;
		state.x159 =	state.x159 & state.x31;
		state.x159 =	state.x151 ^ state.x159;
		state.x159 =	state.x23 | state.x159;
		state.x151 =	state.x15 | state.x61;
		state.x103 =	state.x31 & ~state.x151;
		state.x103 =	state.x150 ^ state.x103;
		state.x79 =	state.x103 ^ state.x79;
		state.x151 =	state.x39 | state.x151;
		state.x151 =	state.x15 ^ state.x151;
		state.x103 =	state.x61 & ~state.x15;
		state.x150 =	state.x61 & ~state.x103;
		state.x150 =	state.x39 | state.x150;
		state.x150 =	state.x103 ^ state.x150;
		state.x150 =	state.x31 & state.x150;
		state.x150 =	state.x139 ^ state.x150;
		state.x160 =	state.x150 ^ state.x160;
		state.x76 =	state.x103 ^ state.x76;
		state.x76 =	state.x76 & ~state.x23;
		state.x76 =	state.x110 ^ state.x76;
		state.x76 =	state.x7 & ~state.x76;
		state.x76 =	state.x79 ^ state.x76;
		state.x32 =	state.x76 ^ state.x32;
		// x32 changed one step above; these words split lanes by x32 and x16, with x113 as their
		// OR and x164 as their XOR, and some are also combined with x0; they are masked by x24 and
		// x8 much later.
		state.x76 =	state.x32 & ~state.x16;
		state.x79 =	state.x32 & ~state.x76;
		state.x110 =	state.x0 | state.x32;
		state.x150 =	state.x32 & state.x16;
		state.x139 =	state.x150 & state.x0;
		state.x113 =	state.x16 | state.x32;
		state.x120 =	state.x16 & ~state.x32;
		state.x89 =	state.x120 | state.x32;
		state.x164 =	state.x16 ^ state.x32;
		state.x157 =	state.x0 | state.x164;
		state.x103 =	state.x39 | state.x103;
		state.x13 =	state.x103 ^ state.x13;
		state.x142 =	state.x13 ^ state.x142;
		state.x142 =	state.x7 & state.x142;
		state.x142 =	state.x160 ^ state.x142;
		state.x50 =	state.x142 ^ state.x50;
		state.x142 =	state.x15 & state.x61;
		state.x111 =	state.x142 ^ state.x111;
		state.x111 =	state.x31 | state.x111;
		state.x111 =	state.x128 ^ state.x111;
		state.x94 =	state.x111 ^ state.x94;
		state.x94 =	state.x94 & state.x7;
		state.x94 =	state.x71 ^ state.x94;
		state.x28 =	state.x94 ^ state.x28;
		// x94, x71, x111, x128, x160 and x13 all derive from the new x28 together with x6 and x36;
		// x160 and x128 start out equal and diverge only later.
		state.x94 =	state.x28 | state.x6;
		state.x94 =	state.x36 & ~state.x94;
		state.x71 =	state.x28 | state.x36;
		state.x111 =	state.x28 | state.x6;
		state.x128 =	state.x6 & ~state.x28;
		state.x160 =	state.x128 & ~state.x36;
		state.x128 =	state.x128 & ~state.x36;
		state.x13 =	state.x6 & ~state.x28;
		state.x142 =	state.x142 & ~state.x39;
		state.x103 =	state.x142 & state.x31;
		state.x103 =	state.x136 ^ state.x103;
		state.x68 =	state.x103 ^ state.x68;
		state.x68 =	state.x7 & ~state.x68;
		state.x142 =	state.x31 & ~state.x142;
		state.x142 =	state.x151 ^ state.x142;
		state.x159 =	state.x142 ^ state.x159;
		state.x68 =	state.x159 ^ state.x68;
		state.x54 =	state.x68 ^ state.x54;
		state.x68 =	state.x54 & ~state.x0;
		state.x115 =	state.x48 & ~state.x115;
		state.x115 =	state.x95 ^ state.x115;
		state.x107 =	state.x115 ^ state.x107;
		// x19 is folded here; in this group x3 is still its entry value, because x3 is written
		// only after the x60 fold further down.
		state.x19 =	state.x107 ^ state.x19;
		// x107 is cleared wherever x11 is set; the OR with x57 and the XORs that follow mix it
		// into the term folded into x38.
		state.x107 =	state.x3 & ~state.x19;
		state.x107 =	state.x134 ^ state.x107;
		state.x107 =	state.x107 & ~state.x11;
		state.x162 =	state.x19 | state.x162;
		state.x162 =	state.x91 ^ state.x162;
		state.x162 =	state.x162 ^ state.x11;
		state.x115 =	state.x92 & ~state.x19;
		state.x115 =	state.x116 ^ state.x115;
		state.x95 =	state.x19 | state.x91;
		state.x95 =	state.x3 ^ state.x95;
		state.x108 =	state.x95 ^ state.x108;
		state.x95 =	state.x35 & ~state.x19;
		state.x95 =	state.x92 ^ state.x95;
		state.x95 =	state.x95 & state.x11;
		state.x159 =	state.x19 | state.x35;
		state.x159 =	state.x91 ^ state.x159;
		state.x159 =	state.x11 | state.x159;
		state.x142 =	state.x19 | state.x35;
		state.x151 =	state.x116 ^ state.x19;
		state.x151 =	state.x11 & ~state.x151;
		state.x151 =	state.x142 ^ state.x151;
		state.x151 =	state.x57 | state.x151;
		state.x142 =	state.x3 & ~state.x19;
		state.x142 =	state.x11 | state.x142;
		state.x103 =	state.x134 & ~state.x19;
		state.x103 =	state.x134 ^ state.x103;
		state.x126 =	state.x103 ^ state.x126;
		state.x126 =	state.x57 | state.x126;
		state.x107 =	state.x103 ^ state.x107;
		state.x107 =	state.x57 | state.x107;
		state.x95 =	state.x103 ^ state.x95;
		state.x95 =	state.x95 & ~state.x57;
		state.x95 =	state.x19 ^ state.x95;
		state.x95 =	state.x27 & ~state.x95;
		state.x161 =	state.x103 ^ state.x161;
		state.x103 =	state.x11 | state.x19;
		state.x151 =	state.x103 ^ state.x151;
		state.x151 =	state.x27 & ~state.x151;
		state.x103 =	state.x116 & ~state.x19;
		state.x103 =	state.x35 ^ state.x103;
		state.x103 =	state.x103 & state.x11;
		state.x103 =	state.x35 ^ state.x103;
		state.x103 =	state.x57 | state.x103;
		state.x136 =	state.x19 | state.x91;
		state.x134 =	state.x134 & ~state.x19;
		state.x134 =	state.x92 ^ state.x134;
		state.x75 =	state.x134 ^ state.x75;
		state.x75 =	state.x75 & ~state.x57;
		state.x75 =	state.x162 ^ state.x75;
		state.x162 =	state.x125 & ~state.x19;
		state.x162 =	state.x3 ^ state.x162;
		state.x162 =	state.x162 & state.x11;
		state.x162 =	state.x136 ^ state.x162;
		state.x126 =	state.x162 ^ state.x126;
		state.x116 =	state.x116 & ~state.x19;
		state.x116 =	state.x91 ^ state.x116;
		state.x91 =	state.x11 & ~state.x116;
		state.x91 =	state.x115 ^ state.x91;
		state.x103 =	state.x91 ^ state.x103;
		state.x151 =	state.x103 ^ state.x151;
		state.x42 =	state.x151 ^ state.x42;
		state.x142 =	state.x116 ^ state.x142;
		state.x107 =	state.x142 ^ state.x107;
		state.x95 =	state.x107 ^ state.x95;
		state.x38 =	state.x95 ^ state.x38;
		state.x163 =	state.x19 | state.x163;
		state.x163 =	state.x125 ^ state.x163;
		state.x159 =	state.x163 ^ state.x159;
		state.x159 =	state.x159 & ~state.x57;
		state.x159 =	state.x161 ^ state.x159;
		state.x159 =	state.x27 & ~state.x159;
		state.x159 =	state.x126 ^ state.x159;
		// x24 is written only here, and the long block below uses it with x2, x135, x149, x32 and
		// x0 to build words that are later masked by x40 and x8.
		state.x24 =	state.x159 ^ state.x24;
		state.x159 =	state.x2 | state.x24;
		state.x93 =	state.x159 ^ state.x93;
		state.x158 =	state.x93 ^ state.x158;
		state.x158 =	state.x32 & ~state.x158;

		state.x159 =	state.x135 | state.x159;
		state.x159 =	state.x149 | state.x159;
		state.x89 =	state.x24 & state.x89;
		state.x89 =	state.x32 ^ state.x89;
		state.x126 =	state.x135 | state.x24;
		state.x161 =	state.x24 & state.x120;
		state.x125 =	state.x2 ^ state.x24;
		state.x95 =	state.x149 | state.x125;
		state.x107 =	state.x125 & ~state.x135;
		state.x107 =	state.x2 ^ state.x107;
		state.x142 =	state.x125 ^ state.x135;
		state.x116 =	state.x125 & ~state.x135;
		state.x151 =	state.x24 & state.x32;
		state.x151 =	state.x0 | state.x151;
		state.x151 =	state.x89 ^ state.x151;
		state.x89 =	state.x2 & ~state.x24;
		state.x103 =	state.x89 & ~state.x135;
		state.x103 =	state.x103 & ~state.x149;
		state.x159 =	state.x89 ^ state.x159;
		state.x159 =	state.x32 & ~state.x159;
		state.x91 =	state.x89 | state.x24;
		state.x115 =	state.x91 ^ state.x135;
		state.x103 =	state.x115 ^ state.x103;
		state.x89 =	state.x89 & ~state.x149;
		state.x89 =	state.x93 ^ state.x89;
		state.x89 =	state.x32 & state.x89;
		state.x89 =	state.x103 ^ state.x89;
		state.x103 =	state.x24 & state.x2;
		state.x93 =	state.x103 & ~state.x149;
		state.x93 =	state.x107 ^ state.x93;
		state.x93 =	state.x32 & ~state.x93;
		state.x115 =	state.x103 & ~state.x135;
		state.x115 =	state.x103 ^ state.x115;
		state.x95 =	state.x115 ^ state.x95;
		state.x95 =	state.x32 & ~state.x95;
		state.x115 =	state.x115 & ~state.x149;
		state.x115 =	state.x126 ^ state.x115;
		state.x93 =	state.x115 ^ state.x93;
		state.x103 =	state.x149 | state.x103;
		state.x103 =	state.x142 ^ state.x103;
		state.x159 =	state.x103 ^ state.x159;
		state.x103 =	state.x164 ^ state.x24;
		state.x142 =	state.x24 & ~state.x120;
		state.x142 =	state.x150 ^ state.x142;
		state.x115 =	state.x24 & state.x150;
		state.x157 =	state.x115 ^ state.x157;
		state.x115 =	state.x24 & ~state.x135;
		state.x140 =	state.x24 ^ state.x140;
		state.x126 =	state.x149 & ~state.x140;
		state.x126 =	state.x107 ^ state.x126;
		state.x95 =	state.x126 ^ state.x95;
		state.x126 =	state.x24 & ~state.x164;
		state.x126 =	state.x164 ^ state.x126;
		state.x113 =	state.x24 & ~state.x113;
		state.x113 =	state.x120 ^ state.x113;
		state.x107 =	state.x24 & ~state.x2;
		// x107 is x24 & ~x2 at this point, so x24 & ~x107 equals x24 & x2: with x24=1100 and
		// x2=1010, x107 is 0100 and x162 becomes 1000.
		state.x162 =	state.x24 & ~state.x107;
		state.x136 =	state.x135 | state.x162;
		state.x136 =	state.x125 ^ state.x136;
		state.x136 =	state.x136 & ~state.x149;
		state.x136 =	state.x140 ^ state.x136;
		state.x158 =	state.x136 ^ state.x158;
		state.x116 =	state.x162 ^ state.x116;
		state.x115 =	state.x162 ^ state.x115;
		state.x162 =	state.x107 & ~state.x135;
		state.x162 =	state.x107 ^ state.x162;
		state.x136 =	state.x32 & ~state.x162;
		state.x140 =	state.x135 | state.x107;
		state.x140 =	state.x107 ^ state.x140;
		state.x140 =	state.x149 & ~state.x140;
		state.x140 =	state.x125 ^ state.x140;
		state.x136 =	state.x140 ^ state.x136;
		state.x140 =	state.x149 | state.x107;
		state.x140 =	state.x115 ^ state.x140;
		state.x140 =	state.x32 & state.x140;
		state.x140 =	state.x162 ^ state.x140;
		state.x107 =	state.x135 | state.x107;
		state.x107 =	state.x91 ^ state.x107;
		state.x107 =	state.x149 | state.x107;
		state.x107 =	state.x116 ^ state.x107;
		// XOR with x32 ends this term; x107 is then held unchanged until it is masked by x40 and
		// folded into x37.
		state.x107 =	state.x107 ^ state.x32;
		state.x116 =	state.x24 & ~state.x76;
		state.x116 =	state.x79 ^ state.x116;
		state.x91 =	state.x0 | state.x116;
		state.x91 =	state.x113 ^ state.x91;
		state.x116 =	state.x0 | state.x116;
		state.x116 =	state.x76 ^ state.x116;
		state.x113 =	state.x24 & ~state.x32;
		state.x113 =	state.x120 ^ state.x113;
		state.x113 =	state.x0 | state.x113;
		state.x113 =	state.x142 ^ state.x113;
		state.x79 =	state.x24 & ~state.x79;
		state.x79 =	state.x164 ^ state.x79;
		state.x79 =	state.x0 | state.x79;
		state.x79 =	state.x161 ^ state.x79;
		state.x161 =	state.x24 & ~state.x32;
		state.x161 =	state.x32 ^ state.x161;
		state.x164 =	state.x161 & ~state.x0;
		state.x164 =	state.x24 ^ state.x164;
		state.x161 =	state.x0 | state.x161;
		state.x76 =	state.x24 & state.x76;
		state.x76 =	state.x32 ^ state.x76;
		state.x161 =	state.x76 ^ state.x161;
		state.x142 =	state.x0 | state.x76;
		state.x142 =	state.x103 ^ state.x142;
		state.x120 =	state.x24 & ~state.x32;
		state.x120 =	state.x0 | state.x120;
		state.x120 =	state.x126 ^ state.x120;
		state.x150 =	state.x24 & state.x150;
		state.x150 =	state.x16 ^ state.x150;
		state.x150 =	state.x0 & state.x150;
		state.x150 =	state.x103 ^ state.x150;
		// x163 here is the word built from x19 and x125 in the x19 group; the result goes through
		// x57 and x27 and ends up folded into x44.
		state.x87 =	state.x163 ^ state.x87;
		state.x87 =	state.x57 | state.x87;
		state.x87 =	state.x108 ^ state.x87;
		state.x87 =	state.x87 & state.x27;
		state.x87 =	state.x75 ^ state.x87;
		// x44 is updated here, and the words below split lanes by x44, x6 and x28, then mask the
		// results with x36; they feed the terms later masked by x60.
		state.x44 =	state.x87 ^ state.x44;
		state.x87 =	state.x44 & ~state.x6;
		state.x75 =	state.x6 & ~state.x44;
		state.x108 =	state.x75 & ~state.x28;
		state.x108 =	state.x75 ^ state.x108;
		state.x108 =	state.x108 & ~state.x36;
		state.x75 =	state.x75 & ~state.x28;
		state.x75 =	state.x87 ^ state.x75;
		state.x163 =	state.x75 & ~state.x36;
		state.x75 =	state.x75 & ~state.x36;
		state.x103 =	state.x44 ^ state.x6;
		state.x126 =	state.x103 & ~state.x28;
		state.x162 =	state.x44 & state.x6;
		state.x115 =	state.x6 & ~state.x162;
		state.x71 =	state.x115 ^ state.x71;
		state.x125 =	state.x28 | state.x115;
		state.x125 =	state.x87 ^ state.x125;
		state.x125 =	state.x125 ^ state.x36;
		state.x111 =	state.x115 ^ state.x111;
		state.x134 =	state.x111 & ~state.x36;
		state.x75 =	state.x111 ^ state.x75;
		state.x13 =	state.x162 ^ state.x13;
		state.x160 =	state.x13 ^ state.x160;
		state.x92 =	state.x162 & ~state.x28;
		state.x92 =	state.x92 & ~state.x36;
		state.x92 =	state.x115 ^ state.x92;
		state.x115 =	state.x28 | state.x162;
		state.x67 =	state.x6 | state.x44;
		state.x114 =	state.x67 & ~state.x28;
		state.x123 =	state.x28 | state.x67;
		state.x123 =	state.x67 ^ state.x123;
		state.x123 =	state.x123 ^ state.x36;
		state.x59 =	state.x28 | state.x67;
		state.x59 =	state.x87 ^ state.x59;
		state.x72 =	state.x59 ^ state.x72;
		state.x59 =	state.x67 & ~state.x28;
		state.x59 =	state.x162 ^ state.x59;
		state.x59 =	state.x59 & ~state.x36;
		state.x87 =	state.x67 & ~state.x6;
		state.x163 =	state.x87 ^ state.x163;
		state.x126 =	state.x87 ^ state.x126;
		state.x128 =	state.x126 ^ state.x128;
		state.x126 =	state.x36 & ~state.x126;
		state.x126 =	state.x111 ^ state.x126;
		state.x111 =	state.x28 | state.x87;
		state.x111 =	state.x162 ^ state.x111;
		state.x134 =	state.x111 ^ state.x134;
		state.x114 =	state.x87 ^ state.x114;
		state.x114 =	state.x36 | state.x114;
		state.x114 =	state.x13 ^ state.x114;
		state.x67 =	state.x28 | state.x67;
		state.x67 =	state.x103 ^ state.x67;
		state.x59 =	state.x67 ^ state.x59;
		// x78 and x69 are read here still at their entry values; both are overwritten as scratch a
		// few steps later, so this step must stay ahead of those writes.
		state.x48 =	state.x78 & state.x48;
		state.x48 =	state.x69 ^ state.x48;
		state.x86 =	state.x48 | state.x86;
		state.x86 =	state.x131 ^ state.x86;
		// x1 is folded here; the block below combines it with x17, x25, x33, x9 and x63, none of
		// which this method writes except x25, which is already fixed.
		state.x1 =	state.x86 ^ state.x1;
		state.x86 =	state.x17 & state.x1;
		state.x131 =	state.x17 & ~state.x86;
		state.x131 =	state.x25 | state.x131;
		state.x131 =	state.x33 & state.x131;
		state.x73 =	state.x86 ^ state.x73;
		state.x73 =	state.x33 & ~state.x73;
		state.x133 =	state.x73 ^ state.x133;
		state.x133 =	state.x63 | state.x133;
		state.x73 =	state.x86 & ~state.x25;
		state.x73 =	state.x86 ^ state.x73;
		state.x86 =	state.x33 & state.x73;
		state.x73 =	state.x33 & ~state.x73;
		state.x48 =	state.x1 ^ state.x17;
		state.x69 =	state.x25 | state.x48;
		state.x78 =	state.x25 | state.x48;
		state.x78 =	state.x48 ^ state.x78;
		state.x78 =	state.x33 & ~state.x78;
		state.x67 =	state.x48 & ~state.x25;
		state.x67 =	state.x48 ^ state.x67;
		state.x86 =	state.x67 ^ state.x86;
		state.x131 =	state.x67 ^ state.x131;
		state.x85 =	state.x48 ^ state.x85;
		state.x78 =	state.x85 ^ state.x78;
		state.x78 =	state.x9 | state.x78;
		state.x78 =	state.x131 ^ state.x78;
		state.x78 =	state.x63 | state.x78;
		state.x131 =	state.x33 & state.x85;
		state.x85 =	state.x85 & ~state.x33;
		state.x48 =	state.x25 | state.x48;
		state.x48 =	state.x1 ^ state.x48;
		state.x67 =	state.x1 & ~state.x17;
		state.x67 =	state.x67 ^ state.x25;
		state.x85 =	state.x67 ^ state.x85;
		state.x103 =	state.x25 | state.x1;
		state.x103 =	state.x33 & ~state.x103;
		state.x103 =	state.x48 ^ state.x103;
		state.x103 =	state.x103 & ~state.x9;
		state.x48 =	state.x1 | state.x17;
		state.x13 =	state.x33 & state.x48;
		state.x13 =	state.x67 ^ state.x13;
		state.x103 =	state.x13 ^ state.x103;
		state.x48 =	state.x48 & ~state.x17;
		state.x131 =	state.x48 ^ state.x131;
		state.x131 =	state.x9 | state.x131;
		state.x131 =	state.x86 ^ state.x131;
		state.x131 =	state.x63 & state.x131;
		state.x65 =	state.x1 | state.x65;
		state.x65 =	state.x97 ^ state.x65;
		state.x60 =	state.x65 ^ state.x60;
		state.x65 =	state.x38 | state.x60;
		state.x128 =	state.x60 & ~state.x128;
		state.x128 =	state.x75 ^ state.x128;
		state.x71 =	state.x60 & state.x71;
		state.x71 =	state.x108 ^ state.x71;
		state.x71 =	state.x71 | state.x52;
		state.x108 =	state.x60 & ~state.x22;
		state.x75 =	state.x22 | state.x108;
		state.x94 =	state.x60 & ~state.x94;
		state.x94 =	state.x134 ^ state.x94;
		state.x115 =	state.x60 & ~state.x115;
		state.x115 =	state.x163 ^ state.x115;
		state.x115 =	state.x52 | state.x115;
		state.x163 =	state.x22 | state.x60;
		state.x92 =	state.x60 & state.x92;
		state.x92 =	state.x125 ^ state.x92;
		state.x71 =	state.x92 ^ state.x71;
		// x3 changes only here; all earlier reads saw its entry value, and the few later reads,
		// when building x13 and x127 from the second x57 update, see this one.
		state.x3 =	state.x71 ^ state.x3;
		state.x59 =	state.x60 & ~state.x59;
		state.x59 =	state.x126 ^ state.x59;
		state.x115 =	state.x59 ^ state.x115;
		// x115 keeps this value until the end, where it masks x134 and is combined with x89; it
		// must not be reused as scratch before then.
		state.x115 =	state.x115 ^ state.x17;
		state.x59 =	state.x60 & state.x22;
		state.x126 =	state.x22 & ~state.x60;
		state.x71 =	state.x38 & ~state.x126;
		state.x92 =	state.x22 & ~state.x126;
		state.x72 =	state.x60 & state.x72;
		state.x72 =	state.x123 ^ state.x72;
		state.x72 =	state.x52 | state.x72;
		state.x72 =	state.x94 ^ state.x72;
		state.x23 =	state.x72 ^ state.x23;
		state.x160 =	state.x60 & state.x160;
		state.x160 =	state.x114 ^ state.x160;
		state.x160 =	state.x160 & ~state.x52;
		state.x160 =	state.x128 ^ state.x160;
		// x5 was read unchanged through the x37 and x21 blocks above; from here on, the terms
		// combining x5 with x27, x84, x37 and x21 see this new value.
		state.x5 =	state.x160 ^ state.x5;
		state.x160 =	state.x60 ^ state.x22;
		state.x127 =	state.x1 | state.x127;
		state.x127 =	state.x80 ^ state.x127;
		state.x10 =	state.x127 ^ state.x10;
		state.x127 =	state.x1 & ~state.x25;
		state.x127 =	state.x17 ^ state.x127;
		state.x73 =	state.x127 ^ state.x73;
		state.x127 =	state.x25 | state.x1;
		state.x127 =	state.x1 ^ state.x127;
		state.x80 =	state.x33 & ~state.x127;
		state.x80 =	state.x69 ^ state.x80;
		state.x80 =	state.x9 | state.x80;
		state.x137 =	state.x1 | state.x137;
		state.x137 =	state.x152 ^ state.x137;
		// x8 is folded here and then ANDed with six words prepared earlier from the x24 block, so
		// those words must already hold their final values at this point.
		state.x8 =	state.x137 ^ state.x8;
		state.x151 =	state.x8 & state.x151;
		state.x151 =	state.x116 ^ state.x151;
		state.x151 =	state.x62 & state.x151;
		state.x157 =	state.x8 & state.x157;
		state.x157 =	state.x79 ^ state.x157;
		state.x157 =	state.x157 | state.x62;
		state.x76 =	state.x8 & state.x76;
		state.x76 =	state.x139 ^ state.x76;
		state.x76 =	state.x62 | state.x76;
		state.x120 =	state.x8 & state.x120;
		state.x120 =	state.x91 ^ state.x120;
		state.x120 =	state.x120 & ~state.x62;
		state.x161 =	state.x8 & state.x161;
		state.x161 =	state.x113 ^ state.x161;
		state.x76 =	state.x161 ^ state.x76;
		state.x41 =	state.x76 ^ state.x41;
		state.x164 =	state.x8 & ~state.x164;
		state.x164 =	state.x142 ^ state.x164;
		state.x157 =	state.x164 ^ state.x157;
		state.x27 =	state.x157 ^ state.x27;
		state.x157 =	state.x5 & ~state.x27;
		state.x157 =	state.x5 ^ state.x157;
		state.x142 =	state.x27 | state.x5;
		state.x76 =	state.x5 ^ state.x27;
		state.x161 =	state.x5 & ~state.x27;
		state.x151 =	state.x164 ^ state.x151;
		state.x31 =	state.x151 ^ state.x31;
		state.x110 =	state.x8 & state.x110;
		state.x110 =	state.x150 ^ state.x110;
		state.x120 =	state.x110 ^ state.x120;
		state.x84 =	state.x120 ^ state.x84;
		// x84 was updated one step above; x120 and x110 split lanes by x5 and the new x84 and are
		// read again in the x21 block.
		state.x120 =	state.x5 | state.x84;
		state.x110 =	state.x5 & ~state.x84;
		state.x64 =	state.x64 & ~state.x1;
		state.x64 =	state.x145 ^ state.x64;
		state.x58 =	state.x64 ^ state.x58;
		state.x64 =	state.x42 & state.x58;
		state.x145 =	state.x34 ^ state.x58;
		state.x150 =	state.x42 & state.x145;
		state.x151 =	state.x34 & ~state.x58;
		state.x164 =	state.x58 | state.x151;
		state.x113 =	state.x34 | state.x58;
		state.x91 =	state.x58 & ~state.x34;
		state.x139 =	state.x58 & ~state.x91;
		state.x79 =	state.x50 & ~state.x91;
		state.x116 =	state.x1 & ~state.x25;
		state.x137 =	state.x116 & ~state.x33;
		state.x137 =	state.x9 | state.x137;
		state.x137 =	state.x85 ^ state.x137;
		state.x133 =	state.x137 ^ state.x133;
		// x40 is folded here and masks the words prepared in the x24 block; x15, x37 and x19 each
		// get their second and last update in the steps that follow.
		state.x40 =	state.x133 ^ state.x40;
		state.x140 =	state.x40 & ~state.x140;
		state.x140 =	state.x136 ^ state.x140;
		state.x15 =	state.x140 ^ state.x15;
		state.x140 =	state.x15 & ~state.x23;
		state.x136 =	state.x31 | state.x15;
		state.x133 =	state.x15 & state.x23;
		state.x89 =	state.x40 & ~state.x89;
		state.x89 =	state.x158 ^ state.x89;
		state.x89 =	state.x89 ^ state.x1;
		state.x158 =	state.x89 & state.x115;
		state.x95 =	state.x40 & ~state.x95;
		state.x95 =	state.x107 ^ state.x95;
		// Second and last update of x37; all reads after this point, in the x21 block near the
		// end, see the new value.
		state.x37 =	state.x95 ^ state.x37;
		state.x95 =	state.x37 & ~state.x5;
		state.x107 =	state.x5 | state.x37;
		state.x93 =	state.x40 & state.x93;
		state.x93 =	state.x159 ^ state.x93;
		state.x19 =	state.x93 ^ state.x19;
		state.x93 =	state.x19 & ~state.x27;
		state.x159 =	state.x27 | state.x19;
		state.x116 =	state.x33 & state.x116;
		state.x116 =	state.x127 ^ state.x116;
		state.x116 =	state.x9 | state.x116;
		state.x116 =	state.x73 ^ state.x116;
		state.x131 =	state.x116 ^ state.x131;
		// x26 is written only here, and the block below splits lanes by x26, x34, x58 and x42,
		// with x50 and x4 as outer masks, producing terms for x7, x21, x57 and x47.
		state.x26 =	state.x131 ^ state.x26;
		state.x131 =	state.x26 & ~state.x113;
		state.x131 =	state.x42 & state.x131;
		state.x73 =	state.x26 & ~state.x58;
		state.x73 =	state.x42 | state.x73;
		state.x113 =	state.x113 ^ state.x26;
		state.x131 =	state.x113 ^ state.x131;
		state.x127 =	state.x26 & state.x34;
		state.x127 =	state.x58 ^ state.x127;
		state.x127 =	state.x42 & state.x127;
		state.x137 =	state.x26 & ~state.x91;
		state.x137 =	state.x151 ^ state.x137;
		state.x85 =	state.x42 & state.x137;
		state.x85 =	state.x139 ^ state.x85;
		state.x152 =	state.x26 & state.x164;
		state.x152 =	state.x34 ^ state.x152;
		state.x64 =	state.x152 ^ state.x64;
		state.x64 =	state.x50 & state.x64;
		// x152 and x69 start from the same x2 | (x135 | x26), but x152 is then XORed with x26
		// while x69 is XORed with x97.
		state.x152 =	state.x135 | state.x26;
		state.x69 =	state.x2 | state.x152;
		state.x152 =	state.x2 | state.x152;
		state.x152 =	state.x26 ^ state.x152;
		state.x128 =	state.x26 & ~state.x34;
		state.x128 =	state.x145 ^ state.x128;
		state.x114 =	state.x42 & state.x128;
		state.x128 =	state.x128 & ~state.x42;
		state.x72 =	state.x26 & ~state.x139;
		state.x72 =	state.x58 ^ state.x72;
		state.x94 =	state.x26 & state.x135;
		state.x123 =	state.x94 & ~state.x34;
		state.x123 =	state.x118 ^ state.x123;
		state.x123 =	state.x123 & ~state.x105;
		state.x125 =	state.x94 & ~state.x2;
		state.x134 =	state.x94 ^ state.x2;
		state.x134 =	state.x134 | state.x34;
		state.x134 =	state.x94 ^ state.x134;
		state.x134 =	state.x105 | state.x134;
		state.x97 =	state.x26 & ~state.x91;
		state.x97 =	state.x91 ^ state.x97;
		state.x97 =	state.x97 & ~state.x42;
		state.x97 =	state.x137 ^ state.x97;
		state.x79 =	state.x97 ^ state.x79;
		state.x97 =	state.x135 ^ state.x26;
		state.x69 =	state.x97 ^ state.x69;
		state.x137 =	state.x34 & state.x69;
		state.x137 =	state.x105 | state.x137;
		state.x69 =	state.x34 & ~state.x69;
		state.x86 =	state.x2 | state.x97;
		state.x48 =	state.x86 | state.x34;
		state.x48 =	state.x152 ^ state.x48;
		state.x134 =	state.x48 ^ state.x134;
		state.x134 =	state.x10 & state.x134;
		state.x86 =	state.x86 & ~state.x34;
		state.x48 =	state.x26 & ~state.x135;
		state.x96 =	state.x48 ^ state.x96;
		state.x96 =	state.x96 & ~state.x105;
		state.x152 =	state.x48 ^ state.x2;
		state.x48 =	state.x26 & ~state.x48;
		state.x48 =	state.x2 | state.x48;
		state.x48 =	state.x94 ^ state.x48;
		state.x48 =	state.x34 & ~state.x48;
		state.x48 =	state.x97 ^ state.x48;
		state.x13 =	state.x26 & state.x91;
		state.x13 =	state.x91 ^ state.x13;
		state.x13 =	state.x42 & ~state.x13;
		state.x13 =	state.x113 ^ state.x13;
		state.x64 =	state.x13 ^ state.x64;
		state.x13 =	state.x26 & ~state.x34;
		state.x13 =	state.x58 ^ state.x13;
		state.x128 =	state.x13 ^ state.x128;
		state.x128 =	state.x50 & ~state.x128;
		state.x113 =	state.x42 & ~state.x13;
		state.x113 =	state.x72 ^ state.x113;
		state.x113 =	state.x50 & state.x113;
		state.x72 =	state.x26 & ~state.x145;
		state.x72 =	state.x145 ^ state.x72;
		state.x150 =	state.x72 ^ state.x150;
		state.x150 =	state.x50 & ~state.x150;
		state.x150 =	state.x85 ^ state.x150;
		state.x150 =	state.x4 | state.x150;
		state.x72 =	state.x42 & ~state.x72;
		state.x85 =	state.x26 & ~state.x151;
		state.x85 =	state.x145 ^ state.x85;
		state.x85 =	state.x42 | state.x85;
		state.x85 =	state.x13 ^ state.x85;
		state.x113 =	state.x85 ^ state.x113;
		state.x150 =	state.x113 ^ state.x150;
		// Second update of x7; the next step ANDs with this new value, unlike the uses earlier in
		// the method, which saw the first update.
		state.x7 =	state.x150 ^ state.x7;
		state.x136 =	state.x7 & state.x136;
		state.x150 =	state.x26 & ~state.x34;
		state.x150 =	state.x139 ^ state.x150;
		state.x139 =	state.x42 & ~state.x150;
		state.x139 =	state.x150 ^ state.x139;
		state.x150 =	state.x26 & state.x58;
		state.x150 =	state.x145 ^ state.x150;
		state.x145 =	state.x42 & state.x150;
		state.x145 =	state.x34 ^ state.x145;
		state.x145 =	state.x50 & state.x145;
		state.x145 =	state.x127 ^ state.x145;
		state.x145 =	state.x4 | state.x145;
		state.x73 =	state.x150 ^ state.x73;
		state.x128 =	state.x73 ^ state.x128;
		state.x145 =	state.x128 ^ state.x145;
		// x21 is written only here; the steps below combine it with the new x37, the new x5 and
		// x84 into x107, x73, x85, x113, x95, x145 and x120.
		state.x21 =	state.x145 ^ state.x21;
		// x145 = x37 & ~x21 and x128 = x37 & ~x145 together give x128 = x37 & x21: with x37=1100
		// and x21=1010, x145 is 0100 and x128 becomes 1000.
		state.x145 =	state.x37 & ~state.x21;
		state.x128 =	state.x37 & ~state.x145;
		state.x107 =	state.x145 ^ state.x107;
		state.x107 =	state.x107 & ~state.x84;
		state.x107 =	state.x21 ^ state.x107;
		state.x73 =	state.x5 | state.x145;
		state.x73 =	state.x37 ^ state.x73;
		state.x73 =	state.x84 | state.x73;
		state.x150 =	state.x5 | state.x145;
		state.x127 =	state.x145 & ~state.x5;
		state.x113 =	state.x21 & ~state.x37;
		state.x85 =	state.x5 | state.x113;
		state.x13 =	state.x5 | state.x113;
		state.x13 =	state.x128 ^ state.x13;
		state.x128 =	state.x37 | state.x113;
		state.x85 =	state.x128 ^ state.x85;
		state.x85 =	state.x84 | state.x85;
		state.x128 =	state.x128 & ~state.x5;
		state.x128 =	state.x21 ^ state.x128;
		state.x85 =	state.x128 ^ state.x85;
		state.x113 =	state.x113 & ~state.x5;
		state.x113 =	state.x145 ^ state.x113;
		state.x110 =	state.x113 ^ state.x110;
		state.x113 =	state.x37 | state.x21;
		state.x95 =	state.x113 ^ state.x95;
		state.x113 =	state.x84 & ~state.x95;
		state.x113 =	state.x21 ^ state.x113;
		state.x73 =	state.x95 ^ state.x73;
		state.x95 =	state.x21 ^ state.x5;
		state.x145 =	state.x95 | state.x84;
		state.x145 =	state.x127 ^ state.x145;
		state.x95 =	state.x95 | state.x84;
		state.x95 =	state.x13 ^ state.x95;
		state.x13 =	state.x21 ^ state.x37;
		state.x150 =	state.x13 ^ state.x150;
		state.x120 =	state.x150 ^ state.x120;
		state.x150 =	state.x26 & state.x164;
		state.x72 =	state.x150 ^ state.x72;
		state.x72 =	state.x50 & state.x72;
		state.x72 =	state.x131 ^ state.x72;
		state.x72 =	state.x72 & ~state.x4;
		state.x72 =	state.x79 ^ state.x72;
		// Second and last update of x57; the steps that follow start x72 and x79 as the same x57 &
		// ~x41, and x131, x150 and x128 as the same x57 & x41.
		state.x57 =	state.x72 ^ state.x57;
		state.x72 =	state.x57 & ~state.x41;
		state.x79 =	state.x57 & ~state.x41;
		state.x131 =	state.x57 & state.x41;
		state.x150 =	state.x57 & state.x41;
		state.x13 =	state.x57 & state.x3;
		state.x127 =	state.x41 ^ state.x57;
		state.x127 =	state.x3 & state.x127;
		state.x128 =	state.x57 & state.x41;
		state.x164 =	state.x26 & state.x164;
		state.x164 =	state.x151 ^ state.x164;
		state.x114 =	state.x164 ^ state.x114;
		state.x114 =	state.x50 & ~state.x114;
		state.x114 =	state.x139 ^ state.x114;
		state.x114 =	state.x114 & ~state.x4;
		state.x114 =	state.x64 ^ state.x114;
		// x47 takes this term; x114 is then reused at once as scratch, set to x135 & ~x26.
		state.x47 =	state.x114 ^ state.x47;
		state.x114 =	state.x135 & ~state.x26;
		state.x64 =	state.x114 | state.x26;
		state.x139 =	state.x64 & ~state.x2;
		state.x139 =	state.x135 ^ state.x139;
		state.x86 =	state.x139 ^ state.x86;
		state.x137 =	state.x86 ^ state.x137;
		state.x134 =	state.x137 ^ state.x134;
		// XOR with x25 ends this term; the four steps after it split lanes by x134 and the x115
		// kept from the x60 block.
		state.x134 =	state.x134 ^ state.x25;
		state.x137 =	state.x115 | state.x134;
		state.x86 =	state.x134 & ~state.x115;
		state.x164 =	state.x115 | state.x134;
		state.x151 =	state.x134 & ~state.x115;
		state.x69 =	state.x139 ^ state.x69;
		state.x64 =	state.x64 & ~state.x2;
		state.x64 =	state.x64 & ~state.x34;
		state.x64 =	state.x125 ^ state.x64;
		state.x64 =	state.x10 & ~state.x64;
		state.x141 =	state.x114 ^ state.x141;
		state.x141 =	state.x141 | state.x34;
		state.x141 =	state.x2 ^ state.x141;
		state.x141 =	state.x105 | state.x141;
		state.x125 =	state.x2 | state.x114;
		state.x125 =	state.x135 ^ state.x125;
		state.x91 =	state.x34 & state.x125;
		state.x91 =	state.x152 ^ state.x91;
		state.x91 =	state.x91 & ~state.x105;
		state.x91 =	state.x48 ^ state.x91;
		state.x125 =	state.x125 & ~state.x34;
		state.x125 =	state.x97 ^ state.x125;
		state.x141 =	state.x125 ^ state.x141;
		state.x125 =	state.x114 & ~state.x2;
		state.x125 =	state.x114 ^ state.x125;
		state.x125 =	state.x34 & state.x125;
		state.x125 =	state.x118 ^ state.x125;
		state.x123 =	state.x125 ^ state.x123;
		state.x123 =	state.x10 & ~state.x123;
		state.x123 =	state.x91 ^ state.x123;
		// x39 is written only here, so every earlier use of x39, in the x15 block, read its entry
		// value; the steps after it split lanes by x39 and x31.
		state.x39 =	state.x123 ^ state.x39;
		state.x123 =	state.x39 & ~state.x31;
		state.x91 =	state.x31 ^ state.x39;
		state.x125 =	state.x39 & ~state.x31;
		state.x118 =	state.x39 & state.x31;
		state.x48 =	state.x39 & state.x31;
		// Last step: x67 is set from x2, x114 and x97 as they stand at the end of the method.
		state.x67 =	state.x2 | state.x114;
		state.x67 =	state.x97 ^ state.x67;
    }
}
