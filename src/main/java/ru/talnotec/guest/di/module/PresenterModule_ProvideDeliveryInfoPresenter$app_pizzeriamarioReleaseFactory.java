/*
 * Creates a DeliveryInfoPresenter, the presenter with the widest set of inputs among these
 * factories. The seven inputs are a Context, a Dispatcher, a Cache, an OrderDataBuilder, a
 * RestaurantsInteractor, an OrdersInteractor and a PrefsContract. Each get() call resolves all
 * seven providers and passes the values through the static provide method to PresenterModule,
 * which constructs the presenter. create() and the constructor only capture the module and the
 * providers, so no dependency is touched until get() runs.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.OrdersInteractor;
import ru.talnotec.guest.core.interactor.RestaurantsInteractor;
import ru.talnotec.guest.core.storage.preference.PrefsContract;
import ru.talnotec.guest.presentation.DeliveryInfoPresenter;
import ru.talnotec.guest.presentation.adapter.OrderDataBuilder;
import ru.talnotec.guest.presentation.storage.Cache;

public final class PresenterModule_ProvideDeliveryInfoPresenter$app_pizzeriamarioReleaseFactory implements Factory<DeliveryInfoPresenter> {
    private final PresenterModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Dispatcher> dispatcherProvider;
    private final Provider<Cache> cacheProvider;
    private final Provider<OrderDataBuilder> dataBuilderProvider;
    private final Provider<RestaurantsInteractor> restaurantsInteractorProvider;
    private final Provider<OrdersInteractor> ordersInteractorProvider;
    private final Provider<PrefsContract> preferencesProvider;

    /**
     * Only references are stored here. Because resolution waits until get(), a provider whose
     * target is not yet available at construction time causes no failure at this point.
     */
    public PresenterModule_ProvideDeliveryInfoPresenter$app_pizzeriamarioReleaseFactory(PresenterModule module, Provider<Context> contextProvider, Provider<Dispatcher> dispatcherProvider, Provider<Cache> cacheProvider, Provider<OrderDataBuilder> dataBuilderProvider, Provider<RestaurantsInteractor> restaurantsInteractorProvider, Provider<OrdersInteractor> ordersInteractorProvider, Provider<PrefsContract> preferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.cacheProvider = cacheProvider;
        this.dataBuilderProvider = dataBuilderProvider;
        this.restaurantsInteractorProvider = restaurantsInteractorProvider;
        this.ordersInteractorProvider = ordersInteractorProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public DeliveryInfoPresenter get() {
        // The seven providers are resolved in declaration order on every call, so the factory
        // caches neither the presenter nor its inputs. For example, a Cache provider that builds a
        // fresh Cache each time gives every presenter its own Cache.
        return provideDeliveryInfoPresenter$app_pizzeriamarioRelease(this.module, this.contextProvider.get(), this.dispatcherProvider.get(), this.cacheProvider.get(), this.dataBuilderProvider.get(), this.restaurantsInteractorProvider.get(), this.ordersInteractorProvider.get(), this.preferencesProvider.get());
    }

    public static PresenterModule_ProvideDeliveryInfoPresenter$app_pizzeriamarioReleaseFactory create(PresenterModule module, Provider<Context> contextProvider, Provider<Dispatcher> dispatcherProvider, Provider<Cache> cacheProvider, Provider<OrderDataBuilder> dataBuilderProvider, Provider<RestaurantsInteractor> restaurantsInteractorProvider, Provider<OrdersInteractor> ordersInteractorProvider, Provider<PrefsContract> preferencesProvider) {
        return new PresenterModule_ProvideDeliveryInfoPresenter$app_pizzeriamarioReleaseFactory(module, contextProvider, dispatcherProvider, cacheProvider, dataBuilderProvider, restaurantsInteractorProvider, ordersInteractorProvider, preferencesProvider);
    }

    public static DeliveryInfoPresenter provideDeliveryInfoPresenter$app_pizzeriamarioRelease(PresenterModule instance, Context context, Dispatcher dispatcher, Cache cache, OrderDataBuilder dataBuilder, RestaurantsInteractor restaurantsInteractor, OrdersInteractor ordersInteractor, PrefsContract preferences) {
        // The parameter order here (context, dispatcher, cache, data builder, restaurants, orders,
        // preferences) is the order the module method expects. checkNotNullFromProvides throws a
        // NullPointerException if that method returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideDeliveryInfoPresenter$app_pizzeriamarioRelease(context, dispatcher, cache, dataBuilder, restaurantsInteractor, ordersInteractor, preferences));
    }
}
