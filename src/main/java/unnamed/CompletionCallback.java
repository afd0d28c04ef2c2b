/*
 * A callback with no arguments, invoked when some piece of work finishes.
 */
package unnamed;

public interface CompletionCallback {
	public void onComplete();
}
