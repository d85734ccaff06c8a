/*
 * Deletes each directory in the received list through UtilsKt.deleteRecursively, then tells the
 * view the clear succeeded.
 */
package com.norrezo.app.ui.me;

import android.util.Log;

import io.reactivex.functions.Consumer;

import com.lanronex.base.date.UtilsKt;

import java.io.File;
import java.util.Iterator;
import java.util.List;

final class ClearCacheConsumer<T> implements Consumer<List<? extends String>> {

    final MeContract.MeView view;

    @Override
    public void accept(List<? extends String> list) {
        this.deleteFiles(list);
    }

    public final void deleteFiles(List<? extends String> list) {
        String path;
        // Deletion sits in the loop update, so each path is logged before it is removed; if a
        // deletion throws, the success report is skipped and RxJava routes the error to the error
        // consumer.
        for (Iterator iterator = list.iterator(); iterator.hasNext(); UtilsKt.deleteRecursively(new File(path))) {
            path = (String) iterator.next();
            Log.i("jojo", "这尼玛哦 " + path);
        }
        this.view.onClearCacheResult(true);
    }

    ClearCacheConsumer(MeContract.MeView view) {
        this.view = view;
    }
}
