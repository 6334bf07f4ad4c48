/*
 * Fills a ClientFragment's inherited notification and dispatcher fields plus its own
 * ClientPresenter and QrGenerator fields. Four providers are stored at construction, and each is
 * asked once per injectMembers call in that order. The inherited pair is written through
 * BaseFragment_MembersInjector's static setters. The two own fields use this class's static
 * setters, which also let a caller set one field alone.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.view.notification.GuestNotification;
import ru.talnotec.tool.QrGenerator;

/**
 * Injects ClientFragment, the one fragment with a second field of its own: the QR generator for the
 * guest's card.
 */
public final class ClientFragment_MembersInjector implements MembersInjector<ClientFragment> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<ru.talnotec.guest.presentation.ClientPresenter> presenterProvider;

  /**
   * Kept as a provider rather than an instance, so each injected fragment gets whatever the
   * QrGenerator binding yields at that moment.
   */
  private final Provider<QrGenerator> qrGeneratorProvider;

  public ClientFragment_MembersInjector(final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.ClientPresenter> presenterProvider,
      final Provider<QrGenerator> qrGeneratorProvider) {
    this.notificationProvider = notificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
    this.qrGeneratorProvider = qrGeneratorProvider;
  }

  public static MembersInjector<ClientFragment> create(
      final Provider<GuestNotification> notificationProvider,
      final Provider<Dispatcher> dispatcherProvider,
      final Provider<ru.talnotec.guest.presentation.ClientPresenter> presenterProvider,
      final Provider<QrGenerator> qrGeneratorProvider) {
    // Wraps the four providers without resolving any of them.
    return new ClientFragment_MembersInjector(notificationProvider, dispatcherProvider, presenterProvider, qrGeneratorProvider);
  }

  @Override
  public void injectMembers(final ClientFragment instance) {
    // Base-class fields first, then the presenter, then the QR generator.
    BaseFragment_MembersInjector.injectNotification(instance, notificationProvider.get());
    BaseFragment_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // If this get() throws, the fragment keeps the three fields already written and qrGenerator
    // stays unset.
    injectQrGenerator(instance, qrGeneratorProvider.get());
  }

  /**
   * Static and direct, so ClientFragment.presenter must not become private.
   */
  public static void injectPresenter(final ClientFragment instance,
      final ru.talnotec.guest.presentation.ClientPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Static so the QR generator can be assigned on its own. The direct write needs qrGenerator to
   * stay visible to this package.
   */
  public static void injectQrGenerator(final ClientFragment instance,
      final QrGenerator qrGenerator) {
    // Overwrites any generator already held in the field.
    instance.qrGenerator = qrGenerator;
  }
}
