/*
 * Sets the devicePrefs field of an AppFamilyContentProvider under Dagger's MembersInjector
 * contract. The Provider is only stored when the injector is built and is asked for a value each
 * time injectMembers runs, which passes that value to the static setter.
 */
package ru.talnotec.guest.messaging;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.storage.preference.PrefsContract;

@SuppressWarnings("MissingClinit")
public final class AppFamilyContentProvider_MembersInjector implements MembersInjector<AppFamilyContentProvider> {
  private final Provider<PrefsContract.Device> devicePrefsProvider;

  public AppFamilyContentProvider_MembersInjector(
      Provider<PrefsContract.Device> devicePrefsProvider) {
    this.devicePrefsProvider = devicePrefsProvider;
  }

  public static MembersInjector<AppFamilyContentProvider> create(
      Provider<PrefsContract.Device> devicePrefsProvider) {
    return new AppFamilyContentProvider_MembersInjector(devicePrefsProvider);
  }

  @Override
  public void injectMembers(AppFamilyContentProvider instance) {
    injectDevicePrefs(instance, devicePrefsProvider.get());
  }

  /**
   * Callable on its own with an already obtained value; it writes the field directly, so
   * devicePrefs cannot be private in AppFamilyContentProvider.
   */
  public static void injectDevicePrefs(AppFamilyContentProvider instance,
      PrefsContract.Device devicePrefs) {
    instance.devicePrefs = devicePrefs;
  }
}
