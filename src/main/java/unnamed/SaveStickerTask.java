/*
 * Background task that writes a category, then its stickers, to the local database, putting the
 * given sticker in place of the list entry with the same name. It opens its helper from the
 * sticker view's context and returns null.
 */
package unnamed;

import android.os.AsyncTask;

import com.bramerel.best.pip.widget.view.ViewSticker;

public final class SaveStickerTask extends AsyncTask
{
  private ViewSticker stickerView;
  private StyleGroup category;
  private StyleItem sticker;
  public SaveStickerTask(ViewSticker stickerView, StyleGroup category, StyleItem sticker)
  {
    this.stickerView = stickerView;
    this.category = category;
    this.sticker = sticker;
  }
  @Override
  protected final Object doInBackground(Object... params) {
    StickerDbHelper dbHelper = new StickerDbHelper(stickerView.getContext());
    dbHelper.saveCategory(category);
    dbHelper.saveStickers(category.items, sticker);
    return null;
  }
}
