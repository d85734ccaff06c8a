/*
 * Registers AboutAct for Dagger Android injection through a per-activity subcomponent. The entry
 * takes effect because AppComponent includes this module.
 */
package com.norrezo.app;

import android.app.Activity;

import com.norrezo.app.ui.about.AboutAct;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AboutActModule.Builder.class)
public abstract class AboutActModule {

    /**
     * Keyed by AboutAct's class, so injecting an AboutAct picks this builder to create its
     * subcomponent.
     */
    @Binds
    @IntoMap
    @ActivityKey(AboutAct.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMyActivityInject(Builder.BuilderBase builder);

    @Subcomponent()
    public interface Builder extends AndroidInjector<AboutAct> {
        @Subcomponent.Builder
        abstract class BuilderBase extends AndroidInjector.Builder<AboutAct> {
        }
    }
}
