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
        String request = null;
        Bitmap s = FrameActivity.getFrameBitmap(activity);
        StringBuilder result;
        if (s != null) {
            // Scaled to a previewSize square whatever the frame's aspect ratio.
            s = Bitmap.createScaledBitmap(s, FrameActivity.previewSize, FrameActivity.previewSize, true);
            // Named after the button_num extra, or 9999 when it is absent, for example
            // lockscreen_3.png.
            result = (new StringBuilder("lockscreen_")).append(activity.getIntent().getIntExtra("button_num", 9999)).append(".png");
            activity.getApplicationContext();
            request = CollageResourceUtils.saveBitmap(s, FrameActivity.photoDirectory, result.toString());
        }
        return request;
    }

    @Override
	protected final void onPostExecute(Object path) {
        // The path is null when there was no frame bitmap, and it is passed on as is. Without a
        // next activity the screen stays open.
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
