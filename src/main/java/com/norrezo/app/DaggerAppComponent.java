/*
 * Builds the app's dependency graph with Dagger Android and hands it out through per-activity
 * subcomponents. Injecting the application (inject, then injectApp) gives it five dispatching
 * injectors. Only the activity injector has entries: a class-keyed table of 24 activity classes,
 * each mapped to a provider that returns a fresh subcomponent builder. When an activity is
 * injected, the dispatcher finds its class, seeds that builder with the instance, builds a
 * subcomponent and calls its inject. That fills the activity's fragment injectors and, for many
 * screens, a presenter memoized by DoubleCheck for that subcomponent alone. Three activity
 * subcomponents (example, main and printer management) nest fragment subcomponents that read the
 * enclosing activity's presenters and fragment table.
 */
package com.norrezo.app;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.lanronex.base.ExampleActModule;
import com.lanronex.base.WebActModule;
import com.lanronex.base.example.ExampleAct;
import com.lanronex.base.example.ExampleBinder;
import com.lanronex.base.example.ExampleFgm;
import com.lanronex.base.example.ExampleFgmInjector;
import com.lanronex.base.example.ExampleFgmFactory;
import com.lanronex.base.example.ExampleFgmPresenter;
import com.lanronex.base.example.ExampleFragmentModule;
import com.lanronex.base.example.ExamplePresenterFactory;
import com.lanronex.base.web.WebAct;
import com.norrezo.app.ui.about.AboutAct;
import com.norrezo.app.ui.index.IndexFgm;
import com.norrezo.app.ui.index.IndexFgmFactory;
import com.norrezo.app.ui.index.IndexFgmInjector;
import com.norrezo.app.ui.index.IndexPresenterFactory;
import com.norrezo.app.ui.index.IndexPresenter;
import com.norrezo.app.ui.index.add.AddPresenter;
import com.norrezo.app.ui.index.add.AddPresenter_Factory;
import com.norrezo.app.ui.index.add.input.IndexInputAct;
import com.norrezo.app.ui.index.add.input.IndexInputActInjector;
import com.norrezo.app.ui.index.add.qr.IndexQRActivity;
import com.norrezo.app.ui.index.add.qr.QrActivityInjector;
import com.norrezo.app.ui.login.code.LoginByCodeAct;
import com.norrezo.app.ui.login.code.LoginByCodeInjector;
import com.norrezo.app.ui.login.code.LoginByCodePresenter;
import com.norrezo.app.ui.login.code.LoginByCodePresenterFactory;
import com.norrezo.app.ui.login.number.LoginByNumberAct;
import com.norrezo.app.ui.login.number.LoginByNumberActInjector;
import com.norrezo.app.ui.login.number.LoginByNumberPresenter;
import com.norrezo.app.ui.login.number.LoginByNumberPresenter_Factory;
import com.norrezo.app.ui.login.setPwd.LoginSetPwdAct;
import com.norrezo.app.ui.login.setPwd.LoginSetPwdActInjector;
import com.norrezo.app.ui.login.setPwd.LoginSetPwdPresenter;
import com.norrezo.app.ui.login.setPwd.LoginSetPwdPresenter_Factory;
import com.norrezo.app.ui.main.IndexFgmModule;
import com.norrezo.app.ui.main.MainAct;
import com.norrezo.app.ui.main.MainActFragmentSetter;
import com.norrezo.app.ui.main.MarketFgmModule;
import com.norrezo.app.ui.main.MeFgmModule;
import com.norrezo.app.ui.market.MarketFgm;
import com.norrezo.app.ui.market.MarketFgmFactory;
import com.norrezo.app.ui.market.MarketFgmInjector;
import com.norrezo.app.ui.market.MarketPresenterFactory;
import com.norrezo.app.ui.market.MarketPresenterImpl;
import com.norrezo.app.ui.me.MeFgm;
import com.norrezo.app.ui.me.MeFgmFactory;
import com.norrezo.app.ui.me.MeFgmInjector;
import com.norrezo.app.ui.me.MePresenterImpl;
import com.norrezo.app.ui.me.MePresenterImplFactory;
import com.norrezo.app.ui.me.profile.MeProfileAct;
import com.norrezo.app.ui.me.profile.MeProfileActBinder;
import com.norrezo.app.ui.me.profile.MeProfilePresenter;
import com.norrezo.app.ui.me.profile.MeProfilePresenterFactory;
import com.norrezo.app.ui.me.profile.edit.MeEditProfileAc;
import com.norrezo.app.ui.me.profile.edit.ProfileEditAcInjector;
import com.norrezo.app.ui.me.profile.edit.ProfileEditPresenterImpl;
import com.norrezo.app.ui.me.profile.edit.ProfileEditPresenterImpl_Factory;
import com.norrezo.app.ui.msg.MsgHubActivity;
import com.norrezo.app.ui.msg.bulletin.BulletinMsgAct;
import com.norrezo.app.ui.msg.bulletin.BulletinMsgActInjector;
import com.norrezo.app.ui.msg.bulletin.BulletinMsgPresenter;
import com.norrezo.app.ui.msg.bulletin.BulletinMsgPresenterFactory;
import com.norrezo.app.ui.msg.doings.DoingsMsgAct;
import com.norrezo.app.ui.msg.doings.DoingsMsgActInjector;
import com.norrezo.app.ui.msg.doings.DoingsPresenter;
import com.norrezo.app.ui.msg.doings.DoingsPresenterFactory;
import com.norrezo.app.ui.printer.PrinterAct;
import com.norrezo.app.ui.printer.PrinterActInjector;
import com.norrezo.app.ui.printer.PrinterPresenter;
import com.norrezo.app.ui.printer.PrinterPresenterFactory;
import com.norrezo.app.ui.printer.details.PrinterDetailsAct;
import com.norrezo.app.ui.printer.details.PrinterDetailsInjector;
import com.norrezo.app.ui.printer.details.PrinterDetailsPresenterFactory;
import com.norrezo.app.ui.printer.details.PrinterDetailsPresenterImpl;
import com.norrezo.app.ui.printer.details.content.OrderContentAct;
import com.norrezo.app.ui.printer.mag.PrinterBaseFgmMembersInjector;
import com.norrezo.app.ui.printer.mag.PrinterCountFgm;
import com.norrezo.app.ui.printer.mag.PrinterCountFgmModule;
import com.norrezo.app.ui.printer.mag.PrinterMagAct;
import com.norrezo.app.ui.printer.mag.PrinterMagActMembersInjector;
import com.norrezo.app.ui.printer.mag.PrinterMagPresenter;
import com.norrezo.app.ui.printer.mag.PrinterListPresenter;
import com.norrezo.app.ui.printer.mag.PrinterListPresenterFactory;
import com.norrezo.app.ui.printer.mag.PrinterMagPresenter_Factory;
import com.norrezo.app.ui.printer.mag.PrinterNeedPaperFgm;
import com.norrezo.app.ui.printer.mag.PrinterNeedPaperFgmModule;
import com.norrezo.app.ui.printer.mag.PrinterOffLineFgm;
import com.norrezo.app.ui.printer.mag.PrinterOffLineFgmModule;
import com.norrezo.app.ui.printer.mag.PrinterOnLineFgm;
import com.norrezo.app.ui.printer.mag.PrinterOnLineFgmModule;
import com.norrezo.app.ui.printer.mag.edit.PrinterMagEditAct;
import com.norrezo.app.ui.printer.mag.edit.PrinterMagEditInjector;
import com.norrezo.app.ui.printer.mag.edit.PrinterMagEditPresenter;
import com.norrezo.app.ui.printer.mag.edit.PrinterMagEditPresenterFactory;
import com.norrezo.app.ui.search.SearchPresenter;
import com.norrezo.app.ui.search.SearchPresenterFactory;
import com.norrezo.app.ui.search.SearchPrinterAct;
import com.norrezo.app.ui.search.SearchPrinterInjector;
import com.norrezo.app.ui.splash.SplashAct;
import com.norrezo.app.ui.splash.SplashPresenter;
import com.norrezo.app.ui.splash.SplashPresenterFactory;
import com.norrezo.app.ui.splash.SplashPresenterInjector;
import com.norrezo.app.ui.up.UpAppAct;
import com.norrezo.app.ui.web.WebSimpleAct;
import com.norrezo.app.ui.web.WebToolBarAct;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * The only AppComponent implementation shown; callers reach it through builder() and
 * inject(AppApc). It keeps one provider per activity type, and each get() on those providers
 * yields a new builder. So every activity injection produces its own subcomponent, and any
 * DoubleCheck inside it starts empty.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each of these 24 provider fields is assigned exactly once in initialize and read only by
   * activityInjectors. They stay null until the constructor's initialize call finishes.
   */
  private Provider
          <ExampleActModule.ExampleActSubcomponent.ExampleActSubcomponentBuilder>
      exampleActSubcomponentFactory;
  private Provider<WebActModule.WebActSubcomponent.WebActSubcomponentBuilder>
      webActSubcomponentFactory;
  /**
   * The remaining fields type their providers by each activity module's BuilderBase, which the
   * matching XxxSubcomponentBuilder class further down extends.
   */
  private Provider<SplashActModule.Builder.BuilderBase> splashActSubcomponentFactory;
  private Provider<MainActModule.Builder.BuilderBase> mainActSubcomponentFactory;
  private Provider<PrinterMagActModule.Builder.BuilderBase> printerMagActSubcomponentFactory;
  private Provider<LoginByCodeActModule.Builder.BuilderBase>
      loginByCodeActSubcomponentFactory;
  private Provider<LoginByNumberActModule.Builder.BuilderBase>
      loginByNumberActSubcomponentFactory;
  private Provider<LoginSetPwdActModule.Builder.BuilderBase>
      loginSetPwdActSubcomponentFactory;
  private Provider<MeProfileActModule.Builder.BuilderBase> meProfileActSubcomponentFactory;
  private Provider<MeEditProfileAcModule.Builder.BuilderBase>
      meEditProfileActSubcomponentFactory;
  private Provider<IndexQRActivityModule.Builder.BuilderBase>
      indexQRActSubcomponentFactory;
  private Provider<PrinterActModule.Builder.BuilderBase> printerActSubcomponentFactory;
  private Provider<IndexInputActModule.Builder.BuilderBase>
      indexInputActSubcomponentFactory;
  private Provider<PrinterDetailsActModule.Builder.BuilderBase>
      printerDetailsActSubcomponentFactory;
  private Provider<BulletinMsgActModule.Builder.BuilderBase>
      bulletinMsgActSubcomponentFactory;
  private Provider<WebSimpleActModule.Builder.BuilderBase>
      webSimpleActSubcomponentFactory;
  private Provider<PrinterMagEditActModule.Builder.BuilderBase>
      printerMagEditActSubcomponentFactory;
  private Provider<OrderContentActModule.Builder.BuilderBase>
      orderContentActSubcomponentFactory;
  private Provider<SearchPrinterActModule.Builder.BuilderBase>
      searchPrinterActSubcomponentFactory;
  private Provider<MsgHubActivityModule.Builder.BuilderBase>
      msgHubActSubcomponentFactory;
  private Provider<DoingsMsgActModule.Builder.BuilderBase>
      doingsMsgActSubcomponentFactory;
  private Provider<AboutActModule.Builder.BuilderBase> aboutActSubcomponentFactory;
  private Provider<UpAppActModule.Builder.BuilderBase> upAppActSubcomponentFactory;
  private Provider<WebToolBarActModule.Builder.BuilderBase>
      webToolBarActSubcomponentFactory;



  /**
   * Private, so Builder.build is the only way in, and it runs only after the application check
   * passes. initialize must run here because activityInjectors would otherwise put null providers
   * into its map.
   */
  private DaggerAppComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * Entry point for creating the component. The returned Builder must receive application(...)
   * before build(), or build throws IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new unmodifiable class-to-provider map on every call. The expected size 24 matches
   * the 24 put calls below, one per activity class. The raw (Provider) casts are needed because
   * Java generics are invariant: a Provider of a concrete builder type is not a
   * Provider<AndroidInjector.Factory<? extends Activity>>, so type agreement rests on each key
   * class matching the builder its provider returns. For example, ExampleAct.class maps to the
   * provider whose get() returns a new ExampleActSubcomponentBuilder.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      activityInjectors() {
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(24)
        .put(ExampleAct.class, (Provider) exampleActSubcomponentFactory)
        .put(WebAct.class, (Provider) webActSubcomponentFactory)
        .put(SplashAct.class, (Provider) splashActSubcomponentFactory)
        .put(MainAct.class, (Provider) mainActSubcomponentFactory)
        .put(PrinterMagAct.class, (Provider) printerMagActSubcomponentFactory)
        .put(LoginByCodeAct.class, (Provider) loginByCodeActSubcomponentFactory)
        .put(LoginByNumberAct.class, (Provider) loginByNumberActSubcomponentFactory)
        .put(LoginSetPwdAct.class, (Provider) loginSetPwdActSubcomponentFactory)
        .put(MeProfileAct.class, (Provider) meProfileActSubcomponentFactory)
        .put(MeEditProfileAc.class, (Provider) meEditProfileActSubcomponentFactory)
        .put(IndexQRActivity.class, (Provider) indexQRActSubcomponentFactory)
        .put(PrinterAct.class, (Provider) printerActSubcomponentFactory)
        .put(IndexInputAct.class, (Provider) indexInputActSubcomponentFactory)
        .put(PrinterDetailsAct.class, (Provider) printerDetailsActSubcomponentFactory)
        .put(BulletinMsgAct.class, (Provider) bulletinMsgActSubcomponentFactory)
        .put(WebSimpleAct.class, (Provider) webSimpleActSubcomponentFactory)
        .put(PrinterMagEditAct.class, (Provider) printerMagEditActSubcomponentFactory)
        .put(OrderContentAct.class, (Provider) orderContentActSubcomponentFactory)
        .put(SearchPrinterAct.class, (Provider) searchPrinterActSubcomponentFactory)
        .put(MsgHubActivity.class, (Provider) msgHubActSubcomponentFactory)
        .put(DoingsMsgAct.class, (Provider) doingsMsgActSubcomponentFactory)
        .put(AboutAct.class, (Provider) aboutActSubcomponentFactory)
        .put(UpAppAct.class, (Provider) upAppActSubcomponentFactory)
        .put(WebToolBarAct.class, (Provider) webToolBarActSubcomponentFactory)
        .build();
  }

  /**
   * Wraps the 24-entry map in a DispatchingAndroidInjector. Given an activity, the dispatcher
   * looks up the instance's runtime class, calls that entry's factory, which seeds and builds a
   * subcomponent, and then injects through it. An activity whose exact class is not a key, such as
   * a subclass of a listed activity, finds no entry.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectors());
  }

  /**
   * No receiver class is registered, so this dispatcher has no factory for any BroadcastReceiver.
   * The explicitly typed emptyMap is needed so the map's generic parameters match the
   * dispatcher's.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends
            BroadcastReceiver>>>emptyMap());
  }

  /**
   * Framework (android.app) fragment dispatcher with an empty map. Every activity subcomponent
   * below passes a fresh one of these as its framework fragment injector. So nothing in this
   * component registers an android.app.Fragment, and only support-library fragments get injection
   * entries.
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends
            Fragment>>>emptyMap());
  }

  /**
   * Empty service map: no Service class has an injector factory in this component.
   */
  private DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>emptyMap());
  }

  /**
   * Empty content-provider map, handled the same way as receivers and services.
   */
  private DispatchingAndroidInjector<ContentProvider>
      contentProviderInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends ContentProvider>, Provider<AndroidInjector.Factory<? extends
            ContentProvider>>>emptyMap());
  }

  /**
   * Assigns the 24 activity provider fields. Each one is an anonymous raw Provider whose get()
   * returns a new builder. The raw type is why the unchecked warning is suppressed. Returning a
   * new builder per call keeps one injection's seeded activity from leaking into the next, because
   * the builder stores the seeded instance in a field.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The example activity entry. Its subcomponent, unlike most, also builds the fragment it
    // hosts.
    this.exampleActSubcomponentFactory =
        new Provider() {
          @Override
          public Object get() {
              return new ExampleActSubcomponentBuilder();
          }
        };
    this.webActSubcomponentFactory =
        new Provider() {
          @Override
          public Object get() {
              return new WebActSubcomponentBuilder();
          }
        };
    this.splashActSubcomponentFactory =
        new Provider() {
          @Override
          public Object get() {
              return new SplashActSubcomponentBuilder();
          }
        };
    // The main activity builder leads to the largest subcomponent. It owns three fragments, three
    // presenters and three nested fragment subcomponents.
    this.mainActSubcomponentFactory =
        new Provider() {
          @Override
          public Object get() {
              return new MainActSubcomponentBuilder();
          }
        };
    // The printer-management builder leads to a subcomponent with four nested fragment
    // subcomponents, each of which creates its own list presenter.
    this.printerMagActSubcomponentFactory =
        new Provider() {
          @Override
          public Object get() {
              return new PrinterMagActSubcomponentBuilder();
          }
        };
    this.loginByCodeActSubcomponentFactory =
        new Provider() {
          @Override
          public Object get() {
              return new LoginByCodeActSubcomponentBuilder();
          }
        };
    this.loginByNumberActSubcomponentFactory =
        new Provider() {
          @Override
          public Object get() {
              return new LoginByNumberActSubcomponentBuilder();
          }
        };
    this.loginSetPwdActSubcomponentFactory =
        new Provider() {
          @Override
          public Object get() {
              return new LoginSetPwdActSubcomponentBuilder();
          }
        };
    this.meProfileActSubcomponentFactory =
        new Provider() {
          @Override
          public Object get() {
              return new MeProfileActSubcomponentBuilder();
          }
        };
    this.meEditProfileActSubcomponentFactory =
        new Provider() {
          @Override
          public Object get() {
              return new MeEditProfileActSubcomponentBuilder();
          }
        };
    this.indexQRActSubcomponentFactory =
        new Provider() {
          @Override
          public Object get() {
              return new IndexQRActSubcomponentBuilder();
          }
        };
    // None of these providers depend on each other or on the application, so the order of
    // assignments within initialize does not matter for correctness.
    this.printerActSubcomponentFactory =
        new Provider() {
          @Override
          public Object get() {
              return new PrinterActSubcomponentBuilder();
          }
        };
    this.indexInputActSubcomponentFactory =
        new Provider() {
          @Override
          public Object get() {
              return new IndexInputActSubcomponentBuilder();
          }
        };
    this.printerDetailsActSubcomponentFactory =
        new Provider() {
          @Override
          public Object get() {
              return new PrinterDetailsActSubcomponentBuilder();
          }
        };
    this.bulletinMsgActSubcomponentFactory =
        new Provider() {
          @Override
          public Object get() {
              return new BulletinMsgActSubcomponentBuilder();
          }
        };
    this.webSimpleActSubcomponentFactory =
        new Provider() {
          @Override
          public Object get() {
              return new WebSimpleActSubcomponentBuilder();
          }
        };
    this.printerMagEditActSubcomponentFactory =
        new Provider() {
          @Override
          public Object get() {
              return new PrinterMagEditActSubcomponentBuilder();
          }
        };
    this.orderContentActSubcomponentFactory =
        new Provider() {
          @Override
          public Object get() {
              return new OrderContentActSubcomponentBuilder();
          }
        };
    this.searchPrinterActSubcomponentFactory =
        new Provider() {
          @Override
          public Object get() {
              return new SearchPrinterActSubcomponentBuilder();
          }
        };
    this.msgHubActSubcomponentFactory =
        new Provider() {
          @Override
          public Object get() {
              return new MsgHubActSubcomponentBuilder();
          }
        };
    this.doingsMsgActSubcomponentFactory =
        new Provider() {
          @Override
          public Object get() {
              return new DoingsMsgActSubcomponentBuilder();
          }
        };
    this.aboutActSubcomponentFactory =
        new Provider() {
          @Override
          public Object get() {
              return new AboutActSubcomponentBuilder();
          }
        };
    this.upAppActSubcomponentFactory =
        new Provider() {
          @Override
          public Object get() {
              return new UpAppActSubcomponentBuilder();
          }
        };
    // This is the last of the 24 assignments. Adding an activity means a new field here, a
    // matching put in activityInjectors with the map size raised, and a new builder/impl pair.
    this.webToolBarActSubcomponentFactory =
        new Provider() {
          @Override
          public Object get() {
              return new WebToolBarActSubcomponentBuilder();
          }
        };

  }

  /**
   * The component's member-injection method for the application object; all of the work happens in
   * injectApp.
   */
  @Override
  public void inject(AppApc instance) {
    injectApp(instance);
  }

  /**
   * Fills the application's five injector fields, one dispatcher per Android component type, then
   * marks it injected. The activity dispatcher is built once here from activityInjector(), and its
   * map is fixed from then on.
   */
  private AppApc injectApp(AppApc instance) {
    // The activity dispatcher is the only one of the five with entries; the other four are built
    // from empty maps.
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjector());
    // This runs after all five injector setters, so the injected mark is set only once every
    // injector field holds a dispatcher.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * One builder is made per activity injection by exampleActSubcomponentFactory. The dispatcher
   * calls seedInstance with the activity and then build, so build always sees the seeded instance
   * on that path.
   */
  private final class ExampleActSubcomponentBuilder
      extends ExampleActModule.ExampleActSubcomponent.ExampleActSubcomponentBuilder {
    /**
     * Null until seedInstance or setActivity runs; buildSubcomponent refuses to proceed while it
     * is still null.
     */
    private ExampleAct activity;

    /**
     * Routes through setActivity so the same null check applies whether the dispatcher or another
     * caller seeds the builder.
     */
    @Override
    public void seedInstance(ExampleAct instance) {
      setActivity(instance);
    }

    /**
     * Widens the concrete subcomponent to a raw AndroidInjector, which is the return type the
     * dispatcher expects from the factory.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * Fails fast when nothing was seeded. The message names the class, such as
     * "com.lanronex.base.example.ExampleAct must be set". Otherwise it returns a new subcomponent,
     * so each call makes a fresh set of memoized providers.
     */
    public ExampleActModule.ExampleActSubcomponent
        buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(ExampleAct.class.getCanonicalName() + " must be set");
      }
      return new ExampleActSubcomponentImpl(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so the field goes from null
     * straight to an activity and never back. A second call replaces the first activity.
     */
    public void setActivity(ExampleAct activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-injection scope for ExampleAct. It owns the presenter and fragment providers, and its
   * nested fragment subcomponent reads examplePresenter from here. That lets the activity and its
   * fragment receive the same presenter object.
   */
  private final class ExampleActSubcomponentImpl implements ExampleActModule.ExampleActSubcomponent {
    /**
     * DoubleCheck memoizes the first get(). The activity, ExampleFgmFactory and the nested
     * ExampleFgm injection therefore all see one ExampleFgmPresenter for the life of this
     * subcomponent.
     */
    private Provider<ExampleFgmPresenter> examplePresenter;

    /**
     * Produces a new fragment builder on each get(), for the same reason the activity builders are
     * not reused.
     */
    private Provider<ExampleFragmentModule.FragmentBuilder.FragmentBuilderBase>
    exampleFgmSubcomponentBuilder;

    /**
     * A provider of the fragment table, consumed by fragmentFactory. It is separate from
     * fragmentInjectors, which builds a plain map on demand instead.
     */
    private Provider<Map<Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
            fragmentFactoryMap;

    /**
     * The factory form of a fragment dispatcher. It is handed to ExampleFgmFactory rather than a
     * built dispatcher.
     */
    private DispatchingAndroidInjector_Factory fragmentFactory;

    /**
     * Memoized, so the activity receives one ExampleFgm per subcomponent however many times get()
     * is called.
     */
    private Provider<ExampleFgm> exampleFgm;

    private ExampleActSubcomponentImpl(ExampleActSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Assignment order matters here. The map and factory calls capture the current field values,
     * so the builder provider is set before the map, the map before fragmentFactory, and the
     * presenter and factory before exampleFgm. Reordering would hand null providers to those
     * calls.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ExampleActSubcomponentBuilder builder) {
      this.exampleFgmSubcomponentBuilder =
          new Provider() {
            @Override
            public Object get() {
                return new ExampleFgmSubcomponentBuilder();
            }
          };
      // Set before exampleFgm because ExampleFgmFactory.create receives this field's value at that
      // moment.
      this.examplePresenter =
          DoubleCheck.provider(ExamplePresenterFactory.create());
      // Expected size 1 for the single ExampleFgm entry. The raw cast is needed for the same
      // generic-invariance reason as in activityInjectors.
      this.fragmentFactoryMap = MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>, AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>builder(1).put(ExampleFgm.class, (Provider) this.exampleFgmSubcomponentBuilder).build();
      // Builds the dispatcher factory over the one-entry map just assigned.
      this.fragmentFactory = DispatchingAndroidInjector_Factory.create(fragmentFactoryMap);
      // The fragment factory gets both the fragment dispatcher factory and the shared presenter
      // provider; DoubleCheck then caches whatever fragment it produces.
      this.exampleFgm =
          DoubleCheck.provider(ExampleFgmFactory.create(fragmentFactory, (Provider) examplePresenter));
    }

    /**
     * Same key and provider as fragmentFactoryMap, built as a plain singleton map. Both paths
     * therefore resolve ExampleFgm to the same builder provider.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends
            android.support.v4.app.Fragment>>>
        fragmentInjectors() {
      return Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>singletonMap(ExampleFgm.class, (Provider) exampleFgmSubcomponentBuilder);
    }

    /**
     * A new dispatcher on each call. It serves as the activity's support fragment injector and as
     * the child injector for ExampleFgm.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
    }

    /**
     * Called by the app-level dispatcher right after build; both inject and injectActivity end in
     * injectMembers.
     */
    @Override
    public void inject(ExampleAct instance) {
      injectActivity(instance);
    }

    /**
     * Steps, in order: the support fragment injector from this scope, the framework fragment
     * injector from the component scope, the memoized presenter, then the memoized fragment. The
     * first exampleFgm.get() here is what invokes ExampleFgmFactory.
     */
    private ExampleAct injectMembers(ExampleAct instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      // The qualified DaggerAppComponent.this is required because this class declares its own
      // fragmentInjector() for support fragments. An unqualified call would pick that one instead
      // of the component's framework-fragment dispatcher.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
      // Same presenter instance the fragment will get when it is injected through
      // ExampleFgmSubcomponentImpl.
      ExampleBinder.setPresenter(instance, examplePresenter.get());
      ExampleBinder.setFragment(instance, exampleFgm.get());
      return instance;
    }

    /**
     * Public alias with the same effect as inject.
     */
    public void injectActivity(ExampleAct
                                   activity) {
      injectMembers(activity);
    }

    /**
     * An inner class of the activity scope, so the subcomponent it builds can read the enclosing
     * examplePresenter and fragmentInjector(). A new one is made by each get() on
     * exampleFgmSubcomponentBuilder.
     */
    private final class ExampleFgmSubcomponentBuilder
        extends ExampleFragmentModule.FragmentBuilder.FragmentBuilderBase {
      private ExampleFgm fragment;

      @Override
      public void seedInstance(ExampleFgm instance) {
        setFragment(instance);
      }

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      /**
       * Throws IllegalStateException if no fragment was seeded; the message is the fragment's
       * canonical name followed by "must be set".
       */
      public ExampleFragmentModule.FragmentBuilder buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(ExampleFgm.class.getCanonicalName() + " must be set");
        }
        return new ExampleFgmSubcomponentImpl(this);
      }

      /**
       * Rejects null with NullPointerException, as the activity builders do.
       */
      public void setFragment(ExampleFgm fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Holds no state of its own; the constructor ignores the builder. Everything it injects comes
     * from the enclosing activity subcomponent.
     */
    private final class ExampleFgmSubcomponentImpl implements ExampleFragmentModule.FragmentBuilder {
      private ExampleFgmSubcomponentImpl(ExampleFgmSubcomponentBuilder builder) {
      }

      @Override
      public void inject(ExampleFgm instance) {
        injectFragment(instance);
      }

      /**
       * Injects the child fragment injector first, then the presenter.
       */
      private ExampleFgm injectMembers(ExampleFgm instance) {
        // The child injector is the activity's one-entry table. So an ExampleFgm nested inside an
        // ExampleFgm would also resolve, and any other child fragment class finds no entry.
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
        // examplePresenter is memoized in the outer scope, so this is the object already given to
        // the activity.
        ExampleFgmInjector.injectPresenter(instance, examplePresenter.get());
        return instance;
      }

      public void injectFragment(ExampleFgm fragment) {
        injectMembers(fragment);
      }
    }
  }

  /**
   * Builder for the web activity defined alongside ExampleAct. It follows the same seed-then-build
   * contract, with the field named webAct.
   */
  private final class WebActSubcomponentBuilder
      extends WebActModule.WebActSubcomponent.WebActSubcomponentBuilder {
    private WebAct webAct;

    @Override
    public void seedInstance(WebAct instance) {
      setWebAct(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public WebActModule.WebActSubcomponent
        buildSubcomponent() {
      // Throws IllegalStateException when no WebAct was seeded.
      if (webAct == null) {
        throw new IllegalStateException(WebAct.class.getCanonicalName() + " must be set");
      }
      return new WebActSubcomponentImpl(this);
    }

    /**
     * Null is rejected here with NullPointerException.
     */
    public void setWebAct(WebAct webAct) {
      this.webAct = Preconditions.checkNotNull(webAct);
    }
  }

  /**
   * No presenter and no fragment bindings: injecting a WebAct only sets its two fragment
   * injectors.
   */
  private final class WebActSubcomponentImpl implements WebActModule.WebActSubcomponent {
    private WebActSubcomponentImpl(WebActSubcomponentBuilder builder) {
    }

    /**
     * An empty support-fragment table. Any support fragment injected through this activity finds
     * no factory.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
    }

    @Override
    public void inject(WebAct instance) {
      injectWebAct(instance);
    }

    /**
     * Only the two injector fields are filled. The framework one is the component-level empty
     * dispatcher, reached through DaggerAppComponent.this.
     */
    private WebAct injectMembers(WebAct instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
      return instance;
    }

    public void
    injectWebAct(WebAct act) {
      injectMembers(act);
    }
  }

  /**
   * Splash screen builder, created per injection by splashActSubcomponentFactory.
   */
  private final class SplashActSubcomponentBuilder extends SplashActModule.Builder.BuilderBase {
    private SplashAct activity;

    @Override
    public void seedInstance(SplashAct instance) {
      setActivity(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public SplashActModule.Builder
        buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(SplashAct.class.getCanonicalName() + " must be set");
      }
      return new SplashActSubcomponentImpl(this);
    }

    public void setActivity(SplashAct activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-injection scope for the splash activity, holding just its memoized presenter.
   */
  private final class SplashActSubcomponentImpl implements SplashActModule.Builder {
    private Provider<SplashPresenter> splashPresenter;

    private SplashActSubcomponentImpl(SplashActSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SplashActSubcomponentBuilder builder) {
      // SplashPresenterFactory.create() is wrapped in DoubleCheck. A new wrapper is made for each
      // subcomponent, so each SplashAct injection gets its own presenter.
      this.splashPresenter =
          DoubleCheck.provider(SplashPresenterFactory.create());
    }

    /**
     * Empty support-fragment table; the splash scope registers no fragments.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
    }

    @Override
    public void inject(SplashAct instance) {
      injectActivity(instance);
    }

    /**
     * Fills the support and framework fragment injectors first, then the presenter through
     * SplashPresenterInjector.injectPst.
     */
    private SplashAct injectMembers(SplashAct instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
      SplashPresenterInjector.injectPst(instance, splashPresenter.get());
      return instance;
    }

    public void
    injectActivity(SplashAct activity) {
      injectMembers(activity);
    }
  }

  /**
   * Builder for the main screen; an activity must be seeded before build.
   */
  private final class MainActSubcomponentBuilder extends MainActModule.Builder.BuilderBase {
    private MainAct activity;

    @Override
    public void seedInstance(MainAct instance) {
      setActivity(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    public MainActModule.Builder
        buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(MainAct.class.getCanonicalName() + " must be set");
      }
      return new MainActSubcomponentImpl(this);
    }

    public void setActivity(MainAct activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Main screen scope. Three fragments and their three presenters are memoized here, and the
   * nested fragment subcomponents read these same presenter providers. When an IndexFgm held by
   * the activity is later injected, it therefore gets the presenter its factory already received.
   */
  private final class MainActSubcomponentImpl implements MainActModule.Builder {
    /**
     * Shared by IndexFgmFactory and IndexFgmSubcomponentImpl.
     */
    private Provider<IndexPresenter>
    indexPresenter;

    /**
     * Memoized, so MainActFragmentSetter receives one IndexFgm per subcomponent.
     */
    private Provider<IndexFgm> indexFgm;

    /**
     * Shared by MarketFgmFactory and MarketFgmSubcomponentImpl.
     */
    private Provider<MarketPresenterImpl> marketPresenterImpl;

    private Provider<MarketFgm> marketFgm;

    /**
     * Shared by MeFgmFactory and MeFgmSubcomponentImpl.
     */
    private Provider<MePresenterImpl> mePresenterImpl;

    private Provider<MeFgm> meFgm;

    /**
     * Each get() yields a new IndexFgm builder, used both by the fragment table and by the
     * dispatcher.
     */
    private Provider<IndexFgmModule.IndexFgmSubcomponent.Builder>
    indexFgmSubcomponentBuilder;

    private Provider<MarketFgmModule.MarketFgmSubcomponent.Builder>
    marketFgmSubcomponentBuilder;

    private Provider<MeFgmModule.MeFgmSubcomponent.Builder>
    meFgmSubcomponentBuilder;

    /**
     * A provider-based table with the same three entries as fragmentInjectors, used only to build
     * fragmentFactory.
     */
    private Provider<Map<Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
            fragmentFactoryMap;

    /**
     * One dispatcher factory shared by all three fragment factories.
     */
    private DispatchingAndroidInjector_Factory fragmentFactory;

    private MainActSubcomponentImpl(MainActSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Order constraints: the three builder providers come before the table that captures them, the
     * table before fragmentFactory, and each presenter before the fragment factory that takes it.
     * Each create/getInstance call reads the field's current value.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActSubcomponentBuilder builder) {
      this.indexFgmSubcomponentBuilder =
          new Provider() {
            @Override
            public Object get() {
                return new IndexFgmSubcomponentBuilder();
            }
          };
      this.marketFgmSubcomponentBuilder =
          new Provider() {
            @Override
            public Object get() {
                return new MarketFgmSubcomponentBuilder();
            }
          };
      this.meFgmSubcomponentBuilder =
          new Provider() {
            @Override
            public Object get() {
                return new MeFgmSubcomponentBuilder();
            }
          };
      // Expected size 3 for three distinct fragment classes. Adding a fragment here also needs a
      // put in fragmentInjectors so both tables stay in step.
      this.fragmentFactoryMap =
          MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>, AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>builder(3).put(IndexFgm.class, (Provider) this.indexFgmSubcomponentBuilder)
            .put(MarketFgm.class, (Provider) this.marketFgmSubcomponentBuilder)
            .put(MeFgm.class, (Provider) this.meFgmSubcomponentBuilder)
            .build();
      // Built once per main scope and then passed to all three fragment factories below.
      this.fragmentFactory = DispatchingAndroidInjector_Factory.create(fragmentFactoryMap);
      // A fresh DoubleCheck wraps the static factory for each main scope, so presenters are not
      // shared between two MainAct instances, whatever getInstance returns.
      this.indexPresenter =
          DoubleCheck.provider(IndexPresenterFactory.getInstance());
      // The same fragmentFactory instance is given to IndexFgmFactory, MarketFgmFactory and
      // MeFgmFactory.
      this.indexFgm =
          DoubleCheck.provider(IndexFgmFactory.create(fragmentFactory, (Provider) indexPresenter));
      this.marketPresenterImpl =
          DoubleCheck.provider(MarketPresenterFactory.create());
      // The market presenter comes from MarketPresenterFactory.create(), not a getInstance()
      // accessor, but it gets the same DoubleCheck wrapping and per-scope lifetime.
      this.marketFgm =
          DoubleCheck.provider(MarketFgmFactory.create(fragmentFactory, (Provider) marketPresenterImpl));
      this.mePresenterImpl =
          DoubleCheck.provider(MePresenterImplFactory.getInstance());
      this.meFgm =
          DoubleCheck.provider(MeFgmFactory.create(fragmentFactory, (Provider) mePresenterImpl));
    }

    /**
     * Rebuilt on each call with the same three keys and providers as fragmentFactoryMap. The
     * expected size of 3 matches the three puts.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends
            android.support.v4.app.Fragment>>>
        fragmentInjectors() {
      return MapBuilder
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends
  android.support.v4.app.Fragment>>>newMapBuilder(3)
          .put(IndexFgm.class, (Provider) indexFgmSubcomponentBuilder)
          .put(MarketFgm.class, (Provider) marketFgmSubcomponentBuilder)
          .put(MeFgm.class, (Provider) meFgmSubcomponentBuilder)
          .build();
    }

    /**
     * A new dispatcher per call. It serves as the activity's support injector and as every main
     * fragment's child injector.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
    }

    @Override
    public void inject(MainAct instance) {
      injectActivity(instance);
    }

    /**
     * The three setter calls make the first get() on each memoized fragment provider. So after
     * injection MainAct holds its index, market and me fragments, and later calls return those
     * same objects.
     */
    private MainAct injectMembers(MainAct instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
      MainActFragmentSetter.setIndexFgm(instance, indexFgm.get());
      MainActFragmentSetter.setMarketFgm(instance, marketFgm.get());
      MainActFragmentSetter.setMeFgm(instance, meFgm.get());
      return instance;
    }

    public void
    injectActivity(MainAct act) {
      injectMembers(act);
    }

    /**
     * Builder for the index tab's fragment subcomponent; the seeded fragment must be non-null.
     */
    private final class IndexFgmSubcomponentBuilder
        extends IndexFgmModule.IndexFgmSubcomponent.Builder {
      private IndexFgm fragment;

      @Override
      public void seedInstance(IndexFgm instance) {
        setFragment(instance);
      }

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      /**
       * Throws IllegalStateException when no IndexFgm was seeded.
       */
      public IndexFgmModule.IndexFgmSubcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(IndexFgm.class.getCanonicalName() + " must be set");
        }
        return new IndexFgmSubcomponentImpl(this);
      }

      public void setFragment(IndexFgm fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless; its injections read the main scope's providers.
     */
    private final class IndexFgmSubcomponentImpl
        implements IndexFgmModule.IndexFgmSubcomponent {
      private IndexFgmSubcomponentImpl(IndexFgmSubcomponentBuilder builder) {
      }

      @Override
      public void inject(IndexFgm instance) {
        injectFragment(instance);
      }

      private IndexFgm injectMembers(IndexFgm instance) {
        // Child fragments resolve through the main table, so only IndexFgm, MarketFgm or MeFgm
        // nested inside this fragment would be injected.
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
        // Returns the main scope's memoized index presenter, the same one handed to
        // IndexFgmFactory.
        IndexFgmInjector.injectPresenter(instance, indexPresenter.get());
        return instance;
      }

      public void injectFragment(IndexFgm fragment) {
        injectMembers(fragment);
      }
    }

    /**
     * Builder for the market tab's fragment subcomponent.
     */
    private final class MarketFgmSubcomponentBuilder
        extends MarketFgmModule.MarketFgmSubcomponent.Builder {
      private MarketFgm fragment;

      @Override
      public void seedInstance(MarketFgm instance) {
        setFragment(instance);
      }

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      /**
       * Throws IllegalStateException when no MarketFgm was seeded.
       */
      public MarketFgmModule.MarketFgmSubcomponent
          buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(MarketFgm.class.getCanonicalName() + " must be set");
        }
        return new MarketFgmSubcomponentImpl(this);
      }

      public void setFragment(MarketFgm fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless like the index one; presenter and child injector come from the main scope.
     */
    private final class MarketFgmSubcomponentImpl
        implements MarketFgmModule.MarketFgmSubcomponent {
      private MarketFgmSubcomponentImpl(MarketFgmSubcomponentBuilder builder) {
      }

      @Override
      public void inject(MarketFgm instance) {
        injectFragment(instance);
      }

      private MarketFgm injectMembers(MarketFgm instance) {
        // The child injector comes from the enclosing main scope: a fresh dispatcher over the
        // three-entry table.
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
        // Gives the market fragment the presenter memoized in the main scope.
        MarketFgmInjector.injectPresenter(instance, marketPresenterImpl.get());
        return instance;
      }

      public void injectFragment(
          MarketFgm fgm) {
        injectMembers(fgm);
      }
    }

    /**
     * Builder for the me tab's fragment subcomponent.
     */
    private final class MeFgmSubcomponentBuilder
        extends MeFgmModule.MeFgmSubcomponent.Builder {
      private MeFgm fragment;

      @Override
      public void seedInstance(MeFgm instance) {
        setFragment(instance);
      }

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      /**
       * Throws IllegalStateException when no MeFgm was seeded.
       */
      public MeFgmModule.MeFgmSubcomponent
          buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(MeFgm.class.getCanonicalName() + " must be set");
        }
        return new MeFgmSubcomponentImpl(this);
      }

      public void setFragment(MeFgm fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless; reads mePresenterImpl and fragmentInjector() from the main scope.
     */
    private final class MeFgmSubcomponentImpl implements MeFgmModule.MeFgmSubcomponent {
      private MeFgmSubcomponentImpl(MeFgmSubcomponentBuilder builder) {
      }

      @Override
      public void inject(MeFgm instance) {
        injectFragment(instance);
      }

      private MeFgm injectMembers(MeFgm instance) {
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
        // The me presenter shared with MeFgmFactory for this main scope.
        MeFgmInjector.injectPresenter(instance, mePresenterImpl.get());
        return instance;
      }

      public void
      injectFragment(MeFgm fgm) {
        injectMembers(fgm);
      }
    }
  }

  /**
   * Builder for the printer-management activity; it stores the seeded activity and checks it at
   * build.
   */
  private final class PrinterMagActSubcomponentBuilder
      extends PrinterMagActModule.Builder.BuilderBase {
    private PrinterMagAct activity;

    @Override
    public void seedInstance(PrinterMagAct instance) {
      setActivity(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * Throws IllegalStateException when no PrinterMagAct was seeded.
     */
    public PrinterMagActModule.Builder
        buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(PrinterMagAct.class.getCanonicalName() + " must be set");
      }
      return new PrinterMagActSubcomponentImpl(this);
    }

    public void setActivity(PrinterMagAct activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Scope for one PrinterMagAct. Only PrinterMagPresenter is cached at this level. The four
   * fragment subcomponents each create their own PrinterListPresenter.
   */
  private final class PrinterMagActSubcomponentImpl implements PrinterMagActModule.Builder {
    /**
     * Memoized per printer-management scope and read only by injectMembers.
     */
    private Provider<PrinterMagPresenter>
    printerMagPresenter;

    /**
     * Each of the four builder providers returns a new fragment builder per get(), feeding the
     * four-entry table in fragmentInjectors.
     */
    private Provider<PrinterCountFgmModule.Subcomponent.Builder>
    countFgmBuilder;

    private Provider<
            PrinterNeedPaperFgmModule.Subcomponent.Builder>
    needPaperFgmBuilder;

    private Provider<
            PrinterOffLineFgmModule.Subcomponent.Builder>
    offLineFgmBuilder;

    private Provider<
            PrinterOnLineFgmModule.Subcomponent.Builder>
    onLineFgmBuilder;

    /**
     * Runs initialize so all five providers exist before any injection.
     */
    private PrinterMagActSubcomponentImpl(PrinterMagActSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Unlike the main scope, this one builds no fragment factory or fragment providers. The four
     * fragments are only injected here and are never created by the component.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PrinterMagActSubcomponentBuilder builder) {
      this.countFgmBuilder =
          new Provider() {
            @Override
            public Object get() {
                return new PrinterCountFgmSubcomponentBuilder();
            }
          };
      this.needPaperFgmBuilder =
          new Provider() {
            @Override
            public Object get() {
                return new PrinterNeedPaperFgmSubcomponentBuilder();
            }
          };
      this.offLineFgmBuilder =
          new Provider() {
            @Override
            public Object get() {
                return new PrinterOffLineFgmSubcomponentBuilder();
            }
          };
      this.onLineFgmBuilder =
          new Provider() {
            @Override
            public Object get() {
                return new PrinterOnLineFgmSubcomponentBuilder();
            }
          };
      // A fresh DoubleCheck per activity scope, so two PrinterMagAct instances each get their own
      // presenter.
      this.printerMagPresenter =
          DoubleCheck.provider(PrinterMagPresenter_Factory.create());
    }

    /**
     * Maps the four fragment classes to their builder providers, expected size 4. Rebuilt on every
     * call.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends
            android.support.v4.app.Fragment>>>
        fragmentInjectors() {
      return MapBuilder
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends
  android.support.v4.app.Fragment>>>newMapBuilder(4)
          .put(PrinterCountFgm.class, (Provider) countFgmBuilder)
          .put(PrinterNeedPaperFgm.class, (Provider) needPaperFgmBuilder)
          .put(PrinterOffLineFgm.class, (Provider) offLineFgmBuilder)
          .put(PrinterOnLineFgm.class, (Provider) onLineFgmBuilder)
          .build();
    }

    /**
     * A new dispatcher per call. It is used as the activity's support injector and as each of the
     * four fragments' child injector.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
    }

    @Override
    public void inject(PrinterMagAct instance) {
      injectActivity(instance);
    }

    /**
     * Fills the two fragment injectors, then the presenter. The activity receives no fragment
     * objects from this scope.
     */
    private PrinterMagAct injectMembers(PrinterMagAct instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
      // Only the activity receives PrinterMagPresenter. The fragments get PrinterListPresenter
      // instances instead.
      PrinterMagActMembersInjector.injectPresenter(instance, printerMagPresenter.get());
      return instance;
    }

    public void
    injectActivity(PrinterMagAct act) {
      injectMembers(act);
    }

    /**
     * Builder for the count fragment's subcomponent, created per fragment injection.
     */
    private final class PrinterCountFgmSubcomponentBuilder
        extends PrinterCountFgmModule.Subcomponent.Builder {
      private PrinterCountFgm fragment;

      @Override
      public void seedInstance(PrinterCountFgm instance) {
        setFragment(instance);
      }

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      /**
       * Throws IllegalStateException when no PrinterCountFgm was seeded.
       */
      public PrinterCountFgmModule.Subcomponent
          buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(PrinterCountFgm.class.getCanonicalName() + " must be set");
        }
        return new PrinterCountFgmSubcomponentImpl(this);
      }

      public void setFragment(PrinterCountFgm fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * The DoubleCheck here is scoped to this fragment's subcomponent. Every injected
     * PrinterCountFgm therefore gets its own PrinterListPresenter, and it is not shared with the
     * sibling fragments.
     */
    private final class PrinterCountFgmSubcomponentImpl
        implements PrinterCountFgmModule.Subcomponent {
      /**
       * injectMembers calls get() once, so this memo holds the single presenter given to the one
       * fragment this subcomponent injects.
       */
      private Provider<PrinterListPresenter>
      printerListPresenter;

      private PrinterCountFgmSubcomponentImpl(PrinterCountFgmSubcomponentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PrinterCountFgmSubcomponentBuilder builder) {
        // Assigned in the constructor's initialize, before any inject call can read it.
        this.printerListPresenter =
            DoubleCheck.provider(PrinterListPresenterFactory.create());
      }

      @Override
      public void inject(PrinterCountFgm instance) {
        injectFragment(instance);
      }

      private PrinterCountFgm injectMembers(PrinterCountFgm instance) {
        // Child fragments of a count fragment resolve through the activity's four-entry table, so
        // a nested printer fragment of any of the four kinds gets its own subcomponent.
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, PrinterMagActSubcomponentImpl.this.fragmentInjector());
        // The same injector helper serves all four printer fragment types; each passes its own
        // subcomponent's list presenter.
        PrinterBaseFgmMembersInjector.injectPresenter(instance, printerListPresenter.get());
        return instance;
      }

      public void
      injectFragment(PrinterCountFgm
                         fragment) {
        injectMembers(fragment);
      }
    }

    /**
     * Builder for the need-paper fragment's subcomponent.
     */
    private final class PrinterNeedPaperFgmSubcomponentBuilder
        extends PrinterNeedPaperFgmModule.Subcomponent.Builder {
      private PrinterNeedPaperFgm fragment;

      @Override
      public void seedInstance(PrinterNeedPaperFgm instance) {
        setFragment(instance);
      }

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      /**
       * Throws IllegalStateException when no PrinterNeedPaperFgm was seeded.
       */
      public PrinterNeedPaperFgmModule.Subcomponent
          buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(PrinterNeedPaperFgm.class.getCanonicalName() + " must be set");
        }
        return new PrinterNeedPaperFgmSubcomponentImpl(this);
      }

      public void setFragment(PrinterNeedPaperFgm fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * This follows the same scoping as the count fragment: a separate PrinterListPresenter per
     * injected fragment.
     */
    private final class PrinterNeedPaperFgmSubcomponentImpl
        implements PrinterNeedPaperFgmModule.Subcomponent {
      private Provider<PrinterListPresenter>
      printerListPresenter;

      private PrinterNeedPaperFgmSubcomponentImpl(PrinterNeedPaperFgmSubcomponentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PrinterNeedPaperFgmSubcomponentBuilder builder) {
        // A new DoubleCheck per subcomponent, built from the same PrinterListPresenterFactory as
        // the count fragment's.
        this.printerListPresenter =
            DoubleCheck.provider(PrinterListPresenterFactory.create());
      }

      @Override
      public void inject(PrinterNeedPaperFgm instance) {
        injectFragment(instance);
      }

      private PrinterNeedPaperFgm injectMembers(PrinterNeedPaperFgm instance) {
        // The child injector is the printer-management activity's four-entry table.
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, PrinterMagActSubcomponentImpl.this.fragmentInjector());
        PrinterBaseFgmMembersInjector.injectPresenter(instance, printerListPresenter.get());
        return instance;
      }

      public void
      injectFragment(
          PrinterNeedPaperFgm fragment) {
        injectMembers(fragment);
      }
    }

    /**
     * Builder for the offline fragment's subcomponent.
     */
    private final class PrinterOffLineFgmSubcomponentBuilder
        extends PrinterOffLineFgmModule.Subcomponent.Builder {
      private PrinterOffLineFgm fragment;

      @Override
      public void seedInstance(PrinterOffLineFgm instance) {
        setFragment(instance);
      }

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      /**
       * Throws IllegalStateException when no PrinterOffLineFgm was seeded.
       */
      public PrinterOffLineFgmModule.Subcomponent
          buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(PrinterOffLineFgm.class.getCanonicalName() + " must be set");
        }
        return new PrinterOffLineFgmSubcomponentImpl(this);
      }

      public void setFragment(PrinterOffLineFgm fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * This follows the same scoping as the count fragment: a separate PrinterListPresenter per
     * injected fragment.
     */
    private final class PrinterOffLineFgmSubcomponentImpl
        implements PrinterOffLineFgmModule.Subcomponent {
      private Provider<PrinterListPresenter>
      printerListPresenter;

      private PrinterOffLineFgmSubcomponentImpl(PrinterOffLineFgmSubcomponentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PrinterOffLineFgmSubcomponentBuilder builder) {
        // Its own memo, not shared with the other three printer fragments.
        this.printerListPresenter =
            DoubleCheck.provider(PrinterListPresenterFactory.create());
      }

      @Override
      public void inject(PrinterOffLineFgm instance) {
        injectFragment(instance);
      }

      private PrinterOffLineFgm injectMembers(PrinterOffLineFgm instance) {
        // Child fragments resolve through the enclosing activity's table, not a table of their
        // own.
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, PrinterMagActSubcomponentImpl.this.fragmentInjector());
        PrinterBaseFgmMembersInjector.injectPresenter(instance, printerListPresenter.get());
        return instance;
      }

      public void
      injectFragment(PrinterOffLineFgm fragment) {
        injectMembers(fragment);
      }
    }

    /**
     * Builder for the online fragment's subcomponent.
     */
    private final class PrinterOnLineFgmSubcomponentBuilder
        extends PrinterOnLineFgmModule.Subcomponent.Builder {
      private PrinterOnLineFgm fragment;

      @Override
      public void seedInstance(PrinterOnLineFgm instance) {
        setFragment(instance);
      }

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      /**
       * Throws IllegalStateException when no PrinterOnLineFgm was seeded.
       */
      public PrinterOnLineFgmModule.Subcomponent
          buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(PrinterOnLineFgm.class.getCanonicalName() + " must be set");
        }
        return new PrinterOnLineFgmSubcomponentImpl(this);
      }

      public void setFragment(PrinterOnLineFgm fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * This follows the same scoping as the count fragment: a separate PrinterListPresenter per
     * injected fragment.
     */
    private final class PrinterOnLineFgmSubcomponentImpl
        implements PrinterOnLineFgmModule.Subcomponent {
      private Provider<PrinterListPresenter>
      printerListPresenter;

      private PrinterOnLineFgmSubcomponentImpl(PrinterOnLineFgmSubcomponentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PrinterOnLineFgmSubcomponentBuilder builder) {
        // Its own memo, built when this subcomponent is constructed.
        this.printerListPresenter =
            DoubleCheck.provider(PrinterListPresenterFactory.create());
      }

      @Override
      public void inject(PrinterOnLineFgm instance) {
        injectFragment(instance);
      }

      private PrinterOnLineFgm injectMembers(PrinterOnLineFgm instance) {
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, PrinterMagActSubcomponentImpl.this.fragmentInjector());
        // Hands this fragment its own list presenter through the shared base helper.
        PrinterBaseFgmMembersInjector.injectPresenter(instance, printerListPresenter.get());
        return instance;
      }

      public void
      injectFragment(PrinterOnLineFgm fragment) {
        injectMembers(fragment);
      }
    }
  }

  /**
   * Builder for the code-login activity; it seeds, checks, then builds.
   */
  private final class LoginByCodeActSubcomponentBuilder
      extends LoginByCodeActModule.Builder.BuilderBase {
    private LoginByCodeAct activity;

    @Override
    public void seedInstance(LoginByCodeAct instance) {
      setActivity(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * Throws IllegalStateException when no LoginByCodeAct was seeded.
     */
    public LoginByCodeActModule.Builder
        buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(LoginByCodeAct.class.getCanonicalName() + " must be set");
      }
      return new LoginByCodeActSubcomponentImpl(this);
    }

    public void setActivity(LoginByCodeAct activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-injection scope holding only the code-login presenter.
   */
  private final class LoginByCodeActSubcomponentImpl implements LoginByCodeActModule.Builder {
    private Provider<LoginByCodePresenter>
    loginByCodePresenter;

    private LoginByCodeActSubcomponentImpl(LoginByCodeActSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginByCodeActSubcomponentBuilder builder) {
      // The static getInstance() accessor is wrapped in a fresh DoubleCheck, so each code-login
      // injection gets its own memo.
      this.loginByCodePresenter =
          DoubleCheck.provider(LoginByCodePresenterFactory.getInstance());
    }

    /**
     * Empty support-fragment table for this screen.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
    }

    @Override
    public void inject(LoginByCodeAct instance) {
      injectActivity(instance);
    }

    private LoginByCodeAct injectMembers(LoginByCodeAct instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
      // The presenter is set last, after both fragment injectors.
      LoginByCodeInjector.setPresenter(instance, loginByCodePresenter.get());
      return instance;
    }

    public void
    injectActivity(LoginByCodeAct act) {
      injectMembers(act);
    }
  }

  /**
   * Builder for the number-login activity.
   */
  private final class LoginByNumberActSubcomponentBuilder
      extends LoginByNumberActModule.Builder.BuilderBase {
    private LoginByNumberAct activity;

    @Override
    public void seedInstance(LoginByNumberAct instance) {
      setActivity(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * Throws IllegalStateException when no LoginByNumberAct was seeded.
     */
    public LoginByNumberActModule.Builder
        buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(LoginByNumberAct.class.getCanonicalName() + " must be set");
      }
      return new LoginByNumberActSubcomponentImpl(this);
    }

    public void setActivity(LoginByNumberAct activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-injection scope holding only the number-login presenter.
   */
  private final class LoginByNumberActSubcomponentImpl implements LoginByNumberActModule.Builder {
    private Provider<LoginByNumberPresenter>
    loginByNumberPresenter;

    private LoginByNumberActSubcomponentImpl(LoginByNumberActSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginByNumberActSubcomponentBuilder builder) {
      // Memoized per scope, so two LoginByNumberAct instances never share a presenter through this
      // component.
      this.loginByNumberPresenter =
          DoubleCheck.provider(LoginByNumberPresenter_Factory.getInstance());
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
    }

    @Override
    public void inject(LoginByNumberAct instance) {
      injectActivity(instance);
    }

    private LoginByNumberAct injectMembers(LoginByNumberAct instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
      // Set after the two fragment injectors, through LoginByNumberActInjector.
      LoginByNumberActInjector.setPresenter(instance, loginByNumberPresenter.get());
      return instance;
    }

    public void
    injectActivity(LoginByNumberAct act) {
      injectMembers(act);
    }
  }

  /**
   * Builder for the set-password activity.
   */
  private final class LoginSetPwdActSubcomponentBuilder
      extends LoginSetPwdActModule.Builder.BuilderBase {
    private LoginSetPwdAct activity;

    @Override
    public void seedInstance(LoginSetPwdAct instance) {
      setActivity(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * Throws IllegalStateException when no LoginSetPwdAct was seeded.
     */
    public LoginSetPwdActModule.Builder
        buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(LoginSetPwdAct.class.getCanonicalName() + " must be set");
      }
      return new LoginSetPwdActSubcomponentImpl(this);
    }

    public void setActivity(LoginSetPwdAct activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-injection scope holding only the set-password presenter.
   */
  private final class LoginSetPwdActSubcomponentImpl implements LoginSetPwdActModule.Builder {
    private Provider<LoginSetPwdPresenter>
    loginSetPwdPresenter;

    private LoginSetPwdActSubcomponentImpl(LoginSetPwdActSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginSetPwdActSubcomponentBuilder builder) {
      // A fresh DoubleCheck over the static factory instance.
      this.loginSetPwdPresenter =
          DoubleCheck.provider(LoginSetPwdPresenter_Factory.getInstance());
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
    }

    @Override
    public void inject(LoginSetPwdAct instance) {
      injectActivity(instance);
    }

    private LoginSetPwdAct injectMembers(LoginSetPwdAct instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
      // Set after the two fragment injectors, through LoginSetPwdActInjector.
      LoginSetPwdActInjector.setPresenter(instance, loginSetPwdPresenter.get());
      return instance;
    }

    public void
    injectActivity(LoginSetPwdAct act) {
      injectMembers(act);
    }
  }

  /**
   * Builder for the profile activity.
   */
  private final class MeProfileActSubcomponentBuilder
      extends MeProfileActModule.Builder.BuilderBase {
    private MeProfileAct activity;

    @Override
    public void seedInstance(MeProfileAct instance) {
      setActivity(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * Throws IllegalStateException when no MeProfileAct was seeded.
     */
    public MeProfileActModule.Builder
        buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(MeProfileAct.class.getCanonicalName() + " must be set");
      }
      return new MeProfileActSubcomponentImpl(this);
    }

    public void setActivity(MeProfileAct activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-injection scope for the profile screen.
   */
  private final class MeProfileActSubcomponentImpl implements MeProfileActModule.Builder {
    private Provider<MeProfilePresenter>
    meProfilePresenter;

    private MeProfileActSubcomponentImpl(MeProfileActSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MeProfileActSubcomponentBuilder builder) {
      // A fresh DoubleCheck over the static profile presenter factory.
      this.meProfilePresenter =
          DoubleCheck.provider(MeProfilePresenterFactory.getInstance());
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
    }

    @Override
    public void inject(MeProfileAct instance) {
      injectActivity(instance);
    }

    private MeProfileAct injectMembers(MeProfileAct instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
      // Set after the two fragment injectors, through MeProfileActBinder.
      MeProfileActBinder.setPresenter(instance, meProfilePresenter.get());
      return instance;
    }

    public void
    injectActivity(MeProfileAct act) {
      injectMembers(act);
    }
  }

  /**
   * Builds the subcomponent for the profile-edit activity, keyed by MeEditProfileAc.class in
   * activityInjectors.
   */
  private final class MeEditProfileActSubcomponentBuilder
      extends MeEditProfileAcModule.Builder.BuilderBase {
    private MeEditProfileAc activity;

    @Override
    public void seedInstance(MeEditProfileAc instance) {
      setActivity(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * Throws IllegalStateException when no MeEditProfileAc was seeded.
     */
    public MeEditProfileAcModule.Builder
        buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(MeEditProfileAc.class.getCanonicalName() + " must be set");
      }
      return new MeEditProfileActSubcomponentImpl(this);
    }

    public void setActivity(MeEditProfileAc activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-injection scope holding the profile-edit presenter implementation.
   */
  private final class MeEditProfileActSubcomponentImpl implements MeEditProfileAcModule.Builder {
    private Provider<ProfileEditPresenterImpl>
    profileEditPresenter;

    private MeEditProfileActSubcomponentImpl(MeEditProfileActSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MeEditProfileActSubcomponentBuilder builder) {
      // Uses the create() factory form; memoized per profile-edit scope.
      this.profileEditPresenter =
          DoubleCheck.provider(ProfileEditPresenterImpl_Factory.create());
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
    }

    @Override
    public void inject(MeEditProfileAc instance) {
      injectActivity(instance);
    }

    private MeEditProfileAc injectMembers(MeEditProfileAc instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
      // Set after the two fragment injectors, through ProfileEditAcInjector.
      ProfileEditAcInjector.injectPresenter(instance, profileEditPresenter.get());
      return instance;
    }

    public void
    injectActivity(MeEditProfileAc act) {
      injectMembers(act);
    }
  }

  /**
   * Builder for the QR-scan activity, keyed by IndexQRActivity.class.
   */
  private final class IndexQRActSubcomponentBuilder
      extends IndexQRActivityModule.Builder.BuilderBase {
    private IndexQRActivity activity;

    @Override
    public void seedInstance(IndexQRActivity instance) {
      setActivity(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * Throws IllegalStateException when no IndexQRActivity was seeded.
     */
    public IndexQRActivityModule.Builder
        buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(IndexQRActivity.class.getCanonicalName() + " must be set");
      }
      return new IndexQRActSubcomponentImpl(this);
    }

    public void setActivity(IndexQRActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-injection scope holding an AddPresenter.
   */
  private final class IndexQRActSubcomponentImpl implements IndexQRActivityModule.Builder {
    private Provider<AddPresenter> addPresenter;

    private IndexQRActSubcomponentImpl(IndexQRActSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final IndexQRActSubcomponentBuilder builder) {
      // The input screen builds from the same AddPresenter_Factory, but each scope has its own
      // DoubleCheck. The QR and input activities therefore never share an AddPresenter.
      this.addPresenter =
          DoubleCheck.provider(AddPresenter_Factory.create());
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
    }

    @Override
    public void inject(IndexQRActivity instance) {
      injectActivity(instance);
    }

    private IndexQRActivity injectMembers(IndexQRActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
      // Set after the two fragment injectors, through QrActivityInjector.
      QrActivityInjector.setPresenter(instance, addPresenter.get());
      return instance;
    }

    public void
    injectActivity(IndexQRActivity act) {
      injectMembers(act);
    }
  }

  /**
   * Builder for the printer activity.
   */
  private final class PrinterActSubcomponentBuilder
      extends PrinterActModule.Builder.BuilderBase {
    private PrinterAct activity;

    @Override
    public void seedInstance(PrinterAct instance) {
      setActivity(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * Throws IllegalStateException when no PrinterAct was seeded.
     */
    public PrinterActModule.Builder
        buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(PrinterAct.class.getCanonicalName() + " must be set");
      }
      return new PrinterActSubcomponentImpl(this);
    }

    public void setActivity(PrinterAct activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-injection scope holding only the printer presenter.
   */
  private final class PrinterActSubcomponentImpl implements PrinterActModule.Builder {
    private Provider<PrinterPresenter>
    printerPresenter;

    private PrinterActSubcomponentImpl(PrinterActSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PrinterActSubcomponentBuilder builder) {
      // Memoized per printer scope.
      this.printerPresenter =
          DoubleCheck.provider(PrinterPresenterFactory.create());
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
    }

    @Override
    public void inject(PrinterAct instance) {
      injectActivity(instance);
    }

    private PrinterAct injectMembers(PrinterAct instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
      // Set after the two fragment injectors, through PrinterActInjector.inject.
      PrinterActInjector.inject(instance, printerPresenter.get());
      return instance;
    }

    public void
    injectActivity(PrinterAct act) {
      injectMembers(act);
    }
  }

  /**
   * Builder for the manual-input activity.
   */
  private final class IndexInputActSubcomponentBuilder
      extends IndexInputActModule.Builder.BuilderBase {
    private IndexInputAct activity;

    @Override
    public void seedInstance(IndexInputAct instance) {
      setActivity(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * Throws IllegalStateException when no IndexInputAct was seeded.
     */
    public IndexInputActModule.Builder
        buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(IndexInputAct.class.getCanonicalName() + " must be set");
      }
      return new IndexInputActSubcomponentImpl(this);
    }

    public void setActivity(IndexInputAct activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-injection scope holding its own AddPresenter, separate from the QR screen's.
   */
  private final class IndexInputActSubcomponentImpl implements IndexInputActModule.Builder {
    private Provider<AddPresenter> addPresenter;

    private IndexInputActSubcomponentImpl(IndexInputActSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final IndexInputActSubcomponentBuilder builder) {
      // A fresh DoubleCheck per input scope, over the same factory the QR scope uses.
      this.addPresenter =
          DoubleCheck.provider(AddPresenter_Factory.create());
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
    }

    @Override
    public void inject(IndexInputAct instance) {
      injectActivity(instance);
    }

    private IndexInputAct injectMembers(IndexInputAct instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
      // Set after the two fragment injectors, through IndexInputActInjector.
      IndexInputActInjector.injectPresenter(instance, addPresenter.get());
      return instance;
    }

    public void
    injectActivity(IndexInputAct act) {
      injectMembers(act);
    }
  }

  /**
   * Builder for the printer-details activity.
   */
  private final class PrinterDetailsActSubcomponentBuilder
      extends PrinterDetailsActModule.Builder.BuilderBase {
    private PrinterDetailsAct activity;

    @Override
    public void seedInstance(PrinterDetailsAct instance) {
      setActivity(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * Throws IllegalStateException when no PrinterDetailsAct was seeded.
     */
    public PrinterDetailsActModule.Builder
        buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(PrinterDetailsAct.class.getCanonicalName() + " must be set");
      }
      return new PrinterDetailsActSubcomponentImpl(this);
    }

    public void setActivity(PrinterDetailsAct activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-injection scope holding the details presenter implementation.
   */
  private final class PrinterDetailsActSubcomponentImpl
      implements PrinterDetailsActModule.Builder {
    private Provider<PrinterDetailsPresenterImpl>
    printerDetailsPresenter;

    private PrinterDetailsActSubcomponentImpl(PrinterDetailsActSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PrinterDetailsActSubcomponentBuilder builder) {
      // Memoized per details scope.
      this.printerDetailsPresenter =
          DoubleCheck.provider(PrinterDetailsPresenterFactory.create());
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
    }

    @Override
    public void inject(PrinterDetailsAct instance) {
      injectActivity(instance);
    }

    private PrinterDetailsAct injectMembers(PrinterDetailsAct instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
      // Set after the two fragment injectors, through PrinterDetailsInjector.
      PrinterDetailsInjector.injectPresenter(instance, printerDetailsPresenter.get());
      return instance;
    }

    public void
    injectActivity(PrinterDetailsAct act) {
      injectMembers(act);
    }
  }

  /**
   * Builder for the bulletin message activity.
   */
  private final class BulletinMsgActSubcomponentBuilder
      extends BulletinMsgActModule.Builder.BuilderBase {
    private BulletinMsgAct activity;

    @Override
    public void seedInstance(BulletinMsgAct instance) {
      setActivity(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * Throws IllegalStateException when no BulletinMsgAct was seeded.
     */
    public BulletinMsgActModule.Builder
        buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(BulletinMsgAct.class.getCanonicalName() + " must be set");
      }
      return new BulletinMsgActSubcomponentImpl(this);
    }

    public void setActivity(BulletinMsgAct activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-injection scope holding the bulletin presenter.
   */
  private final class BulletinMsgActSubcomponentImpl implements BulletinMsgActModule.Builder {
    private Provider<BulletinMsgPresenter>
    bulletinMsgPresenter;

    private BulletinMsgActSubcomponentImpl(BulletinMsgActSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BulletinMsgActSubcomponentBuilder builder) {
      // Memoized per bulletin scope.
      this.bulletinMsgPresenter =
          DoubleCheck.provider(BulletinMsgPresenterFactory.create());
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
    }

    @Override
    public void inject(BulletinMsgAct instance) {
      injectActivity(instance);
    }

    private BulletinMsgAct injectMembers(BulletinMsgAct instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
      // Set after the two fragment injectors, through BulletinMsgActInjector.
      BulletinMsgActInjector.injectPresenter(instance, bulletinMsgPresenter.get());
      return instance;
    }

    public void
    injectActivity(BulletinMsgAct act) {
      injectMembers(act);
    }
  }

  /**
   * Builder for the simple web activity.
   */
  private final class WebSimpleActSubcomponentBuilder
      extends WebSimpleActModule.Builder.BuilderBase {
    private WebSimpleAct activity;

    @Override
    public void seedInstance(WebSimpleAct instance) {
      setActivity(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * Throws IllegalStateException when no WebSimpleAct was seeded.
     */
    public WebSimpleActModule.Builder
        buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(WebSimpleAct.class.getCanonicalName() + " must be set");
      }
      return new WebSimpleActSubcomponentImpl(this);
    }

    public void setActivity(WebSimpleAct activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * No presenter; the scope only supplies the two fragment injectors.
   */
  private final class WebSimpleActSubcomponentImpl implements WebSimpleActModule.Builder {
    private WebSimpleActSubcomponentImpl(WebSimpleActSubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
    }

    @Override
    public void inject(WebSimpleAct instance) {
      injectActivity(instance);
    }

    /**
     * Injection ends after the two injector fields; nothing else is set on WebSimpleAct.
     */
    private WebSimpleAct injectMembers(WebSimpleAct instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
      return instance;
    }

    public void
    injectActivity(WebSimpleAct act) {
      injectMembers(act);
    }
  }

  /**
   * Builder for the printer-management edit activity.
   */
  private final class PrinterMagEditActSubcomponentBuilder
      extends PrinterMagEditActModule.Builder.BuilderBase {
    private PrinterMagEditAct activity;

    @Override
    public void seedInstance(PrinterMagEditAct instance) {
      setActivity(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * Throws IllegalStateException when no PrinterMagEditAct was seeded.
     */
    public PrinterMagEditActModule.Builder
        buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(PrinterMagEditAct.class.getCanonicalName() + " must be set");
      }
      return new PrinterMagEditActSubcomponentImpl(this);
    }

    public void setActivity(PrinterMagEditAct activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-injection scope holding the edit presenter. It is separate from
   * PrinterMagActSubcomponentImpl and shares nothing with it.
   */
  private final class PrinterMagEditActSubcomponentImpl
      implements PrinterMagEditActModule.Builder {
    private Provider<PrinterMagEditPresenter>
    printerMagEditPresenter;

    private PrinterMagEditActSubcomponentImpl(PrinterMagEditActSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PrinterMagEditActSubcomponentBuilder builder) {
      // Memoized per edit scope.
      this.printerMagEditPresenter =
          DoubleCheck.provider(PrinterMagEditPresenterFactory.create());
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
    }

    @Override
    public void inject(PrinterMagEditAct instance) {
      injectActivity(instance);
    }

    private PrinterMagEditAct injectMembers(PrinterMagEditAct instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
      // Set after the two fragment injectors, through PrinterMagEditInjector.
      PrinterMagEditInjector.injectPresenter(instance, printerMagEditPresenter.get());
      return instance;
    }

    public void
    injectActivity(PrinterMagEditAct act) {
      injectMembers(act);
    }
  }

  /**
   * Builder for the order-content activity.
   */
  private final class OrderContentActSubcomponentBuilder
      extends OrderContentActModule.Builder.BuilderBase {
    private OrderContentAct activity;

    @Override
    public void seedInstance(OrderContentAct instance) {
      setActivity(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * Throws IllegalStateException when no OrderContentAct was seeded.
     */
    public OrderContentActModule.Builder
        buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(OrderContentAct.class.getCanonicalName() + " must be set");
      }
      return new OrderContentActSubcomponentImpl(this);
    }

    public void setActivity(OrderContentAct activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * No presenter; only the two fragment injectors are supplied.
   */
  private final class OrderContentActSubcomponentImpl implements OrderContentActModule.Builder {
    private OrderContentActSubcomponentImpl(OrderContentActSubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
    }

    @Override
    public void inject(OrderContentAct instance) {
      injectActivity(instance);
    }

    /**
     * Sets the support and framework fragment injectors and nothing else.
     */
    private OrderContentAct injectMembers(OrderContentAct instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
      return instance;
    }

    public void
    injectActivity(OrderContentAct act) {
      injectMembers(act);
    }
  }

  /**
   * Builder for the printer search activity.
   */
  private final class SearchPrinterActSubcomponentBuilder
      extends SearchPrinterActModule.Builder.BuilderBase {
    private SearchPrinterAct activity;

    @Override
    public void seedInstance(SearchPrinterAct instance) {
      setActivity(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * Throws IllegalStateException when no SearchPrinterAct was seeded.
     */
    public SearchPrinterActModule.Builder
        buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(SearchPrinterAct.class.getCanonicalName() + " must be set");
      }
      return new SearchPrinterActSubcomponentImpl(this);
    }

    public void setActivity(SearchPrinterAct activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-injection scope holding the search presenter.
   */
  private final class SearchPrinterActSubcomponentImpl implements SearchPrinterActModule.Builder {
    private Provider<SearchPresenter>
    searchPresenter;

    private SearchPrinterActSubcomponentImpl(SearchPrinterActSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SearchPrinterActSubcomponentBuilder builder) {
      // Memoized per search scope.
      this.searchPresenter =
          DoubleCheck.provider(SearchPresenterFactory.create());
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
    }

    @Override
    public void inject(SearchPrinterAct instance) {
      injectActivity(instance);
    }

    private SearchPrinterAct injectMembers(SearchPrinterAct instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
      // Set after the two fragment injectors, through SearchPrinterInjector.
      SearchPrinterInjector.injectPresenter(instance, searchPresenter.get());
      return instance;
    }

    public void
    injectActivity(SearchPrinterAct act) {
      injectMembers(act);
    }
  }

  /**
   * Builder for the message hub activity, keyed by MsgHubActivity.class.
   */
  private final class MsgHubActSubcomponentBuilder
      extends MsgHubActivityModule.Builder.BuilderBase {
    private MsgHubActivity activity;

    @Override
    public void seedInstance(MsgHubActivity instance) {
      setActivity(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * Throws IllegalStateException when no MsgHubActivity was seeded.
     */
    public MsgHubActivityModule.Builder
        buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(MsgHubActivity.class.getCanonicalName() + " must be set");
      }
      return new MsgHubActSubcomponentImpl(this);
    }

    public void setActivity(MsgHubActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * No presenter; the hub only gets its two fragment injectors.
   */
  private final class MsgHubActSubcomponentImpl implements MsgHubActivityModule.Builder {
    private MsgHubActSubcomponentImpl(MsgHubActSubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
    }

    @Override
    public void inject(MsgHubActivity instance) {
      injectActivity(instance);
    }

    /**
     * Sets the two injector fields and returns the same instance.
     */
    private MsgHubActivity injectMembers(MsgHubActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
      return instance;
    }

    public void
    injectActivity(MsgHubActivity activity) {
      injectMembers(activity);
    }
  }

  /**
   * Builder for the doings message activity.
   */
  private final class DoingsMsgActSubcomponentBuilder
      extends DoingsMsgActModule.Builder.BuilderBase {
    private DoingsMsgAct activity;

    @Override
    public void seedInstance(DoingsMsgAct instance) {
      setActivity(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * Throws IllegalStateException when no DoingsMsgAct was seeded.
     */
    public DoingsMsgActModule.Builder
        buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(DoingsMsgAct.class.getCanonicalName() + " must be set");
      }
      return new DoingsMsgActSubcomponentImpl(this);
    }

    public void setActivity(DoingsMsgAct activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-injection scope holding the doings presenter.
   */
  private final class DoingsMsgActSubcomponentImpl implements DoingsMsgActModule.Builder {
    private Provider<DoingsPresenter>
    doingsPresenter;

    private DoingsMsgActSubcomponentImpl(DoingsMsgActSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DoingsMsgActSubcomponentBuilder builder) {
      // Memoized per doings scope.
      this.doingsPresenter =
          DoubleCheck.provider(DoingsPresenterFactory.create());
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
    }

    @Override
    public void inject(DoingsMsgAct instance) {
      injectActivity(instance);
    }

    private DoingsMsgAct injectMembers(DoingsMsgAct instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
      // Set after the two fragment injectors, through DoingsMsgActInjector.inject.
      DoingsMsgActInjector.inject(instance, doingsPresenter.get());
      return instance;
    }

    public void
    injectActivity(DoingsMsgAct act) {
      injectMembers(act);
    }
  }

  /**
   * Builder for the about activity.
   */
  private final class AboutActSubcomponentBuilder extends AboutActModule.Builder.BuilderBase {
    private AboutAct activity;

    @Override
    public void seedInstance(AboutAct instance) {
      setActivity(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * Throws IllegalStateException when no AboutAct was seeded.
     */
    public AboutActModule.Builder
        buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(AboutAct.class.getCanonicalName() + " must be set");
      }
      return new AboutActSubcomponentImpl(this);
    }

    public void setActivity(AboutAct activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * No presenter; only the two fragment injectors are supplied.
   */
  private final class AboutActSubcomponentImpl implements AboutActModule.Builder {
    private AboutActSubcomponentImpl(AboutActSubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
    }

    @Override
    public void inject(AboutAct instance) {
      injectActivity(instance);
    }

    private AboutAct injectMembers(AboutAct instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
      return instance;
    }

    public void
    injectActivity(AboutAct act) {
      injectMembers(act);
    }
  }

  /**
   * Builder for the update activity.
   */
  private final class UpAppActSubcomponentBuilder extends UpAppActModule.Builder.BuilderBase {
    private UpAppAct activity;

    @Override
    public void seedInstance(UpAppAct instance) {
      setActivity(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * Throws IllegalStateException when no UpAppAct was seeded.
     */
    public UpAppActModule.Builder
        buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(UpAppAct.class.getCanonicalName() + " must be set");
      }
      return new UpAppActSubcomponentImpl(this);
    }

    public void setActivity(UpAppAct activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * No presenter; only the two fragment injectors are supplied.
   */
  private final class UpAppActSubcomponentImpl implements UpAppActModule.Builder {
    private UpAppActSubcomponentImpl(UpAppActSubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
    }

    @Override
    public void inject(UpAppAct instance) {
      injectActivity(instance);
    }

    private UpAppAct injectMembers(UpAppAct instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
      return instance;
    }

    public void
    injectActivity(UpAppAct act) {
      injectMembers(act);
    }
  }

  /**
   * Builder for the toolbar web activity, the last entry in activityInjectors.
   */
  private final class WebToolBarActSubcomponentBuilder
      extends WebToolBarActModule.Builder.BuilderBase {
    private WebToolBarAct activity;

    @Override
    public void seedInstance(WebToolBarAct instance) {
      setActivity(instance);
    }

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * Throws IllegalStateException when no WebToolBarAct was seeded.
     */
    public WebToolBarActModule.Builder
        buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(WebToolBarAct.class.getCanonicalName() + " must be set");
      }
      return new WebToolBarActSubcomponentImpl(this);
    }

    public void setActivity(WebToolBarAct activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * No presenter; only the two fragment injectors are supplied.
   */
  private final class WebToolBarActSubcomponentImpl implements WebToolBarActModule.Builder {
    private WebToolBarActSubcomponentImpl(WebToolBarActSubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
    }

    @Override
    public void inject(WebToolBarAct instance) {
      injectActivity(instance);
    }

    private WebToolBarAct injectMembers(WebToolBarAct instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
      return instance;
    }

    public void
    injectActivity(WebToolBarAct act) {
      injectMembers(act);
    }
  }

  /**
   * The public way to create the component: call application(...) and then build(). A builder can
   * be reused, and each build() returns a new component with its own providers.
   */
  public static final class Builder implements AppComponent.Builder {
    /**
     * Null until application(...) is called; build() checks it before constructing anything.
     */
    private Application application;

    /**
     * Refuses to build without an application, throwing IllegalStateException with the message
     * "android.app.Application must be set". Otherwise it constructs a new component.
     */
    @Override
    public AppComponent build() {
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Returns this builder so the calls can be chained, as in builder().application(app).build().
     */
    @Override
    public AppComponent.Builder
        application(Application application) {
      // checkNotNull throws NullPointerException for a null application, so build's
      // IllegalStateException only fires when this method was never called.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
