/*
 * One row under a group in the expandable app list: a label plus its icon.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class ChildItem {
    public String name;
    public Drawable icon;

    public ChildItem(String name, Drawable icon) {
        this.name = name;
        this.icon = icon;
    }

}
