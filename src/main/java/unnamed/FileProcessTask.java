/*
 * Deletes a file or folder recursively in doInBackground and reports on the main thread in
 * onPostExecute. On success it refreshes the fragment and calls the callback's getResult; on
 * failure it toasts the error message and calls onError. The static delete is also used by
 * FileTransferTask to remove a source once a move has been copied.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import com.pelvalix.fxg.computerlauncher.activity.FileListFragment;

import java.io.File;
import java.io.IOException;

/**
 * Deletes a file, or a folder with all it holds, off the main thread, then reloads the list.
 */
public class FileProcessTask extends AsyncTask<File, Void, Exception> {

    private FileListFragment fragment;
    private ResultCallback callback;

    public FileProcessTask(FileListFragment fragment, ResultCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    /**
     * Deletes a folder's contents before the folder; stops at the first file that will not go.
     */
    static void delete(File file) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles gives null when the folder cannot be read. Failing here keeps the folder,
            // whose own delete could not succeed while it still has children.
            if (children == null)
                throw new IOException("Cannot read " + file.getName());
            for (File child : children)
                delete(child);
        }
        // Reached for plain files, and for folders once their children are gone. Anything deleted
        // before an error stays deleted.
        if (!file.delete())
            throw new IOException("Could not delete " + file.getName());
    }

    @Override
    protected Exception doInBackground(File... params) {
        try {
            delete(params[0]);
            return null;
        } catch (Exception e) {
            // The exception is returned rather than thrown, so that onPostExecute on the main
            // thread can report it.
            return e;
        }
    }

    @Override
    protected void onPostExecute(Exception error) {
        // Runs on the main thread, so both the refresh and the toast may touch the views.
        if (error == null) {
            fragment.refresh();
            callback.getResult();
        } else {
            Toast.makeText(fragment.activity, error.getMessage(), Toast.LENGTH_LONG).show();
            callback.onError(error);
        }
    }
}
