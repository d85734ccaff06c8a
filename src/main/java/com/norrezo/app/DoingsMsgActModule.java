/*
 * Sets up Dagger Android injection for DoingsMsgAct with a per-activity subcomponent.
 * AppComponent's module list is what puts this entry into use.
 */
package com.norrezo.app;

import android.app.Activity;

import com.norrezo.app.ui.msg.doings.DoingsMsgAct;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DoingsMsgActModule.Builder.class)
public abstract class DoingsMsgActModule {

    /**
     * The builder is stored under DoingsMsgAct's class key and builds one subcomponent per
     * injected activity.
     */
    @Binds
    @IntoMap
    @ActivityKey(DoingsMsgAct.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMyActivityInject(Builder.BuilderBase builder);

    @Subcomponent()
    public interface Builder extends AndroidInjector<DoingsMsgAct> {
        @Subcomponent.Builder
        abstract class BuilderBase extends AndroidInjector.Builder<DoingsMsgAct> {
        }
    }
}
