/*
 * Supplies SelectAddressPresenter instances from a PresenterModule and three dependency providers:
 * a Context, a Dispatcher and a RestaurantsInteractor. get() resolves those providers and routes
 * them, with the module, through the static provide method. That method calls the module and
 * checks the result for null. create() and the public constructor are interchangeable ways for the
 * component to obtain the factory.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.RestaurantsInteractor;
import ru.talnotec.guest.presentation.SelectAddressPresenter;

/**
 * Dagger Factory for SelectAddressPresenter. No instance is cached between get() calls.
 */
public final class PresenterModule_ProvideSelectAddressPresenter$app_pizzeriamarioReleaseFactory implements Factory<SelectAddressPresenter> {
  /**
   * Receiver for the module's provide method; it is set once in the constructor and never changed.
   */
  private final PresenterModule module;

  /**
   * Kept as a provider, so a Context is obtained only when a presenter is requested.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<RestaurantsInteractor> restaurantsInteractorProvider;

  /**
   * Only stores its arguments; no provider is called until get().
   */
  public PresenterModule_ProvideSelectAddressPresenter$app_pizzeriamarioReleaseFactory(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.restaurantsInteractorProvider = restaurantsInteractorProvider;
  }

  @Override
  public SelectAddressPresenter get() {
    // Context, Dispatcher and RestaurantsInteractor are fetched fresh from their providers on every
    // call, in this order.
    return provideSelectAddressPresenter$app_pizzeriamarioRelease(
        module,
        contextProvider.get(),
        dispatcherProvider.get(),
        restaurantsInteractorProvider.get());
  }

  public static PresenterModule_ProvideSelectAddressPresenter$app_pizzeriamarioReleaseFactory create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider) {
    return new PresenterModule_ProvideSelectAddressPresenter$app_pizzeriamarioReleaseFactory(
        module, contextProvider, dispatcherProvider, restaurantsInteractorProvider);
  }

  /**
   * Callable without a factory instance, so the component can build the presenter directly from
   * values it has already resolved.
   */
  public static SelectAddressPresenter provideSelectAddressPresenter$app_pizzeriamarioRelease(
      PresenterModule instance,
      Context context,
      Dispatcher dispatcher,
      RestaurantsInteractor restaurantsInteractor) {
    // A null presenter from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectAddressPresenter$app_pizzeriamarioRelease(
        context, dispatcher, restaurantsInteractor));
  }
}
