/*
 * Lets the dependency graph obtain an OrdersInteractor from InteractorModule. The factory stores
 * the module and seven providers: context, preferences, API, database, dispatcher, and the
 * products and restaurants interactors. Each get() resolves all seven in that order and passes
 * them with the module to the static method, which calls the module and checks the result. No
 * instance is cached, so every get() yields whatever that call returns.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.OrdersInteractor;
import ru.talnotec.guest.core.interactor.ProductsInteractor;
import ru.talnotec.guest.core.interactor.RestaurantsInteractor;
import ru.talnotec.guest.core.model.talnotec.api.TalnotecApi;
import ru.talnotec.guest.core.storage.GuestDatabase;
import ru.talnotec.guest.core.storage.preference.PrefsContract;

/**
 * Factory for OrdersInteractor, which takes the products and restaurants interactors as well; both
 * are asked for again on each get().
 */
public final class InteractorModule_ProvideOrdersInteractor$app_pizzeriamarioReleaseFactory implements Factory<OrdersInteractor> {
    /**
     * The module whose provideOrdersInteractor method does the building; it is fixed for the
     * factory's life.
     */
    private final InteractorModule module;
    private final Provider<Context> contextProvider;
    private final Provider<PrefsContract> preferencesProvider;
    private final Provider<TalnotecApi> talnotecApiProvider;
    private final Provider<GuestDatabase> databaseProvider;
    private final Provider<Dispatcher> dispatcherProvider;
    /**
     * The two interactors are themselves provided values, so an OrdersInteractor can only be built
     * once both of them can be built.
     */
    private final Provider<ProductsInteractor> productsInteractorProvider;
    private final Provider<RestaurantsInteractor> restaurantsInteractorProvider;

    /**
     * Providers are stored, not resolved, so building the factory creates none of the seven
     * dependencies; they are resolved only when get() runs.
     */
    public InteractorModule_ProvideOrdersInteractor$app_pizzeriamarioReleaseFactory(InteractorModule module, Provider<Context> contextProvider, Provider<PrefsContract> preferencesProvider, Provider<TalnotecApi> talnotecApiProvider, Provider<GuestDatabase> databaseProvider, Provider<Dispatcher> dispatcherProvider, Provider<ProductsInteractor> productsInteractorProvider, Provider<RestaurantsInteractor> restaurantsInteractorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.talnotecApiProvider = talnotecApiProvider;
        this.databaseProvider = databaseProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.productsInteractorProvider = productsInteractorProvider;
        this.restaurantsInteractorProvider = restaurantsInteractorProvider;
    }

    /**
     * Each get() makes seven provider calls, and whether each one returns a shared object or a new
     * one depends on how that provider was wrapped. For example, if productsInteractorProvider
     * builds a new object on each call, two get() calls give two OrdersInteractors with different
     * ProductsInteractors.
     */
    @Override
    public OrdersInteractor get() {
        // Products interactor precedes restaurants interactor, matching the module method.
        return provideOrdersInteractor$app_pizzeriamarioRelease(this.module, this.contextProvider.get(), this.preferencesProvider.get(), this.talnotecApiProvider.get(), this.databaseProvider.get(), this.dispatcherProvider.get(), this.productsInteractorProvider.get(), this.restaurantsInteractorProvider.get());
    }

    /**
     * Static creator used by the component; it only stores the providers.
     */
    public static InteractorModule_ProvideOrdersInteractor$app_pizzeriamarioReleaseFactory create(InteractorModule module, Provider<Context> contextProvider, Provider<PrefsContract> preferencesProvider, Provider<TalnotecApi> talnotecApiProvider, Provider<GuestDatabase> databaseProvider, Provider<Dispatcher> dispatcherProvider, Provider<ProductsInteractor> productsInteractorProvider, Provider<RestaurantsInteractor> restaurantsInteractorProvider) {
        return new InteractorModule_ProvideOrdersInteractor$app_pizzeriamarioReleaseFactory(module, contextProvider, preferencesProvider, talnotecApiProvider, databaseProvider, dispatcherProvider, productsInteractorProvider, restaurantsInteractorProvider);
    }

    /**
     * Static, so a caller that already holds all seven values can build the interactor without a
     * factory. The arguments follow the module method's order, with context first and the
     * restaurants interactor last.
     */
    public static OrdersInteractor provideOrdersInteractor$app_pizzeriamarioRelease(InteractorModule instance, Context context, PrefsContract preferences, TalnotecApi talnotecApi, GuestDatabase database, Dispatcher dispatcher, ProductsInteractor productsInteractor, RestaurantsInteractor restaurantsInteractor) {
        // A null interactor from the module is rejected here with an exception.
        return Preconditions.checkNotNullFromProvides(instance.provideOrdersInteractor$app_pizzeriamarioRelease(context, preferences, talnotecApi, database, dispatcher, productsInteractor, restaurantsInteractor));
    }
}
