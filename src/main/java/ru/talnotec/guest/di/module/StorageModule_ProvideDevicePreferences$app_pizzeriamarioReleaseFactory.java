/*
 * Supplies PrefsContract.Device by taking a Context from its provider and passing it, with the
 * StorageModule, to the static provide method. That method calls the module and rejects null. The
 * module reads package info and writes a device id when none is stored, so each unscoped call
 * repeats that work. The PerApplication scope on the module method limits it to once per
 * component.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.storage.preference.PrefsContract;

/**
 * Factory for PrefsContract.Device; the module fills in the app's id, name and version on each
 * get().
 */
public final class StorageModule_ProvideDevicePreferences$app_pizzeriamarioReleaseFactory implements Factory<PrefsContract.Device> {
    private final StorageModule module;
    private final Provider<Context> contextProvider;

    /**
     * Stores its arguments without calling the provider.
     */
    public StorageModule_ProvideDevicePreferences$app_pizzeriamarioReleaseFactory(StorageModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public PrefsContract.Device get() {
        // The Context is fetched from its provider on each call.
        return provideDevicePreferences$app_pizzeriamarioRelease(this.module, this.contextProvider.get());
    }

    public static StorageModule_ProvideDevicePreferences$app_pizzeriamarioReleaseFactory create(StorageModule module, Provider<Context> contextProvider) {
        return new StorageModule_ProvideDevicePreferences$app_pizzeriamarioReleaseFactory(module, contextProvider);
    }

    /**
     * Static so the component can skip the factory and pass a Context directly.
     */
    public static PrefsContract.Device provideDevicePreferences$app_pizzeriamarioRelease(StorageModule instance, Context context) {
        // A null store from the module is rejected here with an exception.
        return Preconditions.checkNotNullFromProvides(instance.provideDevicePreferences$app_pizzeriamarioRelease(context));
    }
}
