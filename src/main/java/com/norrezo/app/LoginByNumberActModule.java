/*
 * Declares the subcomponent that injects LoginByNumberAct and adds its builder to the activity
 * injector map. It takes effect through AppComponent's module list.
 */
package com.norrezo.app;

import android.app.Activity;

import com.norrezo.app.ui.login.number.LoginByNumberAct;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginByNumberActModule.Builder.class)
public abstract class LoginByNumberActModule {

    /**
     * The ActivityKey ties the entry to LoginByNumberAct's class, and a fresh subcomponent is
     * built on every injection.
     */
    @Binds
    @IntoMap
    @ActivityKey(LoginByNumberAct.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMyActivityInject(Builder.BuilderBase builder);

    @Subcomponent()
    public interface Builder extends AndroidInjector<LoginByNumberAct> {
        @Subcomponent.Builder
        abstract class BuilderBase extends AndroidInjector.Builder<LoginByNumberAct> {
        }
    }
}
