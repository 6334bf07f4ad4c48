/*
 * Creates SpecifPresenter instances for the component from a PresenterModule and five providers: a
 * Context, a Dispatcher and the products, orders and restaurants interactors. create() or the
 * constructor stores these, and get() resolves each provider once per call. get() then forwards
 * the values, with the module, to the static provide method. That method invokes the module and
 * checks the presenter for null before returning it. The factory keeps no presenter, so every
 * request reaches the module again.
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
import ru.talnotec.guest.presentation.SpecifPresenter;

/**
 * Dagger Factory for SpecifPresenter, behind the modifiers dialog. It takes all three interactors
 * through providers.
 */
public final class PresenterModule_ProvideSpecifPresenter$app_pizzeriamarioReleaseFactory implements Factory<SpecifPresenter> {
  /**
   * Receiver of the static call; nothing else is read from it.
   */
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * The interactor providers are resolved only inside get(). Whether two presenters share an
   * interactor depends on how each provider is scoped, not on this class.
   */
  private final Provider<ProductsInteractor> productsInteractorProvider;

  private final Provider<OrdersInteractor> ordersInteractorProvider;

  private final Provider<RestaurantsInteractor> restaurantsInteractorProvider;

  /**
   * Assigns the six arguments to fields without calling any provider.
   */
  public PresenterModule_ProvideSpecifPresenter$app_pizzeriamarioReleaseFactory(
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
  public SpecifPresenter get() {
    // Every call fetches the context, the dispatcher and the three interactors from their
    // providers, in this order, and asks the module for another presenter.
    return provideSpecifPresenter$app_pizzeriamarioRelease(
        module,
        contextProvider.get(),
        dispatcherProvider.get(),
        productsInteractorProvider.get(),
        ordersInteractorProvider.get(),
        restaurantsInteractorProvider.get());
  }

  /**
   * Static alternative to the constructor, with the same parameters in the same order.
   */
  public static PresenterModule_ProvideSpecifPresenter$app_pizzeriamarioReleaseFactory create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ProductsInteractor> productsInteractorProvider,
      Provider<OrdersInteractor> ordersInteractorProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider) {
    return new PresenterModule_ProvideSpecifPresenter$app_pizzeriamarioReleaseFactory(
        module,
        contextProvider,
        dispatcherProvider,
        productsInteractorProvider,
        ordersInteractorProvider,
        restaurantsInteractorProvider);
  }

  /**
   * Lets the component pass values it already holds, with no factory instance. The argument order
   * here mirrors the module method.
   */
  public static SpecifPresenter provideSpecifPresenter$app_pizzeriamarioRelease(
      PresenterModule instance,
      Context context,
      Dispatcher dispatcher,
      ProductsInteractor productsInteractor,
      OrdersInteractor ordersInteractor,
      RestaurantsInteractor restaurantsInteractor) {
    // Rejects a null presenter from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSpecifPresenter$app_pizzeriamarioRelease(
        context, dispatcher, productsInteractor, ordersInteractor, restaurantsInteractor));
  }
}
