/*
 * Keeps a file list and a selection-mode flag together; selection mode starts off, and the list is
 * stored exactly as passed in.
 */
package unnamed;

import java.util.List;

public class FileListState
{
    private List<FileEntry> files;
    private boolean selectionMode = false;

    public FileListState(List<FileEntry> files)
    {
        this.files = files;
    }

    public List<FileEntry> getFiles()
    {
        return files;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }
}
