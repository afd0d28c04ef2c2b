/*
 * When run, dispatches code 2 with no payload to the loader's target.
 */
package unnamed;

final class NotifyRunnable implements Runnable {

	private Loader loader;

	NotifyRunnable(Loader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		Dispatcher.dispatch(loader.target, 2, null);
	}
}
