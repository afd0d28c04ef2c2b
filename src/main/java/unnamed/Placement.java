/*
 * Places one StyleItem at integer x and y coordinates. The fields are public and can be changed
 * after construction.
 */
package unnamed;

public final class Placement {

	@SuppressWarnings("unused")
	public int x;
	@SuppressWarnings("unused")
	public int y;
	@SuppressWarnings("unused")
	public StyleItem item;

	@SuppressWarnings("unused")
	public Placement(int x, int y, StyleItem item) {
		this.x = x;
		this.y = y;
		this.item = item;
	}

}
