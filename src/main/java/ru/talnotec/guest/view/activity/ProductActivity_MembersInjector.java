/*
 * Fills a ProductActivity with the three BaseActivity fields and its ProductPresenter. Base fields
 * are set through BaseActivity_MembersInjector's static setters, which accept the instance because
 * ProductActivity is a BaseActivity subtype; the presenter uses injectPresenter below. Nothing is
 * resolved at construction: each injectMembers call reads every Provider once.
 */
package ru.talnotec.guest.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.analytics.ActivityMonitor;
import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.presentation.ProductPresenter;
import ru.talnotec.guest.view.notification.GuestNotification;

@SuppressWarnings("MissingClinit")
public final class ProductActivity_MembersInjector implements MembersInjector<ProductActivity> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<ActivityMonitor> activityMonitorProvider;

  /**
   * Only Provider whose value is not shared with BaseActivity; it goes through this class's own
   * setter.
   */
  private final Provider<ProductPresenter> presenterProvider;

  public ProductActivity_MembersInjector(Provider<GuestNotification> notificationProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<ActivityMonitor> activityMonitorProvider,
      Provider<ProductPresenter> presenterProvider) {
    this.notificationProvider = notificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.activityMonitorProvider = activityMonitorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductActivity> create(
      Provider<GuestNotification> notificationProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<ProductPresenter> presenterProvider) {
    return new ProductActivity_MembersInjector(
        notificationProvider, dispatcherProvider, activityMonitorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProductActivity instance) {
    // Order is notification, dispatcher, activityMonitor, presenter; a throwing Provider leaves
    // the later fields unset.
    BaseActivity_MembersInjector.injectNotification(instance, notificationProvider.get());
    BaseActivity_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    BaseActivity_MembersInjector.injectActivityMonitor(instance, activityMonitorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Calling it again replaces the presenter; the base fields are untouched.
   */
  public static void injectPresenter(ProductActivity instance, ProductPresenter presenter) {
    instance.presenter = presenter;
  }
}
