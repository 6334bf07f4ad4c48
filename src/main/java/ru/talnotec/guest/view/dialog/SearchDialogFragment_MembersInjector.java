package ru.talnotec.guest.view.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.view.notification.GuestNotification;

/**
 * Injects SearchDialogFragment. Providers are stored as given and only asked for values when a
 * dialog is injected.
 */
public final class SearchDialogFragment_MembersInjector implements MembersInjector<SearchDialogFragment> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<ru.talnotec.guest.presentation.SearchPresenter> presenterProvider;

  public SearchDialogFragment_MembersInjector(final Provider<GuestNotification> notificationProvider,
      final Provider<ru.talnotec.guest.presentation.SearchPresenter> presenterProvider) {
    this.notificationProvider = notificationProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchDialogFragment> create(
      final Provider<GuestNotification> notificationProvider,
      final Provider<ru.talnotec.guest.presentation.SearchPresenter> presenterProvider) {
    return new SearchDialogFragment_MembersInjector(notificationProvider, presenterProvider);
  }

  @Override
  public void injectMembers(final SearchDialogFragment instance) {
    // The inherited notification is set through the dialog base injector, then the presenter.
    BaseDialogFragment_MembersInjector.injectNotification(instance, notificationProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so SearchDialogFragment.presenter must stay visible within this
   * package.
   */
  public static void injectPresenter(final SearchDialogFragment instance,
      final ru.talnotec.guest.presentation.SearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
