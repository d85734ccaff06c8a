/*
 * Hooks BulletinMsgAct into Dagger Android by declaring a subcomponent for it and entering its
 * builder in the activity injector map that AppComponent assembles.
 */
package com.norrezo.app;

import android.app.Activity;

import com.norrezo.app.ui.msg.bulletin.BulletinMsgAct;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BulletinMsgActModule.Builder.class)
public abstract class BulletinMsgActModule {

    /**
     * Lookup is by BulletinMsgAct's class, so each injected BulletinMsgAct gets a new subcomponent
     * from this builder.
     */
    @Binds
    @IntoMap
    @ActivityKey(BulletinMsgAct.class)
    abstract AndroidInjector.Factory<? extends Activity> bindMyActivityInject(Builder.BuilderBase builder);

    @Subcomponent()
    public interface Builder extends AndroidInjector<BulletinMsgAct> {
        @Subcomponent.Builder
        abstract class BuilderBase extends AndroidInjector.Builder<BulletinMsgAct> {
        }
    }
}
