/*
 * Callback told when a bitmap load starts and when it delivers its Bitmap result.
 */
package unnamed;

import android.graphics.Bitmap;

public interface LoadCallback {
	public void onStart();
	public void onResult(Bitmap result);
}
