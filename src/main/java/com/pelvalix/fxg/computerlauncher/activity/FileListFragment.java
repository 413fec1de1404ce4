/*
 * Presents a desktop-style file explorer panel: a "This PC" view with drive entries and a grid of
 * common folders, a quick-access list, and a folder listing shown through FileListAdapter. Folder
 * loads start in openDirectoryAndSelect, which hands the work to FolderLoadTask, and showFileList
 * puts a loaded listing and its state into the shared fileItems list. Copy, cut, delete and
 * recycle-bin moves share one queue, pendingFiles: collectSelectedItems fills it, the head entry
 * is handled directly, and a callback takes the remaining entries one at a time every 500 ms. When
 * the queue runs out, the callback refreshes the host MainActivity's grid. onCreateView must run
 * before onStart, because onStart uses the views bound there, and onStart then chooses the first
 * panel from the "val" argument.
 */
package com.pelvalix.fxg.computerlauncher.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvalix.fxg.computerlauncher.FileExplorerApp;
import com.pelvalix.fxg.computerlauncher.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import unnamed.DriveItem;
import unnamed.ExpandableAppAdapter;
import unnamed.FileListAdapter;
import unnamed.ThisPcGridAdapter;
import unnamed.VoidCallback;
import unnamed.ResultCallback;
import unnamed.FileEntry;
import unnamed.FileListState;
import unnamed.GroupItem;
import unnamed.ChildItem;
import unnamed.FileOperations;
import unnamed.StorageHelper;
import unnamed.FileUtils;
import unnamed.FileTransferTask;
import unnamed.FolderLoadTask;
import unnamed.FileProcessTask;

/**
 * The fragment itself is the click listener for every toolbar, drive and title-bar view wired in
 * bindViews, and onClick dispatches on the view id.
 */
public class FileListFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = FileListFragment.class.getName();
    /**
     * Created in onCreateView before readFolderArgument, which needs its home directory; read
     * through the synchronized getFileProvider.
     */
    protected StorageHelper fileProvider;
    /**
     * While this is non-null, a long click marks the row but does not open the toolbar.
     */
    protected Object activeMode;
    /**
     * thisPcLayout is also the view whose postDelayed schedules each step of the delete, move and
     * paste chains; toolbarLayout and secondaryToolbar are switched so that only one shows after
     * each click.
     */
    public LinearLayout thisPcLayout, toolbarLayout,secondaryToolbar,emptyLayout;
    public ListView fileListView;
    public FileListAdapter fileAdapter;
    public Activity activity;
    /**
     * Set by a successful long click; it is the target of share, zip, unzip and rename.
     */
    public File selectedFile;
    /**
     * The entry under the last long click, including ones refused for the toolbar; properties are
     * shown for it.
     */
    public FileEntry selectedItem;
    /**
     * The folder whose listing is shown; showFileList assigns it and onSaveInstanceState stores
     * its absolute path.
     */
    public File currentDir;
    /**
     * Static, so it is shared by all instances; bindViews reassigns it every time a view is
     * created.
     */
    public static EditText addressBar;
    /**
     * When true, opening a file hands it back as the activity result instead of showing a viewer
     * chooser, and long clicks are refused.
     */
    public boolean pickMode = false;
    /**
     * Raised by the preference listener for the "theme" or "useQuickActions" keys; onResume
     * consumes it by restarting the app.
     */
    protected boolean prefsChanged = false;
    /**
     * Set by copy and cut and cleared by paste, properties, rename and a permanent delete; at the
     * end of every onClick it decides which toolbar is visible.
     */
    private Boolean clipboardActive = false;
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
    /**
     * Parallel to folderNames: entry i of each forms one grid item, so both arrays must keep the
     * same length and order.
     */
    public static int folderIcons[] = new int[]{
            R.drawable.document_folder,
            R.drawable.download_folder,
            R.drawable.pictures_folder,
            R.drawable.videos_folder};
    public static String [] folderNames = new String[]{"Documents","Downloads","Pictures","Videos"};
    View rootView;
    TextView titleText;
    ImageView titleImage;
    ThisPcGridAdapter gridAdapter;
    ArrayList<DriveItem> gridItems;
    GridView driveGrid;
    ExpandableAppAdapter quickLinkAdapter;
    ExpandableListView quickLinkList;
    HashMap<String, ArrayList<ChildItem>> quickLinkChildren;
    /**
     * Static lists rebuilt by initQuickAccessData each time the quick links are set up.
     */
    public static ArrayList<GroupItem> quickAccessGroups;
    public  static ArrayList<ChildItem> quickLinks;
    List<String> recentPaths;
    /**
     * Queue of selected entries that are waiting for an operation; each step removes the head
     * before it works on it. It stays null until collectSelectedItems first runs.
     */
    ArrayList<FileEntry> pendingFiles;
    /**
     * Delete chain: after each deletion, a step is posted 500 ms later on the UI thread. It either
     * pops the next entry and runs FileProcessTask with this same callback, or, once the queue is
     * empty, refreshes MainActivity's recycle-bin flag. Example: with three files selected,
     * permanentlyDelete deletes the first, this callback deletes the second and then the third,
     * and the next run finds the list empty and refreshes the grid.
     */
    ResultCallback deleteCallback = new ResultCallback() {
        public Void onFinished() {
            thisPcLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (pendingFiles.size() == 0)
                    {
                        ((MainActivity)getActivity()).gridAdapter.recycleBinEmpty =((MainActivity) getActivity()).isRecycleBinEmpty();
                        ((MainActivity) getActivity()).gridAdapter.notifyDataSetChanged();
                        return;
                    }
                    File f = pendingFiles.get(0).getFile();
                    pendingFiles.remove(0);
                    new FileProcessTask(FileListFragment.this, deleteCallback).execute(f);
                }
            },500);
            // Selection mode is cleared right away, before the delayed step runs.
            fileAdapter.selectionMode = false;
            return null;
        }
        // Delegates to onFinished, so either entry point schedules the next step.
        @Override
        public Object getResult() {
            return onFinished();
        }

        // Does nothing; the chain only moves on through onFinished or getResult.
        @Override
        public void onError(Throwable e) {

        }
    };

    /**
     * Copied from the loaded state's selection-mode flag in showFileList.
     */
    private boolean hasMore = false;
    /**
     * Chains the same way as deleteCallback, but each remaining entry is put on the clipboard in
     * mode 1 and moved to recycleBinDir, which moveToRecycleBin sets before the first step. Once
     * the list is empty, the grid refresh waits another 500 ms.
     */
    ResultCallback moveCallback = new ResultCallback()
    {
        public Void onFinished()
        {
            thisPcLayout.postDelayed(new Runnable()
            {
                public void run()
                {
                    if (pendingFiles != null)
                    {
                        if (pendingFiles.size() == 0)
                        {
                            thisPcLayout.postDelayed(new Runnable()
                            {
                                public void run()
                                {
                                    ((MainActivity)getActivity()).gridAdapter.recycleBinEmpty = ((MainActivity)getActivity()).isRecycleBinEmpty();
                                    ((MainActivity)getActivity()).gridAdapter.notifyDataSetChanged();
                                }
                            }, 500L);
                            return;
                        }
                        File localFile = pendingFiles.get(0).getFile();
                        pendingFiles.remove(0);
                        FileUtils.setClipboardFile(localFile, 1);
                        // Every step goes to recycleBinDir rather than currentDir, so the
                        // remaining entries follow the first one into the bin.
                        new FileTransferTask(FileListFragment.this, FileUtils.getClipboard(), moveCallback).execute(recycleBinDir);
                    }
                }
            }, 500L);
            fileAdapter.selectionMode = false;
            return null;
        }

        @Override
        public Object getResult() {
            return onFinished();
        }

        @Override
        public void onError(Throwable e) {


        }
    };
    /**
     * The D-drive entry and its label are shown only when one of the two external-card paths
     * exists; onStart checks this each time.
     */
    private LinearLayout dDriveLayout;
    TextView dDriveLabel;
    /**
     * Paste chain, started by the OK button of showPasteDialog. Each later entry is put back on
     * the clipboard, in mode 1 when moveMode is set and in mode 0 otherwise, and transferred into
     * currentDir. Example: cutting three files puts the first on the clipboard through startCut
     * and leaves two queued; paste moves the first, then this callback moves the other two one
     * after another.
     */
    ResultCallback transferCallback = new ResultCallback()
{

    public Void onFinished()
    {
        thisPcLayout.postDelayed(new Runnable()
        {
            public void run()
            {
                if (pendingFiles != null)
                {
                    if (pendingFiles.size() == 0)
                    {
                        ((MainActivity)getActivity()).gridAdapter.recycleBinEmpty = ((MainActivity)getActivity()).isRecycleBinEmpty();
                        ((MainActivity)getActivity()).gridAdapter.notifyDataSetChanged();
                        return;
                    }
                    File loacalFile = pendingFiles.get(0).getFile();
                    pendingFiles.remove(0);
                    // moveMode holds whichever of startCopy or startCut ran last.
                    if (moveMode)
                        FileUtils.setClipboardFile(loacalFile,1);
                    else FileUtils.setClipboardFile(loacalFile,0);
                    new FileTransferTask(FileListFragment.this, FileUtils.getClipboard(), transferCallback).execute(currentDir);
                }
            }



        },500);
        fileAdapter.selectionMode = false;
        return null;
    }

    @Override
    public Object getResult() {
        return onFinished();
    }

    @Override
    public void onError(Throwable e) {


    }
};

    /**
     * Boxed flag: false after startCopy and true after startCut.
     */
    Boolean moveMode = false;
    /**
     * The file to highlight after the next load; openDirectoryAndSelect sets it and showFileList
     * reads it.
     */
    private File pendingSelection;
    /**
     * Looked up in onStart rather than in bindViews, so the click handlers that touch it depend on
     * onStart having run.
     */
    private LinearLayout drivesLayout;
    /**
     * The list the adapter was built on; showFileList clears and refills this same instance so the
     * adapter sees the change. Replacing the object would detach it from the adapter.
     */
    private List<FileEntry> fileItems;
    private boolean restoreSelection;
    /**
     * Loaded from a string-array resource; showFileList overwrites index 0 with the current
     * folder's name, or with the filesystem label at the root.
     */
    private CharSequence[] locationNames;
    private FileExplorerApp app;
    /**
     * Set by moveToRecycleBin before the first transfer and read by each later moveCallback step.
     */
    File recycleBinDir;

    /**
     * Builds one group and four children. The child names must match the case labels in
     * setupQuickLinks exactly; a child with any other name is ignored when clicked.
     */
    private void initQuickAccessData() {
        quickAccessGroups = new ArrayList<>();
        GroupItem group_1 = new GroupItem("", "Quick Access", activity.getResources().getDrawable(R.drawable.quick_acces));
        quickAccessGroups.add(group_1);
        quickLinks = new ArrayList<>();
        quickLinks.add(new ChildItem("Desktop", activity.getResources().getDrawable(R.drawable.desktop)));
        quickLinks.add(new ChildItem("Downloads", activity.getResources().getDrawable(R.drawable.downloaad)));
        quickLinks.add(new ChildItem("Documents", activity.getResources().getDrawable(R.drawable.documents)));
        quickLinks.add(new ChildItem("Pictures", activity.getResources().getDrawable(R.drawable.picture)));
    }

    /**
     * Needs rootView to be inflated already. Each view found here reports its clicks to onClick,
     * and the D-drive views are kept in fields so that onStart can change their visibility.
     */
    private void bindViews() {
        thisPcLayout = (LinearLayout) rootView.findViewById(R.id.this_pc);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.empty_linear_layout);
        toolbarLayout = (LinearLayout) rootView.findViewById(R.id.toolbar_layout);
        secondaryToolbar = (LinearLayout) rootView.findViewById(R.id.toolbar_layout_b);
        rootView.findViewById(R.id.c_drive).setOnClickListener(this);
        dDriveLayout = (LinearLayout) rootView.findViewById(R.id.d_drive);
        dDriveLayout.setOnClickListener(this);
        addressBar = (EditText) rootView.findViewById(R.id.address);
        addressBar.setOnClickListener(this);
        dDriveLabel = (TextView) rootView.findViewById(R.id.list_d_drive);
        dDriveLabel.setOnClickListener(this);
        titleText = (TextView) rootView.findViewById(R.id.Titlebar_name);
        titleImage = (ImageView) rootView.findViewById(R.id.Titlebar_image);
        rootView.findViewById(R.id.back_btn).setOnClickListener(this);
        rootView.findViewById(R.id.next_btn).setOnClickListener(this);
        rootView.findViewById(R.id.up_btn).setOnClickListener(this);
        rootView.findViewById(R.id.newfolder).setOnClickListener(this);
        rootView.findViewById(R.id.more).setOnClickListener(this);
        rootView.findViewById(R.id.copy_btn).setOnClickListener(this);
        rootView.findViewById(R.id.cut_btn).setOnClickListener(this);
        rootView.findViewById(R.id.paste_btn).setOnClickListener(this);
        rootView.findViewById(R.id.property_btn).setOnClickListener(this);
        rootView.findViewById(R.id.delete_btn).setOnClickListener(this);
        rootView.findViewById(R.id.rename_btn).setOnClickListener(this);
        rootView.findViewById(R.id.cross_btn).setOnClickListener(this);
        rootView.findViewById(R.id.thisPc).setOnClickListener(this);
        rootView.findViewById(R.id.list_c_drive).setOnClickListener(this);
        rootView.findViewById(R.id.cross_btn).setOnClickListener(this);
        rootView.findViewById(R.id.max_btn).setOnClickListener(this);
        rootView.findViewById(R.id.min_btn).setOnClickListener(this);
        hideKeyboard();
    }

    /**
     * The dialog's OK button creates the typed name under currentDir. Only when that succeeds does
     * it reload the folder and, 500 ms later, refresh the grid's recycle-bin flag and hide the
     * keyboard; a failed create just closes the dialog.
     */
    @SuppressLint("ResourceType")
    private void showCreateFolderDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.create_folder));
        final EditText inputField = new EditText(activity);
        inputField.setHint(getString(R.string.enter_folder_name));
        inputField.setSingleLine();
        builder.setView(inputField);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface di, int arg1) {
                if (FileUtils.createFolder(currentDir.getAbsolutePath(), inputField.getText())) {
                    openDirectory(currentDir);
                    thisPcLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((MainActivity) getActivity()).gridAdapter.recycleBinEmpty = ((MainActivity) getActivity()).isRecycleBinEmpty();
                            ((MainActivity) getActivity()).gridAdapter.notifyDataSetChanged();
                            hideKeyboard();
                        }
                    }, 500);
                }
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * pasteAll picks the message: true asks to paste everything, false names the clipboard file,
     * so a clipboard file must be set in that case. OK starts a transfer into currentDir, and
     * transferCallback then works through the rest of pendingFiles.
     */
    @SuppressLint("ResourceType")
    private void showPasteDialog(Boolean pasteAll) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        String message;
        if (pasteAll)
            message = activity.getString(R.string.confirm_paste_all);
        else message = activity.getString(R.string.confirm_paste_text, FileUtils.getClipboardFile().getName());
        builder.setTitle(getString(R.string.confirm));
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                dialog.dismiss();
                new FileTransferTask(FileListFragment.this, FileUtils.getClipboard(), transferCallback).execute(currentDir);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Directories and protected files are ignored here; navigateTo sends directories to
     * openDirectory.
     */
    private void openFile(File file) {
        if (!FileUtils.isProtected(file) && !file.isDirectory()) {
            if (pickMode) {
                returnPickedFile(file);
            } else {
                openWithChooser(file);
            }
        }
    }

    /**
     * selectionMode is turned on first, even when the click is then refused. The handler returns
     * true, consuming the click, when the list is not long-clickable, and false in pick mode,
     * while activeMode is set, or for a protected file. On success it records the file, shows the
     * primary toolbar and redraws the rows.
     */
    private AdapterView.OnItemLongClickListener createItemLongClickListener() {
        return new AdapterView.OnItemLongClickListener() {
            @SuppressLint("WrongConstant")
            public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, long arg3) {
                fileAdapter.selectionMode = true;
                if (fileListView.isLongClickable() == false)
                    return true;
                if (pickMode) return false;
                view.setSelected(true);
                selectedItem = (FileEntry) fileAdapter.getItem(position);
                if (activeMode != null) return false;
                if (FileUtils.isProtected(selectedItem.getFile())) return false;
                selectedFile = selectedItem.getFile();
                toolbarLayout.setVisibility(View.VISIBLE);
                secondaryToolbar.setVisibility(View.GONE);
                fileAdapter.notifyDataSetChanged();
                return true;
            }
        };
    }

    /**
     * A row click navigates only while the list is clickable; the adapter wraps fileItems, which
     * showFileList refills.
     */
    private void setupFileList() {
        fileListView = (ListView) rootView.findViewById(R.id.listView);
        fileAdapter = new FileListAdapter(activity, fileItems);
        fileListView.setAdapter(fileAdapter);
        fileListView.setTextFilterEnabled(true);
        fileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (fileListView.isClickable() != false)
                    navigateTo(((FileEntry) fileListView.getAdapter().getItem(position)).getFile());
            }
        });
        fileListView.setOnItemLongClickListener(createItemLongClickListener());
        registerForContextMenu(fileListView);
    }

    /**
     * Must run before the first showFileList, which writes index 0 of this array.
     */
    private void loadLocationNames() {
        locationNames = getResources().getStringArray(R.array.goto_locations);
    }

    /**
     * The start folder is chosen in this order: the FOLDER argument, then the saved "current-dir",
     * then the home directory. A FOLDER argument that names no existing directory falls back to
     * the home directory.
     */
    private void readFolderArgument(Bundle bundle) {
        // getArguments must be non-null. This is the same extra that restartApp writes, so a
        // restart reopens the folder that was showing.
        String startFolder = getArguments().getString("com.pelvalix.fxg.computerlauncher.extra.FOLDER");
        if (startFolder != null) {
            File tempDir = new File(startFolder);
            if (tempDir.exists() && tempDir.isDirectory())
                currentDir = tempDir;
            else currentDir = getFileProvider().getHomeDir();
        } else if (bundle != null && bundle.getSerializable("current-dir") != null) {
            // The saved value is the absolute path string from onSaveInstanceState, rebuilt into a
            // File here.
            currentDir = new File(bundle.getSerializable("current-dir").toString());
        } else currentDir = getFileProvider().getHomeDir();

    }

    /**
     * The listener is kept in a field so onDestroy can unregister this same instance.
     */
    private void registerPrefListener() {
        preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
                if ("theme".equals(key))
                    prefsChanged = true;
                if ("useQuickActions".equals(key))
                    prefsChanged = true;
            }
        };
        PreferenceManager.getDefaultSharedPreferences(getActivity()).registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    private void openWithChooser(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(file);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        if (mime == null)
            mime = "*/*";
        intent.setDataAndType(uri, mime);
        startActivity(Intent.createChooser(intent, getString(R.string.open_using)));
    }

    /**
     * Reuses the app's launch intent as the result, sets its data to the file URI, and shows the
     * main layout rather than finishing the activity.
     */
    private void returnPickedFile(File file) {
        Intent result = app.getLaunchIntent();
        result.setData(Uri.fromFile(file));
        activity.setResult(Activity.RESULT_OK, result);
        showMainLayout();
    }

    /**
     * Maps group 0's key to the children list; both the adapter and the child click handler find
     * the children through this map.
     */
    private void initQuickLinks() {
        initQuickAccessData();
        recentPaths = new ArrayList<>();
        quickLinkChildren = new HashMap<>();
        quickLinkChildren.put(quickAccessGroups.get(0).key.toString(), quickLinks);
    }

    /**
     * Sets up the quick-access list. width - (width - x) reduces to x, so the indicator spans
     * dpToPx(2) to dpToPx(30) from the start edge; at density 2.0 that is 4 px to 60 px. Relative
     * bounds are used from API 18 onward.
     */
    private void setupQuickLinks() {
        quickLinkList = (ExpandableListView) rootView.findViewById(R.id.quick_link_listview);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
            quickLinkList.setIndicatorBounds(width - (width - dpToPx(2)), width - (width - dpToPx(30)));
        else
            quickLinkList.setIndicatorBoundsRelative(width - (width - dpToPx(2)), width - (width - dpToPx(30)));
        initQuickLinks();
        quickLinkAdapter = new ExpandableAppAdapter(activity, quickAccessGroups, quickLinkChildren);
        quickLinkList.setAdapter(quickLinkAdapter);
        quickLinkList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @SuppressLint("WrongConstant")
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                // Resolves the clicked child through the group key, then matches on its display
                // name.
                String childName = quickLinkChildren.get(quickAccessGroups.get(groupPosition).key).get(childPosition).name;
                switch (childName) {
                    // Hides the fragment and the MainActivity folder button, returning to the
                    // desktop.
                    case "Desktop": {
                        showMainLayout();
                        ((MainActivity) getActivity()).folderButton.setVisibility(View.GONE);
                        break;
                    }
                    // Each folder case shows the listing area, hides the This PC panel, starts
                    // loading the folder, and sets the title and address bar to match.
                    case "Downloads": {
                        emptyLayout.setVisibility(View.VISIBLE);
                        thisPcLayout.setVisibility(View.GONE);
                        openDirectory(FileUtils.getDownloadsDir());
                        titleImage.setImageDrawable(getResources().getDrawable(R.drawable.empty_file_folder));
                        titleText.setText(childName);
                        addressBar.setText("" + FileUtils.getDownloadsDir());
                        break;
                    }
                    case "Documents": {
                        emptyLayout.setVisibility(View.VISIBLE);
                        thisPcLayout.setVisibility(View.GONE);
                        openDirectory(FileUtils.getDocumentsDir());
                        titleImage.setImageDrawable(getResources().getDrawable(R.drawable.empty_file_folder));
                        titleText.setText(childName);
                        addressBar.setText("" + FileUtils.getDocumentsDir());
                        break;
                    }
                    case "Pictures": {
                        emptyLayout.setVisibility(View.VISIBLE);
                        thisPcLayout.setVisibility(View.GONE);
                        openDirectory(FileUtils.getPicturesDir());
                        titleImage.setImageDrawable(getResources().getDrawable(R.drawable.empty_file_folder));
                        titleText.setText(childName);
                        addressBar.setText("" + FileUtils.getPicturesDir());
                        break;
                    }
                }
                return true;
            }
        });
    }

    /**
     * Relaunches the app's own launch intent with CLEAR_TOP and passes the current folder in the
     * FOLDER extra, so readFolderArgument opens it again.
     */
    @SuppressLint("WrongConstant") private void restartApp() {
        Context context = activity.getBaseContext();
        Intent i = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("com.pelvalix.fxg.computerlauncher.extra.FOLDER", currentDir.getAbsolutePath());
        startActivity(i);
    }
    /**
     * Extracts each entry of zipPath under unzipPath, creating any folders the entries need.
     * Entries whose path would resolve outside unzipPath are skipped, and other entries are still
     * processed.
     */
    public static void unzip(File zipPath, File unzipPath) {
        ZipInputStream zis = null;
        try {
            zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath)));
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
        // One 8 KiB buffer is reused for every entry.
        int BUFFER_SIZE = 8192;
        byte[] buf = new byte[BUFFER_SIZE];
        while (true) {
            ZipEntry ze = null;
            try {
                ze = zis.getNextEntry();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (ze == null)
                break;
            int count;
            File file = new File(unzipPath.getPath(), ze.getName());
            // skip entries that would land outside the target folder
            try {
                // The separator is appended to the prefix: with target /sdcard/out, entry "../x"
                // resolves to /sdcard/x and is skipped, and a sibling such as /sdcard/outside also
                // fails the "/sdcard/out/" prefix.
                if (!file.getCanonicalPath().startsWith(unzipPath.getCanonicalPath() + File.separator))
                    continue;
            } catch (IOException e) {
                e.printStackTrace();
                continue;
            }
            // A directory entry creates itself; a file entry creates its parent folder.
            File dir = ze.isDirectory() ? file : file.getParentFile();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                new FileNotFoundException("Failed to ensure directory: " +
                        dir.getAbsolutePath()).printStackTrace();
                continue;
            }
            // A directory entry has no data, so nothing is written for it once its folder exists.
            if (ze.isDirectory())
                continue;
            FileOutputStream fout = null;
            try {
                fout = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // If a read or write fails, the input and output are closed and the method returns.
            // Later entries are not extracted, and files already written stay on disk.
            try {
                while ((count = zis.read(buf)) != -1)
                    fout.write(buf, 0, count);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    zis.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                return;
            } catch (Throwable e) {
                try {
                    zis.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                return;
            } finally {
                try {
                    if (fout != null)
                        fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached after the last entry, when getNextEntry returns null.
        try {
            zis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each path is stored under its last segment only, so all entries sit flat at the archive
     * root. For example, "/sdcard/A/b.txt" becomes "b.txt" and the folder "/sdcard/A/sub" becomes
     * an empty "sub/". Two inputs with the same base name make ZipOutputStream throw, and that is
     * caught below.
     */
    public static void zipFiles(String[] _files, String zipFileName) {
        try {
            BufferedInputStream origin = null;
            int BUFFER_SIZE = 2048;
            // The target file is created or truncated before any entry is written.
            ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFileName)));
            try {
                byte[] data = new byte[BUFFER_SIZE];
                for (int i = 0; i < _files.length; i++) {
                    // A folder is stored as a folder entry of its own; it cannot be read as a file.
                    if (new File(_files[i]).isDirectory()) {
                        out.putNextEntry(new ZipEntry(_files[i].substring(_files[i].lastIndexOf("/") + 1) + "/"));
                        continue;
                    }
                    FileInputStream fi = new FileInputStream(_files[i]);
                    origin = new BufferedInputStream(fi, BUFFER_SIZE);
                    try {
                        ZipEntry entry = new ZipEntry(_files[i].substring(_files[i].lastIndexOf("/") + 1));
                        out.putNextEntry(entry);
                        int count;
                        while ((count = origin.read(data, 0, BUFFER_SIZE)) != -1) {
                            out.write(data, 0, count);
                        }
                    } finally {
                        // Each input stream is closed once its entry is written, even if the copy
                        // fails.
                        origin.close();
                    }
                }
            } finally {
                // Closing the stream finishes the archive; it runs even when an entry fails.
                out.close();
            }
        } catch (Exception e) {
            // Any failure is only printed, and the partly written archive stays on disk.
            e.printStackTrace();
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel for positive values: at density
     * 2.75, 2 dp gives 5.5 + 0.5 = 6 px.
     */
    public int dpToPx(float dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    /**
     * Does nothing when no view has focus; otherwise it hides the soft keyboard using that view's
     * window token.
     */
    @SuppressLint("WrongConstant") public void hideKeyboard() {
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * The title (for directories only), the address bar with its cursor at the end, and the icon
     * all update before access is checked, so they change even when the access-denied dialog
     * appears. Protected items show that dialog; directories load and files open.
     */
    public void navigateTo(File item) {
        if (item.isDirectory()) {
            titleText.setText("" + item.getName());
        }
        addressBar.setText("" + item.getAbsolutePath());
        titleImage.setImageDrawable(getResources().getDrawable(R.drawable.empty_file_folder));
        addressBar.setSelection(item.getAbsolutePath().length());
        if (FileUtils.isProtected(item)) {
            new AlertDialog.Builder(activity)
                    .setTitle(getString(R.string.access_denied))
                    .setMessage(getString(R.string.cant_open_dir, item.getName()))
                    .show();
        } else if (item.isDirectory()) {
            openDirectory(item);
        } else {
            openFile(item);
        }
    }

    /**
     * The head entry goes straight to FileOperations.copyFile, and the flag tells it whether more
     * entries remain. The rest stay queued until paste, where transferCallback copies them.
     */
    public void startCopy() {
        if (pendingFiles.size() == 0)
            return;
        moveMode = false;
        File f = pendingFiles.get(0).getFile();
        pendingFiles.remove(0);
        FileOperations.copyFile(pendingFiles.size() > 0, f, activity);
        fileAdapter.selectionMode = false;
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * Same as startCopy, but it sets moveMode so that transferCallback moves the remaining
     * entries.
     */
    public void startCut() {
        if (pendingFiles.size() == 0)
            return;
        moveMode = true;
        File f = pendingFiles.get(0).getFile();
        pendingFiles.remove(0);
        FileOperations.cutFile(pendingFiles.size() > 0, f, activity);
        fileAdapter.selectionMode = false;
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * Deletes the head entry. deleteCallback then deletes the rest one by one.
     */
    public void permanentlyDelete() {
        if (pendingFiles.size() == 0)
            return;
        File f = pendingFiles.get(0).getFile();
        pendingFiles.remove(0);
        // The flag is true when entries remain after the head, which deleteCallback then deletes.
        FileOperations.deleteFile(pendingFiles.size() > 0, f, this, deleteCallback);
    }

    /**
     * Switches MainActivity from the fragment area back to its grid; the hosting activity must be
     * a MainActivity.
     */
    @SuppressLint("WrongConstant") public void showMainLayout() {
        ((MainActivity) activity).gridviewLayout.setVisibility(View.VISIBLE);
        ((MainActivity) activity).fragmentLayout.setVisibility(View.GONE);
    }

    /**
     * Synchronized on the fragment, like showFileList.
     */
    public synchronized StorageHelper getFileProvider() {
        return fileProvider;
    }

    /**
     * Always builds a new list, which may be empty, from the rows marked selected. Any queue left
     * over, including one waiting for paste, is replaced.
     */
    public void collectSelectedItems() {
        pendingFiles = new ArrayList<>();
        for (int i = 0; i < fileAdapter.getCount(); i++) {
            if (((FileEntry) fileAdapter.getItem(i)).isSelected())
                pendingFiles.add((FileEntry) fileAdapter.getItem(i));
        }
    }

    /**
     * Does nothing at the root. Otherwise it loads the parent and asks for the folder just left to
     * be highlighted.
     */
    public void navigateUp() {
        if (!FileUtils.isRoot(currentDir))
            openDirectoryAndSelect(currentDir.getParentFile(), currentDir);
    }

    public void openDirectory(File dir) {
        openDirectoryAndSelect(dir, null);
    }

    /**
     * A path that is not a directory, or is protected, is ignored and nothing changes. currentDir
     * is not assigned here; showFileList sets it. The folder to highlight is copied by absolute
     * path before the load starts.
     */
    public void openDirectoryAndSelect(File dir, File selectOnLoad) {
        if (dir.isDirectory() && !FileUtils.isProtected(dir)) {
            if (selectOnLoad != null)
                pendingSelection = new File(selectOnLoad.getAbsolutePath());
            else pendingSelection = null;
            new FolderLoadTask(this).execute(dir);
        }
    }

    /**
     * Opens a 160 dp focusable popup with share, zip and unzip actions on selectedFile. Zip and
     * unzip then reload currentDir and leave selection mode.
     */
    public void showMorePopup(View anchor) {
        LayoutInflater layoutInflater
                = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.more_popup, null, false);
        final PopupWindow popupWindow = new PopupWindow(
                popupView,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, getResources().getDisplayMetrics()),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(
                getResources().getDrawable(R.drawable.pop_up_bg_drawable));
        View share, unzip, zip;
        share = popupView.findViewById(R.id.share);
        unzip = popupView.findViewById(R.id.unzip);
        zip = popupView.findViewById(R.id.zip);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedFile != null) {
                // Sends the file as a stream extra, with the type set to text/plain whatever the
                // file really is.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(selectedFile));
                startActivity(Intent.createChooser(sendIntent, "Share!"));
                }
                popupWindow.dismiss();
            }
        });
        zip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedFile != null) {
                    // Zipping needs selectedFile to be a listable folder; a plain file gives null
                    // here and nothing is written. Example: /sdcard/Docs holding a.txt and sub
                    // produces /sdcard/Docs.zip with "a.txt" and "sub/".
                    File[] fileitems = selectedFile.listFiles();
                    if (fileitems != null) {
                        List<String> s = new ArrayList<String>();
                        for (File f : fileitems)
                            s.add(f.toString());
                        try {
                            zipFiles(s.toArray(new String[s.size()]), selectedFile.getPath() + ".zip");
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        } catch (Throwable e)
                        {
                            e.printStackTrace();
                        }
                    } }
                popupWindow.dismiss();
                openDirectory(currentDir);
                fileAdapter.selectionMode = false;
                fileAdapter.notifyDataSetChanged();
            }
        });
        unzip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedFile != null) {
                    if (currentDir != null) {
                        try {
                            // Extracts the selected archive into the folder being shown.
                            unzip(selectedFile, currentDir);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                popupWindow.dismiss();
                openDirectory(currentDir);
                fileAdapter.selectionMode = false;
                fileAdapter.notifyDataSetChanged();
            }
        });
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * The bin path is set before the empty check so moveCallback always finds it. The head entry
     * goes on the clipboard in mode 1 and moves first; moveCallback moves the rest.
     */
    public void moveToRecycleBin() {
        recycleBinDir = new File("/sdcard/Recycle Bin");
        if (pendingFiles.size() == 0)
            return;
        File f = pendingFiles.get(0).getFile();
        pendingFiles.remove(0);
        FileUtils.setClipboardFile(f, 1);
        new FileTransferTask(this, FileUtils.getClipboard(), moveCallback).execute(recycleBinDir);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // result of the bookmark picker
            case 11:
                if (resultCode == Activity.RESULT_OK) {
                    String data2 = data.getStringExtra("com.pelvalix.fxg.computerlauncher.extra.SELECTED_BOOKMARK");
                    // The returned bookmark path is opened like any folder; a path that is not a
                    // directory is ignored by openDirectoryAndSelect.
                    openDirectory(new File(data2));
                }
                break;
        }
    }
    @Override
    @SuppressLint("WrongConstant") public void onClick(View v) {
        switch (v.getId()) {
            case R.id.up_btn:
                // At the root, going up returns to the This PC panel and shows the drives row
                // again.
                if (FileUtils.isRoot(currentDir)) {
                    thisPcLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    if (drivesLayout.getVisibility() == View.GONE) {
                        drivesLayout.setVisibility(View.VISIBLE);
                    }
                    addressBar.setText("This PC");
                    titleText.setText("This PC");
                    titleImage.setImageDrawable(getResources().getDrawable(R.drawable.pc));
                } else {
                    // navigateUp does not assign currentDir itself, so the lines below read the
                    // folder being left and label its parent. For example, leaving /sdcard/Music
                    // shows /sdcard, with the bin icon only when that parent is named "Recycle
                    // Bin".
                    navigateUp();
                    addressBar.setText("" + currentDir.getParentFile());
                    titleText.setText("" + currentDir.getParentFile().getName());
                    if (currentDir.getParentFile().getName().equals("Recycle Bin")) {
                        titleImage.setImageDrawable(getResources().getDrawable(R.drawable.bin));
                    } else {
                        titleImage.setImageDrawable(getResources().getDrawable(R.drawable.empty_file_folder));
                    }
                }
                break;
            // When both card paths exist, both loads start and the second one is started last; the
            // D-drive labels are set even when neither exists.
            case R.id.list_d_drive:
                if (new File("/storage/extSdCard").exists())
                    openDirectory(new File("/storage/extSdCard"));
                if (new File("/storage/sdcard1").exists())
                    openDirectory(new File("/storage/sdcard1"));
                thisPcLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                titleText.setText("Local Drive (D:)");
                addressBar.setText("Local Drive (D:)");
                titleImage.setImageDrawable(getResources().getDrawable(R.drawable.d_drive));
                break;
            case R.id.d_drive:
                if (new File("/storage/extSdCard").exists())
                    openDirectory(new File("/storage/extSdCard"));
                if (new File("/storage/sdcard1").exists())
                    openDirectory(new File("/storage/sdcard1"));
                thisPcLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                titleText.setText("Local Drive (D:)");
                addressBar.setText("Local Drive (D:)");
                titleImage.setImageDrawable(getResources().getDrawable(R.drawable.d_drive));
                break;
            // The forward button has no action.
            case R.id.next_btn:
                break;
            case R.id.back_btn:
                if (FileUtils.isRoot(currentDir)) {
                    thisPcLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    if (drivesLayout.getVisibility() == View.GONE) {
                        drivesLayout.setVisibility(View.VISIBLE);
                    }
                    addressBar.setText("This PC");
                    titleText.setText("This PC");
                    titleImage.setImageDrawable(getResources().getDrawable(R.drawable.pc));
                } else {
                    navigateUp();
                    addressBar.setText("" + currentDir.getParentFile());
                    titleText.setText("" + currentDir.getParentFile().getName());
                    if (currentDir.getParentFile().getName().equals("Recycle Bin")) {
                        titleImage.setImageDrawable(getResources().getDrawable(R.drawable.bin));
                    } else {
                        titleImage.setImageDrawable(getResources().getDrawable(R.drawable.empty_file_folder));
                    }
                }
                break;
            case R.id.max_btn: {
            }
            break;
            // Minimize keeps the folder button visible with its minimized look; close, below,
            // hides it.
            case R.id.min_btn: {
                showMainLayout();
                ((MainActivity) getActivity()).folderButton.setBackgroundResource(R.drawable.folder_minimize);
            }
            break;
            case R.id.cross_btn: {
                showMainLayout();
                ((MainActivity) getActivity()).folderButton.setVisibility(View.GONE);
            }
            break;
            // The address dialog opens with the current path, and the address bar and title are
            // reset to currentDir right away, before the dialog gives any result.
            case R.id.address: {
                FileUtils.showAddressDialog(currentDir.getAbsolutePath(), this, new VoidCallback() {
                    @Override
                    public void onComplete()
                    {}
                });
                addressBar.setText("" + currentDir.getAbsolutePath());
                titleText.setText("" + currentDir.getAbsolutePath());
                hideKeyboard();
            }
            break;

            case R.id.newfolder:
                showCreateFolderDialog();
                break;

            // Setting clipboardActive keeps the primary toolbar, with paste, on screen after the
            // switch.
            case R.id.copy_btn: {
                clipboardActive = true;
                collectSelectedItems();
                startCopy();
            }
            break;

            case R.id.cut_btn: {
                clipboardActive = true;
                collectSelectedItems();
                startCut();
            }
            break;

            // pasteAll is true only when entries are still queued. Copying one file leaves the
            // queue empty, so the dialog names that file; copying three leaves two queued and asks
            // to paste all. Without a pending copy or cut, the click only leaves selection mode.
            case R.id.paste_btn: {
                if (pendingFiles == null || pendingFiles.isEmpty()) {
                    if (clipboardActive == false) {
                        fileAdapter.selectionMode = false;
                        fileAdapter.notifyDataSetChanged();
                    } else {
                        Boolean multipleFiles = false;
                        if (pendingFiles.size() > 0) {
                            multipleFiles = true;
                        }
                        showPasteDialog(multipleFiles);
                    }
                } else {
                    Boolean multipleFiles = false;
                    if (pendingFiles.size() > 0) {
                        multipleFiles = true;
                    }
                    showPasteDialog(multipleFiles);
                }
                // Cleared so the secondary toolbar returns after this paste.
                clipboardActive = false;
            }
            break;

            // Shows properties for the entry from the last long click.
            case R.id.property_btn: {
                clipboardActive = false;
                FileOperations.showProperties(selectedItem, activity);
            }
            break;

            case R.id.delete_btn: {

                // The choice depends only on the folder's name: any folder named "Recycle Bin"
                // deletes permanently, and everywhere else the selection moves to the bin.
                if (currentDir.getName().equals("Recycle Bin")) {
                    clipboardActive = false;
                    collectSelectedItems();
                    if (pendingFiles != null && !pendingFiles.isEmpty()) {
                        permanentlyDelete();
                    } else {
                        fileAdapter.selectionMode = false;
                        fileAdapter.notifyDataSetChanged();
                    }
                } else {
                    collectSelectedItems();
                    if (pendingFiles != null && !pendingFiles.isEmpty()) {
                        moveToRecycleBin();
                    } else {
                        fileAdapter.selectionMode = false;
                        fileAdapter.notifyDataSetChanged();
                    }
                }
            }
            break;

            case R.id.rename_btn: {
                clipboardActive = false;
                // Renames the file from the last accepted long click; the callback does nothing on
                // completion.
                FileOperations.renameFile(selectedFile, this, new ResultCallback() {
                    public Void onFinished() {
                        return null;
                    }

                    @Override
                    public Object getResult() {
                        return onFinished();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
            }
            break;

            // The C-drive entry opens the storage helper's home directory.
            case R.id.list_c_drive: {
                openDirectory(getFileProvider().getHomeDir());
                thisPcLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                titleText.setText("Local Drive (C:)");
                addressBar.setText("Local Drive (C:)");
                titleImage.setImageDrawable(getResources().getDrawable(R.drawable.c_drive));
            }
            break;

            case R.id.more: {
                showMorePopup(v);
            }
            break;
            case R.id.c_drive: {
                openDirectory(getFileProvider().getHomeDir());
                thisPcLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                titleText.setText("Local Drive (C:)");
                addressBar.setText("Local Drive (C:)");
                titleImage.setImageDrawable(getResources().getDrawable(R.drawable.c_drive));
            }
            break;
            // Returns to the This PC panel without changing currentDir.
            case R.id.thisPc:
                emptyLayout.setVisibility(View.GONE);
                thisPcLayout.setVisibility(View.VISIBLE);
                if (drivesLayout.getVisibility() == View.GONE) {
                    drivesLayout.setVisibility(View.VISIBLE);
                }
                titleImage.setImageDrawable(getResources().getDrawable(R.drawable.pc));
                titleText.setText("This PC");
                addressBar.setText("This PC");
        }
        // Every click ends here: the primary toolbar shows while a copy or cut waits for paste,
        // and the secondary one shows otherwise.
        if (clipboardActive){
            secondaryToolbar.setVisibility(View.GONE);
            toolbarLayout.setVisibility(View.VISIBLE);
        }
        else {
            secondaryToolbar.setVisibility(View.VISIBLE);
            toolbarLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order below matters: the helper must exist before readFolderArgument asks for the
        // home directory, activity must be set before bindViews hides the keyboard, and fileItems
        // must exist before setupFileList builds the adapter on it.
        super.onCreateView(inflater, container, savedInstanceState);
        fileProvider = new StorageHelper(getActivity());
        registerPrefListener();
        activity = getActivity();
        app = (FileExplorerApp) getActivity().getApplication();
        loadLocationNames();
        rootView = inflater.inflate(R.layout.drives_layout, null);
        bindViews();
        readFolderArgument(savedInstanceState);
        gridItems = new ArrayList<>();
        // The grid adapter receives the layouts and title views so it can switch panels itself
        // when a folder is tapped.
        gridAdapter = new ThisPcGridAdapter(this, gridItems, emptyLayout, thisPcLayout, titleImage, addressBar, titleText);
        // Builds the four grid items from the parallel name and icon arrays.
        for (int i = 0; i < folderNames.length; i++) {
            gridItems.add(new DriveItem(folderNames[i], folderIcons[i]));
        }
        driveGrid = (GridView) rootView.findViewById(R.id.gridView);
        driveGrid.setAdapter(gridAdapter);
        fileItems = new ArrayList<>();
        setupFileList();
        setupQuickLinks();
        // Read before the first load, because showFileList consults it.
        restoreSelection = getFileProvider().shouldRestoreSelection();
        // The start folder loads only when the helper allows it; otherwise currentDir is set but
        // the list stays empty.
        if (getFileProvider().shouldOpenOnStart())
            openDirectory(currentDir);
        return rootView;
    }

    @Override
    public void onDestroy() {
        PreferenceManager.getDefaultSharedPreferences(getActivity()).unregisterOnSharedPreferenceChangeListener(preferenceListener);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting so the restart happens only once per change.
        if (prefsChanged) {
            prefsChanged = false;
            restartApp();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as a path string; readFolderArgument uses it only when no FOLDER argument is
        // present.
        outState.putSerializable("current-dir", currentDir.getAbsolutePath());
    }

    @Override
    @SuppressLint("WrongConstant") public void onStart() {
        // The D-drive entry is shown only when one of the two external-card paths exists, and this
        // is checked again on every start.
        Boolean hasExtSdCard = new File("/storage/extSdCard").exists();
        Boolean hasSdCard1 = new File("/storage/sdcard1").exists();
        if (hasExtSdCard || hasSdCard1) {
            dDriveLayout.setVisibility(View.VISIBLE);
            dDriveLabel.setVisibility(View.VISIBLE);
        } else {
            dDriveLayout.setVisibility(View.GONE);
            dDriveLabel.setVisibility(View.GONE);
        }
        drivesLayout = (LinearLayout) rootView.findViewById(R.id.drivesLayout);
        // The "val" argument must be present, since a switch on a null String throws
        // NullPointerException; a value that matches no case leaves the panels as they are.
        switch (getArguments().getString("val")) {
            case "This PC": {
                drivesLayout.setVisibility(View.VISIBLE);
                break;
            }
            case "User": {
                drivesLayout.setVisibility(View.GONE);
                break;
            }
            case "Recycle Bin": {
                emptyLayout.setVisibility(View.VISIBLE);
                thisPcLayout.setVisibility(View.GONE);
                // Opens the bin through FileUtils; moveToRecycleBin uses its own fixed path.
                openDirectory(FileUtils.getRecycleBinDir());
                titleImage.setImageDrawable(getResources().getDrawable(R.drawable.bin));
                titleText.setText("Recycle Bin");
                addressBar.setText("" + FileUtils.getRecycleBinDir());
                break;
            }
            case "File Explorer": {
                drivesLayout.setVisibility(View.GONE);
                ((MainActivity) getActivity()).folderButton.setBackgroundResource(R.drawable.folder_opened);
                ((MainActivity) getActivity()).folderButton.setVisibility(View.VISIBLE);
            }
            break;
        }
        // Keeps the soft keyboard hidden when the window gains focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onStart();
    }

    public void refresh() {
        openDirectory(currentDir);
    }

    /**
     * Installs a loaded listing: it sets currentDir, refills fileItems in place, and relabels
     * location 0. When a highlight is pending and restoring is enabled, it is matched with
     * FileEntry's equals against an entry built from its path; a miss leaves the scroll position
     * unchanged. Without a pending highlight, the list scrolls to the top.
     */
    public synchronized void showFileList(File directory, FileListState state) {
        currentDir = directory;
        List<FileEntry> items = state.getFiles();
        hasMore = state.isSelectionMode();
        TextView emptyView = (TextView) rootView.findViewById(android.R.id.empty);
        if (emptyView != null)
            emptyView.setText(R.string.empty_folder);
        fileItems.clear();
        fileItems.addAll(items);
        fileAdapter.notifyDataSetChanged();
        if (FileUtils.isRoot(currentDir))
            locationNames[0] = getString(R.string.filesystem);
        else locationNames[0] = currentDir.getName();
        if (pendingSelection != null && restoreSelection) {
            int index = fileItems.indexOf(new FileEntry(pendingSelection.getAbsolutePath()));
            if (index >= 0)
                fileListView.setSelection(index);
        } else fileListView.setSelection(0);
    }

}
