/*
 * Sets up Dagger Android injection for WebSimpleAct by declaring a subcomponent and binding its
 * builder into AppComponent's activity injector map.
 */
package com.norrezo.app;

import android.app.Activity;

import com.norrezo.app.ui.web.WebSimpleAct;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WebSimpleActModule.Builder.class)
public abstract class WebSimpleActModule {

    /**
     * Looked up by WebSimpleAct's class, and each injection creates a new subcomponent.
     */
    @Binds
    @IntoMap
    @ActivityKey(WebSimpleAct.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMyActivityInject(Builder.BuilderBase builder);

    @Subcomponent()
    public interface Builder extends AndroidInjector<WebSimpleAct> {
        @Subcomponent.Builder
        abstract class BuilderBase extends AndroidInjector.Builder<WebSimpleAct> {
        }
    }
}
