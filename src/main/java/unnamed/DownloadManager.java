/*
 * Runs downloads for progress-bar views on a fixed pool of eight threads. submit takes a pooled
 * job or makes a new one, copies the bar's url, key, size and a weak reference into it, and queues
 * the job's runnable. Results come back through DownloadHandler on the main looper, which calls
 * recycle to return jobs to the pool. cancel interrupts a running job's thread and removes it from
 * the queue if it has not started yet.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bramerel.best.pip.widget.view.CustomProgressBar;

import java.lang.ref.WeakReference;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DownloadManager {

	final static TimeUnit timeUnit = TimeUnit.SECONDS;
	private final BlockingQueue taskQueue;
	private final ThreadPoolExecutor executor;
	private static DownloadManager instance = null;
	Handler handler;
	private final Queue recycleQueue;
	
	static {
		// Built once when the class loads, so getInstance never returns null.
		instance = new DownloadManager();
	}
	
	private DownloadManager(){
		taskQueue = new LinkedBlockingQueue();
		recycleQueue = new LinkedBlockingQueue();
		// Eight threads with an unbounded queue, so the pool stays at eight and extra downloads
		// wait their turn.
		executor = new ThreadPoolExecutor(8,8,1, timeUnit, taskQueue);
		handler = new DownloadHandler(this, Looper.getMainLooper());
	}
	
	public static DownloadManager getInstance() {
		return instance;
	}
	
	/**
	 * Acts only when the job's url equals key. The lock is the same one DownloadJob uses for its
	 * thread field.
	 */
	public static void cancel(DownloadJob downloadTask, String key){
		if (downloadTask != null) {
		if (downloadTask.url.equals(key)) {
			synchronized (instance) {
				final Thread thread = downloadTask.getThread();
				if (thread != null) {	
					thread.interrupt();
				}
			}
			instance.executor.remove(downloadTask.runnable);
		}
		}
	}
	
	/**
	 * Does not check whether this bar already has a job running. Each call queues another
	 * download.
	 */
	public static DownloadJob submit(CustomProgressBar target) {
		
		DownloadJob task = (DownloadJob) instance.recycleQueue.poll();
		if (task == null) {
			task = new DownloadJob();
		}
		
		DownloadJob.manager = instance;
		task.url = target.imageUrl;
		// The bar's imageKey is used as the folder path that the runnable creates and writes into.
		task.directory = target.imageKey;
		task.targetRef = new WeakReference(target);
		task.width = target.getWidth();
		task.height = target.getHeight();
		
		Log.e("mTargetWidth", task.width+" and "+ task.height);
	    // Executes the download runnable
		instance.executor.execute(task.runnable);
		
		return task;
	}

	/**
	 * Only the view reference is cleared. url, directory, files and progress keep their old values
	 * until the next submit and run set them.
	 */
	final void recycle(DownloadJob task) {
	    // Clears the target view that's associated with this task
        if (null != task.targetRef) {
            task.targetRef.clear();
            task.targetRef = null;
        }

        // Returns task to the pool of download tasks to reuse
        this.recycleQueue.offer(task);
	}
	
}
