/*
 * Fills a NewsActivity with the three BaseActivity fields and its NewsPresenter. The base values
 * go through BaseActivity_MembersInjector's static setters, so NewsActivity has to be a
 * BaseActivity subtype, and presenter goes through injectPresenter below. Providers are held from
 * construction and each is read once per injectMembers call.
 */
package ru.talnotec.guest.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.analytics.ActivityMonitor;
import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.presentation.NewsPresenter;
import ru.talnotec.guest.view.notification.GuestNotification;

@SuppressWarnings("MissingClinit")
public final class NewsActivity_MembersInjector implements MembersInjector<NewsActivity> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<ActivityMonitor> activityMonitorProvider;

  private final Provider<NewsPresenter> presenterProvider;

  public NewsActivity_MembersInjector(Provider<GuestNotification> notificationProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<ActivityMonitor> activityMonitorProvider,
      Provider<NewsPresenter> presenterProvider) {
    this.notificationProvider = notificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.activityMonitorProvider = activityMonitorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsActivity> create(
      Provider<GuestNotification> notificationProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<NewsPresenter> presenterProvider) {
    // A static factory equal to the constructor; both take the Providers in the same order as the
    // fields.
    return new NewsActivity_MembersInjector(
        notificationProvider, dispatcherProvider, activityMonitorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NewsActivity instance) {
    BaseActivity_MembersInjector.injectNotification(instance, notificationProvider.get());
    BaseActivity_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    BaseActivity_MembersInjector.injectActivityMonitor(instance, activityMonitorProvider.get());
    // The presenter is set only after all base fields, so if this Provider throws the base fields
    // are already in place.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Accepts any NewsPresenter, null included, and overwrites any earlier value.
   */
  public static void injectPresenter(NewsActivity instance, NewsPresenter presenter) {
    instance.presenter = presenter;
  }
}
