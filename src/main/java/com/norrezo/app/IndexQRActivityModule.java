/*
 * Registers IndexQRActivity with Dagger Android by declaring a subcomponent for it and binding
 * that subcomponent's builder into the activity injector map. AppComponent includes this module.
 */
package com.norrezo.app;

import android.app.Activity;

import com.norrezo.app.ui.index.add.qr.IndexQRActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = IndexQRActivityModule.Builder.class)
public abstract class IndexQRActivityModule {

    /**
     * Keyed on IndexQRActivity's class, and each injection builds a new subcomponent.
     */
    @Binds
    @IntoMap
    @ActivityKey(IndexQRActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMyActivityInject(Builder.BuilderBase builder);

    @Subcomponent()
    public interface Builder extends AndroidInjector<IndexQRActivity> {
        @Subcomponent.Builder
        abstract class BuilderBase extends AndroidInjector.Builder<IndexQRActivity> {
        }
    }
}
