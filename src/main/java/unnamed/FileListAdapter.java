/*
 * Binds a list of FileEntry objects to rows showing the name, plus an icon and metadata text from
 * FileUtils, with a checkbox that appears only while selectionMode is true. Each row's checkbox
 * writes straight into its entry's selected flag, so the selection is carried by the entries
 * themselves. A change to selectionMode or to the list shows up when the list view next asks for
 * rows.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvalix.fxg.computerlauncher.R;

import java.util.List;

public class FileListAdapter extends BaseAdapter {

    private final static String TAG = "eic";
    public List<FileEntry> files;
    private Activity activity;
    private LayoutInflater inflater;
    public Boolean selectionMode = false;

    public FileListAdapter(Activity activity, List<FileEntry> files) {
        this.activity = activity;
        this.files = files;
        inflater = this.activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        // A null list is shown as empty rather than failing.
        if (files == null) {
            return 0;
        } else {
            return files.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if (files == null) {
            return null;
        } else {
            return files.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("WrongConstant")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row holder is cached in the view's tag, so recycled rows skip the findViewById
        // lookups.
        FileRowHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.explorer_item, parent, false);
            holder = new FileRowHolder();
            holder.name = (TextView) convertView.findViewById(R.id.explorer_resName);
            holder.meta = (TextView) convertView.findViewById(R.id.explorer_resMeta);
            holder.icon = (ImageView) convertView.findViewById(R.id.explorer_resIcon);
            holder.rowBackground = (RelativeLayout) convertView.findViewById(R.id.rowbg);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.file_checkbox);
            convertView.setTag(holder);
        } else {
            holder = (FileRowHolder) convertView.getTag();
        }

        final FileEntry entry = this.files.get(position);
        holder.name.setText(entry.getName());
        holder.icon.setImageDrawable(FileUtils.getFileIcon(activity, entry.getFile()));
        holder.meta.setText(FileUtils.getFileMeta(entry, activity));
        if (selectionMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
        // The listener is replaced before setChecked runs; otherwise a recycled checkbox would
        // fire its old listener and write this row's state into the previous entry. With the new
        // listener in place, setChecked only writes back the value it just read.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                entry.setSelected(isChecked);
            }
        });
        holder.checkBox.setChecked(entry.isSelected());

        return convertView;
    }

    /**
     * Views of one row, looked up once when the row is inflated.
     */
    public static class FileRowHolder {
        public TextView name;
        public TextView meta;
        public ImageView icon;
        public RelativeLayout rowBackground;
        public CheckBox checkBox;
    }
}
