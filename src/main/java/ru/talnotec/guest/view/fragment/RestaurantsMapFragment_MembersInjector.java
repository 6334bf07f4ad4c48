/*
 * Performs member injection for RestaurantsMapFragment, reusing the RestaurantsPresenter type that
 * the list fragment's injector also takes. Providers are held unresolved until injectMembers. At
 * that point the notification and dispatcher go to BaseFragment_MembersInjector's helpers, and the
 * presenter lands in the fragment's presenter field.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.view.notification.GuestNotification;

public final class RestaurantsMapFragment_MembersInjector implements MembersInjector<RestaurantsMapFragment> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * This injector keeps its own provider reference even though the presenter type matches the one
   * used for RestaurantsFragment.
   */
  private final Provider<ru.talnotec.guest.presentation.RestaurantsPresenter> presenterProvider;

  public RestaurantsMapFragment_MembersInjector(
      final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.RestaurantsPresenter> presenterProvider) {
    this.notificationProvider = notificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RestaurantsMapFragment> create(
      final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.RestaurantsPresenter> presenterProvider) {
    return new RestaurantsMapFragment_MembersInjector(notificationProvider, dispatcherProvider, presenterProvider);
  }

  /**
   * Order matters only in that base members are set first; none of the three values depends on
   * another here.
   */
  @Override
  public void injectMembers(final RestaurantsMapFragment instance) {
    BaseFragment_MembersInjector.injectNotification(instance, notificationProvider.get());
    BaseFragment_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so the presenter field of RestaurantsMapFragment must stay visible
   * within this package.
   */
  public static void injectPresenter(final RestaurantsMapFragment instance,
      final ru.talnotec.guest.presentation.RestaurantsPresenter presenter) {
    instance.presenter = presenter;
  }
}
