/*
 * Builds a ProductsInteractor for the dependency graph by delegating to the InteractorModule
 * method of the same name. The factory is built once with a module and four providers. Each get()
 * pulls a Context, PrefsContract, TalnotecApi and GuestDatabase from those providers and hands
 * them to the static provide method, which calls the module and checks the result. No instance is
 * stored here, so any reuse of the interactor across get() calls has to come from whatever wraps
 * this factory.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.interactor.ProductsInteractor;
import ru.talnotec.guest.core.model.talnotec.api.TalnotecApi;
import ru.talnotec.guest.core.storage.GuestDatabase;
import ru.talnotec.guest.core.storage.preference.PrefsContract;

/**
 * Factory for ProductsInteractor; it depends on no other interactor, so the component can wire it
 * first.
 */
public final class InteractorModule_ProvideProductsInteractor$app_pizzeriamarioReleaseFactory implements Factory<ProductsInteractor> {
    /**
     * The module whose provide method does the actual construction; it is held by reference, so
     * every get() calls into this same object.
     */
    private final InteractorModule module;
    private final Provider<Context> contextProvider;
    private final Provider<PrefsContract> preferencesProvider;
    private final Provider<TalnotecApi> talnotecApiProvider;
    private final Provider<GuestDatabase> databaseProvider;

    /**
     * Only stores the references and queries no provider, so dependencies are resolved at the
     * first get(), not when the factory is built.
     */
    public InteractorModule_ProvideProductsInteractor$app_pizzeriamarioReleaseFactory(InteractorModule module, Provider<Context> contextProvider, Provider<PrefsContract> preferencesProvider, Provider<TalnotecApi> talnotecApiProvider, Provider<GuestDatabase> databaseProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.talnotecApiProvider = talnotecApiProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ProductsInteractor get() {
        // Context, preferences, API and database are resolved in this order on every call.
        return provideProductsInteractor$app_pizzeriamarioRelease(this.module, this.contextProvider.get(), this.preferencesProvider.get(), this.talnotecApiProvider.get(), this.databaseProvider.get());
    }

    public static InteractorModule_ProvideProductsInteractor$app_pizzeriamarioReleaseFactory create(InteractorModule module, Provider<Context> contextProvider, Provider<PrefsContract> preferencesProvider, Provider<TalnotecApi> talnotecApiProvider, Provider<GuestDatabase> databaseProvider) {
        return new InteractorModule_ProvideProductsInteractor$app_pizzeriamarioReleaseFactory(module, contextProvider, preferencesProvider, talnotecApiProvider, databaseProvider);
    }

    /**
     * Usable without a factory instance when the caller already has the four dependencies in hand.
     */
    public static ProductsInteractor provideProductsInteractor$app_pizzeriamarioRelease(InteractorModule instance, Context context, PrefsContract preferences, TalnotecApi talnotecApi, GuestDatabase database) {
        // A null interactor from the module is rejected here with an exception.
        return Preconditions.checkNotNullFromProvides(instance.provideProductsInteractor$app_pizzeriamarioRelease(context, preferences, talnotecApi, database));
    }
}
