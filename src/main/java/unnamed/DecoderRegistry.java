package unnamed;

/**
 * Holds a statically initialized array of codecs.
 */
final class DecoderRegistry {

    static final ByteCodec[] decoders = {
        new PrimaryDecoder(ByteCodec.decode("")),
        new SecondaryDecoder(ByteCodec.decode("")),
    };
}
