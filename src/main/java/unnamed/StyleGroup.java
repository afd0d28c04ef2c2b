/*
 * Names a group of style items with a name and an id, and keeps the given list itself rather than
 * a copy.
 */
package unnamed;

import java.util.ArrayList;

public final class StyleGroup {

    public String name;
    public String id;
    public ArrayList items;

    public StyleGroup(String name, String id, ArrayList items) {
        this.name = name;
        this.id = id;
        this.items = items;
    }
}
