/*
 * Built with the fragment and executed with the folder to list. doInBackground records that folder
 * in a field, so that onPostExecute can pass it to showFileList on the main thread together with
 * the sorted entries wrapped in a FileListState.
 */
package unnamed;

import android.os.AsyncTask;

import com.pelvalix.fxg.computerlauncher.activity.FileListFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Lists a folder off the main thread, folders first and then files, each by name ignoring case,
 * and hands the result to the fragment.
 */
public class FolderLoadTask extends AsyncTask<File, Void, List<FileEntry>> {

    private FileListFragment fragment;
    private File dir;

    public FolderLoadTask(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected List<FileEntry> doInBackground(File... params) {
        // Only the first argument is used; further folders passed to execute are ignored.
        dir = params[0];
        List<FileEntry> entries = new ArrayList<>();
        File[] files = dir.listFiles();
        // listFiles gives null for a missing or unreadable folder, which shows as an empty list
        // rather than an error.
        if (files != null) {
            for (File f : files) {
                FileEntry entry = new FileEntry(f.getAbsolutePath());
                // Size and date are read once here, off the main thread, so the row's meta line
                // works from stored values.
                entry.setSize(f.length());
                entry.setModified(new Date(f.lastModified()));
                entries.add(entry);
            }
        }
        Collections.sort(entries, new Comparator<FileEntry>() {
            @Override
            public int compare(FileEntry a, FileEntry b) {
                boolean aDir = a.getFile().isDirectory();
                boolean bDir = b.getFile().isDirectory();
                // Example: folders b, Z and a with files c.txt, B.txt and a.txt sort as a, b, Z,
                // a.txt, B.txt, c.txt.
                if (aDir != bDir)
                    return aDir ? -1 : 1;
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        return entries;
    }

    @Override
    protected void onPostExecute(List<FileEntry> entries) {
        // Always replaces the fragment's list, even with an empty one.
        fragment.showFileList(dir, new FileListState(entries));
    }
}
