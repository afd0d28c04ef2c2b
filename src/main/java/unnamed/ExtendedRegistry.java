package unnamed;

/**
 * Holds a statically initialized array of codecs.
 */
final class ExtendedRegistry {

    static final ByteCodec[] decoders = {
        new TertiaryDecoder(ByteCodec.decode("")),
        new TertiaryExtendedDecoder(ByteCodec.decode("")),
    };
}
