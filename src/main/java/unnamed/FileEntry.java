/*
 * Represents one file in a listing, with a display name, size, modification date and a selection
 * flag for multi-select. Identity comes only from the wrapped File, so entries for the same path
 * are equal.
 */
package unnamed;

import java.io.File;
import java.util.Date;

public class FileEntry {

    private File file;
    private String name;
    private long size;
    private Date modified;
    private boolean selected = false;

    public FileEntry() {}

    /**
     * Name is the last path segment, e.g. "/sdcard/a.txt" gives "a.txt"; size starts at 0 and
     * modified stays null until it is set.
     */
    public FileEntry(String path) {
        this.file = new File(path);
        this.name = this.file.getName();
        this.size = 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        FileEntry other = (FileEntry) obj;
        if (this.file == null) {
            if (other.file != null) {
                return false;
            }
        } else {
            // Name, size, date and selection are ignored, so two entries for one path are equal
            // even if only one is selected.
            return this.file.equals(other.file);
        }
        return true;
    }

    public Date getModified() {
        return this.modified;
    }

    public String getName() {
        return this.name;
    }

    public File getFile() {
        return this.file;
    }

    public long getSize() {
        return this.size;
    }

    @Override
    public int hashCode() {
        int i;
        if (this.file == null) {
            i = 0;
        } else {
            i = this.file.hashCode();
        }
        // Adds 31 to the File hash (giving 31 when file is null), which matches equals; calling
        // setFile while the entry sits in a hash set would leave it under its old hash.
        return i + 31;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean isSelected) {
        this.selected = isSelected;
    }

    public void setModified(Date date) {
        this.modified = date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
