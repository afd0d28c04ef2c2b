package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Tint views behind translucent system bars (API 19-20): one at the top of the window for the
 * status bar, one at the bottom for the navigation bar. They start hidden; a bar counts as
 * available when the window asks for it to be translucent.
 */
public final class SystemBarTintHelper {

    public boolean statusBarAvailable;
    public boolean navBarAvailable;
    public View statusBarTintView;
    public View navBarTintView;

    public SystemBarTintHelper(Activity activity) {
        Window window = activity.getWindow();
        int flags = window.getAttributes().flags;
        statusBarAvailable = (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        navBarAvailable = (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0;
        ViewGroup decor = (ViewGroup) window.getDecorView();
        statusBarTintView = addTintView(activity, decor, barHeight(activity, "status_bar_height"), Gravity.TOP);
        navBarTintView = addTintView(activity, decor, barHeight(activity, "navigation_bar_height"), Gravity.BOTTOM);
    }

    private static int barHeight(Activity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    private static View addTintView(Activity activity, ViewGroup decor, int height, int gravity) {
        View view = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, height, gravity);
        view.setLayoutParams(params);
        view.setBackgroundColor(0x99000000);
        view.setVisibility(View.GONE);
        decor.addView(view);
        return view;
    }
}
