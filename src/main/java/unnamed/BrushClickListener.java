/*
 * Marks a brush cell as selected by setting its background, then passes that brush to the group
 * view's item listener if one is set.
 */
package unnamed;

import android.view.View;

import com.bramerel.best.pip.widget.view.BrushStichView;
import com.bramerel.best.pip.widget.view.GroupBrushStickView;

public final class BrushClickListener implements View.OnClickListener {
	
	private GroupBrushStickView groupView;
	
	private final BrushStichView brushStichView;

    public BrushClickListener(GroupBrushStickView p_groupView, BrushStichView p_brushStichView) {
        this.groupView = p_groupView;
        this.brushStichView = p_brushStichView;
    }

    @Override
    public final void onClick(View v) {
        // The background changes before the listener runs, even when no listener is registered.
        this.brushStichView.setBackgroundResource(IdRes.selectedBackground);
        if (GroupBrushStickView.getItemListener(this.groupView) != null) {
             GroupBrushStickView.getItemListener(this.groupView).onBrushSelected(this.brushStichView);
        }
    }
}
