/*
 * Fills a CreateProfileFragment's notification and dispatcher fields, inherited from BaseFragment,
 * and its own ClientPresenter field. The three providers are stored unresolved. Each injectMembers
 * call takes one value from each provider, hands the first two to BaseFragment_MembersInjector's
 * setters and then passes the presenter to injectPresenter.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.view.notification.GuestNotification;

/**
 * Injects CreateProfileFragment with ClientPresenter, the presenter type ClientFragment also uses.
 * Sharing an instance depends on the binding's scope.
 */
public final class CreateProfileFragment_MembersInjector implements MembersInjector<CreateProfileFragment> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * Asked once per injectMembers call, after the two base providers.
   */
  private final Provider<ru.talnotec.guest.presentation.ClientPresenter> presenterProvider;

  public CreateProfileFragment_MembersInjector(final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.ClientPresenter> presenterProvider) {
    // Stored as given; a null provider would fail only when injectMembers calls get() on it.
    this.notificationProvider = notificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateProfileFragment> create(
      final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.ClientPresenter> presenterProvider) {
    // Only wraps the providers; call injectMembers on the result to fill a fragment.
    return new CreateProfileFragment_MembersInjector(notificationProvider, dispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(final CreateProfileFragment instance) {
    // The two base-fragment fields go in before the subclass presenter, following the class
    // hierarchy.
    BaseFragment_MembersInjector.injectNotification(instance, notificationProvider.get());
    BaseFragment_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    // Runs last, so a failing presenter provider leaves the two base fields already set.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field write with no checks: whatever is passed, null included, is stored as is.
   */
  public static void injectPresenter(final CreateProfileFragment instance,
      final ru.talnotec.guest.presentation.ClientPresenter presenter) {
    // Replaces any presenter the fragment already holds.
    instance.presenter = presenter;
  }
}
