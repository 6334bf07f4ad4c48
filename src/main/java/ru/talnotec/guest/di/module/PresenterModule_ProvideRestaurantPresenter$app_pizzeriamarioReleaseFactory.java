/*
 * Produces a RestaurantPresenter by delegating to PresenterModule with a Context, a Dispatcher, a
 * RestaurantsInteractor and a PrefsContract. The factory stores the module and four providers.
 * get() resolves them and routes the values through the static provide method, which calls the
 * module and null-checks what comes back. Compared with the map presenter factory, its only extra
 * dependency is the PrefsContract.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.RestaurantsInteractor;
import ru.talnotec.guest.core.storage.preference.PrefsContract;
import ru.talnotec.guest.presentation.RestaurantPresenter;

/**
 * Dagger Factory for RestaurantPresenter, which drives the about-restaurant screen. Each get()
 * calls the module method again and keeps no result.
 */
public final class PresenterModule_ProvideRestaurantPresenter$app_pizzeriamarioReleaseFactory implements Factory<RestaurantPresenter> {
  /**
   * The same module object receives every provide call.
   */
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<RestaurantsInteractor> restaurantsInteractorProvider;

  /**
   * Resolved last, after the interactor, on each get().
   */
  private final Provider<PrefsContract> prefsProvider;

  /**
   * Stores references without checks; a null provider surfaces as a NullPointerException in get().
   */
  public PresenterModule_ProvideRestaurantPresenter$app_pizzeriamarioReleaseFactory(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider,
      Provider<PrefsContract> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.restaurantsInteractorProvider = restaurantsInteractorProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public RestaurantPresenter get() {
    // The four providers are resolved per call in argument order, which must match the module
    // method's parameter order.
    return provideRestaurantPresenter$app_pizzeriamarioRelease(
        module,
        contextProvider.get(),
        dispatcherProvider.get(),
        restaurantsInteractorProvider.get(),
        prefsProvider.get());
  }

  /**
   * Same as the constructor; no dependency is resolved here.
   */
  public static PresenterModule_ProvideRestaurantPresenter$app_pizzeriamarioReleaseFactory create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider,
      Provider<PrefsContract> prefsProvider) {
    return new PresenterModule_ProvideRestaurantPresenter$app_pizzeriamarioReleaseFactory(
        module, contextProvider, dispatcherProvider, restaurantsInteractorProvider, prefsProvider);
  }

  /**
   * Takes resolved dependencies, so it works without a factory instance.
   */
  public static RestaurantPresenter provideRestaurantPresenter$app_pizzeriamarioRelease(
      PresenterModule instance,
      Context context,
      Dispatcher dispatcher,
      RestaurantsInteractor restaurantsInteractor,
      PrefsContract prefs) {
    // A null presenter from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRestaurantPresenter$app_pizzeriamarioRelease(
        context, dispatcher, restaurantsInteractor, prefs));
  }
}
