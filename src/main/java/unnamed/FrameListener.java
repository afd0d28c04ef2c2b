package unnamed;

/**
 * Called back by a texture filter view after it has drawn.
 */
public interface FrameListener {
	void onReady();
}
