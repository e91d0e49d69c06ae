package androidx.recyclerview.widget;

import android.view.ViewGroup;

import java.util.List;

/**
 * Joins androidx.recyclerview.widget.ListAdapter under its short member names: g = onBindViewHolder,
 * h = onCreateViewHolder, k = onCurrentListChanged.
 */
public abstract class u<T> extends ListAdapter<T, RecyclerView.ViewHolder> {
    public u(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    public abstract void g(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder h(ViewGroup parent, int viewType);

    public void k(List<T> previousList, List<T> currentList) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        g(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return h(parent, viewType);
    }

    @Override
    public void onCurrentListChanged(List<T> previousList, List<T> currentList) {
        k(previousList, currentList);
    }
}
