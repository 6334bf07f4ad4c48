/*
 * Injects a ProductsFragment using three Dagger providers held in final fields. When injectMembers
 * runs, it fetches a GuestNotification and a Dispatcher for the base-class setters in
 * BaseFragment_MembersInjector. It then fetches a ProductsPresenter and stores it in the
 * fragment's presenter field.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.view.notification.GuestNotification;

public final class ProductsFragment_MembersInjector implements MembersInjector<ProductsFragment> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<ru.talnotec.guest.presentation.ProductsPresenter> presenterProvider;

  public ProductsFragment_MembersInjector(final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.ProductsPresenter> presenterProvider) {
    this.notificationProvider = notificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The factory adds nothing beyond the constructor; it returns the injector typed as the Dagger
   * MembersInjector interface.
   */
  public static MembersInjector<ProductsFragment> create(
      final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.ProductsPresenter> presenterProvider) {
    return new ProductsFragment_MembersInjector(notificationProvider, dispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(final ProductsFragment instance) {
    // The three get() calls run in declaration order, so a provider that fails stops injection
    // before the later fields are touched.
    BaseFragment_MembersInjector.injectNotification(instance, notificationProvider.get());
    BaseFragment_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(final ProductsFragment instance,
      final ru.talnotec.guest.presentation.ProductsPresenter presenter) {
    // A plain assignment overwrites any presenter already present, so injecting the same fragment
    // twice leaves the newer provider value.
    instance.presenter = presenter;
  }
}
