/*
 * Registers MainAct with Dagger Android through a per-activity subcomponent whose builder
 * AppComponent collects into its activity injector map.
 */
package com.norrezo.app;

import android.app.Activity;

import com.norrezo.app.ui.main.MainAct;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActModule.Builder.class)
public abstract class MainActModule {

    /**
     * MainAct's class is the key, so injecting MainAct builds a subcomponent from this builder.
     */
    @Binds
    @IntoMap
    @ActivityKey(MainAct.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMyActivityInject(Builder.BuilderBase builder);

    @Subcomponent()
    public interface Builder extends AndroidInjector<MainAct> {
        @Subcomponent.Builder
        abstract class BuilderBase extends AndroidInjector.Builder<MainAct> {
        }
    }
}
