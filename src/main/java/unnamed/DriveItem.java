/*
 * Pairs a tile's text with its icon resource id; both fields stay public and writable after
 * construction.
 */
package unnamed;

/**
 * One grid tile: label is the text shown under the drawable resource icon.
 */
public class DriveItem {
    public String label;
    public int icon;

    public DriveItem(String label, int icon) {
        this.label = label;
        this.icon = icon;
    }

}
