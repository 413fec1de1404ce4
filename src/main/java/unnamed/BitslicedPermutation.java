/*
 * Runs a fixed, straight-line Boolean circuit over the numbered word fields of one KeccakState
 * object, reading and overwriting them directly. Every statement combines two words with AND,
 * AND-with-complement, OR or XOR, and none shifts or rotates, so bit i of each result depends only
 * on bit i of its operands and all bit positions are computed side by side. The constructor binds
 * the state once, and each permute call then walks the same sequence from top to bottom. Many
 * fields act as scratch registers for a few lines, while others take results merged in with XOR.
 * Later statements read values written by earlier ones, so the order of the statements is part of
 * the computation.
 */
package unnamed;

/**
 * Bitsliced Boolean circuit that updates the words of the shared state in place.
 * The byte array arguments are not read or written.
 */
final class BitslicedPermutation implements BlockTransform
{

	/**
	 * Stores the given reference, not a copy, so the circuit changes the caller's object and every
	 * other holder of that object sees each update. A null argument is accepted here and only
	 * fails, with NullPointerException, when permute first reads a field.
	 */
	BitslicedPermutation(KeccakState ks)
	{
		this.state = ks;
	}
	
	/**
	 * Runs the whole circuit once per call, with no loop or branch. Repeated calls compound,
	 * because each starts from whatever the previous call left in the state. One field name stands
	 * for unrelated intermediate values at different points, so a field's meaning at any statement
	 * is set by the last statement that wrote it.
	 */
	@Override
		public final void permute(byte[] in, byte[] out)
		{
			
			// Per bit, a & ~b is 1 only where the first operand is 1 and the second is 0. For
			// example, s29 = 1100 and s45 = 1010 in binary give 0100. s118 is scratch here, and
			// the next statement consumes it.
			state.s118 = state.s29 & ~state.s45;
			state.s149 = state.s118 ^ state.s149;

			// s118 is reused for a new value. Its earlier value has already been folded into s149,
			// so overwriting it here drops nothing that is still read.
			state.s118 = state.s53 | state.s45;
			state.s118 = state.s103 ^ state.s118;

			// s88 keeps s45 ^ s29 because it is read again twice: as the base of s77 just below,
			// and much further down when it is widened with s37. s141 becomes the three-way XOR of
			// s45, s29 and s53.
			state.s88 = state.s45 ^ state.s29;
			state.s141 = state.s88 ^ state.s53;

			state.s77 = state.s88 & ~state.s53;

			// s139 holds the conjunction of s45 and s29 and is the shared operand of the next
			// several statements.
			state.s139 = state.s45 & state.s29;
			state.s140 = state.s139 & ~state.s53;
			// x ^ (x & ~y) equals x & y, so s140 ends as s139 & s53, the AND of s45, s29 and s53.
			// With s139 = 1 and s53 = 0, both terms are 1 and cancel to 0. With s53 = 1 the masked
			// term is 0 and s139 passes through.
			state.s140 = state.s139 ^ state.s140;

			// s159 and s112 start from the same OR of s53 and s139. s159 is XORed with s103 at
			// once. s112 keeps the plain OR until it is widened with the updated s37.
			state.s159 = state.s53 | state.s139;
			state.s159 = state.s103 ^ state.s159;

			state.s112 = state.s53 | state.s139;
			// s29 & ~(s45 & s29) reduces to s29 & ~s45. Only bits where both inputs are set are
			// cleared, and those are exactly the bits where s45 is set within s29.
			state.s104 = state.s29 & ~state.s139;

			state.s67 = state.s53 | state.s104;
			state.s67 = state.s103 ^ state.s67;

			// s164 and s129 flip s45 and s29, respectively, wherever s139 is set and s53 is clear.
			// Both are kept so the s37 step further down can combine them with the new s37.
			state.s164 = state.s139 & ~state.s53;
			state.s164 = state.s45 ^ state.s164;

			state.s129 = state.s139 & ~state.s53;
			state.s129 = state.s29 ^ state.s129;
			// A second group starts here. s82 is cleared wherever s34 is set, combined with s99,
			// then merged with the s100 and s50 terms before reaching s7.
			state.s82 &= ~state.s34;
			state.s82 = state.s99 ^ state.s82;
			state.s72 = state.s34 | state.s72;
			state.s72 = state.s100 ^ state.s72;
			state.s72 = state.s50 & ~state.s72;
			state.s72 = state.s82 ^ state.s72;
			// Results are merged as x = t ^ x. The word keeps its old bits and flips those set in
			// t, and merging the same t twice would restore it. The same pattern recurs wherever a
			// computed term enters a word that later gates read.
			state.s7 = state.s72 ^ state.s7;
			state.s72 = state.s26 & state.s34;
			state.s72 = state.s2 ^ state.s72;
			state.s133 = state.s72 ^ state.s133;

			// This chain carries a difference through s73, s85 and s25 in turn. Afterwards, s25
			// equals its old value XORed with s133, s73 and s85 as they stood before these
			// statements.
			state.s73 = state.s133 ^ state.s73;
			state.s85 = state.s73 ^ state.s85;
			state.s25 = state.s85 ^ state.s25;
			state.s85 = state.s17 & ~state.s25;
			state.s73 = state.s25 | state.s17;
			state.s133 = state.s25 | state.s17;
			// (a | b) ^ b equals a & ~b, so s133 here is s25 & ~s17. With s25 = 1 and s17 = 0 it
			// is 1; wherever s17 is 1 it is 0.
			state.s133 = state.s17 ^ state.s133;
			state.s133 = state.s33 & ~state.s133;
			state.s133 &= ~state.s9;
			state.s106 = state.s25 | state.s106;
			// s117 is masked by s34 as s82 was above. It then flows into s132, s132 is XORed into
			// s57, and s132 is immediately redefined as s57 & s41 using the new s57.
			state.s117 &= ~state.s34;
			state.s117 = state.s155 ^ state.s117;
			state.s132 = state.s117 ^ state.s132;
			state.s57 = state.s132 ^ state.s57;
			state.s132 = state.s57 & state.s41;
			state.s147 = state.s132 ^ state.s147;
			// OR-ing in s3 and then XORing with s57 gives, per bit, the complement of s57 wherever
			// s3 is set, and s57 ^ (s132 ^ old s147) elsewhere.
			state.s147 |= state.s3;
			state.s147 = state.s57 ^ state.s147;
			state.s117 = state.s33 & state.s132;
			// s33 & s132 followed by XOR with s132 leaves s132 & ~s33. That value is merged into
			// s102, and s102 is then widened by s25.
			state.s117 = state.s132 ^ state.s117;
			state.s102 = state.s117 ^ state.s102;
			state.s102 = state.s25 | state.s102;
			state.s117 = state.s41 & ~state.s132;
			// s155 and s72 start from the same masked value. s72 is narrowed by s3 on the next
			// statement. s155 waits until s66 and s82 are ready.
			state.s155 = state.s33 & ~state.s117;
			state.s72 = state.s33 & ~state.s117;
			state.s72 = state.s3 & ~state.s72;
			state.s82 = state.s117 ^ state.s33;
			state.s100 = state.s41 & ~state.s57;
			// s100 ends as s33 & s41 & ~s57. It is read twice more: to mask s3 into s99 just
			// below, and in the s124 chain further on.
			state.s100 = state.s33 & state.s100;
			state.s99 = state.s3 & ~state.s100;
			state.s119 = state.s57 ^ state.s119;
			state.s74 = state.s119 | state.s3;
			state.s74 = state.s25 | state.s74;
			state.s74 = state.s119 ^ state.s74;
			state.s74 = state.s49 | state.s74;
			state.s119 = state.s33 & state.s57;
			state.s56 = state.s119 & ~state.s3;
			state.s124 = state.s57 & ~state.s41;
			state.s154 = state.s124 ^ state.s154;
			state.s124 = state.s3 & state.s154;
			state.s124 = state.s25 | state.s124;
			// s138 = s57 | s41 is the base for the updates of s66 and s99, and later for the s124
			// chain. s66 is updated in place, so its old value survives only inside the XOR.
			state.s138 = state.s57 | state.s41;
			state.s66 = state.s138 ^ state.s66;
			state.s72 = state.s66 ^ state.s72;
			state.s102 = state.s72 ^ state.s102;
			state.s99 = state.s138 ^ state.s99;
			state.s99 &= ~state.s25;
			state.s72 = state.s3 & ~state.s57;
			// s66 is redefined as s57 ^ s41. The s81, s143, s155, s124 and s144 statements that
			// follow read this value. Every read of s66 before this point saw the earlier value.
			state.s66 = state.s57 ^ state.s41;
			state.s81 = state.s33 & state.s66;
			state.s81 = state.s117 ^ state.s81;
			state.s81 = state.s3 & ~state.s81;
			state.s81 = state.s119 ^ state.s81;
			state.s81 &= ~state.s25;
			state.s81 = state.s56 ^ state.s81;
			// s49 acts as an OR mask. Where s49 is set, the term is forced to 1 before s102 is
			// applied, so those bits of s105 are flipped by ~s102. Elsewhere they are flipped by
			// s102 ^ s81.
			state.s81 = state.s49 | state.s81;
			state.s81 = state.s102 ^ state.s81;
			state.s105 = state.s81 ^ state.s105;
			state.s143 = state.s66 ^ state.s143;
			state.s143 ^= state.s3;
			state.s155 = state.s66 ^ state.s155;
			state.s155 &= ~state.s3;
			state.s155 = state.s82 ^ state.s155;
			state.s106 = state.s155 ^ state.s106;
			// s155 is rebuilt three times in a row with different meanings. Each version is
			// consumed, by s106, then s99, then s124, before the next overwrite, so moving any of
			// these statements would change which value is read.
			state.s155 = state.s3 & state.s66;
			state.s155 = state.s82 ^ state.s155;
			state.s99 = state.s155 ^ state.s99;
			state.s155 = state.s33 & state.s66;
			state.s155 = state.s132 ^ state.s155;
			state.s155 |= state.s3;
			state.s155 = state.s154 ^ state.s155;
			state.s124 = state.s155 ^ state.s124;
			state.s124 &= ~state.s49;
			state.s124 = state.s106 ^ state.s124;
			// s0 takes the finished s124 term. Every later statement that reads s0, including the
			// OR masks in the s24 block, sees this updated value.
			state.s0 = state.s124 ^ state.s0;
			state.s124 = state.s33 & ~state.s66;
			state.s124 = state.s138 ^ state.s124;
			state.s124 |= state.s3;
			state.s124 = state.s100 ^ state.s124;
			state.s124 &= ~state.s25;
			state.s124 = state.s143 ^ state.s124;
			// s74 combines the s49-masked term built earlier with the s124 term, and the sum is
			// folded into s14.
			state.s74 = state.s124 ^ state.s74;
			state.s14 = state.s74 ^ state.s14;
			state.s144 = state.s66 ^ state.s144;
			state.s72 = state.s144 ^ state.s72;
			state.s72 = state.s25 | state.s72;
			state.s72 = state.s147 ^ state.s72;
			state.s72 |= state.s49;
			state.s72 = state.s99 ^ state.s72;
			state.s36 = state.s72 ^ state.s36;
			// s72 = s6 | s36 is taken right after s36 changes, so it sees the updated s36. This
			// value is not read again until a term from the s44 block is XORed into it much
			// further down.
			state.s72 = state.s6 | state.s36;
			state.s59 = state.s130 | state.s59;
			state.s59 = state.s18 ^ state.s59;
			// A group keyed on s48 starts here. s48 absorbs s59, and the following statements use
			// it as an AND or AND-not mask on several words in turn.
			state.s48 = state.s59 ^ state.s48;
			state.s70 &= state.s48;
			state.s70 = state.s123 ^ state.s70;
			state.s150 = state.s48 & ~state.s150;
			state.s150 = state.s122 ^ state.s150;
			state.s150 &= ~state.s86;
			state.s131 = state.s48 & ~state.s131;
			state.s131 = state.s153 ^ state.s131;
			state.s93 = state.s48 & ~state.s93;
			state.s93 = state.s114 ^ state.s93;
			state.s93 = state.s86 | state.s93;
			state.s93 = state.s70 ^ state.s93;
			// s37 is updated here and then drives a long run of gates with s103, s146, s21 and s5.
			// All of those statements must come after this one to see the new s37.
			state.s37 = state.s93 ^ state.s37;
			state.s93 = state.s37 | state.s103;
			state.s93 = state.s157 ^ state.s93;
			state.s93 = state.s7 & ~state.s93;
			state.s141 ^= state.s37;
			state.s157 = state.s37 & ~state.s146;
			state.s157 = state.s140 ^ state.s157;
			state.s70 = state.s157 & state.s7;
			state.s70 = state.s157 ^ state.s70;
			state.s70 = state.s61 & ~state.s70;
			state.s112 = state.s37 | state.s112;
			state.s112 = state.s77 ^ state.s112;
			state.s112 = state.s7 & state.s112;
			state.s159 &= ~state.s37;
			state.s159 = state.s89 ^ state.s159;
			state.s159 = state.s7 & ~state.s159;
			state.s118 = state.s37 & ~state.s118;
			state.s118 = state.s146 ^ state.s118;
			state.s159 = state.s118 ^ state.s159;
			state.s158 &= ~state.s37;
			state.s158 = state.s53 ^ state.s158;
			state.s93 = state.s158 ^ state.s93;
			state.s93 = state.s61 & state.s93;
			state.s140 &= ~state.s37;
			state.s140 = state.s139 ^ state.s140;
			state.s140 = state.s7 & ~state.s140;
			state.s140 = state.s141 ^ state.s140;
			state.s93 = state.s140 ^ state.s93;
			// s2 takes the combined s93 and s140 terms. s93, s140, s141, s158 and s118 are then
			// restarted from s135 and s2, and each of their previous values has already been
			// consumed above.
			state.s2 = state.s93 ^ state.s2;
			state.s93 = state.s135 | state.s2;
			state.s140 = state.s135 | state.s2;
			state.s141 = state.s135 & ~state.s2;
			state.s158 = state.s135 | state.s2;
			state.s118 = state.s2 | state.s135;
			// (s2 | s135) ^ s135 reduces to s2 & ~s135.
			state.s118 = state.s135 ^ state.s118;
			state.s103 = state.s37 | state.s103;
			state.s103 = state.s149 ^ state.s103;
			state.s67 = state.s37 | state.s67;
			state.s67 = state.s146 ^ state.s67;
			state.s112 = state.s67 ^ state.s112;
			state.s67 = state.s21 & ~state.s37;
			state.s146 &= ~state.s37;
			state.s146 = state.s164 ^ state.s146;
			// s164 briefly holds s37 | s5. s149 and s89 read that wider OR before s164 &= ~s5
			// narrows it to s37 & ~s5.
			state.s164 = state.s37 | state.s5;
			state.s149 = state.s21 & state.s164;
			state.s89 = state.s21 & state.s164;
			state.s164 &= ~state.s5;
			state.s149 = state.s164 ^ state.s149;
			state.s149 = state.s29 & ~state.s149;
			state.s164 = state.s21 & ~state.s37;
			state.s157 = state.s21 & state.s37;
			// s114 first holds s5 & ~s37 and is folded into s89. It then becomes s5 ^ (s21 & s5 &
			// ~s37) for use in the s157 and s122 terms.
			state.s114 = state.s5 & ~state.s37;
			state.s89 = state.s114 ^ state.s89;
			state.s101 = state.s89 ^ state.s101;
			state.s101 = state.s84 & state.s101;
			state.s114 = state.s21 & state.s114;
			state.s114 = state.s5 ^ state.s114;
			state.s89 = state.s37 & state.s5;
			state.s157 = state.s89 ^ state.s157;
			state.s157 = state.s29 & ~state.s157;
			state.s157 = state.s114 ^ state.s157;
			state.s153 = state.s21 & state.s89;
			state.s153 = state.s29 & ~state.s153;
			state.s153 = state.s120 ^ state.s153;
			state.s101 = state.s153 ^ state.s101;
			// The OR with s121 must be taken before s101 is narrowed to the AND on the next
			// statement, because both read the same s101.
			state.s153 = state.s101 | state.s121;
			state.s101 = state.s121 & state.s101;
			state.s120 = state.s21 & ~state.s89;
			state.s120 = state.s29 & ~state.s120;
			state.s122 = state.s21 & ~state.s89;
			state.s122 = state.s37 ^ state.s122;
			state.s96 = state.s122 ^ state.s96;
			state.s96 = state.s84 & ~state.s96;
			state.s164 = state.s89 ^ state.s164;
			state.s122 = state.s29 & state.s164;
			state.s122 = state.s114 ^ state.s122;
			state.s122 = state.s84 & ~state.s122;
			state.s164 = state.s29 & state.s164;
			state.s89 = state.s5 & ~state.s89;
			state.s67 = state.s89 ^ state.s67;
			state.s164 = state.s67 ^ state.s164;
			state.s164 = state.s84 & ~state.s164;
			state.s164 = state.s157 ^ state.s164;
			state.s89 = state.s21 & ~state.s89;
			state.s89 = state.s37 ^ state.s89;
			state.s149 = state.s89 ^ state.s149;
			state.s96 = state.s149 ^ state.s96;
			// s149 and s96 repeat the s121 pairing used for s153 and s101: the OR for one word and
			// the AND for the other, each then XORed with s164.
			state.s149 = state.s96 | state.s121;
			state.s149 = state.s164 ^ state.s149;
			// The XOR uses s48 as set in the s59 step above. s48 is only redefined much later,
			// once its use as a mask has ended.
			state.s149 ^= state.s48;
			state.s158 = state.s149 & ~state.s158;
			state.s96 = state.s121 & state.s96;
			state.s96 = state.s164 ^ state.s96;
			// s34 takes the s96 result here, so every later mask on s34, starting with s118 & ~s34
			// on the next statement, sees the new value.
			state.s34 = state.s96 ^ state.s34;
			state.s96 = state.s118 & ~state.s34;
			state.s120 = state.s89 ^ state.s120;
			state.s122 = state.s120 ^ state.s122;
			state.s101 = state.s122 ^ state.s101;
			state.s52 = state.s101 ^ state.s52;
			state.s153 = state.s122 ^ state.s153;
			state.s62 = state.s153 ^ state.s62;
			state.s153 = state.s62 & ~state.s0;
			// (s62 & ~s0) ^ s0 is s62 | s0. Where s0 is 1 the result is 1; otherwise it copies
			// s62.
			state.s153 = state.s0 ^ state.s153;
			state.s122 = state.s62 & state.s0;
			// s88 still holds s45 ^ s29 from the start of the method. Here it is widened with s37
			// and then combined with s129 and s146.
			state.s88 = state.s37 | state.s88;
			state.s88 = state.s129 ^ state.s88;
			state.s88 = state.s7 & ~state.s88;
			state.s88 = state.s146 ^ state.s88;
			state.s70 = state.s88 ^ state.s70;
			state.s22 = state.s70 ^ state.s22;
			state.s98 = state.s37 | state.s98;
			state.s98 = state.s77 ^ state.s98;
			state.s98 = state.s7 & ~state.s98;
			state.s98 = state.s104 ^ state.s98;
			state.s98 = state.s61 & ~state.s98;
			state.s98 = state.s112 ^ state.s98;
			state.s4 = state.s98 ^ state.s4;
			// After s4 is updated, it is paired with s20 to produce the basic two-input
			// combinations read later: AND, AND-not in both directions, XOR and OR.
			state.s98 = state.s4 & state.s20;
			// s20 & ~(s4 & s20) reduces to s20 & ~s4, the same value s70 takes a few statements
			// later.
			state.s112 = state.s20 & ~state.s98;
			state.s104 = state.s4 & ~state.s20;
			state.s77 = state.s104 & ~state.s36;
			state.s70 = state.s20 & ~state.s4;
			state.s88 = state.s36 & state.s70;
			state.s146 = state.s4 ^ state.s20;
			state.s129 = state.s20 | state.s4;
			// (s20 | s4) & ~s20 reduces to s4 & ~s20, the same value held in s104.
			state.s101 = state.s129 & ~state.s20;
			state.s139 = state.s37 | state.s139;
			state.s139 = state.s113 ^ state.s139;
			state.s139 &= state.s7;
			state.s139 = state.s103 ^ state.s139;
			state.s139 &= state.s61;
			state.s139 = state.s159 ^ state.s139;
			// s16 takes the s139 chain. s139 is then free and is reused below as s15 ^ s61.
			state.s16 = state.s139 ^ state.s16;
			state.s107 = state.s48 & ~state.s107;
			state.s107 = state.s13 ^ state.s107;
			state.s107 = state.s86 | state.s107;
			state.s111 = state.s48 & state.s111;
			state.s111 = state.s110 ^ state.s111;
			state.s150 = state.s111 ^ state.s150;
			state.s15 = state.s150 ^ state.s15;
			// s150 is restarted as s15 ^ s39 after s15 is updated. The previous s150 was consumed
			// on the statement before.
			state.s150 = state.s15 ^ state.s39;
			state.s111 = state.s150 & state.s31;
			state.s111 = state.s151 ^ state.s111;
			state.s71 = state.s111 ^ state.s71;
			state.s111 = state.s15 & ~state.s61;
			// s61 | (s15 & ~s61) is s15 | s61. The masked form stays in s111 because several
			// statements below read it on its own.
			state.s151 = state.s61 | state.s111;
			state.s151 &= ~state.s39;
			state.s110 = state.s111 & ~state.s39;
			// x ^ (x & ~y) gives s111 & s39, which s31 then masks.
			state.s110 = state.s111 ^ state.s110;
			state.s110 &= state.s31;
			state.s13 = state.s111 ^ state.s39;
			state.s13 = state.s31 & state.s13;
			state.s111 = state.s39 | state.s111;
			state.s139 = state.s15 ^ state.s61;
			state.s136 = state.s139 ^ state.s136;
			state.s159 = state.s15 & ~state.s39;
			state.s68 = state.s159 ^ state.s68;
			state.s68 &= ~state.s23;
			state.s159 = state.s15 & ~state.s39;
			state.s159 = state.s139 ^ state.s159;
			state.s159 &= state.s31;
			state.s159 = state.s151 ^ state.s159;
			state.s159 = state.s23 | state.s159;
			state.s151 = state.s15 | state.s61;
			state.s103 = state.s31 & ~state.s151;
			state.s103 = state.s150 ^ state.s103;
			state.s79 = state.s103 ^ state.s79;
			state.s151 = state.s39 | state.s151;
			state.s151 = state.s15 ^ state.s151;
			state.s103 = state.s61 & ~state.s15;
			state.s150 = state.s61 & ~state.s103;
			state.s150 = state.s39 | state.s150;
			state.s150 = state.s103 ^ state.s150;
			state.s150 = state.s31 & state.s150;
			state.s150 = state.s139 ^ state.s150;
			state.s160 = state.s150 ^ state.s160;
			state.s76 = state.s103 ^ state.s76;
			state.s76 &= ~state.s23;
			state.s76 = state.s110 ^ state.s76;
			state.s76 = state.s7 & ~state.s76;
			state.s76 = state.s79 ^ state.s76;
			state.s32 = state.s76 ^ state.s32;
			state.s76 = state.s32 & ~state.s16;
			// s32 & ~(s32 & ~s16) equals s32 & s16. With s32 = 1 and s16 = 1, the inner term is 0
			// and the result is 1. With s16 = 0, the inner term equals s32 and the result is 0.
			state.s79 = state.s32 & ~state.s76;
			state.s110 = state.s0 | state.s32;
			state.s150 = state.s32 & state.s16;
			state.s139 = state.s150 & state.s0;
			state.s113 = state.s16 | state.s32;
			state.s120 = state.s16 & ~state.s32;
			// (s16 & ~s32) | s32 equals s16 | s32. These s32/s16/s0 combinations are kept for the
			// s24 block further down.
			state.s89 = state.s120 | state.s32;
			state.s164 = state.s16 ^ state.s32;
			state.s157 = state.s0 | state.s164;
			state.s103 = state.s39 | state.s103;
			state.s13 = state.s103 ^ state.s13;
			state.s142 = state.s13 ^ state.s142;
			state.s142 = state.s7 & state.s142;
			state.s142 = state.s160 ^ state.s142;
			state.s50 = state.s142 ^ state.s50;
			state.s142 = state.s15 & state.s61;
			state.s111 = state.s142 ^ state.s111;
			state.s111 = state.s31 | state.s111;
			state.s111 = state.s128 ^ state.s111;
			state.s94 = state.s111 ^ state.s94;
			state.s94 &= state.s7;
			state.s94 = state.s71 ^ state.s94;
			state.s28 = state.s94 ^ state.s28;
			// s28, s6 and s36 give masks that are combined with s44 later. s128 and s13 both begin
			// as s6 & ~s28; s128 and s160 are then narrowed by s36, while s13 keeps the wider
			// form.
			state.s94 = state.s28 | state.s6;
			state.s94 = state.s36 & ~state.s94;
			state.s71 = state.s28 | state.s36;
			state.s111 = state.s28 | state.s6;
			state.s128 = state.s6 & ~state.s28;
			state.s160 = state.s128 & ~state.s36;
			state.s128 &= ~state.s36;
			state.s13 = state.s6 & ~state.s28;
			state.s142 &= ~state.s39;
			state.s103 = state.s142 & state.s31;
			state.s103 = state.s136 ^ state.s103;
			state.s68 = state.s103 ^ state.s68;
			state.s68 = state.s7 & ~state.s68;
			state.s142 = state.s31 & ~state.s142;
			state.s142 = state.s151 ^ state.s142;
			state.s159 = state.s142 ^ state.s159;
			state.s68 = state.s159 ^ state.s68;
			state.s54 = state.s68 ^ state.s54;
			state.s68 = state.s54 & ~state.s0;
			state.s115 = state.s48 & ~state.s115;
			state.s115 = state.s95 ^ state.s115;
			state.s107 = state.s115 ^ state.s107;
			// s19 takes the s115 and s107 terms. The block that follows pairs it with s3, s11,
			// s35, s91, s92, s116, s125 and s134 to build the terms folded into s42, s38 and s24.
			state.s19 = state.s107 ^ state.s19;
			state.s107 = state.s3 & ~state.s19;
			state.s107 = state.s134 ^ state.s107;
			state.s107 &= ~state.s11;
			state.s162 = state.s19 | state.s162;
			state.s162 = state.s91 ^ state.s162;
			state.s162 ^= state.s11;
			state.s115 = state.s92 & ~state.s19;
			state.s115 = state.s116 ^ state.s115;
			state.s95 = state.s19 | state.s91;
			state.s95 = state.s3 ^ state.s95;
			state.s108 = state.s95 ^ state.s108;
			state.s95 = state.s35 & ~state.s19;
			state.s95 = state.s92 ^ state.s95;
			state.s95 &= state.s11;
			state.s159 = state.s19 | state.s35;
			state.s159 = state.s91 ^ state.s159;
			state.s159 = state.s11 | state.s159;
			state.s142 = state.s19 | state.s35;
			state.s151 = state.s116 ^ state.s19;
			state.s151 = state.s11 & ~state.s151;
			state.s151 = state.s142 ^ state.s151;
			state.s151 = state.s57 | state.s151;
			state.s142 = state.s3 & ~state.s19;
			state.s142 = state.s11 | state.s142;
			state.s103 = state.s134 & ~state.s19;
			// (s134 & ~s19) ^ s134 is s134 & s19. This s103 seeds s126, s107, s95 and s161 before
			// it is redefined as s11 | s19.
			state.s103 = state.s134 ^ state.s103;
			state.s126 = state.s103 ^ state.s126;
			state.s126 = state.s57 | state.s126;
			state.s107 = state.s103 ^ state.s107;
			state.s107 = state.s57 | state.s107;
			state.s95 = state.s103 ^ state.s95;
			state.s95 &= ~state.s57;
			state.s95 = state.s19 ^ state.s95;
			state.s95 = state.s27 & ~state.s95;
			state.s161 = state.s103 ^ state.s161;
			state.s103 = state.s11 | state.s19;
			state.s151 = state.s103 ^ state.s151;
			state.s151 = state.s27 & ~state.s151;
			state.s103 = state.s116 & ~state.s19;
			state.s103 = state.s35 ^ state.s103;
			state.s103 &= state.s11;
			state.s103 = state.s35 ^ state.s103;
			state.s103 = state.s57 | state.s103;
			state.s136 = state.s19 | state.s91;
			// s134 is masked in place only after every earlier read of its previous value in this
			// block.
			state.s134 &= ~state.s19;
			state.s134 = state.s92 ^ state.s134;
			state.s75 = state.s134 ^ state.s75;
			state.s75 &= ~state.s57;
			state.s75 = state.s162 ^ state.s75;
			state.s162 = state.s125 & ~state.s19;
			state.s162 = state.s3 ^ state.s162;
			state.s162 &= state.s11;
			state.s162 = state.s136 ^ state.s162;
			state.s126 = state.s162 ^ state.s126;
			state.s116 &= ~state.s19;
			state.s116 = state.s91 ^ state.s116;
			state.s91 = state.s11 & ~state.s116;
			state.s91 = state.s115 ^ state.s91;
			state.s103 = state.s91 ^ state.s103;
			state.s151 = state.s103 ^ state.s151;
			state.s42 = state.s151 ^ state.s42;
			state.s142 = state.s116 ^ state.s142;
			state.s107 = state.s142 ^ state.s107;
			state.s95 = state.s107 ^ state.s95;
			state.s38 = state.s95 ^ state.s38;
			state.s163 = state.s19 | state.s163;
			state.s163 = state.s125 ^ state.s163;
			state.s159 = state.s163 ^ state.s159;
			state.s159 &= ~state.s57;
			state.s159 = state.s161 ^ state.s159;
			state.s159 = state.s27 & ~state.s159;
			state.s159 = state.s126 ^ state.s159;
			// s24 is updated here. It is then the main operand of the long block below, together
			// with s2, s135, s149 and s32.
			state.s24 = state.s159 ^ state.s24;
			state.s159 = state.s2 | state.s24;
			state.s93 = state.s159 ^ state.s93;
			state.s158 = state.s93 ^ state.s158;
			state.s158 = state.s32 & ~state.s158;
			state.s159 = state.s135 | state.s159;
			state.s159 = state.s149 | state.s159;
			state.s89 = state.s24 & state.s89;
			state.s89 = state.s32 ^ state.s89;
			state.s126 = state.s135 | state.s24;
			state.s161 = state.s24 & state.s120;
			// s125 = s2 ^ s24 is the shared base of s95, s107, s142 and s116 on the following
			// statements.
			state.s125 = state.s2 ^ state.s24;
			state.s95 = state.s149 | state.s125;
			state.s107 = state.s125 & ~state.s135;
			state.s107 = state.s2 ^ state.s107;
			state.s142 = state.s125 ^ state.s135;
			state.s116 = state.s125 & ~state.s135;
			state.s151 = state.s24 & state.s32;
			state.s151 = state.s0 | state.s151;
			state.s151 = state.s89 ^ state.s151;
			state.s89 = state.s2 & ~state.s24;
			state.s103 = state.s89 & ~state.s135;
			state.s103 &= ~state.s149;
			state.s159 = state.s89 ^ state.s159;
			state.s159 = state.s32 & ~state.s159;
			// s89 is s2 & ~s24 at this point, so s89 | s24 reduces to s2 | s24.
			state.s91 = state.s89 | state.s24;
			state.s115 = state.s91 ^ state.s135;
			state.s103 = state.s115 ^ state.s103;
			state.s89 &= ~state.s149;
			state.s89 = state.s93 ^ state.s89;
			state.s89 = state.s32 & state.s89;
			state.s89 = state.s103 ^ state.s89;
			state.s103 = state.s24 & state.s2;
			state.s93 = state.s103 & ~state.s149;
			state.s93 = state.s107 ^ state.s93;
			state.s93 = state.s32 & ~state.s93;
			state.s115 = state.s103 & ~state.s135;
			state.s115 = state.s103 ^ state.s115;
			state.s95 = state.s115 ^ state.s95;
			state.s95 = state.s32 & ~state.s95;
			state.s115 &= ~state.s149;
			state.s115 = state.s126 ^ state.s115;
			state.s93 = state.s115 ^ state.s93;
			state.s103 = state.s149 | state.s103;
			state.s103 = state.s142 ^ state.s103;
			state.s159 = state.s103 ^ state.s159;
			state.s103 = state.s164 ^ state.s24;
			state.s142 = state.s24 & ~state.s120;
			state.s142 = state.s150 ^ state.s142;
			state.s115 = state.s24 & state.s150;
			state.s157 = state.s115 ^ state.s157;
			state.s115 = state.s24 & ~state.s135;
			state.s140 = state.s24 ^ state.s140;
			state.s126 = state.s149 & ~state.s140;
			state.s126 = state.s107 ^ state.s126;
			state.s95 = state.s126 ^ state.s95;
			state.s126 = state.s24 & ~state.s164;
			state.s126 = state.s164 ^ state.s126;
			state.s113 = state.s24 & ~state.s113;
			state.s113 = state.s120 ^ state.s113;
			state.s107 = state.s24 & ~state.s2;
			// s24 & ~(s24 & ~s2) is s24 & s2. That value then feeds s136, s116 and s115.
			state.s162 = state.s24 & ~state.s107;
			state.s136 = state.s135 | state.s162;
			state.s136 = state.s125 ^ state.s136;
			state.s136 &= ~state.s149;
			state.s136 = state.s140 ^ state.s136;
			state.s158 = state.s136 ^ state.s158;
			state.s116 = state.s162 ^ state.s116;
			state.s115 = state.s162 ^ state.s115;
			state.s162 = state.s107 & ~state.s135;
			// (s107 & ~s135) ^ s107 is s107 & s135.
			state.s162 = state.s107 ^ state.s162;
			state.s136 = state.s32 & ~state.s162;
			state.s140 = state.s135 | state.s107;
			// (s135 | s107) ^ s107 is s135 & ~s107, which s149 then masks.
			state.s140 = state.s107 ^ state.s140;
			state.s140 = state.s149 & ~state.s140;
			state.s140 = state.s125 ^ state.s140;
			state.s136 = state.s140 ^ state.s136;
			state.s140 = state.s149 | state.s107;
			state.s140 = state.s115 ^ state.s140;
			state.s140 = state.s32 & state.s140;
			state.s140 = state.s162 ^ state.s140;
			state.s107 = state.s135 | state.s107;
			state.s107 = state.s91 ^ state.s107;
			state.s107 = state.s149 | state.s107;
			state.s107 = state.s116 ^ state.s107;
			state.s107 ^= state.s32;
			// From here, s0 acts as an OR mask on most terms. x = s0 | t forces a bit to 1
			// wherever s0 is set, before the result is merged with another term.
			state.s116 = state.s24 & ~state.s76;
			state.s116 = state.s79 ^ state.s116;
			state.s91 = state.s0 | state.s116;
			state.s91 = state.s113 ^ state.s91;
			state.s116 = state.s0 | state.s116;
			state.s116 = state.s76 ^ state.s116;
			state.s113 = state.s24 & ~state.s32;
			state.s113 = state.s120 ^ state.s113;
			state.s113 = state.s0 | state.s113;
			state.s113 = state.s142 ^ state.s113;
			state.s79 = state.s24 & ~state.s79;
			state.s79 = state.s164 ^ state.s79;
			state.s79 = state.s0 | state.s79;
			state.s79 = state.s161 ^ state.s79;
			state.s161 = state.s24 & ~state.s32;
			// (s24 & ~s32) ^ s32 is s24 | s32.
			state.s161 = state.s32 ^ state.s161;
			state.s164 = state.s161 & ~state.s0;
			state.s164 = state.s24 ^ state.s164;
			state.s161 = state.s0 | state.s161;
			state.s76 = state.s24 & state.s76;
			state.s76 = state.s32 ^ state.s76;
			state.s161 = state.s76 ^ state.s161;
			state.s142 = state.s0 | state.s76;
			state.s142 = state.s103 ^ state.s142;
			state.s120 = state.s24 & ~state.s32;
			state.s120 = state.s0 | state.s120;
			state.s120 = state.s126 ^ state.s120;
			state.s150 = state.s24 & state.s150;
			state.s150 = state.s16 ^ state.s150;
			state.s150 = state.s0 & state.s150;
			state.s150 = state.s103 ^ state.s150;
			// This completes the s19 group. The s163 and s108 terms, gated by s57 and s27, are
			// folded into s44.
			state.s87 = state.s163 ^ state.s87;
			state.s87 = state.s57 | state.s87;
			state.s87 = state.s108 ^ state.s87;
			state.s87 &= state.s27;
			state.s87 = state.s75 ^ state.s87;
			state.s44 = state.s87 ^ state.s44;
			state.s87 = state.s44 & ~state.s6;
			state.s75 = state.s6 & ~state.s44;
			state.s108 = state.s75 & ~state.s28;
			// s75 ^ (s75 & ~s28) is s75 & s28. s163 and s75 both end this step as the same
			// s36-masked value, and each is then extended differently.
			state.s108 = state.s75 ^ state.s108;
			state.s108 &= ~state.s36;
			state.s75 &= ~state.s28;
			state.s75 = state.s87 ^ state.s75;
			state.s163 = state.s75 & ~state.s36;
			state.s75 &= ~state.s36;
			state.s103 = state.s44 ^ state.s6;
			state.s126 = state.s103 & ~state.s28;
			state.s162 = state.s44 & state.s6;
			// s6 & ~(s44 & s6) is s6 & ~s44, the same value s75 started from.
			state.s115 = state.s6 & ~state.s162;
			state.s71 = state.s115 ^ state.s71;
			state.s125 = state.s28 | state.s115;
			state.s125 = state.s87 ^ state.s125;
			state.s125 ^= state.s36;
			state.s111 = state.s115 ^ state.s111;
			state.s134 = state.s111 & ~state.s36;
			state.s75 = state.s111 ^ state.s75;
			state.s13 = state.s162 ^ state.s13;
			state.s160 = state.s13 ^ state.s160;
			state.s92 = state.s162 & ~state.s28;
			state.s92 &= ~state.s36;
			state.s92 = state.s115 ^ state.s92;
			state.s115 = state.s28 | state.s162;
			// s67 = s6 | s44 seeds several terms combined with s28. (s28 | s67) ^ s67 on the next
			// statements is s28 & ~s67.
			state.s67 = state.s6 | state.s44;
			state.s114 = state.s67 & ~state.s28;
			state.s123 = state.s28 | state.s67;
			state.s123 = state.s67 ^ state.s123;
			state.s123 ^= state.s36;
			state.s59 = state.s28 | state.s67;
			state.s59 = state.s87 ^ state.s59;
			state.s72 = state.s59 ^ state.s72;
			state.s59 = state.s67 & ~state.s28;
			state.s59 = state.s162 ^ state.s59;
			state.s59 &= ~state.s36;
			state.s87 = state.s67 & ~state.s6;
			state.s163 = state.s87 ^ state.s163;
			state.s126 = state.s87 ^ state.s126;
			state.s128 = state.s126 ^ state.s128;
			state.s126 = state.s36 & ~state.s126;
			state.s126 = state.s111 ^ state.s126;
			state.s111 = state.s28 | state.s87;
			state.s111 = state.s162 ^ state.s111;
			state.s134 = state.s111 ^ state.s134;
			state.s114 = state.s87 ^ state.s114;
			state.s114 = state.s36 | state.s114;
			state.s114 = state.s13 ^ state.s114;
			state.s67 = state.s28 | state.s67;
			state.s67 = state.s103 ^ state.s67;
			state.s59 = state.s67 ^ state.s59;
			// s48 is redefined here, after its earlier use as a mask has ended. The new value
			// combines s78 and s69 and then feeds s86 and s1.
			state.s48 = state.s78 & state.s48;
			state.s48 = state.s69 ^ state.s48;
			state.s86 = state.s48 | state.s86;
			state.s86 = state.s131 ^ state.s86;
			// After s1 is updated, it becomes the key operand with s17, s25 and s33 for the masked
			// terms that follow, including those reaching s133, s78 and s131.
			state.s1 = state.s86 ^ state.s1;
			state.s86 = state.s17 & state.s1;
			state.s131 = state.s17 & ~state.s86;
			state.s131 = state.s25 | state.s131;
			state.s131 = state.s33 & state.s131;
			state.s73 = state.s86 ^ state.s73;
			state.s73 = state.s33 & ~state.s73;
			state.s133 = state.s73 ^ state.s133;
			state.s133 = state.s63 | state.s133;
			state.s73 = state.s86 & ~state.s25;
			// (s86 & ~s25) ^ s86 is s86 & s25. Both of the next statements read this s73, so the
			// AND into s86 must come before s73 is overwritten.
			state.s73 = state.s86 ^ state.s73;
			state.s86 = state.s33 & state.s73;
			state.s73 = state.s33 & ~state.s73;
			state.s48 = state.s1 ^ state.s17;
			state.s69 = state.s25 | state.s48;
			state.s78 = state.s25 | state.s48;
			// (s25 | s48) ^ s48 is s25 & ~s48.
			state.s78 = state.s48 ^ state.s78;
			state.s78 = state.s33 & ~state.s78;
			state.s67 = state.s48 & ~state.s25;
			// (s48 & ~s25) ^ s48 is s48 & s25.
			state.s67 = state.s48 ^ state.s67;
			state.s86 = state.s67 ^ state.s86;
			state.s131 = state.s67 ^ state.s131;
			state.s85 = state.s48 ^ state.s85;
			state.s78 = state.s85 ^ state.s78;
			state.s78 = state.s9 | state.s78;
			state.s78 = state.s131 ^ state.s78;
			state.s78 = state.s63 | state.s78;
			state.s131 = state.s33 & state.s85;
			state.s85 &= ~state.s33;
			state.s48 = state.s25 | state.s48;
			state.s48 = state.s1 ^ state.s48;
			state.s67 = state.s1 & ~state.s17;
			state.s67 ^= state.s25;
			state.s85 = state.s67 ^ state.s85;
			state.s103 = state.s25 | state.s1;
			state.s103 = state.s33 & ~state.s103;
			state.s103 = state.s48 ^ state.s103;
			state.s103 &= ~state.s9;
			state.s48 = state.s1 | state.s17;
			state.s13 = state.s33 & state.s48;
			state.s13 = state.s67 ^ state.s13;
			state.s103 = state.s13 ^ state.s103;
			state.s48 &= ~state.s17;
			state.s131 = state.s48 ^ state.s131;
			state.s131 = state.s9 | state.s131;
			state.s131 = state.s86 ^ state.s131;
			state.s131 = state.s63 & state.s131;
			state.s65 = state.s1 | state.s65;
			state.s65 = state.s97 ^ state.s65;
			// After s60 is updated, it gates the terms left from the s44/s28 block: s128, s71,
			// s94, s115, s92, s59, s72 and s160. Each is XORed with a partner and often OR- or
			// AND-masked by s52.
			state.s60 = state.s65 ^ state.s60;
			state.s65 = state.s38 | state.s60;
			state.s128 = state.s60 & ~state.s128;
			state.s128 = state.s75 ^ state.s128;
			state.s71 = state.s60 & state.s71;
			state.s71 = state.s108 ^ state.s71;
			state.s71 |= state.s52;
			state.s108 = state.s60 & ~state.s22;
			state.s75 = state.s22 | state.s108;
			state.s94 = state.s60 & ~state.s94;
			state.s94 = state.s134 ^ state.s94;
			state.s115 = state.s60 & ~state.s115;
			state.s115 = state.s163 ^ state.s115;
			state.s115 = state.s52 | state.s115;
			state.s163 = state.s22 | state.s60;
			state.s92 = state.s60 & state.s92;
			state.s92 = state.s125 ^ state.s92;
			state.s71 = state.s92 ^ state.s71;
			state.s3 = state.s71 ^ state.s3;
			state.s59 = state.s60 & ~state.s59;
			state.s59 = state.s126 ^ state.s59;
			state.s115 = state.s59 ^ state.s115;
			// s115 is XORed with s17 and kept. Nothing writes it again before the s134 pairing
			// near the end of the method.
			state.s115 ^= state.s17;
			state.s59 = state.s60 & state.s22;
			state.s126 = state.s22 & ~state.s60;
			state.s71 = state.s38 & ~state.s126;
			state.s92 = state.s22 & ~state.s126;
			state.s72 = state.s60 & state.s72;
			state.s72 = state.s123 ^ state.s72;
			state.s72 = state.s52 | state.s72;
			state.s72 = state.s94 ^ state.s72;
			state.s23 = state.s72 ^ state.s23;
			state.s160 = state.s60 & state.s160;
			state.s160 = state.s114 ^ state.s160;
			state.s160 &= ~state.s52;
			state.s160 = state.s128 ^ state.s160;
			state.s5 = state.s160 ^ state.s5;
			state.s160 = state.s60 ^ state.s22;
			state.s127 = state.s1 | state.s127;
			state.s127 = state.s80 ^ state.s127;
			state.s10 = state.s127 ^ state.s10;
			state.s127 = state.s1 & ~state.s25;
			state.s127 = state.s17 ^ state.s127;
			state.s73 = state.s127 ^ state.s73;
			state.s127 = state.s25 | state.s1;
			// (s25 | s1) ^ s1 is s25 & ~s1.
			state.s127 = state.s1 ^ state.s127;
			state.s80 = state.s33 & ~state.s127;
			state.s80 = state.s69 ^ state.s80;
			state.s80 = state.s9 | state.s80;
			state.s137 = state.s1 | state.s137;
			state.s137 = state.s152 ^ state.s137;
			// After s8 is updated, it is ANDed into each of the s0-masked terms from the s24
			// block. s62 then serves as an AND, OR or AND-not mask before the results reach s41,
			// s27, s31 and s84.
			state.s8 = state.s137 ^ state.s8;
			state.s151 = state.s8 & state.s151;
			state.s151 = state.s116 ^ state.s151;
			state.s151 = state.s62 & state.s151;
			state.s157 = state.s8 & state.s157;
			state.s157 = state.s79 ^ state.s157;
			state.s157 |= state.s62;
			state.s76 = state.s8 & state.s76;
			state.s76 = state.s139 ^ state.s76;
			state.s76 = state.s62 | state.s76;
			state.s120 = state.s8 & state.s120;
			state.s120 = state.s91 ^ state.s120;
			state.s120 &= ~state.s62;
			state.s161 = state.s8 & state.s161;
			state.s161 = state.s113 ^ state.s161;
			state.s76 = state.s161 ^ state.s76;
			state.s41 = state.s76 ^ state.s41;
			state.s164 = state.s8 & ~state.s164;
			state.s164 = state.s142 ^ state.s164;
			state.s157 = state.s164 ^ state.s157;
			state.s27 = state.s157 ^ state.s27;
			state.s157 = state.s5 & ~state.s27;
			// (s5 & ~s27) ^ s5 is s5 & s27.
			state.s157 = state.s5 ^ state.s157;
			state.s142 = state.s27 | state.s5;
			state.s76 = state.s5 ^ state.s27;
			state.s161 = state.s5 & ~state.s27;
			state.s151 = state.s164 ^ state.s151;
			state.s31 = state.s151 ^ state.s31;
			state.s110 = state.s8 & state.s110;
			state.s110 = state.s150 ^ state.s110;
			state.s120 = state.s110 ^ state.s120;
			state.s84 = state.s120 ^ state.s84;
			state.s120 = state.s5 | state.s84;
			state.s110 = state.s5 & ~state.s84;
			// s58 takes the s64 and s145 terms. s58 and s34 then give the masks the s26 block
			// uses; s145 becomes s34 ^ s58, and s164 and s113 both equal s34 | s58.
			state.s64 &= ~state.s1;
			state.s64 = state.s145 ^ state.s64;
			state.s58 = state.s64 ^ state.s58;
			state.s64 = state.s42 & state.s58;
			state.s145 = state.s34 ^ state.s58;
			state.s150 = state.s42 & state.s145;
			state.s151 = state.s34 & ~state.s58;
			state.s164 = state.s58 | state.s151;
			state.s113 = state.s34 | state.s58;
			state.s91 = state.s58 & ~state.s34;
			// s58 & ~(s58 & ~s34) is s58 & s34.
			state.s139 = state.s58 & ~state.s91;
			state.s79 = state.s50 & ~state.s91;
			state.s116 = state.s1 & ~state.s25;
			state.s137 = state.s116 & ~state.s33;
			state.s137 = state.s9 | state.s137;
			state.s137 = state.s85 ^ state.s137;
			state.s133 = state.s137 ^ state.s133;
			// After s40 is updated, it gates the s140, s89, s95 and s93 terms from the s24 block.
			// Those terms are folded into s15, s37 and s19.
			state.s40 = state.s133 ^ state.s40;
			state.s140 = state.s40 & ~state.s140;
			state.s140 = state.s136 ^ state.s140;
			state.s15 = state.s140 ^ state.s15;
			state.s140 = state.s15 & ~state.s23;
			state.s136 = state.s31 | state.s15;
			state.s133 = state.s15 & state.s23;
			state.s89 = state.s40 & ~state.s89;
			state.s89 = state.s158 ^ state.s89;
			state.s89 ^= state.s1;
			state.s158 = state.s89 & state.s115;
			state.s95 = state.s40 & ~state.s95;
			state.s95 = state.s107 ^ state.s95;
			state.s37 = state.s95 ^ state.s37;
			state.s95 = state.s37 & ~state.s5;
			state.s107 = state.s5 | state.s37;
			state.s93 = state.s40 & state.s93;
			state.s93 = state.s159 ^ state.s93;
			state.s19 = state.s93 ^ state.s19;
			state.s93 = state.s19 & ~state.s27;
			state.s159 = state.s27 | state.s19;
			state.s116 = state.s33 & state.s116;
			state.s116 = state.s127 ^ state.s116;
			state.s116 = state.s9 | state.s116;
			state.s116 = state.s73 ^ state.s116;
			state.s131 = state.s116 ^ state.s131;
			// s26 is updated. The long block that follows pairs it with s34, s42, s50, s58, s135
			// and s2 to build the terms folded into s7, s21, s57, s47, s134 and s39.
			state.s26 = state.s131 ^ state.s26;
			state.s131 = state.s26 & ~state.s113;
			state.s131 = state.s42 & state.s131;
			state.s73 = state.s26 & ~state.s58;
			state.s73 = state.s42 | state.s73;
			state.s113 ^= state.s26;
			state.s131 = state.s113 ^ state.s131;
			state.s127 = state.s26 & state.s34;
			state.s127 = state.s58 ^ state.s127;
			state.s127 = state.s42 & state.s127;
			state.s137 = state.s26 & ~state.s91;
			state.s137 = state.s151 ^ state.s137;
			state.s85 = state.s42 & state.s137;
			state.s85 = state.s139 ^ state.s85;
			state.s152 = state.s26 & state.s164;
			state.s152 = state.s34 ^ state.s152;
			state.s64 = state.s152 ^ state.s64;
			state.s64 = state.s50 & state.s64;
			state.s152 = state.s135 | state.s26;
			state.s69 = state.s2 | state.s152;
			state.s152 = state.s2 | state.s152;
			state.s152 = state.s26 ^ state.s152;
			state.s128 = state.s26 & ~state.s34;
			state.s128 = state.s145 ^ state.s128;
			state.s114 = state.s42 & state.s128;
			state.s128 &= ~state.s42;
			state.s72 = state.s26 & ~state.s139;
			state.s72 = state.s58 ^ state.s72;
			state.s94 = state.s26 & state.s135;
			state.s123 = state.s94 & ~state.s34;
			state.s123 = state.s118 ^ state.s123;
			state.s123 &= ~state.s105;
			state.s125 = state.s94 & ~state.s2;
			state.s134 = state.s94 ^ state.s2;
			state.s134 |= state.s34;
			state.s134 = state.s94 ^ state.s134;
			state.s134 = state.s105 | state.s134;
			state.s97 = state.s26 & ~state.s91;
			// (s26 & ~s91) ^ s91 is s26 | s91.
			state.s97 = state.s91 ^ state.s97;
			state.s97 &= ~state.s42;
			state.s97 = state.s137 ^ state.s97;
			state.s79 = state.s97 ^ state.s79;
			state.s97 = state.s135 ^ state.s26;
			state.s69 = state.s97 ^ state.s69;
			state.s137 = state.s34 & state.s69;
			state.s137 = state.s105 | state.s137;
			state.s69 = state.s34 & ~state.s69;
			state.s86 = state.s2 | state.s97;
			state.s48 = state.s86 | state.s34;
			state.s48 = state.s152 ^ state.s48;
			state.s134 = state.s48 ^ state.s134;
			state.s134 = state.s10 & state.s134;
			state.s86 &= ~state.s34;
			state.s48 = state.s26 & ~state.s135;
			state.s96 = state.s48 ^ state.s96;
			state.s96 &= ~state.s105;
			state.s152 = state.s48 ^ state.s2;
			state.s48 = state.s26 & ~state.s48;
			state.s48 = state.s2 | state.s48;
			state.s48 = state.s94 ^ state.s48;
			state.s48 = state.s34 & ~state.s48;
			state.s48 = state.s97 ^ state.s48;
			state.s13 = state.s26 & state.s91;
			// (s26 & s91) ^ s91 is s91 & ~s26.
			state.s13 = state.s91 ^ state.s13;
			state.s13 = state.s42 & ~state.s13;
			state.s13 = state.s113 ^ state.s13;
			state.s64 = state.s13 ^ state.s64;
			state.s13 = state.s26 & ~state.s34;
			state.s13 = state.s58 ^ state.s13;
			state.s128 = state.s13 ^ state.s128;
			state.s128 = state.s50 & ~state.s128;
			state.s113 = state.s42 & ~state.s13;
			state.s113 = state.s72 ^ state.s113;
			state.s113 = state.s50 & state.s113;
			state.s72 = state.s26 & ~state.s145;
			// (s26 & ~s145) ^ s145 is s26 | s145.
			state.s72 = state.s145 ^ state.s72;
			state.s150 = state.s72 ^ state.s150;
			state.s150 = state.s50 & ~state.s150;
			state.s150 = state.s85 ^ state.s150;
			// Here, s4 forces bits to 1 before the term reaches s7. In the s57 and s47 chains
			// below, s4 is applied as an AND-not mask instead.
			state.s150 = state.s4 | state.s150;
			state.s72 = state.s42 & ~state.s72;
			state.s85 = state.s26 & ~state.s151;
			state.s85 = state.s145 ^ state.s85;
			state.s85 = state.s42 | state.s85;
			state.s85 = state.s13 ^ state.s85;
			state.s113 = state.s85 ^ state.s113;
			state.s150 = state.s113 ^ state.s150;
			state.s7 = state.s150 ^ state.s7;
			state.s136 = state.s7 & state.s136;
			state.s150 = state.s26 & ~state.s34;
			state.s150 = state.s139 ^ state.s150;
			state.s139 = state.s42 & ~state.s150;
			state.s139 = state.s150 ^ state.s139;
			state.s150 = state.s26 & state.s58;
			state.s150 = state.s145 ^ state.s150;
			state.s145 = state.s42 & state.s150;
			state.s145 = state.s34 ^ state.s145;
			state.s145 = state.s50 & state.s145;
			state.s145 = state.s127 ^ state.s145;
			state.s145 = state.s4 | state.s145;
			state.s73 = state.s150 ^ state.s73;
			state.s128 = state.s73 ^ state.s128;
			state.s145 = state.s128 ^ state.s145;
			// After s21 is updated, s21, s37, s5 and s84 give the terms merged into s107, s73,
			// s85, s110, s95 and s120.
			state.s21 = state.s145 ^ state.s21;
			state.s145 = state.s37 & ~state.s21;
			// s37 & ~(s37 & ~s21) is s37 & s21.
			state.s128 = state.s37 & ~state.s145;
			state.s107 = state.s145 ^ state.s107;
			state.s107 &= ~state.s84;
			state.s107 = state.s21 ^ state.s107;
			state.s73 = state.s5 | state.s145;
			state.s73 = state.s37 ^ state.s73;
			state.s73 = state.s84 | state.s73;
			state.s150 = state.s5 | state.s145;
			state.s127 = state.s145 & ~state.s5;
			state.s113 = state.s21 & ~state.s37;
			state.s85 = state.s5 | state.s113;
			state.s13 = state.s5 | state.s113;
			state.s13 = state.s128 ^ state.s13;
			state.s128 = state.s37 | state.s113;
			state.s85 = state.s128 ^ state.s85;
			state.s85 = state.s84 | state.s85;
			state.s128 &= ~state.s5;
			state.s128 = state.s21 ^ state.s128;
			state.s85 = state.s128 ^ state.s85;
			state.s113 &= ~state.s5;
			state.s113 = state.s145 ^ state.s113;
			state.s110 = state.s113 ^ state.s110;
			state.s113 = state.s37 | state.s21;
			state.s95 = state.s113 ^ state.s95;
			state.s113 = state.s84 & ~state.s95;
			state.s113 = state.s21 ^ state.s113;
			state.s73 = state.s95 ^ state.s73;
			state.s95 = state.s21 ^ state.s5;
			state.s145 = state.s95 | state.s84;
			state.s145 = state.s127 ^ state.s145;
			state.s95 |= state.s84;
			state.s95 = state.s13 ^ state.s95;
			state.s13 = state.s21 ^ state.s37;
			state.s150 = state.s13 ^ state.s150;
			state.s120 = state.s150 ^ state.s120;
			state.s150 = state.s26 & state.s164;
			state.s72 = state.s150 ^ state.s72;
			state.s72 = state.s50 & state.s72;
			state.s72 = state.s131 ^ state.s72;
			state.s72 &= ~state.s4;
			state.s72 = state.s79 ^ state.s72;
			// After s57 is updated, the next statements capture its combinations with s41 and s3.
			// Several words then hold the same value: s131, s150 and s128 are each s57 & s41, and
			// s72 and s79 are each s57 & ~s41.
			state.s57 = state.s72 ^ state.s57;
			state.s72 = state.s57 & ~state.s41;
			state.s79 = state.s57 & ~state.s41;
			state.s131 = state.s57 & state.s41;
			state.s150 = state.s57 & state.s41;
			state.s13 = state.s57 & state.s3;
			state.s127 = state.s41 ^ state.s57;
			state.s127 = state.s3 & state.s127;
			state.s128 = state.s57 & state.s41;
			state.s164 = state.s26 & state.s164;
			state.s164 = state.s151 ^ state.s164;
			state.s114 = state.s164 ^ state.s114;
			state.s114 = state.s50 & ~state.s114;
			state.s114 = state.s139 ^ state.s114;
			state.s114 &= ~state.s4;
			state.s114 = state.s64 ^ state.s114;
			state.s47 = state.s114 ^ state.s47;
			state.s114 = state.s135 & ~state.s26;
			// (s135 & ~s26) | s26 is s135 | s26.
			state.s64 = state.s114 | state.s26;
			state.s139 = state.s64 & ~state.s2;
			state.s139 = state.s135 ^ state.s139;
			state.s86 = state.s139 ^ state.s86;
			state.s137 = state.s86 ^ state.s137;
			state.s134 = state.s137 ^ state.s134;
			// s134 is XORed with s25 and then paired with s115. s137 and s164 take the OR, and s86
			// and s151 take s134 & ~s115.
			state.s134 ^= state.s25;
			state.s137 = state.s115 | state.s134;
			state.s86 = state.s134 & ~state.s115;
			state.s164 = state.s115 | state.s134;
			state.s151 = state.s134 & ~state.s115;
			state.s69 = state.s139 ^ state.s69;
			state.s64 &= ~state.s2;
			state.s64 &= ~state.s34;
			state.s64 = state.s125 ^ state.s64;
			state.s64 = state.s10 & ~state.s64;
			state.s141 = state.s114 ^ state.s141;
			state.s141 |= state.s34;
			state.s141 = state.s2 ^ state.s141;
			state.s141 = state.s105 | state.s141;
			state.s125 = state.s2 | state.s114;
			state.s125 = state.s135 ^ state.s125;
			state.s91 = state.s34 & state.s125;
			state.s91 = state.s152 ^ state.s91;
			state.s91 &= ~state.s105;
			state.s91 = state.s48 ^ state.s91;
			state.s125 &= ~state.s34;
			state.s125 = state.s97 ^ state.s125;
			state.s141 = state.s125 ^ state.s141;
			state.s125 = state.s114 & ~state.s2;
			// (s114 & ~s2) ^ s114 is s114 & s2.
			state.s125 = state.s114 ^ state.s125;
			state.s125 = state.s34 & state.s125;
			state.s125 = state.s118 ^ state.s125;
			state.s123 = state.s125 ^ state.s123;
			state.s123 = state.s10 & ~state.s123;
			state.s123 = state.s91 ^ state.s123;
			// After s39 is updated, it is paired with s31 for the last terms. s123 and s125 both
			// hold s39 & ~s31, and s118 and s48 both hold s39 & s31.
			state.s39 = state.s123 ^ state.s39;
			state.s123 = state.s39 & ~state.s31;
			state.s91 = state.s31 ^ state.s39;
			state.s125 = state.s39 & ~state.s31;
			state.s118 = state.s39 & state.s31;
			state.s48 = state.s39 & state.s31;
			// s67 is the last word written. The values every word holds at this point are what the
			// next call, or any other holder of the state, will read.
			state.s67 = state.s2 | state.s114;
			state.s67 = state.s97 ^ state.s67;
		}

		/**
		 * The only data the transform reads or writes. Within this class it is assigned only in
		 * the constructor, so every call works on the same object.
		 */
		private KeccakState state;
	}
