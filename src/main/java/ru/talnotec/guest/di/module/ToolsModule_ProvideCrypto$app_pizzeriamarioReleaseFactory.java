/*
 * Supplies Crypto to the component. get() calls the static provide method with the stored
 * ToolsModule, which asks the module for a CryptoImpl and throws if none comes back. No other
 * dependency is needed, so create() takes just the module.
 */
package ru.talnotec.guest.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.talnotec.guest.core.model.talnotec.crypto.Crypto;

/**
 * Factory for Crypto; the key is a constant of the module, so only the module is kept.
 */
public final class ToolsModule_ProvideCrypto$app_pizzeriamarioReleaseFactory implements Factory<Crypto> {
    private final ToolsModule module;

    public ToolsModule_ProvideCrypto$app_pizzeriamarioReleaseFactory(ToolsModule module) {
        this.module = module;
    }

    @Override
    public Crypto get() {
        // Each call asks the module again; sharing one Crypto relies on the PerApplication scope
        // of the module method.
        return provideCrypto$app_pizzeriamarioRelease(this.module);
    }

    public static ToolsModule_ProvideCrypto$app_pizzeriamarioReleaseFactory create(ToolsModule module) {
        return new ToolsModule_ProvideCrypto$app_pizzeriamarioReleaseFactory(module);
    }

    public static Crypto provideCrypto$app_pizzeriamarioRelease(ToolsModule instance) {
        // A null Crypto from the module is rejected here with an exception.
        return Preconditions.checkNotNullFromProvides(instance.provideCrypto$app_pizzeriamarioRelease());
    }
}
