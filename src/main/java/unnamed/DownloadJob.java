/*
 * One reusable download job. It carries the url, the target directory, a weak reference to its
 * progress bar, extracted files and progress. DownloadRunnable reports progress and a final state
 * through the DownloadTask methods, and each report is posted as a Message to the manager's
 * handler with this job as its object. The worker thread field is read and written under the
 * manager's lock, which DownloadManager.cancel also holds, so cancel sees the current thread.
 */
package unnamed;

import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class DownloadJob implements DownloadTask {
        
        // The Thread on which this task is currently running.
        private Thread thread;

        /**
         * Folder to download into, taken from the bar's imageKey in submit.
         */
        String directory;
        
        // View that this task works on
        WeakReference targetRef;

        /**
         * Paths returned by unzip, set just before the success state is reported.
         */
        ArrayList files;
        
        String url;

        /**
         * Last percentage reported by the runnable, normally 0 to 100. It is not reset when the
         * job is recycled.
         */
        int progress;
        int width;
        int height;
        
        

		/**
		 * Made once per job and reused each time the pooled job is submitted again.
		 */
		Runnable runnable;
		
		/**
		 * Shared by every job. Both the constructor and submit set it to the same singleton.
		 */
		static DownloadManager manager;


		DownloadJob() {
			this.runnable = new DownloadRunnable(this);
			manager = DownloadManager.getInstance();
		}
        
        /**
         * Returns the URL of the downloaded file
         */
		@Override
		public final String getUrl(){
			return this.url;
		}
		
        /**
         * Both branches do the same thing: they post a Message whose what is state and whose obj
         * is this job to the manager's handler.
         */
        private void dispatch(int state) {
        	
        	DownloadManager mgr = manager;
            switch (state) {
            case DownloadRunnable.EXTRACT_COMPLETE:
            	
            	Message message = Message.obtain(mgr.handler, state, DownloadJob.this);
            	message.sendToTarget();

                break;
            default:
	            Message message2 = Message.obtain(mgr.handler, state, DownloadJob.this);
	            message2.sendToTarget();
	            break;
            }
        }

		/**
		 * Synchronizes on the manager so this read cannot interleave with setThread or with
		 * cancel's block.
		 */
		public final Thread getThread() {
			final DownloadManager mgr = manager;
			synchronized (mgr) {
				return thread;
			}
		}

		@Override
		public final void setThread(Thread thread) {
			final DownloadManager mgr = manager;
			synchronized (mgr) {
				this.thread = thread;
			}
		}

		/**
		 * Maps the runnable's codes to handler states: -1 stays DOWNLOAD_FAILED, 1 becomes
		 * EXTRACT_COMPLETE (4), and any other value becomes TASK_COMPLETE (1). The runnable's
		 * setState(1) after unzipping therefore reaches the handler as 4.
		 */
		@Override
		public  final void setState(int outState) {
			switch (outState) {
            case DownloadRunnable.DOWNLOAD_FAILED:
		        dispatch(DownloadRunnable.DOWNLOAD_FAILED);
		        break;
            case 1:
		        dispatch(DownloadRunnable.EXTRACT_COMPLETE);
		        break;
            default:
		        dispatch(DownloadRunnable.TASK_COMPLETE);
		        break;
			}
		}

		/**
		 * Posts one handler message for each call, and the runnable calls this for every buffer it
		 * reads.
		 */
		@Override
		public  final void setProgress(int i) {
			progress = i;
	        dispatch(DownloadRunnable.TASK_PROGRESS);
		}

		@Override
		public  final String getDirectory() {
			return directory;
		}

		@Override
		public  final void setFiles(ArrayList filels) {
			this.files = filels;			
		}

	}
