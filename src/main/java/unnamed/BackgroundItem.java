/*
 * Holds one background entry: title, revision, source type, preview, two ImageRegion arrays, icon
 * path and pixel width and height. The class only stores these values, and nothing in it derives
 * or checks them.
 */
package unnamed;

@SuppressWarnings("unused")
public final class BackgroundItem {

    public String iconPath;
    private String title;
    public String sourceType;
    public String preview;
    public ImageRegion[] items;
    public ImageRegion[] extraItems;

    private int revision;

    public int width;
    public int height;

    /**
     * Stores each argument as given. Null arrays or strings are accepted, and so are zero or
     * negative sizes.
     */
    public BackgroundItem(String title, int revision, String sourceType, String preview, ImageRegion[] items,
            ImageRegion[] extraItems, String iconPath, int width, int height) {
        this.title = title;
        this.revision = revision;
        this.sourceType = sourceType;
        this.preview = preview;
        this.items = items;
        this.extraItems = extraItems;
        this.width = width;
        this.height = height;
        this.iconPath = iconPath;
    }

    /**
     * This is a shallow copy. The new object shares the same items and extraItems arrays, so
     * changing an element through one object shows in the other.
     */
    public BackgroundItem(BackgroundItem item) {
        this.title = item.title;
        this.revision = item.revision;
        this.sourceType = item.sourceType;
        this.preview = item.preview;
        this.items = item.items;
        this.extraItems = item.extraItems;
        this.width = item.width;
        this.height = item.height;
        this.iconPath = item.iconPath;
    }
}
