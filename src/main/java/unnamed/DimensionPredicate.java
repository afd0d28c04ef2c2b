/*
 * Callback type that accepts or rejects a pair of width and height values.
 */
package unnamed;

public interface DimensionPredicate {
    boolean accept(int width, int height);
}
