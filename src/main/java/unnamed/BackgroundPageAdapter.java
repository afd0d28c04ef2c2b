/*
 * Supplies the background pager with one fragment per page, built by
 * ThirdStyleFragment.newInstance from the page index; the page count is fixed when the adapter is
 * constructed.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bramerel.best.pip.BackgroundPageActivity;

public final class BackgroundPageAdapter extends FragmentPagerAdapter {
    /**
     * Number of pages. LoadWrapperTask passes the size of the category list it parsed.
     */
    private int count;

    public BackgroundPageAdapter(BackgroundPageActivity activity, FragmentManager supportFragmentManager, int size) {
        super(supportFragmentManager);
        this.count = size;
    }

    @Override
    public final BaseFragment getItem(int i) {
        return ThirdStyleFragment.newInstance(i);
    }

    @Override
    public final int getCount() {
        return this.count;
    }
}
