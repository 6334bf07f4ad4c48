/*
 * Lets the component obtain the PrefsContract.Connection store. get() resolves a Context and
 * passes it, with the StorageModule, to the static provide method, which calls the module and
 * rejects a null result. The module builds a new ConnectionPrefs on every call. The PerApplication
 * scope on the module method is what makes one instance shared.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.storage.preference.PrefsContract;

/**
 * Factory for PrefsContract.Connection, the binding NotifPresenter takes in place of the whole
 * PrefsContract.
 */
public final class StorageModule_ProvideConnectionPreferences$app_pizzeriamarioReleaseFactory implements Factory<PrefsContract.Connection> {
    /**
     * Module and provider are fixed at construction and never reassigned.
     */
    private final StorageModule module;
    private final Provider<Context> contextProvider;

    public StorageModule_ProvideConnectionPreferences$app_pizzeriamarioReleaseFactory(StorageModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public PrefsContract.Connection get() {
        // The Context is fetched from its provider on each call.
        return provideConnectionPreferences$app_pizzeriamarioRelease(this.module, this.contextProvider.get());
    }

    public static StorageModule_ProvideConnectionPreferences$app_pizzeriamarioReleaseFactory create(StorageModule module, Provider<Context> contextProvider) {
        return new StorageModule_ProvideConnectionPreferences$app_pizzeriamarioReleaseFactory(module, contextProvider);
    }

    /**
     * Static so the component can create the store from a Context it already holds, without a
     * factory.
     */
    public static PrefsContract.Connection provideConnectionPreferences$app_pizzeriamarioRelease(StorageModule instance, Context context) {
        // A null store from the module is rejected here with an exception.
        return Preconditions.checkNotNullFromProvides(instance.provideConnectionPreferences$app_pizzeriamarioRelease(context));
    }
}
