/*
 * Callback for a tap on one adapter row, with its item.
 */
package com.lanronex.base.adapter;

public interface OnItemClickListener<T> {
    void onItemClick(int position, T data, BaseAdapter<T> adapter);
}
