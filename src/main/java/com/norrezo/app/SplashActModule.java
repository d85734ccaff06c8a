/*
 * Gives SplashAct a Dagger Android subcomponent and enters its builder into the activity injector
 * map that AppComponent assembles.
 */
package com.norrezo.app;

import android.app.Activity;

import com.norrezo.app.ui.splash.SplashAct;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SplashActModule.Builder.class)
public abstract class SplashActModule {

    /**
     * Keyed by SplashAct's class, and every injection of it yields a new subcomponent.
     */
    @Binds
    @IntoMap
    @ActivityKey(SplashAct.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMyActivityInject(Builder.BuilderBase builder);

    @Subcomponent()
    public interface Builder extends AndroidInjector<SplashAct> {
        @Subcomponent.Builder
        abstract class BuilderBase extends AndroidInjector.Builder<SplashAct> {
        }
    }
}
