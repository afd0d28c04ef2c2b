/*
 * Connects sticker loading to the edit screen. A loaded bitmap becomes a new StickerViewText on
 * the preview layer. A start request opens the sticker page only when the network is reachable;
 * otherwise it shows a long toast.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.bramerel.best.pip.EditActivity;
import com.bramerel.best.pip.StickerPageActivity;
import com.bramerel.best.pip.widget.view.StickerViewText;

public final class StickerCallback implements LoadCallback {
	private EditActivity activity;
	
	public StickerCallback(EditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Bitmap bitmap) {
		StickerViewText text = new StickerViewText(activity, false);
        // Each result adds another sticker view sized through setBitmap with 300 by 300, and
        // earlier stickers stay on the layer.
        text.setBitmap(bitmap, 300, 300);
        EditActivity.getPreviewLayer(activity).addView(text);
	}

	@Override
	public void onStart() {
		if (CollageResourceUtils.isNetworkAvailable(activity)) {
            Intent intent = new Intent(activity, StickerPageActivity.class);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "Không có mạng", Toast.LENGTH_LONG).show();
        }
	}

}
