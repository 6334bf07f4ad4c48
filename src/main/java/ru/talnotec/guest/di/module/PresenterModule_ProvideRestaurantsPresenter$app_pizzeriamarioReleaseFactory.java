/*
 * Produces a RestaurantsPresenter from a Context, a Dispatcher, a MessageMonitor, a
 * RestaurantsInteractor and a PrefsContract. The factory stores PresenterModule and five
 * providers. get() resolves them and sends the values through the static provide method to the
 * module, whose result is null-checked. Nothing is cached here, so two get() calls run the module
 * method twice.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.RestaurantsInteractor;
import ru.talnotec.guest.core.storage.preference.PrefsContract;
import ru.talnotec.guest.presentation.RestaurantsPresenter;
import ru.talnotec.guest.presentation.messaging.MessageMonitor;

/**
 * Dagger Factory for RestaurantsPresenter. The list and map fragments both take this binding, so
 * whether they share one presenter depends on its scope.
 */
public final class PresenterModule_ProvideRestaurantsPresenter$app_pizzeriamarioReleaseFactory implements Factory<RestaurantsPresenter> {
  /**
   * The same module object receives every provide call.
   */
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * Of the presenter factories here, only this one takes a MessageMonitor. It is resolved third,
   * between the Dispatcher and the interactor.
   */
  private final Provider<MessageMonitor> messageMonitorProvider;

  /**
   * Supplies the RestaurantsInteractor passed as the module's interactor argument.
   */
  private final Provider<RestaurantsInteractor> interactorProvider;

  private final Provider<PrefsContract> prefsProvider;

  /**
   * All parameter types differ, so a misplaced provider is a compile error, not a silent swap.
   */
  public PresenterModule_ProvideRestaurantsPresenter$app_pizzeriamarioReleaseFactory(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<MessageMonitor> messageMonitorProvider,
      Provider<RestaurantsInteractor> interactorProvider,
      Provider<PrefsContract> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.messageMonitorProvider = messageMonitorProvider;
    this.interactorProvider = interactorProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public RestaurantsPresenter get() {
    // All five providers are resolved on each call, in argument order, before the module method
    // runs.
    return provideRestaurantsPresenter$app_pizzeriamarioRelease(
        module,
        contextProvider.get(),
        dispatcherProvider.get(),
        messageMonitorProvider.get(),
        interactorProvider.get(),
        prefsProvider.get());
  }

  /**
   * Equivalent to the constructor; resolves nothing.
   */
  public static PresenterModule_ProvideRestaurantsPresenter$app_pizzeriamarioReleaseFactory create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<MessageMonitor> messageMonitorProvider,
      Provider<RestaurantsInteractor> interactorProvider,
      Provider<PrefsContract> prefsProvider) {
    return new PresenterModule_ProvideRestaurantsPresenter$app_pizzeriamarioReleaseFactory(
        module,
        contextProvider,
        dispatcherProvider,
        messageMonitorProvider,
        interactorProvider,
        prefsProvider);
  }

  /**
   * Takes ready dependencies, so it can be used without a factory instance.
   */
  public static RestaurantsPresenter provideRestaurantsPresenter$app_pizzeriamarioRelease(
      PresenterModule instance,
      Context context,
      Dispatcher dispatcher,
      MessageMonitor messageMonitor,
      RestaurantsInteractor interactor,
      PrefsContract prefs) {
    // Rejects a null return from the module method with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRestaurantsPresenter$app_pizzeriamarioRelease(
        context, dispatcher, messageMonitor, interactor, prefs));
  }
}
