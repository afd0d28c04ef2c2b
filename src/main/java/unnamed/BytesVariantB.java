package unnamed;

final class BytesVariantB extends ByteSource {
    BytesVariantB(final byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] provideBytes() {
        return ByteCodec.fromString("");
    }
}
