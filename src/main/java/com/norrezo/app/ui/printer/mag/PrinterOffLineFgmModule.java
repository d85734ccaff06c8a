/*
 * Declares the Dagger Android injector subcomponent and its builder for PrinterOffLineFgm; both
 * are empty.
 */
package com.norrezo.app.ui.printer.mag;

public abstract class PrinterOffLineFgmModule {
    public interface Subcomponent extends dagger.android.AndroidInjector<PrinterOffLineFgm> {
        public static abstract class Builder extends dagger.android.AndroidInjector.Builder<PrinterOffLineFgm> {
        }
    }
}
