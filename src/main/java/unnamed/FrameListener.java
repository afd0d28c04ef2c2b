package unnamed;

/**
 * Called by a TextureFilter after it has drawn a new frame.
 */
public interface FrameListener {
	void onReady();
}
