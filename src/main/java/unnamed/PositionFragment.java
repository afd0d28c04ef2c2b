/*
 * Shows one sticker group as a list. newInstance stores the group index in the arguments, onCreate
 * reads it back and takes that StickerGroup's items from the application, and onCreateView binds
 * them to a StickerStyleAdapter.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bramerel.best.pip.UIApplication;

import java.util.ArrayList;

public final class PositionFragment extends BaseFragment {

	private int position;

	private ArrayList items;

	private ListView listView;

	/**
	 * Create the fragment through this factory, because onCreate reads position only from the
	 * arguments set here.
	 */
	public static PositionFragment newInstance(int pos) {
		PositionFragment fragment = new PositionFragment();
		Bundle args = new Bundle();
		args.putInt("position", pos);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		position = arguments.getInt("position");
		// position must be a valid index into the application's sticker list, and the entry there
		// must be a StickerGroup.
		items = ((StickerGroup) UIApplication.getInstance().stickers.get(position)).items;
	}

	@SuppressLint("InflateParams")
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(BitmapDecoder.layoutStyleList, null);
		listView = (ListView) view.findViewById(IdRes.listStyles);
		// The adapter also receives the group index, and PositionItemCallback handles taps by
		// storing the choice and closing the activity.
		StickerStyleAdapter adapter = new StickerStyleAdapter(getActivity(),  position, items);
		adapter.groupListener = new PositionItemCallback(this);
		listView.setAdapter(adapter);
		return view;
	}
}
