/*
 * Supplies the four page fragments (count, online, offline, need-paper), in that order, as a
 * zero-argument function for a lazy value. Each call builds fresh instances through each class's
 * static factory.
 */
package com.norrezo.app.ui.printer.mag;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class FragmentsProvider extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        return this.loadFragments();
    }

    public final List<PrinterBaseFgm> loadFragments() {
        return CollectionsKt.listOf(
         new PrinterBaseFgm[]
         {

         PrinterCountFgm.launcher.newInstance(),
         PrinterOnLineFgm.factory.newInstance(),
         PrinterOffLineFgm.factory.newInstance(),
         PrinterNeedPaperFgm.factory.newInstance()
         });
    }

    FragmentsProvider() {
        super(0);
    }
    /**
     * One stateless shared instance serves every activity that wraps it in a lazy value.
     */
    public final static FragmentsProvider INSTANCE;
    static
    {
        INSTANCE = new FragmentsProvider();
    }
}
