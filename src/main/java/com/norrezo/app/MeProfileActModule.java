/*
 * Supplies the Dagger Android binding for MeProfileAct: a subcomponent for the activity and a map
 * entry exposing its builder, active through AppComponent.
 */
package com.norrezo.app;

import android.app.Activity;

import com.norrezo.app.ui.me.profile.MeProfileAct;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MeProfileActModule.Builder.class)
public abstract class MeProfileActModule {

    /**
     * Looked up by MeProfileAct's class when that activity asks to be injected, producing a new
     * subcomponent.
     */
    @Binds
    @IntoMap
    @ActivityKey(MeProfileAct.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMyActivityInject(Builder.BuilderBase builder);

    @Subcomponent()
    public interface Builder extends AndroidInjector<MeProfileAct> {
        @Subcomponent.Builder
        abstract class BuilderBase extends AndroidInjector.Builder<MeProfileAct> {
        }
    }
}
