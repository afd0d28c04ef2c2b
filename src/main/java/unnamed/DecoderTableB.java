package unnamed;

final class DecoderTableB {
    static final ByteCodec[] decoders = {
        new DecoderThree(ByteCodec.fromString("")),
        new DecoderFour(ByteCodec.fromString(""))
    };
}
