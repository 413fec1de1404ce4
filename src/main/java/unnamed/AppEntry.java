/*
 * A plain holder with public fields that are read and written directly; nothing is checked or
 * copied.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One app in the start menu: installed apps fill icon, pinned ones fill iconResId.
 */
public class AppEntry {
    public String label;
    public String packageName;
    public Drawable icon;
    public int iconResId;

}
