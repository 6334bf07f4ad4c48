/*
 * Supplies a RestaurantsInteractor by resolving eight dependencies and passing them, with the
 * module, to the InteractorModule provide method. The constructor and create() only record the
 * module and the providers. The work happens in get(), which fetches every dependency and routes
 * them through the static provide method, where the module's result is null-checked. Nothing is
 * cached here, so two get() calls mean two module calls and, unless the module reuses objects
 * itself, two interactors.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.RestaurantsInteractor;
import ru.talnotec.guest.core.model.talnotec.api.TalnotecApi;
import ru.talnotec.guest.core.model.talnotec.crypto.Crypto;
import ru.talnotec.guest.core.model.talnotec.socket.Messaging;
import ru.talnotec.guest.core.model.talnotec.socket.ServerConnector;
import ru.talnotec.guest.core.storage.GuestDatabase;
import ru.talnotec.guest.core.storage.preference.PrefsContract;

/**
 * Factory for RestaurantsInteractor, the widest interactor with eight dependencies; all are pulled
 * from their providers on each get().
 */
public final class InteractorModule_ProvideRestaurantsInteractor$app_pizzeriamarioReleaseFactory implements Factory<RestaurantsInteractor> {
    /**
     * The same module object receives every provide call made by this factory.
     */
    private final InteractorModule module;
    /**
     * One provider per module parameter; each is queried exactly once per get().
     */
    private final Provider<Dispatcher> dispatcherProvider;
    private final Provider<PrefsContract> preferencesProvider;
    private final Provider<TalnotecApi> talnotecApiProvider;
    private final Provider<Crypto> cryptoProvider;
    private final Provider<Messaging> messagingProvider;
    private final Provider<ServerConnector> serverConnectorProvider;
    private final Provider<GuestDatabase> databaseProvider;
    private final Provider<Context> contextProvider;

    /**
     * Parameter order is the same here, in create() and in get(). Every type is distinct, so
     * passing a provider in the wrong slot fails to compile instead of wiring the wrong
     * dependency.
     */
    public InteractorModule_ProvideRestaurantsInteractor$app_pizzeriamarioReleaseFactory(InteractorModule module, Provider<Dispatcher> dispatcherProvider, Provider<PrefsContract> preferencesProvider, Provider<TalnotecApi> talnotecApiProvider, Provider<Crypto> cryptoProvider, Provider<Messaging> messagingProvider, Provider<ServerConnector> serverConnectorProvider, Provider<GuestDatabase> databaseProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.dispatcherProvider = dispatcherProvider;
        this.preferencesProvider = preferencesProvider;
        this.talnotecApiProvider = talnotecApiProvider;
        this.cryptoProvider = cryptoProvider;
        this.messagingProvider = messagingProvider;
        this.serverConnectorProvider = serverConnectorProvider;
        this.databaseProvider = databaseProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Java evaluates arguments left to right, so the dispatcher is fetched first and the context
     * last. An exception from any provider stops the later ones, and the module method never runs.
     */
    @Override
    public RestaurantsInteractor get() {
        // Arguments follow the module method's parameters, not the RestaurantsInteractorImpl
        // constructor, whose order the module rearranges.
        return provideRestaurantsInteractor$app_pizzeriamarioRelease(this.module, this.dispatcherProvider.get(), this.preferencesProvider.get(), this.talnotecApiProvider.get(), this.cryptoProvider.get(), this.messagingProvider.get(), this.serverConnectorProvider.get(), this.databaseProvider.get(), this.contextProvider.get());
    }

    /**
     * Static creator used by the component; it only stores the providers.
     */
    public static InteractorModule_ProvideRestaurantsInteractor$app_pizzeriamarioReleaseFactory create(InteractorModule module, Provider<Dispatcher> dispatcherProvider, Provider<PrefsContract> preferencesProvider, Provider<TalnotecApi> talnotecApiProvider, Provider<Crypto> cryptoProvider, Provider<Messaging> messagingProvider, Provider<ServerConnector> serverConnectorProvider, Provider<GuestDatabase> databaseProvider, Provider<Context> contextProvider) {
        // Does the same as the public constructor; neither touches the providers.
        return new InteractorModule_ProvideRestaurantsInteractor$app_pizzeriamarioReleaseFactory(module, dispatcherProvider, preferencesProvider, talnotecApiProvider, cryptoProvider, messagingProvider, serverConnectorProvider, databaseProvider, contextProvider);
    }

    /**
     * Takes dependencies that are already resolved, so it can also be called directly without
     * going through any provider.
     */
    public static RestaurantsInteractor provideRestaurantsInteractor$app_pizzeriamarioRelease(InteractorModule instance, Dispatcher dispatcher, PrefsContract preferences, TalnotecApi talnotecApi, Crypto crypto, Messaging messaging, ServerConnector serverConnector, GuestDatabase database, Context context) {
        // A null interactor from the module is rejected here with an exception.
        return Preconditions.checkNotNullFromProvides(instance.provideRestaurantsInteractor$app_pizzeriamarioRelease(dispatcher, preferences, talnotecApi, crypto, messaging, serverConnector, database, context));
    }
}
