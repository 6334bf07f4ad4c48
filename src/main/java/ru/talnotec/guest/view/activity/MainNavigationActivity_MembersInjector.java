/*
 * Fills a MainNavigationActivity: the three BaseActivity fields through
 * BaseActivity_MembersInjector's static setters, then presenter and qrGenerator through setters
 * declared here. All five Providers are held from construction and read once each per
 * injectMembers call, so nothing is resolved until injection happens.
 */
package ru.talnotec.guest.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.analytics.ActivityMonitor;
import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.presentation.NavigationPresenter;
import ru.talnotec.guest.view.notification.GuestNotification;
import ru.talnotec.tool.QrGenerator;

@SuppressWarnings("MissingClinit")
public final class MainNavigationActivity_MembersInjector implements MembersInjector<MainNavigationActivity> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<ActivityMonitor> activityMonitorProvider;

  private final Provider<NavigationPresenter> presenterProvider;

  /**
   * QrGenerator comes from the ru.talnotec.tool package, outside the guest packages the other
   * dependencies use.
   */
  private final Provider<QrGenerator> qrGeneratorProvider;

  public MainNavigationActivity_MembersInjector(Provider<GuestNotification> notificationProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<ActivityMonitor> activityMonitorProvider,
      Provider<NavigationPresenter> presenterProvider, Provider<QrGenerator> qrGeneratorProvider) {
    this.notificationProvider = notificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.activityMonitorProvider = activityMonitorProvider;
    this.presenterProvider = presenterProvider;
    this.qrGeneratorProvider = qrGeneratorProvider;
  }

  public static MembersInjector<MainNavigationActivity> create(
      Provider<GuestNotification> notificationProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<NavigationPresenter> presenterProvider,
      Provider<QrGenerator> qrGeneratorProvider) {
    // Argument order must match the constructor: the three base Providers, then presenter, then
    // qrGenerator; every Provider type differs, so a mix-up fails to compile rather than swapping
    // values.
    return new MainNavigationActivity_MembersInjector(
        notificationProvider, dispatcherProvider, activityMonitorProvider, presenterProvider, qrGeneratorProvider);
  }

  @Override
  public void injectMembers(MainNavigationActivity instance) {
    // Values are fetched and set in order: notification, dispatcher, activityMonitor, presenter,
    // qrGenerator; an exception from any Provider stops injection and leaves the later fields
    // unset.
    BaseActivity_MembersInjector.injectNotification(instance, notificationProvider.get());
    BaseActivity_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    BaseActivity_MembersInjector.injectActivityMonitor(instance, activityMonitorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectQrGenerator(instance, qrGeneratorProvider.get());
  }

  public static void injectPresenter(MainNavigationActivity instance,
      NavigationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectQrGenerator(MainNavigationActivity instance, QrGenerator qrGenerator) {
    instance.qrGenerator = qrGenerator;
  }
}
