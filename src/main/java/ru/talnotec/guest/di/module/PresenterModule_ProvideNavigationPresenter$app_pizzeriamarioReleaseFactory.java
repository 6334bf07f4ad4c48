/*
 * Builds a NavigationPresenter on demand by resolving seven providers and passing their values to
 * the PresenterModule method of the same name. The constructor and create only store the module
 * and the providers, so no dependency is resolved until get runs. Each get call then asks every
 * provider once, in parameter order, and hands the results to the static provide method. That
 * method calls the module and rejects a null result through Dagger's Preconditions. Whether the
 * presenter or its dependencies are shared between calls depends entirely on what the module and
 * the providers return.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.OrdersInteractor;
import ru.talnotec.guest.core.interactor.RestaurantsInteractor;
import ru.talnotec.guest.core.storage.preference.PrefsContract;
import ru.talnotec.guest.presentation.NavigationPresenter;
import ru.talnotec.guest.presentation.messaging.MessageMonitor;
import ru.talnotec.guest.presentation.storage.Cache;

public final class PresenterModule_ProvideNavigationPresenter$app_pizzeriamarioReleaseFactory implements Factory<NavigationPresenter> {
  /**
   * The module whose provide method does the real construction; it is held for the factory's
   * lifetime and reused on every get call.
   */
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<MessageMonitor> messageMonitorProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<RestaurantsInteractor> restaurantsInteractorProvider;

  private final Provider<OrdersInteractor> ordersInteractorProvider;

  private final Provider<PrefsContract> prefsProvider;

  /**
   * The arguments are stored without checks, so a null provider shows up only later, as a
   * NullPointerException when get calls it.
   */
  public PresenterModule_ProvideNavigationPresenter$app_pizzeriamarioReleaseFactory(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<MessageMonitor> messageMonitorProvider,
      Provider<Cache> cacheProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider,
      Provider<OrdersInteractor> ordersInteractorProvider,
      Provider<PrefsContract> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.messageMonitorProvider = messageMonitorProvider;
    this.cacheProvider = cacheProvider;
    this.restaurantsInteractorProvider = restaurantsInteractorProvider;
    this.ordersInteractorProvider = ordersInteractorProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public NavigationPresenter get() {
    // Java evaluates these arguments left to right, so context is resolved first and prefs last;
    // if one provider throws, the later ones are never asked.
    return provideNavigationPresenter$app_pizzeriamarioRelease(
        module,
        contextProvider.get(),
        dispatcherProvider.get(),
        messageMonitorProvider.get(),
        cacheProvider.get(),
        restaurantsInteractorProvider.get(),
        ordersInteractorProvider.get(),
        prefsProvider.get());
  }

  /**
   * Gives the same result as calling the constructor directly, with the parameters in the same
   * order.
   */
  public static PresenterModule_ProvideNavigationPresenter$app_pizzeriamarioReleaseFactory
      create(
          PresenterModule module,
          Provider<Context> contextProvider,
          Provider<Dispatcher> dispatcherProvider,
          Provider<MessageMonitor> messageMonitorProvider,
          Provider<Cache> cacheProvider,
          Provider<RestaurantsInteractor> restaurantsInteractorProvider,
          Provider<OrdersInteractor> ordersInteractorProvider,
          Provider<PrefsContract> prefsProvider) {
    return new PresenterModule_ProvideNavigationPresenter$app_pizzeriamarioReleaseFactory(
        module,
        contextProvider,
        dispatcherProvider,
        messageMonitorProvider,
        cacheProvider,
        restaurantsInteractorProvider,
        ordersInteractorProvider,
        prefsProvider);
  }

  public static NavigationPresenter provideNavigationPresenter$app_pizzeriamarioRelease(
      PresenterModule instance,
      Context context,
      Dispatcher dispatcher,
      MessageMonitor messageMonitor,
      Cache cache,
      RestaurantsInteractor restaurantsInteractor,
      OrdersInteractor ordersInteractor,
      PrefsContract prefsContract) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationPresenter$app_pizzeriamarioRelease(
        context,
        dispatcher,
        messageMonitor,
        cache,
        restaurantsInteractor,
        ordersInteractor,
        prefsContract));
  }
}
