/*
 * Callbacks for an indicator tied to a ViewFlow, covering attachment, scroll offset and switching
 * to a new position.
 */
package unnamed;

import com.vn.framepicture.widget.flow.ViewFlow;

public interface FlowIndicator {
	public void setViewFlow(ViewFlow view);
	public void onScrolled(int h);
	public void onSwitched(int position);
}
