/*
 * Declares the Dagger Android injector subcomponent and its builder for PrinterNeedPaperFgm; both
 * are empty.
 */
package com.norrezo.app.ui.printer.mag;

public abstract class PrinterNeedPaperFgmModule {
    public interface Subcomponent extends dagger.android.AndroidInjector<PrinterNeedPaperFgm> {
        public static abstract class Builder extends dagger.android.AndroidInjector.Builder<PrinterNeedPaperFgm> {
        }
    }
}
