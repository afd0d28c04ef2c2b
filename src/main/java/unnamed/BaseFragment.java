package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The fragment that both apps' pages extend. It keeps its arguments in {@code arguments} once
 * created, and pages build their view in the two-argument onCreateView.
 */
public class BaseFragment extends Fragment {

	protected Bundle arguments;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		arguments = getArguments();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return onCreateView(inflater, container);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container) {
		return null;
	}
}
