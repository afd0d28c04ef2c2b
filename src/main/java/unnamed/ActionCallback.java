/*
 * Callback with a single no-argument method, run when an action fires.
 */
package unnamed;

public interface ActionCallback {
    void onAction();
}
