/*
 * One tick of the progress bar loop: it advances the bar's progress first, then asks the bar to
 * schedule the next update.
 */
package unnamed;

import com.bramerel.best.pip.widget.view.BaseProgressBar;

public final class ProgressBarRunnable implements Runnable {
	
	private BaseProgressBar progressBar;
	
    public ProgressBarRunnable(BaseProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        BaseProgressBar.updateProgress(this.progressBar);
        BaseProgressBar.scheduleUpdate(this.progressBar);
    }
}
