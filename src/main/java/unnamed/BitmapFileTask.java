package unnamed;

import android.graphics.Bitmap;

/**
 * File scaling contract. SCALE_COMPLETED or SCALE_FAILED is reported.
 */
interface BitmapFileTask {
	
	int SCALE_COMPLETED = 1;
	int SCALE_FAILED = -1;

	void setResult(Bitmap bitmap);

	int getWidth();

	void setThread(Thread thread);

	void setState(int outState);

	int getHeight();

	String getPath();

}
