/*
 * Lets the user pick photos. onCreate reads the caller's extras (source name, frame id, image
 * count, button number and button id), finds the folder list, photo grid and toolbar, and starts
 * FolderScanTask to fill them. Adapters, the scan task and the done listener reach its views and
 * selection through the static accessors and public fields. openFrameActivity passes the selected
 * paths and the id and button extras on to a new FrameActivity, and does nothing while nothing is
 * selected. collectImages walks a folder tree to gather image files.
 */
package com.bramerel.best.pip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

import unnamed.BitmapDecoder;
import unnamed.FolderScanTask;
import unnamed.GalleryDoneClickListener;
import unnamed.IdRes;
import unnamed.PhotoFileAdapter;
import unnamed.PhotoFrameAdapter;

public class GalleryActivity extends Activity{
    private PhotoFrameAdapter folderAdapter;
    private PhotoFileAdapter galleryAdapter; 
    private ListView listView;
    private GridView gridView;
    private String sourceActivityName;
    public LinearLayout toolbarLayout;
    public ArrayList selectedPaths;
    public int frameId;
    public int imageCount;
	private int buttonNum;
	private String buttonNumId;
	private View.OnClickListener clickListener = new GalleryDoneClickListener(this);
	
	public static ListView getListView(GalleryActivity activity){
		return activity.listView;
	}
	
	public static GridView getGridView(GalleryActivity activity){
		return activity.gridView;
	}
	
	public static LinearLayout getToolbarLayout(GalleryActivity activity){
		return activity.toolbarLayout;
	}
	
	public static void setFolderAdapter(GalleryActivity activity, PhotoFrameAdapter folderAdapter){
		activity.folderAdapter=folderAdapter;
	}

	public static PhotoFrameAdapter getFolderAdapter(GalleryActivity activity){
		return activity.folderAdapter;
	}
	
	public static void setGalleryAdapter(GalleryActivity activity, PhotoFileAdapter galleryAdapter){
		activity.galleryAdapter=galleryAdapter;
	}
	
	public static PhotoFileAdapter getGalleryAdapter(GalleryActivity activity){
		return activity.galleryAdapter;
	}
	
	public static ArrayList getSelectedPaths(GalleryActivity activity){
		return activity.selectedPaths;
	}
	
	public static String getSourceActivityName(GalleryActivity activity){
		return activity.sourceActivityName;
	}
	
	public static int getImageCount(GalleryActivity activity){
		return activity.imageCount;
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView, which is when window features still
        // have to be set.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);

        super.onCreate(savedInstanceState);

		Intent i = getIntent();
        sourceActivityName = i.getStringExtra("activity");
        frameId = i.getIntExtra("ID", 0);
        imageCount = i.getIntExtra("number_image", 1);
		// Defaults to 9999 when the caller sends no button_num, as the openGallery methods shown
		// here do.
		buttonNum = i.getIntExtra("button_num",9999);
		buttonNumId = i.getStringExtra("button_num_id");
        setContentView(BitmapDecoder.activity_gallery);

		listView = (ListView) findViewById(IdRes.gallery_folder_list);
		gridView = (GridView) findViewById(IdRes.gallery_photo_grid);

		toolbarLayout = (LinearLayout) findViewById(IdRes.gallery_toolbar);

		findViewById(IdRes.gallery_done).setOnClickListener(clickListener);

		// Created before the scan task starts, so the task and adapters never find it null.
		selectedPaths = new ArrayList();

        new FolderScanTask(this).execute();
    }

	public final void openFrameActivity() {
		if (selectedPaths.size() > 0) {
			Intent frameIntent = new Intent(GalleryActivity.this, FrameActivity.class);
			frameIntent.putStringArrayListExtra("PATH", selectedPaths);
			frameIntent.putExtra("ID", frameId);
			frameIntent.putExtra("button_num",buttonNum);
			// Sent only when present, so otherwise FrameActivity keeps whichever frame path it
			// already holds.
			if (buttonNumId != null)
				frameIntent.putExtra("button_num_id", buttonNumId);
			startActivity(frameIntent);
		}
	}

    /**
     * Goes depth first into subfolders; a folder whose listFiles is null or empty adds nothing.
     * Matching is by case-sensitive suffix, so "photo.JPG" is skipped, and files appear in
     * whatever order listFiles returns.
     */
    public final void collectImages(File directory, ArrayList images) {
		File[] files = directory.listFiles();
		if ((files == null) || files.length <= 0)
			return;
		for (int i = 0; i < files.length; i++) {
			if (files[i].isDirectory()) {
				collectImages(files[i], images);
            } else if (files[i].getName().endsWith(".png")|| files[i].getName().endsWith(".jpg") || files[i].getName().endsWith(".jpeg")) {

				images.add(files[i]);
			}
		}
	}
}
