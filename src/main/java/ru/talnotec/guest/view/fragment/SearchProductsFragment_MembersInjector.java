/*
 * Hands a SearchProductsFragment its notification, dispatcher and SearchProductsPresenter. The
 * constructor stores three providers. injectMembers calls get() on each in turn, lets
 * BaseFragment_MembersInjector set the inherited fields, and ends by writing the presenter through
 * the static injectPresenter.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.view.notification.GuestNotification;

public final class SearchProductsFragment_MembersInjector implements MembersInjector<SearchProductsFragment> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<ru.talnotec.guest.presentation.SearchProductsPresenter> presenterProvider;

  /**
   * All three providers are final, so one injector always resolves from the same sources for its
   * whole lifetime.
   */
  public SearchProductsFragment_MembersInjector(
      final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.SearchProductsPresenter> presenterProvider) {
    this.notificationProvider = notificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchProductsFragment> create(
      final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.SearchProductsPresenter> presenterProvider) {
    return new SearchProductsFragment_MembersInjector(notificationProvider, dispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(final SearchProductsFragment instance) {
    // The base-class values are injected before the presenter, matching the order in every sibling
    // injector of this package.
    BaseFragment_MembersInjector.injectNotification(instance, notificationProvider.get());
    BaseFragment_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The static form allows injecting a prepared presenter, for example a substitute in a test,
   * without any provider.
   */
  public static void injectPresenter(final SearchProductsFragment instance,
      final ru.talnotec.guest.presentation.SearchProductsPresenter presenter) {
    instance.presenter = presenter;
  }
}
