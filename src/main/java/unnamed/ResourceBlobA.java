/*
 * ByteSource subclass whose getData returns ByteCodec.decode of a constant string.
 */
package unnamed;

final class ResourceBlobA extends ByteSource {
    ResourceBlobA(byte[] data) {
        super(data);
    }

    @Override
    protected final byte[] getData() {
        return ByteCodec.decode("");
    }
}
