/*
 * Rewrites a fixed set of integer fields of a shared CipherState through one long straight-line
 * run of AND, OR, XOR and complement operations. There are no shifts, no arithmetic and no
 * branches, so every bit position of every field is computed only from the same bit position of
 * the fields it reads. The constructor only binds the state object, and process reads nothing but
 * that object. Many fields serve both as persistent values that have new terms XORed into them and
 * as scratch slots that are overwritten and reread later in the same call, so the order of the
 * statements is part of the result. Results feed back into fields that are read at the start, so
 * each call begins from whatever the previous call left in the state.
 */
package unnamed;

/**
 * One step of a bit-sliced boolean circuit that reads and updates the slices
 * held in a {@link CipherState}. The two array arguments are not read.
 */
final class BitsliceCipher implements BlockTransform
{
    /**
     * The state whose slices the circuit reads and updates
     */
    private CipherState state;
    /**
     * Create an instance
     *
     * @param state state to operate on
     */
    private BitsliceCipher(CipherState state)
    {
        // The reference is stored as given, so process mutates the caller's own CipherState
        // object, and any other holder of that object sees the changes. A null is accepted here
        // and fails only later, with a NullPointerException on the first field access in process.
        this.state = state;
    }

    /**
     * Create an instance; the byte parameter is unused.
     *
     * @param state state to operate on
     */
    BitsliceCipher(CipherState state, byte ignore)
    {
        // Delegates to the private constructor. The byte argument is dropped and has no influence
        // on any later computation.
        this(state);
    }

	/**
	 * With no branches or loops, every call runs the same statements in the same order, whatever
	 * the data. A second call on the same state is not a repeat: it starts from the values the
	 * first call wrote. Nothing is synchronized, so callers that share one CipherState between
	 * threads must order the calls themselves.
	 */
	@Override
	public final void process(byte[] input, byte[] output) {
        // Builds slice1 per bit as (((slice26 AND slice66) XOR slice139) OR slice42) AND NOT
        // slice124. Example with slice26=1, slice66=1, slice139=0, slice42=0, slice124=0: 1 AND 1
        // = 1, XOR 0 = 1, OR 0 = 1, AND NOT 0 = 1. Any bit where slice124 is 1 comes out 0
        // whatever the other inputs are.
        state.slice1 = state.slice26 & state.slice66;
        state.slice1 ^= state.slice139;
        state.slice1 |= state.slice42;
        state.slice1 &= ~state.slice124;
        // slice177 is scratch here. It is folded into slice144, and slice1 then absorbs the
        // updated slice144 rather than its entry value.
        state.slice177 = state.slice26 & ~state.slice4;
        state.slice177 ^= state.slice50;
        state.slice144 ^= state.slice177;
        state.slice1 ^= state.slice144;
        // slice181 has not been written earlier in the call, so the right-hand side reads the
        // value it held on entry before the result replaces it.
        state.slice181 = state.slice26 & ~state.slice181;
        state.slice181 ^= state.slice184;
        state.slice138 ^= state.slice181;
        state.slice174 ^= state.slice138;
        // slice138 has just accumulated slice181 and passed that sum into slice174. Only after
        // that is it free to be reused as scratch, so these steps cannot be reordered.
        state.slice138 = state.slice26 & ~state.slice4;
        state.slice138 ^= state.slice66;
        state.slice100 ^= state.slice138;
        state.slice148 ^= state.slice100;
        // This has the same shape as the slice138 step: a masked term is XORed into slice44, which
        // is then pushed into slice64. slice100 is scratch and is rebuilt several times later.
        state.slice100 = state.slice26 & ~state.slice50;
        state.slice44 ^= state.slice100;
        state.slice64 ^= state.slice44;
        state.slice139 = state.slice26 & state.slice139;
        state.slice139 ^= state.slice180;
        state.slice168 ^= state.slice139;
        state.slice139 = state.slice42 & state.slice139;
        state.slice139 ^= state.slice71;
        // slice186 is XORed with slice26 in place before the mask, so the next statement uses the
        // entry value of slice186 combined with slice26, not the entry value alone.
        state.slice186 ^= state.slice26;
        state.slice186 = state.slice42 & ~state.slice186;
        state.slice186 ^= state.slice127;
        state.slice186 = state.slice124 | state.slice186;
        state.slice186 ^= state.slice168;
        // A four-stage XOR cascade in which each target absorbs the freshly updated previous one.
        // With entry values a=slice122, b=slice128, c=slice101, d=slice82 and e=slice5, the
        // results are b^a, c^b^a, d^c^b^a and e^d^c^b^a. slice5 therefore ends up as the XOR of
        // all five entry values.
        state.slice128 ^= state.slice122;
        state.slice101 ^= state.slice128;
        state.slice82 ^= state.slice101;
        state.slice5 ^= state.slice82;
        // From here on, slice82, slice101 and slice128 are scratch values built from the new
        // slice5, slice21 and slice37. Their earlier contents have already been consumed by the
        // cascade.
        state.slice82 = state.slice21 | state.slice5;
        state.slice101 = state.slice37 | state.slice82;
        // slice82 holds slice21 OR slice5 at this point, so removing slice21 leaves slice5 AND NOT
        // slice21.
        state.slice128 = state.slice82 & ~state.slice21;
        state.slice82 = state.slice82 & ~state.slice37;
        state.slice82 ^= state.slice5;
        state.slice122 = state.slice5 & state.slice21;
        state.slice168 = state.slice37 | state.slice122;
        state.slice168 ^= state.slice128;
        state.slice165 ^= state.slice168;
        // (slice37 OR slice122) XOR slice122 equals slice37 AND NOT slice122. With slice37=1 and
        // slice122=1 it gives 1 XOR 1 = 0; with slice37=1 and slice122=0 it gives 1 XOR 0 = 1.
        state.slice128 = state.slice37 | state.slice122;
        state.slice128 ^= state.slice122;
        state.slice127 = state.slice122 & ~state.slice37;
        state.slice71 = state.slice37 | state.slice122;
        state.slice71 = state.slice29 & state.slice71;
        // (slice122 AND NOT slice37) XOR slice122 equals slice122 AND slice37. For slice122=1 and
        // slice37=1 the first term is 0 and the XOR gives 1; for slice122=1 and slice37=0 it gives
        // 1 XOR 1 = 0.
        state.slice180 = state.slice122 & ~state.slice37;
        state.slice180 ^= state.slice122;
        state.slice180 = state.slice29 & ~state.slice180;
        // slice122 is rebuilt from the slice5 produced by the cascade, so it depends on all five
        // entry values that were combined there.
        state.slice122 = state.slice154 & ~state.slice5;
        state.slice49 ^= state.slice122;
        state.slice49 = state.slice121 | state.slice49;
        // (slice33 AND NOT slice122) XOR slice122 equals slice33 OR slice122, which the step after
        // next clears wherever slice121 is set.
        state.slice44 = state.slice33 & ~state.slice122;
        state.slice44 ^= state.slice122;
        state.slice44 &= ~state.slice121;
        state.slice100 = state.slice33 & ~state.slice122;
        state.slice100 ^= state.slice5;
        state.slice49 ^= state.slice100;
        // slice100 is rebuilt because its previous value had slice5 XORed in and was consumed by
        // slice49. This fresh slice33 AND NOT slice122 stays untouched until it absorbs slice91
        // further down.
        state.slice100 = state.slice33 & ~state.slice122;

        state.slice138 = state.slice5 | state.slice122;
        state.slice66 = state.slice138 & ~state.slice121;
        state.slice28 ^= state.slice138;
        state.slice181 = state.slice138 ^ state.slice33;
        // slice66, slice28 and slice181 read slice138 before it is narrowed here. Moving this line
        // up would change all three of them.
        state.slice138 = state.slice33 & state.slice138;
        state.slice138 ^= state.slice122;
        state.slice184 = state.slice138 & ~state.slice121;
        state.slice144 = state.slice33 & ~state.slice5;
        state.slice177 = state.slice121 | state.slice144;
        state.slice177 ^= state.slice181;
        state.slice177 = state.slice51 | state.slice177;

        // slice181 is reused as slice5 XOR slice21 and serves as the common input of the next
        // several groups.
        state.slice181 = state.slice5 ^ state.slice21;
        state.slice52 = state.slice181 & ~state.slice37;
        state.slice52 ^= state.slice5;
        state.slice166 = state.slice29 & ~state.slice181;
        state.slice166 ^= state.slice82;
        state.slice166 = state.slice84 & ~state.slice166;
        state.slice101 ^= state.slice181;
        state.slice101 = state.slice29 & ~state.slice101;
        state.slice101 ^= state.slice52;

        // slice52 is recomputed because its earlier value was consumed by slice101. This time the
        // XOR uses slice21 instead of slice5.
        state.slice52 = state.slice181 & ~state.slice37;
        state.slice52 ^= state.slice21;
        state.slice82 = state.slice29 & ~state.slice52;
        state.slice82 ^= state.slice5;
        state.slice82 = state.slice84 & state.slice82;
        state.slice82 ^= state.slice165;
        state.slice52 = state.slice29 & ~state.slice52;
        state.slice52 ^= state.slice128;
        state.slice52 = state.slice84 & ~state.slice52;
        state.slice128 = state.slice29 & ~state.slice181;
        state.slice128 ^= state.slice168;
        state.slice128 = state.slice84 & state.slice128;
        state.slice128 ^= state.slice101;
        // The OR into slice101 must read slice128 before the next line narrows slice128 to the
        // bits of slice121.
        state.slice101 = state.slice121 | state.slice128;
        state.slice128 &= state.slice121;
        state.slice127 ^= state.slice181;
        state.slice180 ^= state.slice127;
        state.slice166 ^= state.slice180;
        state.slice180 = state.slice121 | state.slice166;
        state.slice180 ^= state.slice82;
        // slice108 absorbs the result, and the following line reads the updated slice108, not its
        // entry value.
        state.slice108 ^= state.slice180;
        state.slice180 = state.slice93 ^ state.slice108;

        state.slice166 &= state.slice121;
        state.slice166 ^= state.slice82;
        state.slice164 ^= state.slice166;
        // slice119 is combined with the slice164 just updated above. The entry value of slice131
        // is XORed in before slice131 itself is overwritten a few lines later.
        state.slice119 &= state.slice164;
        state.slice119 ^= state.slice131;
        state.slice41 ^= state.slice119;
        state.slice119 = state.slice38 ^ state.slice164;
        state.slice131 = state.slice38 & state.slice164;
        // slice6 has not been written earlier in the call, so this reads its entry value. After
        // slice84 absorbs the result, slice6 is reset as scratch, and slice173 receives an
        // identical copy under a second name.
        state.slice6 = state.slice164 & ~state.slice6;
        state.slice6 ^= state.slice173;
        state.slice84 ^= state.slice6;
        state.slice6 = state.slice38 & ~state.slice164;
        state.slice173 = state.slice38 & ~state.slice164;
        // slice58 likewise starts from its entry value. slice83 is then masked and XORed with
        // slice172 and slice154 without ever being reset, so its entry value carries through.
        state.slice58 = state.slice164 & ~state.slice58;
        state.slice58 ^= state.slice172;
        state.slice31 ^= state.slice58;
        state.slice58 = state.slice38 & state.slice164;
        state.slice83 &= ~state.slice164;
        state.slice83 ^= state.slice172;
        state.slice83 ^= state.slice154;
        state.slice71 ^= state.slice127;
        state.slice52 ^= state.slice71;
        state.slice101 ^= state.slice52;
        state.slice34 ^= state.slice101;
        // slice148 absorbed slice100 near the top and was held until slice34 was updated. It is
        // now masked by that new slice34 and pushed into slice161, which is only read from here
        // on.
        state.slice148 &= state.slice34;
        state.slice148 ^= state.slice68;
        state.slice161 ^= state.slice148;

        // slice174 was likewise held until slice34 was updated. The result goes into slice7, which
        // many later groups read.
        state.slice174 &= state.slice34;
        state.slice174 ^= state.slice186;
        state.slice7 ^= state.slice174;
        state.slice64 = state.slice34 & ~state.slice64;
        state.slice64 ^= state.slice74;
        state.slice47 ^= state.slice64;
        // Four identical copies of slice47 AND slice31 are made. This lets slice64, slice74,
        // slice174 and slice186 each absorb a different term later without disturbing the others.
        state.slice64 = state.slice47 & state.slice31;
        state.slice74 = state.slice47 & state.slice31;
        state.slice174 = state.slice47 & state.slice31;
        state.slice186 = state.slice47 & state.slice31;
        state.slice139 = state.slice34 & ~state.slice139;
        state.slice139 ^= state.slice1;
        state.slice21 ^= state.slice139;
        // slice139 is rebuilt from slice84 and the slice21 updated on the line above. It is held
        // until slice114 is XORed in near the end.
        state.slice139 = state.slice84 | state.slice21;
        state.slice128 ^= state.slice52;
        state.slice149 ^= state.slice128;
        // Many of the following pairs share one shape: x is ANDed with slice149 and then XORed
        // with another field, which selects per bit between two sources. For slice114: where
        // slice149 is 0 the result is slice171, and where it is 1 the result is slice114 XOR
        // slice171.
        state.slice114 &= state.slice149;
        state.slice114 ^= state.slice171;
        state.slice60 &= state.slice149;
        state.slice60 ^= state.slice97;
        state.slice60 &= ~state.slice2;
        state.slice60 ^= state.slice114;

        // The final slice2 step differs by group. OR, used here and for slice175, forces a bit to
        // 1 where slice2 is set. AND, used for slice94, forces a bit to 0 where slice2 is clear.
        state.slice114 = state.slice149 & ~state.slice81;
        state.slice114 ^= state.slice175;
        state.slice114 |= state.slice2;

        state.slice175 = state.slice149 & ~state.slice142;
        state.slice175 ^= state.slice19;
        state.slice175 |= state.slice2;

        // slice94 has not been written earlier, so the expression reads its entry value.
        state.slice94 = state.slice149 & ~state.slice94;
        state.slice94 ^= state.slice142;
        state.slice94 &= state.slice2;

        state.slice56 &= state.slice149;
        state.slice56 ^= state.slice40;

        // The entry value of slice171 is ORed with slice149 in place. The result then completes
        // both slice114 and slice94.
        state.slice171 |= state.slice149;
        state.slice171 ^= state.slice81;
        state.slice114 ^= state.slice171;
        state.slice94 ^= state.slice171;
        state.slice102 ^= state.slice149;
        state.slice175 ^= state.slice102;
        state.slice167 &= state.slice149;
        state.slice167 ^= state.slice97;
        state.slice167 |= state.slice2;
        state.slice167 ^= state.slice56;

        // slice56 is reset as scratch now that slice167 has consumed its accumulated value.
        state.slice56 = state.slice19 & ~state.slice149;
        state.slice56 |= state.slice2;
        state.slice97 = state.slice149 & ~state.slice97;
        state.slice97 ^= state.slice95;
        state.slice56 ^= state.slice97;
        state.slice97 = state.slice149 & ~state.slice24;
        state.slice97 ^= state.slice72;
        state.slice97 &= ~state.slice2;
        // slice19 absorbs slice149 in place before it is XORed into slice97, so slice97 sees the
        // updated slice19.
        state.slice19 ^= state.slice149;
        state.slice97 ^= state.slice19;
        // slice136 is read at its entry value. The entry value of slice183 is masked the same way
        // and then combined with it.
        state.slice136 = state.slice149 & ~state.slice136;
        state.slice136 ^= state.slice158;
        state.slice136 |= state.slice2;
        state.slice183 &= state.slice149;
        state.slice183 ^= state.slice185;
        state.slice136 ^= state.slice183;

        // slice183 and slice185 are both set to slice33 AND NOT slice5, so one can be kept while
        // the other is extended on the following lines.
        state.slice183 = state.slice33 & ~state.slice5;
        state.slice185 = state.slice33 & ~state.slice5;
        state.slice185 ^= state.slice122;
        state.slice185 &= ~state.slice121;

        // slice158 is scratch here. Its value changes three times in this group, and each read
        // uses the most recent one.
        state.slice158 = state.slice154 | state.slice5;
        state.slice19 = state.slice33 & ~state.slice158;
        state.slice72 = state.slice33 & ~state.slice158;
        state.slice72 ^= state.slice122;
        state.slice122 = state.slice33 & ~state.slice158;
        state.slice122 ^= state.slice158;
        // slice158 becomes slice154 AND slice5. It keeps this value until slice166 reads it much
        // later, after slice154 itself has been replaced.
        state.slice158 = state.slice154 & state.slice5;
        state.slice95 = state.slice5 & ~state.slice154;

        state.slice185 ^= state.slice95;
        state.slice185 |= state.slice51;
        state.slice185 ^= state.slice49;
        // (slice33 AND NOT slice95) XOR slice95 equals slice33 OR slice95. The next step keeps
        // only the slice121 bits outside that value.
        state.slice49 = state.slice33 & ~state.slice95;
        state.slice49 ^= state.slice95;
        state.slice49 = state.slice121 & ~state.slice49;
        state.slice49 ^= state.slice144;
        state.slice49 |= state.slice51;

        state.slice144 = state.slice5 & ~state.slice95;
        state.slice102 = state.slice121 | state.slice144;
        state.slice91 ^= state.slice144;
        state.slice177 ^= state.slice91;

        // (slice33 AND slice95) XOR slice95 equals slice95 AND NOT slice33. For slice95=1 and
        // slice33=0 it gives 0 XOR 1 = 1.
        state.slice91 = state.slice33 & state.slice95;
        state.slice91 ^= state.slice95;
        state.slice171 = state.slice91 & state.slice121;
        state.slice171 ^= state.slice144;
        state.slice171 |= state.slice51;

        state.slice66 ^= state.slice91;
        state.slice66 |= state.slice51;
        state.slice144 = state.slice121 | state.slice91;

        state.slice144 ^= state.slice138;

        state.slice171 ^= state.slice144;

        state.slice102 ^= state.slice91;
        state.slice102 &= ~state.slice51;

        // slice91 receives slice154 XOR slice5 here and is not reassigned until the final
        // statement. Every read in between, including the one in that final statement, sees this
        // value.
        state.slice91 = state.slice154 ^ state.slice5;
        state.slice100 ^= state.slice91;
        state.slice100 &= ~state.slice121;
        state.slice100 ^= state.slice122;
        state.slice102 ^= state.slice100;
        state.slice102 = state.slice123 & ~state.slice102;
        state.slice102 ^= state.slice171;
        // slice135 absorbs this result. Together with slice10 and slice26, it is then the main
        // input of the next large group.
        state.slice135 ^= state.slice102;

        state.slice102 = state.slice26 & state.slice135;
        state.slice102 &= ~state.slice34;
        state.slice102 = state.slice105 | state.slice102;
        // slice171 is slice10 XOR slice135. On the following lines slice122 becomes that value
        // further XORed with slice26.
        state.slice171 = state.slice10 ^ state.slice135;

        state.slice100 = state.slice26 & state.slice171;
        state.slice122 = state.slice171 ^ state.slice26;
        state.slice144 = state.slice10 & ~state.slice135;

        // slice138 becomes (slice26 AND slice10 AND NOT slice135) XOR slice10. It is read again
        // much later, when slice97 and slice100 are finished.
        state.slice138 = state.slice26 & state.slice144;
        state.slice138 ^= state.slice10;
        state.slice81 = state.slice138 | state.slice34;
        state.slice81 ^= state.slice10;
        state.slice81 = state.slice105 | state.slice81;

        // slice142 first acts as a selector for slice128 and slice52 and is only then narrowed by
        // slice34. The lines that use its first value must therefore stay ahead of that narrowing.
        state.slice142 = state.slice26 & state.slice144;
        state.slice128 = state.slice34 & ~state.slice142;
        state.slice128 ^= state.slice10;
        state.slice52 = state.slice34 & ~state.slice142;
        state.slice52 ^= state.slice171;
        state.slice142 = state.slice34 & state.slice142;
        state.slice142 ^= state.slice26;
        state.slice142 &= ~state.slice105;
        state.slice142 ^= state.slice52;
        state.slice52 = state.slice26 & ~state.slice144;
        state.slice52 ^= state.slice135;

        // (slice26 AND NOT slice135) XOR slice135 equals slice26 OR slice135. slice1 keeps this
        // value until it is narrowed by NOT slice34 below.
        state.slice1 = state.slice26 & ~state.slice135;
        state.slice1 ^= state.slice135;
        state.slice148 = state.slice1 & ~state.slice34;
        state.slice148 ^= state.slice26;
        state.slice148 = state.slice105 | state.slice148;

        state.slice1 &= ~state.slice34;
        // slice175 reads the value left by the slice2 group above. After slice37 absorbs the
        // result, slice175 is reused for slice7 XOR slice37.
        state.slice175 = state.slice135 & ~state.slice175;
        state.slice175 ^= state.slice94;
        state.slice37 ^= state.slice175;
        state.slice175 = state.slice7 ^ state.slice37;
        state.slice94 = state.slice7 & state.slice37;
        // slice94 holds slice7 AND slice37, so slice68 equals slice37 AND NOT slice7, the same
        // value slice101 gets next. Likewise slice127 equals slice172. Example with slice7=0 and
        // slice37=1: slice94=0, so slice68=1 and slice101=1.
        state.slice68 = state.slice37 & ~state.slice94;
        state.slice101 = state.slice37 & ~state.slice7;
        state.slice71 = state.slice7 | state.slice37;
        state.slice127 = state.slice71 & ~state.slice37;
        state.slice172 = state.slice7 & ~state.slice37;
        state.slice167 = state.slice135 & ~state.slice167;
        state.slice167 ^= state.slice114;
        state.slice89 ^= state.slice167;
        // slice167 becomes slice34 AND ((slice26 AND slice135 AND slice10) XOR slice144). It then
        // absorbs the newly reassigned slice144 and is added into slice81.
        state.slice167 = state.slice135 & state.slice10;
        state.slice167 = state.slice26 & state.slice167;
        state.slice167 ^= state.slice144;
        state.slice167 = state.slice34 & state.slice167;

        state.slice114 = state.slice10 | state.slice135;
        state.slice166 = state.slice26 & ~state.slice114;
        state.slice166 ^= state.slice144;
        state.slice166 &= ~state.slice34;
        // slice144 is reassigned here, so the XOR into slice167 on the next line uses slice114 XOR
        // slice26, not the value used two lines earlier.
        state.slice144 = state.slice114 ^ state.slice26;
        state.slice167 ^= state.slice144;
        state.slice81 ^= state.slice167;

        state.slice100 = state.slice114 ^ state.slice100;
        state.slice100 |= state.slice34;
        state.slice100 = state.slice138 ^ state.slice100;
        // slice60 still holds the result of the slice149 group. It is combined with slice135 and
        // slice136, pushed into slice67, and then reused as scratch.
        state.slice60 = state.slice135 & ~state.slice60;
        state.slice60 ^= state.slice136;
        state.slice67 ^= state.slice60;
        state.slice60 = state.slice26 & ~state.slice135;
        state.slice60 = state.slice34 & ~state.slice60;
        state.slice136 = state.slice26 & state.slice135;
        state.slice136 ^= state.slice171;
        state.slice136 |= state.slice34;
        state.slice136 ^= state.slice10;
        state.slice136 &= ~state.slice105;
        state.slice136 ^= state.slice100;
        // Per bit: where slice2 is 0 the result is slice81, and where slice2 is 1 it is NOT
        // slice136 XOR slice81.
        state.slice136 = state.slice2 & ~state.slice136;
        state.slice136 ^= state.slice81;
        state.slice134 ^= state.slice136;
        state.slice97 = state.slice135 & ~state.slice97;
        state.slice97 ^= state.slice56;
        state.slice15 ^= state.slice97;
        state.slice97 = state.slice135 & ~state.slice10;
        // slice135 AND NOT (slice135 AND NOT slice10) equals slice135 AND slice10. Example:
        // slice135=1 and slice10=0 gives slice97=1, so slice56=0.
        state.slice56 = state.slice135 & ~state.slice97;
        state.slice56 = state.slice34 & ~state.slice56;
        state.slice56 = state.slice105 | state.slice56;
        state.slice56 ^= state.slice128;
        state.slice56 = state.slice2 & ~state.slice56;

        // slice1 combines slice97 with the value left by its AND NOT slice34 step. After the
        // slice105, slice166, slice2 and slice142 steps it is added into slice39, which drives the
        // next group.
        state.slice1 = state.slice97 ^ state.slice1;
        state.slice1 = state.slice105 | state.slice1;
        state.slice1 = state.slice166 ^ state.slice1;
        state.slice1 = state.slice2 & state.slice1;
        state.slice1 = state.slice142 ^ state.slice1;
        state.slice39 ^= state.slice1;
        // In this group slice1, slice166 and the others are scratch values of slice39, slice31 and
        // slice47. slice89 acts as a mask that either keeps or clears each bit.
        state.slice1 = state.slice39 & state.slice31;
        state.slice142 = state.slice47 & state.slice1;
        state.slice142 ^= state.slice39;
        state.slice142 = state.slice89 & ~state.slice142;
        state.slice166 = state.slice47 & state.slice1;
        state.slice128 = state.slice47 & ~state.slice39;
        state.slice128 ^= state.slice31;
        state.slice128 = state.slice128 | state.slice89;
        state.slice136 = state.slice39 & state.slice7;
        // slice7 AND NOT (slice39 AND slice7) equals slice7 AND NOT slice39, the same value slice1
        // receives further down.
        state.slice81 = state.slice7 & ~state.slice136;
        state.slice186 ^= state.slice39;
        state.slice100 = state.slice47 & ~state.slice39;
        state.slice171 = state.slice39 & ~state.slice7;
        state.slice167 = state.slice31 ^ state.slice39;
        state.slice144 = state.slice47 & ~state.slice167;
        state.slice144 ^= state.slice31;

        state.slice144 = state.slice89 & state.slice144;
        state.slice144 ^= state.slice39;
        state.slice82 = state.slice47 & ~state.slice167;
        state.slice82 ^= state.slice1;
        state.slice82 = state.slice82 & ~state.slice89;
        // slice181 and slice168 receive the same value, so each can be extended separately below.
        state.slice181 = state.slice47 & state.slice167;
        state.slice168 = state.slice47 & state.slice167;
        state.slice74 ^= state.slice167;
        state.slice74 = state.slice74 & ~state.slice89;
        state.slice165 = state.slice47 & ~state.slice167;
        state.slice176 = state.slice39 & state.slice15;
        // slice182 is slice31 OR slice39. slice100 absorbs it before slice182 is narrowed by
        // slice47 on a later line.
        state.slice182 = state.slice31 | state.slice39;
        state.slice100 ^= state.slice182;
        state.slice111 = state.slice100 | state.slice89;

        state.slice111 ^= state.slice168;
        state.slice142 ^= state.slice100;
        state.slice182 = state.slice47 & ~state.slice182;
        state.slice182 ^= state.slice1;
        state.slice74 ^= state.slice182;
        state.slice182 = state.slice89 & state.slice182;
        state.slice1 = state.slice7 & ~state.slice39;
        state.slice100 = state.slice31 & ~state.slice39;
        state.slice181 ^= state.slice100;
        state.slice128 ^= state.slice181;
        state.slice181 = state.slice100 | state.slice89;
        state.slice178 = state.slice47 & ~state.slice100;
        state.slice174 ^= state.slice100;
        state.slice99 = state.slice174 & ~state.slice89;
        state.slice99 ^= state.slice186;
        state.slice174 = state.slice174 & ~state.slice89;
        state.slice174 ^= state.slice31;
        // slice100 is widened in place: (slice31 AND NOT slice39) OR slice39 equals slice31 OR
        // slice39. slice163, slice165 and slice168 below see that wider value.
        state.slice100 = state.slice100 | state.slice39;
        state.slice163 = state.slice47 & state.slice100;
        state.slice163 = state.slice163 & ~state.slice89;
        state.slice165 ^= state.slice100;
        state.slice165 = state.slice89 & state.slice165;
        state.slice165 ^= state.slice168;
        state.slice168 = state.slice47 & state.slice100;
        state.slice168 ^= state.slice100;
        state.slice168 = state.slice168 & ~state.slice89;
        state.slice168 ^= state.slice186;
        // (slice39 OR slice7) AND NOT slice7 equals slice39 AND NOT slice7, the value slice171
        // already holds.
        state.slice186 = state.slice39 | state.slice7;
        state.slice100 = state.slice186 & ~state.slice7;
        state.slice113 = state.slice15 | state.slice100;
        state.slice155 = state.slice39 & ~state.slice31;
        state.slice166 ^= state.slice155;
        state.slice182 ^= state.slice166;
        state.slice166 = state.slice166 & ~state.slice89;
        state.slice166 ^= state.slice39;
        state.slice178 ^= state.slice155;
        state.slice181 ^= state.slice178;
        state.slice178 = state.slice47 & state.slice155;
        state.slice178 ^= state.slice167;
        state.slice163 = state.slice178 ^ state.slice163;
        // slice64 is the copy of slice47 AND slice31 made earlier. It now absorbs slice155 and is
        // split into slice178 and a masked slice64.
        state.slice64 ^= state.slice155;
        state.slice178 = state.slice64 & ~state.slice89;
        state.slice178 = state.slice155 ^ state.slice178;
        state.slice64 = state.slice64 & ~state.slice89;
        state.slice64 = state.slice47 ^ state.slice64;
        // slice155 is reused for slice39 XOR slice7 now that its earlier value has been consumed.
        state.slice155 = state.slice39 ^ state.slice7;
        // slice97 still holds slice135 AND NOT slice10 here. It is reassigned twice below, and
        // each use reads the latest value.
        state.slice167 = state.slice26 & state.slice97;
        state.slice60 = state.slice167 ^ state.slice60;
        state.slice60 = state.slice60 & ~state.slice105;
        state.slice167 = state.slice34 & ~state.slice97;
        state.slice167 = state.slice122 ^ state.slice167;
        state.slice60 = state.slice167 ^ state.slice60;
        state.slice56 = state.slice60 ^ state.slice56;
        state.slice56 = state.slice56 ^ state.slice33;
        state.slice97 = state.slice26 & ~state.slice97;
        state.slice97 = state.slice114 ^ state.slice97;
        state.slice114 = state.slice34 & ~state.slice97;
        state.slice114 = state.slice52 ^ state.slice114;
        state.slice148 = state.slice114 ^ state.slice148;
        state.slice148 = state.slice2 & ~state.slice148;
        state.slice97 = state.slice34 & state.slice97;
        state.slice97 = state.slice138 ^ state.slice97;
        state.slice102 = state.slice97 ^ state.slice102;
        state.slice148 = state.slice102 ^ state.slice148;
        // slice45 absorbs the finished slice148 chain. slice148 and slice102 then both become
        // slice7 AND slice45, as separate copies.
        state.slice45 ^= state.slice148;
        state.slice148 = state.slice7 & state.slice45;
        state.slice102 = state.slice7 & state.slice45;
        state.slice127 = state.slice45 & ~state.slice127;
        // slice19, slice183 and slice44 finish their use of slice91 and feed slice49. Together
        // with slice123, slice49 produces the value added into slice20.
        state.slice19 ^= state.slice91;
        state.slice184 = state.slice19 ^ state.slice184;
        state.slice183 = state.slice91 ^ state.slice183;
        state.slice44 ^= state.slice183;
        state.slice49 = state.slice44 ^ state.slice49;

        state.slice44 = state.slice33 & ~state.slice91;
        state.slice44 = state.slice154 ^ state.slice44;
        state.slice44 &= ~state.slice51;
        state.slice44 = state.slice72 ^ state.slice44;
        state.slice44 = state.slice123 & ~state.slice44;
        state.slice44 = state.slice49 ^ state.slice44;
        state.slice20 ^= state.slice44;
        // (slice4 OR slice20) AND NOT slice4 equals slice20 AND NOT slice4. For example, slice4=0
        // and slice20=1 gives 1, while slice4=1 always gives 0.
        state.slice44 = state.slice4 | state.slice20;
        state.slice44 &= ~state.slice4;
        state.slice49 = state.slice36 | state.slice44;
        state.slice49 = state.slice4 ^ state.slice49;
        // Three identical copies of slice36 OR slice44 are made so that each can be combined with
        // a different term below.
        state.slice72 = state.slice36 | state.slice44;
        state.slice154 = state.slice36 | state.slice44;
        state.slice183 = state.slice36 | state.slice44;
        state.slice19 = state.slice4 & ~state.slice20;
        state.slice19 &= ~state.slice36;
        state.slice19 = state.slice44 ^ state.slice19;
        state.slice19 = state.slice140 & ~state.slice19;
        // slice44 is reused, first as slice20 AND slice4 so that slice97 becomes slice4 AND NOT
        // slice20, then a few lines down as slice20 AND NOT slice4.
        state.slice44 = state.slice20 & state.slice4;
        state.slice97 = state.slice4 & ~state.slice44;
        state.slice138 = state.slice36 | state.slice97;
        state.slice138 = state.slice44 ^ state.slice138;
        state.slice44 = state.slice20 & ~state.slice4;

        state.slice72 = state.slice44 ^ state.slice72;
        state.slice72 = state.slice140 & ~state.slice72;
        state.slice114 = state.slice44 & ~state.slice36;
        state.slice114 = state.slice140 & ~state.slice114;
        state.slice44 &= ~state.slice36;
        state.slice44 = state.slice97 ^ state.slice44;

        state.slice72 = state.slice44 ^ state.slice72;

        state.slice114 = state.slice44 ^ state.slice114;
        state.slice44 = state.slice140 & state.slice20;
        // slice97 is reused as slice20 XOR slice4, the common input of the slice154 and slice49
        // steps that follow.
        state.slice97 = state.slice20 ^ state.slice4;
        state.slice154 = state.slice97 ^ state.slice154;

        state.slice44 = state.slice154 ^ state.slice44;

        state.slice154 = state.slice140 & state.slice97;
        state.slice154 = state.slice49 ^ state.slice154;
        state.slice154 &= state.slice12;
        state.slice49 = state.slice36 | state.slice97;

        state.slice49 = state.slice20 ^ state.slice49;

        state.slice19 = state.slice49 ^ state.slice19;
        state.slice154 = state.slice19 ^ state.slice154;
        // This splits slice154 on slice124. slice19 takes the bits where slice124 is set and
        // slice154 is clear, and then slice154 keeps only the bits where slice124 is clear.
        // Swapping the two lines would make slice19 read the already masked value.
        state.slice19 = state.slice124 & ~state.slice154;
        state.slice154 &= ~state.slice124;

        state.slice49 = state.slice36 | state.slice97;
        state.slice49 = state.slice4 ^ state.slice49;
        state.slice52 = state.slice140 & ~state.slice49;
        state.slice52 = state.slice183 ^ state.slice52;
        state.slice52 &= state.slice12;
        state.slice52 = state.slice72 ^ state.slice52;
        state.slice19 = state.slice52 ^ state.slice19;
        // slice63 absorbs the result and then masks eight values prepared earlier, each pair
        // choosing per bit between two sources. For example, slice178 AND slice63, XOR slice166,
        // gives slice166 where slice63 is 0 and slice178 XOR slice166 where it is 1.
        state.slice63 ^= state.slice19;
        state.slice178 &= state.slice63;
        state.slice178 ^= state.slice166;
        state.slice142 &= state.slice63;
        state.slice142 ^= state.slice181;
        state.slice99 = state.slice63 & ~state.slice99;
        state.slice99 ^= state.slice168;

        state.slice174 = state.slice63 & ~state.slice174;
        state.slice174 ^= state.slice163;
        state.slice82 = state.slice63 & ~state.slice82;
        state.slice82 ^= state.slice74;
        state.slice111 &= state.slice63;
        state.slice111 ^= state.slice165;
        state.slice182 = state.slice63 & ~state.slice182;
        state.slice182 ^= state.slice128;
        state.slice64 &= state.slice63;
        state.slice64 ^= state.slice144;
        // slice154 still holds its slice124-masked value from above. Adding slice52 and pushing
        // the result into slice53 finishes it.
        state.slice154 ^= state.slice52;
        state.slice53 ^= state.slice154;
        state.slice49 = state.slice140 & ~state.slice49;
        state.slice49 = state.slice4 ^ state.slice49;
        state.slice49 = state.slice12 & ~state.slice49;

        state.slice49 = state.slice44 ^ state.slice49;
        state.slice97 = state.slice140 & state.slice97;
        state.slice97 = state.slice138 ^ state.slice97;
        state.slice97 &= state.slice12;
        state.slice97 = state.slice114 ^ state.slice97;
        // slice97 is split on slice124 the same way slice154 was. This line uses the unmasked
        // value, so the AND NOT slice124 step must come after it.
        state.slice114 = state.slice124 & ~state.slice97;
        state.slice114 = state.slice49 ^ state.slice114;
        // slice11 absorbs the result and, together with slice41, drives the following group.
        state.slice11 ^= state.slice114;
        // (slice11 AND NOT slice41) XOR slice41 equals slice11 OR slice41. Two lines later,
        // slice44 becomes slice41 AND NOT slice11 by the same kind of identity.
        state.slice114 = state.slice11 & ~state.slice41;
        state.slice114 = state.slice41 ^ state.slice114;
        state.slice138 = state.slice11 & state.slice41;
        state.slice44 = state.slice11 & state.slice41;

        state.slice44 = state.slice41 ^ state.slice44;
        state.slice154 = state.slice44 & ~state.slice134;
        state.slice154 = state.slice138 ^ state.slice154;
        state.slice44 = state.slice44 & ~state.slice134;
        state.slice138 = state.slice11 & ~state.slice41;
        state.slice97 &= ~state.slice124;
        state.slice97 = state.slice49 ^ state.slice97;
        state.slice97 = state.slice97 ^ state.slice123;
        state.slice49 = state.slice97 & ~state.slice83;
        state.slice52 = state.slice49 | state.slice83;
        state.slice144 = state.slice97 | state.slice83;
        state.slice128 = state.slice67 | state.slice144;

        state.slice165 = state.slice67 | state.slice144;
        state.slice74 = state.slice97 ^ state.slice83;
        state.slice163 = state.slice83 & state.slice97;
        state.slice168 = state.slice83 & ~state.slice97;
        state.slice165 = state.slice168 ^ state.slice165;
        // slice83 AND NOT (slice83 AND NOT slice97) equals slice83 AND slice97, the same as
        // slice163. Example with slice83=1 and slice97=1: slice168=0, so slice181=1.
        state.slice181 = state.slice83 & ~state.slice168;
        state.slice166 = state.slice33 & state.slice91;
        state.slice166 = state.slice158 ^ state.slice166;
        state.slice125 = state.slice166 ^ state.slice125;
        state.slice125 &= ~state.slice51;
        state.slice125 = state.slice184 ^ state.slice125;
        state.slice125 = state.slice123 & state.slice125;
        state.slice125 = state.slice185 ^ state.slice125;
        // slice132 absorbs the result and is read by most of the remaining groups. slice125 is
        // then reused for slice0 XOR slice132.
        state.slice132 ^= state.slice125;
        state.slice125 = state.slice0 ^ state.slice132;
        state.slice185 = state.slice36 | state.slice132;

        // In this group slice30 is mostly ORed in, forcing a bit to 1 where it is set. slice48,
        // slice141, slice156 and slice162 are read at their entry values before they are first
        // written.
        state.slice184 = state.slice132 & ~state.slice48;
        state.slice184 = state.slice141 ^ state.slice184;
        state.slice184 = state.slice30 | state.slice184;

        state.slice166 = state.slice104 & ~state.slice132;
        state.slice166 ^= state.slice187;
        state.slice166 = state.slice30 | state.slice166;

        state.slice156 = state.slice132 & ~state.slice156;
        state.slice156 = state.slice3 ^ state.slice156;

        state.slice184 = state.slice156 ^ state.slice184;

        state.slice156 = state.slice132 & state.slice14;
        state.slice156 = state.slice18 ^ state.slice156;
        state.slice156 = state.slice30 | state.slice156;
        state.slice156 = state.slice125 ^ state.slice156;

        state.slice141 = state.slice132 & ~state.slice141;
        state.slice141 = state.slice48 ^ state.slice141;
        state.slice141 = state.slice30 | state.slice141;

        // (slice132 AND slice104) XOR slice104 equals slice104 AND NOT slice132.
        state.slice48 = state.slice132 & state.slice104;
        state.slice48 = state.slice104 ^ state.slice48;
        state.slice125 = state.slice48 & ~state.slice30;

        state.slice125 = state.slice48 ^ state.slice125;
        state.slice125 = state.slice125 | state.slice38;
        state.slice48 = state.slice132 & ~state.slice93;

        state.slice18 = state.slice108 & state.slice48;
        state.slice3 = state.slice48 ^ state.slice108;
        state.slice3 &= state.slice36;

        state.slice3 = state.slice3 & ~state.slice187;
        state.slice158 = state.slice48 & state.slice36;

        state.slice162 = state.slice132 & ~state.slice162;
        state.slice162 = state.slice137 ^ state.slice162;
        state.slice17 = state.slice162 ^ state.slice17;

        state.slice125 = state.slice17 ^ state.slice125;

        // slice112 absorbs the result. slice125 is reused as slice41 XOR slice112 and, together
        // with slice11 and slice134, drives the next group.
        state.slice112 = state.slice125 ^ state.slice112;
        state.slice125 = state.slice41 ^ state.slice112;

        state.slice17 = state.slice125 ^ state.slice11;

        state.slice17 = state.slice17 | state.slice134;
        state.slice162 = state.slice11 & ~state.slice125;
        state.slice137 = state.slice11 & ~state.slice125;
        // (slice11 AND NOT slice125) XOR slice125 equals slice11 OR slice125. slice162, two lines
        // up, keeps the first term unchanged.
        state.slice137 = state.slice125 ^ state.slice137;
        state.slice137 = state.slice137 | state.slice134;
        state.slice19 = state.slice112 & ~state.slice41;

        state.slice138 = state.slice19 ^ state.slice138;
        state.slice138 = state.slice134 & state.slice138;
        state.slice138 = state.slice114 ^ state.slice138;
        state.slice72 = state.slice112 & ~state.slice19;
        state.slice72 = state.slice11 & ~state.slice72;
        state.slice72 = state.slice19 ^ state.slice72;

        state.slice72 = state.slice72 | state.slice134;
        state.slice183 = state.slice11 & state.slice19;
        state.slice183 = state.slice183 & ~state.slice134;
        state.slice60 = state.slice19 & ~state.slice134;

        state.slice60 = state.slice11 ^ state.slice60;
        state.slice167 = state.slice19 ^ state.slice11;
        state.slice122 = state.slice167 | state.slice134;
        state.slice122 = state.slice114 ^ state.slice122;
        state.slice114 = state.slice11 & ~state.slice19;
        state.slice114 = state.slice125 ^ state.slice114;
        state.slice125 = state.slice114 | state.slice134;

        state.slice114 = state.slice114 ^ state.slice134;
        state.slice8 = state.slice41 & ~state.slice112;
        state.slice162 = state.slice8 ^ state.slice162;
        state.slice44 = state.slice162 ^ state.slice44;
        state.slice162 = state.slice112 | state.slice8;
        state.slice85 = state.slice11 & state.slice162;
        state.slice85 = state.slice8 ^ state.slice85;
        state.slice179 = state.slice134 & state.slice162;
        state.slice179 = state.slice167 ^ state.slice179;

        state.slice167 = state.slice11 & state.slice162;
        state.slice167 = state.slice19 ^ state.slice167;

        state.slice167 = state.slice167 ^ state.slice134;
        state.slice160 = state.slice11 & state.slice162;
        state.slice160 = state.slice112 ^ state.slice160;

        state.slice160 = state.slice160 | state.slice134;
        state.slice8 = state.slice11 & state.slice8;
        state.slice8 = state.slice19 ^ state.slice8;
        state.slice160 = state.slice8 ^ state.slice160;
        state.slice8 = state.slice11 & state.slice112;
        state.slice72 = state.slice8 ^ state.slice72;
        state.slice8 = state.slice11 & state.slice112;
        state.slice19 = state.slice41 & state.slice112;
        // (slice41 AND slice112) XOR (slice11 AND slice112) equals slice112 AND (slice41 XOR
        // slice11).
        state.slice8 = state.slice19 ^ state.slice8;
        state.slice137 = state.slice8 ^ state.slice137;
        state.slice19 = state.slice19 ^ state.slice11;

        state.slice125 = state.slice19 ^ state.slice125;
        state.slice19 = state.slice112 | state.slice41;
        state.slice19 = state.slice11 & ~state.slice19;
        state.slice19 = state.slice162 ^ state.slice19;
        state.slice19 = state.slice19 & ~state.slice134;
        state.slice19 = state.slice85 ^ state.slice19;
        // slice96 is read at its entry value. slice98 is then reused as slice93 XOR slice132, its
        // own entry value having just been consumed.
        state.slice96 = state.slice132 & ~state.slice96;
        state.slice96 = state.slice98 ^ state.slice96;

        state.slice96 = state.slice96 & ~state.slice30;
        state.slice98 = state.slice93 ^ state.slice132;
        state.slice158 = state.slice98 ^ state.slice158;
        state.slice158 = state.slice187 | state.slice158;
        state.slice85 = state.slice108 & state.slice132;

        // slice162 = slice93 AND slice132 is the shared input of the next several terms. It does
        // not change until the slice99 group.
        state.slice162 = state.slice93 & state.slice132;
        state.slice85 = state.slice162 ^ state.slice85;
        state.slice85 = state.slice36 | state.slice85;
        state.slice8 = state.slice108 & ~state.slice162;
        state.slice8 = state.slice162 ^ state.slice8;
        state.slice8 = state.slice8 & ~state.slice187;
        state.slice153 = state.slice108 & ~state.slice162;
        state.slice153 = state.slice48 ^ state.slice153;
        state.slice153 = state.slice153 & ~state.slice36;
        state.slice133 = state.slice108 & ~state.slice162;
        state.slice133 = state.slice132 ^ state.slice133;
        state.slice153 = state.slice133 ^ state.slice153;
        state.slice3 = state.slice153 ^ state.slice3;
        state.slice3 = state.slice140 | state.slice3;
        state.slice153 = state.slice108 & state.slice162;
        state.slice153 = state.slice48 ^ state.slice153;
        state.slice153 = state.slice153 & ~state.slice36;
        state.slice133 = state.slice132 & ~state.slice162;
        state.slice133 = state.slice108 & ~state.slice133;
        state.slice150 = state.slice108 & state.slice162;
        state.slice150 = state.slice36 | state.slice150;
        state.slice150 = state.slice98 ^ state.slice150;
        state.slice8 = state.slice150 ^ state.slice8;
        state.slice3 = state.slice8 ^ state.slice3;
        // slice117 absorbs the result and then, together with slice67, selects bit by bit between
        // pairs of prepared values in the following lines.
        state.slice117 = state.slice3 ^ state.slice117;
        state.slice52 = state.slice117 & state.slice52;
        state.slice52 = state.slice168 ^ state.slice52;
        state.slice52 = state.slice67 | state.slice52;
        state.slice3 = state.slice117 & ~state.slice168;
        state.slice3 = state.slice168 ^ state.slice3;
        state.slice8 = state.slice67 | state.slice3;
        state.slice150 = state.slice117 & ~state.slice168;
        state.slice98 = state.slice117 & state.slice168;
        state.slice98 = state.slice83 ^ state.slice98;
        state.slice72 = state.slice117 & state.slice72;
        state.slice72 = state.slice125 ^ state.slice72;
        state.slice125 = state.slice117 & state.slice97;
        state.slice125 = state.slice74 ^ state.slice125;
        state.slice146 = state.slice67 | state.slice125;
        state.slice126 = state.slice67 | state.slice125;
        state.slice65 = state.slice117 & state.slice74;
        state.slice128 = state.slice65 ^ state.slice128;

        state.slice65 = state.slice117 & state.slice49;
        state.slice143 = state.slice117 & state.slice97;
        state.slice143 = state.slice143 & ~state.slice67;
        state.slice143 = state.slice98 ^ state.slice143;
        // slice17 held (slice125 XOR slice11) OR slice134. It is now combined with slice117,
        // slice60 and slice161.
        state.slice17 = state.slice117 & ~state.slice17;
        state.slice17 = state.slice60 ^ state.slice17;
        state.slice17 = state.slice161 & state.slice17;
        state.slice49 = state.slice49 ^ state.slice117;
        state.slice49 = state.slice67 | state.slice49;
        state.slice49 = state.slice3 ^ state.slice49;
        state.slice3 = state.slice117 & state.slice168;
        state.slice3 = state.slice168 ^ state.slice3;
        state.slice3 = state.slice3 & ~state.slice67;
        // slice60 is reused here because slice17 has just consumed its previous value.
        state.slice60 = state.slice67 & ~state.slice117;
        state.slice168 = state.slice117 & state.slice168;
        state.slice168 = state.slice97 ^ state.slice168;
        state.slice168 = state.slice67 | state.slice168;
        state.slice98 = state.slice117 & ~state.slice97;
        state.slice98 = state.slice83 ^ state.slice98;

        state.slice90 = state.slice98 & state.slice67;
        state.slice90 = state.slice125 ^ state.slice90;
        state.slice126 = state.slice98 ^ state.slice126;
        state.slice163 = state.slice117 & state.slice163;
        state.slice163 = state.slice144 ^ state.slice163;
        state.slice146 = state.slice163 ^ state.slice146;
        state.slice163 = state.slice117 & ~state.slice83;
        state.slice163 = state.slice97 ^ state.slice163;
        state.slice168 = state.slice163 ^ state.slice168;
        state.slice160 = state.slice117 & ~state.slice160;
        state.slice160 = state.slice19 ^ state.slice160;
        state.slice163 = state.slice117 & ~state.slice97;
        state.slice163 = state.slice144 ^ state.slice163;
        state.slice183 = state.slice117 & ~state.slice183;
        state.slice183 = state.slice114 ^ state.slice183;

        state.slice17 = state.slice183 ^ state.slice17;
        state.slice14 = state.slice17 ^ state.slice14;
        state.slice17 = state.slice117 & ~state.slice74;
        state.slice17 = state.slice181 ^ state.slice17;
        state.slice17 = state.slice67 | state.slice17;

        state.slice17 = state.slice163 ^ state.slice17;
        state.slice163 = state.slice117 & state.slice97;
        state.slice163 = state.slice97 ^ state.slice163;
        state.slice8 = state.slice163 ^ state.slice8;
        state.slice167 |= state.slice117;
        state.slice167 = state.slice19 ^ state.slice167;
        state.slice137 = state.slice117 & ~state.slice137;

        state.slice137 = state.slice138 ^ state.slice137;
        state.slice137 = state.slice137 & state.slice161;
        state.slice137 = state.slice72 ^ state.slice137;
        // slice105 absorbs the finished result and is not read again within this call.
        state.slice105 = state.slice137 ^ state.slice105;
        state.slice44 = state.slice117 & state.slice44;
        state.slice44 = state.slice154 ^ state.slice44;
        state.slice44 = state.slice161 & ~state.slice44;
        state.slice44 = state.slice160 ^ state.slice44;
        // slice76 is read only here. The result stays in slice44, and its bitwise complement goes
        // into slice160, so both polarities are stored in the state.
        state.slice44 ^= state.slice76;
        state.slice160 = ~state.slice44;

        state.slice122 = state.slice117 & ~state.slice122;
        state.slice122 = state.slice179 ^ state.slice122;
        state.slice122 = state.slice161 & ~state.slice122;
        state.slice122 = state.slice167 ^ state.slice122;
        // Same pattern with slice36: slice122 keeps the result and slice167 its complement.
        state.slice122 ^= state.slice36;
        state.slice167 = ~state.slice122;
        state.slice74 ^= state.slice117;
        state.slice52 = state.slice74 ^ state.slice52;
        // slice147 starts from its entry value. In this part slice187 is only read, applied as OR
        // or AND NOT.
        state.slice147 = state.slice132 & state.slice147;
        state.slice147 = state.slice187 ^ state.slice147;

        state.slice141 = state.slice147 ^ state.slice141;
        state.slice141 = state.slice38 | state.slice141;
        state.slice147 = state.slice108 & state.slice132;
        state.slice147 = state.slice132 ^ state.slice147;
        state.slice147 = state.slice147 & ~state.slice36;
        state.slice147 = state.slice93 ^ state.slice147;
        state.slice147 = state.slice187 | state.slice147;
        state.slice74 = state.slice108 & ~state.slice132;
        state.slice74 = state.slice74 & ~state.slice36;
        // slice0 was read at its entry value when slice125 was built, and is only now overwritten.
        state.slice0 = state.slice132 & ~state.slice0;
        state.slice0 = state.slice27 ^ state.slice0;
        state.slice166 = state.slice0 ^ state.slice166;
        state.slice141 = state.slice166 ^ state.slice141;
        // slice51 absorbs slice141. Every earlier use of slice51 as a mask read its entry value,
        // and every later line reads this new one.
        state.slice51 ^= state.slice141;
        state.slice141 = state.slice51 & ~state.slice56;
        state.slice166 = state.slice51 & ~state.slice56;
        state.slice73 = state.slice132 & ~state.slice73;
        state.slice73 = state.slice104 ^ state.slice73;
        state.slice73 = state.slice73 & ~state.slice30;
        state.slice130 = state.slice132 & ~state.slice130;
        state.slice130 = state.slice57 ^ state.slice130;
        state.slice96 = state.slice130 ^ state.slice96;

        state.slice96 &= ~state.slice38;
        state.slice96 = state.slice184 ^ state.slice96;
        // slice55 absorbs the result and masks four pending values. The outcomes go into slice124,
        // slice64, slice86 and slice10, and the first three also have their complements stored.
        state.slice55 ^= state.slice96;
        state.slice174 = state.slice55 & ~state.slice174;
        state.slice174 = state.slice182 ^ state.slice174;
        state.slice124 ^= state.slice174;
        state.slice174 = ~state.slice124;
        state.slice64 &= state.slice55;
        state.slice64 = state.slice82 ^ state.slice64;
        state.slice64 ^= state.slice187;
        state.slice82 = ~state.slice64;
        state.slice178 = state.slice55 & ~state.slice178;
        state.slice178 = state.slice111 ^ state.slice178;
        state.slice86 ^= state.slice178;
        state.slice178 = ~state.slice86;
        state.slice99 &= state.slice55;
        state.slice99 = state.slice142 ^ state.slice99;
        state.slice10 ^= state.slice99;
        state.slice99 = state.slice132 ^ state.slice108;

        state.slice85 = state.slice99 ^ state.slice85;
        // slice99 is scratch. It holds slice93 OR slice132 here and is later narrowed to slice93
        // AND NOT slice132.
        state.slice99 = state.slice93 | state.slice132;

        state.slice142 = state.slice108 & ~state.slice99;
        state.slice142 = state.slice162 ^ state.slice142;

        state.slice162 = state.slice108 & state.slice99;
        state.slice162 = state.slice99 ^ state.slice162;
        state.slice162 = state.slice36 | state.slice162;
        state.slice162 = state.slice142 ^ state.slice162;

        state.slice18 = state.slice99 ^ state.slice18;
        state.slice18 = state.slice18 & ~state.slice187;
        state.slice18 = state.slice162 ^ state.slice18;

        state.slice162 = state.slice108 & ~state.slice99;
        state.slice162 = state.slice93 ^ state.slice162;

        state.slice162 = state.slice162 & ~state.slice36;
        state.slice162 = state.slice180 ^ state.slice162;
        state.slice158 = state.slice162 ^ state.slice158;

        state.slice162 = state.slice108 & ~state.slice99;
        state.slice162 = state.slice48 ^ state.slice162;
        state.slice162 = state.slice162 & state.slice36;
        state.slice162 = state.slice93 ^ state.slice162;
        state.slice147 = state.slice162 ^ state.slice147;
        state.slice147 = state.slice147 | state.slice140;

        state.slice147 = state.slice18 ^ state.slice147;
        // slice5 is updated a second time in this call. Lines near the top used the value from the
        // XOR cascade, and lines from here on use this new one.
        state.slice5 ^= state.slice147;
        state.slice147 = state.slice5 & ~state.slice84;
        // With slice18 = slice5 AND NOT slice56, slice162 on the next line becomes slice5 AND
        // slice56 before it is narrowed by slice51.
        state.slice18 = state.slice5 & ~state.slice56;
        state.slice162 = state.slice5 & ~state.slice18;
        state.slice162 = state.slice51 & ~state.slice162;
        state.slice166 = state.slice18 ^ state.slice166;
        state.slice48 = state.slice18 ^ state.slice51;
        state.slice180 = state.slice51 & state.slice18;
        state.slice142 = state.slice51 & state.slice18;

        // slice184 and slice57 receive the same value, as do slice130 and slice104, so each copy
        // can be extended differently later.
        state.slice111 = state.slice5 & ~state.slice84;
        state.slice111 = state.slice21 ^ state.slice111;
        state.slice182 = state.slice5 & ~state.slice21;
        state.slice96 = state.slice5 ^ state.slice21;
        state.slice184 = state.slice84 | state.slice96;
        state.slice130 = state.slice96 & ~state.slice84;

        state.slice57 = state.slice84 | state.slice96;
        state.slice104 = state.slice96 & ~state.slice84;

        state.slice0 = state.slice51 & state.slice5;
        state.slice179 = state.slice51 & ~state.slice5;
        state.slice154 = state.slice84 | state.slice5;
        state.slice154 = state.slice96 ^ state.slice154;
        // slice96 is reused several times in this group, and each use reads its latest assignment.
        state.slice96 = state.slice21 | state.slice5;
        state.slice137 = state.slice84 | state.slice96;

        state.slice96 = state.slice96 & ~state.slice21;
        state.slice72 = state.slice84 | state.slice96;

        state.slice137 = state.slice96 ^ state.slice137;
        state.slice96 = state.slice51 & state.slice5;
        state.slice138 = state.slice51 & ~state.slice5;
        state.slice19 = state.slice56 | state.slice5;
        state.slice163 = state.slice19 ^ state.slice51;
        state.slice181 = state.slice51 & ~state.slice19;
        state.slice181 = state.slice56 ^ state.slice181;
        state.slice183 = state.slice51 & ~state.slice19;
        state.slice141 = state.slice19 ^ state.slice141;
        state.slice141 = state.slice97 & ~state.slice141;
        state.slice19 = state.slice51 & ~state.slice5;
        state.slice19 = state.slice18 ^ state.slice19;
        state.slice114 = state.slice5 & state.slice21;
        // slice21 AND NOT (slice5 AND slice21) equals slice21 AND NOT slice5, the same value
        // slice87 receives further down.
        state.slice144 = state.slice21 & ~state.slice114;
        state.slice184 = state.slice144 ^ state.slice184;
        state.slice104 = state.slice144 ^ state.slice104;
        state.slice98 = state.slice84 | state.slice144;
        state.slice98 = state.slice144 ^ state.slice98;
        state.slice139 = state.slice114 ^ state.slice139;
        state.slice114 = state.slice56 & ~state.slice5;
        state.slice144 = state.slice51 & ~state.slice114;
        state.slice162 = state.slice114 ^ state.slice162;
        state.slice96 = state.slice114 ^ state.slice96;
        state.slice142 = state.slice114 ^ state.slice142;
        state.slice125 = state.slice114 | state.slice5;
        state.slice180 = state.slice125 ^ state.slice180;
        state.slice144 = state.slice125 ^ state.slice144;
        state.slice144 = state.slice97 & state.slice144;
        state.slice125 = state.slice51 & ~state.slice114;
        state.slice125 = state.slice114 ^ state.slice125;
        state.slice70 = state.slice51 & state.slice114;
        state.slice70 = state.slice18 ^ state.slice70;
        state.slice138 = state.slice114 ^ state.slice138;
        state.slice157 = state.slice114 ^ state.slice51;
        state.slice88 = state.slice51 & state.slice5;
        state.slice88 = state.slice56 ^ state.slice88;
        state.slice87 = state.slice56 ^ state.slice5;

        state.slice43 = state.slice51 & state.slice87;
        state.slice43 = state.slice56 ^ state.slice43;
        state.slice92 = state.slice87 ^ state.slice51;
        state.slice179 = state.slice87 ^ state.slice179;
        state.slice87 = state.slice21 & ~state.slice5;
        state.slice147 = state.slice87 ^ state.slice147;
        state.slice69 = state.slice5 ^ state.slice84;
        // slice99 held slice93 OR slice132, so removing slice132 leaves slice93 AND NOT slice132.
        state.slice99 &= ~state.slice132;
        state.slice36 = state.slice36 | state.slice99;
        state.slice36 = state.slice133 ^ state.slice36;
        state.slice36 &= ~state.slice187;
        state.slice133 = state.slice108 & ~state.slice132;
        state.slice133 = state.slice132 ^ state.slice133;
        state.slice153 = state.slice133 ^ state.slice153;
        state.slice36 = state.slice153 ^ state.slice36;
        state.slice36 &= ~state.slice140;
        state.slice36 = state.slice158 ^ state.slice36;
        // slice115 absorbs the result and, together with slice89, defines the next set of values.
        // Several of them are identical: slice36, slice133 and slice109 all hold slice89 AND NOT
        // slice115.
        state.slice115 ^= state.slice36;
        state.slice36 = state.slice89 & ~state.slice115;
        state.slice158 = state.slice89 ^ state.slice115;
        state.slice153 = state.slice115 | state.slice89;
        state.slice133 = state.slice89 & ~state.slice115;
        state.slice118 = state.slice115 | state.slice89;
        state.slice109 = state.slice89 & ~state.slice115;
        // (slice89 AND NOT slice115) XOR slice89 equals slice89 AND slice115.
        state.slice35 = state.slice89 & ~state.slice115;
        state.slice35 = state.slice89 ^ state.slice35;
        state.slice35 = state.slice35 & state.slice112;
        state.slice35 = state.slice134 & ~state.slice35;
        // slice78 starts from its entry value.
        state.slice78 = state.slice132 & ~state.slice78;
        state.slice78 = state.slice27 ^ state.slice78;
        state.slice73 ^= state.slice78;
        state.slice73 |= state.slice38;
        state.slice73 = state.slice156 ^ state.slice73;
        // slice29 is updated here. Earlier lines used its entry value, and every later use in this
        // call reads the new one.
        state.slice29 ^= state.slice73;
        state.slice73 = state.slice71 & ~state.slice29;
        state.slice73 = state.slice37 ^ state.slice73;
        state.slice73 |= state.slice45;
        // (slice172 AND NOT slice29) XOR slice172 equals slice172 AND slice29.
        state.slice156 = state.slice172 & ~state.slice29;
        state.slice156 = state.slice172 ^ state.slice156;
        state.slice78 = state.slice156 & ~state.slice45;
        state.slice182 &= state.slice29;
        state.slice182 = state.slice98 ^ state.slice182;
        state.slice182 = state.slice37 & state.slice182;
        state.slice27 = state.slice29 | state.slice71;
        state.slice27 = state.slice7 ^ state.slice27;
        state.slice27 = state.slice45 & ~state.slice27;
        state.slice130 = state.slice29 & ~state.slice130;
        state.slice130 = state.slice137 ^ state.slice130;
        state.slice137 = state.slice101 & ~state.slice29;
        // (slice29 OR slice37) XOR slice37 equals slice29 AND NOT slice37.
        state.slice151 = state.slice29 | state.slice37;
        state.slice151 = state.slice37 ^ state.slice151;
        state.slice78 = state.slice151 ^ state.slice78;
        state.slice148 = state.slice151 ^ state.slice148;
        state.slice148 = state.slice53 & ~state.slice148;
        state.slice148 = state.slice78 ^ state.slice148;
        state.slice151 = state.slice151 & ~state.slice45;
        // slice78 is reused for slice29 OR slice7. slice110 and slice13 both start from slice45
        // AND NOT that value.
        state.slice78 = state.slice29 | state.slice7;
        state.slice110 = state.slice45 & ~state.slice78;
        state.slice110 = state.slice101 ^ state.slice110;
        state.slice110 = state.slice53 & state.slice110;
        state.slice13 = state.slice45 & ~state.slice78;
        state.slice13 = state.slice137 ^ state.slice13;
        state.slice110 = state.slice13 ^ state.slice110;
        state.slice78 = state.slice45 & ~state.slice78;
        state.slice78 = state.slice37 ^ state.slice78;
        state.slice78 = state.slice53 & ~state.slice78;
        state.slice68 = state.slice29 | state.slice68;
        state.slice68 = state.slice71 ^ state.slice68;
        state.slice127 = state.slice68 ^ state.slice127;
        state.slice78 = state.slice127 ^ state.slice78;
        // slice127 is reused for slice175 XOR slice29, where slice175 still holds slice7 XOR
        // slice37 from before.
        state.slice127 = state.slice175 ^ state.slice29;
        state.slice151 = state.slice127 ^ state.slice151;
        state.slice184 &= ~state.slice29;
        state.slice184 = state.slice98 ^ state.slice184;
        state.slice184 = state.slice37 & ~state.slice184;
        state.slice98 = state.slice94 & ~state.slice29;
        state.slice98 = state.slice172 ^ state.slice98;
        state.slice102 = state.slice98 ^ state.slice102;
        state.slice102 = state.slice53 & state.slice102;
        state.slice73 = state.slice98 ^ state.slice73;

        state.slice94 &= ~state.slice29;
        state.slice94 = state.slice45 & ~state.slice94;
        state.slice94 = state.slice127 ^ state.slice94;
        state.slice111 = state.slice29 & state.slice111;
        state.slice111 = state.slice69 ^ state.slice111;
        state.slice69 = state.slice45 | state.slice29;
        state.slice102 = state.slice69 ^ state.slice102;

        state.slice57 = state.slice29 | state.slice57;
        state.slice57 = state.slice87 ^ state.slice57;
        state.slice57 = state.slice37 & state.slice57;
        state.slice57 = state.slice111 ^ state.slice57;
        state.slice87 = state.slice29 & state.slice87;
        state.slice87 = state.slice72 ^ state.slice87;
        state.slice87 = state.slice37 & ~state.slice87;
        state.slice87 = state.slice130 ^ state.slice87;
        state.slice130 = state.slice172 & ~state.slice29;
        state.slice130 = state.slice175 ^ state.slice130;
        state.slice130 = state.slice130 & ~state.slice45;
        state.slice130 = state.slice156 ^ state.slice130;
        state.slice130 = state.slice53 & ~state.slice130;
        state.slice147 = state.slice29 & state.slice147;
        state.slice147 = state.slice154 ^ state.slice147;
        state.slice184 = state.slice147 ^ state.slice184;
        state.slice104 = state.slice29 & ~state.slice104;
        state.slice104 = state.slice139 ^ state.slice104;
        state.slice182 = state.slice104 ^ state.slice182;
        state.slice104 = state.slice71 & ~state.slice29;
        state.slice104 = state.slice101 ^ state.slice104;
        state.slice104 = state.slice104 & ~state.slice45;
        state.slice104 = state.slice127 ^ state.slice104;
        state.slice130 = state.slice104 ^ state.slice130;
        state.slice175 = state.slice29 | state.slice175;
        state.slice175 = state.slice71 ^ state.slice175;
        state.slice27 = state.slice175 ^ state.slice27;
        state.slice27 = state.slice53 & ~state.slice27;
        state.slice27 = state.slice151 ^ state.slice27;
        // (slice7 AND NOT slice29) XOR slice7 equals slice7 AND slice29.
        state.slice151 = state.slice7 & ~state.slice29;
        state.slice151 = state.slice7 ^ state.slice151;
        state.slice151 = state.slice151 & ~state.slice45;

        state.slice151 = state.slice29 ^ state.slice151;
        state.slice151 = state.slice53 & state.slice151;
        state.slice151 = state.slice73 ^ state.slice151;
        // slice172 is narrowed in place, so this must follow every earlier read of its old value,
        // such as those for slice156, slice98 and slice130.
        state.slice172 = state.slice172 & ~state.slice29;
        state.slice172 = state.slice172 & state.slice45;
        state.slice172 = state.slice53 & ~state.slice172;
        state.slice172 = state.slice94 ^ state.slice172;
        // slice94 becomes slice108 AND slice93 AND NOT slice132, the term that slice185 and
        // slice74 share.
        state.slice94 = state.slice93 & ~state.slice132;
        state.slice94 = state.slice108 & state.slice94;
        state.slice185 = state.slice94 ^ state.slice185;
        state.slice185 = state.slice187 | state.slice185;
        state.slice185 = state.slice99 ^ state.slice185;
        state.slice185 = state.slice185 & ~state.slice140;
        state.slice74 = state.slice94 ^ state.slice74;
        state.slice74 = state.slice187 | state.slice74;
        state.slice74 = state.slice85 ^ state.slice74;
        state.slice185 = state.slice74 ^ state.slice185;
        // slice23 absorbs the combined slice185 and slice74 chain.
        state.slice23 ^= state.slice185;
        // The final statement reads the slice91 value set midway through and slice33, which is
        // only read in this method. The result is left in slice91 for the next call.
        state.slice91 = state.slice33 & ~state.slice91;
    }
}
