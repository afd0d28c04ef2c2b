/*
 * Finishes the activity hosting the owning page fragment when a style is clicked.
 */
package unnamed;

final class FinishCallback implements PipItemListener {

	private ItemPageFragment owner; 
	FinishCallback(ItemPageFragment pageFragment) {
		this.owner = pageFragment;
	}

	@Override
	public final void onStyleClicked() {
		owner.getActivity().finish();
	}
}
