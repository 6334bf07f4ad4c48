/*
 * Yields a FavoritesPresenter by combining a Context, a Dispatcher and three interactors:
 * products, orders and restaurants. The stored providers are resolved only inside get(), which
 * forwards the values to the static provide method. That method then calls the PresenterModule
 * factory method and checks the result for null. The static create() builds the factory from the
 * module and the five providers.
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
import ru.talnotec.guest.presentation.FavoritesPresenter;

public final class PresenterModule_ProvideFavoritesPresenter$app_pizzeriamarioReleaseFactory implements Factory<FavoritesPresenter> {
    private final PresenterModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Dispatcher> dispatcherProvider;
    private final Provider<ProductsInteractor> productsInteractorProvider;
    private final Provider<OrdersInteractor> ordersInteractorProvider;
    /**
     * Supplies the RestaurantsInteractor, which is passed last, after the products and orders
     * interactors.
     */
    private final Provider<RestaurantsInteractor> restaurantsInteractorProvider;

    public PresenterModule_ProvideFavoritesPresenter$app_pizzeriamarioReleaseFactory(PresenterModule module, Provider<Context> contextProvider, Provider<Dispatcher> dispatcherProvider, Provider<ProductsInteractor> productsInteractorProvider, Provider<OrdersInteractor> ordersInteractorProvider, Provider<RestaurantsInteractor> restaurantsInteractorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.productsInteractorProvider = productsInteractorProvider;
        this.ordersInteractorProvider = ordersInteractorProvider;
        this.restaurantsInteractorProvider = restaurantsInteractorProvider;
    }

    @Override
    public FavoritesPresenter get() {
        // Every call resolves the providers again and asks the module for a presenter. Sharing
        // across calls therefore happens only if the module or providers return the same objects.
        return provideFavoritesPresenter$app_pizzeriamarioRelease(this.module, this.contextProvider.get(), this.dispatcherProvider.get(), this.productsInteractorProvider.get(), this.ordersInteractorProvider.get(), this.restaurantsInteractorProvider.get());
    }

    public static PresenterModule_ProvideFavoritesPresenter$app_pizzeriamarioReleaseFactory create(PresenterModule module, Provider<Context> contextProvider, Provider<Dispatcher> dispatcherProvider, Provider<ProductsInteractor> productsInteractorProvider, Provider<OrdersInteractor> ordersInteractorProvider, Provider<RestaurantsInteractor> restaurantsInteractorProvider) {
        return new PresenterModule_ProvideFavoritesPresenter$app_pizzeriamarioReleaseFactory(module, contextProvider, dispatcherProvider, productsInteractorProvider, ordersInteractorProvider, restaurantsInteractorProvider);
    }

    public static FavoritesPresenter provideFavoritesPresenter$app_pizzeriamarioRelease(PresenterModule instance, Context context, Dispatcher dispatcher, ProductsInteractor productsInteractor, OrdersInteractor ordersInteractor, RestaurantsInteractor restaurantsInteractor) {
        // The module call receives products, orders and restaurants interactors in that order. A
        // null result triggers a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideFavoritesPresenter$app_pizzeriamarioRelease(context, dispatcher, productsInteractor, ordersInteractor, restaurantsInteractor));
    }
}
