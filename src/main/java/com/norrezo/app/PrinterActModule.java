/*
 * Adds PrinterAct to Dagger Android injection through its own subcomponent. The builder lands in
 * the activity injector map because AppComponent lists this module.
 */
package com.norrezo.app;

import android.app.Activity;

import com.norrezo.app.ui.printer.PrinterAct;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PrinterActModule.Builder.class)
public abstract class PrinterActModule {

    /**
     * The key is PrinterAct's class, and each injection builds a separate subcomponent.
     */
    @Binds
    @IntoMap
    @ActivityKey(PrinterAct.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMyActivityInject(Builder.BuilderBase builder);

    @Subcomponent()
    public interface Builder extends AndroidInjector<PrinterAct> {
        @Subcomponent.Builder
        abstract class BuilderBase extends AndroidInjector.Builder<PrinterAct> {
        }
    }
}
