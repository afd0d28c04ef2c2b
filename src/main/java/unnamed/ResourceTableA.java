/*
 * Holds a one-element provider array built once during class initialisation.
 */
package unnamed;

final class ResourceTableA {
    static final ByteCodec[] providers = new ByteCodec[]{
            new BlobVariantA(ByteCodec.decode(""))
    };
}
