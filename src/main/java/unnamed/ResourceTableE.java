/*
 * Two providers built during class initialisation from ByteCodec.decode results, in order.
 */
package unnamed;

final class ResourceTableE {
    static final ByteCodec[] providers = new ByteCodec[]{
            new BlobVariantF(ByteCodec.decode("")),
            new BlobVariantG(ByteCodec.decode(""))
    };
}
