/*
 * Puts one shared click listener on every item view of a RecyclerView, both those present now and
 * those attached later. A click becomes the item's adapter position for a single
 * OnItemClickListener. Call addTo once for a RecyclerView, then setOnItemClickListener; clicks
 * made before a listener is set are ignored.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives a RecyclerView item clicks: each item view that attaches reports its adapter position.
 */
public class ItemClickSupport {

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    private final RecyclerView recyclerView;
    /**
     * Not final: it can be swapped or cleared at any time, and the click listener reads it afresh
     * on every click.
     */
    private OnItemClickListener onItemClickListener;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener == null) {
                return;
            }
            // NO_POSITION while the adapter is being changed; such a click is dropped.
            int position = recyclerView.getChildAdapterPosition(v);
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClicked(recyclerView, position, v);
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Item views already laid out get the listener now, later ones as they attach.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            recyclerView.getChildAt(i).setOnClickListener(clickListener);
        }
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(clickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Cleared on detach, so a view waiting to be recycled carries no listener while it
                // is out of the list.
                view.setOnClickListener(null);
            }
        });
    }

    /**
     * The only way to create an instance, so the attach hook is always installed.
     */
    public static ItemClickSupport addTo(RecyclerView view) {
        return new ItemClickSupport(view);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        // Returns this so the call can be chained right after addTo.
        return this;
    }
}
