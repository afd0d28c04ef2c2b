/*
 * Handles download task messages on the looper it is given, and DownloadManager passes it the main
 * looper. Each message carries a DownloadJob. It acts only if the job's progress bar is still
 * reachable and still shows the same url. It updates progress, resets the bar on failure, or loads
 * the extracted config into the parent item list, and recycles the job after a failure or after
 * extraction.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.bramerel.best.pip.widget.view.CustomProgressBar;
import com.bramerel.best.pip.widget.view.ViewItemList;

import java.util.ArrayList;

final class DownloadHandler extends Handler {

	private DownloadManager manager;
	
	DownloadHandler(DownloadManager downloadManager, Looper looper) {
		super(looper);
		this.manager = downloadManager;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public final void handleMessage(Message msg) {
		DownloadJob task = (DownloadJob) msg.obj;
		
        // The View might have been garbage collected by now, so try getting it.
		CustomProgressBar target = null;
		
		// targetRef is weak, so the bar may have been collected. In that case the message is
		// ignored and the job is not recycled here.
		if ((null != task.targetRef) ){
        	target = (CustomProgressBar) task.targetRef.get();
        }
        
        if (null != target) {
	        String url = target.imageUrl;
        
	        // This compares by reference, so it passes only when the view holds the very same
	        // String object that submit copied into the job.
	        if (task.url == url) {
		    
	        	int state = msg.what;
		        switch (state) {
		        
			        // Cases with an empty body, and states not listed, leave the view as it is.
			        case DownloadRunnable.TASK_COMPLETE:
			        	break;
		
			        case DownloadRunnable.DOWNLOAD_FAILED:
				            Log.e("DOWNLOAD_FAILED", "DOWNLOAD_FAILED");

			            if (null != target) {
			            	target.setProgress(0);
			            	target.setVisibility(View.GONE);
			            }
		
			            manager.recycle(task);
			            break;
			            
			        case DownloadRunnable.TASK_PROGRESS:
					if (null != target) {
						target.setProgress(task.progress);
					}
					break;
			    	    
			        default:
			            super.handleMessage(msg);
			            break;
	
			    case DownloadRunnable.EXTRACT_COMPLETE:
			    	// files is set only by a successful run, so a job that reaches this case
			    	// without files skips the view updates but is still recycled.
			    	if (null != task && null != task.files && null != target){
			    		final ArrayList files = task.files;
				    	target.setProgress(0);
				    	target.setVisibility(View.GONE);
				    	ViewItemList itemList = target.parentView;
				    	itemList.checkView.setVisibility(View.VISIBLE);
				    	String config = null; 
				    	// Takes the first path containing config.json or conf.json. For example,
				    	// with [a.png, pack/config.json, conf.json], config becomes
				    	// pack/config.json.
				    	for (Object entry : files) {
				    		String s = (String) entry;
				    		if (s.contains("config.json") || s.contains("conf.json")) {
				    			config = s; break;
				    		}
				    	}
				    	
				    	itemList.getContext();
				    	// With no config file, content stays null. loadConfig and the listener are
				    	// then skipped, but selectedCount is still set.
				    	String content = null == config ? null : CollageResourceUtils.readTextFile( config);
				    	Log.e("content", "" + content);
				    	if (null != content) {
					    	itemList.loadConfig(content, config);
					    	
					    	if (null != itemList.finishListener) {
				            	itemList.finishListener.onStickerSelected(itemList.itemData);
				            }
				    	}
	
				    	// Runs whether or not a config was loaded.
				    	itemList.selectedCount = itemList.columnCount;
			    	}
			    	manager.recycle(task);
			    	
			    	break;
			    	
			    case DownloadRunnable.EXTRACT_START:
			    	break;
			    	
		        }
		        	
	        }
        }

	}
	
	}
