/*
 * Registers OrderContentAct for Dagger Android injection by declaring a subcomponent for it and
 * binding that subcomponent's builder into the activity injector map gathered by AppComponent.
 */
package com.norrezo.app;

import android.app.Activity;

import com.norrezo.app.ui.printer.details.content.OrderContentAct;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OrderContentActModule.Builder.class)
public abstract class OrderContentActModule {

    /**
     * The factory type is wildcarded over Activity so it fits the shared map, and the key selects
     * OrderContentAct.
     */
    @Binds
    @IntoMap
    @ActivityKey(OrderContentAct.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMyActivityInject(Builder.BuilderBase builder);

    @Subcomponent()
    public interface Builder extends AndroidInjector<OrderContentAct> {
        @Subcomponent.Builder
        abstract class BuilderBase extends AndroidInjector.Builder<OrderContentAct> {
        }
    }
}
