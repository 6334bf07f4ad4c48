/*
 * Produces a SearchPresenter from a Context, a Dispatcher and a ProductsInteractor. get() resolves
 * the three providers and hands them, with the stored module, to the static provide method, which
 * calls PresenterModule and rejects a null result. No presenter is kept between calls.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.ProductsInteractor;
import ru.talnotec.guest.presentation.SearchPresenter;

/**
 * Dagger Factory for SearchPresenter, used by the search dialog. It needs only the products
 * interactor besides the Context and Dispatcher.
 */
public final class PresenterModule_ProvideSearchPresenter$app_pizzeriamarioReleaseFactory implements Factory<SearchPresenter> {
  /**
   * Receiver of every provide call; the same object is used for every presenter this factory
   * builds.
   */
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * The only interactor this presenter receives; fetched last on each get().
   */
  private final Provider<ProductsInteractor> productsInteractorProvider;

  /**
   * References are stored unchecked; a null provider fails only in get().
   */
  public PresenterModule_ProvideSearchPresenter$app_pizzeriamarioReleaseFactory(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ProductsInteractor> productsInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.productsInteractorProvider = productsInteractorProvider;
  }

  @Override
  public SearchPresenter get() {
    // Each call resolves the three providers anew and asks the module for a new presenter.
    return provideSearchPresenter$app_pizzeriamarioRelease(
        module, contextProvider.get(), dispatcherProvider.get(), productsInteractorProvider.get());
  }

  /**
   * Same as the constructor; nothing is resolved here.
   */
  public static PresenterModule_ProvideSearchPresenter$app_pizzeriamarioReleaseFactory create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ProductsInteractor> productsInteractorProvider) {
    return new PresenterModule_ProvideSearchPresenter$app_pizzeriamarioReleaseFactory(
        module, contextProvider, dispatcherProvider, productsInteractorProvider);
  }

  /**
   * Works with dependencies resolved elsewhere, so no factory instance is needed.
   */
  public static SearchPresenter provideSearchPresenter$app_pizzeriamarioRelease(
      PresenterModule instance,
      Context context,
      Dispatcher dispatcher,
      ProductsInteractor productsInteractor) {
    // A null presenter from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchPresenter$app_pizzeriamarioRelease(
        context, dispatcher, productsInteractor));
  }
}
