/*
 * Fills a BookingFragment's inherited notification and dispatcher fields and its own
 * BookingPresenter field. The constructor stores three providers without calling them.
 * injectMembers then takes one value from each provider and writes it. The inherited pair goes
 * through BaseFragment_MembersInjector's static setters, and the presenter goes through
 * injectPresenter.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.view.notification.GuestNotification;

/**
 * Injects BookingFragment. Dependencies are requested from the providers on every injection, not
 * when this injector is created.
 */
public final class BookingFragment_MembersInjector implements MembersInjector<BookingFragment> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * Named with its full package because the file imports no presentation types.
   */
  private final Provider<ru.talnotec.guest.presentation.BookingPresenter> presenterProvider;

  public BookingFragment_MembersInjector(final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.BookingPresenter> presenterProvider) {
    this.notificationProvider = notificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookingFragment> create(
      final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.BookingPresenter> presenterProvider) {
    // Arguments follow the constructor's order: notification, dispatcher, presenter.
    return new BookingFragment_MembersInjector(notificationProvider, dispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(final BookingFragment instance) {
    // Base-class fields are filled before the booking presenter.
    BaseFragment_MembersInjector.injectNotification(instance, notificationProvider.get());
    BaseFragment_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    // Each get() runs once per injection, so injecting the same fragment twice asks the presenter
    // provider twice.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * No null check: the value passed in is what the fragment's presenter field will hold.
   */
  public static void injectPresenter(final BookingFragment instance,
      final ru.talnotec.guest.presentation.BookingPresenter presenter) {
    instance.presenter = presenter;
  }
}
