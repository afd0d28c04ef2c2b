/*
 * Puts the chosen bitmap into the pip view's tapped slot and redraws the view. It then hides and
 * clears the option bar, which also removes the clicked thumbnail.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.bramerel.best.pip.PipActivity;
import com.bramerel.best.pip.widget.view.ViewPip;

/**
 * Pip 图片点击监听器
 */
final class PipImageClickListener implements View.OnClickListener {

    /**
     * The task is kept only to reach its activity.
     */
    private AddPipImageTask task;
    private final Bitmap bitmap;

    PipImageClickListener(AddPipImageTask task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(View v) {
        ViewPip viewPip = PipActivity.getPipView(task.activity);
        viewPip.rotated = true;
        viewPip.slotPhotos[viewPip.tappedIndex] = bitmap;
        viewPip.invalidate();
        PipActivity.getOptionBar(task.activity).setVisibility(View.GONE);

        PipActivity.getOptionBar(task.activity).removeAllViews();
    }
}
