/*
 * Counts, off the UI thread, how many entries of a directory are folders and how many are files,
 * then writes both counts into the matching row of a FileSelectorActivity's item list and
 * refreshes that list. Callers set the public fields before execute; position names the row to
 * update.
 */
package app.fileselect;

import android.os.AsyncTask;

import com.zlylib.fileselectorlib.ui.FileSelectorActivity;

import filebrowser.ExtensionFilter;
import filebrowser.FileItem;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public final class FileCountTask extends AsyncTask<Void, Void, Void> {
    public int position;
    public String directoryPath;
    public String[] extensions;
    public FileSelectorActivity activity;
    public int fileCount;
    public int dirCount;
    public Boolean showHidden;

    @Override
    public final Void doInBackground(Void... voidArr) {
        // listFiles returns null when the path is not a readable directory, which leaves both
        // counts at zero.
        File[] listFiles = new File(this.directoryPath).listFiles(new ExtensionFilter(this.extensions));
        if (listFiles != null) {
            // Entries pass the extension filter first and then FileItem.fromFiles with showHidden;
            // for example, 3 surviving files and 2 surviving subfolders give fileCount 3 and
            // dirCount 2.
            for (FileItem item : FileItem.fromFiles(Arrays.asList(listFiles), this.showHidden)) {
                if (item.isDirectory) {
                    this.dirCount++;
                } else {
                    this.fileCount++;
                }
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        FileSelectorActivity fileSelectorActivity = this.activity;
        if (fileSelectorActivity != null) {
            int index = this.position;
            String files = String.valueOf(this.fileCount);
            String dirs = String.valueOf(this.dirCount);
            List<FileItem> items = fileSelectorActivity.k.j;
            // The bounds check skips the update if position is negative or the list no longer has
            // that row by the time counting finishes.
            if (index >= 0 && items.size() > index) {
                FileItem item = items.get(index);
                item.fileCount = files;
                item.dirCount = dirs;
                fileSelectorActivity.k.notifyDataSetChanged();
            }
        }
    }
}
