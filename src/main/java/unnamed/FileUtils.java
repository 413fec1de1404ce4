/*
 * Gathers the explorer's static helpers around one piece of shared state: the single clipboard
 * slot that copy and cut set and paste reads. The place getters return fixed storage paths that
 * tiles and quick links open. The other helpers make folders, pick a row's icon and meta line, and
 * show the Go to dialog, which passes whatever path is typed on to the fragment.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.widget.EditText;

import com.pelvalix.fxg.computerlauncher.R;
import com.pelvalix.fxg.computerlauncher.activity.FileListFragment;

import java.io.File;

/**
 * Static helpers for the explorer: its places, folder creation, the clipboard, row icons and
 * text, and the address dialog.
 */
public class FileUtils {

    /**
     * A file waiting to be pasted, with its mode: 0 copy, 1 move.
     */
    public static class Clipboard {
        public final File file;
        /**
         * Only 0 and 1 are given meaning by FileTransferTask; any value other than 1 is copied.
         */
        public final int mode;

        public Clipboard(File file, int mode) {
            this.file = file;
            this.mode = mode;
        }
    }

    /**
     * Process-wide and null until the first copy or cut. Each set replaces it, so exactly one
     * entry is held at a time.
     */
    private static Clipboard clipboard;

    public static File getDownloadsDir() {
        // A new File on each call, with no check that the folder exists.
        return new File("/sdcard/Download");
    }

    public static File getDocumentsDir() {
        return new File("/sdcard/Documents");
    }

    public static File getPicturesDir() {
        return new File("/sdcard/Pictures");
    }

    public static File getDcimDir() {
        return new File("/sdcard/DCIM");
    }

    public static File getRecycleBinDir() {
        return new File("/sdcard/Recycle Bin");
    }

    /**
     * True only for the filesystem's root, which has no parent.
     */
    public static boolean isRoot(File dir) {
        // Works on the path as given, so a relative single-name path also has no parent and counts
        // as root here.
        return dir.getParentFile() == null;
    }

    /**
     * A file that cannot be read, including one that does not exist.
     */
    public static boolean isProtected(File file) {
        return !file.canRead();
    }

    public static void createDirectory(String parent, String name) {
        File dir = new File(parent, name);
        // mkdirs also makes missing parents. Unlike createFolder, nothing tells the caller whether
        // the folder was made.
        if (!dir.exists())
            dir.mkdirs();
    }

    /**
     * Makes nothing, and returns false, for an empty name or one already taken in the parent.
     */
    public static boolean createFolder(String parentPath, CharSequence name) {
        // For example, an empty name returns false here and a taken name returns false at the
        // exists check; in both cases the folder and its contents stay untouched.
        if (name.length() == 0)
            return false;
        File dir = new File(parentPath, name.toString());
        if (dir.exists())
            return false;
        // mkdir makes only the last level, so a missing parent also gives false.
        return dir.mkdir();
    }

    public static void setClipboardFile(File file, int mode) {
        clipboard = new Clipboard(file, mode);
    }

    public static File getClipboardFile() {
        // Null-safe for callers that need only the file and not its mode.
        return clipboard == null ? null : clipboard.file;
    }

    public static Clipboard getClipboard() {
        return clipboard;
    }

    public static Drawable getFileIcon(Context context, File file) {
        // Only two icons exist, chosen by type alone; the drawable is loaded anew on each call.
        if (file.isDirectory())
            return context.getResources().getDrawable(R.drawable.empty_file_folder);
        return context.getResources().getDrawable(R.drawable.documents);
    }

    /**
     * The modified date and time, followed by the size for a file.
     */
    public static String getFileMeta(FileEntry entry, Context context) {
        String date = DateFormat.getDateFormat(context).format(entry.getModified()) + " "
                + DateFormat.getTimeFormat(context).format(entry.getModified());
        // A folder shows no size, since its length says nothing about what it holds.
        if (entry.getFile().isDirectory())
            return date;
        // Three spaces separate the time from the size.
        return date + "   " + Formatter.formatFileSize(context, entry.getSize());
    }

    /**
     * The typed path goes to fragment.navigateTo, which opens it or says "access denied".
     */
    public static void showAddressDialog(String path, final FileListFragment fragment, final VoidCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);
        builder.setTitle("Go to");
        final EditText inputField = new EditText(fragment.activity);
        inputField.setSingleLine();
        inputField.setText(path);
        builder.setView(inputField);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The typed text is not checked here; a missing or unreadable path is left to
                // navigateTo.
                fragment.navigateTo(new File(inputField.getText().toString()));
                // Called once navigateTo returns, whether or not the path opened.
                callback.onComplete();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
