/*
 * Provides the Cache object by passing a Context from its provider into PresenterModule's cache
 * method. get() delegates to the static provide method, which can also be called directly when a
 * Context is already at hand.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.presentation.storage.Cache;

public final class PresenterModule_ProvideCache$app_pizzeriamarioReleaseFactory implements Factory<Cache> {
    private final PresenterModule module;
    private final Provider<Context> contextProvider;

    public PresenterModule_ProvideCache$app_pizzeriamarioReleaseFactory(PresenterModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Cache get() {
        // The Context is fetched on each call, so every call produces a new Cache unless the
        // module returns a shared one.
        return provideCache$app_pizzeriamarioRelease(this.module, this.contextProvider.get());
    }

    public static PresenterModule_ProvideCache$app_pizzeriamarioReleaseFactory create(PresenterModule module, Provider<Context> contextProvider) {
        return new PresenterModule_ProvideCache$app_pizzeriamarioReleaseFactory(module, contextProvider);
    }

    public static Cache provideCache$app_pizzeriamarioRelease(PresenterModule instance, Context context) {
        // Rejects a null Cache from the module with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideCache$app_pizzeriamarioRelease(context));
    }
}
