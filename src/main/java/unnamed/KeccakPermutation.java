/*
 * Applies one fixed, branch-free Boolean circuit to the integral word fields of a KeccakState,
 * rewriting them in place. The constructor binds the state object, and permute then reads and
 * writes only through that reference, so callers load the relevant words before the call and read
 * them afterwards. Every step is a single AND, OR, XOR or AND-NOT of two words, with no shifts,
 * additions or comparisons, so each bit position is transformed independently by the same
 * function. Many fields double as scratch registers that are overwritten several times, which
 * makes the statement order itself part of the computation.
 */
package unnamed;

/**
 * Carries no data besides the bound state, so two instances built on the same KeccakState act on
 * identical words, and their permute calls compound on each other.
 */
final class KeccakPermutation implements BlockTransform {
	/**
	 * Shared by reference with whoever built this object: writes made by permute land directly in
	 * that caller's KeccakState instance, and nothing is copied or restored. If the constructor is
	 * given null, the field stays null and the first statement of permute throws
	 * NullPointerException.
	 */
	private KeccakState state;
	/**
	 * Stores the given state without validation or copying; every later permute call advances that
	 * same state further from wherever the previous call left it.
	 */
	KeccakPermutation(final KeccakState st){
		this.state = st;
	}

	// Mixes the shared state words in place; input and output are not used.
	@Override
	public final void permute(final byte input[], final byte output[]){
		// permute has no branches or loops, so every call runs the same operations in the same
		// order whatever the word values. The first two steps fold three words into word30:
		// word162 briefly holds word48 XOR word162, and that is XORed into word30, so word30 ends
		// as the XOR of all three old values. With word48 = 0011, word162 = 0101 and word30 = 1111
		// (low four bits), the temporary is 0110 and word30 becomes 1001.
		this.state.word162 = this.state.word48 ^ this.state.word162;
		this.state.word30 = this.state.word162 ^ this.state.word30;
		// word162 and word67 receive the same product, word30 AND word46, and the two following
		// steps give word101 and word131 the same word30 AND NOT word46. Each copy is modified
		// separately further down, so all four must be produced here. For word30 = 1100 and word46
		// = 1010 the two values are 1000 and 0100.
		this.state.word162 = this.state.word30 & this.state.word46;
		this.state.word67 = this.state.word30 & this.state.word46;
		this.state.word101 = this.state.word30 & ~(this.state.word46);
		this.state.word131 = this.state.word30 & ~(this.state.word46);
		// word111 holds word96 AND word115 for a while: it seeds the word104 chain and is XORed
		// into word146 before it is reduced with word89, so both of those readers must stay ahead
		// of that reduction.
		this.state.word111 = this.state.word96 & this.state.word115;
		this.state.word104 = this.state.word111 & this.state.word134;
		// The word104 chain computes ((((word111 AND word134) XOR word102) AND NOT word9) XOR
		// word116) OR word63, then XOR word48. The final XOR must read word48 before word48 is
		// replaced by word26 XOR word4 a few steps later.
		this.state.word104 = this.state.word102 ^ this.state.word104;
		this.state.word104 = this.state.word104 & ~(this.state.word9);
		this.state.word104 = this.state.word116 ^ this.state.word104;
		this.state.word104 = this.state.word63 | this.state.word104;
		this.state.word104 = this.state.word48 ^ this.state.word104;
		// The finished word104 value is folded into word26. From here, word26 and word4 feed a
		// family of derived words (word104, word48, word102, word125, word143, word80, word58, and
		// the ORs with word34 in word116, word161 and word126). None of these is written again
		// until word50 is ready much further down, where they are combined with it.
		this.state.word26 = this.state.word104 ^ this.state.word26;
		this.state.word104 = this.state.word26 & this.state.word4;
		this.state.word48 = this.state.word26 ^ this.state.word4;
		this.state.word116 = this.state.word34 | this.state.word48;
		this.state.word102 = this.state.word4 | this.state.word26;
		this.state.word125 = this.state.word26 & ~(this.state.word4);
		// word143 = word4 OR (word26 AND NOT word4) reduces to word4 OR word26, the same value as
		// word102. Likewise, word58 = word4 AND NOT (word4 AND NOT word26) reduces to word4 AND
		// word26. With word4 = 1100 and word26 = 1010: word125 = 0010, word143 = 1110, word80 =
		// 0100 and word58 = 1000.
		this.state.word143 = this.state.word4 | this.state.word125;
		this.state.word80 = this.state.word4 & ~(this.state.word26);
		this.state.word161 = this.state.word34 | this.state.word80;
		this.state.word58 = this.state.word4 & ~(this.state.word80);
		this.state.word126 = this.state.word34 | this.state.word58;
		// These three XORs chain: word146 absorbs word111, word148 absorbs the new word146, and
		// word106 absorbs the new word148. Each later word therefore also picks up every earlier
		// term, and swapping the steps changes which terms each word collects.
		this.state.word146 = this.state.word111 ^ this.state.word146;
		this.state.word148 = this.state.word146 ^ this.state.word148;
		this.state.word106 = this.state.word148 ^ this.state.word106;
		// word111 is reused here once its raw product has been consumed: it becomes (word111 AND
		// NOT word89) XOR word11. The next step immediately overwrites word11 with word134 AND NOT
		// this result, so word11's old value must be read first.
		this.state.word111 = this.state.word111 & ~(this.state.word89);
		this.state.word111 = this.state.word11 ^ this.state.word111;
		this.state.word11 = this.state.word134 & ~(this.state.word111);
		this.state.word11 = this.state.word157 ^ this.state.word11;
		// In another propagating chain, word97, word64 and word12 each XOR in their freshly
		// updated predecessor. word12 therefore ends as the XOR of word11's new value with the old
		// word97, word64 and word12.
		this.state.word97 = this.state.word11 ^ this.state.word97;
		this.state.word64 = this.state.word97 ^ this.state.word64;
		this.state.word12 = this.state.word64 ^ this.state.word12;
		this.state.word151 = this.state.word111 ^ this.state.word151;
		this.state.word151 = this.state.word63 | this.state.word151;
		this.state.word151 = this.state.word106 ^ this.state.word151;
		// word40 takes the word151 chain. Then word151, word106, word111 and word64 are recycled
		// as word135 AND word40 or word135 AND NOT word40, after word64 has been read by the
		// word12 chain. The two masks split word135 by word40, so the pairs never share a set bit;
		// with word135 = 1110 and word40 = 1010 they are 1010 and 0100.
		this.state.word40 = this.state.word151 ^ this.state.word40;
		this.state.word151 = this.state.word135 & this.state.word40;
		this.state.word106 = this.state.word135 & this.state.word40;
		this.state.word111 = this.state.word135 & ~(this.state.word40);
		this.state.word64 = this.state.word135 & ~(this.state.word40);
		this.state.word153 = this.state.word73 ^ this.state.word153;
		this.state.word27 = this.state.word153 ^ this.state.word27;
		// OR followed by XOR with the same operand is a masking idiom: (word6 OR word44) XOR
		// word44 equals word6 AND NOT word44. For word6 = 1100 and word44 = 1010, the OR is 1110
		// and the XOR leaves 0100. The idiom recurs throughout, as does its mirror image (a AND b)
		// XOR b, which equals b AND NOT a.
		this.state.word6 = this.state.word6 | this.state.word44;
		this.state.word6 = this.state.word44 ^ this.state.word6;
		this.state.word88 = this.state.word6 ^ this.state.word88;
		this.state.word152 = this.state.word88 ^ this.state.word152;
		this.state.word152 = this.state.word152 & ~(this.state.word36);
		this.state.word152 = this.state.word27 ^ this.state.word152;
		// word23 is settled here and is then read by most of the following steps as word23 AND x
		// or word23 AND NOT x. Any word those steps read must already hold the value intended for
		// this stage.
		this.state.word23 = this.state.word152 ^ this.state.word23;
		this.state.word152 = this.state.word23 & this.state.word114;
		this.state.word152 = this.state.word31 ^ this.state.word152;
		// (word23 AND word61) XOR word61 collapses to word61 AND NOT word23; with word23 = 1100
		// and word61 = 1010, the AND is 1000 and the XOR gives 0010. The result is then masked by
		// NOT word7, XORed with word103 and ORed with word15. The same collapse reappears for
		// word109 a few steps below.
		this.state.word27 = this.state.word23 & this.state.word61;
		this.state.word27 = this.state.word61 ^ this.state.word27;
		this.state.word27 = this.state.word27 & ~(this.state.word7);
		this.state.word27 = this.state.word103 ^ this.state.word27;
		this.state.word27 = this.state.word15 | this.state.word27;
		this.state.word88 = this.state.word23 & this.state.word103;
		this.state.word88 = this.state.word164 ^ this.state.word88;
		this.state.word153 = this.state.word23 & this.state.word109;
		this.state.word153 = this.state.word109 ^ this.state.word153;
		// Here word7 is XORed in directly, and again in the next sub-result, whereas other steps
		// use it only as a mask. word7 keeps its incoming value until the word126 fold far below
		// rewrites it.
		this.state.word153 = this.state.word153 ^ this.state.word7;
		this.state.word27 = this.state.word153 ^ this.state.word27;
		this.state.word153 = this.state.word23 & ~(this.state.word103);
		this.state.word153 = this.state.word72 ^ this.state.word153;
		this.state.word153 = this.state.word153 ^ this.state.word7;
		this.state.word139 = this.state.word153 ^ this.state.word139;
		this.state.word153 = this.state.word23 & ~(this.state.word31);
		this.state.word153 = this.state.word103 ^ this.state.word153;
		this.state.word73 = this.state.word23 & ~(this.state.word61);
		this.state.word73 = this.state.word164 ^ this.state.word73;
		this.state.word97 = this.state.word23 & ~(this.state.word72);
		this.state.word97 = this.state.word28 ^ this.state.word97;
		this.state.word97 = this.state.word7 & this.state.word97;
		this.state.word97 = this.state.word114 ^ this.state.word97;
		// word137 collects word97's result and is then forced to 1 wherever word39 is 1. word137
		// is later XORed with word141 before feeding word50, so this OR shapes word50 as well.
		this.state.word137 = this.state.word97 ^ this.state.word137;
		this.state.word137 = this.state.word137 | this.state.word39;
		this.state.word97 = this.state.word23 & this.state.word61;
		this.state.word97 = this.state.word72 ^ this.state.word97;
		this.state.word97 = this.state.word97 & ~(this.state.word7);
		this.state.word97 = this.state.word88 ^ this.state.word97;
		// The word81 value is XORed with the current word81, cleared where word39 is set and XORed
		// with word139, then folded into word122. The values word81 and word139 hold at this point
		// are read here for the last time, because both are immediately reused as temporaries.
		this.state.word81 = this.state.word97 ^ this.state.word81;
		this.state.word81 = this.state.word81 & ~(this.state.word39);
		this.state.word81 = this.state.word139 ^ this.state.word81;
		// word122 drives the next group together with word56, word108, word18 and word20. Many
		// outputs are AND, AND NOT, OR or XOR of word122 with word108 or word56, combined
		// afterwards by XOR. Because word139, word11 and word97 are overwritten inside the group,
		// each read of them must stay on the correct side of its rewrite.
		this.state.word122 = this.state.word81 ^ this.state.word122;
		this.state.word81 = this.state.word56 & ~(this.state.word122);
		this.state.word139 = this.state.word108 & ~(this.state.word122);
		// word97 and word88 receive the same value, word56 AND word108 AND NOT word122. The copies
		// diverge afterwards: word88 is XORed with word11 and word97 with word100.
		this.state.word97 = this.state.word56 & this.state.word139;
		this.state.word88 = this.state.word56 & this.state.word139;
		this.state.word72 = this.state.word18 & ~(this.state.word122);
		this.state.word114 = this.state.word122 & ~(this.state.word108);
		this.state.word120 = this.state.word114 ^ this.state.word120;
		this.state.word114 = this.state.word56 & this.state.word114;
		this.state.word114 = this.state.word108 ^ this.state.word114;
		this.state.word28 = this.state.word122 & this.state.word20;
		// word11 is reused for word122 XOR word108, and word157 becomes the three-way XOR with
		// word56. By the AND-then-XOR idiom, word146 below collapses to word11 AND NOT word56.
		this.state.word11 = this.state.word122 ^ this.state.word108;
		this.state.word157 = this.state.word11 ^ this.state.word56;
		this.state.word148 = this.state.word56 & this.state.word11;
		this.state.word148 = this.state.word122 ^ this.state.word148;
		this.state.word88 = this.state.word11 ^ this.state.word88;
		this.state.word146 = this.state.word56 & this.state.word11;
		this.state.word146 = this.state.word11 ^ this.state.word146;
		this.state.word118 = this.state.word56 & ~(this.state.word11);
		// word117 must read word139 (still word108 AND NOT word122) before the next pair replaces
		// word139 with (word56 AND word122) XOR word11. Swapping the two pairs would feed word117
		// the new value.
		this.state.word117 = this.state.word56 & this.state.word122;
		this.state.word117 = this.state.word139 ^ this.state.word117;
		this.state.word139 = this.state.word56 & this.state.word122;
		this.state.word139 = this.state.word11 ^ this.state.word139;
		this.state.word100 = this.state.word108 | this.state.word122;
		this.state.word118 = this.state.word100 ^ this.state.word118;
		this.state.word97 = this.state.word100 ^ this.state.word97;
		// word74 first forms (word108 OR word122) AND NOT word108, which is word122 AND NOT
		// word108; with word108 = 1100 and word122 = 1010 this is 1110 masked to 0010. It then
		// takes word56 AND NOT that value and XORs in word11.
		this.state.word74 = this.state.word100 & ~(this.state.word108);
		this.state.word74 = this.state.word56 & ~(this.state.word74);
		this.state.word74 = this.state.word11 ^ this.state.word74;
		// word11 is overwritten with word122 AND word18 only after the word74 step has read the
		// XOR value for the last time. The new word11 stays unchanged until the word36 stage,
		// where word119 is XORed into it.
		this.state.word11 = this.state.word122 & this.state.word18;
		this.state.word94 = this.state.word56 & this.state.word122;
		// word66 = word122 AND word108 yields two derived words. word87 = (word56 AND NOT word66)
		// XOR word66 equals word56 OR word66, and word128 = word108 AND NOT word66 equals word108
		// AND NOT word122. With word108 = 1100, word122 = 1010 and word56 = 0001: word66 = 1000,
		// word87 = 1001 and word128 = 0100.
		this.state.word66 = this.state.word122 & this.state.word108;
		this.state.word87 = this.state.word56 & ~(this.state.word66);
		this.state.word87 = this.state.word66 ^ this.state.word87;
		this.state.word128 = this.state.word108 & ~(this.state.word66);
		this.state.word81 = this.state.word128 ^ this.state.word81;
		// word95 and word25 start as the same product, word56 AND word66. word95 is kept for the
		// word36 stage, while word25 is immediately XORed with word122.
		this.state.word95 = this.state.word56 & this.state.word66;
		this.state.word25 = this.state.word56 & this.state.word66;
		this.state.word25 = this.state.word122 ^ this.state.word25;
		this.state.word76 = this.state.word23 & ~(this.state.word109);
		this.state.word76 = this.state.word103 ^ this.state.word76;
		// word164 absorbs word23 here. The steps below build word69, word152 and word164 from
		// alternating OR-with-word7 and AND-NOT-word7 forms, several of them also ORed with
		// word15. The order matters because word69 and word152 are each recycled partway through.
		this.state.word164 = this.state.word164 ^ this.state.word23;
		this.state.word69 = this.state.word164 | this.state.word7;
		this.state.word69 = this.state.word152 ^ this.state.word69;
		this.state.word152 = this.state.word164 | this.state.word7;
		this.state.word152 = this.state.word76 ^ this.state.word152;
		this.state.word152 = this.state.word15 | this.state.word152;
		this.state.word164 = this.state.word164 & ~(this.state.word7);
		this.state.word164 = this.state.word73 ^ this.state.word164;
		this.state.word164 = this.state.word15 | this.state.word164;
		this.state.word164 = this.state.word69 ^ this.state.word164;
		this.state.word69 = this.state.word23 & ~(this.state.word103);
		this.state.word69 = this.state.word109 ^ this.state.word69;
		this.state.word69 = this.state.word69 & ~(this.state.word7);
		this.state.word69 = this.state.word153 ^ this.state.word69;
		this.state.word152 = this.state.word69 ^ this.state.word152;
		this.state.word152 = this.state.word152 & ~(this.state.word39);
		this.state.word152 = this.state.word164 ^ this.state.word152;
		// The result lands in word54, after which word152 and word164 are recycled as word54 OR
		// word30 and word54 AND NOT word46. Neither is written again until much later: word152 is
		// XORed with word162 in the word38 group, and word164 is XORed into word118 in the word0
		// group.
		this.state.word54 = this.state.word152 ^ this.state.word54;
		this.state.word152 = this.state.word54 | this.state.word30;
		this.state.word164 = this.state.word54 & ~(this.state.word46);
		// A third variant of word69, (word23 AND NOT word103 AND NOT word7) XOR word73, cascades
		// through word141 and word137 into word50. word103 and word7 still hold their incoming
		// values here; word103 is rewritten only after this variant and the word50 group are done.
		this.state.word69 = this.state.word23 & ~(this.state.word103);
		this.state.word69 = this.state.word69 & ~(this.state.word7);
		this.state.word69 = this.state.word73 ^ this.state.word69;
		this.state.word141 = this.state.word69 ^ this.state.word141;
		this.state.word137 = this.state.word141 ^ this.state.word137;
		this.state.word50 = this.state.word137 ^ this.state.word50;
		// word50 now combines with the word26/word4 family saved near the top. word141 must take
		// word34 AND NOT word137 before word137 itself is masked with NOT word34 in the next step.
		// In the other order, word141 would simply equal word34.
		this.state.word137 = this.state.word50 | this.state.word26;
		this.state.word137 = this.state.word143 ^ this.state.word137;
		this.state.word141 = this.state.word34 & ~(this.state.word137);
		this.state.word137 = this.state.word137 & ~(this.state.word34);
		this.state.word69 = this.state.word125 & ~(this.state.word50);
		this.state.word69 = this.state.word104 ^ this.state.word69;
		this.state.word69 = this.state.word69 & ~(this.state.word34);
		this.state.word69 = this.state.word50 ^ this.state.word69;
		this.state.word73 = this.state.word50 | this.state.word102;
		this.state.word73 = this.state.word58 ^ this.state.word73;
		this.state.word73 = this.state.word34 & this.state.word73;
		// (word4 AND NOT word50) XOR word4 collapses to word4 AND word50: with word4 = 1100 and
		// word50 = 1010 the steps give 0100 and then 1000. The next pair recomputes word4 AND NOT
		// word50 but XORs it with word48, which at this point still holds word26 XOR word4.
		this.state.word153 = this.state.word4 & ~(this.state.word50);
		this.state.word153 = this.state.word4 ^ this.state.word153;
		this.state.word116 = this.state.word153 ^ this.state.word116;
		this.state.word153 = this.state.word4 & ~(this.state.word50);
		this.state.word153 = this.state.word48 ^ this.state.word153;
		this.state.word126 = this.state.word153 ^ this.state.word126;
		this.state.word73 = this.state.word153 ^ this.state.word73;
		this.state.word153 = this.state.word50 | this.state.word48;
		this.state.word153 = this.state.word102 ^ this.state.word153;
		this.state.word153 = this.state.word153 & ~(this.state.word34);
		// Each of these words pairs word50 OR x with an XOR against word48 or word26, using
		// word58, word125 and word143 before they are rewritten. word58 and word102 are updated to
		// word50 OR word58 and word50 OR word102 only after every earlier read of their old
		// values.
		this.state.word109 = this.state.word50 | this.state.word58;
		this.state.word109 = this.state.word48 ^ this.state.word109;
		this.state.word76 = this.state.word50 | this.state.word125;
		this.state.word76 = this.state.word48 ^ this.state.word76;
		this.state.word77 = this.state.word125 & ~(this.state.word50);
		this.state.word77 = this.state.word26 ^ this.state.word77;
		this.state.word77 = this.state.word77 & this.state.word34;
		this.state.word163 = this.state.word143 & ~(this.state.word50);
		this.state.word163 = this.state.word104 ^ this.state.word163;
		this.state.word163 = this.state.word163 & ~(this.state.word34);
		this.state.word58 = this.state.word50 | this.state.word58;
		this.state.word58 = this.state.word26 ^ this.state.word58;
		this.state.word141 = this.state.word58 ^ this.state.word141;
		this.state.word58 = this.state.word58 & ~(this.state.word34);
		this.state.word58 = this.state.word50 ^ this.state.word58;
		this.state.word104 = this.state.word50 | this.state.word125;
		this.state.word104 = this.state.word26 ^ this.state.word104;
		// word112 and word104 take word34 AND and word34 OR of the same intermediate, (word50 OR
		// word125) XOR word26, so the AND must come first. The OR then overwrites word104 and is
		// XORed with word109.
		this.state.word112 = this.state.word34 & this.state.word104;
		this.state.word104 = this.state.word34 | this.state.word104;
		this.state.word104 = this.state.word109 ^ this.state.word104;
		this.state.word102 = this.state.word50 | this.state.word102;
		this.state.word102 = this.state.word125 ^ this.state.word102;
		this.state.word153 = this.state.word102 ^ this.state.word153;
		this.state.word112 = this.state.word102 ^ this.state.word112;
		// word125 and word80 are masked with NOT word50 only after all their other reads in this
		// group. The masked values are then XORed into word163, word161 and word137.
		this.state.word125 = this.state.word125 & ~(this.state.word50);
		this.state.word163 = this.state.word125 ^ this.state.word163;
		this.state.word161 = this.state.word125 ^ this.state.word161;
		// word48 is read one last time through word48 AND NOT word50. That value is combined with
		// word143, masked by NOT word34 and XORed with word80, which here still holds word4 AND
		// NOT word26.
		this.state.word48 = this.state.word48 & ~(this.state.word50);
		this.state.word48 = this.state.word143 ^ this.state.word48;
		this.state.word48 = this.state.word48 & ~(this.state.word34);
		this.state.word48 = this.state.word80 ^ this.state.word48;
		this.state.word80 = this.state.word80 & ~(this.state.word50);
		this.state.word137 = this.state.word80 ^ this.state.word137;
		// word103 is finally rewritten as word23 AND word103 AND NOT word7 and folded through
		// word144 into word32. word144 is then reused for word16 AND word32.
		this.state.word103 = this.state.word23 & this.state.word103;
		this.state.word103 = this.state.word103 & ~(this.state.word7);
		this.state.word144 = this.state.word103 ^ this.state.word144;
		this.state.word144 = this.state.word39 | this.state.word144;
		this.state.word144 = this.state.word27 ^ this.state.word144;
		this.state.word32 = this.state.word144 ^ this.state.word32;
		this.state.word144 = this.state.word16 & this.state.word32;
		// word32, word40, word135 and word149 drive this group, with word16 and word8 used for a
		// few side values.
		this.state.word27 = this.state.word32 & ~(this.state.word40);
		this.state.word103 = this.state.word135 & this.state.word27;
		// word27 (word32 AND NOT word40) and word151 (word135 AND word40) cannot share a set bit,
		// so their XOR acts as a per-bit selector: where word40 is 1 the result takes word135,
		// elsewhere word32. With word40 = 1100, word135 = 1010 and word32 = 0110, the parts are
		// 1000 and 0010, giving 1010.
		this.state.word151 = this.state.word27 ^ this.state.word151;
		this.state.word80 = this.state.word149 & this.state.word151;
		this.state.word143 = this.state.word149 & this.state.word151;
		// (word149 AND NOT word151) XOR word151 reduces to word149 OR word151. Meanwhile, word80
		// and word143 both hold word149 AND word151 and diverge later.
		this.state.word125 = this.state.word149 & ~(this.state.word151);
		this.state.word125 = this.state.word151 ^ this.state.word125;
		// word27 is recomputed as word135 AND word27, the same value word103 received a few steps
		// earlier. The two copies are later XORed into different words.
		this.state.word27 = this.state.word135 & this.state.word27;
		this.state.word102 = this.state.word16 & ~(this.state.word32);
		this.state.word102 = this.state.word102 & this.state.word8;
		// word109 = word32 OR word40, and word111, which holds word135 AND NOT word40, becomes its
		// XOR with that OR.
		this.state.word109 = this.state.word32 | this.state.word40;
		this.state.word111 = this.state.word109 ^ this.state.word111;
		this.state.word93 = this.state.word149 & this.state.word111;
		this.state.word90 = this.state.word149 & ~(this.state.word111);
		this.state.word90 = this.state.word151 ^ this.state.word90;
		this.state.word111 = this.state.word111 & ~(this.state.word149);
		// (word149 AND NOT word109) and (word135 AND word109) cannot overlap, so their XOR into
		// word151 is another per-bit selector: it takes word135 where word109 is 1 and word149
		// elsewhere.
		this.state.word151 = this.state.word149 & ~(this.state.word109);
		this.state.word150 = this.state.word135 & this.state.word109;
		this.state.word151 = this.state.word150 ^ this.state.word151;
		this.state.word150 = this.state.word109 ^ this.state.word135;
		this.state.word150 = this.state.word150 & ~(this.state.word149);
		this.state.word92 = this.state.word135 & ~(this.state.word109);
		this.state.word92 = this.state.word40 ^ this.state.word92;
		this.state.word143 = this.state.word92 ^ this.state.word143;
		// word109 AND NOT word40 equals word32 AND NOT word40 because word109 is word32 OR word40.
		// word1 then takes that value XOR word135, and word78 must read it as word149 AND NOT
		// word1 before word1 is narrowed to word149 AND word1.
		this.state.word92 = this.state.word109 & ~(this.state.word40);
		this.state.word1 = this.state.word92 ^ this.state.word135;
		this.state.word78 = this.state.word149 & ~(this.state.word1);
		this.state.word1 = this.state.word149 & this.state.word1;
		this.state.word103 = this.state.word92 ^ this.state.word103;
		this.state.word111 = this.state.word103 ^ this.state.word111;
		this.state.word13 = this.state.word103 ^ this.state.word13;
		// AND NOT followed by XOR with word32 gives word16 OR word32, so word92 ends as word8 AND
		// NOT (word16 OR word32). With word16 = 1100, word32 = 1010 and word8 = 1111, the steps
		// give 0100, 1110 and finally 0001.
		this.state.word92 = this.state.word16 & ~(this.state.word32);
		this.state.word92 = this.state.word32 ^ this.state.word92;
		this.state.word92 = this.state.word8 & ~(this.state.word92);
		this.state.word86 = this.state.word16 & this.state.word32;
		this.state.word166 = this.state.word40 & this.state.word32;
		this.state.word166 = this.state.word135 & this.state.word166;
		// word167 = word32 XOR word40 marks the bits where the two differ. word64 (word135 AND NOT
		// word40) absorbs it together with word149, and word106 absorbs it before being folded
		// into word80.
		this.state.word167 = this.state.word32 ^ this.state.word40;
		this.state.word168 = this.state.word135 & ~(this.state.word167);
		this.state.word64 = this.state.word167 ^ this.state.word64;
		this.state.word64 = this.state.word64 ^ this.state.word149;
		this.state.word106 = this.state.word167 ^ this.state.word106;
		this.state.word80 = this.state.word106 ^ this.state.word80;
		this.state.word106 = this.state.word135 & ~(this.state.word167);
		this.state.word106 = this.state.word109 ^ this.state.word106;
		this.state.word106 = this.state.word149 & this.state.word106;
		// (word135 AND NOT word167) XOR word167 is word135 OR word167. word109 can be reused here
		// because its OR value has already served word111, word151, word150, word92 and word106.
		this.state.word109 = this.state.word135 & ~(this.state.word167);
		this.state.word109 = this.state.word167 ^ this.state.word109;
		this.state.word78 = this.state.word109 ^ this.state.word78;
		this.state.word109 = this.state.word40 & ~(this.state.word32);
		this.state.word168 = this.state.word109 ^ this.state.word168;
		this.state.word106 = this.state.word168 ^ this.state.word106;
		// word27 now holds (word40 AND NOT word32) XOR (word135 AND word32 AND NOT word40). It is
		// XORed into word150, word1 and word93 before being replaced below.
		this.state.word27 = this.state.word109 ^ this.state.word27;
		this.state.word150 = this.state.word27 ^ this.state.word150;
		this.state.word1 = this.state.word27 ^ this.state.word1;
		this.state.word93 = this.state.word27 ^ this.state.word93;
		this.state.word27 = this.state.word135 & ~(this.state.word32);
		this.state.word27 = this.state.word149 & ~(this.state.word27);
		this.state.word27 = this.state.word166 ^ this.state.word27;
		// word166 is overwritten with word8 AND NOT word32 only after the word27 step has read its
		// word135 AND word40 AND word32 value.
		this.state.word166 = this.state.word8 & ~(this.state.word32);
		// A new group starts: word60, word52, word6 and word83 produce a value that is folded
		// through word98 into word3. word60 must be read as word60 AND NOT word6 before it is
		// replaced by word6 AND word60.
		this.state.word109 = this.state.word60 & ~(this.state.word6);
		this.state.word109 = this.state.word52 & ~(this.state.word109);
		this.state.word60 = this.state.word6 & this.state.word60;
		this.state.word60 = this.state.word83 ^ this.state.word60;
		this.state.word109 = this.state.word60 ^ this.state.word109;
		this.state.word98 = this.state.word109 ^ this.state.word98;
		// word3 selects for the next long stretch, mostly paired with word134, word49, word96,
		// word41, word57 and word154. word147, word136, word17, word82 and word59 are read here,
		// in forms such as word3 OR x and x AND NOT word3, with the values they held on entry to
		// permute.
		this.state.word3 = this.state.word98 ^ this.state.word3;
		this.state.word147 = this.state.word147 & ~(this.state.word3);
		this.state.word147 = this.state.word35 ^ this.state.word147;
		this.state.word147 = this.state.word154 & ~(this.state.word147);
		this.state.word35 = this.state.word142 & ~(this.state.word3);
		this.state.word35 = this.state.word19 ^ this.state.word35;
		this.state.word35 = this.state.word35 & this.state.word154;
		// word98 is rebuilt from scratch as word49 AND word3 AND NOT word96; its previous value
		// was used up by the XOR that produced word3.
		this.state.word98 = this.state.word49 & this.state.word3;
		this.state.word98 = this.state.word98 & ~(this.state.word96);
		// word109 = word134 AND word3 feeds word60, which is further ANDed with word49 and masked
		// by NOT word96. word109 is then narrowed to word49 AND word134 AND word3, so word60 must
		// be computed first.
		this.state.word109 = this.state.word134 & this.state.word3;
		this.state.word60 = this.state.word49 & this.state.word109;
		this.state.word60 = this.state.word60 & ~(this.state.word96);
		this.state.word109 = this.state.word49 & this.state.word109;
		this.state.word136 = this.state.word3 | this.state.word136;
		this.state.word136 = this.state.word123 ^ this.state.word136;
		this.state.word17 = this.state.word3 | this.state.word17;
		this.state.word17 = this.state.word133 ^ this.state.word17;
		this.state.word82 = this.state.word82 & ~(this.state.word3);
		this.state.word82 = this.state.word68 ^ this.state.word82;
		this.state.word82 = this.state.word154 & ~(this.state.word82);
		this.state.word82 = this.state.word136 ^ this.state.word82;
		// word136 = word134 AND NOT word3 is ANDed with word49 into both word68 and word133. It is
		// then widened to word3 OR word134, which feeds word123 and itself; each widening reads
		// the value just before it.
		this.state.word136 = this.state.word134 & ~(this.state.word3);
		this.state.word68 = this.state.word49 & this.state.word136;
		this.state.word133 = this.state.word49 & this.state.word136;
		this.state.word109 = this.state.word136 ^ this.state.word109;
		this.state.word109 = this.state.word109 & ~(this.state.word96);
		this.state.word136 = this.state.word3 | this.state.word136;
		this.state.word123 = this.state.word49 & this.state.word136;
		this.state.word136 = this.state.word49 & this.state.word136;
		this.state.word136 = this.state.word3 ^ this.state.word136;
		this.state.word98 = this.state.word136 ^ this.state.word98;
		// word136 is reused again as word3 AND NOT word134. word52 = word3 AND NOT word136 then
		// simplifies to word3 AND word134: with word3 = 1100 and word134 = 1010, word136 = 0100
		// and word52 = 1000.
		this.state.word136 = this.state.word3 & ~(this.state.word134);
		this.state.word68 = this.state.word136 ^ this.state.word68;
		this.state.word68 = this.state.word96 & this.state.word68;
		this.state.word68 = this.state.word3 ^ this.state.word68;
		this.state.word68 = this.state.word41 & this.state.word68;
		this.state.word83 = this.state.word49 & ~(this.state.word136);
		this.state.word6 = this.state.word136 & ~(this.state.word96);
		this.state.word52 = this.state.word3 & ~(this.state.word136);
		this.state.word168 = this.state.word49 & ~(this.state.word52);
		this.state.word167 = this.state.word49 & ~(this.state.word136);
		this.state.word167 = this.state.word136 ^ this.state.word167;
		this.state.word169 = this.state.word96 & ~(this.state.word167);
		this.state.word169 = this.state.word167 ^ this.state.word169;
		this.state.word169 = this.state.word41 & this.state.word169;
		this.state.word6 = this.state.word167 ^ this.state.word6;
		this.state.word65 = this.state.word136 ^ this.state.word65;
		this.state.word65 = this.state.word41 & ~(this.state.word65);
		this.state.word65 = this.state.word6 ^ this.state.word65;
		this.state.word65 = this.state.word57 & ~(this.state.word65);
		// word6 is recycled as word134 OR word3 so that word136 can become that OR word96. Only
		// then is word6 narrowed to (word49 AND NOT (word134 OR word3)) XOR word134.
		this.state.word6 = this.state.word134 | this.state.word3;
		this.state.word136 = this.state.word6 | this.state.word96;
		this.state.word6 = this.state.word49 & ~(this.state.word6);
		this.state.word6 = this.state.word134 ^ this.state.word6;
		this.state.word167 = this.state.word6 & ~(this.state.word96);
		this.state.word167 = this.state.word134 ^ this.state.word167;
		this.state.word167 = this.state.word41 & ~(this.state.word167);
		// word170 = (word49 AND word3) XOR word52, where word52 still holds word3 AND word134.
		// word52 is then reused for word170 XOR word96 before word170 is widened by OR word96, so
		// the XOR copy must be taken first.
		this.state.word170 = this.state.word49 & this.state.word3;
		this.state.word170 = this.state.word52 ^ this.state.word170;
		this.state.word52 = this.state.word170 ^ this.state.word96;
		this.state.word170 = this.state.word170 | this.state.word96;
		this.state.word171 = this.state.word49 & this.state.word3;
		this.state.word171 = this.state.word134 ^ this.state.word171;
		this.state.word136 = this.state.word171 ^ this.state.word136;
		this.state.word136 = this.state.word41 & ~(this.state.word136);
		this.state.word59 = this.state.word59 & ~(this.state.word3);
		this.state.word59 = this.state.word145 ^ this.state.word59;
		// word145 is replaced by word134 XOR word3 after word59 has read its incoming value. It
		// then stays unchanged well past the word36 stage and is reused by word171, word52,
		// word168, word83, word123 and word49.
		this.state.word145 = this.state.word134 ^ this.state.word3;
		this.state.word171 = this.state.word49 & ~(this.state.word145);
		this.state.word171 = this.state.word96 & this.state.word171;
		this.state.word171 = this.state.word3 ^ this.state.word171;
		this.state.word171 = this.state.word41 & ~(this.state.word171);
		this.state.word171 = this.state.word52 ^ this.state.word171;
		this.state.word52 = this.state.word145 & ~(this.state.word96);
		this.state.word52 = this.state.word6 ^ this.state.word52;
		this.state.word52 = this.state.word41 & this.state.word52;
		this.state.word52 = this.state.word60 ^ this.state.word52;
		this.state.word52 = this.state.word57 & ~(this.state.word52);
		this.state.word168 = this.state.word145 ^ this.state.word168;
		this.state.word170 = this.state.word168 ^ this.state.word170;
		this.state.word68 = this.state.word170 ^ this.state.word68;
		this.state.word83 = this.state.word145 ^ this.state.word83;
		this.state.word136 = this.state.word83 ^ this.state.word136;
		this.state.word136 = this.state.word136 & this.state.word57;
		this.state.word136 = this.state.word171 ^ this.state.word136;
		// word36 receives the result and selects for the group ending at the word105 fold, mostly
		// with word132, word122, word18, word12 and word124. Several words saved from the word122
		// group (word114, word95, word128, word100, word139, word146, word148) are combined with
		// it here.
		this.state.word36 = this.state.word136 ^ this.state.word36;
		this.state.word114 = this.state.word36 | this.state.word114;
		this.state.word114 = this.state.word120 ^ this.state.word114;
		this.state.word114 = this.state.word132 & this.state.word114;
		this.state.word95 = this.state.word36 | this.state.word95;
		this.state.word95 = this.state.word88 ^ this.state.word95;
		this.state.word88 = this.state.word36 | this.state.word157;
		this.state.word88 = this.state.word25 ^ this.state.word88;
		this.state.word88 = this.state.word132 & ~(this.state.word88);
		this.state.word128 = this.state.word36 | this.state.word128;
		this.state.word128 = this.state.word81 ^ this.state.word128;
		this.state.word100 = this.state.word36 | this.state.word100;
		this.state.word100 = this.state.word120 ^ this.state.word100;
		this.state.word100 = this.state.word132 & ~(this.state.word100);
		this.state.word100 = this.state.word128 ^ this.state.word100;
		this.state.word128 = this.state.word139 & ~(this.state.word36);
		this.state.word128 = this.state.word74 ^ this.state.word128;
		this.state.word88 = this.state.word128 ^ this.state.word88;
		// word127, word113 and word119 enter this group with the values they held on entry to
		// permute, each masked by or ORed with word36.
		this.state.word127 = this.state.word127 & ~(this.state.word36);
		this.state.word127 = this.state.word18 ^ this.state.word127;
		this.state.word127 = this.state.word122 | this.state.word127;
		this.state.word128 = this.state.word36 | this.state.word18;
		this.state.word128 = this.state.word20 ^ this.state.word128;
		this.state.word128 = this.state.word122 & this.state.word128;
		this.state.word81 = this.state.word36 | this.state.word81;
		this.state.word81 = this.state.word87 ^ this.state.word81;
		this.state.word81 = this.state.word132 & this.state.word81;
		this.state.word87 = this.state.word113 & ~(this.state.word36);
		this.state.word87 = this.state.word18 ^ this.state.word87;
		this.state.word146 = this.state.word36 | this.state.word146;
		this.state.word146 = this.state.word157 ^ this.state.word146;
		this.state.word119 = this.state.word36 | this.state.word119;
		this.state.word119 = this.state.word20 ^ this.state.word119;
		this.state.word11 = this.state.word119 ^ this.state.word11;
		// word11 (word122 AND word18 from the word122 group) is XORed with word119 and masked
		// under word12. word72 and word155 are shaped the same way, as AND or AND NOT under
		// word12.
		this.state.word11 = this.state.word12 & ~(this.state.word11);
		this.state.word157 = this.state.word36 | this.state.word140;
		this.state.word157 = this.state.word155 ^ this.state.word157;
		this.state.word72 = this.state.word157 ^ this.state.word72;
		this.state.word72 = this.state.word12 & ~(this.state.word72);
		this.state.word28 = this.state.word157 ^ this.state.word28;
		// word157 ends as word97 XOR (word132 AND NOT (word97 XOR word36)). Where word132 is 0 it
		// keeps word97; where word132 is 1 it becomes word97 XOR NOT (word97 XOR word36), which is
		// NOT word36.
		this.state.word157 = this.state.word97 ^ this.state.word36;
		this.state.word157 = this.state.word132 & ~(this.state.word157);
		this.state.word157 = this.state.word97 ^ this.state.word157;
		this.state.word97 = this.state.word36 | this.state.word18;
		this.state.word97 = this.state.word4 ^ this.state.word97;
		this.state.word155 = this.state.word97 & ~(this.state.word122);
		this.state.word155 = this.state.word4 ^ this.state.word155;
		this.state.word155 = this.state.word12 & this.state.word155;
		this.state.word127 = this.state.word97 ^ this.state.word127;
		this.state.word72 = this.state.word127 ^ this.state.word72;
		// word127 must read word72 as word72 AND word124 before word72 is widened to word124 OR
		// word72. word113 and word11 below follow the same read-then-widen order.
		this.state.word127 = this.state.word72 & this.state.word124;
		this.state.word72 = this.state.word124 | this.state.word72;
		this.state.word94 = this.state.word94 & this.state.word36;
		this.state.word94 = this.state.word132 & ~(this.state.word94);
		this.state.word94 = this.state.word95 ^ this.state.word94;
		this.state.word113 = this.state.word113 & ~(this.state.word36);
		this.state.word113 = this.state.word140 ^ this.state.word113;
		this.state.word113 = this.state.word122 | this.state.word113;
		this.state.word113 = this.state.word87 ^ this.state.word113;
		this.state.word11 = this.state.word113 ^ this.state.word11;
		this.state.word113 = this.state.word124 | this.state.word11;
		this.state.word11 = this.state.word11 & this.state.word124;
		this.state.word87 = this.state.word36 | this.state.word18;
		this.state.word87 = this.state.word18 ^ this.state.word87;
		// word18 is overwritten only after every read of its incoming value. Its replacement,
		// (word87 OR word122) XOR word119, flows into word155 and on into word127 and word72,
		// which are folded into word53 and word63.
		this.state.word18 = this.state.word87 | this.state.word122;
		this.state.word18 = this.state.word119 ^ this.state.word18;
		this.state.word155 = this.state.word18 ^ this.state.word155;
		this.state.word127 = this.state.word155 ^ this.state.word127;
		this.state.word53 = this.state.word127 ^ this.state.word53;
		this.state.word72 = this.state.word155 ^ this.state.word72;
		this.state.word63 = this.state.word72 ^ this.state.word63;
		this.state.word128 = this.state.word87 ^ this.state.word128;
		// word128 combines word87 with the saved value word122 AND ((word36 OR word18) XOR
		// word20), is masked under word12 and XORed with word28. The result reaches both word75
		// (through word113) and word11, which then takes word49's value from before the word49
		// refold below.
		this.state.word128 = this.state.word12 & ~(this.state.word128);
		this.state.word128 = this.state.word28 ^ this.state.word128;
		this.state.word113 = this.state.word128 ^ this.state.word113;
		this.state.word75 = this.state.word113 ^ this.state.word75;
		this.state.word11 = this.state.word128 ^ this.state.word11;
		this.state.word11 = this.state.word11 ^ this.state.word49;
		// word66 still holds word122 AND word108 from the word122 group. Masking it out of word36
		// and XORing with word139 gives the term added to word114.
		this.state.word66 = this.state.word36 & ~(this.state.word66);
		this.state.word66 = this.state.word139 ^ this.state.word66;
		this.state.word114 = this.state.word66 ^ this.state.word114;
		this.state.word117 = this.state.word117 & ~(this.state.word36);
		this.state.word117 = this.state.word118 ^ this.state.word117;
		this.state.word117 = this.state.word132 & ~(this.state.word117);
		this.state.word139 = this.state.word36 | this.state.word139;
		this.state.word139 = this.state.word56 ^ this.state.word139;
		this.state.word81 = this.state.word139 ^ this.state.word81;
		this.state.word148 = this.state.word148 & ~(this.state.word36);
		this.state.word148 = this.state.word132 & ~(this.state.word148);
		this.state.word148 = this.state.word146 ^ this.state.word148;
		// word123, word109, word167 and word52 all still hold values from the word3 group; XORing
		// them in sequence builds the term that word105 absorbs.
		this.state.word123 = this.state.word145 ^ this.state.word123;
		this.state.word109 = this.state.word123 ^ this.state.word109;
		this.state.word167 = this.state.word109 ^ this.state.word167;
		this.state.word52 = this.state.word167 ^ this.state.word52;
		this.state.word105 = this.state.word52 ^ this.state.word105;
		// word105 now pairs with word10, word34, word26, word2 and word135. word71 takes its
		// incoming value here, XORed with word105 and masked by NOT word2.
		this.state.word71 = this.state.word105 ^ this.state.word71;
		this.state.word71 = this.state.word71 & ~(this.state.word2);
		this.state.word52 = this.state.word10 & ~(this.state.word105);
		this.state.word52 = this.state.word105 ^ this.state.word52;
		this.state.word52 = this.state.word26 & this.state.word52;
		this.state.word167 = this.state.word10 & ~(this.state.word105);
		this.state.word109 = this.state.word34 ^ this.state.word105;
		this.state.word123 = this.state.word10 & ~(this.state.word109);
		this.state.word146 = this.state.word10 & this.state.word105;
		this.state.word139 = this.state.word26 & ~(this.state.word105);
		this.state.word118 = this.state.word34 | this.state.word105;
		this.state.word71 = this.state.word118 ^ this.state.word71;
		this.state.word71 = this.state.word26 & this.state.word71;
		this.state.word66 = this.state.word118 & ~(this.state.word2);
		this.state.word128 = this.state.word118 ^ this.state.word10;
		this.state.word113 = this.state.word10 & this.state.word118;
		this.state.word123 = this.state.word118 ^ this.state.word123;
		this.state.word123 = this.state.word2 & ~(this.state.word123);
		this.state.word28 = this.state.word10 & this.state.word118;
		this.state.word28 = this.state.word105 ^ this.state.word28;
		this.state.word28 = this.state.word2 | this.state.word28;
		this.state.word28 = this.state.word128 ^ this.state.word28;
		this.state.word128 = this.state.word10 & ~(this.state.word118);
		this.state.word128 = this.state.word128 & ~(this.state.word2);
		// word118 becomes (word34 OR word105) AND NOT word105, that is word34 AND NOT word105.
		// This happens only after word71, word66, word128, word113, word123 and word28 have read
		// the wider OR value.
		this.state.word118 = this.state.word118 & ~(this.state.word105);
		this.state.word167 = this.state.word118 ^ this.state.word167;
		this.state.word87 = this.state.word2 | this.state.word167;
		this.state.word43 = this.state.word167 ^ this.state.word43;
		this.state.word43 = this.state.word26 & this.state.word43;
		this.state.word167 = this.state.word105 & this.state.word34;
		this.state.word158 = this.state.word167 ^ this.state.word158;
		this.state.word158 = this.state.word158 & ~(this.state.word2);
		this.state.word158 = this.state.word118 ^ this.state.word158;
		this.state.word113 = this.state.word167 ^ this.state.word113;
		this.state.word118 = this.state.word2 | this.state.word113;
		this.state.word70 = this.state.word167 ^ this.state.word70;
		// word72, word158 and word70 each start as word70 AND NOT word2, computed from the same
		// word70 value, and then diverge. word155 must read word70 in between, before word70
		// itself is rewritten.
		this.state.word72 = this.state.word70 & ~(this.state.word2);
		this.state.word155 = this.state.word2 | this.state.word70;
		this.state.word155 = this.state.word26 & ~(this.state.word155);
		this.state.word155 = this.state.word158 ^ this.state.word155;
		this.state.word155 = this.state.word135 & ~(this.state.word155);
		this.state.word158 = this.state.word70 & ~(this.state.word2);
		this.state.word158 = this.state.word167 ^ this.state.word158;
		this.state.word70 = this.state.word70 & ~(this.state.word2);
		this.state.word70 = this.state.word113 ^ this.state.word70;
		this.state.word70 = this.state.word26 & this.state.word70;
		this.state.word70 = this.state.word123 ^ this.state.word70;
		this.state.word70 = this.state.word135 & ~(this.state.word70);
		// (word10 AND word167) XOR word167 is word167 AND NOT word10; with word167 = 1100 and
		// word10 = 1010 the AND is 1000 and the result 0100.
		this.state.word123 = this.state.word10 & this.state.word167;
		this.state.word123 = this.state.word167 ^ this.state.word123;
		this.state.word146 = this.state.word167 ^ this.state.word146;
		this.state.word87 = this.state.word146 ^ this.state.word87;
		this.state.word139 = this.state.word87 ^ this.state.word139;
		this.state.word70 = this.state.word139 ^ this.state.word70;
		// Results leave this group as folds into longer-lived words: word39 absorbs word70 here,
		// word134 absorbs word28 and word45 absorbs word155 below, and word33 takes word43 at the
		// end. Every later step that reads word39 sees this updated value.
		this.state.word39 = this.state.word70 ^ this.state.word39;
		this.state.word167 = this.state.word167 ^ this.state.word10;
		this.state.word72 = this.state.word167 ^ this.state.word72;
		this.state.word72 = this.state.word26 & ~(this.state.word72);
		this.state.word72 = this.state.word28 ^ this.state.word72;
		this.state.word28 = this.state.word167 & ~(this.state.word2);
		this.state.word28 = this.state.word123 ^ this.state.word28;
		this.state.word28 = this.state.word26 & this.state.word28;
		this.state.word28 = this.state.word158 ^ this.state.word28;
		this.state.word28 = this.state.word135 & ~(this.state.word28);
		this.state.word28 = this.state.word72 ^ this.state.word28;
		// word134 changes here after serving as a partner of word3 in the word3 group; later
		// readers, such as the word161 and word117 groups, see the updated value.
		this.state.word134 = this.state.word28 ^ this.state.word134;
		this.state.word66 = this.state.word167 ^ this.state.word66;
		this.state.word71 = this.state.word66 ^ this.state.word71;
		this.state.word155 = this.state.word71 ^ this.state.word155;
		this.state.word45 = this.state.word155 ^ this.state.word45;
		this.state.word155 = this.state.word105 & ~(this.state.word34);
		this.state.word71 = this.state.word10 & this.state.word155;
		this.state.word71 = this.state.word34 ^ this.state.word71;
		this.state.word128 = this.state.word71 ^ this.state.word128;
		this.state.word43 = this.state.word128 ^ this.state.word43;
		this.state.word43 = this.state.word135 & this.state.word43;
		this.state.word155 = this.state.word10 & this.state.word155;
		this.state.word155 = this.state.word109 ^ this.state.word155;
		this.state.word118 = this.state.word155 ^ this.state.word118;
		this.state.word52 = this.state.word118 ^ this.state.word52;
		this.state.word43 = this.state.word52 ^ this.state.word43;
		this.state.word33 = this.state.word43 ^ this.state.word33;
		// word49 is refolded as word145 XOR word49 XOR word96, with word145 still word134 XOR
		// word3 from the word3 group. The result cascades through word169 and word65 into word14.
		this.state.word49 = this.state.word145 ^ this.state.word49;
		this.state.word49 = this.state.word49 ^ this.state.word96;
		this.state.word169 = this.state.word49 ^ this.state.word169;
		this.state.word65 = this.state.word169 ^ this.state.word65;
		this.state.word14 = this.state.word65 ^ this.state.word14;
		// word107 takes its incoming value masked by NOT word14 and XORed with word56. It then
		// waits unchanged until the word38 group combines it with word30 and word132.
		this.state.word107 = this.state.word107 & ~(this.state.word14);
		this.state.word107 = this.state.word56 ^ this.state.word107;
		// word65 is reused for the chain that feeds word42, drawing on word3, word154 and word129
		// together with word17 and word147 saved from the word3 group. word79 must be read as
		// word3 OR word79 before being narrowed to word3 AND NOT word79, and word59 must feed
		// word160 before it is recycled.
		this.state.word65 = this.state.word3 | this.state.word79;
		this.state.word65 = this.state.word130 ^ this.state.word65;
		this.state.word65 = this.state.word154 & ~(this.state.word65);
		this.state.word65 = this.state.word17 ^ this.state.word65;
		this.state.word65 = this.state.word65 & ~(this.state.word129);
		this.state.word79 = this.state.word3 & ~(this.state.word79);
		this.state.word160 = this.state.word160 & ~(this.state.word3);
		this.state.word160 = this.state.word154 & ~(this.state.word160);
		this.state.word160 = this.state.word59 ^ this.state.word160;
		this.state.word59 = this.state.word3 & ~(this.state.word156);
		this.state.word59 = this.state.word142 ^ this.state.word59;
		this.state.word59 = this.state.word154 & ~(this.state.word59);
		this.state.word165 = this.state.word165 & ~(this.state.word3);
		this.state.word147 = this.state.word165 ^ this.state.word147;
		this.state.word147 = this.state.word129 | this.state.word147;
		this.state.word110 = this.state.word3 | this.state.word110;
		this.state.word110 = this.state.word91 ^ this.state.word110;
		this.state.word138 = this.state.word110 ^ this.state.word138;
		this.state.word65 = this.state.word138 ^ this.state.word65;
		// word42 now masks the word26/word4/word50 family saved above (word126, word153, word48,
		// word116, word161, word69 and others). These steps fold those words into word7, word21
		// and word47.
		this.state.word42 = this.state.word65 ^ this.state.word42;
		this.state.word126 = this.state.word126 & ~(this.state.word42);
		this.state.word126 = this.state.word137 ^ this.state.word126;
		this.state.word126 = this.state.word124 | this.state.word126;
		this.state.word153 = this.state.word153 & ~(this.state.word42);
		this.state.word153 = this.state.word141 ^ this.state.word153;
		this.state.word48 = this.state.word42 | this.state.word48;
		this.state.word48 = this.state.word73 ^ this.state.word48;
		this.state.word126 = this.state.word48 ^ this.state.word126;
		this.state.word7 = this.state.word126 ^ this.state.word7;
		// word7 and word39 give every two-input combination at once: word48 and word73 both equal
		// word7 AND NOT word39, word141 is their AND, word137 and word65 both equal word39 AND NOT
		// word7, and word138 is their XOR. With word7 = 1100 and word39 = 1010, these are 0100,
		// 1000, 0010 and 0110.
		this.state.word126 = this.state.word7 | this.state.word39;
		this.state.word48 = this.state.word126 & ~(this.state.word39);
		this.state.word73 = this.state.word7 & ~(this.state.word39);
		this.state.word141 = this.state.word7 & this.state.word39;
		this.state.word137 = this.state.word39 & ~(this.state.word141);
		this.state.word65 = this.state.word39 & ~(this.state.word7);
		this.state.word138 = this.state.word7 ^ this.state.word39;
		// (word42 OR word76) XOR word76 reduces to word42 AND NOT word76, which is then ORed with
		// word124 and XORed with word153.
		this.state.word110 = this.state.word42 | this.state.word76;
		this.state.word110 = this.state.word76 ^ this.state.word110;
		this.state.word110 = this.state.word124 | this.state.word110;
		this.state.word110 = this.state.word153 ^ this.state.word110;
		this.state.word21 = this.state.word110 ^ this.state.word21;
		this.state.word116 = this.state.word116 & ~(this.state.word42);
		this.state.word116 = this.state.word58 ^ this.state.word116;
		this.state.word116 = this.state.word124 | this.state.word116;
		this.state.word77 = this.state.word42 | this.state.word77;
		this.state.word77 = this.state.word112 ^ this.state.word77;
		this.state.word161 = this.state.word42 | this.state.word161;
		this.state.word161 = this.state.word163 ^ this.state.word161;
		this.state.word161 = this.state.word161 & ~(this.state.word124);
		this.state.word161 = this.state.word77 ^ this.state.word161;
		// word161 is finished here, with word57 XORed in, and is immediately combined with word11
		// and word134 into word77 and word163. Both of those wait unchanged for the word117 group.
		this.state.word161 = this.state.word161 ^ this.state.word57;
		this.state.word77 = this.state.word161 & this.state.word11;
		this.state.word163 = this.state.word11 ^ this.state.word161;
		this.state.word163 = this.state.word134 & ~(this.state.word163);
		this.state.word69 = this.state.word69 & ~(this.state.word42);
		this.state.word69 = this.state.word104 ^ this.state.word69;
		this.state.word116 = this.state.word69 ^ this.state.word116;
		this.state.word47 = this.state.word116 ^ this.state.word47;
		// word116 and word69 both start as word47 AND NOT word39. XORing word39 into word69 turns
		// it into word47 OR word39, and word104 takes word47 AND word39.
		this.state.word116 = this.state.word47 & ~(this.state.word39);
		this.state.word69 = this.state.word47 & ~(this.state.word39);
		this.state.word69 = this.state.word39 ^ this.state.word69;
		this.state.word104 = this.state.word47 & this.state.word39;
		// word38 is built from word159, word156, word35 and word147. It then drives the longest
		// group, paired with word30, word46, word54, word132, word14, word56 and word22.
		this.state.word159 = this.state.word3 | this.state.word159;
		this.state.word159 = this.state.word156 ^ this.state.word159;
		this.state.word35 = this.state.word159 ^ this.state.word35;
		this.state.word147 = this.state.word35 ^ this.state.word147;
		this.state.word38 = this.state.word147 ^ this.state.word38;
		// word147 is rebuilt only after its fold into word38. It becomes word54 OR (word30 AND NOT
		// word38) and waits for word162 below.
		this.state.word147 = this.state.word30 & ~(this.state.word38);
		this.state.word147 = this.state.word54 | this.state.word147;
		this.state.word35 = this.state.word30 & this.state.word38;
		this.state.word131 = this.state.word38 ^ this.state.word131;
		this.state.word131 = this.state.word54 & this.state.word131;
		// word159 is the three-way XOR of word38, word132 and word14 and is held until word107
		// absorbs it. Meanwhile, word156 gives word112 the value word132 AND NOT (word56 XOR
		// word38) before itself becoming word56 XOR word38 XOR word132.
		this.state.word159 = this.state.word38 ^ this.state.word132;
		this.state.word159 = this.state.word159 ^ this.state.word14;
		this.state.word156 = this.state.word56 ^ this.state.word38;
		this.state.word112 = this.state.word132 & ~(this.state.word156);
		this.state.word156 = this.state.word156 ^ this.state.word132;
		this.state.word58 = this.state.word132 & ~(this.state.word38);
		this.state.word58 = this.state.word38 ^ this.state.word58;
		this.state.word110 = this.state.word14 & this.state.word38;
		// word153 = word46 OR word38 feeds two identical masks: word76 and word165 both become
		// word30 AND NOT (word46 OR word38), and they diverge later in the group.
		this.state.word153 = this.state.word46 | this.state.word38;
		this.state.word76 = this.state.word30 & ~(this.state.word153);
		this.state.word165 = this.state.word30 & ~(this.state.word153);
		this.state.word142 = this.state.word132 & ~(this.state.word38);
		this.state.word17 = this.state.word56 & ~(this.state.word38);
		this.state.word130 = this.state.word132 & this.state.word17;
		this.state.word130 = this.state.word14 | this.state.word130;
		this.state.word169 = this.state.word132 & ~(this.state.word17);
		// (word132 AND word17) XOR word17 is word17 AND NOT word132, with word17 here holding
		// word56 AND NOT word38. The result is gated by word14 and forced on by word30.
		this.state.word49 = this.state.word132 & this.state.word17;
		this.state.word49 = this.state.word17 ^ this.state.word49;
		this.state.word49 = this.state.word14 & this.state.word49;
		this.state.word49 = this.state.word30 | this.state.word49;
		this.state.word17 = this.state.word38 | this.state.word17;
		this.state.word145 = this.state.word17 ^ this.state.word132;
		this.state.word145 = this.state.word14 & this.state.word145;
		this.state.word112 = this.state.word17 ^ this.state.word112;
		// word17 is reassigned to (word30 AND word38) XOR (word46 OR word38) once its word56-based
		// products have been taken.
		this.state.word17 = this.state.word30 & this.state.word38;
		this.state.word17 = this.state.word153 ^ this.state.word17;
		this.state.word43 = this.state.word46 & this.state.word38;
		this.state.word43 = this.state.word30 & this.state.word43;
		this.state.word43 = this.state.word38 ^ this.state.word43;
		// word52 = word46 XOR word38 supports word118 and word109. word118 must supply word155
		// (word54 AND NOT word118) before being widened to word54 OR word118.
		this.state.word52 = this.state.word46 ^ this.state.word38;
		this.state.word118 = this.state.word30 & this.state.word52;
		this.state.word118 = this.state.word38 ^ this.state.word118;
		this.state.word155 = this.state.word54 & ~(this.state.word118);
		this.state.word118 = this.state.word54 | this.state.word118;
		this.state.word109 = this.state.word30 & ~(this.state.word52);
		// word128 and word109 both receive word109 AND NOT word54, where word109 was word30 AND
		// NOT (word46 XOR word38). word128 keeps the copy, while word109 is then XORed with
		// word43.
		this.state.word128 = this.state.word109 & ~(this.state.word54);
		this.state.word109 = this.state.word109 & ~(this.state.word54);
		this.state.word109 = this.state.word43 ^ this.state.word109;
		// word43 is reused for word46 AND NOT word38 and feeds word71, word101, word67 and
		// word165. word17 and word43 then both take word30 AND NOT word43 before word43 is turned
		// into its own OR-XOR chain.
		this.state.word43 = this.state.word46 & ~(this.state.word38);
		this.state.word71 = this.state.word38 | this.state.word43;
		this.state.word66 = this.state.word30 & this.state.word71;
		this.state.word101 = this.state.word71 ^ this.state.word101;
		this.state.word71 = this.state.word30 & ~(this.state.word43);
		this.state.word71 = this.state.word52 ^ this.state.word71;
		// word67 (word30 AND word46 from the opening steps) absorbs word43. word52 must read
		// word67 before word54 is XORed into it.
		this.state.word67 = this.state.word43 ^ this.state.word67;
		this.state.word52 = this.state.word67 & ~(this.state.word54);
		this.state.word52 = this.state.word71 ^ this.state.word52;
		this.state.word67 = this.state.word67 ^ this.state.word54;
		this.state.word165 = this.state.word43 ^ this.state.word165;
		this.state.word71 = this.state.word165 & ~(this.state.word54);
		this.state.word71 = this.state.word17 ^ this.state.word71;
		this.state.word165 = this.state.word165 & ~(this.state.word54);
		this.state.word17 = this.state.word30 & ~(this.state.word43);
		this.state.word43 = this.state.word30 & ~(this.state.word43);
		this.state.word43 = this.state.word153 ^ this.state.word43;
		this.state.word43 = this.state.word54 | this.state.word43;
		this.state.word43 = this.state.word101 ^ this.state.word43;
		// word153 = word38 AND NOT word46 lets word167 = word38 AND NOT word153 reduce to word38
		// AND word46; with word38 = 1100 and word46 = 1010 these are 0100 and 1000. word167 is
		// then XORed into word162, word118 and word35, and word162 carries it into word152 and
		// word147.
		this.state.word153 = this.state.word38 & ~(this.state.word46);
		this.state.word167 = this.state.word38 & ~(this.state.word153);
		this.state.word162 = this.state.word167 ^ this.state.word162;
		this.state.word152 = this.state.word162 ^ this.state.word152;
		this.state.word147 = this.state.word162 ^ this.state.word147;
		this.state.word118 = this.state.word167 ^ this.state.word118;
		this.state.word35 = this.state.word167 ^ this.state.word35;
		this.state.word155 = this.state.word35 ^ this.state.word155;
		this.state.word35 = this.state.word54 | this.state.word35;
		this.state.word66 = this.state.word153 ^ this.state.word66;
		this.state.word128 = this.state.word66 ^ this.state.word128;
		this.state.word66 = this.state.word30 & this.state.word153;
		this.state.word66 = this.state.word66 & ~(this.state.word54);
		this.state.word66 = this.state.word76 ^ this.state.word66;
		this.state.word17 = this.state.word153 ^ this.state.word17;
		this.state.word165 = this.state.word17 ^ this.state.word165;
		this.state.word131 = this.state.word17 ^ this.state.word131;
		// (word30 AND NOT word38) XOR word38 is word30 OR word38, so word17 ends as word101 XOR
		// (word54 AND NOT (word30 OR word38)).
		this.state.word17 = this.state.word30 & ~(this.state.word38);
		this.state.word17 = this.state.word38 ^ this.state.word17;
		this.state.word17 = this.state.word54 & ~(this.state.word17);
		this.state.word17 = this.state.word101 ^ this.state.word17;
		// word101 is recycled first as word56 AND word38 and then as word38 OR word56; each
		// version is read before the next replaces it.
		this.state.word101 = this.state.word56 & this.state.word38;
		this.state.word153 = this.state.word132 & this.state.word101;
		this.state.word99 = this.state.word101 ^ this.state.word99;
		this.state.word99 = this.state.word99 & ~(this.state.word14);
		this.state.word99 = this.state.word112 ^ this.state.word99;
		this.state.word99 = this.state.word99 & ~(this.state.word30);
		this.state.word169 = this.state.word101 ^ this.state.word169;
		this.state.word169 = this.state.word169 & ~(this.state.word30);
		this.state.word101 = this.state.word38 | this.state.word56;
		this.state.word142 = this.state.word101 ^ this.state.word142;
		this.state.word142 = this.state.word142 | this.state.word14;
		this.state.word142 = this.state.word58 ^ this.state.word142;
		this.state.word112 = this.state.word101 | this.state.word30;
		this.state.word112 = this.state.word153 ^ this.state.word112;
		this.state.word112 = this.state.word112 & ~(this.state.word22);
		// word153 = word38 AND NOT word56 is reused four ways: word132 AND NOT it (twice, into
		// word76 and word145), word132 AND it (into word112), and finally (word132 AND it) XOR
		// word56, which seeds word107 and word110.
		this.state.word153 = this.state.word38 & ~(this.state.word56);
		this.state.word76 = this.state.word132 & ~(this.state.word153);
		this.state.word76 = this.state.word101 ^ this.state.word76;
		this.state.word169 = this.state.word76 ^ this.state.word169;
		this.state.word169 = this.state.word169 | this.state.word22;
		this.state.word145 = this.state.word76 ^ this.state.word145;
		this.state.word49 = this.state.word145 ^ this.state.word49;
		this.state.word145 = this.state.word132 & ~(this.state.word153);
		this.state.word76 = this.state.word14 & ~(this.state.word145);
		this.state.word76 = this.state.word58 ^ this.state.word76;
		this.state.word76 = this.state.word76 & ~(this.state.word30);
		this.state.word145 = this.state.word145 & ~(this.state.word14);
		this.state.word145 = this.state.word156 ^ this.state.word145;
		this.state.word76 = this.state.word145 ^ this.state.word76;
		this.state.word112 = this.state.word76 ^ this.state.word112;
		// word29 receives the word112 result. word112 is then rebuilt from word107, word159 and
		// word22 and XORed with word96, and that final value masks many products in the word117
		// group.
		this.state.word29 = this.state.word112 ^ this.state.word29;
		this.state.word112 = this.state.word132 & this.state.word153;
		this.state.word112 = this.state.word30 | this.state.word112;
		this.state.word112 = this.state.word107 ^ this.state.word112;
		this.state.word112 = this.state.word22 | this.state.word112;
		this.state.word153 = this.state.word132 & this.state.word153;
		this.state.word153 = this.state.word56 ^ this.state.word153;
		this.state.word107 = this.state.word14 & ~(this.state.word153);
		this.state.word107 = this.state.word56 ^ this.state.word107;
		this.state.word107 = this.state.word30 | this.state.word107;
		this.state.word107 = this.state.word159 ^ this.state.word107;
		this.state.word112 = this.state.word107 ^ this.state.word112;
		this.state.word112 = this.state.word112 ^ this.state.word96;
		this.state.word110 = this.state.word153 ^ this.state.word110;
		this.state.word110 = this.state.word110 & ~(this.state.word30);
		this.state.word110 = this.state.word142 ^ this.state.word110;
		this.state.word110 = this.state.word22 | this.state.word110;
		this.state.word110 = this.state.word49 ^ this.state.word110;
		// word55 absorbs the word110 result; word110 is then reused as word63 OR (word47 AND NOT
		// word55).
		this.state.word55 = this.state.word110 ^ this.state.word55;
		this.state.word110 = this.state.word47 & ~(this.state.word55);
		this.state.word110 = this.state.word63 | this.state.word110;
		// word49 is rebuilt as (word132 AND NOT word38) XOR word56 and cascades through word130,
		// word99 and word169 into word51, after which word169 becomes word33 OR word51.
		this.state.word49 = this.state.word132 & ~(this.state.word38);
		this.state.word49 = this.state.word56 ^ this.state.word49;
		this.state.word130 = this.state.word49 ^ this.state.word130;
		this.state.word99 = this.state.word130 ^ this.state.word99;
		this.state.word169 = this.state.word99 ^ this.state.word169;
		this.state.word51 = this.state.word169 ^ this.state.word51;
		this.state.word169 = this.state.word33 | this.state.word51;
		// word91 (its incoming value masked under word3) and word59 (from the word3 group) combine
		// into word24. word24 then masks the word149/word135 products saved from the word32 group.
		this.state.word91 = this.state.word3 & ~(this.state.word91);
		this.state.word59 = this.state.word91 ^ this.state.word59;
		this.state.word59 = this.state.word129 | this.state.word59;
		this.state.word59 = this.state.word160 ^ this.state.word59;
		this.state.word24 = this.state.word59 ^ this.state.word24;
		// Each product here has the form word24 AND x or word24 AND NOT x, usually followed by an
		// OR or AND NOT with word2, so the saved word32-group terms reach word89, word15, word19
		// and word37 only through these two masks.
		this.state.word103 = this.state.word24 & ~(this.state.word103);
		this.state.word103 = this.state.word1 ^ this.state.word103;
		this.state.word125 = this.state.word24 & this.state.word125;
		this.state.word125 = this.state.word64 ^ this.state.word125;
		this.state.word80 = this.state.word24 & ~(this.state.word80);
		this.state.word80 = this.state.word27 ^ this.state.word80;
		this.state.word80 = this.state.word2 | this.state.word80;
		this.state.word80 = this.state.word125 ^ this.state.word80;
		this.state.word89 = this.state.word80 ^ this.state.word89;
		this.state.word13 = this.state.word24 & this.state.word13;
		this.state.word13 = this.state.word143 ^ this.state.word13;
		this.state.word13 = this.state.word13 & ~(this.state.word2);
		this.state.word106 = this.state.word24 & this.state.word106;
		this.state.word106 = this.state.word111 ^ this.state.word106;
		this.state.word106 = this.state.word2 | this.state.word106;
		this.state.word111 = this.state.word24 & ~(this.state.word78);
		this.state.word111 = this.state.word78 ^ this.state.word111;
		this.state.word111 = this.state.word111 & ~(this.state.word2);
		this.state.word111 = this.state.word103 ^ this.state.word111;
		// word15 is folded with the word111 result, then word111 and word103 are recycled. word103
		// becomes word138 XOR word15, the three-way XOR of word7, word39 and word15.
		this.state.word15 = this.state.word111 ^ this.state.word15;
		this.state.word111 = this.state.word15 & ~(this.state.word39);
		this.state.word103 = this.state.word138 ^ this.state.word15;
		this.state.word92 = this.state.word24 & this.state.word92;
		this.state.word93 = this.state.word24 & ~(this.state.word93);
		this.state.word93 = this.state.word90 ^ this.state.word93;
		this.state.word106 = this.state.word93 ^ this.state.word106;
		this.state.word19 = this.state.word106 ^ this.state.word19;
		this.state.word151 = this.state.word24 & ~(this.state.word151);
		this.state.word151 = this.state.word150 ^ this.state.word151;
		this.state.word13 = this.state.word151 ^ this.state.word13;
		// word37 receives the result and, with word29, word21 and word53, fills a set of two-input
		// combinations. word151, word90 and word125 all equal word21 OR word37; word143 reduces to
		// word29 AND word37 like word106, and word1 reduces to word29 OR word37 like word27. With
		// word37 = 1100 and word29 = 1010, these give 1000 and 1110.
		this.state.word37 = this.state.word13 ^ this.state.word37;
		this.state.word13 = this.state.word29 ^ this.state.word37;
		this.state.word151 = this.state.word21 | this.state.word37;
		this.state.word150 = this.state.word37 & ~(this.state.word21);
		this.state.word106 = this.state.word29 & this.state.word37;
		this.state.word93 = this.state.word53 & this.state.word106;
		this.state.word90 = this.state.word21 | this.state.word37;
		this.state.word78 = this.state.word37 & ~(this.state.word29);
		this.state.word143 = this.state.word37 & ~(this.state.word78);
		this.state.word80 = this.state.word53 & this.state.word37;
		this.state.word125 = this.state.word21 | this.state.word37;
		this.state.word27 = this.state.word29 | this.state.word37;
		this.state.word64 = this.state.word29 & ~(this.state.word37);
		this.state.word1 = this.state.word37 | this.state.word64;
		// word85 is rebuilt from its incoming value, masked under word3 and word154, and folded
		// through word82 into word44, which then reshapes word117.
		this.state.word85 = this.state.word3 & ~(this.state.word85);
		this.state.word85 = this.state.word85 & this.state.word154;
		this.state.word85 = this.state.word79 ^ this.state.word85;
		this.state.word85 = this.state.word129 | this.state.word85;
		this.state.word85 = this.state.word82 ^ this.state.word85;
		this.state.word44 = this.state.word85 ^ this.state.word44;
		this.state.word117 = this.state.word44 & ~(this.state.word117);
		this.state.word117 = this.state.word94 ^ this.state.word117;
		// word117 (with word3 XORed in), word11, word161 and word134 drive the next group, whose
		// products are masked by word112. word94 = word117 OR word11 is read by word85, word82,
		// word79, word59, word160 and word130 before being replaced by word11 AND NOT word117.
		this.state.word117 = this.state.word117 ^ this.state.word3;
		this.state.word94 = this.state.word117 | this.state.word11;
		this.state.word85 = this.state.word161 & ~(this.state.word94);
		this.state.word82 = this.state.word94 & ~(this.state.word134);
		this.state.word79 = this.state.word94 ^ this.state.word161;
		this.state.word79 = this.state.word79 & this.state.word134;
		this.state.word59 = this.state.word161 & this.state.word94;
		this.state.word59 = this.state.word134 & ~(this.state.word59);
		this.state.word59 = this.state.word161 ^ this.state.word59;
		this.state.word160 = this.state.word94 & ~(this.state.word11);
		this.state.word91 = this.state.word161 & ~(this.state.word160);
		this.state.word91 = this.state.word117 ^ this.state.word91;
		this.state.word91 = this.state.word91 & this.state.word134;
		this.state.word99 = this.state.word161 & ~(this.state.word160);
		this.state.word85 = this.state.word160 ^ this.state.word85;
		this.state.word85 = this.state.word134 & ~(this.state.word85);
		this.state.word160 = this.state.word161 & ~(this.state.word94);
		this.state.word130 = this.state.word161 & this.state.word117;
		this.state.word130 = this.state.word94 ^ this.state.word130;
		this.state.word94 = this.state.word11 & ~(this.state.word117);
		this.state.word49 = this.state.word161 & ~(this.state.word117);
		this.state.word49 = this.state.word11 ^ this.state.word49;
		this.state.word49 = this.state.word134 & ~(this.state.word49);
		this.state.word142 = this.state.word117 & this.state.word134;
		// word153 = word117 AND word11 makes word159 = word11 AND NOT word153 equal to word11 AND
		// NOT word117; with word117 = 1100 and word11 = 1010, these are 1000 and 0010.
		this.state.word153 = this.state.word117 & this.state.word11;
		this.state.word107 = this.state.word161 & this.state.word153;
		this.state.word107 = this.state.word134 & ~(this.state.word107);
		this.state.word159 = this.state.word11 & ~(this.state.word153);
		this.state.word76 = this.state.word134 & ~(this.state.word159);
		this.state.word76 = this.state.word130 ^ this.state.word76;
		this.state.word76 = this.state.word112 & ~(this.state.word76);
		this.state.word160 = this.state.word159 ^ this.state.word160;
		this.state.word160 = this.state.word134 | this.state.word160;
		this.state.word160 = this.state.word161 ^ this.state.word160;
		this.state.word76 = this.state.word160 ^ this.state.word76;
		this.state.word160 = this.state.word153 ^ this.state.word161;
		this.state.word159 = this.state.word160 & this.state.word134;
		this.state.word159 = this.state.word11 ^ this.state.word159;
		this.state.word159 = this.state.word112 & this.state.word159;
		this.state.word82 = this.state.word160 ^ this.state.word82;
		this.state.word99 = this.state.word153 ^ this.state.word99;
		this.state.word163 = this.state.word99 ^ this.state.word163;
		this.state.word99 = this.state.word161 & ~(this.state.word117);
		this.state.word79 = this.state.word99 ^ this.state.word79;
		this.state.word79 = this.state.word112 & ~(this.state.word79);
		this.state.word79 = this.state.word59 ^ this.state.word79;
		this.state.word59 = this.state.word161 & this.state.word117;
		this.state.word59 = this.state.word59 & this.state.word134;
		this.state.word159 = this.state.word59 ^ this.state.word159;
		this.state.word59 = this.state.word112 & ~(this.state.word59);
		this.state.word99 = this.state.word117 & ~(this.state.word11);
		this.state.word49 = this.state.word99 ^ this.state.word49;
		this.state.word49 = this.state.word112 & this.state.word49;
		this.state.word49 = this.state.word163 ^ this.state.word49;
		this.state.word99 = this.state.word161 & this.state.word99;
		this.state.word99 = this.state.word153 ^ this.state.word99;
		this.state.word163 = this.state.word134 | this.state.word99;
		this.state.word163 = this.state.word112 & ~(this.state.word163);
		this.state.word163 = this.state.word82 ^ this.state.word163;
		this.state.word142 = this.state.word99 ^ this.state.word142;
		this.state.word142 = this.state.word112 & ~(this.state.word142);
		// word99 = word117 XOR word11 is folded into word77, the value saved from the word161
		// step, and the chain continues through word107 into word59. word99 is then narrowed to
		// word161 AND NOT word99 for word85.
		this.state.word99 = this.state.word117 ^ this.state.word11;
		this.state.word77 = this.state.word99 ^ this.state.word77;
		this.state.word107 = this.state.word77 ^ this.state.word107;
		this.state.word59 = this.state.word107 ^ this.state.word59;
		this.state.word107 = this.state.word161 & this.state.word99;
		this.state.word107 = this.state.word153 ^ this.state.word107;
		this.state.word91 = this.state.word107 ^ this.state.word91;
		this.state.word91 = this.state.word91 ^ this.state.word112;
		this.state.word99 = this.state.word161 & ~(this.state.word99);
		this.state.word99 = this.state.word94 ^ this.state.word99;
		this.state.word85 = this.state.word99 ^ this.state.word85;
		this.state.word142 = this.state.word85 ^ this.state.word142;
		// word100 and word114 still hold the values built in the word122 and word36 groups.
		// word100 is masked by word44 and XORed with word114 before landing in word5.
		this.state.word100 = this.state.word100 & this.state.word44;
		this.state.word100 = this.state.word114 ^ this.state.word100;
		this.state.word5 = this.state.word100 ^ this.state.word5;
		// word5, word51 and word33 now produce a table of two- and three-input forms. For example,
		// word94 = (word33 OR word85) XOR word85 reduces to word33 AND NOT word85, where word85 =
		// word5 XOR word51.
		this.state.word100 = this.state.word5 & ~(this.state.word33);
		this.state.word114 = this.state.word33 | this.state.word5;
		this.state.word85 = this.state.word5 ^ this.state.word51;
		this.state.word99 = this.state.word33 | this.state.word85;
		this.state.word94 = this.state.word33 | this.state.word85;
		this.state.word94 = this.state.word85 ^ this.state.word94;
		this.state.word107 = this.state.word85 ^ this.state.word33;
		this.state.word100 = this.state.word85 ^ this.state.word100;
		this.state.word85 = this.state.word51 & ~(this.state.word5);
		this.state.word153 = this.state.word85 & ~(this.state.word33);
		this.state.word153 = this.state.word85 ^ this.state.word153;
		this.state.word77 = this.state.word5 & ~(this.state.word51);
		this.state.word82 = this.state.word77 & ~(this.state.word33);
		this.state.word160 = this.state.word5 & this.state.word51;
		// word130 = word51 AND NOT (word5 AND word51) equals word51 AND NOT word5. word145,
		// word156 and word58 each start from word33 OR word130 and branch by XOR, with word156
		// reducing to word33 AND NOT word130.
		this.state.word130 = this.state.word51 & ~(this.state.word160);
		this.state.word145 = this.state.word33 | this.state.word130;
		this.state.word145 = this.state.word160 ^ this.state.word145;
		this.state.word156 = this.state.word33 | this.state.word130;
		this.state.word156 = this.state.word130 ^ this.state.word156;
		this.state.word58 = this.state.word33 | this.state.word130;
		this.state.word58 = this.state.word5 ^ this.state.word58;
		this.state.word101 = this.state.word160 ^ this.state.word33;
		this.state.word167 = this.state.word160 & ~(this.state.word33);
		// word162 = word51 OR word5 gives word158 = word162 AND NOT word51, which equals word5 AND
		// NOT word51, the same as word77 above; with word5 = 1100 and word51 = 1010, both are
		// 0100. word130 is then reused for word33 AND NOT word162.
		this.state.word162 = this.state.word51 | this.state.word5;
		this.state.word28 = this.state.word162 & ~(this.state.word33);
		this.state.word28 = this.state.word130 ^ this.state.word28;
		this.state.word130 = this.state.word33 | this.state.word162;
		this.state.word130 = this.state.word162 ^ this.state.word130;
		this.state.word72 = this.state.word162 & ~(this.state.word33);
		this.state.word72 = this.state.word160 ^ this.state.word72;
		this.state.word169 = this.state.word162 ^ this.state.word169;
		this.state.word158 = this.state.word162 & ~(this.state.word51);
		this.state.word123 = this.state.word33 | this.state.word158;
		this.state.word123 = this.state.word51 ^ this.state.word123;
		this.state.word158 = this.state.word33 | this.state.word158;
		this.state.word158 = this.state.word77 ^ this.state.word158;
		this.state.word99 = this.state.word162 ^ this.state.word99;
		this.state.word77 = this.state.word5 & ~(this.state.word33);
		this.state.word77 = this.state.word162 ^ this.state.word77;
		this.state.word162 = this.state.word5 & ~(this.state.word33);
		this.state.word162 = this.state.word85 ^ this.state.word162;
		// word157 (saved from the word36 group) is masked by word44, XORed with word148 and folded
		// into word23. word81 likewise passes through word44 into word115.
		this.state.word157 = this.state.word44 & this.state.word157;
		this.state.word157 = this.state.word148 ^ this.state.word157;
		this.state.word23 = this.state.word157 ^ this.state.word23;
		this.state.word81 = this.state.word44 & ~(this.state.word81);
		this.state.word81 = this.state.word88 ^ this.state.word81;
		this.state.word115 = this.state.word81 ^ this.state.word115;
		// For word115 against word134, word88 = word115 AND NOT (word115 AND NOT word134) equals
		// word115 AND word134, the same as word157. word85 = (word134 AND NOT word115) OR word115
		// equals word134 OR word115, the same as word70. With word115 = 1100 and word134 = 1010,
		// these are 1000 and 1110.
		this.state.word81 = this.state.word115 & ~(this.state.word134);
		this.state.word88 = this.state.word115 & ~(this.state.word81);
		this.state.word157 = this.state.word115 & this.state.word134;
		this.state.word148 = this.state.word134 & ~(this.state.word115);
		this.state.word85 = this.state.word148 | this.state.word115;
		this.state.word70 = this.state.word134 | this.state.word115;
		this.state.word139 = this.state.word89 & this.state.word115;
		// word96 is rebuilt from its incoming value masked under word3 and combined with word133,
		// word41, word98, word57 and word68 before being folded into word0.
		this.state.word96 = this.state.word3 & ~(this.state.word96);
		this.state.word96 = this.state.word133 ^ this.state.word96;
		this.state.word96 = this.state.word41 & ~(this.state.word96);
		this.state.word96 = this.state.word98 ^ this.state.word96;
		this.state.word96 = this.state.word57 & this.state.word96;
		this.state.word96 = this.state.word68 ^ this.state.word96;
		// word0 selects for the final group with word32, word16, word8, word24 and word62. word71,
		// word66, word43 and word118 from the word38 group get OR-with-word0 or AND-NOT-word0
		// masks and are XORed with other saved words, and word121 absorbs one such result.
		this.state.word0 = this.state.word96 ^ this.state.word0;
		this.state.word71 = this.state.word0 | this.state.word71;
		this.state.word71 = this.state.word67 ^ this.state.word71;
		this.state.word66 = this.state.word0 | this.state.word66;
		this.state.word66 = this.state.word147 ^ this.state.word66;
		this.state.word128 = this.state.word128 & ~(this.state.word0);
		this.state.word128 = this.state.word152 ^ this.state.word128;
		this.state.word128 = this.state.word128 & this.state.word62;
		this.state.word43 = this.state.word0 | this.state.word43;
		this.state.word43 = this.state.word165 ^ this.state.word43;
		this.state.word128 = this.state.word43 ^ this.state.word128;
		this.state.word121 = this.state.word128 ^ this.state.word121;
		// word128 = word0 AND NOT word32 makes word43 = word32 OR word128 equal to word32 OR
		// word0. word43 is then gated by word16, XORed with word0 and kept unchanged until the
		// last step.
		this.state.word128 = this.state.word0 & ~(this.state.word32);
		this.state.word43 = this.state.word32 | this.state.word128;
		this.state.word43 = this.state.word16 & this.state.word43;
		this.state.word43 = this.state.word0 ^ this.state.word43;
		this.state.word102 = this.state.word43 ^ this.state.word102;
		this.state.word102 = this.state.word24 & this.state.word102;
		this.state.word165 = this.state.word16 & this.state.word128;
		this.state.word152 = this.state.word8 & ~(this.state.word128);
		this.state.word147 = this.state.word16 & this.state.word128;
		this.state.word147 = this.state.word128 ^ this.state.word147;
		this.state.word118 = this.state.word118 & ~(this.state.word0);
		this.state.word118 = this.state.word164 ^ this.state.word118;
		this.state.word118 = this.state.word62 & ~(this.state.word118);
		// word164 is reused as word0 OR word32 once word118 has read its word54 AND NOT word46
		// value.
		this.state.word164 = this.state.word0 | this.state.word32;
		this.state.word128 = this.state.word16 & ~(this.state.word164);
		this.state.word166 = this.state.word128 ^ this.state.word166;
		this.state.word92 = this.state.word166 ^ this.state.word92;
		this.state.word92 = this.state.word62 & ~(this.state.word92);
		this.state.word144 = this.state.word164 ^ this.state.word144;
		this.state.word144 = this.state.word8 & ~(this.state.word144);
		this.state.word164 = this.state.word164 ^ this.state.word16;
		this.state.word164 = this.state.word8 & ~(this.state.word164);
		// word166 = word32 AND NOT word0 lets word67 = word32 AND NOT word166 reduce to word32 AND
		// word0; with word32 = 1100 and word0 = 1010, these are 0100 and 1000.
		this.state.word166 = this.state.word32 & ~(this.state.word0);
		this.state.word67 = this.state.word32 & ~(this.state.word166);
		this.state.word86 = this.state.word67 ^ this.state.word86;
		this.state.word96 = this.state.word16 & this.state.word166;
		// word166 is XORed with word16 and feeds word68 and word152, and only then is it narrowed
		// by NOT word8, XORed with word128 and masked by word24, so word68 and word152 must read
		// it first.
		this.state.word166 = this.state.word166 ^ this.state.word16;
		this.state.word68 = this.state.word166 & ~(this.state.word8);
		this.state.word68 = this.state.word24 & ~(this.state.word68);
		this.state.word152 = this.state.word166 ^ this.state.word152;
		this.state.word166 = this.state.word166 & ~(this.state.word8);
		this.state.word166 = this.state.word128 ^ this.state.word166;
		this.state.word166 = this.state.word24 & this.state.word166;
		// (word16 AND word0) XOR word0 is word0 AND NOT word16.
		this.state.word57 = this.state.word16 & this.state.word0;
		this.state.word57 = this.state.word0 ^ this.state.word57;
		// The last value, word133, is (word0 XOR word32 XOR word16) masked by word8 and XORed with
		// word43, which holds word0 XOR (word16 AND (word32 OR word0)).
		this.state.word98 = this.state.word0 ^ this.state.word32;
		this.state.word133 = this.state.word98 ^ this.state.word16;
		this.state.word133 = this.state.word133 & this.state.word8;
		this.state.word133 = this.state.word43 ^ this.state.word133;
	}
}
