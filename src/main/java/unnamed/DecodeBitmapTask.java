/*
 * Decodes the chosen background image off the UI thread. When it finishes, it stores the bitmap on
 * the settings activity and shows it in that activity's image view. The activity's resource
 * wrapper selects the source: the string FILE means path is a file-system path, and any other
 * value sends the path to BitmapDecoder.decodeAsset with the screen size as the target.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.bramerel.best.pip.BackgroundSettingActivity;

public final class DecodeBitmapTask extends AsyncTask {
    private BackgroundSettingActivity activity;
    private String path;

    @Override
    protected final Object doInBackground(Object... param) {
        Bitmap newBitmap = null;
        // equals is called on the wrapper value, so the value must be non-null before the task
        // runs.
        if (BackgroundSettingActivity.getResWrapper(this.activity).equals("FILE")) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only fills options with the image dimensions. The second pass reuses
            // the same options with inJustDecodeBounds cleared and no sample size set, so the file
            // is decoded at its full size.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(this.path, options);
            options.inJustDecodeBounds = false;
            newBitmap = BitmapFactory.decodeFile(this.path, options);
        } else {
            newBitmap = BitmapDecoder.decodeAsset(this.activity, this.path, BackgroundSettingActivity.getScreenWidth(this.activity), BackgroundSettingActivity.getScreenHeight(this.activity));
        }

        return newBitmap;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // A failed decode yields null and leaves the previous bitmap and image as they were. The
        // bitmap stored here is the one the wallpaper button later applies.
        if (result != null) {
            BackgroundSettingActivity.setBitmap(this.activity, (Bitmap) result);
            BackgroundSettingActivity.getImageView(this.activity).setImageBitmap((Bitmap) result);
        }

    }

    public DecodeBitmapTask(BackgroundSettingActivity activity, String path) {
        super();
        this.activity = activity;
        this.path = path;
    }
}
