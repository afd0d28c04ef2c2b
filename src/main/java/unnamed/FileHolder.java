/*
 * Holds a label and its own list of files. setFiles clears that list and copies every element of
 * the argument into it, so later changes to the argument's list do not show here.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

public final class FileHolder {

    public String label;
    public ArrayList<File> files;

    public final void setFiles(ArrayList<File> files) {
        if (this.files == null) {
            this.files = new ArrayList<File>();
        }
        this.files.clear();
        for (final File f : files) {
            this.files.add(f);
        }
    }
}
