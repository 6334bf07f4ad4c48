/*
 * Supplies a NotifPresenter by resolving five dependencies and handing them to the
 * PresenterModule's provide method. The navigation and order presenter factories take the whole
 * PrefsContract, but this one depends only on the nested PrefsContract.Connection type, which
 * needs its own binding. The flow is otherwise the usual one. The constructor stores the
 * providers, get resolves them in parameter order, and the static method delegates to the module
 * and rejects a null result.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.OrdersInteractor;
import ru.talnotec.guest.core.storage.preference.PrefsContract;
import ru.talnotec.guest.presentation.NotifPresenter;
import ru.talnotec.guest.presentation.messaging.MessageMonitor;

public final class PresenterModule_ProvideNotifPresenter$app_pizzeriamarioReleaseFactory implements Factory<NotifPresenter> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * This is typed as the nested Connection contract rather than PrefsContract, so a binding for
   * PrefsContract alone does not satisfy it.
   */
  private final Provider<PrefsContract.Connection> connectionPrefsProvider;

  private final Provider<OrdersInteractor> ordersInteractorProvider;

  private final Provider<MessageMonitor> messageMonitorProvider;

  public PresenterModule_ProvideNotifPresenter$app_pizzeriamarioReleaseFactory(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<PrefsContract.Connection> connectionPrefsProvider,
      Provider<OrdersInteractor> ordersInteractorProvider,
      Provider<MessageMonitor> messageMonitorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.connectionPrefsProvider = connectionPrefsProvider;
    this.ordersInteractorProvider = ordersInteractorProvider;
    this.messageMonitorProvider = messageMonitorProvider;
  }

  @Override
  public NotifPresenter get() {
    // Resolution order is context, dispatcher, connection prefs, orders interactor, then message
    // monitor; an exception from one provider skips the rest and no presenter is built.
    return provideNotifPresenter$app_pizzeriamarioRelease(
        module,
        contextProvider.get(),
        dispatcherProvider.get(),
        connectionPrefsProvider.get(),
        ordersInteractorProvider.get(),
        messageMonitorProvider.get());
  }

  public static PresenterModule_ProvideNotifPresenter$app_pizzeriamarioReleaseFactory create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<PrefsContract.Connection> connectionPrefsProvider,
      Provider<OrdersInteractor> ordersInteractorProvider,
      Provider<MessageMonitor> messageMonitorProvider) {
    return new PresenterModule_ProvideNotifPresenter$app_pizzeriamarioReleaseFactory(
        module,
        contextProvider,
        dispatcherProvider,
        connectionPrefsProvider,
        ordersInteractorProvider,
        messageMonitorProvider);
  }

  /**
   * The module receives only the Connection view of the preferences, matching the provider field's
   * type.
   */
  public static NotifPresenter provideNotifPresenter$app_pizzeriamarioRelease(
      PresenterModule instance,
      Context context,
      Dispatcher dispatcher,
      PrefsContract.Connection connectionPrefs,
      OrdersInteractor ordersInteractor,
      MessageMonitor messageMonitor) {
    // If the module returns null, this throws a NullPointerException instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideNotifPresenter$app_pizzeriamarioRelease(
        context, dispatcher, connectionPrefs, ordersInteractor, messageMonitor));
  }
}
