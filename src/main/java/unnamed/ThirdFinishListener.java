/*
 * Closes the fragment's host activity when a style in the third list is clicked.
 */
package unnamed;

final class ThirdFinishListener implements PipItemListener {
    private ThirdStyleFragment fragment;

    ThirdFinishListener(ThirdStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStyleClicked() {
        this.fragment.getActivity().finish();
    }
}
