package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bramerel.best.pip.UIApplication;

import java.util.ArrayList;

public final class ItemPageFragment extends BaseFragment {

	private ListView listView;
	private ArrayList items;
	private int position;
	

	/**
	 * Create an instance of a fragment with argument is the position of a category in categories list
	 * @param position position of a category
	 * @return an instance of a fragment
	 */
	public static ItemPageFragment newInstance(int position) {
		final ItemPageFragment fragment = new ItemPageFragment();
		final Bundle args = new Bundle();

		args.putInt("position", position);

		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set in onCreate, before onCreateView uses it to build the adapter.
		this.position = arguments.getInt("position");

		// get all items of the category at this position
		items = ((StickerGroup) UIApplication.getInstance().stickers.get(position)).items;
	}

	@Override
	@SuppressLint("InflateParams")
	public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
		// Inflated without a parent, so the root tag's layout params are not applied.
		View layout = inflater.inflate(BitmapDecoder.styleListLayout, null);

		listView = (ListView) layout.findViewById(IdRes.list_view);
		
		// The category's own list is passed as is, not copied, so the adapter and the category
		// share one list.
		final PipStyleAdapter adapter = new PipStyleAdapter(getActivity(), this.position, FilterStyles.STYLE_SECOND,
				items);
		adapter.itemListener = new FinishCallback(this);
		listView.setAdapter(adapter);

		return layout;
	}
}
