/*
 * Builds a SearchProductsPresenter on demand from a PresenterModule and providers for its five
 * dependencies. The component gets the factory through create() or the constructor. get() then
 * pulls a Context, a Dispatcher and the products, orders and restaurants interactors from those
 * providers. It passes them, with the module, to the static provide method, which calls the
 * module's own method and checks the result. Only the module and the providers are stored, so two
 * get() calls mean two module calls and two presenters.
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
import ru.talnotec.guest.presentation.SearchProductsPresenter;

/**
 * Dagger Factory for SearchProductsPresenter. Like the products factory, its binding is unscoped
 * and the component calls the static method below for every injection.
 */
public final class PresenterModule_ProvideSearchProductsPresenter$app_pizzeriamarioReleaseFactory implements Factory<SearchProductsPresenter> {
  /**
   * The module whose provide method builds the presenter; it is only used as the receiver of the
   * static call.
   */
  private final PresenterModule module;

  /**
   * Providers are kept instead of resolved values, so each dependency is looked up only when get()
   * runs. An unscoped dependency therefore yields a new object for every presenter.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<ProductsInteractor> productsInteractorProvider;

  private final Provider<OrdersInteractor> ordersInteractorProvider;

  private final Provider<RestaurantsInteractor> restaurantsInteractorProvider;

  /**
   * Stores the module and the providers without calling any of them, so no dependency is resolved
   * while the factory is being built.
   */
  public PresenterModule_ProvideSearchProductsPresenter$app_pizzeriamarioReleaseFactory(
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

  @Override
  public SearchProductsPresenter get() {
    // Every call resolves the five providers anew and asks the module for another presenter.
    return provideSearchProductsPresenter$app_pizzeriamarioRelease(
        module,
        contextProvider.get(),
        dispatcherProvider.get(),
        productsInteractorProvider.get(),
        ordersInteractorProvider.get(),
        restaurantsInteractorProvider.get());
  }

  /**
   * Equivalent to the constructor. The result holds the same provider objects that were passed in,
   * in the same roles.
   */
  public static PresenterModule_ProvideSearchProductsPresenter$app_pizzeriamarioReleaseFactory create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ProductsInteractor> productsInteractorProvider,
      Provider<OrdersInteractor> ordersInteractorProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider) {
    return new PresenterModule_ProvideSearchProductsPresenter$app_pizzeriamarioReleaseFactory(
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
  public static SearchProductsPresenter provideSearchProductsPresenter$app_pizzeriamarioRelease(
      PresenterModule instance,
      Context context,
      Dispatcher dispatcher,
      ProductsInteractor productsInteractor,
      OrdersInteractor ordersInteractor,
      RestaurantsInteractor restaurantsInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchProductsPresenter$app_pizzeriamarioRelease(
        context, dispatcher, productsInteractor, ordersInteractor, restaurantsInteractor));
  }
}
