/*
 * Supplies a NewsListPresenter by resolving a Context, a Dispatcher and a RestaurantsInteractor
 * from their providers and passing them to the matching PresenterModule method. It follows the
 * same store-then-resolve pattern as the other presenter factories in this package. Construction
 * keeps only references, and each get call resolves all three dependencies afresh before
 * delegating.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.RestaurantsInteractor;
import ru.talnotec.guest.presentation.NewsListPresenter;

public final class PresenterModule_ProvideNewsListPresenter$app_pizzeriamarioReleaseFactory implements Factory<NewsListPresenter> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<RestaurantsInteractor> restaurantsInteractorProvider;

  public PresenterModule_ProvideNewsListPresenter$app_pizzeriamarioReleaseFactory(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider) {
    // There are no null checks here; a missing provider fails on the first get call instead.
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.restaurantsInteractorProvider = restaurantsInteractorProvider;
  }

  @Override
  public NewsListPresenter get() {
    // The providers are asked in argument order: context, then dispatcher, then the restaurants
    // interactor.
    return provideNewsListPresenter$app_pizzeriamarioRelease(
        module,
        contextProvider.get(),
        dispatcherProvider.get(),
        restaurantsInteractorProvider.get());
  }

  public static PresenterModule_ProvideNewsListPresenter$app_pizzeriamarioReleaseFactory create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider) {
    return new PresenterModule_ProvideNewsListPresenter$app_pizzeriamarioReleaseFactory(
        module, contextProvider, dispatcherProvider, restaurantsInteractorProvider);
  }

  public static NewsListPresenter provideNewsListPresenter$app_pizzeriamarioRelease(
      PresenterModule instance,
      Context context,
      Dispatcher dispatcher,
      RestaurantsInteractor restaurantsInteractor) {
    // A null return from the module method becomes a NullPointerException here, rather than a null
    // NewsListPresenter handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsListPresenter$app_pizzeriamarioRelease(
        context, dispatcher, restaurantsInteractor));
  }
}
