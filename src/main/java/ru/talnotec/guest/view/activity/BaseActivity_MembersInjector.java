/*
 * Fills the three fields injected into a BaseActivity, notification, dispatcher and
 * activityMonitor, under Dagger's MembersInjector contract. injectMembers reads each Provider once
 * per call and hands the value to a static setter. The setters are public and static so the
 * injectors for ItemEditorActivity, MainNavigationActivity, NewsActivity and ProductActivity can
 * call them on their own instances before setting their own fields.
 */
package ru.talnotec.guest.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.analytics.ActivityMonitor;
import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.view.notification.GuestNotification;

@SuppressWarnings("MissingClinit")
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<ActivityMonitor> activityMonitorProvider;

  public BaseActivity_MembersInjector(Provider<GuestNotification> notificationProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<ActivityMonitor> activityMonitorProvider) {
    this.notificationProvider = notificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.activityMonitorProvider = activityMonitorProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<GuestNotification> notificationProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<ActivityMonitor> activityMonitorProvider) {
    return new BaseActivity_MembersInjector(
        notificationProvider, dispatcherProvider, activityMonitorProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Order is notification, dispatcher, activityMonitor; a Provider that throws leaves the later
    // fields unset on this instance.
    injectNotification(instance, notificationProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    injectActivityMonitor(instance, activityMonitorProvider.get());
  }

  public static void injectNotification(BaseActivity instance, GuestNotification notification) {
    instance.notification = notification;
  }

  public static void injectDispatcher(BaseActivity instance, Dispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectActivityMonitor(BaseActivity instance,
      ActivityMonitor activityMonitor) {
    instance.activityMonitor = activityMonitor;
  }
}
