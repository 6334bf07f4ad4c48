/*
 * Populates an OrdersHistoryFragment with a notification, a dispatcher and an
 * OrdersHistoryPresenter. Three providers are captured at construction. injectMembers resolves
 * them in that order, delegating the first two to BaseFragment_MembersInjector and assigning the
 * presenter through the static injectPresenter.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.view.notification.GuestNotification;

public final class OrdersHistoryFragment_MembersInjector implements MembersInjector<OrdersHistoryFragment> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<ru.talnotec.guest.presentation.order.OrdersHistoryPresenter> presenterProvider;

  /**
   * No argument is checked here. A null provider only surfaces as a NullPointerException when
   * injectMembers later calls get() on it.
   */
  public OrdersHistoryFragment_MembersInjector(final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.order.OrdersHistoryPresenter> presenterProvider) {
    this.notificationProvider = notificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrdersHistoryFragment> create(
      final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.order.OrdersHistoryPresenter> presenterProvider) {
    return new OrdersHistoryFragment_MembersInjector(notificationProvider, dispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(final OrdersHistoryFragment instance) {
    BaseFragment_MembersInjector.injectNotification(instance, notificationProvider.get());
    BaseFragment_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Being static, this lets a caller set the presenter without building an injector. It needs the
   * field to be reachable from this package, and a null instance throws NullPointerException on
   * the assignment.
   */
  public static void injectPresenter(final OrdersHistoryFragment instance,
      final ru.talnotec.guest.presentation.order.OrdersHistoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
