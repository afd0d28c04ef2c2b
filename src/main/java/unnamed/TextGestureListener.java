/*
 * Gesture callbacks for a text sticker view. Only a single tap reports itself handled; down,
 * fling, scroll, long press and show press are all left unhandled.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.bramerel.best.pip.widget.view.StickerViewText;

public final class TextGestureListener implements GestureDetector.OnGestureListener {
	
	private StickerViewText textView;

    public TextGestureListener(StickerViewText textView) {
        this.textView = textView;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent event, MotionEvent event1, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        // Returns true for every single tap, wherever it lands.
        StickerViewText.getMappedBounds(this.textView).contains(event.getX(), event.getY());
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent event) {
    }

    @Override
    public final boolean onScroll(MotionEvent event, MotionEvent event1, float distanceX, float distanceY) {
        return false;
    }
}
