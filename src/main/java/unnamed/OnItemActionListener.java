package unnamed;

/**
 * Receives taps from the three-image sticker and category rows.
 */
public abstract interface OnItemActionListener
{
	// position is the row, action the index of the tapped image in that row
	public abstract void onItemAction(int position, int action);
}
