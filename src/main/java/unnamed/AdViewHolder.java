/*
 * Holds the icon and name views of one grid tile. Both are looked up once, when the holder is
 * made, so binding a tile needs no further view searches.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvalix.fxg.computerlauncher.R;

/**
 * One tile of the exit screen's promoted-apps grid, from adview_listitem_exit.
 */
public class AdViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView name;

    public AdViewHolder(View itemView) {
        super(itemView);
        icon = (ImageView) itemView.findViewById(R.id.icon);
        name = (TextView) itemView.findViewById(R.id.name);
    }

}
