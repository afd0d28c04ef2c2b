/*
 * Static two-entry provider array whose entries each receive freshly decoded bytes.
 */
package unnamed;

final class ResourceTableD {
    static final ByteCodec[] providers = new ByteCodec[]{
            new BlobVariantD(ByteCodec.decode("")),
            new BlobVariantE(ByteCodec.decode(""))
    };
}
