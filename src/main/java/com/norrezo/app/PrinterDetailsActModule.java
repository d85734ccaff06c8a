/*
 * Declares the Dagger Android subcomponent for PrinterDetailsAct and registers its builder in the
 * activity injector map, which AppComponent assembles from modules such as this one.
 */
package com.norrezo.app;

import android.app.Activity;

import com.norrezo.app.ui.printer.details.PrinterDetailsAct;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PrinterDetailsActModule.Builder.class)
public abstract class PrinterDetailsActModule {

    /**
     * Only a PrinterDetailsAct instance matches this class key and receives a subcomponent built
     * here.
     */
    @Binds
    @IntoMap
    @ActivityKey(PrinterDetailsAct.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMyActivityInject(Builder.BuilderBase builder);

    @Subcomponent()
    public interface Builder extends AndroidInjector<PrinterDetailsAct> {
        @Subcomponent.Builder
        abstract class BuilderBase extends AndroidInjector.Builder<PrinterDetailsAct> {
        }
    }
}
