/*
 * Names one image area and holds its int bounds array. The array is stored as given, not copied.
 */
package unnamed;

@SuppressWarnings("unused")
public final class ImageRegion {
    public String name;

    public int[] bounds;

    public ImageRegion(String name, int[] bounds) {
        this.name = name;

        this.bounds = bounds;
    }
}
