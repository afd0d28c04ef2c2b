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
    
    /** The list adapter, whose fragment holds the context and the asset image names. */
    private WallpaperImageAdapter adapter;
    
    /** Index of the image that we selected from our application. */
    private final int index;
    
    /**
     * Creates the listener for setting the wallpaper. Knows which item was selected; the image list is read in
     * reverse order.
     */
    SetWallpaperListener(WallpaperImageAdapter adapter, final int index) {
        this.adapter = adapter;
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
            InputStream stream = adapter.owner.context.getAssets().open("imagebackground/" + adapter.owner.imageNames[adapter.owner.imageNames.length - 1 - index]);
            Drawable drawable =
                Drawable.createFromStream(stream, null);
            stream.close();
            // The cast requires the asset to decode as a bitmap drawable.
            WallpaperManager.getInstance(adapter.owner.context).setBitmap(((BitmapDrawable)drawable).getBitmap());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The toast and finish run even when loading or setting failed, since the catch only
        // prints the trace.
        Toast.makeText(adapter.owner.getActivity(), adapter.owner.getText(R.string.b2), Toast.LENGTH_SHORT).show();
        adapter.owner.getActivity().finish();
    }
}
