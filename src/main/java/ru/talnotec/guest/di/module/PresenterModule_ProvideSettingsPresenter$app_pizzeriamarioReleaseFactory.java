/*
 * Produces SettingsPresenter objects for the component from a PresenterModule plus providers of a
 * Context, a Dispatcher and a RestaurantsInteractor. The component builds the factory with
 * create(), and each get() turns the providers into values and hands them to the static provide
 * method. That static method is the only place the module is called, and it throws rather than
 * return null.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.RestaurantsInteractor;
import ru.talnotec.guest.presentation.SettingsPresenter;

/**
 * Dagger Factory for SettingsPresenter. Each get() calls the module method again and keeps no
 * result.
 */
public final class PresenterModule_ProvideSettingsPresenter$app_pizzeriamarioReleaseFactory implements Factory<SettingsPresenter> {
  /**
   * Receiver of provideSettingsPresenter; the factory never reads anything else from it.
   */
  private final PresenterModule module;

  /**
   * The three providers are stored, not resolved, so every get() sees whatever each provider
   * returns at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<RestaurantsInteractor> restaurantsInteractorProvider;

  /**
   * Assigns each argument to its field and calls nothing.
   */
  public PresenterModule_ProvideSettingsPresenter$app_pizzeriamarioReleaseFactory(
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
  public SettingsPresenter get() {
    // The three providers are resolved per call in argument order, which must match the module
    // method's parameter order.
    return provideSettingsPresenter$app_pizzeriamarioRelease(
        module,
        contextProvider.get(),
        dispatcherProvider.get(),
        restaurantsInteractorProvider.get());
  }

  public static PresenterModule_ProvideSettingsPresenter$app_pizzeriamarioReleaseFactory create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider) {
    return new PresenterModule_ProvideSettingsPresenter$app_pizzeriamarioReleaseFactory(
        module, contextProvider, dispatcherProvider, restaurantsInteractorProvider);
  }

  /**
   * Public and static so the component can bypass the factory and pass values it already holds.
   */
  public static SettingsPresenter provideSettingsPresenter$app_pizzeriamarioRelease(
      PresenterModule instance,
      Context context,
      Dispatcher dispatcher,
      RestaurantsInteractor restaurantsInteractor) {
    // A null presenter from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsPresenter$app_pizzeriamarioRelease(
        context, dispatcher, restaurantsInteractor));
  }
}
