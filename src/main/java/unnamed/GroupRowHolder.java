/*
 * Holds the LinearLayout row that BrushGroupAdapter fills with brush views.
 */
package unnamed;

import android.widget.LinearLayout;

final class GroupRowHolder {
    LinearLayout row;
}
