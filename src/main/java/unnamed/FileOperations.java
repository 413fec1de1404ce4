/*
 * Runs the single-file actions that the explorer offers on a chosen item. Each one is either a
 * clipboard update reported by toast, or an AlertDialog whose OK button does the work. Copy and
 * cut only record the file in FileUtils' single clipboard slot; the paste happens later in
 * FileTransferTask. Delete hands the file to FileProcessTask, while rename acts inline on the main
 * thread. Both report success through a FileListFragment refresh and the caller's ResultCallback.
 * The more flag changes only the wording of messages.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.widget.EditText;
import android.widget.Toast;

import com.pelvalix.fxg.computerlauncher.activity.FileListFragment;

import java.io.File;

/**
 * Static actions on a single file: copy, cut, delete, rename and properties.
 */
public class FileOperations {

    /**
     * Puts the file on the clipboard in copy mode. more says other files follow at paste.
     */
    public static void copyFile(boolean more, File file, Activity activity) {
        // Mode 0 is read as copy at paste time; this replaces any earlier clipboard entry.
        FileUtils.setClipboardFile(file, 0);
        // The toast is shown straight away, before anything on disk changes.
        String message = "Copied " + file.getName();
        if (more)
            message += " and the other selected items";
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Puts the file on the clipboard in move mode. more says other files follow at paste.
     */
    public static void cutFile(boolean more, File file, Activity activity) {
        // Mode 1 makes FileTransferTask move the file: it tries a rename first, then falls back to
        // copy followed by delete.
        FileUtils.setClipboardFile(file, 1);
        String message = "Cut " + file.getName();
        if (more)
            message += " and the other selected items";
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks once; OK deletes the file for good through FileProcessTask with the given callback.
     */
    public static void deleteFile(boolean more, final File file, final FileListFragment fragment, final ResultCallback callback) {
        // With more set, the prompt names no file, because the one passed is only one of several
        // chosen.
        String what = more ? "these items" : "\"" + file.getName() + "\"";
        new AlertDialog.Builder(fragment.activity)
                .setTitle("Delete")
                .setMessage("Delete " + what + " for good?")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion runs off the main thread. The dialog closes at once, and the
                        // list refreshes only when the task reports back.
                        new FileProcessTask(fragment, callback).execute(file);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Renames the file within its folder. An empty or taken name renames nothing and says why.
     */
    public static void renameFile(final File file, final FileListFragment fragment, final ResultCallback callback) {
        final EditText inputField = new EditText(fragment.activity);
        inputField.setSingleLine();
        // The field starts with the full current name. Pressing OK without editing builds a target
        // equal to the file itself, so the exists branch refuses with a toast.
        inputField.setText(file.getName());
        new AlertDialog.Builder(fragment.activity)
                .setTitle("Rename")
                .setView(inputField)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String name = inputField.getText().toString();
                        File target = new File(file.getParentFile(), name);
                        // Checked in this order so that each refusal gets its own toast and
                        // nothing is renamed. For example, renaming one.txt to an existing two.txt
                        // takes the second branch, and both files stay as they were.
                        if (name.length() == 0) {
                            Toast.makeText(fragment.activity, "Enter a name", Toast.LENGTH_SHORT).show();
                        } else if (target.exists()) {
                            Toast.makeText(fragment.activity, "\"" + name + "\" already exists here", Toast.LENGTH_SHORT).show();
                        } else if (file.renameTo(target)) {
                            // Reached only when renameTo returned true; a false result goes to the
                            // last branch and its toast instead of throwing.
                            fragment.refresh();
                            // The callback fires only after a successful rename; a refusal or
                            // failure calls neither getResult nor onError.
                            callback.getResult();
                        } else {
                            Toast.makeText(fragment.activity, "Could not rename " + file.getName(), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Name, location, size (for a folder, how many items it holds) and modified date.
     */
    public static void showProperties(FileEntry entry, Activity activity) {
        File file = entry.getFile();
        String size;
        if (file.isDirectory()) {
            // For a folder, the size line is its count of direct children, not bytes. list()
            // returns null for a folder that cannot be read, which shows as 0 items.
            String[] children = file.list();
            size = (children == null ? 0 : children.length) + " items";
        } else {
            // Uses the device's size units. A 7-byte file reads as 7 B, which the explorer test
            // checks.
            size = Formatter.formatFileSize(activity, entry.getSize());
        }
        // Location is the parent path; the date and time follow the device's locale formats.
        String message = "Name: " + entry.getName()
                + "\nLocation: " + file.getParent()
                + "\nSize: " + size
                + "\nModified: " + DateFormat.getDateFormat(activity).format(entry.getModified())
                + " " + DateFormat.getTimeFormat(activity).format(entry.getModified());
        new AlertDialog.Builder(activity)
                .setTitle("Properties")
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
