/*
 * Drives MainActivity's explorer under Robolectric on real files. Each test opens the window
 * through a desktop tile or the start menu, moves around with clicks and dialog answers, and
 * checks both the file list and the disk. Helpers find views through the fragment, read rows from
 * its adapter, answer the latest AlertDialog and advance the main looper; waitFor also sleeps so
 * background tasks can finish. Every file a test creates is recorded in made or placesMade and
 * removed in the After step, including files put in the shared Recycle Bin.
 */
package com.pelvalix.fxg.computerlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvalix.fxg.computerlauncher.activity.FileListFragment;
import com.pelvalix.fxg.computerlauncher.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.FileEntry;
import unnamed.FileUtils;

/**
 * The file-explorer window, opened from the desktop or the start menu as a user does, on folders
 * and files each test makes under /sdcard/explorer-test-XXXX and removes after.
 */
@RunWith(RobolectricTestRunner.class)
public class ExplorerTest {
    /**
     * The bin is shared, so tests put only names derived from their own dir there and register
     * each one for removal.
     */
    private static final File BIN = new File("/sdcard/Recycle Bin");
    private File dir;
    /**
     * Everything listed here is removed recursively after each test, whether or not the test
     * passed.
     */
    private final List<File> made = new ArrayList<>();
    /**
     * Place folders this test created. They are deleted after the marker files in made are gone,
     * because delete fails on a folder that still has children.
     */
    private final List<File> placesMade = new ArrayList<>();
    private MainActivity activity;
    private FileListFragment frag;

    @Before
    public void makeDir() {
        // Eight random hex characters keep separate runs from sharing a folder.
        dir = new File("/sdcard/explorer-test-" + UUID.randomUUID().toString().substring(0, 8));
        // Fails at once if the folder could not be made.
        assertTrue(dir.mkdir());
        made.add(dir);
    }

    @After
    public void removeMade() {
        // made is cleared first, so the place folders are empty by the time they are deleted.
        for (File f : made)
            remove(f);
        for (File place : placesMade)
            place.delete();
    }

    // 1. This PC: drives, the four folder tiles and Quick Access.
    @Test
    public void thisPcShowsDrivesPlacesAndQuickAccess() throws Exception {
        String[][] tiles = {{"Downloads", "/sdcard/Download"}, {"Pictures", "/sdcard/Pictures"},
                {"Videos", "/sdcard/DCIM"}, {"Documents", "/sdcard/Documents"}};
        // Each place gets a marker file, so the folder view has something to list.
        for (String[] tile : tiles)
            mark(new File(tile[1]));
        open("This PC");
        assertEquals(View.VISIBLE, frag.thisPcLayout.getVisibility());
        assertEquals(View.VISIBLE, view(R.id.c_drive).getVisibility());
        // The D: drive tile depends on whether one of two removable-storage paths exists, so the
        // expected visibility follows the same check.
        boolean d = new File("/storage/extSdCard").exists() || new File("/storage/sdcard1").exists();
        assertEquals(d ? View.VISIBLE : View.GONE, view(R.id.d_drive).getVisibility());
        for (String[] tile : tiles) {
            tile((GridView) view(R.id.gridView), tile[0]).performClick();
            at(new File(tile[1]));
            // As in the later tests, a visible emptyLayout marks the folder view rather than This
            // PC.
            assertEquals(View.VISIBLE, frag.emptyLayout.getVisibility());
            assertTrue(listed().contains(dir.getName() + ".txt"));
        }
        ExpandableListView quick = (ExpandableListView) view(R.id.quick_link_listview);
        // The group must be expanded before its children can be clicked.
        quick.expandGroup(0);
        String[] links = {"/sdcard/Download", "/sdcard/Documents", "/sdcard/Pictures"};
        for (int i = 0; i < links.length; i++) {
            // Flat positions 2 to 4 are the Downloads, Documents and Pictures links, in the order
            // of links.
            quick.performItemClick(null, i + 2, i + 2);
            at(new File(links[i]));
        }
        // Position 1 leaves the explorer for the desktop and leaves no minimised-window button.
        quick.performItemClick(null, 1, 1);
        assertEquals(View.VISIBLE, activity.gridviewLayout.getVisibility());
        assertEquals(View.GONE, activity.fragmentLayout.getVisibility());
        assertEquals(View.GONE, activity.folderButton.getVisibility());
    }

    // 2. Browse: C:, rows, a folder, a file through a chooser, up, back and the address bar.
    @Test
    public void browseOpensFoldersFilesAndTypedPaths() throws Exception {
        // A trailing slash makes a folder; sub/note.txt holds its own path as text.
        make("sub/", "sub/note.txt");
        open("This PC");
        click(R.id.c_drive);
        at(new File("/sdcard"));
        View row = row(dir.getName());
        assertEquals(dir.getName(), ((TextView) row.findViewById(R.id.explorer_resName)).getText().toString());
        // The meta line always carries at least the date, so it is never empty.
        assertFalse(((TextView) row.findViewById(R.id.explorer_resMeta)).getText().toString().isEmpty());
        ImageView icon = row.findViewById(R.id.explorer_resIcon);
        // A folder row uses the folder drawable, as in FileUtils.getFileIcon.
        assertEquals(R.drawable.empty_file_folder, shadowOf(icon.getDrawable()).getCreatedFromResId());
        openRow(dir.getName());
        at(dir);
        openRow("sub");
        at(new File(dir, "sub"));
        openRow("note.txt");
        // Opening a file does not show it inside the app; it starts a chooser that wraps a view
        // intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent viewIntent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(new File(dir, "sub/note.txt")), viewIntent.getData());
        // The MIME type follows from the .txt extension.
        assertEquals("text/plain", viewIntent.getType());
        click(R.id.up_btn);
        at(dir);
        // From dir, reached by going up from sub, Back lands on /sdcard rather than sub.
        click(R.id.back_btn);
        at(new File("/sdcard"));
        click(R.id.address);
        // The Go to dialog opens with the current path.
        assertEquals("/sdcard", ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getText().toString());
        answer(dir.getPath() + "/sub");
        at(new File(dir, "sub"));
        click(R.id.address);
        answer(dir.getPath() + "/missing");
        // A missing path shows an Access denied dialog and leaves currentDir unchanged.
        assertEquals("Access denied", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(new File(dir, "sub"), frag.currentDir);
    }

    // 3. New folder.
    @Test
    public void newFolderIsMadeAndListed() throws Exception {
        openAt(dir);
        click(R.id.newfolder);
        answer("fresh");
        // The list reloads in the background, so the test polls.
        waitFor("fresh listed", () -> listed().contains("fresh"));
        assertTrue(new File(dir, "fresh").isDirectory());
    }

    // 4. Select, copy or cut, then paste.
    @Test
    public void copyAndCutPasteEveryCheckedFile() throws Exception {
        make("a.txt", "b.txt", "c.txt", "copies/", "moved/");
        openAt(dir);
        // A long press enters selection mode: the main toolbar shows, the secondary one hides, and
        // rows show checkboxes.
        longPress("a.txt");
        assertEquals(View.VISIBLE, frag.toolbarLayout.getVisibility());
        assertEquals(View.GONE, frag.secondaryToolbar.getVisibility());
        assertEquals(View.VISIBLE, row("a.txt").findViewById(R.id.file_checkbox).getVisibility());
        // The long-pressed row is ticked explicitly as well.
        tick("a.txt", "b.txt");
        click(R.id.copy_btn);
        // pasteInto opens the folder row, presses paste and confirms its dialog.
        pasteInto("copies");
        // Requiring exactly two entries makes sure the listing of copies has reloaded with only
        // the pasted files.
        waitFor("copies made", () -> has("copies", "a.txt", "b.txt") && listed().size() == 2);
        // Copy leaves the originals in dir.
        assertTrue(has("", "a.txt", "b.txt"));
        click(R.id.up_btn);
        at(dir);
        longPress("c.txt");
        tick("a.txt", "c.txt");
        click(R.id.cut_btn);
        pasteInto("moved");
        waitFor("moved", () -> has("moved", "a.txt", "c.txt") && listed().size() == 2);
        // The move takes a.txt and c.txt out of dir; b.txt was only copied, so it stays.
        assertEquals(Arrays.asList("b.txt", "copies", "moved"), sorted(dir.list()));
    }

    // 5. Delete: into the bin, then for good from inside it; the desktop's bin tile follows.
    @Test
    public void deleteMovesToBinThenDeletesForGood() throws Exception {
        String one = dir.getName() + "-1.txt", two = dir.getName() + "-2.txt";
        // Registered before the delete, because the files will land in the shared bin under these
        // names.
        made.add(new File(BIN, one));
        made.add(new File(BIN, two));
        make(one, two);
        openAt(dir);
        longPress(one);
        tick(one, two);
        click(R.id.delete_btn);
        // Outside the bin, delete moves files there without asking, and the desktop's bin tile
        // switches to the filled drawable.
        waitFor("in the bin", () -> new File(BIN, one).exists() && new File(BIN, two).exists()
                && dir.list().length == 0 && binIcon() == R.drawable.recycle_bin_filled);
        goTo(BIN);
        longPress(one);
        tick(one, two);
        click(R.id.delete_btn);
        // Inside the bin a confirm dialog appears, and OK deletes the files for good.
        answer(null);
        waitFor("gone for good", () -> !new File(BIN, one).exists() && !new File(BIN, two).exists());
        // The bin may hold other files, so the expected icon follows its actual contents.
        waitFor("bin tile follows the bin", () -> binIcon()
                == (BIN.list().length == 0 ? R.drawable.recycle_bin : R.drawable.recycle_bin_filled));
    }

    // 6. Rename and Properties on the long-pressed file.
    @Test
    public void renameAndPropertiesOfLongPressedFile() throws Exception {
        make("old.txt");
        openAt(dir);
        longPress("old.txt");
        click(R.id.rename_btn);
        // The rename field starts with the current name.
        assertEquals("old.txt", ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getText().toString());
        answer("new.txt");
        waitFor("renamed", () -> listed().equals(Arrays.asList("new.txt")));
        // The content still reads old.txt, which shows the file was renamed rather than rewritten.
        assertEquals("old.txt", read(new File(dir, "new.txt")));
        longPress("new.txt");
        click(R.id.property_btn);
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // old.txt holds the 7 characters of its own name, so Properties shows 7 B.
        assertTrue(message, message.contains("new.txt") && message.contains(dir.getPath()) && message.contains("7 B"));
    }

    // 7. More: Share, Zip and Unzip.
    @Test
    public void moreSharesZipsAndUnzips() throws Exception {
        make("doc.txt", "pics/x.txt", "pics/y.txt", "pics/sub/");
        openAt(dir);
        longPress("doc.txt");
        click(R.id.more);
        // Share sends the file as a stream extra through a chooser.
        popup(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(new File(dir, "doc.txt")), send.getParcelableExtra(Intent.EXTRA_STREAM));
        longPress("pics");
        click(R.id.more);
        popup(R.id.zip);
        // Zipping a folder names the archive after it and places it in the same folder.
        waitFor("zip listed", () -> listed().contains("pics.zip"));
        try (ZipFile zip = new ZipFile(new File(dir, "pics.zip"))) {
            // Three entries, the two files and the empty sub folder, stored relative to pics with
            // no pics prefix.
            assertEquals(3, zip.size());
            assertTrue(zip.getEntry("x.txt") != null && zip.getEntry("y.txt") != null && zip.getEntry("sub/").isDirectory());
        }
        // A subfolder listed before the files does not cut the archive short.
        FileListFragment.zipFiles(new String[]{dir + "/pics/sub", dir + "/doc.txt"}, dir + "/two.zip");
        try (ZipFile zip = new ZipFile(new File(dir, "two.zip"))) {
            // The file listed after the empty folder still reaches the archive with its full
            // content.
            assertEquals("doc.txt", new String(zip.getInputStream(zip.getEntry("doc.txt")).readAllBytes()));
        }
        longPress("pics.zip");
        click(R.id.more);
        popup(R.id.unzip);
        // Unzip extracts into the folder shown, here dir, so x.txt and y.txt appear beside
        // pics.zip.
        waitFor("unzipped", () -> listed().contains("x.txt") && listed().contains("y.txt"));
        // y.txt holds the path it was made with, which shows the content survived the round trip.
        assertEquals("pics/y.txt", read(new File(dir, "y.txt")));
    }

    // 8. Window buttons, from the start menu's File Explorer.
    @Test
    public void minimiseKeepsFolderButtonAndCloseHidesIt() throws Exception {
        // null opens the window through the start menu's File Explorer entry instead of a desktop
        // tile.
        open(null);
        assertEquals(View.VISIBLE, activity.fragmentLayout.getVisibility());
        click(R.id.min_btn);
        assertEquals(View.VISIBLE, activity.gridviewLayout.getVisibility());
        assertEquals(View.GONE, activity.fragmentLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.folderButton.getVisibility());
        // Minimise keeps folderButton visible with the minimise drawable, and clicking it restores
        // the window.
        assertEquals(R.drawable.folder_minimize, shadowOf(activity.folderButton.getBackground()).getCreatedFromResId());
        activity.folderButton.performClick();
        assertEquals(View.VISIBLE, activity.fragmentLayout.getVisibility());
        click(R.id.cross_btn);
        assertEquals(View.VISIBLE, activity.gridviewLayout.getVisibility());
        assertEquals(View.GONE, activity.fragmentLayout.getVisibility());
        // Close hides both the window and the button.
        assertEquals(View.GONE, activity.folderButton.getVisibility());
    }

    // 9. The desktop's Recycle Bin opens the window on the bin.
    @Test
    public void recycleBinTileOpensTheBin() throws Exception {
        File binned = new File(BIN, dir.getName() + ".txt");
        made.add(binned);
        // Named after this test's dir, so it can be found in the shared bin and removed
        // afterwards.
        Files.write(binned.toPath(), "x".getBytes());
        open("Recycle Bin");
        at(BIN);
        assertTrue(listed().contains(binned.getName()));
        assertEquals(View.VISIBLE, frag.emptyLayout.getVisibility());
        // The title bar names the place that was opened.
        assertEquals("Recycle Bin", ((TextView) view(R.id.Titlebar_name)).getText().toString());
    }

    // Rule: folders first, then files, each by name ignoring case.
    @Test
    public void listingPutsFoldersFirstThenFilesByNameIgnoringCase() throws Exception {
        make("b/", "Z/", "a/", "c.txt", "B.txt", "a.txt");
        openAt(dir);
        // Folders come first, a, b, Z ignoring case, then the files sorted the same way.
        assertEquals(Arrays.asList("a", "b", "Z", "a.txt", "B.txt", "c.txt"), listed());
    }

    // Rule: a paste that would overwrite, or put a folder into itself, fails and changes nothing.
    @Test
    public void pasteNeverOverwritesNorGoesIntoItself() throws Exception {
        make("f.txt", "to/", "box/");
        // to/f.txt already holds old, so an overwrite would change its content.
        Files.write(new File(dir, "to/f.txt").toPath(), "old".getBytes());
        openAt(dir);
        longPress("f.txt");
        tick("f.txt");
        click(R.id.copy_btn);
        pasteInto("to");
        // The refusal arrives as the task's toast carrying the exists message.
        waitFor("overwrite refused", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("exists"));
        assertEquals("old", read(new File(dir, "to/f.txt")));
        click(R.id.up_btn);
        at(dir);
        longPress("box");
        tick("box");
        click(R.id.cut_btn);
        // Cutting box and pasting it into box itself must fail at the nesting check.
        pasteInto("box");
        waitFor("into itself refused", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("itself"));
        // box is still empty, so nothing was moved into it.
        assertEquals(0, new File(dir, "box").list().length);
    }

    // Rule: unzip skips entries that would land outside the folder shown.
    @Test
    public void unzipSkipsEntriesOutsideTheFolder() throws Exception {
        // A sibling of dir, named after dir so that it is unique and gets removed.
        File escaped = new File("/sdcard/" + dir.getName() + "-escaped.txt");
        made.add(escaped);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(dir, "evil.zip")))) {
            // One entry climbs out of dir with .., the other stays inside.
            for (String name : new String[]{"../" + escaped.getName(), "in/ok.txt"}) {
                out.putNextEntry(new ZipEntry(name));
                // Each entry holds its own name as content.
                out.write(name.getBytes());
            }
        }
        openAt(dir);
        longPress("evil.zip");
        click(R.id.more);
        popup(R.id.unzip);
        // The safe entry's folder appearing marks the unzip as finished.
        waitFor("unzipped", () -> listed().contains("in"));
        assertEquals("in/ok.txt", read(new File(dir, "in/ok.txt")));
        assertFalse(escaped.exists());
    }

    // Rule: at the filesystem's root, up and back return to This PC.
    @Test
    public void upAndBackAtTheRootReturnToThisPc() throws Exception {
        for (int button : new int[]{R.id.up_btn, R.id.back_btn}) {
            // Reopened for each button, since the first click leaves the explorer at This PC.
            openAt(new File("/"));
            click(button);
            assertEquals(View.VISIBLE, frag.thisPcLayout.getVisibility());
            assertEquals(View.GONE, frag.emptyLayout.getVisibility());
            // The address bar reads This PC rather than a path.
            assertEquals("This PC", address());
        }
    }

    // Rule: createFolder makes nothing for an empty name or a taken one.
    @Test
    public void createFolderRefusesEmptyAndTakenNames() throws Exception {
        make("taken/keep.txt");
        // Called directly, not through the UI: an empty name and a taken one both return false.
        assertFalse(FileUtils.createFolder(dir.getPath(), ""));
        assertFalse(FileUtils.createFolder(dir.getPath(), "taken"));
        // Nothing new appears in dir, and taken keeps its content.
        assertEquals(Arrays.asList("taken"), sorted(dir.list()));
        assertEquals(Arrays.asList("keep.txt"), sorted(new File(dir, "taken").list()));
    }

    // Rule: rename to an empty or taken name renames nothing and says why.
    @Test
    public void renameRefusesEmptyAndTakenNames() throws Exception {
        make("one.txt", "two.txt");
        openAt(dir);
        for (String name : new String[]{"", "two.txt"}) {
            longPress("one.txt");
            click(R.id.rename_btn);
            // Counted before answering, so each refusal must add exactly one toast.
            int toasts = ShadowToast.shownToastCount();
            answer(name);
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
        }
        // Both files keep their own content, so nothing was renamed or overwritten.
        assertEquals("one.txt", read(new File(dir, "one.txt")));
        assertEquals("two.txt", read(new File(dir, "two.txt")));
    }

    private void open(String desktopTile) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the desktop finish its start-up work before a tile is clicked.
        idle(200);
        if (desktopTile == null) {
            activity.findViewById(R.id.file_explorer).performClick();
        } else {
            GridView grid = activity.findViewById(R.id.gridView1);
            tile(grid, desktopTile).performClick();
        }
        idle(10);
        // Found by the tag fragment; it is null if no window opened.
        frag = (FileListFragment) activity.getFragmentManager().findFragmentByTag("fragment");
    }

    private void openAt(File folder) throws Exception {
        open("This PC");
        goTo(folder);
    }

    private void goTo(File folder) throws Exception {
        click(R.id.address);
        answer(folder.getPath());
        // Waits until the fragment reports the folder as current, since loading happens in the
        // background.
        at(folder);
    }

    private void at(File folder) throws Exception {
        waitFor(folder.getPath(), () -> folder.equals(frag.currentDir));
    }

    private void pasteInto(String folder) throws Exception {
        openRow(folder);
        at(new File(dir, folder));
        click(R.id.paste_btn);
        // OK on the paste dialog starts the transfer.
        answer(null);
    }

    private static View tile(GridView grid, String label) {
        for (int i = 0; i < grid.getCount(); i++) {
            // Builds each tile fresh from the adapter rather than reading laid-out children, so
            // tiles off screen are found too.
            View v = grid.getAdapter().getView(i, null, grid);
            if (label.equals(((TextView) v.findViewById(R.id.textView1)).getText().toString()))
                return v;
        }
        // Fails the test when no tile has the label.
        throw new AssertionError("no tile " + label);
    }

    private int binIcon() {
        ImageView icon = tile(activity.findViewById(R.id.gridView1), "Recycle Bin").findViewById(R.id.imageView1);
        // Compares resource ids, because Robolectric records which drawable resource an image was
        // made from.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private View view(int id) {
        return frag.getView().findViewById(id);
    }

    private String address() {
        return ((TextView) view(R.id.address)).getText().toString();
    }

    private void click(int id) {
        // Every click is followed by 10 ms of looper time so that posted UI work runs.
        view(id).performClick();
        idle(10);
    }

    private void popup(int id) {
        // Popup menu items are found in the content view of the latest popup window.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        idle(10);
    }

    /** Types text, unless null, into the latest dialog's field and presses OK. */
    private void answer(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (text != null)
            ((EditText) shadowOf(dialog).getView()).setText(text);
        // Pressing the button runs the same OK listener that a tap would.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
    }

    private List<String> listed() {
        List<String> names = new ArrayList<>();
        // Reads the names the adapter holds, in list order, rather than the rows drawn on screen.
        for (int i = 0; i < frag.fileAdapter.getCount(); i++)
            names.add(((FileEntry) frag.fileAdapter.getItem(i)).getName());
        return names;
    }

    private View row(String name) {
        int position = listed().indexOf(name);
        assertTrue(name + " listed", position >= 0);
        // getView with no view to reuse builds a new row for this position.
        return frag.fileAdapter.getView(position, null, frag.fileListView);
    }

    private void openRow(String name) {
        int position = listed().indexOf(name);
        // Passes the row view, with its position as both position and id.
        frag.fileListView.performItemClick(row(name), position, position);
        idle(10);
    }

    private void longPress(String name) {
        int position = listed().indexOf(name);
        // Calls the long-click listener directly instead of simulating a touch.
        frag.fileListView.getOnItemLongClickListener().onItemLongClick(frag.fileListView, row(name), position, position);
    }

    private void tick(String... names) {
        for (String name : names)
            row(name).findViewById(R.id.file_checkbox).performClick();
    }

    /**
     * Uses isFile, so a folder with the same name does not count.
     */
    private boolean has(String folder, String... names) {
        for (String name : names)
            if (!new File(new File(dir, folder), name).isFile())
                return false;
        return true;
    }

    /** Makes each path under dir: a folder when it ends in "/", else a file holding its path. */
    private void make(String... paths) throws IOException {
        for (String path : paths) {
            File f = new File(dir, path);
            // Parents are made first, so a nested path such as pics/sub/ works whatever the order.
            f.getParentFile().mkdirs();
            // A file's content is its own relative path, for example a.txt holds a.txt, which
            // later reads check.
            if (path.endsWith("/"))
                f.mkdir();
            else
                Files.write(f.toPath(), path.getBytes());
        }
    }

    /** Puts a file named after dir into a place, making the place (removed after) if missing. */
    private void mark(File place) throws IOException {
        // Only a place this test created is scheduled for removal; an existing one is kept.
        if (place.mkdir())
            placesMade.add(place);
        File marker = new File(place, dir.getName() + ".txt");
        made.add(marker);
        Files.write(marker.toPath(), "mark".getBytes());
    }

    private static String read(File f) throws IOException {
        // Decodes with the platform charset; every test file holds plain ASCII.
        return new String(Files.readAllBytes(f.toPath()));
    }

    private static List<String> sorted(String[] names) {
        // Sorts in place in natural order, so uppercase names come before lowercase ones.
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    private static void idle(long ms) {
        // Advances Robolectric's paused main looper by the given time, running whatever falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            // Fails with the awaited description after 10 s of real time.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // The real sleep lets background threads make progress; the idle then runs their
            // results on the main thread.
            Thread.sleep(10);
            idle(100);
        }
    }

    private static void remove(File f) {
        // listFiles may give null for a folder that cannot be read; then only the delete is tried.
        File[] children = f.isDirectory() ? f.listFiles() : null;
        if (children != null)
            for (File child : children)
                remove(child);
        // The result is ignored, so cleanup carries on past files that will not delete.
        f.delete();
    }
}
