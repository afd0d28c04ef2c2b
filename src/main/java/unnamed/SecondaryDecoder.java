package unnamed;

/**
 * Byte source whose provided bytes are decoded from a fixed string.
 */
final class SecondaryDecoder extends ByteSource {

    SecondaryDecoder(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] provideBytes() {
        return ByteCodec.decode("");
    }
}
