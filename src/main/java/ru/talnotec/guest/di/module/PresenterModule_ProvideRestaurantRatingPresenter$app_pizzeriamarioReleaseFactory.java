/*
 * Produces a RestaurantRatingPresenter from a Context, a Dispatcher and an OrdersInteractor. get()
 * resolves the three providers and passes them, with the module, to the static provide method,
 * which calls PresenterModule and rejects a null result. The factory keeps no presenter between
 * calls.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.OrdersInteractor;
import ru.talnotec.guest.presentation.RestaurantRatingPresenter;

/**
 * Dagger Factory for RestaurantRatingPresenter. Unlike most presenter factories here, it takes the
 * orders interactor rather than the restaurants one.
 */
public final class PresenterModule_ProvideRestaurantRatingPresenter$app_pizzeriamarioReleaseFactory implements Factory<RestaurantRatingPresenter> {
  /**
   * Receiver of every provide call; held by reference for the factory's lifetime.
   */
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * The single interactor dependency, fetched last on each get().
   */
  private final Provider<OrdersInteractor> ordersInteractorProvider;

  /**
   * Stores references unchecked; nothing is resolved until get(), where a null provider would
   * fail.
   */
  public PresenterModule_ProvideRestaurantRatingPresenter$app_pizzeriamarioReleaseFactory(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<OrdersInteractor> ordersInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.ordersInteractorProvider = ordersInteractorProvider;
  }

  @Override
  public RestaurantRatingPresenter get() {
    // Each call resolves the three providers anew and asks the module for a new presenter.
    return provideRestaurantRatingPresenter$app_pizzeriamarioRelease(
        module, contextProvider.get(), dispatcherProvider.get(), ordersInteractorProvider.get());
  }

  /**
   * Same as the constructor; no provider is queried.
   */
  public static PresenterModule_ProvideRestaurantRatingPresenter$app_pizzeriamarioReleaseFactory create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<OrdersInteractor> ordersInteractorProvider) {
    return new PresenterModule_ProvideRestaurantRatingPresenter$app_pizzeriamarioReleaseFactory(
        module, contextProvider, dispatcherProvider, ordersInteractorProvider);
  }

  /**
   * Callable directly with already resolved dependencies, without any factory.
   */
  public static RestaurantRatingPresenter provideRestaurantRatingPresenter$app_pizzeriamarioRelease(
      PresenterModule instance,
      Context context,
      Dispatcher dispatcher,
      OrdersInteractor ordersInteractor) {
    // A null presenter from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRestaurantRatingPresenter$app_pizzeriamarioRelease(
        context, dispatcher, ordersInteractor));
  }
}
