/*
 * Receives a list of directory paths, adds up the size UtilsKt.folderSize gives for each, and
 * passes the formatted total to the view.
 */
package com.norrezo.app.ui.me;

import android.util.Log;

import io.reactivex.functions.Consumer;

import com.lanronex.base.date.UtilsKt;

import java.io.File;
import java.util.Iterator;
import java.util.List;

final class CacheSizeConsumer<T> implements Consumer<List<? extends String>> {

    final MeContract.MeView view;

    @Override
    public void accept(List<? extends String> list) {
        this.sumSizes(list);
    }

    public final void sumSizes(List<? extends String> list) {
        double total = 0.0;
        String path;
        // The log call sits in the loop update, so it runs after each addition and prints the
        // running total; an empty list leaves the total at 0.0.
        for (Iterator iterator = list.iterator(); iterator.hasNext(); Log.i("jojo", "我操尼玛哦 " + total)) {
            path = (String) iterator.next();
            total += UtilsKt.folderSize(new File(path));
        }
        this.view.showCacheSize(UtilsKt.formatSize(total));
    }

    CacheSizeConsumer(MeContract.MeView view) {
        this.view = view;
    }
}
