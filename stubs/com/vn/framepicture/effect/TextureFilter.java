// Stand-in for the GL texture filter view: draws the overlay image over the photo on a Canvas at
// the strength given in the shader text; the filter shader itself is not run.
package com.vn.framepicture.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.FrameListener;

public class TextureFilter extends View {

    private static final Pattern STRENGTH = Pattern.compile("strength\\s*=\\s*([0-9]*\\.?[0-9]+)");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile Bitmap photo;
    private volatile Bitmap overlay;
    private volatile float strength = 0.5f;
    private FrameListener drawAction;
    private boolean readyPending;

    /** The filter shader and the flag are not used. */
    public TextureFilter(Context context, String shader, boolean flag) {
        super(context);
    }

    /** Called once after each change while the view is attached, as after a GL frame. */
    public void setDrawAction(FrameListener drawAction) {
        this.drawAction = drawAction;
    }

    public void setBitmap(Bitmap bitmap) {
        photo = bitmap;
        changed();
    }

    /** Reads the overlay strength from "strength = x" in the shader text; 0.5 if absent. */
    public void setFragmentShader(String shader) {
        Matcher m = STRENGTH.matcher(shader == null ? "" : shader);
        strength = m.find() ? Math.max(0f, Math.min(1f, Float.parseFloat(m.group(1)))) : 0.5f;
        changed();
    }

    /** Loads the overlay from the given asset path; an unreadable asset means no overlay. */
    public void setPathOverlay(String assetPath) {
        try (InputStream in = getContext().getAssets().open(assetPath)) {
            overlay = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            overlay = null;
        }
        changed();
    }

    /** The photo with the overlay drawn on it, at the photo's size; null without a photo. */
    public Bitmap getResultBitmap() throws InterruptedException {
        Bitmap p = photo;
        if (p == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(p.getWidth(), p.getHeight(), Bitmap.Config.ARGB_8888);
        compose(new Canvas(result), p.getWidth(), p.getHeight());
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        compose(canvas, getWidth(), getHeight());
    }

    private void compose(Canvas canvas, int width, int height) {
        Rect dst = new Rect(0, 0, width, height);
        Bitmap p = photo, o = overlay;
        if (p != null) {
            canvas.drawBitmap(p, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        if (o != null) {
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            paint.setAlpha(Math.round(strength * 255));
            canvas.drawBitmap(o, null, dst, paint);
        }
    }

    private void changed() {
        invalidate();
        if (isAttachedToWindow() && !readyPending) {
            readyPending = true;
            handler.post(() -> {
                readyPending = false;
                if (drawAction != null) {
                    drawAction.onReady();
                }
            });
        }
    }
}
