/*
 * Callback fired when a style view in PipStyleAdapter reports a click.
 */
package unnamed;

public interface PipItemListener {
    void onStyleClicked();
}
