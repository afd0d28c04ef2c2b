/*
 * Saves the current frame composition as a square PNG in the background, then opens the next
 * activity with the saved path and the button number. Both the file name and that extra come from
 * the launching intent's button_num, which defaults to 9999 when absent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.bramerel.best.pip.FrameActivity;

public final class SaveLockscreenTask extends AsyncTask {
    private FrameActivity activity;
    private Context context;

    @Override
	protected final Object doInBackground(Object... param) {
        String path = null;
        Bitmap bitmap = FrameActivity.getFrameBitmap(activity);
        String fileName;
        if (bitmap != null) {
            // Scaled to previewSize on both sides, so a non-square frame bitmap is stretched into
            // a square.
            bitmap = Bitmap.createScaledBitmap(bitmap, FrameActivity.previewSize, FrameActivity.previewSize, true);
            fileName = "lockscreen_" + activity.getIntent().getIntExtra("button_num", 9999) + ".png";
            // saveBitmap's return value becomes the task result. Without a frame bitmap the result
            // is null, and the next activity receives a null path.
            path = CollageResourceUtils.saveBitmap(bitmap, FrameActivity.photoDirectory, fileName);
        }
        return path;
    }

    @Override
	protected final void onPostExecute(Object path) {
        // Without a next activity class the task ends here and this screen stays open.
        if(FrameActivity.nextActivityClass != null) {
            Intent intent = new Intent(context, FrameActivity.nextActivityClass);
            intent.putExtra("img_direction_after_crop", (String)path);
            intent.putExtra("number_btn_crop", activity.getIntent().getIntExtra("button_num", 9999));
            activity.startActivity(intent);
            activity.finish();
        }
    }

    public SaveLockscreenTask(FrameActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }
}
