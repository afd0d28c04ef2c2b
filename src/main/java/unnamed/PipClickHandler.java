/*
 * Completion callback that tells the PipStyleAdapter's itemListener a style was clicked, if one is
 * set; the stored position is not passed on.
 */
package unnamed;

final class PipClickHandler implements CompletionCallback {
    private final int position;
    private PipStyleAdapter owner;
    PipClickHandler(PipStyleAdapter adapter, int position) {
        owner = adapter;
        this.position = position;
    }

    @Override
    public final void onComplete() {
        if (owner.itemListener != null) {
            owner.itemListener.onStyleClicked();
        }
    }
}
