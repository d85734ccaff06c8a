/*
 * Provides LoginByCodeAct's Dagger Android wiring: its own subcomponent, plus a map entry that
 * lets the app-level dispatching injector reach that subcomponent's builder.
 */
package com.norrezo.app;

import android.app.Activity;

import com.norrezo.app.ui.login.code.LoginByCodeAct;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginByCodeActModule.Builder.class)
public abstract class LoginByCodeActModule {

    /**
     * Bound under LoginByCodeAct's class, so only that activity type resolves to this builder.
     */
    @Binds
    @IntoMap
    @ActivityKey(LoginByCodeAct.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMyActivityInject(Builder.BuilderBase builder);

    @Subcomponent()
    public interface Builder extends AndroidInjector<LoginByCodeAct> {
        @Subcomponent.Builder
        abstract class BuilderBase extends AndroidInjector.Builder<LoginByCodeAct> {
        }
    }
}
