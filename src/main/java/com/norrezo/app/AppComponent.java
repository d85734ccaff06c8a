/*
 * Root Dagger component that gathers the support injection module and one module per activity,
 * each contributing that activity's injector factory. AppApc builds it with itself as the
 * Application.
 */
package com.norrezo.app;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

/**
 * An activity left out of this list has no factory in the injector map, so injecting it fails at
 * runtime.
 */
@Component(modules = {
        AndroidSupportInjectionModule.class,
        IndexQRActivityModule.class,
        IndexInputActModule.class,
        WebSimpleActModule.class,
        WebToolBarActModule.class,
        UpAppActModule.class,
        PrinterDetailsActModule.class,
        OrderContentActModule.class,
        MeProfileActModule.class,
        MeEditProfileAcModule.class,
        AboutActModule.class,
        PrinterMagActModule.class,
        PrinterMagEditActModule.class,
        PrinterActModule.class,
        SearchPrinterActModule.class,
        BulletinMsgActModule.class,
        DoingsMsgActModule.class,
        MsgHubActivityModule.class,
        LoginByNumberActModule.class,
        LoginByCodeActModule.class,
        LoginSetPwdActModule.class,
        MainActModule.class,
        SplashActModule.class
})
public interface AppComponent extends AndroidInjector<AppApc> {

    @Component.Builder
    interface Builder {
        /**
         * Binds the passed instance so Application can be injected anywhere in the graph.
         */
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }
}
