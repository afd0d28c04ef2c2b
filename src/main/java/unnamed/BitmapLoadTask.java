package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

/**
 * One load of a photo file into a PhotoView; BitmapLoader pools and reuses these.
 */
public final class BitmapLoadTask implements BitmapFileTask {
	static BitmapLoader loader;

	String key;
	WeakReference targetRef;
	boolean cacheable;
	int width;
	int height;
	Bitmap bitmap;
	Bitmap result;
	Runnable loadRunnable = new BitmapScaleRunnable(this);
	Runnable decodeRunnable;
	private Thread thread;

	public BitmapLoadTask() {
	}

	final Thread getThread() {
		synchronized (loader) {
			return thread;
		}
	}

	@Override
	public void setThread(Thread thread) {
		synchronized (loader) {
			this.thread = thread;
		}
	}

	@Override
	public void setResult(Bitmap bitmap) {
		result = bitmap;
	}

	@Override
	public void setState(int outState) {
		if (outState == SCALE_COMPLETED) {
			bitmap = result;
			loader.dispatch(this, 4);
		} else {
			// A failure is posted too, so the handler learns of it and pools the task.
			loader.dispatch(this, outState);
		}
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public String getPath() {
		return key;
	}
}
