/*
 * Connects MsgHubActivity to Dagger Android with a dedicated subcomponent. Its builder is bound
 * into the activity injector map that AppComponent builds from its modules.
 */
package com.norrezo.app;

import android.app.Activity;

import com.norrezo.app.ui.msg.MsgHubActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MsgHubActivityModule.Builder.class)
public abstract class MsgHubActivityModule {

    /**
     * Sits under MsgHubActivity's class key, so injecting that activity creates a new subcomponent
     * here.
     */
    @Binds
    @IntoMap
    @ActivityKey(MsgHubActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMyActivityInject(Builder.BuilderBase builder);

    @Subcomponent()
    public interface Builder extends AndroidInjector<MsgHubActivity> {
        @Subcomponent.Builder
        abstract class BuilderBase extends AndroidInjector.Builder<MsgHubActivity> {
        }
    }
}
