/*
 * Holds a static two-element provider array, each constructed from decoded bytes.
 */
package unnamed;

final class ResourceTableB {
    static final ByteCodec[] providers = new ByteCodec[]{
            new ResourceBlobB(ByteCodec.decode("")),
            new ResourceBlobC(ByteCodec.decode(""))
    };
}
