/*
 * Each tile is inflated fresh on every call with its label and icon; only the recycle bin tile
 * swaps its icon, depending on recycleBinEmpty. Clicking one of the three folder tiles opens the
 * file explorer in the activity and switches its screen from the grid to the explorer. The two app
 * tiles try to launch an installed package and fall back to an install prompt.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvalix.fxg.computerlauncher.R;
import com.pelvalix.fxg.computerlauncher.activity.MainActivity;

import java.util.ArrayList;

/**
 * Grid of desktop tiles built from DriveItem labels and icons. Clicks dispatch on the exact
 * label text, so the context passed in must be a MainActivity or the casts throw.
 */
public class MainGridAdapter extends BaseAdapter {

    /**
     * Static, so the inflater from the most recently built adapter is shared by all instances.
     */
    private static LayoutInflater inflater = null;
    Context context;
    ArrayList<DriveItem> items;
    /**
     * Read on every getView call, so changing it and refreshing the grid updates the recycle bin
     * icon.
     */
    public Boolean recycleBinEmpty;
    LinearLayout gridviewLayout;
    LinearLayout fragmentLayout;

    @SuppressLint("WrongConstant")
    public MainGridAdapter(Context context, ArrayList<DriveItem> items, LinearLayout gridviewLayout, LinearLayout fragmentLayout, Boolean recycleBinEmpty) {
        this.context = context;
        this.items = items;
        this.gridviewLayout = gridviewLayout;
        this.fragmentLayout = fragmentLayout;
        this.recycleBinEmpty = recycleBinEmpty;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public class GridItemHolder {
        TextView label;
        ImageView icon;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("WrongConstant")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored: every call inflates a new row and builds a new holder, so
        // nothing carries over between rows.
        GridItemHolder holder = new GridItemHolder();
        View rowView;
        rowView = inflater.inflate(R.layout.main_grid_items, null);
        holder.label = (TextView) rowView.findViewById(R.id.textView1);
        holder.icon = (ImageView) rowView.findViewById(R.id.imageView1);
        holder.label.setText(items.get(position).label);
        // The icon test uses contains, so any label holding that text gets the filled icon when
        // the bin is not empty, while the click switch below needs the exact label.
        if (items.get(position).label.contains("Recycle Bin")) {
            if (recycleBinEmpty) {
                holder.icon.setImageResource(items.get(position).icon);
            } else {
                holder.icon.setImageResource(R.drawable.recycle_bin_filled);
            }
        } else {
            holder.icon.setImageResource(items.get(position).icon);
        }
        // The label is copied into a one-element final array so the click listener can read it.
        final String[] labelRef = {items.get(position).label};
        if (labelRef[0] != "") {
            rowView.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onClick(View v) {
                    // A label with no matching case gets a listener that does nothing.
                    switch (labelRef[0]) {
                        // The folder tiles open the explorer first, then hide the grid, show the
                        // fragment area and mark the folder button as opened; these steps use the
                        // activity's own layouts, not the ones passed to this constructor.
                        case "This PC":
                            ((MainActivity) context).openFileExplorer("This PC");
                            ((MainActivity) context).gridviewLayout.setVisibility(View.GONE);
                            ((MainActivity) context).fragmentLayout.setVisibility(View.VISIBLE);
                            ((MainActivity) context).folderButton.setBackgroundResource(R.drawable.folder_opened);
                            ((MainActivity) context).folderButton.setVisibility(View.VISIBLE);
                            break;
                        case "User":
                            ((MainActivity) context).openFileExplorer("User");
                            ((MainActivity) context).gridviewLayout.setVisibility(View.GONE);
                            ((MainActivity) context).fragmentLayout.setVisibility(View.VISIBLE);
                            ((MainActivity) context).folderButton.setBackgroundResource(R.drawable.folder_opened);
                            ((MainActivity) context).folderButton.setVisibility(View.VISIBLE);
                            break;
                        case "Recycle Bin":
                            ((MainActivity) context).openFileExplorer("Recycle Bin");
                            ((MainActivity) context).gridviewLayout.setVisibility(View.GONE);
                            ((MainActivity) context).fragmentLayout.setVisibility(View.VISIBLE);
                            ((MainActivity) context).folderButton.setBackgroundResource(R.drawable.folder_opened);
                            ((MainActivity) context).folderButton.setVisibility(View.VISIBLE);
                            break;
                        case "Whatsapp":
                            try {
                                // When the package has no launch intent this returns null, the
                                // next line throws, and the catch offers installation instead; the
                                // start menu is hidden only after a successful start.
                                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                                context.startActivity(new Intent(launchIntent));
                                ((MainActivity) context).hideStartMenu();
                            } catch (Exception e) {
                                ((MainActivity) context).showInstallDialog("com.whatsapp");
                            }
                            break;
                        case "Youtube":
                            try {
                                // Same pattern as above: a missing package ends in the install
                                // dialog for that package name.
                                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.google.android.youtube");
                                context.startActivity(new Intent(launchIntent));
                                ((MainActivity) context).hideStartMenu();
                            } catch (Exception e) {
                                ((MainActivity) context).showInstallDialog("com.google.android.youtube");
                            }
                            break;
                    }
                }
            });
        }
        return rowView;
    }
}
