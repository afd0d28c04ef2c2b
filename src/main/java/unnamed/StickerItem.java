package unnamed;

/**
 * One row of table_background: a background image, its icon, where both are ("FILE" for files,
 * else assets), and whether it is the one in use.
 */
public final class StickerItem {

    public int id;
    public String path;
    public String icon;
    public String res;
    public int use;

    public StickerItem(int id, String path, String icon, String res, int use) {
        this.id = id;
        this.path = path;
        this.icon = icon;
        this.res = res;
        this.use = use;
    }
}
