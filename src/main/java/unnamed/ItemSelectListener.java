package unnamed;

/**
 * Handles user click event
 * 
 */
public interface ItemSelectListener {
	/**
	 * Called with the chosen item.
	 */
	public void onItemSelected(StyleItem item);
}
