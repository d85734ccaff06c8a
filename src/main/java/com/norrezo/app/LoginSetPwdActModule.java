/*
 * Wires LoginSetPwdAct into Dagger Android by declaring a dedicated subcomponent and placing its
 * builder in the activity injector map assembled by AppComponent.
 */
package com.norrezo.app;

import android.app.Activity;

import com.norrezo.app.ui.login.setPwd.LoginSetPwdAct;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginSetPwdActModule.Builder.class)
public abstract class LoginSetPwdActModule {

    /**
     * Entries are looked up by activity class, here LoginSetPwdAct, so this builder serves only
     * that screen.
     */
    @Binds
    @IntoMap
    @ActivityKey(LoginSetPwdAct.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMyActivityInject(Builder.BuilderBase builder);

    @Subcomponent()
    public interface Builder extends AndroidInjector<LoginSetPwdAct> {
        @Subcomponent.Builder
        abstract class BuilderBase extends AndroidInjector.Builder<LoginSetPwdAct> {
        }
    }
}
