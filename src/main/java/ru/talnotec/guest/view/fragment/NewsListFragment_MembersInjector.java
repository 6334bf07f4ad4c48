/*
 * Fills a NewsListFragment's two BaseFragment fields and its NewsListPresenter. Three providers
 * are held from construction on. Each injectMembers call asks them in turn: notification and
 * dispatcher go through BaseFragment_MembersInjector's static setters, then the presenter goes
 * through injectPresenter.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.view.notification.GuestNotification;

/**
 * Injects NewsListFragment. Providers are kept unresolved and each injection calls get() once per
 * field.
 */
public final class NewsListFragment_MembersInjector implements MembersInjector<NewsListFragment> {
  /**
   * Its value is passed straight on to BaseFragment_MembersInjector.injectNotification.
   */
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * Supplies the NewsListPresenter; the base providers are asked before it on each injection.
   */
  private final Provider<ru.talnotec.guest.presentation.NewsListPresenter> presenterProvider;

  public NewsListFragment_MembersInjector(final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.NewsListPresenter> presenterProvider) {
    this.notificationProvider = notificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsListFragment> create(
      final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.NewsListPresenter> presenterProvider) {
    // Creates the injector without calling any provider.
    return new NewsListFragment_MembersInjector(notificationProvider, dispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(final NewsListFragment instance) {
    // Notification and dispatcher belong to the base class and are set before the news presenter.
    BaseFragment_MembersInjector.injectNotification(instance, notificationProvider.get());
    BaseFragment_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    // Runs last; if this get() throws, notification and dispatcher are already written.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so the presenter can be set without the other fields. The target field must not be
   * private.
   */
  public static void injectPresenter(final NewsListFragment instance,
      final ru.talnotec.guest.presentation.NewsListPresenter presenter) {
    // Stores the value unchanged, null included, replacing any earlier presenter.
    instance.presenter = presenter;
  }
}
