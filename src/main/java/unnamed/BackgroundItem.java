package unnamed;

/**
 * Describes a background with its image regions, extra regions and size.
 */
@SuppressWarnings("unused")
public final class BackgroundItem {

    public String id;
    private String title;
    public String thumbnail;
    public String preview;
    public ImageRegion[] items;
    public ImageRegion[] extraItems;

    private int revision;

    public int width;
    public int height;

    public BackgroundItem(String id, int revision, String thumbnail, String preview, ImageRegion[] items,
            ImageRegion[] extraItems, String title, int width, int height) {
        this.title = id;
        this.revision = revision;
        this.thumbnail = thumbnail;
        this.preview = preview;
        this.items = items;
        this.extraItems = extraItems;
        this.width = width;
        this.height = height;
        this.id = title;
    }

    /**
     * Copy constructor. The region arrays are shared with the source, not copied, so editing one
     * shows in both.
     */
    public BackgroundItem(BackgroundItem item) {
        this.title = item.title;
        this.revision = item.revision;
        this.thumbnail = item.thumbnail;
        this.preview = item.preview;
        this.items = item.items;
        this.extraItems = item.extraItems;
        this.width = item.width;
        this.height = item.height;
        this.id = item.id;
    }
}
