/*
 * Fetches the background category list for the pager. doInBackground downloads JSON text and
 * parses it into style categories. onPostExecute then publishes the list to the application
 * singleton and installs a page adapter with one page per category.
 */
package unnamed;

import android.os.AsyncTask;

import com.bramerel.best.pip.BackgroundPageActivity;
import com.bramerel.best.pip.UIApplication;

import java.util.ArrayList;

public final class LoadWrapperTask extends AsyncTask {
    private BackgroundPageActivity activity;

    @Override
    protected final Object doInBackground(Object... param) {
        // Network read, so it stays on the background thread. A failed download returns null.
        String data = BitmapDecoder.downloadText("http://content.example/onlineasset/files/com-photo-frame/wrapper.json");
        // Parsing runs only on downloaded text; null passes straight through as the result.
        return data == null ? null : CollageResourceUtils.parseStyleCategories(activity, data, FilterStyles.STYLE_THIRD);
    }

    @Override
    protected final void onPostExecute(Object result) {
        ArrayList list = (ArrayList) result;
        // On a null result nothing is stored and the pager gets no new adapter.
        if (list != null) {
            // Replaces the application-wide stickers list with the parsed categories before the
            // adapter is created.
            UIApplication.getInstance().stickers = list;
            BackgroundPageAdapter pageAdapter = new BackgroundPageAdapter(this.activity, this.activity.getSupportFragmentManager(), list.size());
            BackgroundPageActivity.getViewPager(this.activity).setAdapter(pageAdapter);
        }
    }

    public LoadWrapperTask(BackgroundPageActivity activity) {
        super();
        this.activity = activity;
    }
}
