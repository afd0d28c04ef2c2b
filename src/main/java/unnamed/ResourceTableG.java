/*
 * Two providers, a PrimaryCodec then BlobVariantK, each given decoded bytes.
 */
package unnamed;

final class ResourceTableG {
    static final ByteCodec[] providers = new ByteCodec[]{
            new PrimaryCodec(ByteCodec.decode("")),
            new BlobVariantK(ByteCodec.decode(""))
    };
}
