/*
 * Handles taps on a list item. When selectedCount matches the index from ViewItemList.getIndex, it
 * starts downloading the item into a folder chosen by list type. Otherwise it tells the finish
 * listener that the sticker was cleared.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.bramerel.best.pip.widget.view.ViewItemList;

public final class ItemListClickListener implements View.OnClickListener {
	
	
    private ViewItemList itemList;

    public ItemListClickListener(ViewItemList list) {
        this.itemList = list;
    }

    @Override
    public final void onClick(View v) {    	
        // When selectedCount equals the span, the click shows the progress bar and downloads
        // itemData.path into the folder for the list type: MAIN to pipDir, SECOND to
        // frameDir, THIRD to wrapperDir.
        if (this.itemList.selectedCount == ViewItemList.getIndex(this.itemList)) {
            // The progress bar is shown for any list type, but types other than MAIN, SECOND and
            // THIRD start no download.
            this.itemList.progressBar.setVisibility(View.VISIBLE);
            if (this.itemList.listType == FilterStyles.STYLE_MAIN) {
            	
            	
                Log.e("Contanst.STYLE_PIP", "Contanst.STYLE_PIP");
                this.itemList.progressBar.setImageURL(this.itemList.itemData.path, CollageResourceUtils.pipDir);
            } else if (this.itemList.listType == FilterStyles.STYLE_SECOND) {
            	
            	
                this.itemList.progressBar.setImageURL(this.itemList.itemData.path, CollageResourceUtils.frameDir);
            } else if (this.itemList.listType == FilterStyles.STYLE_THIRD) {
            	
            	           	
                this.itemList.progressBar.setImageURL(this.itemList.itemData.path, CollageResourceUtils.wrapperDir);
            }
        } else if (ViewItemList.getFinishListener(this.itemList) != null) {
        	
        	
             ViewItemList.getFinishListener(this.itemList).onStickerCleared();
        }
    }
}
