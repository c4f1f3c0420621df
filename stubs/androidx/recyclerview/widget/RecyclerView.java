// Stand-in for androidx RecyclerView: a LinearLayout that creates and binds one row view per adapter
// item, laid out in the layout manager's orientation, and rebinds all rows when the adapter's data
// changes. No scrolling or view recycling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    public Adapter adapter;
    public LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Rows are always measured anew here, so the fixed-size hint changes nothing.
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        bindRows();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observable.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observable.recyclerView = this;
        }
        bindRows();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    void bindRows() {
        removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        setOrientation(manager.orientation);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each rebind makes a new holder per item, always of view type 0; RecyclerView reuses
            // holders and asks the adapter for types.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView, manager.reverseLayout ? 0 : getChildCount());
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable observable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            observable.notifyChanged();
        }
    }

    public static class AdapterDataObservable {
        RecyclerView recyclerView;

        public void notifyChanged() {
            if (recyclerView != null) {
                // Rows are rebuilt at once here, while RecyclerView only requests a layout pass.
                recyclerView.bindRows();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}
