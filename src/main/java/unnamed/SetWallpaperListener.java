package unnamed;

import android.app.WallpaperManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.zalvabex.heartglasslock.R;

import java.io.IOException;
import java.io.InputStream;

/*
 * Sets the system wallpaper to one of the images bundled in the application's assets.
 */
final class SetWallpaperListener implements View.OnClickListener {
    
    /** Holds the outer class so we can use the context and pull off what's on the assets. */
    private WallpaperHost host;
    
    /** Index of the image that we selected from our application. */
    private final int index;
    
    /**
     * Creates the listener for setting the wallpaper. Knows which item was selected; the image list is read in
     * reverse order.
     */
    SetWallpaperListener(WallpaperHost host, final int index) {
        this.host = host;
        this.index = index;
    }
    
    /*
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(final View view) {
        try {
            // The index counts from the end: with 10 names, index 0 opens imageNames[9] and index
            // 9 opens imageNames[0]. An index outside 0 to length-1 throws.
            InputStream stream = host.owner.context.getAssets().open("imagebackground/" + host.owner.imageNames[host.owner.imageNames.length - 1 - index]);
            Drawable drawable =
                Drawable.createFromStream(stream, null);
            stream.close();
            // The cast requires the asset to decode as a bitmap drawable.
            WallpaperManager.getInstance(host.owner.context).setBitmap(((BitmapDrawable)drawable).getBitmap());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The toast and finish run even when loading or setting failed, since the catch only
        // prints the trace.
        Toast.makeText(host.owner.getActivity(), host.owner.getText(R.string.b2), Toast.LENGTH_SHORT).show();
        host.owner.getActivity().finish();
    }
}
