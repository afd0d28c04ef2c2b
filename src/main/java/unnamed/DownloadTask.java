package unnamed;

import java.util.ArrayList;

/**
 * Contract a download worker uses to read the url and folder, and to report its thread, progress,
 * extracted files and final state.
 */
interface DownloadTask {
	void setThread(Thread thread);

    String getUrl();

    String getDirectory();

    void setState(int outState);

    void setFiles(ArrayList filels);

    void setProgress(int i);

}
