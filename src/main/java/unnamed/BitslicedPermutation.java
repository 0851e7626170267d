/*
 * Applies a fixed, straight-line boolean circuit to the wire fields of a shared CipherState and
 * updates them in place. BitslicedPermutation keeps only a reference to that state. Whatever the
 * caller left in the wires before transform is what the circuit consumes, and the results stay
 * in the same object for anyone else holding it. Only AND, OR, XOR, NOT and AND-NOT are applied to
 * whole fields, with no shifts or arithmetic, so every bit position is an independent lane
 * computed by the same formula. The statements must run in exactly this order, because most wires
 * act as input, temporary and output at different points.
 */
package unnamed;

final class BitslicedPermutation implements BlockTransform {
	/**
	 * The one CipherState this transform reads and writes. The constructor stores the caller's
	 * reference, so other holders see every wire change made by transform and feed it its
	 * inputs. Nothing in this class reassigns it.
	 */
	private CipherState state;

	/**
	 * Stores the reference as given. A null state is not rejected here; it fails with a
	 * NullPointerException at the first wire access in transform.
	 */
	BitslicedPermutation(CipherState state) {
		this.state = state;
	}

	/**
	 * Runs one fixed boolean circuit over the bitsliced wires held in the
	 * shared state. The byte arrays are not read or written here.
	 */
	@Override
	public final void transform(byte[] input, byte[] output) {
		// The first three statements compute wire0 = wire3 ^ ((wire1 ^ wire0) & ~wire2) lane by
		// lane, from entry values. Example for one lane: wire1=1, wire0=0, wire2=0, wire3=1 gives
		// 1^0=1, then 1&~0=1, then 1^1=0. A second call starts from the wires the previous call
		// left behind, not from fresh inputs.
		state.wire0 = state.wire1 ^ state.wire0;
		state.wire0 = state.wire0 & ~state.wire2;
		state.wire0 = state.wire3 ^ state.wire0;
		// The entry value of wire4 is consumed here and nowhere else. wire4 is then reused as a
		// temporary, so any new reader of its entry value must go above this line.
		state.wire4 = state.wire0 ^ state.wire4;
		state.wire4 = state.wire5 & ~state.wire4;
		state.wire4 = state.wire6 ^ state.wire4;
		// wire7 absorbs the computed term by XOR. This pattern runs through the whole method: a
		// value built from temporaries is XORed into a long-lived wire, and that wire then steers
		// the statements after it.
		state.wire7 = state.wire4 ^ state.wire7;
		// The next lines build basic products of wire7, wire8 and wire9, which later terms reuse.
		// wire6, wire5, wire0, wire3 and wire1 are overwritten here, and their entry values were
		// already consumed above.
		state.wire4 = state.wire7 & ~state.wire8;
		state.wire6 = state.wire9 & state.wire4;
		state.wire5 = state.wire9 & ~state.wire7;
		state.wire0 = state.wire9 & state.wire7;
		state.wire3 = state.wire7 & state.wire8;
		state.wire1 = state.wire8 & ~state.wire3;
		// wire10 and wire14 are each XORed with wire3 before they are read. wire12 and wire18 are
		// read throughout this section but written only much later, so here they still hold their
		// entry values.
		state.wire10 = state.wire3 ^ state.wire10;
		state.wire0 = state.wire3 ^ state.wire0;
		// wire11 takes wire12 & wire0 before wire0 is widened to wire0 | wire12. With these two
		// lines swapped, wire11 would equal wire12 in every lane.
		state.wire11 = state.wire12 & state.wire0;
		state.wire0 = state.wire0 | state.wire12;
		state.wire13 = state.wire9 & state.wire3;
		state.wire13 = state.wire7 ^ state.wire13;
		state.wire13 = state.wire13 | state.wire12;
		state.wire14 = state.wire3 ^ state.wire14;
		state.wire15 = state.wire12 & state.wire14;
		state.wire15 = state.wire10 ^ state.wire15;
		state.wire16 = state.wire14 | state.wire12;
		state.wire16 = state.wire10 ^ state.wire16;
		state.wire17 = state.wire7 ^ state.wire17;
		state.wire17 = state.wire12 & state.wire17;
		state.wire17 = state.wire14 ^ state.wire17;
		// AND-NOT with wire18 zeroes this term in every lane where wire18 is 1, so wire18 acts as
		// a per-lane switch. The same gate is applied to wire10, wire19 and wire15 below, and OR
		// with wire18 forces 1 in other terms.
		state.wire17 = state.wire17 & ~state.wire18;
		state.wire14 = state.wire7 | state.wire8;
		state.wire10 = state.wire9 & ~state.wire14;
		state.wire10 = state.wire8 ^ state.wire10;
		state.wire10 = state.wire12 & state.wire10;
		state.wire19 = state.wire9 & state.wire14;
		state.wire19 = state.wire1 ^ state.wire19;
		state.wire20 = state.wire12 | state.wire19;
		// The entry value of wire21 contributes only here. wire21 is overwritten as a temporary a
		// few lines below.
		state.wire20 = state.wire21 ^ state.wire20;
		state.wire10 = state.wire19 ^ state.wire10;
		state.wire10 = state.wire10 & ~state.wire18;
		// wire19 is rebuilt from wire9 & wire14 while wire14 still holds wire7 | wire8. The next
		// line narrows wire14 to (wire7 | wire8) & ~wire8, which is wire7 & ~wire8 per lane: a
		// lane with wire7=1 and wire8=1 becomes 0.
		state.wire19 = state.wire9 & state.wire14;
		state.wire14 = state.wire14 & ~state.wire8;
		state.wire19 = state.wire14 ^ state.wire19;
		state.wire19 = state.wire12 | state.wire19;
		state.wire21 = state.wire9 & ~state.wire14;
		state.wire21 = state.wire4 ^ state.wire21;
		state.wire21 = state.wire21 & ~state.wire12;
		// wire23 absorbs wire8 & ~wire7. It is then read twice, each time masked by ~wire12, to
		// build wire24 and wire20.
		state.wire22 = state.wire8 & ~state.wire7;
		state.wire23 = state.wire22 ^ state.wire23;
		state.wire24 = state.wire23 & ~state.wire12;
		state.wire24 = state.wire5 ^ state.wire24;
		// After this OR, wire24 = wire20 ^ (wire18 | wire24). In lanes where wire18 is 1 the OR
		// gives 1, so the result there is the complement of wire20. Where wire18 is 0 it is wire20
		// ^ wire24.
		state.wire24 = state.wire18 | state.wire24;
		state.wire24 = state.wire20 ^ state.wire24;
		state.wire20 = state.wire23 & ~state.wire12;
		state.wire20 = state.wire7 ^ state.wire20;
		state.wire20 = state.wire18 | state.wire20;
		state.wire5 = state.wire9 & state.wire22;
		state.wire5 = state.wire14 ^ state.wire5;
		state.wire21 = state.wire5 ^ state.wire21;
		state.wire21 = state.wire18 | state.wire21;
		// wire14 takes its third meaning in this section, wire7 ^ wire8. Every later statement
		// that combines wire9 with wire14 uses this XOR, until wire14 is reassigned in the wire87
		// stage.
		state.wire14 = state.wire7 ^ state.wire8;
		state.wire6 = state.wire14 ^ state.wire6;
		state.wire13 = state.wire6 ^ state.wire13;
		state.wire17 = state.wire13 ^ state.wire17;
		state.wire13 = state.wire9 & ~state.wire14;
		state.wire13 = state.wire1 ^ state.wire13;
		state.wire19 = state.wire13 ^ state.wire19;
		state.wire21 = state.wire19 ^ state.wire21;
		state.wire19 = state.wire9 & ~state.wire14;
		state.wire19 = state.wire4 ^ state.wire19;
		state.wire19 = state.wire12 & state.wire19;
		state.wire19 = state.wire23 ^ state.wire19;
		state.wire19 = state.wire19 & ~state.wire18;
		state.wire19 = state.wire15 ^ state.wire19;
		// Lanes where wire25 is 0 come out 0. wire25 still holds its entry value here; it is
		// rewritten only much later, from wire179.
		state.wire19 = state.wire25 & ~state.wire19;
		state.wire15 = state.wire9 & state.wire14;
		state.wire15 = state.wire4 ^ state.wire15;
		state.wire15 = state.wire15 & ~state.wire12;
		state.wire15 = state.wire3 ^ state.wire15;
		state.wire15 = state.wire15 & ~state.wire18;
		state.wire15 = state.wire16 ^ state.wire15;
		state.wire15 = state.wire15 & state.wire25;
		state.wire15 = state.wire21 ^ state.wire15;
		// wire26 absorbs wire15, and the updated wire26 then picks per lane between stored
		// alternatives. For example, wire27 = wire28 ^ (wire27 & wire26) gives wire28 where wire26
		// is 0 and wire28 ^ wire27 where it is 1.
		state.wire26 = state.wire15 ^ state.wire26;
		state.wire27 = state.wire27 & state.wire26;
		state.wire27 = state.wire28 ^ state.wire27;
		// wire28 is overwritten just after its old value went into wire27. Reversing these lines
		// would feed wire27 the new wire28.
		state.wire28 = state.wire26 & state.wire29;
		state.wire28 = state.wire30 ^ state.wire28;
		state.wire31 = state.wire26 & state.wire31;
		state.wire31 = state.wire32 ^ state.wire31;
		// wire33 is a second switch: the branch built from wire26 survives only in lanes where
		// wire33 is 1. This reads the entry value of wire33, which is rewritten later from wire70.
		state.wire31 = state.wire33 & state.wire31;
		state.wire34 = state.wire26 | state.wire34;
		state.wire34 = state.wire29 ^ state.wire34;
		state.wire31 = state.wire34 ^ state.wire31;
		// The result is XORed with wire9, still its entry value at this point. From here wire31 is
		// a long-lived value, read in the wire67 block and again as a mask near the wire25 block.
		state.wire31 = state.wire31 ^ state.wire9;
		// Products of wire31 and wire35 are prepared here for the wire67 block to choose from.
		// This method only reads wire35 and wire36, so their values are fixed for the whole call.
		// Note wire29 = wire35 & ~(wire31 & wire35), which is wire35 & ~wire31 per lane.
		state.wire34 = state.wire31 & state.wire35;
		state.wire29 = state.wire35 & ~state.wire34;
		state.wire32 = state.wire31 & ~state.wire35;
		state.wire30 = state.wire36 & state.wire31;
		state.wire15 = state.wire31 ^ state.wire35;
		state.wire21 = state.wire35 | state.wire31;
		state.wire16 = state.wire35 & ~state.wire31;
		state.wire37 = state.wire26 & ~state.wire37;
		state.wire37 = state.wire38 ^ state.wire37;
		state.wire37 = state.wire33 & ~state.wire37;
		state.wire37 = state.wire27 ^ state.wire37;
		// wire39 absorbs the wire37 branch. It becomes a switch for the wire40/wire41 group and
		// the wire145 block. wire27 holds its complement, and since ~ flips every bit of the
		// field, lanes the caller does not use are set in wire27 too.
		state.wire39 = state.wire37 ^ state.wire39;
		state.wire37 = state.wire39 | state.wire40;
		state.wire37 = state.wire40 ^ state.wire37;
		state.wire37 = state.wire37 & ~state.wire41;
		state.wire27 = ~state.wire39;
		state.wire38 = state.wire40 & ~state.wire39;
		state.wire38 = state.wire41 | state.wire38;
		state.wire4 = state.wire40 ^ state.wire39;
		state.wire23 = state.wire4 & state.wire41;
		state.wire13 = state.wire39 | state.wire40;
		// The wire42 and wire48 chains have the same shape. Each starts from a stored wire ANDed
		// or AND-NOTed with wire26, XORs a partner wire, gates by wire33, then XORs into an
		// accumulator (wire46 or wire50).
		state.wire42 = state.wire42 & state.wire26;
		state.wire42 = state.wire43 ^ state.wire42;
		state.wire42 = state.wire33 & ~state.wire42;
		state.wire44 = state.wire26 & ~state.wire44;
		state.wire44 = state.wire45 ^ state.wire44;
		state.wire42 = state.wire44 ^ state.wire42;
		state.wire46 = state.wire42 ^ state.wire46;
		state.wire42 = state.wire46 & ~state.wire47;
		state.wire44 = state.wire46 & ~state.wire47;
		state.wire48 = state.wire48 & state.wire26;
		state.wire48 = state.wire49 ^ state.wire48;
		state.wire48 = state.wire33 & ~state.wire48;
		state.wire48 = state.wire28 ^ state.wire48;
		state.wire50 = state.wire48 ^ state.wire50;
		state.wire48 = state.wire51 & ~state.wire50;
		state.wire28 = ~state.wire50;
		state.wire49 = state.wire9 & ~state.wire14;
		state.wire49 = state.wire8 ^ state.wire49;
		state.wire49 = state.wire49 | state.wire12;
		state.wire49 = state.wire5 ^ state.wire49;
		state.wire10 = state.wire49 ^ state.wire10;
		state.wire19 = state.wire10 ^ state.wire19;
		// wire2 is updated only here, after every statement above has read its entry value. wire14
		// still equals wire7 ^ wire8 in the lines just before, so wire19 combines first-section
		// terms.
		state.wire2 = state.wire19 ^ state.wire2;
		// The new wire2 now picks per lane among stored pairs. A form like wire52 & ~wire2 keeps
		// wire52 only where wire2 is 0, while wire2 | wire63 forces 1 where wire2 is 1. wire58 is
		// read with its entry value; it is rewritten only near the end.
		state.wire52 = state.wire52 & ~state.wire2;
		state.wire52 = state.wire53 ^ state.wire52;
		// The entry value of wire53 went into wire52 on the previous line, so wire53 can be reused
		// here.
		state.wire53 = state.wire2 | state.wire54;
		state.wire53 = state.wire55 ^ state.wire53;
		state.wire53 = state.wire56 & ~state.wire53;
		state.wire53 = state.wire57 ^ state.wire53;
		state.wire53 = state.wire53 | state.wire58;
		state.wire59 = state.wire59 & ~state.wire2;
		state.wire59 = state.wire60 ^ state.wire59;
		state.wire59 = state.wire56 & ~state.wire59;
		state.wire61 = state.wire2 & ~state.wire61;
		state.wire61 = state.wire62 ^ state.wire61;
		state.wire60 = state.wire54 & ~state.wire2;
		state.wire60 = state.wire62 ^ state.wire60;
		state.wire63 = state.wire2 | state.wire63;
		state.wire63 = state.wire64 ^ state.wire63;
		state.wire63 = state.wire56 & ~state.wire63;
		state.wire63 = state.wire61 ^ state.wire63;
		state.wire65 = state.wire2 | state.wire65;
		state.wire65 = state.wire66 ^ state.wire65;
		state.wire65 = state.wire65 & state.wire56;
		state.wire65 = state.wire60 ^ state.wire65;
		state.wire65 = state.wire65 | state.wire58;
		state.wire65 = state.wire63 ^ state.wire65;
		// wire67 absorbs the wire2 branch. Together with wire31, wire34, wire35 and wire36 it
		// drives the next block, whose outputs the wire170 block picks from later.
		state.wire67 = state.wire65 ^ state.wire67;
		state.wire65 = state.wire67 & ~state.wire31;
		state.wire65 = state.wire16 ^ state.wire65;
		state.wire65 = state.wire36 & state.wire65;
		// This pair computes wire31 ^ (wire67 & ~wire31). The two parts never share a set lane, so
		// this equals wire31 | wire67: a lane with wire31=0, wire67=1 gives 0 ^ 1 = 1. The same
		// shape appears below for wire21 and wire35.
		state.wire63 = state.wire67 & ~state.wire31;
		state.wire63 = state.wire31 ^ state.wire63;
		state.wire65 = state.wire63 ^ state.wire65;
		// wire60 and, later, wire15 are both built from wire67 & wire34. They must come before the
		// end of this block, where wire34 itself is overwritten with that product.
		state.wire60 = state.wire67 & state.wire34;
		state.wire60 = state.wire15 ^ state.wire60;
		state.wire30 = state.wire60 ^ state.wire30;
		state.wire66 = state.wire67 & ~state.wire34;
		state.wire61 = state.wire66 & ~state.wire36;
		state.wire61 = state.wire60 ^ state.wire61;
		state.wire66 = state.wire36 | state.wire66;
		state.wire66 = state.wire63 ^ state.wire66;
		state.wire63 = state.wire67 & ~state.wire21;
		state.wire63 = state.wire21 ^ state.wire63;
		state.wire63 = state.wire63 | state.wire36;
		state.wire60 = state.wire67 & state.wire21;
		state.wire60 = state.wire32 ^ state.wire60;
		state.wire64 = state.wire67 & state.wire31;
		state.wire64 = state.wire15 ^ state.wire64;
		state.wire15 = state.wire67 & ~state.wire35;
		state.wire15 = state.wire35 ^ state.wire15;
		state.wire62 = state.wire67 & ~state.wire35;
		state.wire62 = state.wire62 & ~state.wire36;
		state.wire62 = state.wire15 ^ state.wire62;
		state.wire15 = state.wire67 & state.wire34;
		state.wire57 = state.wire67 & state.wire16;
		state.wire57 = state.wire35 ^ state.wire57;
		state.wire55 = state.wire67 & ~state.wire34;
		state.wire55 = state.wire16 ^ state.wire55;
		state.wire19 = state.wire67 & state.wire32;
		state.wire10 = state.wire67 & state.wire35;
		state.wire10 = state.wire32 ^ state.wire10;
		state.wire10 = state.wire10 & ~state.wire36;
		state.wire10 = state.wire64 ^ state.wire10;
		state.wire64 = state.wire31 ^ state.wire67;
		state.wire64 = state.wire64 ^ state.wire36;
		// wire29 is XORed with wire67 in place. The wire170 block later reads this updated value,
		// not the plain product of wire31 and wire35.
		state.wire29 = state.wire29 ^ state.wire67;
		state.wire29 = state.wire36 & ~state.wire29;
		state.wire29 = state.wire15 ^ state.wire29;
		state.wire21 = state.wire67 & ~state.wire21;
		state.wire21 = state.wire36 | state.wire21;
		state.wire21 = state.wire57 ^ state.wire21;
		state.wire34 = state.wire67 & state.wire34;
		state.wire34 = state.wire35 ^ state.wire34;
		state.wire34 = state.wire36 & state.wire34;
		state.wire34 = state.wire15 ^ state.wire34;
		// wire54 is toggled by wire2 and folded into wire59. The stored wires wire68, wire71,
		// wire73, wire76, wire79, wire80 and wire83 are each combined with wire2 in the same
		// select-then-XOR way below.
		state.wire54 = state.wire54 ^ state.wire2;
		state.wire59 = state.wire54 ^ state.wire59;
		state.wire54 = state.wire2 | state.wire68;
		state.wire54 = state.wire69 ^ state.wire54;
		state.wire70 = state.wire54 ^ state.wire70;
		state.wire70 = state.wire70 & ~state.wire58;
		// wire71 is read here before the wire2 selection overwrites it a few lines down. Moving
		// that overwrite above this line would change wire54 and so wire8.
		state.wire54 = state.wire71 & ~state.wire2;
		state.wire54 = state.wire72 ^ state.wire54;
		// wire8 absorbs the wire71/wire72 selection, and wire54 keeps its complement. Later masks
		// with ~wire8 and ORs with wire8 see this value until wire8 is reused as a temporary near
		// the end.
		state.wire8 = state.wire54 ^ state.wire8;
		state.wire54 = ~state.wire8;
		state.wire69 = state.wire73 & state.wire2;
		state.wire69 = state.wire74 ^ state.wire69;
		// wire75 absorbs the wire73 selection and is paired with wire51 to prepare products for
		// the wire99 block. This method only reads wire51. As an example, wire49 = wire51 &
		// ~(wire75 & wire51) is wire51 & ~wire75 per lane.
		state.wire75 = state.wire69 ^ state.wire75;
		state.wire69 = state.wire75 & ~state.wire51;
		state.wire57 = state.wire51 & ~state.wire75;
		state.wire32 = state.wire75 & state.wire51;
		state.wire49 = state.wire51 & ~state.wire32;
		state.wire5 = state.wire75 ^ state.wire51;
		state.wire45 = state.wire5 & state.wire50;
		state.wire43 = ~state.wire75;
		// wire6 becomes (wire75 | wire51) & ~wire51, which is wire75 & ~wire51 per lane.
		state.wire1 = state.wire75 | state.wire51;
		state.wire6 = state.wire1 & ~state.wire51;
		state.wire76 = state.wire2 | state.wire76;
		state.wire76 = state.wire77 ^ state.wire76;
		state.wire76 = state.wire76 & state.wire56;
		state.wire71 = state.wire2 & ~state.wire71;
		state.wire71 = state.wire72 ^ state.wire71;
		// wire78 absorbs this selection and is paired with wire47 and wire46. This method only
		// reads wire47, so every use of it sees the same value.
		state.wire78 = state.wire71 ^ state.wire78;
		state.wire71 = state.wire78 & state.wire47;
		state.wire72 = state.wire78 & ~state.wire46;
		state.wire79 = state.wire2 | state.wire79;
		state.wire79 = state.wire80 ^ state.wire79;
		state.wire81 = state.wire79 ^ state.wire81;
		state.wire70 = state.wire81 ^ state.wire70;
		state.wire82 = state.wire70 ^ state.wire82;
		state.wire83 = state.wire83 & state.wire2;
		state.wire83 = state.wire68 ^ state.wire83;
		state.wire83 = state.wire56 & ~state.wire83;
		state.wire83 = state.wire52 ^ state.wire83;
		state.wire83 = state.wire83 & ~state.wire58;
		state.wire83 = state.wire59 ^ state.wire83;
		// wire84 absorbs the wire83 chain. Together with wire99 it later drives the wire145 block.
		// wire83 is immediately reused to hold wire84 & wire39.
		state.wire84 = state.wire83 ^ state.wire84;
		state.wire83 = state.wire84 & state.wire39;
		state.wire80 = state.wire80 & ~state.wire2;
		state.wire80 = state.wire85 ^ state.wire80;
		state.wire76 = state.wire80 ^ state.wire76;
		state.wire53 = state.wire76 ^ state.wire53;
		// wire53 is XORed with wire7, which still holds its value from the first section. The next
		// lines take its OR and AND with wire41 and its complement.
		state.wire53 = state.wire53 ^ state.wire7;
		state.wire76 = state.wire53 | state.wire41;
		state.wire80 = state.wire53 & state.wire41;
		state.wire85 = ~state.wire53;
		state.wire73 = state.wire2 | state.wire73;
		state.wire73 = state.wire74 ^ state.wire73;
		state.wire86 = state.wire73 ^ state.wire86;
		state.wire73 = ~state.wire86;
		// wire14 and wire7 are rebuilt for this stage; wire7 becomes wire3 ^ (wire9 & ~wire7),
		// using wire3 from the first section. The combined result is gated by wire18 and wire25
		// and folded into wire87.
		state.wire14 = state.wire9 & state.wire14;
		state.wire14 = state.wire22 ^ state.wire14;
		state.wire14 = state.wire12 & state.wire14;
		state.wire7 = state.wire9 & ~state.wire7;
		state.wire7 = state.wire3 ^ state.wire7;
		state.wire14 = state.wire7 ^ state.wire14;
		state.wire14 = state.wire18 | state.wire14;
		state.wire11 = state.wire7 ^ state.wire11;
		state.wire14 = state.wire11 ^ state.wire14;
		state.wire14 = state.wire25 & ~state.wire14;
		state.wire14 = state.wire17 ^ state.wire14;
		// wire87 absorbs the result. Its products with wire88 are then selected through wire89 and
		// wire90, which this stage only reads (wire89 is only read anywhere in this method).
		state.wire87 = state.wire14 ^ state.wire87;
		state.wire14 = state.wire87 | state.wire88;
		state.wire17 = state.wire89 | state.wire14;
		state.wire17 = state.wire87 ^ state.wire17;
		// wire11 keeps wire14 & wire90 before wire14 is replaced by wire90 & ~wire14, so the pair
		// must stay in this order.
		state.wire11 = state.wire14 & state.wire90;
		state.wire14 = state.wire90 & ~state.wire14;
		state.wire14 = state.wire17 ^ state.wire14;
		state.wire17 = state.wire88 & ~state.wire87;
		// wire17 holds wire88 & ~wire87, so wire3 = wire88 & ~wire17 is wire88 & wire87 per lane.
		state.wire3 = state.wire88 & ~state.wire17;
		state.wire91 = state.wire17 ^ state.wire91;
		state.wire91 = state.wire91 & ~state.wire90;
		state.wire91 = state.wire92 ^ state.wire91;
		state.wire93 = state.wire17 ^ state.wire93;
		// wire9 loses its entry value and becomes wire87 & ~wire88. The masks on wire12 and wire95
		// that follow read this new value.
		state.wire9 = state.wire87 & ~state.wire88;
		state.wire12 = state.wire90 & ~state.wire9;
		state.wire12 = state.wire93 ^ state.wire12;
		state.wire94 = state.wire12 ^ state.wire94;
		state.wire95 = state.wire9 ^ state.wire95;
		state.wire95 = state.wire90 & ~state.wire95;
		state.wire95 = state.wire3 ^ state.wire95;
		state.wire95 = state.wire96 & ~state.wire95;
		state.wire3 = state.wire88 | state.wire9;
		state.wire12 = state.wire87 ^ state.wire88;
		state.wire93 = state.wire12 & ~state.wire89;
		state.wire93 = state.wire12 ^ state.wire93;
		state.wire93 = state.wire93 & state.wire90;
		state.wire93 = state.wire92 ^ state.wire93;
		state.wire93 = state.wire96 & ~state.wire93;
		state.wire93 = state.wire14 ^ state.wire93;
		// OR with wire97 forces 1 in its lanes, and this method only reads wire97. wire96 gates
		// the previous step with its entry value; it is rewritten only after the wire145 block.
		state.wire93 = state.wire97 | state.wire93;
		state.wire98 = state.wire12 ^ state.wire98;
		state.wire14 = state.wire98 & ~state.wire90;
		state.wire14 = state.wire98 ^ state.wire14;
		state.wire92 = state.wire98 & state.wire90;
		state.wire98 = state.wire90 & ~state.wire98;
		state.wire98 = state.wire17 ^ state.wire98;
		state.wire17 = state.wire89 | state.wire12;
		state.wire17 = state.wire9 ^ state.wire17;
		state.wire17 = state.wire90 & ~state.wire17;
		state.wire9 = state.wire12 ^ state.wire89;
		state.wire11 = state.wire9 ^ state.wire11;
		state.wire95 = state.wire11 ^ state.wire95;
		state.wire93 = state.wire95 ^ state.wire93;
		// wire99 absorbs wire93 and picks among the wire75/wire51 products prepared above. For
		// example, wire59 = wire75 ^ (wire99 & wire51) gives wire75 where wire99 is 0 and wire75 ^
		// wire51 where it is 1.
		state.wire99 = state.wire93 ^ state.wire99;
		state.wire93 = state.wire84 & ~state.wire99;
		state.wire11 = state.wire99 & state.wire1;
		state.wire9 = state.wire99 & state.wire69;
		state.wire9 = state.wire6 ^ state.wire9;
		state.wire22 = state.wire99 & state.wire75;
		state.wire22 = state.wire5 ^ state.wire22;
		state.wire22 = state.wire22 & state.wire50;
		state.wire74 = state.wire99 ^ state.wire84;
		state.wire59 = state.wire99 & state.wire51;
		state.wire59 = state.wire75 ^ state.wire59;
		state.wire52 = state.wire59 & ~state.wire50;
		state.wire68 = state.wire99 & ~state.wire75;
		state.wire68 = state.wire69 ^ state.wire68;
		state.wire68 = state.wire68 & ~state.wire50;
		state.wire6 = state.wire99 & ~state.wire6;
		state.wire6 = state.wire57 ^ state.wire6;
		state.wire6 = state.wire6 & ~state.wire50;
		state.wire69 = state.wire99 & ~state.wire32;
		state.wire69 = state.wire1 ^ state.wire69;
		state.wire70 = state.wire99 & state.wire51;
		state.wire52 = state.wire70 ^ state.wire52;
		state.wire70 = state.wire99 & ~state.wire49;
		state.wire70 = state.wire5 ^ state.wire70;
		// wire50 is used here as a mask and OR term, not as an accumulator. It is overwritten near
		// the end of this block from wire59 and wire9, so all terms before that read its earlier
		// value.
		state.wire81 = state.wire50 | state.wire70;
		state.wire79 = state.wire99 & ~state.wire75;
		state.wire79 = state.wire51 ^ state.wire79;
		state.wire77 = state.wire50 | state.wire79;
		state.wire79 = state.wire50 | state.wire79;
		state.wire57 = state.wire99 & state.wire57;
		state.wire57 = state.wire50 | state.wire57;
		// Products of wire99 and wire84, and copies masked by wire103, are prepared here for the
		// wire145 block. This method only reads wire103. For example, wire105 = (wire99 | wire84)
		// & ~wire84 is wire99 & ~wire84.
		state.wire100 = state.wire99 & state.wire84;
		state.wire101 = state.wire84 & ~state.wire100;
		state.wire102 = state.wire103 & state.wire100;
		state.wire104 = state.wire99 | state.wire84;
		state.wire105 = state.wire104 & ~state.wire84;
		state.wire106 = state.wire99 & ~state.wire84;
		state.wire107 = state.wire103 & state.wire106;
		state.wire108 = state.wire103 & state.wire106;
		state.wire109 = state.wire99 & ~state.wire49;
		state.wire109 = state.wire1 ^ state.wire109;
		state.wire57 = state.wire109 ^ state.wire57;
		state.wire81 = state.wire109 ^ state.wire81;
		// This pair gives wire1 ^ (wire99 & ~wire1), which is wire1 | wire99 per lane.
		state.wire109 = state.wire99 & ~state.wire1;
		state.wire109 = state.wire1 ^ state.wire109;
		state.wire109 = state.wire50 | state.wire109;
		state.wire109 = state.wire11 ^ state.wire109;
		state.wire11 = state.wire99 & ~state.wire49;
		state.wire110 = state.wire50 | state.wire11;
		state.wire110 = state.wire70 ^ state.wire110;
		state.wire77 = state.wire11 ^ state.wire77;
		state.wire11 = state.wire99 & ~state.wire5;
		state.wire70 = state.wire11 & ~state.wire50;
		state.wire70 = state.wire69 ^ state.wire70;
		state.wire45 = state.wire11 ^ state.wire45;
		state.wire11 = state.wire99 & ~state.wire51;
		state.wire11 = state.wire51 ^ state.wire11;
		state.wire11 = state.wire11 & ~state.wire50;
		state.wire11 = state.wire59 ^ state.wire11;
		state.wire59 = state.wire99 & ~state.wire75;
		state.wire59 = state.wire5 ^ state.wire59;
		state.wire79 = state.wire59 ^ state.wire79;
		state.wire50 = state.wire59 & ~state.wire50;
		state.wire50 = state.wire9 ^ state.wire50;
		state.wire6 = state.wire59 ^ state.wire6;
		state.wire1 = state.wire99 & state.wire1;
		state.wire1 = state.wire32 ^ state.wire1;
		state.wire48 = state.wire1 ^ state.wire48;
		// wire1, wire32 and wire14 are reused as temporaries for the wire87/wire89/wire90 branch;
		// their previous values were last read just above.
		state.wire1 = state.wire87 & ~state.wire89;
		state.wire32 = state.wire1 & state.wire90;
		state.wire32 = state.wire96 & state.wire32;
		state.wire32 = state.wire14 ^ state.wire32;
		state.wire32 = state.wire97 | state.wire32;
		state.wire14 = state.wire87 & state.wire88;
		state.wire111 = state.wire14 ^ state.wire111;
		state.wire111 = state.wire111 & state.wire90;
		state.wire14 = state.wire87 & ~state.wire89;
		state.wire14 = state.wire12 ^ state.wire14;
		state.wire17 = state.wire14 ^ state.wire17;
		state.wire17 = state.wire96 & ~state.wire17;
		state.wire17 = state.wire98 ^ state.wire17;
		state.wire17 = state.wire97 & state.wire17;
		state.wire17 = state.wire95 ^ state.wire17;
		// wire18 absorbs wire17 and forms products with wire41 for the wire25 block. Until this
		// line wire18 held its entry value, which the first section used as a gate.
		state.wire18 = state.wire17 ^ state.wire18;
		state.wire17 = state.wire41 ^ state.wire18;
		state.wire95 = state.wire41 & state.wire18;
		state.wire98 = state.wire41 & ~state.wire18;
		state.wire14 = state.wire18 | state.wire98;
		state.wire14 = state.wire14 & ~state.wire53;
		// wire12 is wire18 & ~wire41, so wire59 = wire18 & ~wire12 is wire18 & wire41 per lane.
		state.wire12 = state.wire18 & ~state.wire41;
		state.wire59 = state.wire18 & ~state.wire12;
		state.wire9 = state.wire59 & ~state.wire53;
		state.wire5 = state.wire53 | state.wire59;
		state.wire69 = state.wire41 | state.wire18;
		state.wire112 = ~state.wire18;
		state.wire113 = state.wire89 | state.wire87;
		state.wire113 = state.wire3 ^ state.wire113;
		state.wire3 = state.wire90 | state.wire113;
		state.wire3 = state.wire1 ^ state.wire3;
		state.wire3 = state.wire96 & state.wire3;
		state.wire3 = state.wire91 ^ state.wire3;
		state.wire32 = state.wire3 ^ state.wire32;
		// wire114 absorbs this branch and wire32 holds its complement. wire114 is used in the
		// wire145 block to force or clear whole lanes.
		state.wire114 = state.wire32 ^ state.wire114;
		state.wire32 = ~state.wire114;
		state.wire111 = state.wire113 ^ state.wire111;
		state.wire111 = state.wire96 & state.wire111;
		state.wire92 = state.wire113 ^ state.wire92;
		state.wire111 = state.wire92 ^ state.wire111;
		state.wire111 = state.wire111 & ~state.wire97;
		state.wire111 = state.wire94 ^ state.wire111;
		// wire115 absorbs this branch and forms products with wire82 for the wire185 block. For
		// example, wire3 = (wire115 & ~wire82) | wire82 is wire115 | wire82 per lane.
		state.wire115 = state.wire111 ^ state.wire115;
		state.wire111 = state.wire82 & ~state.wire115;
		state.wire94 = state.wire111 & ~state.wire47;
		state.wire92 = state.wire115 ^ state.wire82;
		state.wire113 = state.wire115 & ~state.wire82;
		state.wire3 = state.wire113 | state.wire82;
		state.wire91 = ~state.wire115;
		state.wire1 = state.wire82 & state.wire115;
		// wire0 still holds wire0 | wire12 from the first section. The chain XORs in the new
		// wire7, is gated by wire25, and is then XORed into wire116.
		state.wire0 = state.wire7 ^ state.wire0;
		state.wire20 = state.wire0 ^ state.wire20;
		state.wire20 = state.wire25 & state.wire20;
		state.wire20 = state.wire24 ^ state.wire20;
		// wire116 absorbs this result and picks per lane for the next several groups; wire117
		// through wire123 and wire129 shape each result. wire116 keeps this value until it is
		// reused as a temporary in the final block.
		state.wire116 = state.wire20 ^ state.wire116;
		state.wire20 = state.wire116 & ~state.wire117;
		state.wire20 = state.wire118 ^ state.wire20;
		state.wire24 = state.wire116 & ~state.wire119;
		state.wire24 = state.wire120 ^ state.wire24;
		state.wire24 = state.wire24 & ~state.wire121;
		state.wire24 = state.wire122 ^ state.wire24;
		// This pair gives wire119 ^ (wire116 & ~wire119), which is wire119 | wire116 per lane.
		state.wire0 = state.wire116 & ~state.wire119;
		state.wire0 = state.wire119 ^ state.wire0;
		state.wire0 = state.wire123 | state.wire0;
		state.wire7 = state.wire116 & state.wire118;
		state.wire7 = state.wire119 ^ state.wire7;
		state.wire124 = state.wire116 & state.wire125;
		state.wire124 = state.wire126 ^ state.wire124;
		state.wire127 = state.wire124 ^ state.wire127;
		state.wire124 = state.wire116 & ~state.wire118;
		state.wire124 = state.wire120 ^ state.wire124;
		state.wire128 = state.wire116 & state.wire125;
		state.wire0 = state.wire128 ^ state.wire0;
		state.wire0 = state.wire129 & state.wire0;
		state.wire128 = state.wire116 & ~state.wire130;
		state.wire128 = state.wire121 | state.wire128;
		state.wire128 = state.wire7 ^ state.wire128;
		state.wire7 = state.wire116 & ~state.wire117;
		state.wire7 = state.wire126 ^ state.wire7;
		state.wire131 = state.wire116 & state.wire125;
		state.wire131 = state.wire117 ^ state.wire131;
		state.wire131 = state.wire123 | state.wire131;
		state.wire132 = state.wire116 & ~state.wire132;
		state.wire132 = state.wire133 ^ state.wire132;
		// wire134 absorbs the wire132 selection and, with wire40, wire39 and wire41, builds the
		// combinations the wire180 block later picks from. wire40 keeps its earlier value until it
		// is overwritten near the end of this group.
		state.wire134 = state.wire132 ^ state.wire134;
		state.wire132 = state.wire134 & state.wire40;
		state.wire132 = state.wire132 & ~state.wire39;
		state.wire132 = state.wire40 ^ state.wire132;
		state.wire23 = state.wire132 ^ state.wire23;
		state.wire133 = state.wire40 & ~state.wire134;
		state.wire133 = state.wire133 & ~state.wire39;
		state.wire133 = state.wire40 ^ state.wire133;
		// wire135 is wire134 & ~wire40, and wire136 = wire135 ^ (wire135 & ~wire39) is wire135 &
		// wire39 per lane.
		state.wire135 = state.wire134 & ~state.wire40;
		state.wire136 = state.wire135 & ~state.wire39;
		state.wire136 = state.wire135 ^ state.wire136;
		state.wire37 = state.wire136 ^ state.wire37;
		state.wire136 = state.wire39 | state.wire135;
		state.wire136 = state.wire40 ^ state.wire136;
		state.wire135 = state.wire39 | state.wire135;
		state.wire137 = state.wire134 | state.wire40;
		state.wire137 = state.wire137 ^ state.wire39;
		state.wire137 = state.wire137 & state.wire41;
		state.wire138 = state.wire134 & ~state.wire39;
		state.wire138 = state.wire40 ^ state.wire138;
		state.wire139 = state.wire41 | state.wire138;
		state.wire139 = state.wire132 ^ state.wire139;
		state.wire132 = state.wire138 & ~state.wire41;
		state.wire132 = state.wire40 ^ state.wire132;
		state.wire137 = state.wire138 ^ state.wire137;
		state.wire138 = ~state.wire134;
		// wire140 = wire134 ^ wire40 feeds several terms below. wire135 and wire136 are
		// overwritten and re-read more than once, so their order must be kept.
		state.wire140 = state.wire134 ^ state.wire40;
		state.wire13 = state.wire140 ^ state.wire13;
		state.wire141 = state.wire41 | state.wire13;
		state.wire141 = state.wire135 ^ state.wire141;
		state.wire13 = state.wire13 & ~state.wire41;
		state.wire135 = state.wire39 | state.wire140;
		state.wire135 = state.wire134 ^ state.wire135;
		state.wire142 = state.wire41 | state.wire135;
		state.wire142 = state.wire40 ^ state.wire142;
		state.wire135 = state.wire41 | state.wire135;
		state.wire135 = state.wire136 ^ state.wire135;
		state.wire136 = state.wire39 | state.wire140;
		state.wire136 = state.wire40 ^ state.wire136;
		// This pair sets wire40 to wire136 ^ (wire136 & ~wire41), which is wire136 & wire41 per
		// lane. The wire180 block reads this new value.
		state.wire40 = state.wire136 & ~state.wire41;
		state.wire40 = state.wire136 ^ state.wire40;
		state.wire136 = state.wire140 ^ state.wire39;
		state.wire38 = state.wire136 ^ state.wire38;
		state.wire136 = state.wire140 & ~state.wire39;
		state.wire136 = state.wire134 ^ state.wire136;
		state.wire13 = state.wire136 ^ state.wire13;
		state.wire140 = state.wire140 & state.wire41;
		state.wire140 = state.wire4 ^ state.wire140;
		state.wire134 = state.wire134 & ~state.wire41;
		state.wire134 = state.wire133 ^ state.wire134;
		state.wire143 = state.wire116 & ~state.wire143;
		state.wire143 = state.wire144 ^ state.wire143;
		// wire145 absorbs the wire143 selection and drives a long block with wire84, wire39,
		// wire86, wire103, wire104 and wire147. OR with wire75 and wire114 forces 1 in some
		// results. This method only reads wire147.
		state.wire145 = state.wire143 ^ state.wire145;
		state.wire143 = state.wire103 & state.wire145;
		state.wire143 = state.wire74 ^ state.wire143;
		state.wire144 = state.wire84 & state.wire145;
		state.wire105 = state.wire145 | state.wire105;
		state.wire105 = state.wire93 ^ state.wire105;
		state.wire133 = state.wire145 & ~state.wire39;
		state.wire4 = state.wire133 ^ state.wire84;
		state.wire136 = state.wire84 & state.wire133;
		state.wire136 = state.wire133 ^ state.wire136;
		state.wire136 = state.wire136 & state.wire86;
		state.wire133 = state.wire104 & ~state.wire145;
		state.wire133 = state.wire106 ^ state.wire133;
		state.wire146 = state.wire145 | state.wire101;
		state.wire146 = state.wire147 & ~state.wire146;
		// wire100 is toggled in place by wire145, and the next lines must read the toggled value,
		// not the earlier wire99 & wire84 product.
		state.wire100 = state.wire100 ^ state.wire145;
		state.wire102 = state.wire100 ^ state.wire102;
		state.wire102 = state.wire147 & ~state.wire102;
		state.wire102 = state.wire143 ^ state.wire102;
		state.wire143 = state.wire145 | state.wire104;
		state.wire143 = state.wire104 ^ state.wire143;
		state.wire107 = state.wire143 ^ state.wire107;
		state.wire107 = state.wire147 & state.wire107;
		// wire100 is reused for wire145 | wire39. When it is later masked with ~wire39, it becomes
		// wire145 & ~wire39: a lane with wire145=1, wire39=1 gives 0.
		state.wire100 = state.wire145 | state.wire39;
		state.wire148 = state.wire84 & ~state.wire100;
		state.wire148 = state.wire100 ^ state.wire148;
		state.wire148 = state.wire86 | state.wire148;
		state.wire136 = state.wire100 ^ state.wire136;
		state.wire149 = state.wire84 & state.wire100;
		state.wire150 = state.wire86 | state.wire100;
		state.wire151 = state.wire84 & state.wire100;
		state.wire151 = state.wire39 ^ state.wire151;
		state.wire148 = state.wire151 ^ state.wire148;
		state.wire148 = state.wire148 & ~state.wire114;
		state.wire100 = state.wire100 & ~state.wire39;
		state.wire151 = state.wire93 & ~state.wire145;
		state.wire151 = state.wire74 ^ state.wire151;
		state.wire152 = state.wire103 & ~state.wire151;
		state.wire153 = state.wire103 & state.wire151;
		state.wire154 = ~state.wire145;
		state.wire155 = state.wire145 | state.wire104;
		state.wire155 = state.wire101 ^ state.wire155;
		state.wire155 = state.wire103 & state.wire155;
		state.wire155 = state.wire105 ^ state.wire155;
		state.wire105 = state.wire145 | state.wire84;
		state.wire105 = state.wire104 ^ state.wire105;
		state.wire156 = state.wire103 & ~state.wire105;
		state.wire157 = state.wire39 & ~state.wire145;
		state.wire158 = state.wire84 & state.wire157;
		state.wire158 = state.wire158 & ~state.wire86;
		state.wire159 = state.wire86 | state.wire157;
		state.wire159 = state.wire4 ^ state.wire159;
		state.wire4 = state.wire84 & state.wire157;
		state.wire157 = state.wire157 & state.wire86;
		state.wire160 = state.wire106 & ~state.wire145;
		state.wire160 = state.wire147 & ~state.wire160;
		state.wire161 = state.wire145 ^ state.wire39;
		state.wire162 = state.wire161 & ~state.wire86;
		state.wire163 = state.wire84 & ~state.wire161;
		state.wire163 = state.wire39 ^ state.wire163;
		state.wire157 = state.wire163 ^ state.wire157;
		// OR with wire114 forces 1 in its lanes. wire114 is the accumulator updated in the wire87
		// stage, so this block must stay after it.
		state.wire157 = state.wire114 | state.wire157;
		state.wire157 = state.wire136 ^ state.wire157;
		state.wire4 = state.wire161 ^ state.wire4;
		state.wire162 = state.wire4 ^ state.wire162;
		state.wire162 = state.wire162 & ~state.wire114;
		state.wire4 = state.wire104 & ~state.wire145;
		state.wire4 = state.wire74 ^ state.wire4;
		state.wire4 = state.wire103 & state.wire4;
		state.wire4 = state.wire151 ^ state.wire4;
		state.wire146 = state.wire4 ^ state.wire146;
		state.wire146 = state.wire75 | state.wire146;
		state.wire74 = state.wire74 & ~state.wire145;
		state.wire153 = state.wire74 ^ state.wire153;
		state.wire101 = state.wire145 | state.wire101;
		state.wire101 = state.wire84 ^ state.wire101;
		state.wire4 = state.wire101 | state.wire103;
		state.wire4 = state.wire151 ^ state.wire4;
		state.wire160 = state.wire4 ^ state.wire160;
		state.wire146 = state.wire160 ^ state.wire146;
		state.wire164 = state.wire146 ^ state.wire164;
		state.wire152 = state.wire101 ^ state.wire152;
		state.wire104 = state.wire104 & ~state.wire145;
		state.wire104 = state.wire84 ^ state.wire104;
		state.wire156 = state.wire104 ^ state.wire156;
		state.wire104 = state.wire104 & ~state.wire103;
		state.wire104 = state.wire105 ^ state.wire104;
		state.wire107 = state.wire104 ^ state.wire107;
		state.wire107 = state.wire75 | state.wire107;
		state.wire104 = state.wire145 & state.wire39;
		state.wire105 = state.wire86 | state.wire104;
		state.wire105 = state.wire83 ^ state.wire105;
		state.wire105 = state.wire114 | state.wire105;
		state.wire149 = state.wire104 ^ state.wire149;
		state.wire83 = state.wire84 & state.wire104;
		state.wire101 = state.wire114 | state.wire83;
		state.wire105 = state.wire83 ^ state.wire105;
		state.wire83 = state.wire84 & ~state.wire104;
		state.wire83 = state.wire145 ^ state.wire83;
		state.wire83 = state.wire83 & ~state.wire86;
		state.wire83 = state.wire149 ^ state.wire83;
		state.wire149 = state.wire84 & ~state.wire104;
		state.wire149 = state.wire86 | state.wire149;
		state.wire149 = state.wire161 ^ state.wire149;
		state.wire101 = state.wire149 ^ state.wire101;
		state.wire144 = state.wire104 ^ state.wire144;
		state.wire149 = state.wire84 & ~state.wire104;
		state.wire149 = state.wire39 ^ state.wire149;
		state.wire158 = state.wire149 ^ state.wire158;
		state.wire158 = state.wire158 & ~state.wire114;
		state.wire158 = state.wire159 ^ state.wire158;
		state.wire104 = state.wire39 & ~state.wire104;
		state.wire104 = state.wire84 & ~state.wire104;
		state.wire104 = state.wire100 ^ state.wire104;
		state.wire104 = state.wire86 & ~state.wire104;
		state.wire100 = state.wire84 & state.wire145;
		state.wire100 = state.wire145 ^ state.wire100;
		state.wire100 = state.wire100 & ~state.wire86;
		state.wire100 = state.wire144 ^ state.wire100;
		state.wire144 = state.wire84 & ~state.wire145;
		state.wire144 = state.wire84 ^ state.wire144;
		// wire39 is reused as a temporary only after its last read as a switch in this block.
		// wire107 is then XORed with wire119, which still holds its earlier value because wire119
		// is rewritten further down.
		state.wire39 = state.wire144 & ~state.wire103;
		state.wire39 = state.wire143 ^ state.wire39;
		state.wire39 = state.wire147 & ~state.wire39;
		state.wire39 = state.wire155 ^ state.wire39;
		state.wire107 = state.wire39 ^ state.wire107;
		state.wire107 = state.wire107 ^ state.wire119;
		state.wire144 = state.wire103 & state.wire144;
		state.wire144 = state.wire133 ^ state.wire144;
		state.wire144 = state.wire147 & state.wire144;
		state.wire144 = state.wire156 ^ state.wire144;
		state.wire144 = state.wire144 & ~state.wire75;
		state.wire144 = state.wire102 ^ state.wire144;
		// wire165 ends as ~(wire144 ^ its entry value). wire171, wire173, wire166, wire33, wire26,
		// wire58, wire135, wire105 and wire76 close with the same XOR-then-NOT step.
		state.wire165 = state.wire144 ^ state.wire165;
		state.wire165 = ~state.wire165;
		state.wire93 = state.wire93 & ~state.wire145;
		state.wire93 = state.wire99 ^ state.wire93;
		state.wire108 = state.wire93 ^ state.wire108;
		state.wire108 = state.wire147 & ~state.wire108;
		state.wire108 = state.wire152 ^ state.wire108;
		state.wire152 = state.wire84 & state.wire145;
		state.wire152 = state.wire161 ^ state.wire152;
		state.wire104 = state.wire152 ^ state.wire104;
		state.wire148 = state.wire104 ^ state.wire148;
		state.wire150 = state.wire152 ^ state.wire150;
		state.wire150 = state.wire150 & ~state.wire114;
		state.wire150 = state.wire100 ^ state.wire150;
		state.wire86 = state.wire152 & ~state.wire86;
		state.wire86 = state.wire163 ^ state.wire86;
		state.wire86 = state.wire114 | state.wire86;
		state.wire86 = state.wire83 ^ state.wire86;
		// wire145 is reused here only after its last read as a switch, and its final expression is
		// folded into wire96.
		state.wire145 = state.wire106 ^ state.wire145;
		state.wire145 = state.wire103 & ~state.wire145;
		state.wire145 = state.wire74 ^ state.wire145;
		state.wire145 = state.wire147 & state.wire145;
		state.wire145 = state.wire153 ^ state.wire145;
		state.wire145 = state.wire75 | state.wire145;
		state.wire145 = state.wire108 ^ state.wire145;
		state.wire96 = state.wire145 ^ state.wire96;
		// wire121 and wire123 are read with their entry values here. Both are overwritten only in
		// the last groups, so these lines must stay above those.
		state.wire118 = state.wire116 & ~state.wire118;
		state.wire122 = state.wire116 & ~state.wire122;
		state.wire122 = state.wire166 ^ state.wire122;
		state.wire122 = state.wire123 | state.wire122;
		state.wire122 = state.wire124 ^ state.wire122;
		state.wire122 = state.wire129 & ~state.wire122;
		state.wire124 = state.wire116 & ~state.wire166;
		state.wire145 = state.wire124 & ~state.wire121;
		state.wire145 = state.wire116 ^ state.wire145;
		state.wire131 = state.wire145 ^ state.wire131;
		state.wire131 = state.wire129 & ~state.wire131;
		state.wire124 = state.wire121 | state.wire124;
		state.wire120 = state.wire116 & state.wire120;
		state.wire120 = state.wire119 ^ state.wire120;
		state.wire120 = state.wire120 & state.wire121;
		state.wire119 = state.wire116 & ~state.wire126;
		state.wire119 = state.wire166 ^ state.wire119;
		state.wire119 = state.wire121 | state.wire119;
		state.wire119 = state.wire20 ^ state.wire119;
		state.wire119 = state.wire123 | state.wire119;
		state.wire119 = state.wire128 ^ state.wire119;
		state.wire122 = state.wire119 ^ state.wire122;
		// wire167 absorbs wire122, and wire122 holds its complement. wire167 then gates the
		// wire176 block by OR or AND-NOT before being reused as a temporary.
		state.wire167 = state.wire122 ^ state.wire167;
		state.wire122 = ~state.wire167;
		state.wire126 = state.wire126 ^ state.wire116;
		state.wire124 = state.wire126 ^ state.wire124;
		state.wire168 = state.wire116 & ~state.wire168;
		state.wire168 = state.wire169 ^ state.wire168;
		// wire170 absorbs the wire168 selection and picks per lane among terms prepared in the
		// wire67 block, with wire18 gating each result. The accumulators wire171, wire172, wire90
		// and wire173 receive the outputs.
		state.wire170 = state.wire168 ^ state.wire170;
		state.wire19 = state.wire170 & ~state.wire19;
		state.wire19 = state.wire61 ^ state.wire19;
		state.wire30 = state.wire170 & ~state.wire30;
		state.wire30 = state.wire63 ^ state.wire30;
		state.wire30 = state.wire18 & state.wire30;
		state.wire65 = state.wire170 & state.wire65;
		state.wire65 = state.wire29 ^ state.wire65;
		state.wire30 = state.wire65 ^ state.wire30;
		state.wire171 = state.wire30 ^ state.wire171;
		state.wire171 = ~state.wire171;
		state.wire55 = state.wire170 & state.wire55;
		state.wire55 = state.wire21 ^ state.wire55;
		state.wire16 = state.wire170 & state.wire16;
		state.wire16 = state.wire66 ^ state.wire16;
		state.wire16 = state.wire18 & ~state.wire16;
		state.wire16 = state.wire19 ^ state.wire16;
		state.wire172 = state.wire16 ^ state.wire172;
		state.wire62 = state.wire170 & ~state.wire62;
		state.wire62 = state.wire64 ^ state.wire62;
		state.wire15 = state.wire170 & ~state.wire15;
		state.wire15 = state.wire34 ^ state.wire15;
		state.wire15 = state.wire15 & state.wire18;
		state.wire15 = state.wire62 ^ state.wire15;
		// wire90 was a gate in the wire87 stage and is updated only here, after its last read
		// there.
		state.wire90 = state.wire15 ^ state.wire90;
		state.wire60 = state.wire170 & state.wire60;
		state.wire60 = state.wire10 ^ state.wire60;
		state.wire60 = state.wire18 & ~state.wire60;
		state.wire60 = state.wire55 ^ state.wire60;
		state.wire173 = state.wire60 ^ state.wire173;
		state.wire173 = ~state.wire173;
		state.wire174 = state.wire116 & state.wire174;
		state.wire174 = state.wire175 ^ state.wire174;
		// wire176 absorbs the wire174 selection and picks among the terms of the wire99 block. The
		// accumulators wire166, wire33, wire177 and wire178 receive the outputs.
		state.wire176 = state.wire174 ^ state.wire176;
		state.wire109 = state.wire176 & ~state.wire109;
		state.wire109 = state.wire110 ^ state.wire109;
		state.wire45 = state.wire176 & state.wire45;
		state.wire45 = state.wire50 ^ state.wire45;
		state.wire45 = state.wire167 | state.wire45;
		state.wire77 = state.wire176 & ~state.wire77;
		state.wire77 = state.wire48 ^ state.wire77;
		state.wire77 = state.wire77 & ~state.wire167;
		state.wire81 = state.wire176 & ~state.wire81;
		state.wire81 = state.wire6 ^ state.wire81;
		state.wire45 = state.wire81 ^ state.wire45;
		state.wire166 = state.wire45 ^ state.wire166;
		state.wire166 = ~state.wire166;
		state.wire22 = state.wire176 & ~state.wire22;
		state.wire22 = state.wire11 ^ state.wire22;
		state.wire70 = state.wire176 & state.wire70;
		state.wire70 = state.wire49 ^ state.wire70;
		state.wire70 = state.wire167 | state.wire70;
		state.wire70 = state.wire109 ^ state.wire70;
		state.wire33 = state.wire70 ^ state.wire33;
		state.wire33 = ~state.wire33;
		state.wire68 = state.wire176 & ~state.wire68;
		state.wire68 = state.wire57 ^ state.wire68;
		state.wire77 = state.wire68 ^ state.wire77;
		state.wire177 = state.wire77 ^ state.wire177;
		state.wire52 = state.wire176 & state.wire52;
		state.wire52 = state.wire79 ^ state.wire52;
		state.wire52 = state.wire167 | state.wire52;
		state.wire52 = state.wire22 ^ state.wire52;
		state.wire178 = state.wire52 ^ state.wire178;
		state.wire52 = state.wire116 & ~state.wire117;
		state.wire52 = state.wire117 ^ state.wire52;
		state.wire179 = state.wire52 ^ state.wire179;
		state.wire179 = state.wire179 & ~state.wire123;
		state.wire179 = state.wire24 ^ state.wire179;
		state.wire179 = state.wire129 & ~state.wire179;
		state.wire120 = state.wire52 ^ state.wire120;
		state.wire120 = state.wire123 | state.wire120;
		state.wire120 = state.wire127 ^ state.wire120;
		state.wire179 = state.wire120 ^ state.wire179;
		// wire25 absorbs wire179. With wire18, wire41, wire12 and wire53, it then drives the block
		// that feeds wire87, wire2 and wire26. Its entry value was read as a gate in several
		// earlier sections, so this update must stay after all of them.
		state.wire25 = state.wire179 ^ state.wire25;
		state.wire179 = state.wire41 ^ state.wire25;
		state.wire120 = state.wire25 | state.wire69;
		state.wire120 = state.wire17 ^ state.wire120;
		state.wire120 = state.wire53 | state.wire120;
		state.wire127 = state.wire25 | state.wire18;
		state.wire127 = state.wire17 ^ state.wire127;
		state.wire9 = state.wire127 ^ state.wire9;
		state.wire127 = state.wire12 & ~state.wire25;
		state.wire14 = state.wire127 ^ state.wire14;
		state.wire14 = state.wire8 | state.wire14;
		state.wire24 = state.wire25 | state.wire12;
		state.wire24 = state.wire18 ^ state.wire24;
		state.wire117 = state.wire17 & ~state.wire25;
		state.wire69 = state.wire25 | state.wire69;
		state.wire69 = state.wire41 ^ state.wire69;
		state.wire22 = state.wire53 | state.wire69;
		state.wire76 = state.wire69 ^ state.wire76;
		state.wire76 = state.wire8 | state.wire76;
		// wire167 is reused as a temporary only after its last read as a gate in the wire176
		// block.
		state.wire167 = state.wire95 & ~state.wire25;
		state.wire167 = state.wire167 & ~state.wire53;
		state.wire167 = state.wire8 | state.wire167;
		state.wire79 = state.wire25 | state.wire18;
		state.wire79 = state.wire59 ^ state.wire79;
		state.wire59 = state.wire12 & ~state.wire25;
		state.wire59 = state.wire12 ^ state.wire59;
		state.wire59 = state.wire53 | state.wire59;
		state.wire77 = state.wire18 & ~state.wire25;
		state.wire59 = state.wire77 ^ state.wire59;
		state.wire77 = state.wire25 | state.wire18;
		state.wire77 = state.wire18 ^ state.wire77;
		state.wire77 = state.wire77 & ~state.wire53;
		state.wire77 = state.wire117 ^ state.wire77;
		state.wire117 = state.wire98 & ~state.wire25;
		state.wire117 = state.wire98 ^ state.wire117;
		state.wire68 = state.wire53 | state.wire117;
		state.wire68 = state.wire179 ^ state.wire68;
		state.wire179 = state.wire41 & ~state.wire25;
		state.wire179 = state.wire18 ^ state.wire179;
		state.wire120 = state.wire179 ^ state.wire120;
		state.wire167 = state.wire120 ^ state.wire167;
		state.wire179 = state.wire53 & state.wire179;
		state.wire179 = state.wire127 ^ state.wire179;
		state.wire76 = state.wire179 ^ state.wire76;
		state.wire76 = state.wire76 & ~state.wire31;
		// wire41 is overwritten only after every read that pairs it with wire18 and wire53. It
		// serves as a temporary for a few lines and ends as ~wire25.
		state.wire41 = state.wire25 | state.wire41;
		state.wire41 = state.wire12 ^ state.wire41;
		state.wire22 = state.wire41 ^ state.wire22;
		state.wire41 = state.wire25 | state.wire12;
		state.wire41 = state.wire41 & ~state.wire53;
		state.wire41 = state.wire69 ^ state.wire41;
		state.wire41 = state.wire8 | state.wire41;
		state.wire41 = state.wire77 ^ state.wire41;
		state.wire76 = state.wire41 ^ state.wire76;
		state.wire76 = state.wire76 ^ state.wire116;
		state.wire76 = ~state.wire76;
		state.wire41 = ~state.wire25;
		state.wire77 = state.wire12 & ~state.wire25;
		state.wire77 = state.wire95 ^ state.wire77;
		state.wire95 = state.wire53 | state.wire77;
		state.wire95 = state.wire117 ^ state.wire95;
		state.wire95 = state.wire95 & ~state.wire8;
		state.wire95 = state.wire9 ^ state.wire95;
		state.wire77 = state.wire77 & ~state.wire53;
		state.wire77 = state.wire79 ^ state.wire77;
		state.wire77 = state.wire77 & ~state.wire8;
		state.wire77 = state.wire68 ^ state.wire77;
		state.wire68 = state.wire98 & ~state.wire25;
		state.wire68 = state.wire17 ^ state.wire68;
		state.wire80 = state.wire68 ^ state.wire80;
		state.wire80 = state.wire8 | state.wire80;
		state.wire80 = state.wire59 ^ state.wire80;
		state.wire80 = state.wire31 | state.wire80;
		state.wire80 = state.wire95 ^ state.wire80;
		// This is wire87's second XOR in the method. On return it holds its entry value XOR the
		// first-stage result XOR this one. wire2 and wire26 are also XORed twice, and wire26 is
		// then complemented.
		state.wire87 = state.wire80 ^ state.wire87;
		state.wire53 = state.wire68 & ~state.wire53;
		state.wire53 = state.wire24 ^ state.wire53;
		state.wire14 = state.wire53 ^ state.wire14;
		state.wire14 = state.wire14 & ~state.wire31;
		state.wire14 = state.wire77 ^ state.wire14;
		state.wire2 = state.wire14 ^ state.wire2;
		state.wire12 = state.wire25 | state.wire12;
		state.wire12 = state.wire98 ^ state.wire12;
		state.wire5 = state.wire12 ^ state.wire5;
		state.wire5 = state.wire5 & ~state.wire8;
		state.wire5 = state.wire22 ^ state.wire5;
		state.wire5 = state.wire31 | state.wire5;
		state.wire5 = state.wire167 ^ state.wire5;
		state.wire26 = state.wire5 ^ state.wire26;
		state.wire26 = ~state.wire26;
		state.wire52 = state.wire121 | state.wire52;
		state.wire52 = state.wire52 & ~state.wire123;
		state.wire52 = state.wire124 ^ state.wire52;
		state.wire131 = state.wire52 ^ state.wire131;
		// wire180 absorbs wire131 and picks among the wire134/wire40 combinations and the wire145
		// block results, with wire8 gating several of them. The accumulators wire181 to wire184,
		// wire88, wire58, wire135 and wire105 receive the outputs.
		state.wire180 = state.wire131 ^ state.wire180;
		state.wire162 = state.wire180 | state.wire162;
		state.wire162 = state.wire86 ^ state.wire162;
		state.wire181 = state.wire162 ^ state.wire181;
		state.wire135 = state.wire180 & ~state.wire135;
		state.wire135 = state.wire23 ^ state.wire135;
		state.wire135 = state.wire8 & ~state.wire135;
		state.wire139 = state.wire180 & state.wire139;
		state.wire139 = state.wire137 ^ state.wire139;
		state.wire139 = state.wire139 & ~state.wire8;
		state.wire134 = state.wire180 & state.wire134;
		state.wire134 = state.wire8 | state.wire134;
		state.wire150 = state.wire150 | state.wire180;
		state.wire150 = state.wire148 ^ state.wire150;
		state.wire88 = state.wire150 ^ state.wire88;
		state.wire40 = state.wire180 & ~state.wire40;
		state.wire40 = state.wire38 ^ state.wire40;
		state.wire139 = state.wire40 ^ state.wire139;
		state.wire58 = state.wire139 ^ state.wire58;
		state.wire58 = ~state.wire58;
		state.wire135 = state.wire40 ^ state.wire135;
		state.wire135 = state.wire135 ^ state.wire123;
		state.wire135 = ~state.wire135;
		state.wire141 = state.wire180 & state.wire141;
		state.wire141 = state.wire13 ^ state.wire141;
		state.wire134 = state.wire141 ^ state.wire134;
		state.wire182 = state.wire134 ^ state.wire182;
		state.wire157 = state.wire157 & ~state.wire180;
		state.wire157 = state.wire158 ^ state.wire157;
		state.wire183 = state.wire157 ^ state.wire183;
		state.wire142 = state.wire180 & ~state.wire142;
		state.wire142 = state.wire37 ^ state.wire142;
		// wire8 loses the value it has held since the wire2 block and becomes wire142 & ~wire8.
		// The XOR with wire132 that follows goes into wire184.
		state.wire8 = state.wire142 & ~state.wire8;
		state.wire132 = state.wire180 & ~state.wire132;
		state.wire132 = state.wire140 ^ state.wire132;
		state.wire8 = state.wire132 ^ state.wire8;
		state.wire184 = state.wire8 ^ state.wire184;
		state.wire105 = state.wire105 & ~state.wire180;
		state.wire105 = state.wire101 ^ state.wire105;
		state.wire105 = state.wire105 ^ state.wire121;
		state.wire105 = ~state.wire105;
		state.wire125 = state.wire116 & state.wire125;
		state.wire125 = state.wire130 ^ state.wire125;
		state.wire130 = state.wire125 & ~state.wire121;
		state.wire130 = state.wire118 ^ state.wire130;
		state.wire123 = state.wire130 & ~state.wire123;
		state.wire125 = state.wire121 | state.wire125;
		state.wire125 = state.wire7 ^ state.wire125;
		state.wire123 = state.wire125 ^ state.wire123;
		state.wire0 = state.wire123 ^ state.wire0;
		// wire185 absorbs the last wire0 chain and picks among the wire115/wire82 products and
		// wire46, wire47 and wire78; the outputs reach wire186 and wire56. Many earlier wires are
		// reused as temporaries here, so their values on return come from this block.
		state.wire185 = state.wire0 ^ state.wire185;
		state.wire0 = state.wire78 & ~state.wire185;
		// wire1 still holds wire82 & wire115 here, so this selects per lane between that product
		// and 0, depending on wire185.
		state.wire1 = state.wire1 & ~state.wire185;
		state.wire1 = state.wire82 ^ state.wire1;
		state.wire1 = state.wire1 & state.wire47;
		state.wire123 = state.wire46 & state.wire185;
		state.wire125 = state.wire123 & ~state.wire47;
		state.wire125 = state.wire78 & state.wire125;
		state.wire125 = state.wire67 & ~state.wire125;
		state.wire7 = state.wire3 & ~state.wire185;
		state.wire7 = state.wire82 ^ state.wire7;
		// wire130 takes (wire47 | wire185) & ~wire78 before wire121 is widened by OR with wire78.
		// Both read the same wire47 | wire185.
		state.wire121 = state.wire47 | state.wire185;
		state.wire130 = state.wire121 & ~state.wire78;
		state.wire121 = state.wire121 | state.wire78;
		state.wire118 = state.wire82 & ~state.wire185;
		state.wire118 = state.wire113 ^ state.wire118;
		state.wire118 = state.wire47 & ~state.wire118;
		state.wire116 = state.wire115 & ~state.wire185;
		state.wire116 = state.wire82 ^ state.wire116;
		state.wire116 = state.wire47 | state.wire116;
		state.wire116 = state.wire92 ^ state.wire116;
		state.wire116 = state.wire176 & ~state.wire116;
		state.wire101 = state.wire185 | state.wire82;
		state.wire101 = state.wire92 ^ state.wire101;
		state.wire8 = state.wire101 & ~state.wire47;
		state.wire8 = state.wire7 ^ state.wire8;
		state.wire1 = state.wire101 ^ state.wire1;
		state.wire116 = state.wire1 ^ state.wire116;
		state.wire1 = state.wire46 & ~state.wire185;
		state.wire101 = state.wire1 & ~state.wire47;
		state.wire101 = state.wire123 ^ state.wire101;
		state.wire0 = state.wire101 ^ state.wire0;
		state.wire101 = state.wire78 & state.wire1;
		state.wire7 = state.wire1 & ~state.wire47;
		state.wire72 = state.wire7 ^ state.wire72;
		state.wire72 = state.wire67 & state.wire72;
		state.wire72 = state.wire130 ^ state.wire72;
		state.wire72 = state.wire72 & ~state.wire35;
		// wire1 becomes (wire46 & ~wire185) ^ wire47 ^ wire78, which is kept in the state and not
		// read again by this method.
		state.wire1 = state.wire1 ^ state.wire47;
		state.wire1 = state.wire1 ^ state.wire78;
		state.wire130 = state.wire185 | state.wire92;
		state.wire130 = state.wire82 ^ state.wire130;
		state.wire7 = state.wire185 | state.wire82;
		state.wire7 = state.wire111 ^ state.wire7;
		state.wire7 = state.wire7 & ~state.wire47;
		state.wire132 = state.wire185 | state.wire115;
		state.wire132 = state.wire82 ^ state.wire132;
		state.wire132 = state.wire47 & ~state.wire132;
		state.wire132 = state.wire92 ^ state.wire132;
		state.wire132 = state.wire176 & state.wire132;
		state.wire140 = state.wire185 & ~state.wire47;
		state.wire140 = state.wire123 ^ state.wire140;
		state.wire111 = state.wire111 & ~state.wire185;
		state.wire111 = state.wire47 | state.wire111;
		state.wire111 = state.wire130 ^ state.wire111;
		state.wire132 = state.wire111 ^ state.wire132;
		state.wire92 = state.wire185 | state.wire92;
		state.wire92 = state.wire115 ^ state.wire92;
		state.wire7 = state.wire92 ^ state.wire7;
		state.wire7 = state.wire176 & state.wire7;
		state.wire7 = state.wire8 ^ state.wire7;
		// wire8 = wire116 ^ (wire7 & wire51) must be taken before wire7 is rewritten. Where wire51
		// is 0, wire8 is wire116 and the new wire7 is wire116 ^ wire7. Where wire51 is 1, wire8 is
		// wire116 ^ wire7 and the new wire7 is ~wire116.
		state.wire8 = state.wire7 & state.wire51;
		state.wire8 = state.wire116 ^ state.wire8;
		state.wire186 = state.wire8 ^ state.wire186;
		state.wire7 = state.wire51 | state.wire7;
		state.wire7 = state.wire116 ^ state.wire7;
		state.wire56 = state.wire7 ^ state.wire56;
		state.wire118 = state.wire92 ^ state.wire118;
		state.wire118 = state.wire176 & ~state.wire118;
		// These last writes leave wire92 = wire47 | wire185 and wire7 = ~wire185 in the state. The
		// next transform call reads this wire7 in its first section before writing it.
		state.wire92 = state.wire47 | state.wire185;
		state.wire7 = ~state.wire185;
	}
}
