/*
 * Lets the dependency graph obtain the Context held by AppModule. get() takes no providers: it
 * passes the module to the static method, which calls provideAppContext and checks the result.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the app Context held by AppModule; the module is the only source of the Context every
 * other binding takes.
 */
public final class AppModule_ProvideAppContext$app_pizzeriamarioReleaseFactory implements Factory<Context> {
    /**
     * The only input; the Context that is returned comes entirely from this module.
     */
    private final AppModule module;

    public AppModule_ProvideAppContext$app_pizzeriamarioReleaseFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideAppContext$app_pizzeriamarioRelease(this.module);
    }

    /**
     * Equivalent to the constructor.
     */
    public static AppModule_ProvideAppContext$app_pizzeriamarioReleaseFactory create(AppModule module) {
        return new AppModule_ProvideAppContext$app_pizzeriamarioReleaseFactory(module);
    }

    public static Context provideAppContext$app_pizzeriamarioRelease(AppModule instance) {
        // A null Context from the module is rejected here with an exception.
        return Preconditions.checkNotNullFromProvides(instance.provideAppContext$app_pizzeriamarioRelease());
    }
}
