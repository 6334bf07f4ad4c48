/*
 * Completes a SelectAddressFragment by resolving three providers when injectMembers is called. The
 * GuestNotification and Dispatcher are passed to the shared base-fragment helpers. The
 * SelectAddressPresenter is assigned to the fragment's presenter field. create is the factory
 * entry point and simply wraps the constructor.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.view.notification.GuestNotification;

public final class SelectAddressFragment_MembersInjector implements MembersInjector<SelectAddressFragment> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<ru.talnotec.guest.presentation.SelectAddressPresenter> presenterProvider;

  public SelectAddressFragment_MembersInjector(final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.SelectAddressPresenter> presenterProvider) {
    this.notificationProvider = notificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * It returns the interface type, so callers depend only on injectMembers and not on this
   * concrete class.
   */
  public static MembersInjector<SelectAddressFragment> create(
      final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.SelectAddressPresenter> presenterProvider) {
    return new SelectAddressFragment_MembersInjector(notificationProvider, dispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(final SelectAddressFragment instance) {
    // Every call asks all three providers again, so the values come from whatever each binding
    // yields at that moment.
    BaseFragment_MembersInjector.injectNotification(instance, notificationProvider.get());
    BaseFragment_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(final SelectAddressFragment instance,
      final ru.talnotec.guest.presentation.SelectAddressPresenter presenter) {
    // A null instance throws NullPointerException here, after the two base-class injections have
    // already run.
    instance.presenter = presenter;
  }
}
