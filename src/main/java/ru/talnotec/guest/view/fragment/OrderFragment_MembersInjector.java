/*
 * Fills an OrderFragment's injected fields from three Dagger providers. The constructor or create
 * only stores the providers. injectMembers then pulls one value from each provider and passes the
 * notification and dispatcher to BaseFragment_MembersInjector's static helpers. The presenter is
 * written straight onto the fragment's own presenter field.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.view.notification.GuestNotification;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
  /**
   * The providers are kept unresolved, so nothing is fetched until injectMembers runs.
   */
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<ru.talnotec.guest.presentation.order.OrderPresenter> presenterProvider;

  public OrderFragment_MembersInjector(final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.order.OrderPresenter> presenterProvider) {
    this.notificationProvider = notificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderFragment> create(
      final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.order.OrderPresenter> presenterProvider) {
    return new OrderFragment_MembersInjector(notificationProvider, dispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(final OrderFragment instance) {
    // Base-class members are set before the subclass presenter. Each call to injectMembers asks
    // every provider again, so whether fragments share an instance depends on how each provider is
    // scoped.
    BaseFragment_MembersInjector.injectNotification(instance, notificationProvider.get());
    BaseFragment_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(final OrderFragment instance,
      final ru.talnotec.guest.presentation.order.OrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
