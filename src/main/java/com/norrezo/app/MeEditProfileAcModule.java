/*
 * Lets Dagger Android inject MeEditProfileAc by declaring a subcomponent for it and entering that
 * subcomponent's builder into AppComponent's activity injector map.
 */
package com.norrezo.app;

import android.app.Activity;

import com.norrezo.app.ui.me.profile.edit.MeEditProfileAc;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MeEditProfileAcModule.Builder.class)
public abstract class MeEditProfileAcModule {

    /**
     * The entry is keyed by MeEditProfileAc's class, and each injection gets its own subcomponent
     * instance.
     */
    @Binds
    @IntoMap
    @ActivityKey(MeEditProfileAc.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMyActivityInject(Builder.BuilderBase builder);

    @Subcomponent()
    public interface Builder extends AndroidInjector<MeEditProfileAc> {
        @Subcomponent.Builder
        abstract class BuilderBase extends AndroidInjector.Builder<MeEditProfileAc> {
        }
    }
}
