/*
 * When run, passes the owning Loader's target to Dispatcher.dispatch with 0 and null.
 */
package unnamed;

final class DelayedRunnable implements Runnable {

	private Loader owner; 

	DelayedRunnable(Loader loader) {
		this.owner = loader;
	}

	@Override
	public final void run() {
		Dispatcher.dispatch(owner.target, 0, null);
	}
}
