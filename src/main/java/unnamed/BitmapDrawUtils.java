/*
 * Static helpers that draw into new ARGB_8888 bitmaps: a white-filled blank canvas, a line of text
 * on a transparent canvas, or text over a scaled, faded image. The text variants add 100 px to the
 * width and use 1.5 times the height, so callers pass the size of the text box, not the final
 * pixel size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class BitmapDrawUtils {
   

    public static Bitmap createBlankBitmap(int width, int height, int resourceId) {
        Bitmap resultBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        // Fill the whole bitmap with white
        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, width, height, fillPaint);
        return resultBitmap;
    }

    public static Bitmap createTextBitmap(String text, int width, int height, int resourceId, Paint textPaint) {

        // Example: width 200 and height 40 give a 300x60 bitmap, and the text starts at x 50 with
        // its baseline at 45, three quarters of the way down.
        Bitmap result = Bitmap.createBitmap(width + 100, (int)(height*1.5f), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        canvas.drawText(text, 50, height*1.5f*0.75f, textPaint);

        return result;
    }

    public static Bitmap createTextOverlayBitmap(String text, Bitmap overLayBitmap, int width, int height, int resourceId, int alpha, Paint textPaint) {

        Bitmap result = Bitmap.createBitmap(width + 100, (int)(height*1.5f), Bitmap.Config.ARGB_8888);
        // The image is scaled to exactly the output size so it covers the whole bitmap under the
        // text.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(overLayBitmap, width + 100, (int)(height*1.5f), true);
        // DEFINE THE CANVAS
        Canvas canvas = new Canvas(result);

        // create a paint object
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);

        // set alpha
        p.setAlpha (alpha);

        // draw the bitmap
        canvas.drawBitmap(scaledBitmap, 0, 0, p);

        // draw the text over the bitmap
        canvas.drawText(text, 50, height*1.5f*0.75f, textPaint);
        return result;
    }
}
