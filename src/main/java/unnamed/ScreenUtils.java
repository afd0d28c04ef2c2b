/*
 * Screen metric helpers with a static cache for the screen width in pixels.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenUtils {
    private static int screenWidth = 0;

    public static int getScreenWidth(Context context) {
    	
        if (context == null) {
            return -1;
        }
       
        DisplayMetrics dm;
        // Zero means the width has not been read. The first call with a non-null context reads it
        // from the activity's display, so the context must be an Activity, and later calls reuse
        // the cached value.
        if (screenWidth == 0) {
            dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            screenWidth = dm.widthPixels;
        }
        return screenWidth;
    }

    public static int getDensityPadding(Context context, float padding) {
        // Example: density 3.0 gives 3.0*2+0.5 = 6.5, truncated to 6.
        return context == null ? 0 : (int) (context.getResources().getDisplayMetrics().density * 2.0f + 0.5f);
    }   
}
