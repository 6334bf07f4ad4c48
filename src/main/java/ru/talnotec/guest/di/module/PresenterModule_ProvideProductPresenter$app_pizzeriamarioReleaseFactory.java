/*
 * Produces a ProductPresenter from six dependencies: a Context, a Dispatcher, the products, orders
 * and restaurants interactors, and a PrefsContract. The factory keeps the PresenterModule and one
 * provider per dependency. get() resolves all six and passes them through the static provide
 * method to the module, whose result must be non-null. Every get() repeats the full chain, so each
 * call can yield a fresh presenter and re-resolve every interactor, unless the providers or an
 * outer wrapper cache them.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.OrdersInteractor;
import ru.talnotec.guest.core.interactor.ProductsInteractor;
import ru.talnotec.guest.core.interactor.RestaurantsInteractor;
import ru.talnotec.guest.core.storage.preference.PrefsContract;
import ru.talnotec.guest.presentation.ProductPresenter;

/**
 * Dagger Factory for ProductPresenter. The module passes the restaurants interactor ahead of the
 * orders interactor to the constructor; this class keeps the method's own order.
 */
public final class PresenterModule_ProvideProductPresenter$app_pizzeriamarioReleaseFactory implements Factory<ProductPresenter> {
  /**
   * The same module object receives every provide call.
   */
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * The three interactor providers are held separately, one per interface, and are resolved in
   * products, orders, restaurants order.
   */
  private final Provider<ProductsInteractor> productsInteractorProvider;

  private final Provider<OrdersInteractor> ordersInteractorProvider;

  private final Provider<RestaurantsInteractor> restaurantsInteractorProvider;

  /**
   * PrefsContract is the last argument, both in get() and in the module call.
   */
  private final Provider<PrefsContract> prefsProvider;

  /**
   * Each parameter has its own type, so a provider passed in the wrong position is a compile error
   * rather than a silent miswiring.
   */
  public PresenterModule_ProvideProductPresenter$app_pizzeriamarioReleaseFactory(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ProductsInteractor> productsInteractorProvider,
      Provider<OrdersInteractor> ordersInteractorProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider,
      Provider<PrefsContract> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.productsInteractorProvider = productsInteractorProvider;
    this.ordersInteractorProvider = ordersInteractorProvider;
    this.restaurantsInteractorProvider = restaurantsInteractorProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ProductPresenter get() {
    // All six providers are resolved on each call, in argument order, before the module method
    // runs.
    return provideProductPresenter$app_pizzeriamarioRelease(
        module,
        contextProvider.get(),
        dispatcherProvider.get(),
        productsInteractorProvider.get(),
        ordersInteractorProvider.get(),
        restaurantsInteractorProvider.get(),
        prefsProvider.get());
  }

  /**
   * Equivalent to the constructor; no provider is called at creation.
   */
  public static PresenterModule_ProvideProductPresenter$app_pizzeriamarioReleaseFactory create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ProductsInteractor> productsInteractorProvider,
      Provider<OrdersInteractor> ordersInteractorProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider,
      Provider<PrefsContract> prefsProvider) {
    return new PresenterModule_ProvideProductPresenter$app_pizzeriamarioReleaseFactory(
        module,
        contextProvider,
        dispatcherProvider,
        productsInteractorProvider,
        ordersInteractorProvider,
        restaurantsInteractorProvider,
        prefsProvider);
  }

  /**
   * Its dependencies arrive already resolved, so it can be called without any factory.
   */
  public static ProductPresenter provideProductPresenter$app_pizzeriamarioRelease(
      PresenterModule instance,
      Context context,
      Dispatcher dispatcher,
      ProductsInteractor productsInteractor,
      OrdersInteractor ordersInteractor,
      RestaurantsInteractor restaurantsInteractor,
      PrefsContract prefs) {
    // Rejects a null return from the module method with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProductPresenter$app_pizzeriamarioRelease(
        context, dispatcher, productsInteractor, ordersInteractor, restaurantsInteractor, prefs));
  }
}
