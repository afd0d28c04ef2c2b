/*
 * Turns a selected brush's sticker url into a bitmap for the sticker view. Plain paths are decoded
 * from disk and android asset urls from the app's assets. Http or https urls go to StickerDbTask
 * when the network is up; otherwise a long toast is shown. A brush with no sticker data is
 * ignored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.bramerel.best.pip.widget.view.BrushStichView;
import com.bramerel.best.pip.widget.view.ViewSticker;

public final class BrushStichListener implements BrushSelectListener {
	
	private ViewSticker sticker;

    public BrushStichListener(ViewSticker p_sticker) {
        this.sticker = p_sticker;
    }

    @Override
    public final void onBrushSelected(BrushStichView brush) {
        StyleItem stickerData = brush.sticker;
        	
        if (stickerData != null) {
        	
        	// Any url that contains neither scheme is treated as local.
        	if (!stickerData.url.contains("http://") && !stickerData.url.contains("https://")) {
        		if (!stickerData.url.contains("file:///")){
        			
        			// The view's display width is passed as both size arguments.
        			Bitmap bitmap = BitmapDecoder.decodeFile(stickerData.url, ViewSticker.getDisplayWidth(this.sticker), ViewSticker.getDisplayWidth(this.sticker));
        			this.sticker.onStickerChosen(bitmap);
        		}
        		else {
        			// strip the "file:///android_asset/" prefix
        			String path = stickerData.url.substring(22, stickerData.url.length());
        			Log.e("path", path + " aa");
        			Bitmap bitmap = BitmapDecoder.decodeAsset(this.sticker.getContext(), path, ViewSticker.getDisplayWidth(this.sticker));
        			this.sticker.onStickerChosen(bitmap);
        			
        		}        		        	    	
        	}
        	else {
        		if (CollageResourceUtils.isNetworkAvailable(this.sticker.getContext())) {
        			
        			new StickerDbTask(this.sticker, stickerData, false).execute();
        		}
        		else {
        			
        			Toast.makeText(this.sticker.getContext(), "Không có mạng", Toast.LENGTH_LONG).show();
        		}
        	}                
        }
    }
}
