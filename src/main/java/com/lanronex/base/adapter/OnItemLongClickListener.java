/*
 * Callback for a long press on one adapter row.
 */
package com.lanronex.base.adapter;

public interface OnItemLongClickListener<T> {

	void onItemLongClick(int position, T data, BaseAdapter<T> adapter);
}
