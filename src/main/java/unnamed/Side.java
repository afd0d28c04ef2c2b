/*
 * The two horizontal sides, left and right, as a plain two-value enum.
 */
package unnamed;

public enum Side {
	LEFT, RIGHT
}
