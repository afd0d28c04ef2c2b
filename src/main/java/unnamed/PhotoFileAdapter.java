/*
 * Lists File objects from a FileHolder as square photo thumbnails. The adapter keeps the holder's
 * own list object, so changes to that list change what it shows. Rows are recycled through a
 * PhotoViewHolder stored as each view's tag, and each file's path goes to the row's PhotoView to
 * load.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.photoedit.best.photoframe.loader.PhotoView;

import java.io.File;
import java.util.ArrayList;

public final class PhotoFileAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    public ArrayList files;
    private int imageSize;

    public PhotoFileAdapter(Activity activity, FileHolder file_holder) {
        inflater = LayoutInflater.from(activity);
        files = file_holder.files;
        // Pixel size of the photoItemSize dimension, truncated to int and used for both width and
        // height.
        imageSize = (int) activity.getResources().getDimension(DimenIds.photoItemSize);
    }

    @Override
    public final int getCount() {
        return files.size();
    }

    @Override
    public final Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PhotoViewHolder holder;
        // A holder is created and tagged only for a new row; recycled rows take it back from
        // getTag, so every row's tag must be a PhotoViewHolder.
        if (convertView == null) {
            convertView = inflater.inflate(BitmapDecoder.layoutPhotoItem, null);
            holder = new PhotoViewHolder(this);
            holder.photoView = (PhotoView) convertView.findViewById(IdRes.photoView);
            // Replaces the layout's params with a square imageSize by imageSize cell.
            holder.photoView.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
            convertView.setTag(holder);
        } else {
            holder = (PhotoViewHolder) convertView.getTag();
        }
        File file = (File) getItem(position);
        // Runs for both new and recycled rows, so a reused view always shows the file at this
        // position.
        holder.photoView.setImageURL(file.getPath(), true, null);
        return convertView;
    }
}
