/*
 * Downloads a zip file from the job's http or https url into its directory, reporting progress as
 * each buffer is read. It then unzips the file into a folder named after the file and reports the
 * extracted paths. The worker records its thread on the task at the start and clears it in
 * finally, so cancel can interrupt it. Any exception during the download or unzip is reported as
 * DOWNLOAD_FAILED.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

final class DownloadRunnable implements Runnable {
    
    /**
     * State codes sent to DownloadHandler as Message.what. DownloadJob.setState maps the
     * runnable's raw codes onto these values.
     */
    static final int TASK_COMPLETE = 1;
    
    static final int DOWNLOAD_FAILED = -1;
    
    static final int TASK_PROGRESS = 5;
    static final int EXTRACT_START = 2;
    static final int EXTRACT_COMPLETE = 4;
    
    private DownloadTask task;
    
    DownloadRunnable(DownloadTask task){
    	this.task = task;
    		
    }
    
	@Override
	public final void run() {
		// Sets this thread as the Thread for this Task
		task.setThread(Thread.currentThread());

        // Moves the current Thread into the background
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		// The outer try catches only the InterruptedException thrown when the thread was already
		// interrupted at the start. In that case no state is reported.
		try {
			// bail here if the download was interrupted
            if (Thread.interrupted()) {

                throw new InterruptedException();
            }
            
            
			// download and extract
			try {
				String dir = task.getDirectory();
				
				File fileout = new File(dir);
				
				// mkdirs also creates any missing parent folders.
				if (!fileout.exists()) {
					Log.e("make \u0111iii", dir+" aa");
					fileout.mkdirs();
				}
				
				String url = task.getUrl();
				URL u = new URL(url);
				
				HttpURLConnection c = null;
				
				// For a protocol other than http or https, c stays null. The next call then throws
				// NullPointerException, which the catch below reports as DOWNLOAD_FAILED.
				if (u.getProtocol().equalsIgnoreCase("http")) {
					
					c = (HttpURLConnection) u.openConnection();
				} else if (u.getProtocol().equalsIgnoreCase("https")) {
					c = (HttpsURLConnection) u.openConnection();
				}
				

				c.setRequestProperty("User-Agent", "Video");
				// 6000 ms to connect, and at most 6000 ms between reads.
				c.setConnectTimeout(6*1000);
				// A read timeout throws SocketTimeoutException, which ends in DOWNLOAD_FAILED.
				c.setReadTimeout(6*1000);

				c.setRequestMethod("GET");

				c.connect();
				BufferedInputStream bis = new BufferedInputStream(c.getInputStream());
				
			    // lastIndexOf keeps the slash, so ".../packs/pack.zip" gives "/pack.zip", and
			    // filePath becomes dir + "//pack.zip".
			    String fileName = url.substring(url.lastIndexOf("/"), url.length());
				String filePath = dir +"/"+ fileName;
				
				FileOutputStream os = new FileOutputStream(new File(filePath));

				// If getContentLength returns 0, the division below throws ArithmeticException and
				// the download ends in DOWNLOAD_FAILED. An unknown length (-1) gives negative
				// progress.
				int filesize = c.getContentLength();
		        byte[] buffer = new byte[4096];
		        int readcount = -1;
		        
		        int total = 0;
		        int progress = 0;
		        while ( (readcount = bis.read(buffer)) != -1)
		        {
                    os.write(buffer, 0, readcount);
                    total += readcount;
                    // The long multiply avoids int overflow on large files. For example, 2048
                    // bytes of 8192 gives 204800 / 8192 = 25.
                    progress = (int) (total * 100L / filesize);
                    task.setProgress(progress);
                }
				
				// Close streams
				bis.close();
				os.close();
				
				String ht = fileName;
				if (fileName.contains(".") ) {
					// Cuts the name at its first dot, so "/pack.zip" becomes "/pack" and the zip
					// is extracted under dir + "/" + "/pack".
					ht = fileName.substring(0, fileName.indexOf("."));
				}
				final ArrayList filels = CollageResourceUtils.unzip(filePath, dir +"/"+ ht);
				
				task.setFiles(filels);
				
			    // A raw 1 means success. DownloadJob turns it into EXTRACT_COMPLETE.
			    task.setState(1);
			    
			} catch (final Exception e) {
				e.printStackTrace();

			    task.setState(DOWNLOAD_FAILED);
			}
			
			
		} catch (InterruptedException e) {
			e.printStackTrace();
		} finally {
			// Sets the Thread that downloaded the file to null
			task.setThread(null);

			// Clears the Thread's interrupt flag
			Thread.interrupted();
		}
	}

}
