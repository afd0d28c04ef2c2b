package unnamed;

final class DecoderTableA {
    static final ByteCodec[] decoders = {
        new DecoderOne(ByteCodec.fromString("")),
        new DecoderTwo(ByteCodec.fromString(""))
    };
}
