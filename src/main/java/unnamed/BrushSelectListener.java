/*
 * Callback that receives the brush view the user selected.
 */
package unnamed;

import com.bramerel.best.pip.widget.view.BrushStichView;

public interface BrushSelectListener {
    void onBrushSelected(BrushStichView view_item);
}
