/*
 * Feeds an expandable list where each header comes from a GroupItem and its rows come from the
 * ChildItem list stored in the map under that group's key text. Every lookup goes from group
 * position to key.toString(), then to the map entry, then to the child position, so the group list
 * and the map must stay in step. Header and row views are inflated once and then reused when the
 * list passes back an old view.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvalix.fxg.computerlauncher.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ExpandableAppAdapter extends BaseExpandableListAdapter {

    private Context _context;
    private ArrayList<GroupItem> groups;
    /**
     * Keyed by GroupItem.key as a String; a group whose key has no entry here makes
     * getChildrenCount, getChild and getChildView throw NullPointerException.
     */
    private HashMap<String,ArrayList<ChildItem>> children;

    public ExpandableAppAdapter(Context context, ArrayList<GroupItem> groups, HashMap<String,ArrayList<ChildItem>> children) {
        this._context = context;
        this.groups = groups;
        this.children = children;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon){
        // Returns only the child's name, which getChildView casts back to String; the icon is
        // fetched separately when the row is bound.
        return this.children.get(this.groups.get(groupPosition).key.toString()).get(childPosititon).name;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @SuppressLint("WrongConstant")
    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);

        // Inflate only when no recycled view is offered; a reused view keeps its layout and just
        // gets new text and a new icon below.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_item, null);
        }

        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.item_app_label);
        ImageView icon = (ImageView) convertView
                .findViewById(R.id.item_app_icon);

        icon.setImageDrawable(this.children.get(this.groups.get(groupPosition).key.toString()).get(childPosition).icon);
        txtListChild.setText(childText);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.children.get(this.groups.get(groupPosition).key.toString()).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // The header text is the group's key, not its title field.
        return this.groups.get(groupPosition).key.toString();
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @SuppressLint("WrongConstant")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }
        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        ImageView icon = (ImageView) convertView
                .findViewById(R.id.group_icon);
        icon.setImageDrawable(this.groups.get(groupPosition).icon);
        lblListHeader.setTypeface(null, Typeface.NORMAL);
        lblListHeader.setText(headerTitle);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions (see getChildId and getGroupId), so they change when items move;
        // reporting false stops the list from treating them as stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
