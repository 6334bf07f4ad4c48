/*
 * Supplies an OrderDataBuilder from a Context and the restaurants, products and orders
 * interactors, and leaves construction to the PresenterModule. Unlike the presenter factories in
 * this package, it takes no Dispatcher. The OrderCheckoutPresenter and OrderPresenter factories
 * here each declare a Provider<OrderDataBuilder>, so this type sits beneath those presenters in
 * the dependency chain. Construction only stores references, and each get call resolves all four
 * providers in parameter order before calling the module through a null-checking static method.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.interactor.OrdersInteractor;
import ru.talnotec.guest.core.interactor.ProductsInteractor;
import ru.talnotec.guest.core.interactor.RestaurantsInteractor;
import ru.talnotec.guest.presentation.adapter.OrderDataBuilder;

public final class PresenterModule_ProvideOrderDataBuilder$app_pizzeriamarioReleaseFactory implements Factory<OrderDataBuilder> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RestaurantsInteractor> restaurantsInteractorProvider;

  private final Provider<ProductsInteractor> productsInteractorProvider;

  private final Provider<OrdersInteractor> ordersInteractorProvider;

  /**
   * The four providers are stored unchecked; a null one is noticed only when get invokes it.
   */
  public PresenterModule_ProvideOrderDataBuilder$app_pizzeriamarioReleaseFactory(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider,
      Provider<ProductsInteractor> productsInteractorProvider,
      Provider<OrdersInteractor> ordersInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.restaurantsInteractorProvider = restaurantsInteractorProvider;
    this.productsInteractorProvider = productsInteractorProvider;
    this.ordersInteractorProvider = ordersInteractorProvider;
  }

  @Override
  public OrderDataBuilder get() {
    // Context resolves first, then the restaurants, products and orders interactors, matching the
    // module method's parameter order.
    return provideOrderDataBuilder$app_pizzeriamarioRelease(
        module,
        contextProvider.get(),
        restaurantsInteractorProvider.get(),
        productsInteractorProvider.get(),
        ordersInteractorProvider.get());
  }

  public static PresenterModule_ProvideOrderDataBuilder$app_pizzeriamarioReleaseFactory create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider,
      Provider<ProductsInteractor> productsInteractorProvider,
      Provider<OrdersInteractor> ordersInteractorProvider) {
    return new PresenterModule_ProvideOrderDataBuilder$app_pizzeriamarioReleaseFactory(
        module,
        contextProvider,
        restaurantsInteractorProvider,
        productsInteractorProvider,
        ordersInteractorProvider);
  }

  public static OrderDataBuilder provideOrderDataBuilder$app_pizzeriamarioRelease(
      PresenterModule instance,
      Context context,
      RestaurantsInteractor restaurantsInteractor,
      ProductsInteractor productsInteractor,
      OrdersInteractor ordersInteractor) {
    // A null return from the module method makes this throw a NullPointerException, so a null
    // builder never leaves this path.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderDataBuilder$app_pizzeriamarioRelease(
        context, restaurantsInteractor, productsInteractor, ordersInteractor));
  }
}
