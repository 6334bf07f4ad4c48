/*
 * Supplies PrefsContract.UserSettings. get() takes a Context from its provider and hands it, with
 * the StorageModule, to the static provide method, which calls the module and throws on a null
 * result. The module builds a new UserSettingsPrefs on every call. The combined PrefsContract
 * factory receives this store through a provider rather than building its own.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.storage.preference.PrefsContract;

/**
 * Factory for PrefsContract.UserSettings built from a Context; any sharing depends on scoping
 * applied outside.
 */
public final class StorageModule_ProvideUserSettingsPreferences$app_pizzeriamarioReleaseFactory implements Factory<PrefsContract.UserSettings> {
    private final StorageModule module;
    private final Provider<Context> contextProvider;

    /**
     * Stores its arguments without calling the provider.
     */
    public StorageModule_ProvideUserSettingsPreferences$app_pizzeriamarioReleaseFactory(StorageModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public PrefsContract.UserSettings get() {
        // The Context is fetched from its provider on each call.
        return provideUserSettingsPreferences$app_pizzeriamarioRelease(this.module, this.contextProvider.get());
    }

    public static StorageModule_ProvideUserSettingsPreferences$app_pizzeriamarioReleaseFactory create(StorageModule module, Provider<Context> contextProvider) {
        return new StorageModule_ProvideUserSettingsPreferences$app_pizzeriamarioReleaseFactory(module, contextProvider);
    }

    /**
     * Static so the component can pass a Context it already holds.
     */
    public static PrefsContract.UserSettings provideUserSettingsPreferences$app_pizzeriamarioRelease(StorageModule instance, Context context) {
        // A null store from the module is rejected here with an exception.
        return Preconditions.checkNotNullFromProvides(instance.provideUserSettingsPreferences$app_pizzeriamarioRelease(context));
    }
}
