/*
 * Two providers, each wrapping ByteCodec.decode output, created at class initialisation.
 */
package unnamed;

final class ResourceTableC {
    static final ByteCodec[] providers = new ByteCodec[]{
            new ByteChunkOne(ByteCodec.decode("")),
            new ByteChunkTwo(ByteCodec.decode(""))
    };
}
