/*
 * Applies one fixed, branch-free sequence of XOR, AND, OR and AND-NOT steps to the integral word
 * fields of a CipherState, rewriting them in place. The constructors only keep the CipherState
 * reference, and transform is the single method that reads or writes it. Many fields double as
 * scratch registers: a field is read, consumed, and then overwritten with an unrelated expression,
 * so statement order alone defines the result and moving any step changes which value later steps
 * see. A field read before its own reassignment contributes the value it held on entry, and every
 * write persists in the shared state after the call returns.
 */
package unnamed;

/**
 * Declared final, and transform is final too, so no subclass can replace the step sequence;
 * outside this class, instances come only from the package-private two-argument constructor.
 */
final
class StateTransform implements BlockTransform {

    /**
     * Holds the caller's CipherState object itself, not a copy, so every transform call mutates
     * fields that any other holder of the same object also sees. It is never reassigned after
     * construction. A null reference is accepted here and only fails, with a NullPointerException,
     * at the first field access inside transform.
     */
    private CipherState state;

    /**
     * Stores the reference as given, with no check; reachable from outside only through the
     * two-argument constructor.
     */
    private StateTransform(final CipherState cipher) {
        this.state = cipher;
    }

    /**
     * Forwards the cipher to the private constructor; the byte argument is neither stored nor
     * consulted, so it has no effect on any later transform.
     */
    StateTransform(final CipherState cipher, final byte ignored) {
        this(cipher);
    }

    // Mixes the shared state words in place; the byte arrays are not read.
    @Override
    public
    final void transform(final byte[] input, final byte[] output) {

        // Folds f02 and f03 into f01 so that f04 can absorb the combined value; f01 is overwritten
        // a few steps below, so this XORed form lives only long enough to reach f04.
        state.f01 ^= state.f02;
        state.f01 ^= state.f03;

        state.f04 ^= state.f01;
        // Masks f05 with f03 and then mixes in f06 while f06 still holds its incoming value; f06
        // is replaced on the very next step, so swapping these two would change f05.
        state.f05 &= state.f03;

        state.f05 ^= state.f06;
        // f06 becomes f07 XOR f08 and is reused at once, so the new f01 and f02 are built from
        // this value rather than the incoming f06.
        state.f06 = state.f07 ^ state.f08;
        state.f01 = state.f06 ^ state.f09;
        // An OR followed by an XOR with the same operand leaves f09 AND NOT f06: with f09 = 1100
        // and f06 = 1010 the OR gives 1110 and the XOR gives 0100. That value reaches f10 before
        // f02 is rebuilt.
        state.f02 = state.f09 | state.f06;
        state.f02 ^= state.f06;

        state.f10 ^= state.f02;
        // Recomputes f09 OR f06 because f02 was already changed above; this copy is masked by NOT
        // f13, mixed with f11 and folded into f12.
        state.f02 = state.f09 | state.f06;

        state.f02 &= ~state.f13;
        state.f02 ^= state.f11;
        state.f12 ^= state.f02;

        // Starts a fresh f02 chain that ends by absorbing f10, which has to happen before f10 is
        // replaced by f07 XOR f62 on the following step.
        state.f02 = state.f07 & ~state.f09;
        state.f02 ^= state.f08;
        state.f02 |= state.f13;
        state.f02 ^= state.f14;
        state.f02 |= state.f15;
        state.f02 ^= state.f10;
        state.f10 = state.f07 ^ state.f62;

        // f10 is masked by f03 and mixed with the incoming f16, then filtered through f13 AND NOT
        // f10 before reaching f05 and f18; f16 is only overwritten a few steps later, after this
        // read.
        state.f10 &= state.f03;
        state.f10 ^= state.f16;
        state.f10 = state.f13 & ~state.f10;
        state.f10 ^= state.f05;
        state.f18 ^= state.f10;

        // f19 absorbs the updated f18, after which f18 is reused as f19 AND NOT f20 and f10 as f19
        // OR f20; for f19 = 1100 and f20 = 1010 these give 0100 and 1110.
        state.f19 ^= state.f18;
        state.f18 = state.f19 & ~state.f20;
        state.f10 = state.f20 | state.f19;
        // f16 now holds f08 AND f07 and feeds f14, f26 and f27 in the steps below until it is
        // rewritten in terms of itself further down.
        state.f16 = state.f08 & state.f07;
        state.f14 = state.f16 & state.f13;

        state.f14 ^= state.f17;
        state.f14 &= ~state.f15;
        state.f26 ^= state.f16;
        state.f21 ^= state.f26;
        state.f21 |= state.f15;
        // f26 is reused right after being XORed into f21, so f21 keeps the earlier combination
        // while f26 restarts as f16 AND NOT f09.
        state.f26 = state.f16 & ~state.f09;
        state.f26 ^= state.f06;

        state.f26 |= state.f13;
        state.f26 ^= state.f01;
        state.f23 ^= state.f26;
        state.f23 |= state.f22;
        state.f23 ^= state.f24;
        // f25 absorbs the f23 chain; f23 and f24 are then reused as f20 AND NOT f25 and f19 AND
        // NOT f25, so both masks depend on the f25 just produced.
        state.f25 ^= state.f23;
        state.f23 = state.f20 & ~state.f25;

        state.f24 = state.f19 & ~state.f25;
        state.f26 = state.f09 | state.f16;
        state.f26 ^= state.f27;
        // f16 AND NOT f09, XORed with f16, reduces to f16 AND f09: with f16 = 0110 and f09 = 0011
        // the steps give 0100 and then 0010.
        state.f27 = state.f16 & ~state.f09;
        state.f27 ^= state.f16;
        state.f06 = state.f27 & ~state.f13;

        state.f06 ^= state.f28;
        state.f14 ^= state.f06;
        state.f14 |= state.f22;
        state.f14 ^= state.f02;
        // f29 absorbs the f14 chain; the steps that follow derive many masks from f29 together
        // with f30, f31 and f33, and each temporary is consumed before its name is reused.
        state.f29 ^= state.f14;
        state.f14 = state.f30 & state.f29;
        state.f02 = state.f30 & ~state.f29;

        state.f02 &= state.f31;
        state.f02 ^= state.f29;
        state.f32 ^= state.f29;
        state.f06 = state.f29 & ~state.f33;

        // f06 holds f29 AND NOT f33 here, so f28 and the masked f06 both become f30 AND f29 AND
        // NOT f33; f28 keeps that value while f06 goes on into f34 and further masking.
        state.f28 = state.f30 & state.f06;
        state.f06 &= state.f30;
        state.f06 ^= state.f29;
        state.f34 ^= state.f06;
        state.f06 &= ~state.f31;

        state.f06 ^= state.f29;
        // f17 starts as f33 AND NOT f29; f11 = (f30 AND f17) XOR f17 reduces to f17 AND NOT f30.
        // f17 is then narrowed by f30 and replaced by f31 AND NOT that result before f32 is mixed
        // in.
        state.f17 = state.f33 & ~state.f29;
        state.f11 = state.f30 & state.f17;
        state.f11 ^= state.f17;

        state.f11 &= ~state.f31;
        state.f17 &= state.f30;
        state.f17 = state.f31 & ~state.f17;
        state.f17 ^= state.f32;
        // f32 is reassigned more than once in this block, first as f33 OR f29 and later as f33 AND
        // f29, and each use reads whichever value was written most recently above it.
        state.f32 = state.f33 | state.f29;
        state.f35 = state.f30 & ~state.f32;

        state.f14 ^= state.f32;
        state.f14 = state.f31 & ~state.f14;
        state.f37 = state.f32 & ~state.f29;
        state.f37 = state.f30 & ~state.f37;
        state.f37 ^= state.f32;
        state.f32 = state.f33 & state.f29;

        state.f36 = state.f32 ^ state.f30;
        state.f36 |= state.f31;
        // With f32 = f33 AND f29, f29 AND NOT f32 reduces to f29 AND NOT f33. f38 and the later
        // f65 are both f30 AND NOT that value, but f39 copies f38 ANDed with f31 before f38 itself
        // is ORed with f31.
        state.f65 = state.f29 & ~state.f32;
        state.f38 = state.f30 & ~state.f65;
        state.f39 = state.f38 & state.f31;

        state.f38 |= state.f31;
        state.f38 ^= state.f40;
        state.f65 = state.f30 & ~state.f65;
        state.f65 ^= state.f32;
        state.f36 ^= state.f65;
        state.f41 ^= state.f32;

        state.f41 &= state.f31;
        state.f41 ^= state.f40;
        // The incoming f40 has just been consumed by f38 and f41, so f40 is free to hold f33 XOR
        // f29, which feeds f42 and f14 and, after an XOR with f30, f39.
        state.f40 = state.f33 ^ state.f29;
        state.f42 = state.f30 & ~state.f40;
        state.f42 ^= state.f32;
        state.f14 ^= state.f42;
        state.f40 ^= state.f30;
        state.f39 ^= state.f40;

        // This f43 chain reads the incoming f48; f48 is reassigned further down, so the chain has
        // to stay ahead of that assignment.
        state.f43 ^= state.f27;
        state.f43 |= state.f15;
        state.f43 ^= state.f48;
        state.f43 &= ~state.f22;
        state.f43 ^= state.f12;

        state.f44 ^= state.f43;

        // With f16 still equal to f08 AND f07, f08 AND NOT f16 reduces to f08 AND NOT f07; for
        // example f08 = 1100 and f07 = 1010 give 0100.
        state.f16 = state.f08 & ~state.f16;
        state.f16 |= state.f09;
        state.f16 ^= state.f63;
        // f63 was read as an input on the step above and only now is reused as f13 AND NOT f16.
        state.f63 = state.f13 & ~state.f16;
        state.f63 ^= state.f01;
        state.f64 ^= state.f63;
        state.f16 &= ~state.f13;
        state.f16 ^= state.f26;
        state.f21 ^= state.f16;

        state.f21 &= ~state.f22;
        state.f21 ^= state.f64;
        state.f45 ^= state.f21;
        // Several fields start equal and are changed independently further down: f64, f63 and f43
        // equal f45 AND f46; f21 and f12 equal f45 AND NOT f46; f16 and f26 equal f64 AND NOT f47.
        state.f21 = state.f45 & ~state.f46;
        state.f64 = state.f45 & state.f46;
        state.f16 = state.f64 & ~state.f47;

        state.f26 = state.f64 & ~state.f47;

        state.f63 = state.f45 & state.f46;
        // (f45 AND NOT f46) XOR f46 equals f45 OR f46: wherever f46 has a 1 the result is 1,
        // elsewhere it copies f45.
        state.f01 = state.f45 & ~state.f46;
        state.f01 ^= state.f46;
        state.f43 = state.f45 & state.f46;
        state.f12 = state.f45 & ~state.f46;

        // f48 becomes f67 AND NOT f07; the chain through f49 and f50 ends in f51, which masks most
        // of the temporaries in the next block.
        state.f48 = state.f67 & ~state.f07;
        state.f49 ^= state.f48;
        state.f49 &= ~state.f13;
        state.f49 ^= state.f05;
        state.f50 ^= state.f49;
        state.f51 ^= state.f50;

        // f28, f37 and f11 each take one OR with the new f51 and one XOR with a value built in the
        // f29 block, completing expressions that began there.
        state.f28 |= state.f51;
        state.f28 ^= state.f02;

        state.f37 |= state.f51;
        state.f37 ^= state.f65;

        state.f11 |= state.f51;
        state.f11 ^= state.f36;

        state.f61 ^= state.f51;

        // f36 = f52 OR f51 and f65 = f36 AND NOT f51 reduce f65 to f52 AND NOT f51; for f52 = 1100
        // and f51 = 1010 this gives f36 = 1110 and f65 = 0100.
        state.f36 = state.f52 | state.f51;
        state.f65 = state.f36 & ~state.f51;
        state.f02 = state.f53 & ~state.f65;

        state.f02 ^= state.f52;
        state.f50 = state.f53 & ~state.f36;
        state.f50 ^= state.f36;
        state.f49 = state.f53 & ~state.f36;
        // f05 = f52 AND f51 is read for f27, f40, f42, f59 and f35 before it is extended with f113
        // in a later block.
        state.f05 = state.f52 & state.f51;

        state.f27 = state.f53 & state.f05;
        state.f27 ^= state.f52;

        state.f40 = state.f53 & state.f05;
        state.f42 = state.f53 & state.f05;
        state.f42 ^= state.f51;

        // f54 = f52 AND NOT f51 is read unmasked by f49, f55, f56, f57, f58 and f59; it is
        // narrowed to f53 AND f54 only after all of those reads.
        state.f54 = state.f52 & ~state.f51;
        state.f49 ^= state.f54;

        state.f55 = state.f53 & state.f54;
        state.f56 = state.f54 ^ state.f53;
        state.f57 = state.f53 & state.f54;

        state.f57 ^= state.f51;

        state.f58 = state.f53 & state.f54;
        state.f59 = state.f53 & state.f54;
        state.f59 ^= state.f05;
        state.f54 &= state.f53;
        // f32 still holds f33 AND f29 here; it is cleared wherever f51 is set and combined with
        // the incoming f35 before f35 is reused.
        state.f32 &= ~state.f51;
        state.f32 ^= state.f35;
        state.f35 = state.f53 & state.f51;

        state.f35 ^= state.f05;
        // f60 = f51 AND NOT f52 feeds f55 unmasked, then is narrowed by f53 before f39 is mixed
        // into it.
        state.f60 = state.f51 & ~state.f52;

        state.f55 ^= state.f60;
        state.f60 &= state.f53;
        state.f14 |= state.f51;
        state.f14 ^= state.f17;

        state.f17 = state.f53 & state.f51;
        state.f17 ^= state.f52;

        state.f34 &= ~state.f51;
        state.f34 ^= state.f41;
        state.f38 &= ~state.f51;
        state.f38 ^= state.f39;
        // f39 = f52 XOR f51 is read by f41, f60 and f58 before being overwritten with f53 AND NOT
        // itself and then XORed with f52.
        state.f39 = state.f52 ^ state.f51;

        state.f41 = state.f53 & ~state.f39;

        state.f60 ^= state.f39;
        state.f58 ^= state.f39;
        state.f39 = state.f53 & ~state.f39;
        state.f39 ^= state.f52;

        state.f06 &= ~state.f51;
        state.f06 ^= state.f66;

        // f159 picks up the new f48, f67 AND NOT f07, not the earlier value that the f43 chain
        // read.
        state.f159 ^= state.f48;
        state.f68 ^= state.f159;
        state.f69 ^= state.f68;
        state.f69 = state.f70 & ~state.f69;
        state.f69 ^= state.f71;
        state.f72 ^= state.f69;
        // After f72 is updated, f69 and f71 both become f47 AND NOT f72, and f68 and f159 both
        // become f72 OR f47; their previous values were consumed just above.
        state.f69 = state.f47 & ~state.f72;
        state.f71 = state.f47 & ~state.f72;
        state.f68 = state.f72 | state.f47;
        state.f159 = state.f72 | state.f47;

        // (f62 OR f07) XOR f07 equals f62 AND NOT f07, using the incoming f62, since f62 is only
        // rewritten much later.
        state.f48 = state.f62 | state.f07;
        state.f48 ^= state.f07;
        state.f48 &= state.f03;
        state.f48 ^= state.f73;
        state.f74 ^= state.f48;
        state.f74 = state.f70 & ~state.f74;
        state.f74 ^= state.f04;
        state.f75 ^= state.f74;

        // f82 is built from f76 through f81; the next block masks many fields by f82, so f82 has
        // to be complete before it starts.
        state.f76 &= ~state.f77;
        state.f76 ^= state.f78;
        state.f79 ^= state.f76;
        state.f79 |= state.f80;
        state.f79 ^= state.f81;
        state.f82 ^= state.f79;

        // Most steps here read-modify-write a field with AND f82 and then fold in a partner; steps
        // such as f91 = f82 AND NOT f91 use the field's own old value, and f84 and f94 are read
        // before they are reassigned.
        state.f83 &= state.f82;
        state.f83 ^= state.f84;
        state.f83 |= state.f85;
        state.f84 = state.f82 & state.f86;
        state.f84 ^= state.f87;
        state.f84 |= state.f88;
        state.f89 &= state.f82;
        state.f89 ^= state.f90;
        state.f91 = state.f82 & ~state.f91;
        state.f91 ^= state.f92;
        state.f93 &= state.f82;
        state.f93 ^= state.f94;
        state.f93 |= state.f85;
        state.f94 = state.f82 & ~state.f96;
        state.f94 ^= state.f95;
        state.f84 ^= state.f94;
        state.f86 &= state.f82;
        state.f86 ^= state.f101;
        state.f86 |= state.f88;
        state.f97 &= state.f82;
        state.f97 ^= state.f98;
        state.f97 &= ~state.f85;
        state.f99 = state.f82 & ~state.f99;
        state.f99 ^= state.f100;
        state.f83 ^= state.f99;
        // f160 receives the f83 chain; the following block is expressed in f160, f45, f46, f47 and
        // f52, reusing f83, f99, f98 and others as scratch.
        state.f160 ^= state.f83;

        state.f83 = state.f46 & state.f160;
        state.f43 ^= state.f83;
        state.f43 |= state.f47;
        // With f83 = f46 AND f160, f46 AND NOT f83 reduces to f46 AND NOT f160.
        state.f99 = state.f46 & ~state.f83;
        state.f99 = state.f45 & ~state.f99;
        state.f99 ^= state.f83;
        state.f100 = state.f45 & state.f83;
        state.f98 = state.f45 & state.f160;
        state.f101 = state.f98 & ~state.f47;
        state.f101 ^= state.f01;
        state.f98 |= state.f47;
        state.f94 = state.f46 & ~state.f160;
        state.f94 ^= state.f45;
        state.f26 ^= state.f94;
        state.f26 &= ~state.f52;
        state.f95 = state.f160 & ~state.f46;
        state.f92 = state.f45 & state.f95;
        state.f92 ^= state.f83;
        state.f92 |= state.f47;
        state.f92 ^= state.f99;
        state.f63 ^= state.f95;
        state.f99 = state.f63 & ~state.f47;
        state.f99 ^= state.f21;
        state.f99 &= ~state.f52;
        state.f99 ^= state.f101;
        state.f63 = state.f47 & ~state.f63;
        state.f63 ^= state.f21;
        state.f63 |= state.f52;
        state.f101 = state.f95 & ~state.f52;
        state.f95 |= state.f47;
        // f83 is reused as f160 OR f46; f90 briefly holds f83 XOR f45 for f43, then becomes f83
        // AND NOT f46, which is f160 AND NOT f46.
        state.f83 = state.f160 | state.f46;
        state.f90 = state.f83 ^ state.f45;
        state.f43 ^= state.f90;
        state.f90 = state.f83 & ~state.f46;
        state.f12 ^= state.f90;
        state.f87 = state.f12 | state.f47;
        state.f87 ^= state.f64;
        state.f87 &= ~state.f52;
        state.f12 |= state.f47;
        state.f12 ^= state.f94;
        state.f63 ^= state.f12;
        state.f12 = state.f45 & ~state.f83;
        state.f12 ^= state.f83;
        state.f12 = state.f47 & ~state.f12;
        state.f12 ^= state.f01;
        state.f101 ^= state.f12;
        // f12 = f160 XOR f46 is folded into f98, f16 and f100 in turn, each feeding a different
        // output chain.
        state.f12 = state.f160 ^ state.f46;
        state.f01 = state.f45 & state.f12;
        state.f01 ^= state.f90;
        state.f95 ^= state.f01;
        state.f95 &= ~state.f52;
        state.f95 ^= state.f92;
        state.f98 ^= state.f12;
        state.f26 ^= state.f98;
        state.f16 ^= state.f12;
        state.f16 |= state.f52;
        state.f16 ^= state.f43;
        state.f100 ^= state.f12;
        state.f100 &= state.f47;
        state.f100 ^= state.f21;
        state.f87 ^= state.f100;

        // More fields are masked by f82 here; f86 and f96 pick up partners before f107 absorbs the
        // f105 chain.
        state.f102 &= state.f82;
        state.f102 ^= state.f103;
        state.f86 ^= state.f102;
        state.f96 = state.f82 & ~state.f96;
        state.f96 ^= state.f104;
        state.f96 |= state.f88;
        state.f105 = state.f82 & ~state.f105;
        state.f105 ^= state.f106;
        state.f105 &= ~state.f85;
        state.f105 ^= state.f91;
        state.f107 ^= state.f105;

        // f107 gates four values begun in the f29 block: each is masked by f107 or NOT f107, mixed
        // with another partial value and XORed into f108, f70, f109 and f08.
        state.f32 = state.f107 & ~state.f32;
        state.f32 ^= state.f38;
        state.f108 ^= state.f32;
        state.f28 &= state.f107;
        state.f28 ^= state.f06;
        state.f70 ^= state.f28;
        state.f37 = state.f107 & ~state.f37;
        state.f37 ^= state.f14;
        state.f109 ^= state.f37;
        state.f34 = state.f107 & ~state.f34;
        state.f34 ^= state.f11;
        state.f08 ^= state.f34;

        // f113 is produced from the f110 and f96 chains with f112 as a mask; most steps of the
        // next block mask by NOT f113 or OR with it.
        state.f110 = state.f82 & ~state.f110;
        state.f110 ^= state.f111;
        state.f96 ^= state.f110;
        state.f110 = state.f112 & state.f96;
        state.f110 ^= state.f86;
        state.f113 ^= state.f110;

        // Temporaries from the f51 block are masked by NOT f113 or ORed with f113, often gated by
        // f33 and f114, and end up in f115, f67, f116, f117, f85 and f05.
        state.f110 = state.f59 & ~state.f113;
        state.f110 ^= state.f39;
        state.f110 = state.f33 & ~state.f110;
        state.f39 = state.f02 & ~state.f113;
        state.f39 ^= state.f42;
        state.f36 &= ~state.f113;
        state.f36 ^= state.f27;
        state.f36 = state.f33 & ~state.f36;
        state.f57 &= ~state.f113;
        state.f57 ^= state.f02;
        state.f27 = state.f113 & ~state.f55;
        state.f27 ^= state.f05;
        state.f50 &= ~state.f113;
        state.f50 ^= state.f51;
        state.f36 ^= state.f50;
        state.f36 |= state.f114;
        state.f50 = state.f02 & ~state.f113;
        state.f50 ^= state.f59;
        state.f50 &= state.f33;
        state.f17 |= state.f113;
        state.f17 ^= state.f56;
        state.f50 ^= state.f17;
        state.f36 ^= state.f50;
        state.f115 ^= state.f36;

        state.f87 &= ~state.f113;
        state.f87 ^= state.f63;
        state.f22 ^= state.f87;
        // f22 has just been updated, and six masks of f22 and f08 follow: f36 and f56 both equal
        // f22 AND NOT f08, f17 and f111 both equal f08 AND NOT f22, f50 is their AND and f42 their
        // XOR.
        state.f87 = state.f22 | state.f08;
        state.f36 = state.f87 & ~state.f08;
        state.f50 = state.f08 & state.f22;
        state.f17 = state.f08 & ~state.f50;
        state.f56 = state.f22 & ~state.f08;
        state.f42 = state.f22 ^ state.f08;
        state.f111 = state.f08 & ~state.f22;

        state.f58 &= ~state.f113;
        state.f58 ^= state.f65;
        state.f65 = state.f113 | state.f60;
        state.f65 ^= state.f49;
        state.f65 = state.f33 & ~state.f65;
        state.f65 ^= state.f57;
        state.f99 |= state.f113;
        state.f99 ^= state.f26;
        state.f99 ^= state.f88;
        state.f26 = state.f113 & ~state.f52;
        state.f26 ^= state.f59;
        state.f26 &= state.f33;
        state.f26 ^= state.f27;
        state.f26 |= state.f114;
        state.f26 ^= state.f65;
        state.f67 ^= state.f26;

        state.f40 &= ~state.f113;
        state.f40 ^= state.f54;
        state.f40 = state.f33 & ~state.f40;
        state.f40 ^= state.f39;
        state.f35 |= state.f113;
        state.f35 ^= state.f55;
        state.f110 ^= state.f35;
        state.f95 = state.f113 & ~state.f95;
        state.f95 ^= state.f63;
        state.f116 ^= state.f95;
        state.f95 = state.f52 & ~state.f113;
        state.f95 ^= state.f61;
        state.f95 = state.f33 & ~state.f95;
        state.f101 &= ~state.f113;
        state.f101 ^= state.f16;
        state.f117 ^= state.f101;

        // f101, f16, f63, f55 and f39 all start as f70 AND f117 and f61 as f70 AND NOT f117; f35
        // becomes (f70 AND NOT f117) XOR f117, which is f70 OR f117.
        state.f101 = state.f70 & state.f117;
        state.f16 = state.f70 & state.f117;
        state.f61 = state.f70 & ~state.f117;
        state.f63 = state.f70 & state.f117;
        state.f35 = state.f70 & ~state.f117;
        state.f35 ^= state.f117;
        state.f55 = state.f70 & state.f117;
        state.f39 = state.f70 & state.f117;

        state.f02 |= state.f113;
        state.f02 ^= state.f41;
        state.f95 ^= state.f02;
        state.f95 &= ~state.f114;
        state.f95 ^= state.f40;
        state.f85 ^= state.f95;
        // f95 is reused as f85 XOR f22 from the f85 just updated; it is later cleared wherever
        // f129 is set.
        state.f95 = state.f85 ^ state.f22;

        state.f05 |= state.f113;
        state.f05 ^= state.f60;
        state.f05 = state.f33 & ~state.f05;
        state.f05 ^= state.f58;
        state.f05 |= state.f114;
        state.f05 ^= state.f110;
        state.f05 ^= state.f112;

        state.f96 |= state.f112;
        state.f96 ^= state.f86;
        // f118, together with f119, f120 and f121, drives the next block, whose results are gated
        // by f30 and f29 before reaching f127, f128, f129 and f62.
        state.f118 ^= state.f96;

        state.f96 = state.f119 | state.f118;
        state.f96 = state.f120 & ~state.f96;
        state.f96 ^= state.f118;
        // f86 = f118 AND NOT f119, and f110 = f118 AND NOT f86 reduces to f118 AND f119; for f118
        // = 1100 and f119 = 1010 this gives f86 = 0100 and f110 = 1000.
        state.f86 = state.f118 & ~state.f119;
        state.f110 = state.f118 & ~state.f86;
        state.f58 = state.f121 | state.f110;
        state.f60 = state.f120 & state.f86;
        state.f60 ^= state.f86;
        // f122 and f123 each absorb f86 while it still holds f118 AND NOT f119; f86 is not
        // reassigned again until the f127 and f146 block.
        state.f122 ^= state.f86;
        state.f122 &= ~state.f121;
        state.f122 ^= state.f125;
        state.f122 &= state.f30;
        state.f40 = state.f120 & state.f86;
        state.f123 ^= state.f86;
        state.f122 ^= state.f123;
        state.f122 &= ~state.f29;
        state.f123 = state.f120 & ~state.f118;
        state.f124 ^= state.f118;
        state.f124 &= ~state.f121;
        state.f124 ^= state.f118;
        state.f124 &= state.f30;
        state.f124 ^= state.f96;
        state.f124 |= state.f29;
        state.f96 = state.f118 & ~state.f121;
        state.f96 ^= state.f60;
        state.f96 &= state.f30;
        state.f96 ^= state.f126;
        state.f96 |= state.f29;
        state.f126 = state.f119 & ~state.f118;
        state.f02 = state.f120 & ~state.f126;
        state.f02 ^= state.f118;
        state.f02 |= state.f121;
        state.f02 ^= state.f40;
        state.f02 &= state.f30;
        state.f40 = state.f120 & ~state.f126;
        state.f40 &= ~state.f121;
        state.f41 = state.f126 & ~state.f121;
        state.f126 &= state.f120;
        state.f126 ^= state.f119;
        state.f126 &= state.f121;
        state.f126 = state.f30 & ~state.f126;
        // f54 and f26 are reused here and each chain ends masked by f30; f125 is reused as f119
        // XOR f118 only after its incoming value was read for f122 and f54.
        state.f54 = state.f119 & state.f118;
        state.f26 = state.f120 & state.f54;
        state.f26 ^= state.f118;
        state.f26 &= ~state.f121;
        state.f26 ^= state.f60;
        state.f26 = state.f30 & ~state.f26;
        state.f54 ^= state.f120;
        state.f54 &= state.f121;
        state.f54 ^= state.f125;
        state.f54 &= state.f30;
        state.f125 = state.f119 ^ state.f118;
        state.f60 = state.f120 & ~state.f125;
        state.f60 ^= state.f110;
        state.f58 ^= state.f60;
        state.f54 ^= state.f58;
        state.f58 = state.f125 ^ state.f120;
        state.f60 = state.f58 ^ state.f121;
        state.f126 ^= state.f60;
        state.f124 ^= state.f126;
        state.f127 ^= state.f124;

        // f35 is cleared wherever the new f127 is set, and f124 is then reused as f127 AND f70.
        state.f35 &= ~state.f127;
        state.f124 = state.f127 & state.f70;
        state.f123 ^= state.f125;
        state.f40 ^= state.f123;
        state.f26 ^= state.f40;
        state.f96 ^= state.f26;
        state.f128 ^= state.f96;

        // Combinations of f128 and f109: f96 is their XOR, f26 their OR, f40 and f123 both f128
        // AND NOT f109, f126 their AND, and f60 = f109 AND NOT f126, which is f109 AND NOT f128.
        state.f96 = state.f128 ^ state.f109;
        state.f26 = state.f128 | state.f109;
        state.f40 = state.f26 & ~state.f109;
        state.f123 = state.f128 & ~state.f109;
        state.f126 = state.f109 & state.f128;
        state.f60 = state.f109 & ~state.f126;

        state.f110 = state.f120 & state.f125;
        state.f110 ^= state.f86;
        state.f41 ^= state.f110;
        state.f110 = state.f30 & state.f41;
        state.f110 ^= state.f41;
        state.f110 |= state.f29;
        state.f110 ^= state.f54;
        state.f129 ^= state.f110;
        // f95, still f85 XOR f22, is cleared wherever the new f129 is set.
        state.f95 &= ~state.f129;
        state.f110 = state.f120 & ~state.f125;
        state.f110 ^= state.f125;
        state.f110 |= state.f121;
        state.f110 ^= state.f58;
        state.f02 ^= state.f110;
        state.f122 ^= state.f02;
        // f62 changes only here, after both earlier reads of its incoming value.
        state.f62 ^= state.f122;

        state.f130 = state.f82 & ~state.f130;
        state.f130 ^= state.f131;
        state.f97 ^= state.f130;
        // f132 anchors the next block, which combines it with f19, f20, f25 and f75.
        state.f132 ^= state.f97;

        state.f133 |= state.f132;
        state.f133 ^= state.f134;
        state.f133 = state.f75 & ~state.f133;
        // f134 = f19 AND f132, and f97 = f132 AND NOT f134 reduces to f132 AND NOT f19; f20 OR
        // f134 is recomputed three times below because each copy is altered in place at once.
        state.f134 = state.f19 & state.f132;
        state.f97 = state.f132 & ~state.f134;
        state.f130 = state.f20 | state.f97;
        state.f130 ^= state.f134;
        state.f131 = state.f25 | state.f130;
        state.f122 = state.f25 | state.f97;
        state.f10 ^= state.f97;
        state.f97 ^= state.f20;
        state.f02 = state.f20 | state.f134;
        state.f02 ^= state.f132;
        state.f18 ^= state.f134;
        state.f18 |= state.f25;
        state.f18 ^= state.f02;
        state.f02 = state.f20 | state.f134;
        state.f02 ^= state.f134;
        state.f02 |= state.f25;
        state.f110 = state.f20 | state.f134;
        state.f58 = state.f135 & state.f132;
        state.f58 ^= state.f136;
        state.f58 = state.f75 & ~state.f58;
        state.f125 = state.f132 & ~state.f20;
        state.f54 = state.f25 | state.f125;
        state.f54 ^= state.f97;
        state.f135 &= ~state.f132;
        state.f135 ^= state.f137;
        state.f133 ^= state.f135;
        state.f136 |= state.f132;
        state.f136 ^= state.f138;
        state.f138 = state.f19 & ~state.f132;
        state.f139 |= state.f132;
        state.f139 ^= state.f140;
        state.f58 ^= state.f139;
        state.f141 &= state.f132;
        state.f141 ^= state.f137;
        state.f137 = state.f19 ^ state.f132;
        state.f110 ^= state.f137;
        state.f110 &= ~state.f25;
        state.f139 = state.f137 & ~state.f20;
        state.f135 = state.f20 | state.f137;
        state.f135 ^= state.f138;
        state.f24 ^= state.f135;
        state.f135 = state.f137 & ~state.f20;
        state.f135 ^= state.f19;
        state.f142 &= ~state.f132;
        state.f142 ^= state.f140;
        state.f142 &= state.f75;
        state.f142 ^= state.f136;
        state.f136 = state.f25 & ~state.f142;
        state.f136 ^= state.f133;
        state.f13 ^= state.f136;
        state.f142 &= ~state.f25;
        state.f142 ^= state.f133;
        state.f143 ^= state.f142;

        // f142, f133 and f136 all start as f143 OR f108; f136 XOR f108 leaves f143 AND NOT f108,
        // and f140 takes f143 XOR f108.
        state.f142 = state.f143 | state.f108;
        state.f133 = state.f143 | state.f108;
        state.f136 = state.f143 | state.f108;
        state.f136 ^= state.f108;
        state.f140 = state.f108 ^ state.f143;
        state.f144 &= ~state.f132;
        state.f144 ^= state.f145;
        state.f144 &= state.f75;
        state.f144 ^= state.f141;
        state.f141 = state.f25 | state.f144;
        state.f141 ^= state.f58;
        state.f146 ^= state.f141;

        // f145 = f127 AND NOT (f127 AND NOT f146) reduces to f127 AND f146, and f41 = f127 OR
        // (f146 AND NOT f127) reduces to f127 OR f146; f86 and f65 both become f97 AND f115.
        state.f141 = state.f127 & ~state.f146;
        state.f145 = state.f127 & ~state.f141;
        state.f138 = state.f146 & state.f127;
        state.f97 = state.f146 & ~state.f127;
        state.f41 = state.f127 | state.f97;
        state.f86 = state.f97 & state.f115;
        state.f65 = state.f97 & state.f115;
        state.f27 = state.f146 ^ state.f127;
        state.f59 = state.f146 | state.f127;
        state.f57 = state.f115 & ~state.f59;
        state.f49 = state.f115 & ~state.f59;
        state.f34 = state.f59 & state.f115;
        state.f144 &= state.f25;
        state.f144 ^= state.f58;
        state.f147 ^= state.f144;

        // f144 is rebuilt from f132 several times; each version is XORed into a different target,
        // first f02 and then f131, before a last version stays in f144.
        state.f144 = state.f132 & ~state.f20;
        state.f144 ^= state.f137;
        state.f02 ^= state.f144;
        state.f144 = state.f132 & ~state.f19;
        state.f58 = state.f144 & ~state.f20;
        state.f58 ^= state.f134;
        state.f11 = state.f144 & ~state.f20;
        state.f11 ^= state.f144;
        state.f110 ^= state.f11;
        state.f144 &= ~state.f20;
        state.f144 ^= state.f137;
        state.f131 ^= state.f144;
        state.f144 = state.f132 & ~state.f20;
        state.f144 ^= state.f134;
        state.f144 &= ~state.f25;
        // f134 is reused as f132 OR f19 only after every read of its previous value, f19 AND f132.
        state.f134 = state.f132 | state.f19;
        state.f144 ^= state.f134;
        state.f137 = state.f134 & ~state.f20;
        state.f137 ^= state.f134;
        state.f137 &= state.f25;
        state.f137 ^= state.f125;
        state.f125 = state.f20 | state.f134;
        state.f125 ^= state.f134;
        state.f11 = state.f25 | state.f125;
        state.f11 ^= state.f130;
        state.f122 ^= state.f125;
        state.f130 = state.f125 & state.f25;
        state.f37 = state.f134 & ~state.f132;
        state.f23 ^= state.f37;
        state.f130 ^= state.f37;
        state.f37 |= state.f25;
        state.f37 ^= state.f125;
        state.f139 ^= state.f134;
        state.f139 |= state.f25;
        state.f139 ^= state.f10;

        // f77 is produced by the last of the f82-masked chains; the block below builds masks of
        // f77 with f72, f47 and f46.
        state.f148 = state.f82 & ~state.f148;
        state.f148 ^= state.f149;
        state.f93 ^= state.f148;
        state.f77 ^= state.f93;

        state.f93 = state.f19 & ~state.f77;
        state.f93 ^= state.f77;
        state.f148 = state.f77 & ~state.f72;
        state.f149 = state.f77 ^ state.f72;
        // f10 is reassigned twice here: first as f77 AND NOT f47, consumed by f134 and f68, then
        // as f77 AND NOT f44.
        state.f10 = state.f77 & ~state.f47;
        state.f134 = state.f10 & ~state.f72;
        state.f68 ^= state.f10;
        state.f68 = state.f46 & ~state.f68;
        state.f10 = state.f77 & ~state.f44;
        state.f125 = state.f72 | state.f77;
        state.f14 = state.f47 & state.f77;
        state.f28 = state.f14 & ~state.f72;
        state.f134 ^= state.f14;
        state.f134 |= state.f46;
        state.f125 ^= state.f14;
        state.f125 ^= state.f46;
        // With f14 = f47 AND f77, f77 AND NOT f14 reduces to f77 AND NOT f47.
        state.f06 = state.f77 & ~state.f14;
        state.f32 = state.f72 | state.f06;
        state.f38 = state.f32 & ~state.f46;
        state.f32 |= state.f46;
        state.f148 ^= state.f06;
        state.f105 = state.f14 & ~state.f46;
        state.f91 = state.f77 & ~state.f46;
        state.f106 = state.f47 & ~state.f77;
        state.f102 = state.f106 & ~state.f72;
        state.f103 = state.f106 & ~state.f72;
        state.f103 ^= state.f77;
        state.f103 &= state.f46;
        state.f103 ^= state.f06;
        state.f69 ^= state.f106;
        state.f69 &= ~state.f46;
        // f106 grows through successive ORs, starting as f47 OR f77 and then taking in f72 and
        // f46; each intermediate is consumed before the next OR widens it.
        state.f106 = state.f47 | state.f77;
        state.f102 ^= state.f106;
        state.f91 ^= state.f102;
        state.f102 = state.f72 | state.f106;
        state.f102 ^= state.f14;
        state.f102 |= state.f46;
        state.f102 ^= state.f106;
        state.f106 |= state.f72;
        state.f68 ^= state.f106;
        state.f105 ^= state.f106;
        state.f106 |= state.f46;
        state.f14 = state.f77 & ~state.f72;
        state.f100 = state.f14 & ~state.f46;
        state.f100 ^= state.f149;
        // f149 is reused as f47 XOR f77 after its earlier value, f77 XOR f72, fed f100; it finally
        // has f72 XORed back in.
        state.f149 = state.f47 ^ state.f77;
        state.f21 = state.f72 | state.f149;
        state.f21 |= state.f46;
        state.f12 = state.f72 | state.f149;
        state.f12 ^= state.f77;
        state.f21 ^= state.f12;
        state.f71 ^= state.f149;
        state.f106 ^= state.f71;
        state.f71 = state.f149 & ~state.f72;
        state.f71 &= state.f46;
        state.f71 ^= state.f14;
        state.f159 ^= state.f149;
        state.f69 ^= state.f159;
        state.f28 ^= state.f149;
        state.f134 ^= state.f28;
        state.f149 ^= state.f72;
        state.f38 ^= state.f149;

        // Unlike the preceding f82 steps, f156 is masked by NOT f82.
        state.f156 &= ~state.f82;
        state.f156 ^= state.f104;
        state.f88 = state.f156 & ~state.f88;
        state.f88 ^= state.f89;
        state.f89 = state.f112 & state.f88;
        state.f89 ^= state.f84;
        // f151 feeds the next block together with f19, f44, f150, f152 and f153, which produces
        // f15 and f154.
        state.f151 ^= state.f89;

        state.f139 |= state.f151;
        state.f139 ^= state.f23;
        state.f37 &= ~state.f151;
        state.f37 ^= state.f130;
        state.f37 = state.f150 & ~state.f37;
        state.f130 = state.f19 & state.f151;
        state.f23 = state.f130 & ~state.f44;
        state.f89 = state.f151 | state.f77;
        state.f156 = state.f89 | state.f44;
        state.f104 = state.f89 & ~state.f77;
        // With f104 = f151 AND NOT f77, f149, f28 and f104 all become f19 AND NOT f104; only f104
        // then continues with f77 and NOT f44.
        state.f149 = state.f19 & ~state.f104;
        state.f28 = state.f19 & ~state.f104;
        state.f104 = state.f19 & ~state.f104;
        state.f104 ^= state.f77;
        state.f104 &= ~state.f44;
        state.f159 = state.f19 & ~state.f89;
        state.f159 |= state.f44;
        state.f14 = state.f77 & state.f151;
        state.f28 ^= state.f14;
        state.f12 = state.f28 & ~state.f44;
        state.f43 = state.f77 & ~state.f14;
        state.f98 = state.f19 & state.f14;
        state.f98 ^= state.f14;
        state.f156 ^= state.f98;
        state.f122 &= ~state.f151;
        state.f122 ^= state.f54;
        state.f122 = state.f150 & ~state.f122;
        state.f122 ^= state.f139;
        // f15 changes only here, after its earlier reads as a mask; the f122 computed next uses
        // the new value.
        state.f15 ^= state.f122;

        state.f122 = state.f15 & state.f87;
        state.f135 &= ~state.f151;
        state.f135 ^= state.f137;
        state.f135 = state.f150 & ~state.f135;
        state.f137 = state.f151 & ~state.f77;
        state.f139 = state.f19 & state.f137;
        state.f139 ^= state.f14;
        state.f23 ^= state.f139;
        state.f23 &= state.f152;
        state.f23 ^= state.f156;
        state.f23 &= ~state.f153;
        state.f139 &= state.f152;
        state.f156 = state.f19 & state.f137;
        state.f156 ^= state.f89;
        state.f156 |= state.f44;
        state.f156 ^= state.f93;
        state.f156 = state.f152 & ~state.f156;
        state.f58 |= state.f151;
        state.f58 ^= state.f02;
        state.f135 ^= state.f58;
        state.f154 ^= state.f135;

        // f58 and f135 both become f108 AND NOT (f128 XOR f154); f02 becomes (f154 AND NOT f128)
        // XOR f128, which equals f154 OR f128.
        state.f135 = state.f128 ^ state.f154;
        state.f58 = state.f108 & ~state.f135;
        state.f135 = state.f108 & ~state.f135;
        state.f02 = state.f154 & ~state.f128;
        state.f02 ^= state.f128;
        state.f93 = state.f19 & ~state.f151;
        state.f93 ^= state.f14;
        state.f12 ^= state.f93;
        state.f12 = state.f152 & ~state.f12;
        state.f93 = state.f19 & ~state.f151;
        state.f93 ^= state.f77;
        state.f93 &= ~state.f44;
        state.f93 ^= state.f28;
        state.f93 &= state.f152;
        state.f28 = state.f77 & ~state.f151;
        state.f14 = state.f19 & state.f28;
        state.f14 ^= state.f151;
        state.f14 |= state.f44;
        state.f89 = state.f28 ^ state.f19;
        state.f54 = state.f44 & state.f89;
        state.f54 ^= state.f130;
        state.f54 &= state.f152;
        state.f130 = state.f89 & ~state.f44;
        state.f10 ^= state.f89;
        state.f93 ^= state.f10;
        state.f93 &= ~state.f153;
        state.f28 &= state.f19;
        state.f14 ^= state.f28;
        state.f14 &= state.f152;
        state.f28 = state.f151 ^ state.f77;
        state.f10 = state.f19 & ~state.f28;
        state.f10 ^= state.f137;
        state.f10 &= state.f44;
        state.f10 ^= state.f98;
        state.f10 = state.f152 & ~state.f10;
        state.f130 ^= state.f28;
        state.f54 ^= state.f130;
        state.f54 |= state.f153;
        state.f130 = state.f28 ^ state.f44;
        state.f12 ^= state.f130;
        state.f93 ^= state.f12;
        // f09 is replaced only here, after its many reads above as a mask; the block that follows
        // is built from the new f09.
        state.f09 ^= state.f93;

        // f09 OR f22 is recomputed for f93, f12 and f98 because each copy is modified in place
        // straight after.
        state.f93 = state.f09 | state.f22;
        state.f93 &= ~state.f15;
        state.f12 = state.f22 & ~state.f09;
        state.f122 ^= state.f12;
        state.f122 = state.f13 & ~state.f122;
        state.f12 = state.f09 | state.f22;
        state.f12 ^= state.f87;
        state.f130 = state.f12 & state.f15;
        state.f12 &= state.f15;
        state.f98 = state.f09 | state.f22;
        state.f98 ^= state.f50;
        state.f137 = state.f15 & ~state.f98;
        state.f42 |= state.f09;
        state.f42 ^= state.f22;
        state.f92 = state.f85 & ~state.f09;
        state.f92 ^= state.f85;
        state.f01 = state.f92 & ~state.f22;
        state.f90 = state.f92 & ~state.f129;
        state.f83 = state.f87 & ~state.f09;
        state.f83 ^= state.f36;
        state.f12 ^= state.f83;
        state.f12 = state.f13 & ~state.f12;
        state.f83 = state.f09 | state.f85;
        state.f83 ^= state.f85;
        state.f94 = state.f83 & state.f22;
        state.f83 &= state.f22;
        state.f64 = state.f09 | state.f17;
        state.f79 = state.f15 | state.f64;
        state.f79 ^= state.f98;
        state.f122 ^= state.f79;
        state.f130 ^= state.f64;
        state.f130 = state.f13 & ~state.f130;
        state.f17 |= state.f09;
        state.f17 ^= state.f87;
        state.f137 ^= state.f17;
        state.f64 = state.f22 & ~state.f09;
        state.f64 ^= state.f111;
        state.f64 &= ~state.f15;
        state.f64 ^= state.f17;
        state.f64 &= state.f13;
        state.f79 = state.f56 & ~state.f09;
        state.f79 ^= state.f08;
        state.f93 ^= state.f79;
        state.f12 ^= state.f93;
        state.f93 = state.f56 & ~state.f09;
        state.f98 = state.f09 | state.f85;
        state.f98 = state.f22 & ~state.f98;
        state.f98 |= state.f129;
        state.f81 = state.f09 | state.f87;
        state.f80 = state.f09 | state.f36;
        state.f80 ^= state.f50;
        state.f80 = state.f15 & ~state.f80;
        state.f80 ^= state.f81;
        state.f64 ^= state.f80;
        // f80 is reset to (f09 OR f36) XOR f36, which is f09 AND NOT f36, before f87 absorbs it.
        state.f87 ^= state.f09;
        state.f87 &= state.f15;
        state.f80 = state.f09 | state.f36;
        state.f80 ^= state.f36;
        state.f87 ^= state.f80;
        state.f87 &= state.f13;
        state.f81 = state.f80 & ~state.f15;
        state.f81 ^= state.f17;
        state.f130 ^= state.f81;
        state.f56 &= ~state.f09;
        state.f56 ^= state.f50;
        state.f50 = state.f15 & ~state.f56;
        state.f50 ^= state.f42;
        state.f42 = state.f09 | state.f08;
        state.f42 = state.f15 & ~state.f42;
        state.f42 ^= state.f79;
        state.f87 ^= state.f42;
        state.f42 = state.f09 | state.f85;
        state.f79 = state.f15 & ~state.f09;
        state.f79 ^= state.f93;
        state.f79 = state.f13 & ~state.f79;
        state.f79 ^= state.f50;
        // f50 is reused as f85 XOR f09 only after its previous value fed f79.
        state.f50 = state.f85 ^ state.f09;
        state.f01 ^= state.f50;
        state.f01 |= state.f129;
        state.f36 ^= state.f09;
        state.f36 &= state.f15;
        state.f36 ^= state.f80;
        state.f36 = state.f13 & ~state.f36;
        state.f36 ^= state.f137;
        state.f137 = state.f111 ^ state.f09;
        state.f137 = state.f15 & ~state.f137;
        state.f137 ^= state.f56;
        state.f137 &= state.f13;
        state.f111 &= ~state.f09;
        state.f111 ^= state.f22;
        state.f111 = state.f15 & ~state.f111;
        state.f137 ^= state.f111;
        state.f111 = state.f85 & ~state.f09;
        state.f111 |= state.f22;
        state.f111 ^= state.f50;
        state.f111 |= state.f129;

        state.f149 ^= state.f28;
        state.f159 ^= state.f149;
        state.f156 ^= state.f159;
        state.f159 = state.f44 & state.f28;
        state.f159 ^= state.f89;
        state.f14 ^= state.f159;
        state.f54 ^= state.f14;
        // f155 anchors the next block with f26, f05, f128, f146 and f116, which ends in f114, f30
        // and f157.
        state.f155 ^= state.f54;

        // f54 and f14 both start as f26 AND NOT f155; only f14 then absorbs f40.
        state.f54 = state.f26 & ~state.f155;
        state.f14 = state.f26 & ~state.f155;
        state.f14 ^= state.f40;
        state.f159 = state.f05 & state.f14;
        state.f89 = state.f126 & ~state.f155;
        state.f89 &= state.f05;
        state.f149 = state.f123 & ~state.f155;
        state.f149 ^= state.f60;
        state.f149 = state.f146 & ~state.f149;
        state.f56 = state.f155 | state.f128;
        state.f56 ^= state.f109;
        state.f56 &= state.f05;
        state.f80 = state.f128 & ~state.f155;
        state.f80 ^= state.f109;
        state.f93 = state.f128 & ~state.f155;
        state.f93 ^= state.f26;
        state.f93 &= state.f05;
        state.f81 = state.f128 & ~state.f155;
        state.f81 ^= state.f40;
        state.f93 ^= state.f81;
        state.f93 = state.f146 & ~state.f93;
        state.f81 = state.f155 | state.f126;
        state.f17 = state.f05 & ~state.f81;
        state.f76 = state.f123 ^ state.f155;
        state.f89 ^= state.f76;
        state.f76 = state.f26 & ~state.f155;
        state.f76 ^= state.f128;
        state.f76 |= state.f05;
        state.f76 ^= state.f80;
        state.f78 = state.f96 ^ state.f155;
        state.f78 &= state.f05;
        state.f78 ^= state.f54;
        state.f78 = state.f146 & ~state.f78;
        state.f78 ^= state.f76;
        state.f76 = state.f155 | state.f96;
        state.f76 &= state.f05;
        state.f76 ^= state.f14;
        state.f149 ^= state.f76;
        state.f76 = state.f128 & ~state.f155;
        state.f76 ^= state.f96;
        state.f76 = state.f05 & ~state.f76;
        state.f123 &= ~state.f155;
        state.f123 ^= state.f26;
        // f26 is rebuilt from scratch after its earlier value fed f54, f14 and f76.
        state.f26 = state.f155 | state.f128;
        state.f26 ^= state.f126;
        state.f26 |= state.f05;
        state.f26 ^= state.f81;
        state.f26 &= state.f146;
        state.f26 ^= state.f89;
        state.f26 = state.f116 & ~state.f26;
        state.f40 |= state.f155;
        state.f40 ^= state.f126;
        state.f159 ^= state.f40;
        state.f40 = state.f60 ^ state.f155;
        state.f89 = state.f05 & state.f40;
        state.f89 ^= state.f80;
        state.f80 = state.f40 ^ state.f05;
        state.f93 ^= state.f80;
        state.f26 ^= state.f93;
        state.f26 ^= state.f152;
        state.f40 = state.f05 & ~state.f40;
        state.f40 ^= state.f123;
        state.f40 &= state.f146;
        state.f40 ^= state.f60;
        state.f40 = state.f116 & ~state.f40;
        // (f128 AND NOT f155) XOR f128 reduces to f128 AND f155.
        state.f60 = state.f128 & ~state.f155;
        state.f60 ^= state.f128;
        state.f76 ^= state.f60;
        state.f76 = state.f146 & ~state.f76;
        state.f76 ^= state.f159;
        state.f40 ^= state.f76;
        state.f114 ^= state.f40;

        state.f40 = state.f155 | state.f109;
        state.f40 ^= state.f126;
        state.f56 ^= state.f40;
        state.f56 = state.f146 & ~state.f56;
        state.f56 ^= state.f89;
        state.f56 &= state.f116;
        state.f56 ^= state.f78;
        // f30 changes only here, after every read of its incoming value as a mask above.
        state.f30 ^= state.f56;

        state.f56 = state.f155 | state.f128;
        state.f17 ^= state.f56;
        state.f96 &= ~state.f155;
        state.f96 &= state.f146;
        state.f96 ^= state.f17;
        state.f96 &= state.f116;
        state.f96 ^= state.f149;
        state.f157 ^= state.f96;

        // f28 still holds f151 XOR f77; masking it by f19 and mixing in f43 starts the chain that
        // ends in f158.
        state.f28 &= state.f19;
        state.f28 ^= state.f43;
        state.f139 ^= state.f28;
        state.f139 |= state.f153;
        state.f139 ^= state.f156;
        state.f158 ^= state.f139;

        // f28 = (f143 OR f158) XOR f158 reduces to f143 AND NOT f158, and f43 becomes f158 AND NOT
        // f143.
        state.f139 = state.f158 | state.f108;
        state.f156 = state.f143 | state.f139;
        state.f156 ^= state.f108;
        state.f28 = state.f143 | state.f158;
        state.f28 ^= state.f158;
        state.f43 = state.f158 & ~state.f143;
    }

}
