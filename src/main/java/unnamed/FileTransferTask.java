/*
 * Takes the clipboard captured at construction, and one target folder as the execute argument. All
 * file work happens in doInBackground, and onPostExecute reports back as FileProcessTask does:
 * refresh plus getResult, or toast plus onError. Because the clipboard object is handed in, a
 * later copy or cut replaces FileUtils' slot without changing a paste that has already started.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import com.pelvalix.fxg.computerlauncher.activity.FileListFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies (mode 0) or moves (mode 1) the clipboard's file or folder into the target folder off the
 * main thread, then reloads the list. It never overwrites.
 */
public class FileTransferTask extends AsyncTask<File, Void, Exception> {

    private FileListFragment fragment;
    private FileUtils.Clipboard clipboard;
    private ResultCallback callback;

    public FileTransferTask(FileListFragment fragment, FileUtils.Clipboard clipboard, ResultCallback callback) {
        this.fragment = fragment;
        this.clipboard = clipboard;
        this.callback = callback;
    }

    /**
     * A name already taken in the target, or a folder going into itself or one of its own
     * subfolders, fails before anything is written. A move tries renameTo first and falls back to
     * copy then delete.
     */
    @Override
    protected Exception doInBackground(File... params) {
        try {
            File source = clipboard.file;
            File targetDir = params[0];
            // The target keeps the source's name; a clash is refused, never resolved by choosing
            // another name.
            File target = new File(targetDir, source.getName());
            if (target.exists())
                throw new IOException("\"" + source.getName() + "\" already exists in " + targetDir.getName());
            String sourcePath = source.getCanonicalPath();
            String targetPath = targetDir.getCanonicalPath();
            // Compared on canonical paths. The separator suffix stops a sibling such as box2 from
            // matching a source named box. For example, source /a/box with target /a/box/in starts
            // with /a/box/ and fails, while target /a/box2 goes ahead.
            if (source.isDirectory() && (targetPath.equals(sourcePath) || targetPath.startsWith(sourcePath + File.separator)))
                throw new IOException("Cannot put \"" + source.getName() + "\" into itself");
            if (clipboard.mode == 1) {
                // renameTo returns false where a plain rename cannot work, for example across
                // storage volumes; the copy-then-delete path then takes over.
                if (!source.renameTo(target)) {
                    copy(source, target);
                    // Runs only once the whole copy has succeeded, so a failed copy leaves the
                    // source in place. A failed delete leaves both source and copy and reports the
                    // error.
                    FileProcessTask.delete(source);
                }
            } else {
                copy(source, target);
            }
            return null;
        } catch (Exception e) {
            return e;
        }
    }

    private static void copy(File source, File target) throws IOException {
        if (source.isDirectory()) {
            // mkdir, not mkdirs: the parent must already exist. For nested folders that holds
            // because each level is made before its children are copied.
            if (!target.mkdir())
                throw new IOException("Could not create " + target.getName());
            File[] children = source.listFiles();
            if (children == null)
                throw new IOException("Cannot read " + source.getName());
            // Each child keeps its name inside the new folder. A failure partway leaves what was
            // already copied.
            for (File child : children)
                copy(child, new File(target, child.getName()));
            return;
        }
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                // Copies in 8 KiB chunks. write is given count because the last read usually fills
                // only part of buf.
                byte[] buf = new byte[8192];
                int count;
                while ((count = in.read(buf)) != -1)
                    out.write(buf, 0, count);
            } finally {
                // The nested finally blocks close the output and then the input, even when a read
                // or write throws.
                out.close();
            }
        } finally {
            in.close();
        }
    }

    @Override
    protected void onPostExecute(Exception error) {
        if (error == null) {
            fragment.refresh();
            callback.getResult();
        } else {
            Toast.makeText(fragment.activity, error.getMessage(), Toast.LENGTH_LONG).show();
            callback.onError(error);
        }
    }
}
