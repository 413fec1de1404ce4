/*
 * Header of one group in the expandable app list; its key, taken as text, selects the group's
 * children.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class GroupItem {
    public CharSequence title;
    public CharSequence key;
    public Drawable icon;

    public GroupItem(CharSequence title, CharSequence key, Drawable icon) {
        this.title = title;
        this.key = key;
        this.icon = icon;
    }

}
