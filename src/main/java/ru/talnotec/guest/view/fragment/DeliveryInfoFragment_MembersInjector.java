/*
 * Fills a DeliveryInfoFragment's BaseFragment fields and its DeliveryInfoPresenter. The three
 * providers are stored unresolved. injectMembers asks each once and writes the values through
 * BaseFragment_MembersInjector's setters and then injectPresenter. On the Kotlin side presenter is
 * a lateinit property, so the direct field write here is what marks it initialized.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.view.notification.GuestNotification;

/**
 * Injects DeliveryInfoFragment. Provider lookups are deferred to injection time, so constructing
 * this injector fetches no dependencies.
 */
public final class DeliveryInfoFragment_MembersInjector implements MembersInjector<DeliveryInfoFragment> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * Supplies the value for the fragment's lateinit presenter; until injectMembers runs, reading
   * that property throws.
   */
  private final Provider<ru.talnotec.guest.presentation.DeliveryInfoPresenter> presenterProvider;

  public DeliveryInfoFragment_MembersInjector(final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.DeliveryInfoPresenter> presenterProvider) {
    this.notificationProvider = notificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeliveryInfoFragment> create(
      final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.DeliveryInfoPresenter> presenterProvider) {
    // Wraps the providers; nothing is resolved until injectMembers.
    return new DeliveryInfoFragment_MembersInjector(notificationProvider, dispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(final DeliveryInfoFragment instance) {
    // Inherited fields are set through BaseFragment's injector first, then the delivery presenter.
    BaseFragment_MembersInjector.injectNotification(instance, notificationProvider.get());
    BaseFragment_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    // Presenter is written last, so a failing provider here leaves only the base fields set.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so DeliveryInfoFragment.presenter must stay non-private for this to
   * compile.
   */
  public static void injectPresenter(final DeliveryInfoFragment instance,
      final ru.talnotec.guest.presentation.DeliveryInfoPresenter presenter) {
    // Replaces any presenter already set.
    instance.presenter = presenter;
  }
}
