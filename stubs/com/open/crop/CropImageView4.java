// Stand-in for the third-party crop view: shows a drawable fitted to the view with a movable
// crop frame of a fixed aspect ratio, and returns the part of the image inside the frame.
package com.open.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView4 extends View {

    private final Paint shade = new Paint();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable drawable;
    /** The crop frame in image pixels. */
    private final RectF crop = new RectF();
    private float lastX, lastY;

    public CropImageView4(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(0x99000000);
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * Shows the drawable (null shows nothing) with a centred crop frame of aspect
     * frameWidth:frameHeight, as large as 80% of the image allows.
     */
    public void setDrawable(Drawable d, int frameWidth, int frameHeight) {
        drawable = d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 ? d : null;
        if (drawable != null) {
            int iw = drawable.getIntrinsicWidth(), ih = drawable.getIntrinsicHeight();
            float k = 0.8f * Math.min(iw / (float) frameWidth, ih / (float) frameHeight);
            float cw = k * frameWidth, ch = k * frameHeight;
            crop.set((iw - cw) / 2, (ih - ch) / 2, (iw + cw) / 2, (ih + ch) / 2);
        }
        invalidate();
    }

    /** The image pixels inside the crop frame, or null when no image is shown. */
    public Bitmap getCroppedBitmap() {
        if (drawable == null) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(Math.max(1, Math.round(crop.width())),
                Math.max(1, Math.round(crop.height())), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.translate(-crop.left, -crop.top);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return out;
    }

    private float scale() {
        return Math.min(getWidth() / (float) drawable.getIntrinsicWidth(),
                getHeight() / (float) drawable.getIntrinsicHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawable == null) {
            return;
        }
        int iw = drawable.getIntrinsicWidth(), ih = drawable.getIntrinsicHeight();
        float s = scale();
        float left = (getWidth() - iw * s) / 2, top = (getHeight() - ih * s) / 2;
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(s, s);
        drawable.setBounds(0, 0, iw, ih);
        drawable.draw(canvas);
        canvas.drawRect(0, 0, iw, crop.top, shade);
        canvas.drawRect(0, crop.bottom, iw, ih, shade);
        canvas.drawRect(0, crop.top, crop.left, crop.bottom, shade);
        canvas.drawRect(crop.right, crop.top, iw, crop.bottom, shade);
        canvas.restore();
        canvas.drawRect(left + crop.left * s, top + crop.top * s, left + crop.right * s, top + crop.bottom * s, border);
    }

    /** Dragging moves the crop frame, which stays inside the image. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (drawable == null) {
            return false;
        }
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float s = scale();
            float dx = (e.getX() - lastX) / s, dy = (e.getY() - lastY) / s;
            dx = Math.max(-crop.left, Math.min(drawable.getIntrinsicWidth() - crop.right, dx));
            dy = Math.max(-crop.top, Math.min(drawable.getIntrinsicHeight() - crop.bottom, dy));
            crop.offset(dx, dy);
            invalidate();
        }
        lastX = e.getX();
        lastY = e.getY();
        return true;
    }
}
