// Stand-in for the Rong Cloud IM kit (not served): a list of header views, then items drawn by their providers.
package io.rong.imkit.widget.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final ProviderManager<T> providers;
    private final IViewProviderListener<T> listener;
    private final List<View> headers = new ArrayList<>();
    private List<T> data = new ArrayList<>();

    public BaseAdapter(ProviderManager<T> providers, IViewProviderListener<T> listener) {
        this.providers = providers;
        this.listener = listener;
    }

    public void addHeaderView(View view) {
        headers.add(view);
    }

    public int getHeadersCount() {
        return headers.size();
    }

    public void setDataCollection(List<T> data) {
        this.data = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return headers.size() + data.size();
    }

    /** Headers take the negative types -1, -2, ...; items the index of their provider. */
    @Override
    public int getItemViewType(int position) {
        return position < headers.size() ? -1 - position : providers.getItemViewType(data.get(position - headers.size()));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType < 0) {
            View header = headers.get(-1 - viewType);
            if (header.getParent() != null) ((ViewGroup) header.getParent()).removeView(header);
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new ViewHolder(parent.getContext(), header);
        }
        return providers.getProvider(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position < headers.size()) return;
        int index = position - headers.size();
        providers.getProvider(holder.getItemViewType()).bindViewHolder(holder, data.get(index), index, data, listener);
    }
}
