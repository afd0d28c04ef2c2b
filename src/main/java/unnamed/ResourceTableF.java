/*
 * Static provider array of two entries, each constructed from decoded bytes.
 */
package unnamed;

final class ResourceTableF {
    static final ByteCodec[] providers = new ByteCodec[]{
            new BlobVariantH(ByteCodec.decode("")),
            new BlobVariantI(ByteCodec.decode(""))
    };
}
