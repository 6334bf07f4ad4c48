/*
 * Produces a ProductsPresenter from a Context, a Dispatcher and the products, orders and
 * restaurants interactors. The constructor and create() just record the module and five providers.
 * get() resolves the providers left to right and hands the results, with the module, to the static
 * provide method, which invokes the module and checks what it returns. This factory keeps no
 * presenter, so it never decides on its own whether instances are shared.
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
import ru.talnotec.guest.presentation.ProductsPresenter;

/**
 * Dagger Factory for ProductsPresenter. The binding is unscoped, and the component calls the static
 * method below directly, so each fragment gets a presenter of its own.
 */
public final class PresenterModule_ProvideProductsPresenter$app_pizzeriamarioReleaseFactory implements Factory<ProductsPresenter> {
  /**
   * Held by reference and used as the receiver of the provide call on every get().
   */
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * Same interactor types as the ProductPresenter factory, but this factory takes no
   * PrefsContract.
   */
  private final Provider<ProductsInteractor> productsInteractorProvider;

  private final Provider<OrdersInteractor> ordersInteractorProvider;

  private final Provider<RestaurantsInteractor> restaurantsInteractorProvider;

  /**
   * References are stored as given; a null provider is only noticed when get() calls it.
   */
  public PresenterModule_ProvideProductsPresenter$app_pizzeriamarioReleaseFactory(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ProductsInteractor> productsInteractorProvider,
      Provider<OrdersInteractor> ordersInteractorProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.productsInteractorProvider = productsInteractorProvider;
    this.ordersInteractorProvider = ordersInteractorProvider;
    this.restaurantsInteractorProvider = restaurantsInteractorProvider;
  }

  /**
   * Arguments are evaluated in order, so if one provider throws, the providers after it are not
   * asked and no presenter is built.
   */
  @Override
  public ProductsPresenter get() {
    // Every call resolves the five providers anew and asks the module for another presenter.
    return provideProductsPresenter$app_pizzeriamarioRelease(
        module,
        contextProvider.get(),
        dispatcherProvider.get(),
        productsInteractorProvider.get(),
        ordersInteractorProvider.get(),
        restaurantsInteractorProvider.get());
  }

  /**
   * Same result as calling the constructor; nothing is resolved here.
   */
  public static PresenterModule_ProvideProductsPresenter$app_pizzeriamarioReleaseFactory create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ProductsInteractor> productsInteractorProvider,
      Provider<OrdersInteractor> ordersInteractorProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider) {
    return new PresenterModule_ProvideProductsPresenter$app_pizzeriamarioReleaseFactory(
        module,
        contextProvider,
        dispatcherProvider,
        productsInteractorProvider,
        ordersInteractorProvider,
        restaurantsInteractorProvider);
  }

  /**
   * Static entry point the component uses without a factory instance. A null result from the module
   * is rejected with NullPointerException.
   */
  public static ProductsPresenter provideProductsPresenter$app_pizzeriamarioRelease(
      PresenterModule instance,
      Context context,
      Dispatcher dispatcher,
      ProductsInteractor productsInteractor,
      OrdersInteractor ordersInteractor,
      RestaurantsInteractor restaurantsInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductsPresenter$app_pizzeriamarioRelease(
        context, dispatcher, productsInteractor, ordersInteractor, restaurantsInteractor));
  }
}
