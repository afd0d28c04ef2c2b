/*
 * Runnable that, when run, calls runPendingAction on the host it was built with.
 */
package unnamed;

final class DeferredCallRunnable implements Runnable {
    private PendingActionHost owner;
    DeferredCallRunnable(PendingActionHost owner) {
    	this.owner = owner;
    }
    @Override
    public final void run() {
    	this.owner.runPendingAction();
    }
}
