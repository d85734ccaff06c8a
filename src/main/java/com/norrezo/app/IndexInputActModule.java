/*
 * Makes IndexInputAct injectable by Dagger Android, pairing it with its own subcomponent whose
 * builder joins AppComponent's activity injector map.
 */
package com.norrezo.app;

import android.app.Activity;

import com.norrezo.app.ui.index.add.input.IndexInputAct;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = IndexInputActModule.Builder.class)
public abstract class IndexInputActModule {

    /**
     * When an IndexInputAct requests injection, the map entry under its class supplies this
     * builder.
     */
    @Binds
    @IntoMap
    @ActivityKey(IndexInputAct.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMyActivityInject(Builder.BuilderBase builder);

    @Subcomponent()
    public interface Builder extends AndroidInjector<IndexInputAct> {
        @Subcomponent.Builder
        abstract class BuilderBase extends AndroidInjector.Builder<IndexInputAct> {
        }
    }
}
