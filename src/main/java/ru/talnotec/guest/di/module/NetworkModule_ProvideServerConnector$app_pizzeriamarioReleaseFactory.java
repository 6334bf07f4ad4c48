/*
 * Supplies a ServerConnector that NetworkModule builds from an OkHttpClient, a Dispatcher and a
 * PrefsContract. get() resolves the three providers and forwards them, with the stored module, to
 * the static provide method, which calls the module and rejects a null result.
 */
package ru.talnotec.guest.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.model.talnotec.socket.ServerConnector;
import ru.talnotec.guest.core.storage.preference.PrefsContract;

/**
 * Factory for ServerConnector over the socket client; it holds no connector, so each get() builds a
 * new one unless the binding is scoped.
 */
public final class NetworkModule_ProvideServerConnector$app_pizzeriamarioReleaseFactory implements Factory<ServerConnector> {
    private final NetworkModule module;
    /**
     * Asked on every get(). Whether the same client comes back each time depends on how this
     * provider is bound, not on this class.
     */
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<Dispatcher> dispatcherProvider;
    private final Provider<PrefsContract> prefsProvider;

    /**
     * The module and providers are not null-checked here. A null provider fails only when get()
     * calls it, and a null module fails inside the static provide method.
     */
    public NetworkModule_ProvideServerConnector$app_pizzeriamarioReleaseFactory(NetworkModule module, Provider<OkHttpClient> clientProvider, Provider<Dispatcher> dispatcherProvider, Provider<PrefsContract> prefsProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public ServerConnector get() {
        // Client, dispatcher and preferences are resolved in this order on every call.
        return provideServerConnector$app_pizzeriamarioRelease(this.module, this.clientProvider.get(), this.dispatcherProvider.get(), this.prefsProvider.get());
    }

    public static NetworkModule_ProvideServerConnector$app_pizzeriamarioReleaseFactory create(NetworkModule module, Provider<OkHttpClient> clientProvider, Provider<Dispatcher> dispatcherProvider, Provider<PrefsContract> prefsProvider) {
        return new NetworkModule_ProvideServerConnector$app_pizzeriamarioReleaseFactory(module, clientProvider, dispatcherProvider, prefsProvider);
    }

    /**
     * Callable with ready-made arguments, so a caller can build a connector without going through
     * providers.
     */
    public static ServerConnector provideServerConnector$app_pizzeriamarioRelease(NetworkModule instance, OkHttpClient client, Dispatcher dispatcher, PrefsContract prefs) {
        // A null connector from the module is rejected here with an exception.
        return Preconditions.checkNotNullFromProvides(instance.provideServerConnector$app_pizzeriamarioRelease(client, dispatcher, prefs));
    }
}
