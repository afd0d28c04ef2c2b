package unnamed;

import android.support.v4.app.Fragment;

/**
 * The fragment that both apps' pages extend.
 */
public class BaseFragment extends Fragment {
}
