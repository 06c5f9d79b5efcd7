/*
 * Builds the object graph once and injects it into the activity and view models. initialize chains
 * three cached providers: the Application from AppModule feeds the HttpProxy, which feeds the
 * ILunarService built by ServiceModule. Each getter returns a fresh inner injector, and those
 * inner classes read this component's provider fields, so every injector from one component hands
 * out the same cached HttpProxy and ILunarService. Obtain the component through builder(), which
 * requires an AppModule.
 */
package di;

import android.app.Application;

import app.inject.CheckReportInjector;
import app.inject.LoginInjector;
import app.inject.MainActivityMembersInjector;
import app.inject.PartListInjector;
import app.inject.ProductOutListInjector;
import app.inject.finished.FinishedCheckoutInjector;
import app.inject.finished.FinishedCheckoutRecordInjector;
import app.inject.finished.FinishedSpotcheckInjector;
import app.inject.finished.FinishedSpotcheckResultInjector;
import app.inject.part.PartPutinstockInjector;
import app.inject.part.PartPutinstockResultInjector;
import app.inject.part.PartQueryDtuDetailInjector;

import com.pelralia.httplib.HttpProxy;
import com.pelralia.httplib.HttpProxy_Factory;
import com.pelralia.httplib.biz.ILunarService;
import com.pelralia.lunarapp.ui.CheckReportViewModel;
import com.pelralia.lunarapp.ui.LoginViewModel;
import com.pelralia.lunarapp.ui.MainActivity;
import com.pelralia.lunarapp.ui.PartListViewModel;
import com.pelralia.lunarapp.ui.ProductOutListViewModel;
import com.pelralia.lunarapp.ui.finished.FinishedCheckoutRecordViewModel;
import com.pelralia.lunarapp.ui.finished.FinishedCheckoutViewModel;
import com.pelralia.lunarapp.ui.finished.FinishedSpotcheckResultViewModel;
import com.pelralia.lunarapp.ui.finished.FinishedSpotcheckViewModel;
import com.pelralia.lunarapp.ui.part.PartPutinstockViewModel;
import com.pelralia.lunarapp.ui.part.PartPutinstockresultViewModel;
import com.pelralia.lunarapp.ui.part.PartQueryDtuDetailViewModel;

/**
 * Component wiring: each provider is wrapped by DoubleCheck.provider and read on every injection.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Yields the ILunarService created from the cached HttpProxy; read by the activity injection and
   * by every view model injection.
   */
  public javax.inject.Provider<ILunarService> lunarServiceProvider;

  /**
   * Yields the HttpProxy built from the cached Application; LoginViewModel is the only target that
   * receives it directly.
   */
  public javax.inject.Provider<HttpProxy> httpProxyProvider;

  /**
   * Yields the Application stored in AppModule; the other two providers depend on it.
   */
  public javax.inject.Provider<Application> applicationProvider;

  /**
   * Public, but builder() is the path that checks for an AppModule and supplies a default
   * ServiceModule before calling here.
   */
  public DaggerAppComponent(AppModule appModuleParam, ServiceModule serviceModuleParam) {
    initialize(appModuleParam, serviceModuleParam);

  }

  /**
   * Each call returns a new Builder with no modules set.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final AppModule appModuleParam, final ServiceModule serviceModuleParam) {
    // Order matters: each create call below captures the provider field assigned on the line above
    // it, so reordering these lines would pass a null provider into a factory.
    this.applicationProvider = dagger.internal.DoubleCheck.provider(ApplicationProvider.create(appModuleParam));
    this.httpProxyProvider = dagger.internal.DoubleCheck.provider(HttpProxy_Factory.create(applicationProvider));
    // The service factory receives the cached HttpProxy provider, so one HttpProxy serves both the
    // service and LoginViewModel.
    this.lunarServiceProvider = dagger.internal.DoubleCheck.provider(LunarServiceFactory.create(serviceModuleParam, httpProxyProvider));
  }

  @Override
  public MainActivityInjector getActivityInjector() {
    // Returns a new injector on each call; it holds no state of its own and reads this component's
    // providers, so repeated calls behave the same.
    return new MainActivityInjectorImpl();
  }

  @Override
  public FragmentFactory getFragmentInjector() {
    // FragmentFactoryImpl declares nothing, so the returned object adds no behavior beyond its
    // type.
    return new FragmentFactoryImpl();
  }

  @Override
  public ViewModelInjector getViewModelInjector() {
    return new ViewModelInjectorImpl();
  }

  @Override
  public ServiceInjector getServiceInjector() {
    // ServiceInjectorImpl declares nothing, so nothing is injected through the returned object.
    return new ServiceInjectorImpl();
  }

  /**
   * Collects modules for build(); only appModule has a setter here, so the ServiceModule is always
   * the default one created in build().
   */
  public static final class Builder {
    public AppModule appModule;

    public ServiceModule serviceModule;

    public Builder() {
    }

    /**
     * The module is passed through Preconditions.checkNotNull before it is stored.
     */
    public Builder appModule(AppModule appModule) {
      // A null argument throws NullPointerException here instead of later in build().
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException naming AppModule when appModule(...) was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // No method of this Builder sets serviceModule, so this branch always runs.
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      return new DaggerAppComponent(appModule, serviceModule);
    }
  }

  /**
   * Empty FragmentFactory implementation; no fragment gets dependencies through it.
   */
  public final class FragmentFactoryImpl implements FragmentFactory {
  }

  public final class MainActivityInjectorImpl implements MainActivityInjector {
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // Delegates to the returning variant; the returned instance is discarded here.
      injectMainActivity2(mainActivity);
    }

    public final MainActivity injectMainActivity2(MainActivity instance) {
      // The first injection through any path triggers creation of the Application, HttpProxy and
      // ILunarService through the cached providers; later injections reuse them.
      MainActivityMembersInjector.injectLunarService(instance, lunarServiceProvider.get());
      return instance;
    }
  }

  /**
   * Each public inject method forwards to a matching method ending in 2, which writes fields
   * through the per-view-model injector and returns the same instance it was given.
   */
  public final class ViewModelInjectorImpl implements ViewModelInjector {
    @Override
    public void injectLoginViewModel(LoginViewModel loginViewModel) {
      injectLoginViewModel2(loginViewModel);
    }

    @Override
    public void injectFinishedSpotcheckViewModel(FinishedSpotcheckViewModel finishedSpotcheckViewModel) {
      injectFinishedSpotcheckViewModel2(finishedSpotcheckViewModel);
    }

    @Override
    public void injectFinishedSpotcheckResultViewModel(FinishedSpotcheckResultViewModel finishedSpotcheckResultViewModel) {
      injectFinishedSpotcheckResultViewModel2(finishedSpotcheckResultViewModel);
    }

    @Override
    public void injectFinishedCheckoutViewModel(FinishedCheckoutViewModel finishedCheckoutViewModel) {
      injectFinishedCheckoutViewModel2(finishedCheckoutViewModel);
    }

    @Override
    public void injectFinishedCheckoutRecordViewModel(
        FinishedCheckoutRecordViewModel finishedCheckoutRecordViewModel) {
      injectFinishedCheckoutRecordViewModel2(finishedCheckoutRecordViewModel);
    }

    @Override
    public void injectProductOutListViewModel(ProductOutListViewModel productOutListViewModel) {
      injectProductOutListViewModel2(productOutListViewModel);
    }

    @Override
    public void injectCheckReportViewModel(CheckReportViewModel checkReportViewModel) {
      injectCheckReportViewModel2(checkReportViewModel);
    }

    @Override
    public void injectPartPutinstockViewModel(PartPutinstockViewModel partPutinstockViewModel) {
      injectPartPutinstockViewModel2(partPutinstockViewModel);
    }

    @Override
    public void injectPartPutinstockResultViewModel(
        PartPutinstockresultViewModel partPutinstockresultViewModel) {
      injectPartPutinstockResultViewModel2(partPutinstockresultViewModel);
    }

    @Override
    public void injectPartListViewModel(PartListViewModel partListViewModel) {
      injectPartListViewModel2(partListViewModel);
    }

    @Override
    public void injectPartQueryDtuDetailViewModel(
        PartQueryDtuDetailViewModel partQueryDtuDetailViewModel) {
      injectPartQueryDtuDetailViewModel2(partQueryDtuDetailViewModel);
    }

    public final LoginViewModel injectLoginViewModel2(LoginViewModel instance) {
      // LoginViewModel also receives the HttpProxy, in addition to the service.
      LoginInjector.injectLunarService(instance, lunarServiceProvider.get());
      LoginInjector.injectHttpProxy(instance, httpProxyProvider.get());
      return instance;
    }

    public final FinishedSpotcheckViewModel injectFinishedSpotcheckViewModel2(
        FinishedSpotcheckViewModel instance) {
      // From here on each view model receives only the ILunarService, the same cached instance for
      // all of them.
      FinishedSpotcheckInjector.injectLunarService(instance, lunarServiceProvider.get());
      return instance;
    }

    public final FinishedSpotcheckResultViewModel injectFinishedSpotcheckResultViewModel2(
        FinishedSpotcheckResultViewModel instance) {
      FinishedSpotcheckResultInjector.injectLunarService(instance, lunarServiceProvider.get());
      return instance;
    }

    public final FinishedCheckoutViewModel injectFinishedCheckoutViewModel2(
        FinishedCheckoutViewModel instance) {
      FinishedCheckoutInjector.injectLunarService(instance, lunarServiceProvider.get());
      return instance;
    }

    public final FinishedCheckoutRecordViewModel injectFinishedCheckoutRecordViewModel2(
        FinishedCheckoutRecordViewModel instance) {
      FinishedCheckoutRecordInjector.injectLunarService(instance, lunarServiceProvider.get());
      return instance;
    }

    public final ProductOutListViewModel injectProductOutListViewModel2(ProductOutListViewModel instance) {
      ProductOutListInjector.injectLunarService(instance, lunarServiceProvider.get());
      return instance;
    }

    public final CheckReportViewModel injectCheckReportViewModel2(CheckReportViewModel instance) {
      CheckReportInjector.injectLunarService(instance, lunarServiceProvider.get());
      return instance;
    }

    public final PartPutinstockViewModel injectPartPutinstockViewModel2(PartPutinstockViewModel instance) {
      PartPutinstockInjector.injectLunarService(instance, lunarServiceProvider.get());
      return instance;
    }

    public final PartPutinstockresultViewModel injectPartPutinstockResultViewModel2(
        PartPutinstockresultViewModel instance) {
      PartPutinstockResultInjector.injectLunarService(instance, lunarServiceProvider.get());
      return instance;
    }

    public final PartListViewModel injectPartListViewModel2(PartListViewModel instance) {
      PartListInjector.injectLunarService(instance, lunarServiceProvider.get());
      return instance;
    }

    public final PartQueryDtuDetailViewModel injectPartQueryDtuDetailViewModel2(
        PartQueryDtuDetailViewModel instance) {
      PartQueryDtuDetailInjector.injectLunarService(instance, lunarServiceProvider.get());
      return instance;
    }
  }

  /**
   * Empty like FragmentFactoryImpl; getServiceInjector returns it without injecting anything.
   */
  public final class ServiceInjectorImpl implements ServiceInjector {
  }
}
