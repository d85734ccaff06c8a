/*
 * Registers UpAppAct, the screen AppApc opens on an upgrade notice, for Dagger Android injection
 * through its own subcomponent.
 */
package com.norrezo.app;

import android.app.Activity;

import com.norrezo.app.ui.up.UpAppAct;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UpAppActModule.Builder.class)
public abstract class UpAppActModule {

    /**
     * The builder is stored under UpAppAct's class in the activity injector map, so each injection
     * builds a new subcomponent.
     */
    @Binds
    @IntoMap
    @ActivityKey(UpAppAct.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMyActivityInject(Builder.BuilderBase builder);

    @Subcomponent()
    public interface Builder extends AndroidInjector<UpAppAct> {
        @Subcomponent.Builder
        abstract class BuilderBase extends AndroidInjector.Builder<UpAppAct> {
        }
    }
}
