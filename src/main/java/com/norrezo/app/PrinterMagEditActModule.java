/*
 * Wires PrinterMagEditAct into Dagger Android by declaring a per-activity subcomponent and
 * entering its builder into the activity injector map that AppComponent collects.
 */
package com.norrezo.app;

import android.app.Activity;

import com.norrezo.app.ui.printer.mag.edit.PrinterMagEditAct;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PrinterMagEditActModule.Builder.class)
public abstract class PrinterMagEditActModule {

    /**
     * The map key is PrinterMagEditAct's class, so this builder serves only PrinterMagEditAct and
     * builds a fresh subcomponent per injection.
     */
    @Binds
    @IntoMap
    @ActivityKey(PrinterMagEditAct.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMyActivityInject(Builder.BuilderBase builder);

    @Subcomponent()
    public interface Builder extends AndroidInjector<PrinterMagEditAct> {
        @Subcomponent.Builder
        abstract class BuilderBase extends AndroidInjector.Builder<PrinterMagEditAct> {
        }
    }
}
