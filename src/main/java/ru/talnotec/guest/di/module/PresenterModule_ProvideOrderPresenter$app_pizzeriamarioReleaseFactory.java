/*
 * Supplies an OrderPresenter from seven resolved dependencies: a Context, a Dispatcher, the
 * restaurants, products and orders interactors, an OrderDataBuilder and the whole PrefsContract.
 * The constructor and create only record the module and the providers. Every get call resolves
 * each provider once, in parameter order, and passes the values to the static provide method,
 * which delegates to PresenterModule and rejects a null result. The presenter receives both the
 * OrderDataBuilder and, directly, the same three interactor types that the OrderDataBuilder
 * factory consumes.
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
import ru.talnotec.guest.presentation.adapter.OrderDataBuilder;
import ru.talnotec.guest.presentation.order.OrderPresenter;

public final class PresenterModule_ProvideOrderPresenter$app_pizzeriamarioReleaseFactory implements Factory<OrderPresenter> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<RestaurantsInteractor> restaurantsInteractorProvider;

  private final Provider<ProductsInteractor> productsInteractorProvider;

  private final Provider<OrdersInteractor> ordersInteractorProvider;

  /**
   * This sits alongside the interactor providers; whether the builder and the presenter see the
   * same interactor instances depends on how those providers are bound.
   */
  private final Provider<OrderDataBuilder> orderDataBuilderProvider;

  /**
   * This is the full PrefsContract, not the nested Connection type that the NotifPresenter factory
   * uses.
   */
  private final Provider<PrefsContract> prefsProvider;

  public PresenterModule_ProvideOrderPresenter$app_pizzeriamarioReleaseFactory(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider,
      Provider<ProductsInteractor> productsInteractorProvider,
      Provider<OrdersInteractor> ordersInteractorProvider,
      Provider<OrderDataBuilder> orderDataBuilderProvider,
      Provider<PrefsContract> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.restaurantsInteractorProvider = restaurantsInteractorProvider;
    this.productsInteractorProvider = productsInteractorProvider;
    this.ordersInteractorProvider = ordersInteractorProvider;
    this.orderDataBuilderProvider = orderDataBuilderProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public OrderPresenter get() {
    // The seven providers are asked in order, from context to prefs; an exception from any of them
    // stops the later ones from being called, and no presenter is built.
    return provideOrderPresenter$app_pizzeriamarioRelease(
        module,
        contextProvider.get(),
        dispatcherProvider.get(),
        restaurantsInteractorProvider.get(),
        productsInteractorProvider.get(),
        ordersInteractorProvider.get(),
        orderDataBuilderProvider.get(),
        prefsProvider.get());
  }

  /**
   * Produces the same factory as the constructor, taking the parameters in the same order.
   */
  public static PresenterModule_ProvideOrderPresenter$app_pizzeriamarioReleaseFactory create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider,
      Provider<ProductsInteractor> productsInteractorProvider,
      Provider<OrdersInteractor> ordersInteractorProvider,
      Provider<OrderDataBuilder> orderDataBuilderProvider,
      Provider<PrefsContract> prefsProvider) {
    return new PresenterModule_ProvideOrderPresenter$app_pizzeriamarioReleaseFactory(
        module,
        contextProvider,
        dispatcherProvider,
        restaurantsInteractorProvider,
        productsInteractorProvider,
        ordersInteractorProvider,
        orderDataBuilderProvider,
        prefsProvider);
  }

  public static OrderPresenter provideOrderPresenter$app_pizzeriamarioRelease(
      PresenterModule instance,
      Context context,
      Dispatcher dispatcher,
      RestaurantsInteractor restaurantsInteractor,
      ProductsInteractor productsInteractor,
      OrdersInteractor ordersInteractor,
      OrderDataBuilder orderDataBuilder,
      PrefsContract prefsContract) {
    // A null presenter from the module becomes a NullPointerException here rather than reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderPresenter$app_pizzeriamarioRelease(
        context,
        dispatcher,
        restaurantsInteractor,
        productsInteractor,
        ordersInteractor,
        orderDataBuilder,
        prefsContract));
  }
}
