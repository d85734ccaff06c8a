/*
 * Base RecyclerView adapter that holds a list of T items and a single item layout; subclasses only
 * supply bindData. RecyclerView calls onCreateViewHolder, which inflates the layout into an
 * ItemHolder, and then onBindViewHolder, which sets the selection flag, runs bindData and attaches
 * throttled click and long-click handlers. Those handlers pass the position and item to whichever
 * listeners are registered when the tap happens. replaceData and addData change the same list in
 * place and then notify RecyclerView.
 */
package com.lanronex.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter {


    /**
     * The list is stored by reference, not copied, and replaceData and addData mutate it, so it
     * must support clear and addAll.
     */
    public BaseAdapter(List<T> dataList, int layout) {
        super();
        Intrinsics.checkParameterIsNotNull(dataList, "dataList");
        this.dataList = dataList;
        this.layout = layout;
    }


    private OnItemClickListener<T> onItemClickListener;
    private OnItemLongClickListener<T> onItemLongClickListener;
    /**
     * Its initial value is 0; bindItem compares it with each bound position to set the holder's
     * selected flag.
     */
    private int selectedPosition;
    private final List<T> dataList;
    private final int layout;

	/**
	 * The cast holds because holders come from createItem, so an override of createItem must still
	 * return an ItemHolder.
	 */
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemHolder)holder, position);
    }

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItem(parent, viewType);
    }



	public final List<T> getData() {
        return this.dataList;
    }

    public ItemHolder createItem(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false so RecyclerView attaches the view itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(this.layout, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026te(layout, parent, false)");
        Context context = parent.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
        return new ItemHolder(view, context);
    }

    public abstract void bindData(ItemHolder holder, T item);

    public void bindItem(ItemHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The selection flag is set before bindData so the subclass binds a holder that is already
        // marked.
        holder.setSelected(this.selectedPosition == position);
        this.bindData(holder, this.dataList.get(position));
        // throttleFirst delivers only the first tap in each 500 ms window; taps at 0, 200 and 600
        // ms fire twice. The listener is read at tap time, so one set after binding still gets the
        // event.
        RxView.clicks(holder.itemView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            public final void accept(Object o) {
                OnItemClickListener<T> listener = BaseAdapter.this.onItemClickListener;
                if(listener != null) {
                    listener.onItemClick(position, BaseAdapter.this.getData().get(position), BaseAdapter.this);
                }

            }
        });
        RxView.longClicks(holder.itemView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            public final void accept(Object o) {
                OnItemLongClickListener<T> listener = BaseAdapter.this.onItemLongClickListener;
                if(listener != null) {
                    listener.onItemLongClick(position, BaseAdapter.this.getData().get(position), BaseAdapter.this);
                }

            }
        });
    }

    public int getItemCount() {
        return this.dataList.size();
    }

    /**
     * Copies into the existing list rather than swapping it. Passing the list returned by getData
     * clears it first, so nothing is copied back.
     */
    public final void replaceData(List<T> dataList) {
        Intrinsics.checkParameterIsNotNull(dataList, "dataList");
        this.dataList.clear();
        this.dataList.addAll(dataList);
        this.notifyDataSetChanged();
    }

    /**
     * Appends at the end. With 10 items and 3 new ones, positions 10 to 12 are reported as
     * inserted.
     */
    public final void addData(List<T> data) {
        Intrinsics.checkParameterIsNotNull(data, "dataList");
        int start = this.dataList.size();
        this.dataList.addAll(start, data);
        this.notifyItemRangeInserted(start, data.size());
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size minus one.
     */
    public final T getItem(int position) {
        return this.dataList.get(position);
    }

    /**
     * Returns this so calls can be chained; a null listener is rejected.
     */
    public final BaseAdapter<T> setOnItemClickListener(OnItemClickListener<T> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "onItemClickListener");
        this.onItemClickListener = listener;
        return this;
    }

    public final BaseAdapter<T> setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "onItemLongClickListener");
        this.onItemLongClickListener = listener;
        return this;
    }

    /**
     * Static access to an adapter's private listener; returns null if none is set.
     */
    public static final OnItemClickListener getOnItemClickListener(BaseAdapter adapter) {
        return adapter.onItemClickListener;
    }

    public static final OnItemLongClickListener getOnItemLongClickListener(BaseAdapter adapter) {
        return adapter.onItemLongClickListener;
    }
}
