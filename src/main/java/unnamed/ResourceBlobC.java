/*
 * ByteSource subclass whose overridden getData yields bytes decoded by ByteCodec.decode.
 */
package unnamed;

final class ResourceBlobC extends ByteSource {
    ResourceBlobC(byte[] data) {
        super(data);
    }

    @Override
    protected final byte[] getData() {
        return ByteCodec.decode("");
    }
}
