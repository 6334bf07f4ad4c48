/*
 * Fills a BaseFragment's notification and dispatcher fields from two Dagger providers. An instance
 * of this class stores the providers. On each injectMembers call it takes one value from each and
 * passes it to the static setters, which write the fields directly. Subclass injectors never
 * create this class: they call the same static setters, so the assignment lives in one place.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.view.notification.GuestNotification;

/**
 * Injects BaseFragment. Subclass injectors call its static setters for the two inherited fields
 * instead of repeating the assignments.
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  /**
   * Asked once per injectMembers call. Whether it returns a new or a shared GuestNotification
   * depends on the binding behind it.
   */
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  public BaseFragment_MembersInjector(final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider) {
    this.notificationProvider = notificationProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<BaseFragment> create(
      final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider) {
    // Only holds the two providers; nothing is fetched from them until injectMembers runs.
    return new BaseFragment_MembersInjector(notificationProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(final BaseFragment instance) {
    // Notification first, then dispatcher, the order every fragment injector repeats.
    injectNotification(instance, notificationProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  /**
   * Written directly, so BaseFragment.notification and dispatcher must stay visible within this
   * package. Renaming either field means changing these methods and every subclass injector.
   */
  public static void injectNotification(final BaseFragment instance,
      final GuestNotification notification) {
    instance.notification = notification;
  }

  public static void injectDispatcher(final BaseFragment instance, final Dispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
