/*
 * Gives the starting tab count labels as four "0" strings, one per fragment. They are returned
 * through invoke when the activity's lazy count list is first read, and stay until fragments
 * report real counts.
 */
package com.norrezo.app.ui.printer.mag;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class ZeroCountsProvider extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        return this.loadZeroCounts();
    }

    public final List<String> loadZeroCounts() {
        return CollectionsKt.listOf(new String[]{"0", "0", "0", "0"});
    }

    ZeroCountsProvider() {
        super(0);
    }

    public final static ZeroCountsProvider INSTANCE;

    static
    {
        INSTANCE = new ZeroCountsProvider();
    }
}
