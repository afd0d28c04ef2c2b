package unnamed;

/**
 * Byte source whose provided bytes are decoded from a fixed string.
 */
final class PrimaryDecoder extends ByteSource {

    PrimaryDecoder(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] provideBytes() {
        return ByteCodec.decode("");
    }
}
