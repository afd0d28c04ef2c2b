/*
 * Describes one style item by name, url, path and id, stored exactly as they are passed in.
 */
package unnamed;

public final class StyleItem {

    public String name;
    public String url;
    public String path;
    public String id;

    public StyleItem(String name, String url, String path, String id) {
        this.name = name;
        this.url = url;
        this.path = path;
        this.id = id;
    }
}
