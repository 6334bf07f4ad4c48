/*
 * Supplies an OkHttpClient to the dependency graph by delegating to the NetworkModule instance it
 * holds. Each get() call asks the module again, so whether callers share one client depends on the
 * module or on whatever wraps this factory.
 */
package ru.talnotec.guest.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideSocketClient$app_pizzeriamarioReleaseFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;

    public NetworkModule_ProvideSocketClient$app_pizzeriamarioReleaseFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        return provideSocketClient$app_pizzeriamarioRelease(this.module);
    }

    public static NetworkModule_ProvideSocketClient$app_pizzeriamarioReleaseFactory create(NetworkModule module) {
        return new NetworkModule_ProvideSocketClient$app_pizzeriamarioReleaseFactory(module);
    }

    public static OkHttpClient provideSocketClient$app_pizzeriamarioRelease(NetworkModule instance) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // injection sites never receive a null client.
        return Preconditions.checkNotNullFromProvides(instance.provideSocketClient$app_pizzeriamarioRelease());
    }
}
