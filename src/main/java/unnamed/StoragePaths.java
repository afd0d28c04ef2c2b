package unnamed;

import android.os.Environment;

/**
 * Where the lock app keeps its files: the root of external storage.
 */
public final class StoragePaths {

	public static String baseDir = Environment.getExternalStorageDirectory().getPath();
}
