package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.photoedit.best.photoframe.loader.PhotoView;

/**
 * Shows a loaded bitmap (none after a failed load) on the UI thread, if its view still asks for
 * that photo, and returns the task to the pool.
 */
final class LoaderHandler extends Handler {
	private final BitmapLoader loader;

	LoaderHandler(BitmapLoader loader, Looper looper) {
		super(looper);
		this.loader = loader;
	}

	@Override
	public void handleMessage(Message msg) {
		BitmapLoadTask task = (BitmapLoadTask) msg.obj;
		PhotoView view = task.targetRef == null ? null : (PhotoView) task.targetRef.get();
		if (view != null && task.key.equals(view.imageUrl)) {
			view.setImageBitmap(task.bitmap);
		}
		loader.recycle(task);
	}
}
