/*
 * Registers SearchPrinterAct with Dagger Android through its own subcomponent, whose builder is
 * bound into AppComponent's activity injector map.
 */
package com.norrezo.app;

import android.app.Activity;

import com.norrezo.app.ui.search.SearchPrinterAct;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SearchPrinterActModule.Builder.class)
public abstract class SearchPrinterActModule {

    /**
     * Injecting a SearchPrinterAct finds this entry under its class and builds a fresh
     * subcomponent from it.
     */
    @Binds
    @IntoMap
    @ActivityKey(SearchPrinterAct.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMyActivityInject(Builder.BuilderBase builder);

    @Subcomponent()
    public interface Builder extends AndroidInjector<SearchPrinterAct> {
        @Subcomponent.Builder
        abstract class BuilderBase extends AndroidInjector.Builder<SearchPrinterAct> {
        }
    }
}
