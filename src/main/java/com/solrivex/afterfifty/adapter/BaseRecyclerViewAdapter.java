/*
 * A generic RecyclerView adapter base that keeps its own item list, inflates a layout chosen by
 * the subclass for every row, and routes row taps to an optional OnItemClickListener.
 * onCreateViewHolder asks the subclass for the layout id and a holder, then gives the holder an
 * internal click bridge. The holder's constructor binds its data-binding object and sends each
 * tap, with its adapter position, to that bridge. The bridge looks up the item and calls the
 * listener. The list helpers change the list and then issue the matching notify call, and
 * subclasses must supply getLayoutId, createHolder and their own onBindViewHolder.
 */
package com.solrivex.afterfifty.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 自定义RecyclerView adapter 基类
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends BaseRecyclerViewAdapter.BaseViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Set only through the constructor; when it is null, taps reach the bridge and stop there.
     */
    private OnItemClickListener<T> mOnItemClickListener;
    protected OnAttachWindowListener<T> mOnAttachListener;
    protected List<T> datas;

    public BaseRecyclerViewAdapter(List<T> datas) {
        this(datas, null);
    }

    /**
     * The listener is typed as Object and is kept only if it implements OnItemClickListener;
     * anything else is silently dropped. The incoming list is copied into a new ArrayList, so
     * later changes to the caller's list do not reach the adapter.
     */
    public BaseRecyclerViewAdapter(List<T> datas, Object listener) {
        if (datas == null)
            this.datas = new ArrayList<>();
        else
            this.datas = new ArrayList<>(datas);
        if (listener instanceof OnItemClickListener) {
            mOnItemClickListener = (OnItemClickListener<T>) listener;
        }
    }

    public abstract int getLayoutId();

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        VH holder = createHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false), viewType);
        // One bridge is created per holder, and it reads mOnItemClickListener at tap time, so it
        // always uses the current listener.
        holder.mlistener = new BaseViewHolder.OnTempItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, long id) {
                if (mOnItemClickListener != null) {
                    T itemData = getItemData(postion);
                    // getItemData returns null for positions outside the list, such as -1 when a
                    // row is tapped while being removed; in that case the position-only default
                    // callback runs instead of the item one.
                    if (itemData == null) {
                        mOnItemClickListener.onItemClick(view, postion, id);
                    } else {
                        mOnItemClickListener.onItemClick(itemData, view, postion, id);
                    }
                }
            }
        };
        return holder;
    }

    abstract public VH createHolder(View view, int viewType);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        //需要子类界面重写的地方，无需调用super
    }

    public boolean contains(T data) {
        if (datas == null) {
            return false;
        }
        return datas.contains(data);
    }

    public int indexOf(T data) {
        if (datas == null) {
            return -1;
        }
        return datas.indexOf(data);
    }

    //重刷数据
    public void setDatas(List<T> datas) {
        // Unlike the constructor, this keeps the caller's list itself with no copy, and a null
        // list gives a count of 0.
        this.datas = datas;
        notifyDataSetChanged();
    }

    //添加单个数据
    public void addItem(T data) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        // Matching uses equals. An equal item is replaced in place and rebound; a new item is
        // appended, so adding c to [a, b] inserts it at position 2.
        int index = datas.indexOf(data);
        if (index < 0) {
            datas.add(data);
            notifyItemInserted(datas.size() - 1);
        } else {
            datas.set(index, data);
            notifyItemChanged(index);
        }
    }

    //添加单个数据
    public void addItem(T data, String like) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        int index = datas.indexOf(data);
        if (index < 0) {
            datas.add(data);
            notifyItemInserted(datas.size() - 1);
        } else {
            datas.set(index, data);
            // The like value is passed as a payload so that a payload-aware onBindViewHolder can
            // do a partial rebind.
            notifyItemChanged(index, like);
        }
    }

    //添加单个数据
    public void addItem(T data, int index) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        int i = datas.indexOf(data);
        if (i < 0) {
            // Inserting shifts the following rows, so the insertion is notified and the range from
            // index to the end is refreshed. If the item already exists, the given index is
            // overwritten, not the index where the item was found.
            datas.add(index, data);
            notifyItemInserted(index);
            notifyItemRangeChanged(index, datas.size() - index);
        } else {
            datas.set(index, data);
            notifyItemChanged(index);
        }
    }

    public void update(int index, T data) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        // The index must be within 0..size-1, because List.set throws otherwise.
        datas.set(index, data);
        notifyItemChanged(index);
    }

    //清空所有数据
    public void clear() {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        datas.clear();
        notifyDataSetChanged();
    }

    public void deleteItem(int posion) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        if (posion < 0 || posion >= datas.size()) {
            return;
        }
        datas.remove(posion);
        notifyItemRemoved(posion);
    }

    public void deleteItem(T data) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        // indexOf and remove(data) both find the first equal element, so the position that is
        // notified is the one actually removed.
        int posion = datas.indexOf(data);
        if (posion < 0 || posion >= datas.size()) {
            return;
        }
        datas.remove(data);
        notifyItemRemoved(posion);
    }

    @Override
    public int getItemCount() {
        if (datas == null) {
            return 0;
        }
        return datas.size();
    }

    public T getItemData(int position) {
        if (datas == null) {
            return null;
        }
        // Any position outside 0..size-1, including negative ones, yields null rather than an
        // exception.
        if (position >= 0 && datas.size() > position) {
            return datas.get(position);
        }
        return null;
    }

    public void setOnAttachListener(OnAttachWindowListener<T> listener) {
        this.mOnAttachListener = listener;
    }

    /**
     * 自定义 基类ViewHolder
     *
     * @param <V>
     */
    public static abstract class BaseViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {

        public V mDataBinding;

        public OnTempItemClickListener mlistener;

        public BaseViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind expects the row layout to be a data-binding layout.
            mDataBinding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this::onItemClick);
        }

        protected void onItemClick(View view) {
            if (mlistener != null) {
                // getAdapterPosition can be -1 (NO_POSITION) while an update is pending, and
                // getItemData then returns null.
                final int position = getAdapterPosition();
                mlistener.onItemClick(view, position, getItemId());
            }
        }

        interface OnTempItemClickListener {
            public void onItemClick(View view, int postion, long id);
        }
    }


}
