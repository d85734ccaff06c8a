/*
 * Makes PrinterMagAct injectable by Dagger Android by declaring a subcomponent for it and binding
 * its builder into AppComponent's activity injector map.
 */
package com.norrezo.app;

import android.app.Activity;

import com.norrezo.app.ui.printer.mag.PrinterMagAct;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PrinterMagActModule.Builder.class)
public abstract class PrinterMagActModule {

    /**
     * Resolved by PrinterMagAct's class when that activity requests injection, producing a new
     * subcomponent each time.
     */
    @Binds
    @IntoMap
    @ActivityKey(PrinterMagAct.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMyActivityInject(Builder.BuilderBase builder);

    @Subcomponent()
    public interface Builder extends AndroidInjector<PrinterMagAct> {
        @Subcomponent.Builder
        abstract class BuilderBase extends AndroidInjector.Builder<PrinterMagAct> {
        }
    }
}
