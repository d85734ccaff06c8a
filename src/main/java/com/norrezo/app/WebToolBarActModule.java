/*
 * Makes WebToolBarAct injectable by Dagger Android with a per-activity subcomponent, whose builder
 * joins the activity injector map through AppComponent.
 */
package com.norrezo.app;

import android.app.Activity;

import com.norrezo.app.ui.web.WebToolBarAct;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WebToolBarActModule.Builder.class)
public abstract class WebToolBarActModule {

    /**
     * The WebToolBarAct class key routes that activity's injection to this builder, which builds a
     * new subcomponent each time.
     */
    @Binds
    @IntoMap
    @ActivityKey(WebToolBarAct.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMyActivityInject(Builder.BuilderBase builder);

    @Subcomponent()
    public interface Builder extends AndroidInjector<WebToolBarAct> {
        @Subcomponent.Builder
        abstract class BuilderBase extends AndroidInjector.Builder<WebToolBarAct> {
        }
    }
}
