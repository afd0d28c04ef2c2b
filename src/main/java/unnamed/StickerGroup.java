/*
 * Holds a list of items; the name argument is not kept.
 */
package unnamed;

import java.util.ArrayList;

public final class StickerGroup {
    public ArrayList items;

    public StickerGroup(String name, ArrayList items) {
        this.items = items;
    }
}
