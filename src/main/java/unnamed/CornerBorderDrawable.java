/*
 * Draws a selection outline: a thin white rectangle with a corner-handle image at each of its four
 * corners. setBounds grows the requested rectangle by half a handle on every side, so the handles
 * sit centred on the corners the caller asked for. draw then insets the stroked border by the same
 * half handle, so the line falls back on that requested rectangle.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class CornerBorderDrawable extends Drawable {
    private Paint borderPaint = new Paint();
    private Context context;

    public Drawable cornerDrawable;

    public CornerBorderDrawable(Context context) {
        // setColor below overrides this ARGB value, leaving the border opaque white.
        borderPaint.setARGB(200, 50, 50, 50);
        borderPaint.setStrokeWidth(1.0f);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.WHITE);
        this.context = context;
        // The handle image is loaded once. Its intrinsic size drives every offset in setBounds and
        // draw.
        cornerDrawable = this.context.getResources().getDrawable(DimenIds.cornerHandle);
    }

    @Override
    public final void draw(Canvas canvas) {
        int left = getBounds().left;
        int top = getBounds().top;
        int right = getBounds().right;
        int bottom = getBounds().bottom;
        // Example: with a 40x40 handle and stored bounds of 80,80–320,320, the stroke runs from
        // 100,100 to 300,300, which is the rectangle the caller passed to setBounds.
        canvas.drawRect(new Rect(left + (cornerDrawable.getIntrinsicWidth()/2), top + (cornerDrawable.getIntrinsicHeight()/2), right - (cornerDrawable.getIntrinsicWidth()/2), bottom - (cornerDrawable.getIntrinsicHeight()/2)), borderPaint);
        // One handle drawable is moved and drawn four times (top-left, top-right, bottom-left,
        // bottom-right), each flush with the outer bounds.
        cornerDrawable.setBounds(left, top, cornerDrawable.getIntrinsicWidth() + left, cornerDrawable.getIntrinsicHeight() + top);
        cornerDrawable.draw(canvas);
        cornerDrawable.setBounds(right - cornerDrawable.getIntrinsicWidth(), top, right, cornerDrawable.getIntrinsicHeight() + top);
        cornerDrawable.draw(canvas);
        cornerDrawable.setBounds(left, bottom - cornerDrawable.getIntrinsicHeight(), cornerDrawable.getIntrinsicWidth() + left, bottom);
        cornerDrawable.draw(canvas);
        cornerDrawable.setBounds(right - cornerDrawable.getIntrinsicWidth(), bottom - cornerDrawable.getIntrinsicHeight(), right, bottom);
        cornerDrawable.draw(canvas);
    }

    @Override
    public final void setBounds(Rect rect) {
        // Only this Rect overload adds the expansion. A call to Drawable's four-int setBounds
        // stores the bounds unchanged.
        super.setBounds(new Rect(rect.left - (cornerDrawable.getIntrinsicWidth()/2), rect.top - (cornerDrawable.getIntrinsicHeight()/2), rect.right + (cornerDrawable.getIntrinsicWidth()/2), rect.bottom + (cornerDrawable.getIntrinsicHeight()/2)));
    }

    /**
     * Alpha and colour filters are ignored, so the paint keeps its own colour.
     */
    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        // Reports unknown opacity, so the framework assumes nothing about which pixels are
        // covered.
        return PixelFormat.UNKNOWN;
    }
}
