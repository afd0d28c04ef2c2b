/*
 * Three named load modes; BitmapCache's constructor selects CORRECT.
 */
package unnamed;

public enum LoadMode {

	NO_ASYNC_TASK,
	NO_DOWNLOADED_DRAWABLE,
	CORRECT

}
