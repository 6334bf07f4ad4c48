/*
 * Supplies a NewsPresenter from the same three dependencies the NewsListPresenter factory uses
 * (Context, Dispatcher and RestaurantsInteractor) and leaves construction to the PresenterModule.
 * Nothing is resolved at construction time. Each get call resolves the three providers and calls
 * the static provide method, which checks the module's result for null.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.RestaurantsInteractor;
import ru.talnotec.guest.presentation.NewsPresenter;

public final class PresenterModule_ProvideNewsPresenter$app_pizzeriamarioReleaseFactory implements Factory<NewsPresenter> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<RestaurantsInteractor> restaurantsInteractorProvider;

  /**
   * Only references are kept, so creating the factory calls nothing on the module or the
   * providers.
   */
  public PresenterModule_ProvideNewsPresenter$app_pizzeriamarioReleaseFactory(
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
  public NewsPresenter get() {
    // Each call takes fresh values from all three providers; an instance is reused only if a
    // provider itself returns the same object.
    return provideNewsPresenter$app_pizzeriamarioRelease(
        module, contextProvider.get(), dispatcherProvider.get(), restaurantsInteractorProvider.get());
  }

  public static PresenterModule_ProvideNewsPresenter$app_pizzeriamarioReleaseFactory create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider) {
    return new PresenterModule_ProvideNewsPresenter$app_pizzeriamarioReleaseFactory(
        module, contextProvider, dispatcherProvider, restaurantsInteractorProvider);
  }

  /**
   * This can be called directly with already resolved arguments; a null instance fails with a
   * NullPointerException before the module is reached.
   */
  public static NewsPresenter provideNewsPresenter$app_pizzeriamarioRelease(
      PresenterModule instance,
      Context context,
      Dispatcher dispatcher,
      RestaurantsInteractor restaurantsInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsPresenter$app_pizzeriamarioRelease(
        context, dispatcher, restaurantsInteractor));
  }
}
