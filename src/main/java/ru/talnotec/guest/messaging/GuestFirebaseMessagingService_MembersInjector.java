/*
 * Sets two fields of a GuestFirebaseMessagingService, messageMonitor and prefs, under Dagger's
 * MembersInjector contract. Both Providers are kept from construction and read only inside
 * injectMembers, each value going through its own static setter; the setters can also be called
 * separately with values obtained elsewhere.
 */
package ru.talnotec.guest.messaging;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.storage.preference.PrefsContract;
import ru.talnotec.guest.presentation.messaging.MessageMonitor;

@SuppressWarnings("MissingClinit")
public final class GuestFirebaseMessagingService_MembersInjector implements MembersInjector<GuestFirebaseMessagingService> {
  private final Provider<MessageMonitor> messageMonitorProvider;

  /**
   * Supplies the whole PrefsContract, not the nested Device type that the content provider
   * injector uses.
   */
  private final Provider<PrefsContract> prefsProvider;

  public GuestFirebaseMessagingService_MembersInjector(
      Provider<MessageMonitor> messageMonitorProvider, Provider<PrefsContract> prefsProvider) {
    this.messageMonitorProvider = messageMonitorProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<GuestFirebaseMessagingService> create(
      Provider<MessageMonitor> messageMonitorProvider, Provider<PrefsContract> prefsProvider) {
    return new GuestFirebaseMessagingService_MembersInjector(messageMonitorProvider, prefsProvider);
  }

  @Override
  public void injectMembers(GuestFirebaseMessagingService instance) {
    // Fields are filled in this order; if the first Provider throws, prefs is never set.
    injectMessageMonitor(instance, messageMonitorProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectMessageMonitor(GuestFirebaseMessagingService instance,
      MessageMonitor messageMonitor) {
    instance.messageMonitor = messageMonitor;
  }

  public static void injectPrefs(GuestFirebaseMessagingService instance, PrefsContract prefs) {
    instance.prefs = prefs;
  }
}
