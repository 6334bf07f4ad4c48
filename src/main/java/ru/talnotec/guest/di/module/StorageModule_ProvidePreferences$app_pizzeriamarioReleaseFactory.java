/*
 * Builds the combined PrefsContract for the component. It depends on four providers: a Context and
 * the connection, device and user-settings stores, which are themselves StorageModule bindings.
 * Each get() resolves all four in the order of the module method's parameters. It passes them,
 * with the module, to the static provide method, which calls the module and throws if it returns
 * null. The session and UI stores do not come through here; the module builds them from the
 * Context.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.storage.preference.PrefsContract;

/**
 * Factory for the combined PrefsContract; the three stores come through providers, so it shares
 * them with their own bindings when those are scoped.
 */
public final class StorageModule_ProvidePreferences$app_pizzeriamarioReleaseFactory implements Factory<PrefsContract> {
    private final StorageModule module;
    private final Provider<Context> contextProvider;
    private final Provider<PrefsContract.Connection> connectionPrefsProvider;
    /**
     * Resolving the device store through this provider runs the module's device setup if that
     * binding has not produced an instance yet.
     */
    private final Provider<PrefsContract.Device> devicePrefsProvider;
    private final Provider<PrefsContract.UserSettings> userSettingsPrefsProvider;

    /**
     * Assigns the five arguments; no provider is called until get().
     */
    public StorageModule_ProvidePreferences$app_pizzeriamarioReleaseFactory(StorageModule module, Provider<Context> contextProvider, Provider<PrefsContract.Connection> connectionPrefsProvider, Provider<PrefsContract.Device> devicePrefsProvider, Provider<PrefsContract.UserSettings> userSettingsPrefsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.connectionPrefsProvider = connectionPrefsProvider;
        this.devicePrefsProvider = devicePrefsProvider;
        this.userSettingsPrefsProvider = userSettingsPrefsProvider;
    }

    @Override
    public PrefsContract get() {
        // Connection, device and user-settings stores follow the Context, matching the module
        // method.
        return providePreferences$app_pizzeriamarioRelease(this.module, this.contextProvider.get(), this.connectionPrefsProvider.get(), this.devicePrefsProvider.get(), this.userSettingsPrefsProvider.get());
    }

    public static StorageModule_ProvidePreferences$app_pizzeriamarioReleaseFactory create(StorageModule module, Provider<Context> contextProvider, Provider<PrefsContract.Connection> connectionPrefsProvider, Provider<PrefsContract.Device> devicePrefsProvider, Provider<PrefsContract.UserSettings> userSettingsPrefsProvider) {
        return new StorageModule_ProvidePreferences$app_pizzeriamarioReleaseFactory(module, contextProvider, connectionPrefsProvider, devicePrefsProvider, userSettingsPrefsProvider);
    }

    /**
     * Static variant that takes resolved values, for callers that need no factory instance.
     */
    public static PrefsContract providePreferences$app_pizzeriamarioRelease(StorageModule instance, Context context, PrefsContract.Connection connectionPrefs, PrefsContract.Device devicePrefs, PrefsContract.UserSettings userSettingsPrefs) {
        // A null PrefsContract from the module is rejected here with an exception.
        return Preconditions.checkNotNullFromProvides(instance.providePreferences$app_pizzeriamarioRelease(context, connectionPrefs, devicePrefs, userSettingsPrefs));
    }
}
