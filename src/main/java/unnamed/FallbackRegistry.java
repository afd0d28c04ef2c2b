package unnamed;

/**
 * Holds a statically initialized array of codecs.
 */
final class FallbackRegistry {

    static final ByteCodec[] decoders = {
        new PrimaryFallbackDecoder(ByteCodec.decode("")),
        new SecondaryFallbackDecoder(ByteCodec.decode("")),
    };
}
