package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

final class BitmapScaleRunnable implements Runnable {
	
    private BitmapFileTask task;
    
    BitmapScaleRunnable(BitmapFileTask runnableTask) {
        this.task = runnableTask;
    }
    
    /**
     * Decodes the file of the task, subsampled and scaled to the target size.
     */
    @Override
    public final void run() {

        // Sets this Thread as the Thread for this Task
        task.setThread(Thread.currentThread());

        // Moves the current Thread into the background
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
    	
        try {

            // Skips all work if cancelled before start.
            if (Thread.interrupted()) {

                throw new InterruptedException();
            }
            
            BitmapFactory.Options bitmapOptions = null;

	        try {
		        // Creates an options object
		        bitmapOptions = new BitmapFactory.Options();
		        
	    		bitmapOptions.inJustDecodeBounds = true;
		        // Bounds-only pass that reads outWidth and outHeight without allocating pixels.
		        BitmapFactory.decodeFile(task.getPath(), bitmapOptions);
		        
		        // Gets the dimensions of the View
		        int targetWidth = task.getWidth();
		        // Both sizes must be non-zero, or the division throws into the catch below. E.g.
		        // 1000x500 into 250x250 gives max(2, 4) = 4.
		        int targetHeight = task.getHeight();
		        
		        // Calculates the scaling factor
		        int scalingFactor = Math.max( bitmapOptions.outHeight/targetHeight, bitmapOptions.outWidth/targetWidth);
		        
		        // Calculates the sub-sampling factor for the image
		        if (scalingFactor > 1) {
		            
		            // Sets BitmapFactory to subsample the image
		            bitmapOptions.inSampleSize = scalingFactor;
		        }
		        
		        // Decodes the file, subsampling as need to fit the target
		        // view
		        bitmapOptions.inJustDecodeBounds = false;
		        	        		       
		        Bitmap tb = BitmapFactory.decodeFile(task.getPath(), bitmapOptions);
		        // Subsampling only gets near the size. This scales exactly to the target, without
		        // keeping the aspect ratio.
		        Bitmap bt = Bitmap.createScaledBitmap(tb, targetWidth, targetHeight, true);

		        
		        task.setResult(bt);
		        task.setState(BitmapFileTask.SCALE_COMPLETED);
		        
	        }  catch (Exception e) { 
	        	// A missing or corrupt file or a zero size ends in SCALE_FAILED.
	        	e.printStackTrace();
	        	task.setState(BitmapFileTask.SCALE_FAILED);
	        }

        } catch (InterruptedException e) {
        	// noop pass this state
        }  finally {
        	
	        // In all cases, sets the Thread that was working on this task to null
	        task.setThread(null);
	
	        // Resets the interrupt state of the Thread so that the Thread pool
	        // can manage it
	        Thread.interrupted();
        }

    }
}
