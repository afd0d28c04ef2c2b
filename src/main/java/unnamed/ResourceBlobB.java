/*
 * ByteSource subclass; getData returns ByteCodec.decode of a constant string literal.
 */
package unnamed;

final class ResourceBlobB extends ByteSource {
    ResourceBlobB(byte[] data) {
        super(data);
    }

    @Override
    protected final byte[] getData() {
        return ByteCodec.decode("");
    }
}
