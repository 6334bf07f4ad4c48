/*
 * Sets the messageMonitor field of a GuestBroadcastReceiver under Dagger's MembersInjector
 * contract. The stored Provider is queried only when injectMembers runs, once per call, and its
 * result goes through the static setter.
 */
package ru.talnotec.guest.messaging;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.presentation.messaging.MessageMonitor;

@SuppressWarnings("MissingClinit")
public final class GuestBroadcastReceiver_MembersInjector implements MembersInjector<GuestBroadcastReceiver> {
  private final Provider<MessageMonitor> messageMonitorProvider;

  public GuestBroadcastReceiver_MembersInjector(Provider<MessageMonitor> messageMonitorProvider) {
    this.messageMonitorProvider = messageMonitorProvider;
  }

  public static MembersInjector<GuestBroadcastReceiver> create(
      Provider<MessageMonitor> messageMonitorProvider) {
    return new GuestBroadcastReceiver_MembersInjector(messageMonitorProvider);
  }

  @Override
  public void injectMembers(GuestBroadcastReceiver instance) {
    injectMessageMonitor(instance, messageMonitorProvider.get());
  }

  /**
   * Writes the field with no null check, so a null from the Provider leaves messageMonitor null;
   * the field must be visible from this package.
   */
  public static void injectMessageMonitor(GuestBroadcastReceiver instance,
      MessageMonitor messageMonitor) {
    instance.messageMonitor = messageMonitor;
  }
}
