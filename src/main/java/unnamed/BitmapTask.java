/*
 * Contract for byte-array decode work: it supplies the bytes, a target size and a starting bitmap,
 * records its worker thread, and takes back the result and a DECODE_* state.
 */
package unnamed;

import android.graphics.Bitmap;

interface BitmapTask {

	public static final int DECODE_COMPLETED = 1;
	public static final int DECODE_STARTED = 0;
	public static final int DECODE_FAILED = -1;

	void setState(int outState);

	void setResult(Bitmap bitmap);

	void setThread(Thread thread);

	byte[] getBytes();

	int getTargetWidth();

	int getTargetHeight();

	Bitmap getBitmap();

}
