/*
 * Builds an ItemEditorPresenter from a Context, a Dispatcher, a ProductsInteractor and an
 * OrdersInteractor. Construction of the factory only stores the module and the providers. get()
 * resolves the providers and delegates to the static provide method, which calls the
 * PresenterModule method and null-checks its result.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.OrdersInteractor;
import ru.talnotec.guest.core.interactor.ProductsInteractor;
import ru.talnotec.guest.presentation.ItemEditorPresenter;

public final class PresenterModule_ProvideItemEditorPresenter$app_pizzeriamarioReleaseFactory implements Factory<ItemEditorPresenter> {
    private final PresenterModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Dispatcher> dispatcherProvider;
    private final Provider<ProductsInteractor> productsInteractorProvider;
    private final Provider<OrdersInteractor> ordersInteractorProvider;

    public PresenterModule_ProvideItemEditorPresenter$app_pizzeriamarioReleaseFactory(PresenterModule module, Provider<Context> contextProvider, Provider<Dispatcher> dispatcherProvider, Provider<ProductsInteractor> productsInteractorProvider, Provider<OrdersInteractor> ordersInteractorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.productsInteractorProvider = productsInteractorProvider;
        this.ordersInteractorProvider = ordersInteractorProvider;
    }

    @Override
    public ItemEditorPresenter get() {
        // Each call resolves the four providers again and asks the module for a presenter. No
        // instance is kept between calls by this factory.
        return provideItemEditorPresenter$app_pizzeriamarioRelease(this.module, this.contextProvider.get(), this.dispatcherProvider.get(), this.productsInteractorProvider.get(), this.ordersInteractorProvider.get());
    }

    public static PresenterModule_ProvideItemEditorPresenter$app_pizzeriamarioReleaseFactory create(PresenterModule module, Provider<Context> contextProvider, Provider<Dispatcher> dispatcherProvider, Provider<ProductsInteractor> productsInteractorProvider, Provider<OrdersInteractor> ordersInteractorProvider) {
        return new PresenterModule_ProvideItemEditorPresenter$app_pizzeriamarioReleaseFactory(module, contextProvider, dispatcherProvider, productsInteractorProvider, ordersInteractorProvider);
    }

    public static ItemEditorPresenter provideItemEditorPresenter$app_pizzeriamarioRelease(PresenterModule instance, Context context, Dispatcher dispatcher, ProductsInteractor productsInteractor, OrdersInteractor ordersInteractor) {
        // The module is called with the products interactor before the orders interactor. A null
        // return raises a NullPointerException rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideItemEditorPresenter$app_pizzeriamarioRelease(context, dispatcher, productsInteractor, ordersInteractor));
    }
}
