/*
 * Fills an ItemEditorActivity: first the three BaseActivity fields, then its presenter. It keeps
 * its own Providers for the base fields rather than delegating to a BaseActivity_MembersInjector
 * instance, and only borrows that class's static setters. Each injectMembers call reads every
 * Provider once.
 */
package ru.talnotec.guest.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.analytics.ActivityMonitor;
import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.presentation.ItemEditorPresenter;
import ru.talnotec.guest.view.notification.GuestNotification;

@SuppressWarnings("MissingClinit")
public final class ItemEditorActivity_MembersInjector implements MembersInjector<ItemEditorActivity> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<ActivityMonitor> activityMonitorProvider;

  /**
   * The only Provider handled by this class's own setter, injectPresenter.
   */
  private final Provider<ItemEditorPresenter> presenterProvider;

  public ItemEditorActivity_MembersInjector(Provider<GuestNotification> notificationProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<ActivityMonitor> activityMonitorProvider,
      Provider<ItemEditorPresenter> presenterProvider) {
    this.notificationProvider = notificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.activityMonitorProvider = activityMonitorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ItemEditorActivity> create(
      Provider<GuestNotification> notificationProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<ItemEditorPresenter> presenterProvider) {
    return new ItemEditorActivity_MembersInjector(notificationProvider, dispatcherProvider, activityMonitorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ItemEditorActivity instance) {
    // Passing an ItemEditorActivity to these setters compiles only because it is a BaseActivity
    // subtype; base fields are set before the presenter, so the presenter is the last value
    // obtained.
    BaseActivity_MembersInjector.injectNotification(instance, notificationProvider.get());
    BaseActivity_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    BaseActivity_MembersInjector.injectActivityMonitor(instance, activityMonitorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes only presenter; calling it alone leaves the three base fields as they were.
   */
  public static void injectPresenter(ItemEditorActivity instance, ItemEditorPresenter presenter) {
    instance.presenter = presenter;
  }
}
