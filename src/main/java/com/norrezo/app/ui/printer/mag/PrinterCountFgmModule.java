/*
 * Declares the Dagger Android injector subcomponent and its builder for PrinterCountFgm; both are
 * empty.
 */
package com.norrezo.app.ui.printer.mag;

public abstract class PrinterCountFgmModule {
    public interface Subcomponent extends dagger.android.AndroidInjector<PrinterCountFgm> {
        public static abstract class Builder extends dagger.android.AndroidInjector.Builder<PrinterCountFgm> {
        }
    }
}
