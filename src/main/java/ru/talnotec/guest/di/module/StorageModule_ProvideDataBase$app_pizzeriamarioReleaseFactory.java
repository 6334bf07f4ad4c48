/*
 * Supplies GuestDatabase to the component by passing a Context from its provider, with the
 * StorageModule, to the static provide method. That method calls the module, which runs the Room
 * builder with the registered migrations, and throws if the module returns null. create() and the
 * constructor both just store the module and the provider.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.storage.GuestDatabase;

/**
 * Factory for GuestDatabase; each get() opens a new Room database, so the component must keep it
 * scoped.
 */
public final class StorageModule_ProvideDataBase$app_pizzeriamarioReleaseFactory implements Factory<GuestDatabase> {
    private final StorageModule module;
    private final Provider<Context> contextProvider;

    /**
     * Stores its arguments; no database is built until get() or the static method runs.
     */
    public StorageModule_ProvideDataBase$app_pizzeriamarioReleaseFactory(StorageModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public GuestDatabase get() {
        // The Context is fetched from its provider on each call.
        return provideDataBase$app_pizzeriamarioRelease(this.module, this.contextProvider.get());
    }

    public static StorageModule_ProvideDataBase$app_pizzeriamarioReleaseFactory create(StorageModule module, Provider<Context> contextProvider) {
        return new StorageModule_ProvideDataBase$app_pizzeriamarioReleaseFactory(module, contextProvider);
    }

    /**
     * Usable without a factory instance when the component already holds a Context.
     */
    public static GuestDatabase provideDataBase$app_pizzeriamarioRelease(StorageModule instance, Context context) {
        // A null database from the module is rejected here with an exception.
        return Preconditions.checkNotNullFromProvides(instance.provideDataBase$app_pizzeriamarioRelease(context));
    }
}
