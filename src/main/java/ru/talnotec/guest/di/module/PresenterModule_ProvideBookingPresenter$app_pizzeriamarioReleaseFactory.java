/*
 * Produces a BookingPresenter on request. get() resolves a Context, a Dispatcher and a
 * RestaurantsInteractor through the stored providers and forwards them to the PresenterModule
 * method that creates the presenter. create() wraps the module and providers in a new factory. The
 * static provide method performs the same module call for callers that pass the dependencies
 * directly.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.RestaurantsInteractor;
import ru.talnotec.guest.presentation.BookingPresenter;

public final class PresenterModule_ProvideBookingPresenter$app_pizzeriamarioReleaseFactory implements Factory<BookingPresenter> {
    private final PresenterModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Dispatcher> dispatcherProvider;
    private final Provider<RestaurantsInteractor> restInteractorProvider;

    public PresenterModule_ProvideBookingPresenter$app_pizzeriamarioReleaseFactory(PresenterModule module, Provider<Context> contextProvider, Provider<Dispatcher> dispatcherProvider, Provider<RestaurantsInteractor> restInteractorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.restInteractorProvider = restInteractorProvider;
    }

    @Override
    public BookingPresenter get() {
        // Nothing is cached here. Every call reads each provider and invokes the module again, so
        // reuse of a presenter rests with the module or an outer scope wrapper.
        return provideBookingPresenter$app_pizzeriamarioRelease(this.module, this.contextProvider.get(), this.dispatcherProvider.get(), this.restInteractorProvider.get());
    }

    public static PresenterModule_ProvideBookingPresenter$app_pizzeriamarioReleaseFactory create(PresenterModule module, Provider<Context> contextProvider, Provider<Dispatcher> dispatcherProvider, Provider<RestaurantsInteractor> restInteractorProvider) {
        return new PresenterModule_ProvideBookingPresenter$app_pizzeriamarioReleaseFactory(module, contextProvider, dispatcherProvider, restInteractorProvider);
    }

    public static BookingPresenter provideBookingPresenter$app_pizzeriamarioRelease(PresenterModule instance, Context context, Dispatcher dispatcher, RestaurantsInteractor restInteractor) {
        // The module's result is checked for null. A null throws a NullPointerException rather
        // than being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideBookingPresenter$app_pizzeriamarioRelease(context, dispatcher, restInteractor));
    }
}
