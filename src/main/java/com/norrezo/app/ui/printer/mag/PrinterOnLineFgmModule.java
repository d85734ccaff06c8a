/*
 * Declares the Dagger Android injector subcomponent and its builder for PrinterOnLineFgm; both are
 * empty.
 */
package com.norrezo.app.ui.printer.mag;

public abstract class PrinterOnLineFgmModule {
    public interface Subcomponent extends dagger.android.AndroidInjector<PrinterOnLineFgm> {
        public static abstract class Builder extends dagger.android.AndroidInjector.Builder<PrinterOnLineFgm> {
        }
    }
}
