/*
 * Keeps a ViewFlow in step with its adapter when the data changes. It finds the adapter index
 * whose item equals the child view now shown, sets that as the current index, and then has the
 * flow handle the change.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;

import com.vn.framepicture.widget.flow.ViewFlow;

public final class ViewFlowDataObserver extends DataSetObserver {

	private ViewFlow flow;
	
	public ViewFlowDataObserver(ViewFlow flow) {
		this.flow = flow;
	}
	
	@Override
	public final void onChanged() {
		// Scans from index 0 and stops at the first item equal to the shown view. If nothing
		// matches, the current index is left unchanged.
		View v = flow.getChildAt(ViewFlow.currentChildIndexOf(flow));
		if (v != null) {
			for (int i=0 ; i<ViewFlow.adapterOf(flow).getCount(); i++) {
				if (v.equals(ViewFlow.adapterOf(flow).getItem(i))) {
					ViewFlow.setCurrentAdapterIndex(flow, i);
					break;
				}
			}
		}
		ViewFlow.handleDataChanged(flow);
	}

	@Override
	public final void onInvalidated() {

	}

}
