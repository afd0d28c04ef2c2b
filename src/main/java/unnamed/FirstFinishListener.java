/*
 * Closes the fragment's host activity when a style in the first list is clicked.
 */
package unnamed;

final class FirstFinishListener implements PipItemListener {
    private FirstStyleFragment fragment;

    FirstFinishListener(FirstStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStyleClicked() {
        fragment.getActivity().finish();
    }
}
