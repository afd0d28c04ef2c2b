/*
 * Lists one sticker group's items through an adapter set to the third style type, and closes the
 * activity when a style is clicked. newInstance stores the group index as an argument that
 * onCreate reads before onCreateView builds the list, so instances should come from newInstance.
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

public final class ThirdStyleFragment extends BaseFragment {
    private int position;
    private ListView listView;
    private ArrayList itemList;

    public static ThirdStyleFragment newInstance(int position) {
        ThirdStyleFragment fragment = new ThirdStyleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.position = arguments.getInt("position");
        // Indexes the application-wide sticker list and casts the entry to StickerGroup, so an
        // out-of-range position throws.
        this.itemList = ((StickerGroup) UIApplication.getInstance().stickers.get(this.position)).items;
    }

    @Override
    @SuppressLint("InflateParams")
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(BitmapDecoder.styleListLayout, null);
        this.listView = (ListView) view.findViewById(IdRes.styleList);
        PipStyleAdapter adapter = new PipStyleAdapter(getActivity(), this.position, FilterStyles.STYLE_THIRD, this.itemList);
        // A style click on this adapter ends the activity through ThirdFinishListener.
        adapter.itemListener = new ThirdFinishListener(this);
        this.listView.setAdapter(adapter);

        return view;
    }

}
