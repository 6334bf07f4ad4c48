/*
 * Supplies a Messaging object by calling a NetworkModule provide method that takes no arguments.
 * The only logic get() and the static method add is the null check on the module's result.
 */
package ru.talnotec.guest.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.talnotec.guest.core.model.talnotec.socket.Messaging;

/**
 * Factory for Messaging; the module method takes no dependencies, so only the module is kept.
 */
public final class NetworkModule_ProvideMessaging$app_pizzeriamarioReleaseFactory implements Factory<Messaging> {
    private final NetworkModule module;

    /**
     * Holds just the module and no providers, so building this factory pulls in no other bindings.
     */
    public NetworkModule_ProvideMessaging$app_pizzeriamarioReleaseFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Messaging get() {
        return provideMessaging$app_pizzeriamarioRelease(this.module);
    }

    public static NetworkModule_ProvideMessaging$app_pizzeriamarioReleaseFactory create(NetworkModule module) {
        return new NetworkModule_ProvideMessaging$app_pizzeriamarioReleaseFactory(module);
    }

    public static Messaging provideMessaging$app_pizzeriamarioRelease(NetworkModule instance) {
        // A null Messaging from the module is rejected here with an exception.
        return Preconditions.checkNotNullFromProvides(instance.provideMessaging$app_pizzeriamarioRelease());
    }
}
