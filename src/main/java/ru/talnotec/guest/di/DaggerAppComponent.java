/*
 * Builds and holds the app's dependency graph. A Builder collects the modules, requires the
 * AppModule, creates any other module that was not set, and hands them all to AppComponentImpl.
 * That class wires one Provider per dependency in initialize, assigning each before any later
 * factory receives it, and wraps almost all of them in DoubleCheck so each object is built on its
 * first get() and reused for the component's lifetime. The inject overloads then pull objects out
 * for the app, activities, fragments, dialogs, the messaging service, the broadcast receiver and
 * the content provider, setting inherited base-class fields before each subclass's own presenter
 * or tools.
 */
package ru.talnotec.guest.di;

import android.content.Context;

import com.crashlytics.android.answers.Answers;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.talnotec.guest.GuestApp;
import ru.talnotec.guest.GuestApp_MembersInjector;
import ru.talnotec.guest.analytics.ActivityMonitor;
import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.OrdersInteractor;
import ru.talnotec.guest.core.interactor.ProductsInteractor;
import ru.talnotec.guest.core.interactor.RestaurantsInteractor;
import ru.talnotec.guest.core.model.talnotec.api.TalnotecApi;
import ru.talnotec.guest.core.model.talnotec.api.TalnotecGuestApiImpl;
import ru.talnotec.guest.core.model.talnotec.api.TalnotecGuestApiImpl_Factory;
import ru.talnotec.guest.core.model.talnotec.api.stub.TalnotecGuestApiStub_Factory;
import ru.talnotec.guest.core.model.talnotec.crypto.Crypto;
import ru.talnotec.guest.core.model.talnotec.socket.Messaging;
import ru.talnotec.guest.core.model.talnotec.socket.ServerConnector;
import ru.talnotec.guest.core.storage.GuestDatabase;
import ru.talnotec.guest.core.storage.preference.PrefsContract;
import ru.talnotec.guest.di.module.AnalyticsModule;
import ru.talnotec.guest.di.module.AnalyticsModule_ProvideActivityMonitor$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.AnalyticsModule_ProvideDispatcher$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.AnalyticsModule_ProvideFabricAnswers$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.AnalyticsModule_ProvideFirebase$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.AppModule;
import ru.talnotec.guest.di.module.AppModule_ProvideActivityMonitor$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.AppModule_ProvideAppContext$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.InteractorModule;
import ru.talnotec.guest.di.module.InteractorModule_ProvideOrdersInteractor$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.InteractorModule_ProvideProductsInteractor$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.InteractorModule_ProvideRestaurantsInteractor$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.NetworkModule;
import ru.talnotec.guest.di.module.NetworkModule_ProvideMessaging$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.NetworkModule_ProvideServerConnector$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.NetworkModule_ProvideSocketClient$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule;
import ru.talnotec.guest.di.module.PresenterModule_ProvideAboutAppPresenter$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideBookingPresenter$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideCache$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideClientPresenter$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideDeliveryInfoPresenter$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideFavoritesPresenter$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideHistoryPresenter$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideItemEditorPresenter$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideNavigationPresenter$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideNewsListPresenter$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideNewsPresenter$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideNotifPresenter$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideOrderCheckoutPresenter$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideOrderDataBuilder$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideOrderPresenter$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideProductPresenter$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideProductsPresenter$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideRestaurantMapPresenter$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideRestaurantPresenter$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideRestaurantRatingPresenter$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideRestaurantsPresenter$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideSearchPresenter$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideSearchProductsPresenter$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideSelectAddressPresenter$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideSettingsPresenter$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideSpecifPresenter$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.StorageModule;
import ru.talnotec.guest.di.module.StorageModule_ProvideConnectionPreferences$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.StorageModule_ProvideDataBase$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.StorageModule_ProvideDevicePreferences$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.StorageModule_ProvidePreferences$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.StorageModule_ProvideUserSettingsPreferences$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.ToolsModule;
import ru.talnotec.guest.di.module.ToolsModule_ProvideCrypto$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.di.module.ToolsModule_ProvideQrGenerator$app_pizzeriamarioReleaseFactory;
import ru.talnotec.guest.messaging.AppFamilyContentProvider;
import ru.talnotec.guest.messaging.AppFamilyContentProvider_MembersInjector;
import ru.talnotec.guest.messaging.GuestBroadcastReceiver;
import ru.talnotec.guest.messaging.GuestBroadcastReceiver_MembersInjector;
import ru.talnotec.guest.messaging.GuestFirebaseMessagingService;
import ru.talnotec.guest.messaging.GuestFirebaseMessagingService_MembersInjector;
import ru.talnotec.guest.presentation.AboutAppPresenter;
import ru.talnotec.guest.presentation.BookingPresenter;
import ru.talnotec.guest.presentation.ClientPresenter;
import ru.talnotec.guest.presentation.DeliveryInfoPresenter;
import ru.talnotec.guest.presentation.FavoritesPresenter;
import ru.talnotec.guest.presentation.ItemEditorPresenter;
import ru.talnotec.guest.presentation.NavigationPresenter;
import ru.talnotec.guest.presentation.NewsListPresenter;
import ru.talnotec.guest.presentation.NewsPresenter;
import ru.talnotec.guest.presentation.NotifPresenter;
import ru.talnotec.guest.presentation.OrderCheckoutPresenter;
import ru.talnotec.guest.presentation.ProductPresenter;
import ru.talnotec.guest.presentation.ProductsPresenter;
import ru.talnotec.guest.presentation.RestaurantMapPresenter;
import ru.talnotec.guest.presentation.RestaurantPresenter;
import ru.talnotec.guest.presentation.RestaurantRatingPresenter;
import ru.talnotec.guest.presentation.RestaurantsPresenter;
import ru.talnotec.guest.presentation.SearchPresenter;
import ru.talnotec.guest.presentation.SearchProductsPresenter;
import ru.talnotec.guest.presentation.SelectAddressPresenter;
import ru.talnotec.guest.presentation.SettingsPresenter;
import ru.talnotec.guest.presentation.SpecifPresenter;
import ru.talnotec.guest.presentation.adapter.OrderDataBuilder;
import ru.talnotec.guest.presentation.messaging.MessageMonitor;
import ru.talnotec.guest.presentation.order.OrderPresenter;
import ru.talnotec.guest.presentation.order.OrdersHistoryPresenter;
import ru.talnotec.guest.presentation.storage.Cache;
import ru.talnotec.guest.view.activity.BaseActivity;
import ru.talnotec.guest.view.activity.BaseActivity_MembersInjector;
import ru.talnotec.guest.view.activity.ItemEditorActivity;
import ru.talnotec.guest.view.activity.ItemEditorActivity_MembersInjector;
import ru.talnotec.guest.view.activity.MainNavigationActivity;
import ru.talnotec.guest.view.activity.MainNavigationActivity_MembersInjector;
import ru.talnotec.guest.view.activity.NewsActivity;
import ru.talnotec.guest.view.activity.NewsActivity_MembersInjector;
import ru.talnotec.guest.view.activity.ProductActivity;
import ru.talnotec.guest.view.activity.ProductActivity_MembersInjector;
import ru.talnotec.guest.view.dialog.BaseBottomSheetDialogFragment;
import ru.talnotec.guest.view.dialog.BaseBottomSheetDialogFragment_MembersInjector;
import ru.talnotec.guest.view.dialog.BaseDialogFragment;
import ru.talnotec.guest.view.dialog.BaseDialogFragment_MembersInjector;
import ru.talnotec.guest.view.dialog.OrderCheckoutDialogFragment;
import ru.talnotec.guest.view.dialog.OrderCheckoutDialogFragment_MembersInjector;
import ru.talnotec.guest.view.dialog.SearchDialogFragment;
import ru.talnotec.guest.view.dialog.SearchDialogFragment_MembersInjector;
import ru.talnotec.guest.view.dialog.SpecifDialog;
import ru.talnotec.guest.view.dialog.SpecifDialog_MembersInjector;
import ru.talnotec.guest.view.fragment.AboutAppFragment;
import ru.talnotec.guest.view.fragment.AboutAppFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.AboutRestaurantFragment;
import ru.talnotec.guest.view.fragment.AboutRestaurantFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.AboutRestaurantMapFragment;
import ru.talnotec.guest.view.fragment.AboutRestaurantMapFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.BaseFragment;
import ru.talnotec.guest.view.fragment.BaseFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.BookingFragment;
import ru.talnotec.guest.view.fragment.BookingFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.ClientFragment;
import ru.talnotec.guest.view.fragment.ClientFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.CreateProfileFragment;
import ru.talnotec.guest.view.fragment.CreateProfileFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.DeliveryInfoFragment;
import ru.talnotec.guest.view.fragment.DeliveryInfoFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.FavoritesFragment;
import ru.talnotec.guest.view.fragment.FavoritesFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.NewsListFragment;
import ru.talnotec.guest.view.fragment.NewsListFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.OrderFragment;
import ru.talnotec.guest.view.fragment.OrderFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.OrdersHistoryFragment;
import ru.talnotec.guest.view.fragment.OrdersHistoryFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.ProductsFragment;
import ru.talnotec.guest.view.fragment.ProductsFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.RestaurantRatingFragment;
import ru.talnotec.guest.view.fragment.RestaurantRatingFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.RestaurantsFragment;
import ru.talnotec.guest.view.fragment.RestaurantsFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.RestaurantsMapFragment;
import ru.talnotec.guest.view.fragment.RestaurantsMapFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.SearchProductsFragment;
import ru.talnotec.guest.view.fragment.SearchProductsFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.SelectAddressFragment;
import ru.talnotec.guest.view.fragment.SelectAddressFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.SettingsFragment;
import ru.talnotec.guest.view.fragment.SettingsFragment_MembersInjector;
import ru.talnotec.guest.view.notification.GuestNotification;
import ru.talnotec.guest.view.notification.GuestNotification_Factory;
import ru.talnotec.tool.QrGenerator;

/**
 * Entry point to the graph. The class is never instantiated and only exposes builder(), so every
 * component comes from a Builder. Two components built from separate builders share nothing: each
 * has its own memoized providers and so its own copy of every single-instance dependency.
 */
public final class DaggerAppComponent {
  /**
   * Returns a new Builder on each call, with every module field still null. A later build() on it
   * therefore creates any optional modules it needs from scratch.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Private, so callers cannot create the outer class. It only groups builder() with the Builder
   * and AppComponentImpl types.
   */
  private DaggerAppComponent() {}

  /**
   * Holds one slot per module until build(). Setters may be called in any order and each returns
   * the same Builder, so calls can be chained. Only the last value set for a module is kept.
   */
  public static final class Builder {
    /**
     * Required module with no default. build() refuses to proceed while this is still null,
     * because the application context and the app-level activity monitor come only from it.
     */
    private AppModule appModule;

    /**
     * Optional module slots. Each stays null unless its setter is called, and build() then fills
     * it with a module created by the no-argument constructor.
     */
    private StorageModule storageModule;

    private AnalyticsModule analyticsModule;

    private NetworkModule networkModule;

    private InteractorModule interactorModule;

    private ToolsModule toolsModule;

    private PresenterModule presenterModule;

    private Builder() {
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, which throws NullPointerException.
     * Forgetting to call this setter is reported only later, by build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Each optional setter rejects null the same way. Passing a module here replaces the default
     * that build() would otherwise create, and the graph then uses this module's provide methods
     * for every dependency it supplies.
     */
    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder interactorModule(InteractorModule interactorModule) {
      this.interactorModule = Preconditions.checkNotNull(interactorModule);
      return this;
    }

    public Builder toolsModule(ToolsModule toolsModule) {
      this.toolsModule = Preconditions.checkNotNull(toolsModule);
      return this;
    }

    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Validates the required module, fills in defaults for the rest, and constructs the component.
     * Only the component constructor runs; no dependency object is created until an inject call or
     * provider get() asks for it.
     */
    public AppComponent build() {
      // Throws IllegalStateException naming AppModule when appModule was never set. For example,
      // builder().build() fails here before any default module is created.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // The null checks fill only empty slots, so a module passed through a setter always wins
      // over the default. With only appModule set, six modules are created here: storage,
      // analytics, network, interactor, tools and presenter.
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (interactorModule == null) {
        this.interactorModule = new InteractorModule();
      }
      if (toolsModule == null) {
        this.toolsModule = new ToolsModule();
      }
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      // The Builder is not reset afterwards. Calling build() a second time yields a separate
      // component that reuses these same module objects but keeps its own set of memoized
      // providers, so no singleton is shared between the two.
      return new AppComponentImpl(appModule, storageModule, analyticsModule, networkModule, interactorModule, toolsModule, presenterModule);
    }
  }

  /**
   * The component that does the work. It owns every provider and performs member injection. All
   * state is the provider fields set once during construction, plus the presenter module kept for
   * the two presenters that are built on each request.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Kept because productsPresenter() and searchProductsPresenter() call the presenter module
     * directly at injection time. The other modules are used only inside initialize, where the
     * factories capture them.
     */
    private final PresenterModule presenterModule;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * Provider fields are not final because they are set in initialize rather than directly in the
     * constructor. Each is assigned exactly once, before the constructor returns, so every inject
     * call sees them populated.
     */
    private Provider<Context> provideAppContextProvider;

    private Provider<Answers> provideFabricAnswersProvider;

    private Provider<FirebaseAnalytics> provideFirebaseProvider;

    private Provider<Dispatcher> provideDispatcherProvider;

    /**
     * Connection, device and user-settings preferences are memoized on their own and are also
     * passed into the combined preferences provider. Code that takes one part directly therefore
     * gets the same instance the combined object holds.
     */
    private Provider<PrefsContract.Connection> provideConnectionPreferencesProvider;

    private Provider<PrefsContract.Device> provideDevicePreferencesProvider;

    private Provider<PrefsContract.UserSettings> provideUserSettingsPreferencesProvider;

    /**
     * Combined preferences built from the context plus the three part providers. Many factories
     * below receive it, so it must be assigned before any of them.
     */
    private Provider<PrefsContract> providePreferencesProvider;

    private Provider<GuestDatabase> provideDataBaseProvider;

    private Provider<ProductsInteractor> provideProductsInteractorProvider;

    private Provider<Crypto> provideCryptoProvider;

    private Provider<Messaging> provideMessagingProvider;

    /**
     * Socket-level HTTP client. It is read only by the server connector factory; nothing injects
     * it directly.
     */
    private Provider<OkHttpClient> provideSocketClientProvider;

    private Provider<ServerConnector> provideServerConnectorProvider;

    /**
     * The MessageMonitor from the analytics module. It is distinct from appActivityMonitorProvider
     * below, which is an ActivityMonitor from the app module. Presenters, the messaging service
     * and the broadcast receiver all get this one.
     */
    private Provider<MessageMonitor> provideActivityMonitorProvider;

    /**
     * App-level ActivityMonitor given to GuestApp and every BaseActivity-derived activity. Because
     * it is memoized, they all receive one shared object.
     */
    private Provider<ActivityMonitor> appActivityMonitorProvider;

    private Provider<GuestNotification> guestNotificationProvider;

    private Provider<QrGenerator> provideQrGeneratorProvider;

    private Provider<NewsListPresenter> provideNewsListPresenterProvider;

    private Provider<OrdersInteractor> provideOrdersInteractorProvider;

    private Provider<AboutAppPresenter> provideAboutAppPresenterProvider;

    private Provider<TalnotecGuestApiImpl> talnotecGuestApiImplProvider;

    /**
     * The API as the interactors see it. The interactors receive this provider, so they share one
     * API object.
     */
    private Provider<TalnotecApi> bindNetworkApiProvider;

    private Provider<OrdersHistoryPresenter> provideHistoryPresenterProvider;

    private Provider<NotifPresenter> provideNotifPresenterProvider;

    /**
     * Single Cache handed to both the navigation presenter and the delivery-info presenter, so
     * data one stores is visible to the other.
     */
    private Provider<Cache> provideCacheProvider;

    private Provider<NavigationPresenter> provideNavigationPresenterProvider;

    private Provider<ItemEditorPresenter> provideItemEditorPresenterProvider;

    private Provider<ProductPresenter> provideProductPresenterProvider;

    private Provider<NewsPresenter> provideNewsPresenterProvider;

    private Provider<SpecifPresenter> provideSpecifPresenterProvider;

    private Provider<RestaurantsInteractor> provideRestaurantsInteractorProvider;

    private Provider<SearchPresenter> provideSearchPresenterProvider;

    private Provider<ClientPresenter> provideClientPresenterProvider;

    private Provider<DeliveryInfoPresenter> provideDeliveryInfoPresenterProvider;

    private Provider<RestaurantsPresenter> provideRestaurantsPresenterProvider;

    /**
     * One OrderDataBuilder shared by the order, delivery-info and order-checkout presenters.
     */
    private Provider<OrderDataBuilder> provideOrderDataBuilderProvider;

    private Provider<OrderPresenter> provideOrderPresenterProvider;

    private Provider<SelectAddressPresenter> provideSelectAddressPresenterProvider;

    private Provider<RestaurantPresenter> provideRestaurantPresenterProvider;

    private Provider<BookingPresenter> provideBookingPresenterProvider;

    private Provider<FavoritesPresenter> provideFavoritesPresenterProvider;

    private Provider<RestaurantRatingPresenter> provideRestaurantRatingPresenterProvider;

    private Provider<RestaurantMapPresenter> provideRestaurantMapPresenterProvider;

    private Provider<OrderCheckoutPresenter> provideOrderCheckoutPresenterProvider;

    private Provider<SettingsPresenter> provideSettingsPresenterProvider;

    /**
     * Accepts every module, including the defaults created by build(). Only the presenter module
     * is stored. The rest are passed to initialize and survive only inside the factories created
     * there.
     */
    private AppComponentImpl(AppModule appModuleParam, StorageModule storageModuleParam,
        AnalyticsModule analyticsModuleParam, NetworkModule networkModuleParam,
        InteractorModule interactorModuleParam, ToolsModule toolsModuleParam,
        PresenterModule presenterModuleParam) {
      // Assigned before initialize for clarity of order. initialize itself uses the parameter, but
      // the two per-request presenter methods read this field later.
      this.presenterModule = presenterModuleParam;

      // Must run inside the constructor so that no inject overload can ever observe a null
      // provider field.
      initialize(appModuleParam, storageModuleParam, analyticsModuleParam, networkModuleParam, interactorModuleParam, toolsModuleParam, presenterModuleParam);

    }

    /**
     * Not memoized, so each call runs the presenter module's method again and returns a new
     * ProductsPresenter. Its five inputs come from memoized providers. For example, two
     * ProductsFragment injections get two presenters that share one context, dispatcher and the
     * same products, orders and restaurants interactors.
     */
    private ProductsPresenter productsPresenter() {
      return PresenterModule_ProvideProductsPresenter$app_pizzeriamarioReleaseFactory.provideProductsPresenter$app_pizzeriamarioRelease(presenterModule, provideAppContextProvider.get(), provideDispatcherProvider.get(), provideProductsInteractorProvider.get(), provideOrdersInteractorProvider.get(), provideRestaurantsInteractorProvider.get());
    }

    /**
     * Same pattern and the same five inputs as productsPresenter(), but through the
     * search-products provide method. Each SearchProductsFragment therefore gets its own presenter
     * over the shared interactors.
     */
    private SearchProductsPresenter searchProductsPresenter() {
      return PresenterModule_ProvideSearchProductsPresenter$app_pizzeriamarioReleaseFactory.provideSearchProductsPresenter$app_pizzeriamarioRelease(presenterModule, provideAppContextProvider.get(), provideDispatcherProvider.get(), provideProductsInteractorProvider.get(), provideOrdersInteractorProvider.get(), provideRestaurantsInteractorProvider.get());
    }

    /**
     * The raw Provider cast used to bind the API implementation would otherwise raise an unchecked
     * warning.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final StorageModule storageModuleParam,
        final AnalyticsModule analyticsModuleParam, final NetworkModule networkModuleParam,
        final InteractorModule interactorModuleParam, final ToolsModule toolsModuleParam,
        final PresenterModule presenterModuleParam) {
      // The application context comes first because almost every factory below takes this
      // provider. Any factory created before this assignment would capture null.
      this.provideAppContextProvider = DoubleCheck.provider(AppModule_ProvideAppContext$app_pizzeriamarioReleaseFactory.create(appModuleParam));
      // Firebase and Answers are wired before the dispatcher, since the dispatcher factory
      // captures both provider references at creation. Reversing the lines would hand it a null
      // provider, which would fail only on the first get().
      this.provideFirebaseProvider = DoubleCheck.provider(AnalyticsModule_ProvideFirebase$app_pizzeriamarioReleaseFactory.create(analyticsModuleParam, provideAppContextProvider));
      this.provideFabricAnswersProvider = DoubleCheck.provider(AnalyticsModule_ProvideFabricAnswers$app_pizzeriamarioReleaseFactory.create(analyticsModuleParam, provideAppContextProvider));
      // The analytics dispatcher. It is passed to the server connector, interactors and most
      // presenters, and is injected into base activities and fragments, so one dispatcher receives
      // all their events.
      this.provideDispatcherProvider = DoubleCheck.provider(AnalyticsModule_ProvideDispatcher$app_pizzeriamarioReleaseFactory.create(analyticsModuleParam, provideFirebaseProvider, provideFabricAnswersProvider));
      // The three part-preference providers must exist before the combined preferences on the next
      // step, which captures all three.
      this.provideConnectionPreferencesProvider = DoubleCheck.provider(StorageModule_ProvideConnectionPreferences$app_pizzeriamarioReleaseFactory.create(storageModuleParam, provideAppContextProvider));
      this.provideDevicePreferencesProvider = DoubleCheck.provider(StorageModule_ProvideDevicePreferences$app_pizzeriamarioReleaseFactory.create(storageModuleParam, provideAppContextProvider));
      this.provideUserSettingsPreferencesProvider = DoubleCheck.provider(StorageModule_ProvideUserSettingsPreferences$app_pizzeriamarioReleaseFactory.create(storageModuleParam, provideAppContextProvider));
      // Combined preferences. The API wiring below, the interactors, the server connector and the
      // messaging-service injection all depend on this.
      this.providePreferencesProvider = DoubleCheck.provider(StorageModule_ProvidePreferences$app_pizzeriamarioReleaseFactory.create(storageModuleParam, provideAppContextProvider, provideConnectionPreferencesProvider, provideDevicePreferencesProvider, provideUserSettingsPreferencesProvider));
      // This factory is left unwrapped, so calling it directly would build a new TalnotecGuestApiImpl
      // each time. Only bindNetworkApiProvider below is memoized. Everything that needs the API
      // must take that provider, not this one.
      this.talnotecGuestApiImplProvider = TalnotecGuestApiImpl_Factory.create(providePreferencesProvider, TalnotecGuestApiStub_Factory.create());
      // The implementation is bound as TalnotecApi, so the provider is widened through a raw type.
      this.bindNetworkApiProvider = DoubleCheck.provider((Provider) talnotecGuestApiImplProvider);
      // The database has only the context as input. It must be assigned before the products
      // interactor, the restaurants and orders interactors, and the message monitor that capture
      // it.
      this.provideDataBaseProvider = DoubleCheck.provider(StorageModule_ProvideDataBase$app_pizzeriamarioReleaseFactory.create(storageModuleParam, provideAppContextProvider));
      // Products interactor takes context, preferences, the memoized API and the database. It sits
      // ahead of the orders interactor, which captures it.
      this.provideProductsInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideProductsInteractor$app_pizzeriamarioReleaseFactory.create(interactorModuleParam, provideAppContextProvider, providePreferencesProvider, bindNetworkApiProvider, provideDataBaseProvider));
      // Crypto, messaging and the socket client take no other providers, only their modules. They
      // are placed here because the restaurants interactor and server connector below need them.
      this.provideCryptoProvider = DoubleCheck.provider(ToolsModule_ProvideCrypto$app_pizzeriamarioReleaseFactory.create(toolsModuleParam));
      this.provideMessagingProvider = DoubleCheck.provider(NetworkModule_ProvideMessaging$app_pizzeriamarioReleaseFactory.create(networkModuleParam));
      this.provideSocketClientProvider = DoubleCheck.provider(NetworkModule_ProvideSocketClient$app_pizzeriamarioReleaseFactory.create(networkModuleParam));
      // The server connector needs the socket client, dispatcher and preferences, so it follows
      // all three.
      this.provideServerConnectorProvider = DoubleCheck.provider(NetworkModule_ProvideServerConnector$app_pizzeriamarioReleaseFactory.create(networkModuleParam, provideSocketClientProvider, provideDispatcherProvider, providePreferencesProvider));
      // The restaurants interactor has the widest inputs, including crypto, messaging, the server
      // connector and the database. The orders interactor on the next step captures it, so it must
      // come first.
      this.provideRestaurantsInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideRestaurantsInteractor$app_pizzeriamarioReleaseFactory.create(interactorModuleParam, provideDispatcherProvider, providePreferencesProvider, bindNetworkApiProvider, provideCryptoProvider, provideMessagingProvider, provideServerConnectorProvider, provideDataBaseProvider, provideAppContextProvider));
      // The orders interactor depends on both the products and restaurants interactors. Asking it
      // for its first instance also builds those two if they are not yet built.
      this.provideOrdersInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideOrdersInteractor$app_pizzeriamarioReleaseFactory.create(interactorModuleParam, provideAppContextProvider, providePreferencesProvider, bindNetworkApiProvider, provideDataBaseProvider, provideDispatcherProvider, provideProductsInteractorProvider, provideRestaurantsInteractorProvider));
      // The MessageMonitor reads context, database and preferences. The notif, navigation,
      // restaurants and client presenters all capture it, so it precedes them.
      this.provideActivityMonitorProvider = DoubleCheck.provider(AnalyticsModule_ProvideActivityMonitor$app_pizzeriamarioReleaseFactory.create(analyticsModuleParam, provideAppContextProvider, provideDataBaseProvider, providePreferencesProvider));
      // The notif presenter draws on the connection preferences, the orders interactor and the
      // message monitor. The app-level activity monitor on the next step depends on it.
      this.provideNotifPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideNotifPresenter$app_pizzeriamarioReleaseFactory.create(presenterModuleParam, provideAppContextProvider, provideDispatcherProvider, provideConnectionPreferencesProvider, provideOrdersInteractorProvider, provideActivityMonitorProvider));
      // The app ActivityMonitor is built from the NotifPresenter. The first get(), which happens
      // when GuestApp is injected, therefore creates the NotifPresenter, the orders, products and
      // restaurants interactors, the API, the database, the server connector and the message
      // monitor in one chain.
      this.appActivityMonitorProvider = DoubleCheck.provider(AppModule_ProvideActivityMonitor$app_pizzeriamarioReleaseFactory.create(appModuleParam, provideNotifPresenterProvider));
      // GuestNotification needs only the context. It is injected into every activity, fragment and
      // dialog base class, and they all share this one instance.
      this.guestNotificationProvider = DoubleCheck.provider(GuestNotification_Factory.create(provideAppContextProvider));
      // Cache needs only the context. It precedes the navigation and delivery-info presenters that
      // capture it.
      this.provideCacheProvider = DoubleCheck.provider(PresenterModule_ProvideCache$app_pizzeriamarioReleaseFactory.create(presenterModuleParam, provideAppContextProvider));
      // The navigation presenter gathers the message monitor, cache, both the restaurants and
      // orders interactors, and preferences. It is a single instance for MainNavigationActivity.
      this.provideNavigationPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideNavigationPresenter$app_pizzeriamarioReleaseFactory.create(presenterModuleParam, provideAppContextProvider, provideDispatcherProvider, provideActivityMonitorProvider, provideCacheProvider, provideRestaurantsInteractorProvider, provideOrdersInteractorProvider, providePreferencesProvider));
      // The QR generator has no inputs besides its module. The same instance is handed to
      // MainNavigationActivity and ClientFragment.
      this.provideQrGeneratorProvider = DoubleCheck.provider(ToolsModule_ProvideQrGenerator$app_pizzeriamarioReleaseFactory.create(toolsModuleParam));
      this.provideItemEditorPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideItemEditorPresenter$app_pizzeriamarioReleaseFactory.create(presenterModuleParam, provideAppContextProvider, provideDispatcherProvider, provideProductsInteractorProvider, provideOrdersInteractorProvider));
      this.provideProductPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideProductPresenter$app_pizzeriamarioReleaseFactory.create(presenterModuleParam, provideAppContextProvider, provideDispatcherProvider, provideProductsInteractorProvider, provideOrdersInteractorProvider, provideRestaurantsInteractorProvider, providePreferencesProvider));
      this.provideNewsPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideNewsPresenter$app_pizzeriamarioReleaseFactory.create(presenterModuleParam, provideAppContextProvider, provideDispatcherProvider, provideRestaurantsInteractorProvider));
      // One RestaurantsPresenter serves both RestaurantsFragment and RestaurantsMapFragment. A
      // selection or loaded list held in it is seen by whichever of the two is shown.
      this.provideRestaurantsPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideRestaurantsPresenter$app_pizzeriamarioReleaseFactory.create(presenterModuleParam, provideAppContextProvider, provideDispatcherProvider, provideActivityMonitorProvider, provideRestaurantsInteractorProvider, providePreferencesProvider));
      // The order data builder is wired before the order, delivery-info and checkout presenters,
      // all three of which capture it.
      this.provideOrderDataBuilderProvider = DoubleCheck.provider(PresenterModule_ProvideOrderDataBuilder$app_pizzeriamarioReleaseFactory.create(presenterModuleParam, provideAppContextProvider, provideRestaurantsInteractorProvider, provideProductsInteractorProvider, provideOrdersInteractorProvider));
      // The order presenter takes the restaurants, products and orders interactors, the shared
      // data builder and preferences.
      this.provideOrderPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideOrderPresenter$app_pizzeriamarioReleaseFactory.create(presenterModuleParam, provideAppContextProvider, provideDispatcherProvider, provideRestaurantsInteractorProvider, provideProductsInteractorProvider, provideOrdersInteractorProvider, provideOrderDataBuilderProvider, providePreferencesProvider));
      // The delivery-info presenter shares both the Cache with navigation and the OrderDataBuilder
      // with the order and checkout presenters.
      this.provideDeliveryInfoPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideDeliveryInfoPresenter$app_pizzeriamarioReleaseFactory.create(presenterModuleParam, provideAppContextProvider, provideDispatcherProvider, provideCacheProvider, provideOrderDataBuilderProvider, provideRestaurantsInteractorProvider, provideOrdersInteractorProvider, providePreferencesProvider));
      this.provideSelectAddressPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideSelectAddressPresenter$app_pizzeriamarioReleaseFactory.create(presenterModuleParam, provideAppContextProvider, provideDispatcherProvider, provideRestaurantsInteractorProvider));
      this.provideRestaurantPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideRestaurantPresenter$app_pizzeriamarioReleaseFactory.create(presenterModuleParam, provideAppContextProvider, provideDispatcherProvider, provideRestaurantsInteractorProvider, providePreferencesProvider));
      // One ClientPresenter is injected into both ClientFragment and CreateProfileFragment, so
      // profile data entered in one is held by the same object the other reads.
      this.provideClientPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideClientPresenter$app_pizzeriamarioReleaseFactory.create(presenterModuleParam, provideAppContextProvider, provideDispatcherProvider, provideRestaurantsInteractorProvider, provideActivityMonitorProvider, providePreferencesProvider));
      this.provideNewsListPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideNewsListPresenter$app_pizzeriamarioReleaseFactory.create(presenterModuleParam, provideAppContextProvider, provideDispatcherProvider, provideRestaurantsInteractorProvider));
      // The history presenter uses the products and orders interactors and backs
      // OrdersHistoryFragment.
      this.provideHistoryPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideHistoryPresenter$app_pizzeriamarioReleaseFactory.create(presenterModuleParam, provideAppContextProvider, provideDispatcherProvider, provideProductsInteractorProvider, provideOrdersInteractorProvider));
      // The specif presenter uses the products, orders and restaurants interactors. It is injected
      // into SpecifDialog.
      this.provideSpecifPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideSpecifPresenter$app_pizzeriamarioReleaseFactory.create(presenterModuleParam, provideAppContextProvider, provideDispatcherProvider, provideProductsInteractorProvider, provideOrdersInteractorProvider, provideRestaurantsInteractorProvider));
      this.provideSearchPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideSearchPresenter$app_pizzeriamarioReleaseFactory.create(presenterModuleParam, provideAppContextProvider, provideDispatcherProvider, provideProductsInteractorProvider));
      this.provideAboutAppPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideAboutAppPresenter$app_pizzeriamarioReleaseFactory.create(presenterModuleParam, provideAppContextProvider, provideDispatcherProvider, provideRestaurantsInteractorProvider));
      this.provideBookingPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideBookingPresenter$app_pizzeriamarioReleaseFactory.create(presenterModuleParam, provideAppContextProvider, provideDispatcherProvider, provideRestaurantsInteractorProvider));
      // The favorites presenter uses the same three interactors as the specif presenter, but it is
      // a separate single instance.
      this.provideFavoritesPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideFavoritesPresenter$app_pizzeriamarioReleaseFactory.create(presenterModuleParam, provideAppContextProvider, provideDispatcherProvider, provideProductsInteractorProvider, provideOrdersInteractorProvider, provideRestaurantsInteractorProvider));
      // The rating presenter needs only the orders interactor besides context and dispatcher.
      this.provideRestaurantRatingPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideRestaurantRatingPresenter$app_pizzeriamarioReleaseFactory.create(presenterModuleParam, provideAppContextProvider, provideDispatcherProvider, provideOrdersInteractorProvider));
      this.provideRestaurantMapPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideRestaurantMapPresenter$app_pizzeriamarioReleaseFactory.create(presenterModuleParam, provideAppContextProvider, provideDispatcherProvider, provideRestaurantsInteractorProvider));
      // The checkout presenter gets only context, dispatcher and the shared OrderDataBuilder. What
      // the order screens built into that builder is therefore what checkout sees.
      this.provideOrderCheckoutPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideOrderCheckoutPresenter$app_pizzeriamarioReleaseFactory.create(presenterModuleParam, provideAppContextProvider, provideDispatcherProvider, provideOrderDataBuilderProvider));
      // The last assignment. No later line depends on the settings presenter, so its position is
      // free.
      this.provideSettingsPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideSettingsPresenter$app_pizzeriamarioReleaseFactory.create(presenterModuleParam, provideAppContextProvider, provideDispatcherProvider, provideRestaurantsInteractorProvider));
    }

    /**
     * Java picks among these overloads by the compile-time type of the argument. A
     * MainNavigationActivity passed through a BaseActivity-typed reference lands in
     * inject(BaseActivity) and gets only the base fields, not its presenter or QR generator.
     */
    @Override
    public void inject(GuestApp application) {
      injectGuestApp(application);
    }

    /**
     * Fills only the fields BaseActivity declares: notification, dispatcher and app activity
     * monitor.
     */
    @Override
    public void inject(BaseActivity activity) {
      injectBaseActivity(activity);
    }

    @Override
    public void inject(MainNavigationActivity activity) {
      injectMainNavigationActivity(activity);
    }

    @Override
    public void inject(ItemEditorActivity activity) {
      injectItemEditorActivity(activity);
    }

    @Override
    public void inject(ProductActivity activity) {
      injectProductActivity(activity);
    }

    @Override
    public void inject(NewsActivity activity) {
      injectNewsActivity(activity);
    }

    /**
     * Fills only notification and dispatcher. Fragments typed more specifically must call their
     * own overload to receive a presenter.
     */
    @Override
    public void inject(BaseFragment fragment) {
      injectBaseFragment(fragment);
    }

    /**
     * Base dialogs get only the notification. They receive neither a dispatcher nor an activity
     * monitor.
     */
    @Override
    public void inject(BaseDialogFragment fragment) {
      injectBaseDialogFragment(fragment);
    }

    @Override
    public void inject(RestaurantsFragment fragment) {
      injectRestaurantsFragment(fragment);
    }

    @Override
    public void inject(ProductsFragment fragment) {
      injectProductsFragment(fragment);
    }

    @Override
    public void inject(OrderFragment fragment) {
      injectOrderFragment(fragment);
    }

    @Override
    public void inject(DeliveryInfoFragment fragment) {
      injectDeliveryInfoFragment(fragment);
    }

    @Override
    public void inject(SelectAddressFragment fragment) {
      injectSelectAddressFragment(fragment);
    }

    @Override
    public void inject(AboutRestaurantFragment fragment) {
      injectAboutRestaurantFragment(fragment);
    }

    @Override
    public void inject(ClientFragment fragment) {
      injectClientFragment(fragment);
    }

    @Override
    public void inject(NewsListFragment fragment) {
      injectNewsListFragment(fragment);
    }

    @Override
    public void inject(OrdersHistoryFragment fragment) {
      injectOrdersHistoryFragment(fragment);
    }

    @Override
    public void inject(SpecifDialog fragment) {
      injectSpecifDialog(fragment);
    }

    @Override
    public void inject(SearchDialogFragment fragment) {
      injectSearchDialogFragment(fragment);
    }

    @Override
    public void inject(AboutAppFragment fragment) {
      injectAboutAppFragment(fragment);
    }

    @Override
    public void inject(BookingFragment fragment) {
      injectBookingFragment(fragment);
    }

    @Override
    public void inject(FavoritesFragment fragment) {
      injectFavoritesFragment(fragment);
    }

    @Override
    public void inject(SearchProductsFragment fragment) {
      injectSearchProductsFragment(fragment);
    }

    @Override
    public void inject(RestaurantsMapFragment fragment) {
      injectRestaurantsMapFragment(fragment);
    }

    @Override
    public void inject(CreateProfileFragment fragment) {
      injectCreateProfileFragment(fragment);
    }

    @Override
    public void inject(RestaurantRatingFragment fragment) {
      injectRestaurantRatingFragment(fragment);
    }

    @Override
    public void inject(AboutRestaurantMapFragment fragment) {
      injectAboutRestaurantMapFragment(fragment);
    }

    /**
     * Gives the messaging service the shared message monitor and the combined preferences.
     */
    @Override
    public void inject(GuestFirebaseMessagingService guestFirebaseMessagingService) {
      injectGuestFirebaseMessagingService(guestFirebaseMessagingService);
    }

    @Override
    public void inject(GuestBroadcastReceiver guestBroadcastReceiver) {
      injectGuestBroadcastReceiver(guestBroadcastReceiver);
    }

    /**
     * The content provider receives only the device preferences.
     */
    @Override
    public void inject(AppFamilyContentProvider provider) {
      injectAppFamilyContentProvider(provider);
    }

    @Override
    public void inject(BaseBottomSheetDialogFragment fragment) {
      injectBaseBottomSheetDialogFragment(fragment);
    }

    @Override
    public void inject(OrderCheckoutDialogFragment fragment) {
      injectOrderCheckoutDialogFragment(fragment);
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    /**
     * Sets GuestApp's activity monitor. As the first get() on that provider, this call builds the
     * whole NotifPresenter chain wired above.
     */
    private GuestApp injectGuestApp(GuestApp instance) {
      GuestApp_MembersInjector.injectActivityMonitor(instance, appActivityMonitorProvider.get());
      return instance;
    }

    /**
     * Fills the three BaseActivity fields from memoized providers, so every activity shares the
     * same notification, dispatcher and app monitor objects.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectNotification(instance, guestNotificationProvider.get());
      BaseActivity_MembersInjector.injectDispatcher(instance, provideDispatcherProvider.get());
      BaseActivity_MembersInjector.injectActivityMonitor(instance, appActivityMonitorProvider.get());
      return instance;
    }

    /**
     * Base-class fields are set first, exactly as in injectBaseActivity, and then the subclass's
     * own fields. Each subclass injector repeats the base calls because no shared method sets
     * them.
     */
    private MainNavigationActivity injectMainNavigationActivity(
        MainNavigationActivity instance) {
      BaseActivity_MembersInjector.injectNotification(instance, guestNotificationProvider.get());
      BaseActivity_MembersInjector.injectDispatcher(instance, provideDispatcherProvider.get());
      BaseActivity_MembersInjector.injectActivityMonitor(instance, appActivityMonitorProvider.get());
      // The navigation presenter is a single instance, so a recreated MainNavigationActivity gets
      // the same presenter the previous instance had.
      MainNavigationActivity_MembersInjector.injectPresenter(instance, provideNavigationPresenterProvider.get());
      MainNavigationActivity_MembersInjector.injectQrGenerator(instance, provideQrGeneratorProvider.get());
      return instance;
    }

    private ItemEditorActivity injectItemEditorActivity(ItemEditorActivity instance) {
      BaseActivity_MembersInjector.injectNotification(instance, guestNotificationProvider.get());
      BaseActivity_MembersInjector.injectDispatcher(instance, provideDispatcherProvider.get());
      BaseActivity_MembersInjector.injectActivityMonitor(instance, appActivityMonitorProvider.get());
      // The item editor presenter is memoized, so every ItemEditorActivity instance receives the
      // same object.
      ItemEditorActivity_MembersInjector.injectPresenter(instance, provideItemEditorPresenterProvider.get());
      return instance;
    }

    private ProductActivity injectProductActivity(ProductActivity instance) {
      BaseActivity_MembersInjector.injectNotification(instance, guestNotificationProvider.get());
      BaseActivity_MembersInjector.injectDispatcher(instance, provideDispatcherProvider.get());
      BaseActivity_MembersInjector.injectActivityMonitor(instance, appActivityMonitorProvider.get());
      // The product presenter is memoized like the other activity presenters.
      ProductActivity_MembersInjector.injectPresenter(instance, provideProductPresenterProvider.get());
      return instance;
    }

    private NewsActivity injectNewsActivity(NewsActivity instance) {
      BaseActivity_MembersInjector.injectNotification(instance, guestNotificationProvider.get());
      BaseActivity_MembersInjector.injectDispatcher(instance, provideDispatcherProvider.get());
      BaseActivity_MembersInjector.injectActivityMonitor(instance, appActivityMonitorProvider.get());
      // The news presenter is memoized; repeated NewsActivity injections share it.
      NewsActivity_MembersInjector.injectPresenter(instance, provideNewsPresenterProvider.get());
      return instance;
    }

    /**
     * BaseFragment injection sets notification and dispatcher but no activity monitor, unlike
     * BaseActivity.
     */
    private BaseFragment injectBaseFragment(BaseFragment instance) {
      BaseFragment_MembersInjector.injectNotification(instance, guestNotificationProvider.get());
      BaseFragment_MembersInjector.injectDispatcher(instance, provideDispatcherProvider.get());
      return instance;
    }

    /**
     * Only the notification is set for plain dialog fragments.
     */
    private BaseDialogFragment injectBaseDialogFragment(BaseDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectNotification(instance, guestNotificationProvider.get());
      return instance;
    }

    private RestaurantsFragment injectRestaurantsFragment(RestaurantsFragment instance) {
      BaseFragment_MembersInjector.injectNotification(instance, guestNotificationProvider.get());
      BaseFragment_MembersInjector.injectDispatcher(instance, provideDispatcherProvider.get());
      // Receives the same RestaurantsPresenter that injectRestaurantsMapFragment hands out.
      RestaurantsFragment_MembersInjector.injectPresenter(instance, provideRestaurantsPresenterProvider.get());
      return instance;
    }

    private ProductsFragment injectProductsFragment(ProductsFragment instance) {
      BaseFragment_MembersInjector.injectNotification(instance, guestNotificationProvider.get());
      BaseFragment_MembersInjector.injectDispatcher(instance, provideDispatcherProvider.get());
      // Calls productsPresenter() instead of a provider, so each ProductsFragment gets a new
      // presenter. Injecting the same fragment twice replaces its presenter with a second,
      // separate one.
      ProductsFragment_MembersInjector.injectPresenter(instance, productsPresenter());
      return instance;
    }

    private OrderFragment injectOrderFragment(OrderFragment instance) {
      BaseFragment_MembersInjector.injectNotification(instance, guestNotificationProvider.get());
      BaseFragment_MembersInjector.injectDispatcher(instance, provideDispatcherProvider.get());
      // The order presenter is shared, so its state outlives any one OrderFragment.
      OrderFragment_MembersInjector.injectPresenter(instance, provideOrderPresenterProvider.get());
      return instance;
    }

    private DeliveryInfoFragment injectDeliveryInfoFragment(DeliveryInfoFragment instance) {
      BaseFragment_MembersInjector.injectNotification(instance, guestNotificationProvider.get());
      BaseFragment_MembersInjector.injectDispatcher(instance, provideDispatcherProvider.get());
      // The delivery-info presenter is shared and itself holds the common Cache and
      // OrderDataBuilder.
      DeliveryInfoFragment_MembersInjector.injectPresenter(instance, provideDeliveryInfoPresenterProvider.get());
      return instance;
    }

    private SelectAddressFragment injectSelectAddressFragment(SelectAddressFragment instance) {
      BaseFragment_MembersInjector.injectNotification(instance, guestNotificationProvider.get());
      BaseFragment_MembersInjector.injectDispatcher(instance, provideDispatcherProvider.get());
      // The select-address presenter is memoized and uses only the restaurants interactor.
      SelectAddressFragment_MembersInjector.injectPresenter(instance, provideSelectAddressPresenterProvider.get());
      return instance;
    }

    private AboutRestaurantFragment injectAboutRestaurantFragment(
        AboutRestaurantFragment instance) {
      BaseFragment_MembersInjector.injectNotification(instance, guestNotificationProvider.get());
      BaseFragment_MembersInjector.injectDispatcher(instance, provideDispatcherProvider.get());
      // AboutRestaurantFragment is given the restaurant presenter, not the restaurants-list
      // presenter.
      AboutRestaurantFragment_MembersInjector.injectPresenter(instance, provideRestaurantPresenterProvider.get());
      return instance;
    }

    private ClientFragment injectClientFragment(ClientFragment instance) {
      BaseFragment_MembersInjector.injectNotification(instance, guestNotificationProvider.get());
      BaseFragment_MembersInjector.injectDispatcher(instance, provideDispatcherProvider.get());
      // ClientFragment receives the shared ClientPresenter and then the QR generator that
      // MainNavigationActivity also holds.
      ClientFragment_MembersInjector.injectPresenter(instance, provideClientPresenterProvider.get());
      ClientFragment_MembersInjector.injectQrGenerator(instance, provideQrGeneratorProvider.get());
      return instance;
    }

    private NewsListFragment injectNewsListFragment(NewsListFragment instance) {
      BaseFragment_MembersInjector.injectNotification(instance, guestNotificationProvider.get());
      BaseFragment_MembersInjector.injectDispatcher(instance, provideDispatcherProvider.get());
      // The news-list presenter is memoized.
      NewsListFragment_MembersInjector.injectPresenter(instance, provideNewsListPresenterProvider.get());
      return instance;
    }

    private OrdersHistoryFragment injectOrdersHistoryFragment(OrdersHistoryFragment instance) {
      BaseFragment_MembersInjector.injectNotification(instance, guestNotificationProvider.get());
      BaseFragment_MembersInjector.injectDispatcher(instance, provideDispatcherProvider.get());
      // Uses the history presenter wired from the products and orders interactors.
      OrdersHistoryFragment_MembersInjector.injectPresenter(instance, provideHistoryPresenterProvider.get());
      return instance;
    }

    /**
     * Dialogs based on BaseDialogFragment get only the notification from the base injector, then
     * their presenter.
     */
    private SpecifDialog injectSpecifDialog(SpecifDialog instance) {
      BaseDialogFragment_MembersInjector.injectNotification(instance, guestNotificationProvider.get());
      SpecifDialog_MembersInjector.injectPresenter(instance, provideSpecifPresenterProvider.get());
      return instance;
    }

    private SearchDialogFragment injectSearchDialogFragment(SearchDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectNotification(instance, guestNotificationProvider.get());
      // The search presenter is memoized and reads only the products interactor.
      SearchDialogFragment_MembersInjector.injectPresenter(instance, provideSearchPresenterProvider.get());
      return instance;
    }

    private AboutAppFragment injectAboutAppFragment(AboutAppFragment instance) {
      BaseFragment_MembersInjector.injectNotification(instance, guestNotificationProvider.get());
      BaseFragment_MembersInjector.injectDispatcher(instance, provideDispatcherProvider.get());
      // The about-app presenter is memoized.
      AboutAppFragment_MembersInjector.injectPresenter(instance, provideAboutAppPresenterProvider.get());
      return instance;
    }

    private BookingFragment injectBookingFragment(BookingFragment instance) {
      BaseFragment_MembersInjector.injectNotification(instance, guestNotificationProvider.get());
      BaseFragment_MembersInjector.injectDispatcher(instance, provideDispatcherProvider.get());
      // The booking presenter is memoized and uses the restaurants interactor.
      BookingFragment_MembersInjector.injectPresenter(instance, provideBookingPresenterProvider.get());
      return instance;
    }

    private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
      BaseFragment_MembersInjector.injectNotification(instance, guestNotificationProvider.get());
      BaseFragment_MembersInjector.injectDispatcher(instance, provideDispatcherProvider.get());
      // The favorites presenter is memoized and shared by every FavoritesFragment.
      FavoritesFragment_MembersInjector.injectPresenter(instance, provideFavoritesPresenterProvider.get());
      return instance;
    }

    private SearchProductsFragment injectSearchProductsFragment(SearchProductsFragment instance) {
      BaseFragment_MembersInjector.injectNotification(instance, guestNotificationProvider.get());
      BaseFragment_MembersInjector.injectDispatcher(instance, provideDispatcherProvider.get());
      // Like the products screen, search products gets a new presenter on each injection through
      // searchProductsPresenter().
      SearchProductsFragment_MembersInjector.injectPresenter(instance, searchProductsPresenter());
      return instance;
    }

    private RestaurantsMapFragment injectRestaurantsMapFragment(
        RestaurantsMapFragment instance) {
      BaseFragment_MembersInjector.injectNotification(instance, guestNotificationProvider.get());
      BaseFragment_MembersInjector.injectDispatcher(instance, provideDispatcherProvider.get());
      // Shares the RestaurantsPresenter with RestaurantsFragment; this fragment has no map
      // presenter of its own.
      RestaurantsMapFragment_MembersInjector.injectPresenter(instance, provideRestaurantsPresenterProvider.get());
      return instance;
    }

    private CreateProfileFragment injectCreateProfileFragment(CreateProfileFragment instance) {
      BaseFragment_MembersInjector.injectNotification(instance, guestNotificationProvider.get());
      BaseFragment_MembersInjector.injectDispatcher(instance, provideDispatcherProvider.get());
      // CreateProfileFragment reuses the ClientPresenter rather than a dedicated presenter.
      CreateProfileFragment_MembersInjector.injectPresenter(instance, provideClientPresenterProvider.get());
      return instance;
    }

    private RestaurantRatingFragment injectRestaurantRatingFragment(
        RestaurantRatingFragment instance) {
      BaseFragment_MembersInjector.injectNotification(instance, guestNotificationProvider.get());
      BaseFragment_MembersInjector.injectDispatcher(instance, provideDispatcherProvider.get());
      // The rating presenter is memoized.
      RestaurantRatingFragment_MembersInjector.injectPresenter(instance, provideRestaurantRatingPresenterProvider.get());
      return instance;
    }

    private AboutRestaurantMapFragment injectAboutRestaurantMapFragment(
        AboutRestaurantMapFragment instance) {
      BaseFragment_MembersInjector.injectNotification(instance, guestNotificationProvider.get());
      BaseFragment_MembersInjector.injectDispatcher(instance, provideDispatcherProvider.get());
      // AboutRestaurantMapFragment uses the restaurant map presenter, separate from the presenter
      // behind RestaurantsMapFragment.
      AboutRestaurantMapFragment_MembersInjector.injectPresenter(instance, provideRestaurantMapPresenterProvider.get());
      return instance;
    }

    private GuestFirebaseMessagingService injectGuestFirebaseMessagingService(
        GuestFirebaseMessagingService instance) {
      // This is the same MessageMonitor instance the presenters and broadcast receiver hold, so a
      // message seen here reaches one shared monitor.
      GuestFirebaseMessagingService_MembersInjector.injectMessageMonitor(instance, provideActivityMonitorProvider.get());
      // The service gets the combined preferences, not one of the part providers.
      GuestFirebaseMessagingService_MembersInjector.injectPrefs(instance, providePreferencesProvider.get());
      return instance;
    }

    private GuestBroadcastReceiver injectGuestBroadcastReceiver(
        GuestBroadcastReceiver instance) {
      // The broadcast receiver gets only the shared message monitor.
      GuestBroadcastReceiver_MembersInjector.injectMessageMonitor(instance, provideActivityMonitorProvider.get());
      return instance;
    }

    private AppFamilyContentProvider injectAppFamilyContentProvider(
        AppFamilyContentProvider instance) {
      // The device preferences are the same object held inside the combined preferences, since
      // both come from one memoized provider.
      AppFamilyContentProvider_MembersInjector.injectDevicePrefs(instance, provideDevicePreferencesProvider.get());
      return instance;
    }

    private BaseBottomSheetDialogFragment injectBaseBottomSheetDialogFragment(
        BaseBottomSheetDialogFragment instance) {
      // Bottom-sheet dialogs get only the notification from their base injector.
      BaseBottomSheetDialogFragment_MembersInjector.injectNotification(instance, guestNotificationProvider.get());
      return instance;
    }

    private OrderCheckoutDialogFragment injectOrderCheckoutDialogFragment(
        OrderCheckoutDialogFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectNotification(instance, guestNotificationProvider.get());
      // Sets the base notification first, then the checkout presenter that shares the order data
      // builder.
      OrderCheckoutDialogFragment_MembersInjector.injectPresenter(instance, provideOrderCheckoutPresenterProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      BaseFragment_MembersInjector.injectNotification(instance, guestNotificationProvider.get());
      BaseFragment_MembersInjector.injectDispatcher(instance, provideDispatcherProvider.get());
      // The settings presenter is memoized and uses the restaurants interactor.
      SettingsFragment_MembersInjector.injectPresenter(instance, provideSettingsPresenterProvider.get());
      return instance;
    }
  }
}
