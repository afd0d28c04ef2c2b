package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

final class BitmapDecodeRunnable implements Runnable {
	
    private BitmapTask task;
    
    BitmapDecodeRunnable(BitmapTask runnableTask) {
        this.task = runnableTask;
    }
    
    /**
     * Decodes the task's bytes, subsampled to the target size, and crops the
     * result to a square.
     */
    @Override
    public final void run() {

        // Sets this Thread as the Thread for this Task
        task.setThread(Thread.currentThread());

    	// Bitmap starts from the task's current value, so if every decode fails a non-null earlier
    	// bitmap is still reported.
    	byte[] data = task.getBytes();
    	Bitmap bitmap = task.getBitmap();
    	
		try {
	        // If the byte buffer was empty, the image wasn't downloaded
	        if (null != data) {
		        
		        // Defines a variable for the byte array length
		        final int imageLength = data.length;
		        
		        BitmapFactory.Options bitmapOptions = null;

				// Reported before the interrupt checks, so a cancelled task can show started and
				// then failed.
				task.setState(BitmapTask.DECODE_STARTED); // State - Decoding has started
		        // Creates an options object
		        bitmapOptions = new BitmapFactory.Options();
		        
		        // Gets the dimensions of the View
		        int targetWidth = task.getTargetWidth();
		        // A zero size (a view not yet laid out) decodes at full size. E.g. 1200x800 into
		        // 300x300 gives max(800/300, 1200/300) = max(2, 4) = 4.
		        int targetHeight = task.getTargetHeight();
		        
		        // Checked between steps so a cancel stops before the costly decode. Returning
		        // still runs the finally block.
		        if (Thread.interrupted()) {
		            
		            return;
		        }
		        // Sets the options so that the method only retrieves information
		        // on the decoded bitmap,
		        bitmapOptions.inJustDecodeBounds = true;
		        
		        // Decodes the byte array, Gets information on the image
		        BitmapFactory.decodeByteArray(data, 0, imageLength, bitmapOptions);
		        	        
		        // Calculates the scaling factor
		        int scalingFactor = targetWidth == 0 || targetHeight == 0 ? 1 : Math.max( bitmapOptions.outHeight/targetHeight, bitmapOptions.outWidth/targetWidth);
		        
		        // Calculates the sub-sampling factor for the image
		        if (scalingFactor > 1) {
		            
		            // Sets BitmapFactory to subsample the image
		            bitmapOptions.inSampleSize = scalingFactor;
		        }
		        
		        if (Thread.interrupted()) {
		            
		            return;
		        }
		        
		        // Decodes the byte array, subsampling as need to fit the target
		        // view
		        bitmapOptions.inJustDecodeBounds = false;
		        
		        // Two attempts are made. A failure such as running out of memory triggers a GC and
		        // a 250 ms pause before the next try.
		        for(int i=0; i<2; i++) {
		        	try {
			             bitmap = BitmapFactory.decodeByteArray(data, 0, imageLength, bitmapOptions);
		        	} catch (Throwable t) {
		        		
		        		System.gc();

		        		if (Thread.interrupted()) {
		                    return;
		                }
		        	
		        		try {
			        		Thread.sleep(250);
			        	} catch (InterruptedException e) {
			        		return;
						}
		        	}
		        }
		        
		        // Crops the decoded image to a square
		        if (bitmap != null) {
			        // Keeps the top-left square with side min(width, height), so 400x300 gives
			        // 300x300 taken from the origin.
			        if (bitmap.getWidth()>=bitmap.getHeight()) {
			        	bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getHeight(), bitmap.getHeight());
		        	} else {
		        		bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getWidth());
		        	}
		        }
	        }
		} finally {
	        // If there's no bitmap for this task
	        if (null == bitmap) {
	        	// Runs also after interrupt returns, so the task always ends with a final state.
	        	task.setState(BitmapTask.DECODE_FAILED);
	        // Otherwise, sets status to success and saves the bitmap
	        } else {
	        	task.setResult(bitmap);
	        	task.setState(BitmapTask.DECODE_COMPLETED);
	        }
	
	        // In all cases, sets the Thread that was working on this task to null
	        task.setThread(null);
	
	        // Resets the interrupt state of the Thread so that the Thread pool
	        // can manage it
	        Thread.interrupted();
		}
    }
}
