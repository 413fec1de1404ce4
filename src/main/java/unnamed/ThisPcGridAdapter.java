/*
 * Shows the This PC grid of folder tiles inside a FileListFragment. Clicking a known tile hides
 * the main grid, shows the file list container and opens the matching FileUtils directory in the
 * fragment. It then sets the header icon, title and address text. Tiles are rebuilt on each
 * getView call and hold no state of their own.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvalix.fxg.computerlauncher.R;
import com.pelvalix.fxg.computerlauncher.activity.FileListFragment;

import java.util.ArrayList;

public class ThisPcGridAdapter extends BaseAdapter {

    /**
     * Static, so the inflater from the most recently constructed adapter is shared across
     * instances.
     */
    private static LayoutInflater inflater = null;
    FileListFragment fragment;
    ArrayList<DriveItem> items;
    LinearLayout fileListContainer;
    LinearLayout mainGrid;
    ImageView iconView;
    TextView addressView;
    TextView titleView;

    @SuppressLint("WrongConstant")
    public ThisPcGridAdapter(FileListFragment fragment, ArrayList<DriveItem> items,
                             LinearLayout fileListContainer, LinearLayout mainGrid, ImageView iconView, TextView addressView, TextView titleView) {
        this.fragment = fragment;
        this.items = items;
        this.fileListContainer = fileListContainer;
        this.mainGrid = mainGrid;
        this.iconView = iconView;
        this.addressView = addressView;
        this.titleView = titleView;
        // The fragment's activity field must already be set here, or this throws
        // NullPointerException.
        inflater = (LayoutInflater) this.fragment.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public class ThisPcItemHolder {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ThisPcItemHolder holder = new ThisPcItemHolder();
        View rowView;
        // convertView is ignored, so each call inflates a new tile and holder.
        rowView = inflater.inflate(R.layout.this_pc_grid_items, null);
        holder.label = (TextView) rowView.findViewById(R.id.textView1);
        holder.icon = (ImageView) rowView.findViewById(R.id.imageView1);
        holder.label.setText(items.get(position).label);
        // The icon is a drawable resource id taken from the DriveItem.
        holder.icon.setImageResource(items.get(position).icon);
        rowView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // The label is read when the tile is clicked, not when it is bound, so it follows
                // whatever the item list holds at that position then; labels other than these four
                // do nothing.
                switch (items.get(position).label) {
                    case "Downloads":
                        // The grid is hidden and the list shown before openDirectory, so the
                        // directory contents appear in a visible container.
                        mainGrid.setVisibility(View.GONE);
                        fileListContainer.setVisibility(View.VISIBLE);
                        fragment.openDirectory(FileUtils.getDownloadsDir());
                        // All four tiles use the same empty folder icon in the header.
                        iconView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.empty_file_folder));
                        titleView.setText("Downloads");
                        // The address bar gets the directory's path; a null value would show as
                        // "null".
                        addressView.setText("" + FileUtils.getDownloadsDir());
                        break;
                    case "Documents":
                        mainGrid.setVisibility(View.GONE);
                        fileListContainer.setVisibility(View.VISIBLE);
                        fragment.openDirectory(FileUtils.getDocumentsDir());
                        iconView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.empty_file_folder));
                        titleView.setText("Documents");
                        addressView.setText("" + FileUtils.getDocumentsDir());
                        break;
                    case "Pictures":
                        mainGrid.setVisibility(View.GONE);
                        fileListContainer.setVisibility(View.VISIBLE);
                        fragment.openDirectory(FileUtils.getPicturesDir());
                        iconView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.empty_file_folder));
                        titleView.setText("Pictures");
                        addressView.setText("" + FileUtils.getPicturesDir());
                        break;
                    case "Videos":
                        mainGrid.setVisibility(View.GONE);
                        fileListContainer.setVisibility(View.VISIBLE);
                        // The Videos tile opens the DCIM directory and titles the view "DCIM", so
                        // its label and its title differ.
                        fragment.openDirectory(FileUtils.getDcimDir());
                        iconView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.empty_file_folder));
                        titleView.setText("DCIM");
                        addressView.setText("" + FileUtils.getDcimDir());
                        break;
                }
            }
        });
        return rowView;
    }
}
