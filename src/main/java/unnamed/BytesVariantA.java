package unnamed;

final class BytesVariantA extends ByteSource {
    BytesVariantA(final byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] provideBytes() {
        return ByteCodec.fromString("");
    }
}
