/*
 * Fills GuestApp's activityMonitor from a provider. create() wraps the provider, and
 * injectMembers() asks it for a monitor and writes it through the static injectActivityMonitor,
 * which can also be called on its own.
 */
package ru.talnotec.guest;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.analytics.ActivityMonitor;

@SuppressWarnings("MissingClinit")
public final class GuestApp_MembersInjector implements MembersInjector<GuestApp> {
  /**
   * The provider is held rather than its value, so each injectMembers call runs get() again;
   * whether that returns the same monitor depends on the provider.
   */
  private final Provider<ActivityMonitor> activityMonitorProvider;

  public GuestApp_MembersInjector(Provider<ActivityMonitor> activityMonitorProvider) {
    this.activityMonitorProvider = activityMonitorProvider;
  }

  public static MembersInjector<GuestApp> create(
      Provider<ActivityMonitor> activityMonitorProvider) {
    return new GuestApp_MembersInjector(activityMonitorProvider);
  }

  @Override
  public void injectMembers(GuestApp instance) {
    injectActivityMonitor(instance, activityMonitorProvider.get());
  }

  /**
   * The application's only injected field. The direct write needs activityMonitor to stay
   * non-private; an internal lateinit property keeps its backing field public.
   */
  public static void injectActivityMonitor(GuestApp instance, ActivityMonitor activityMonitor) {
    instance.activityMonitor = activityMonitor;
  }
}
