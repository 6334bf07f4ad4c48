/*
 * Assembles a ClientPresenter from five dependencies: a Context, a Dispatcher, a
 * RestaurantsInteractor, a MessageMonitor and a PrefsContract. The constructor only stores the
 * module and the providers. Work happens in get(), which resolves each provider and hands the
 * results to the static provide method. That method calls the PresenterModule factory method and
 * checks its result for null. create() is the entry point that builds this factory from the module
 * and the providers.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.RestaurantsInteractor;
import ru.talnotec.guest.core.storage.preference.PrefsContract;
import ru.talnotec.guest.presentation.ClientPresenter;
import ru.talnotec.guest.presentation.messaging.MessageMonitor;

public final class PresenterModule_ProvideClientPresenter$app_pizzeriamarioReleaseFactory implements Factory<ClientPresenter> {
    private final PresenterModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Dispatcher> dispatcherProvider;
    private final Provider<RestaurantsInteractor> restaurantsInteractorProvider;
    private final Provider<MessageMonitor> messageMonitorProvider;
    /**
     * Supplies the PrefsContract passed as the module method's last argument.
     */
    private final Provider<PrefsContract> preferencesProvider;

    public PresenterModule_ProvideClientPresenter$app_pizzeriamarioReleaseFactory(PresenterModule module, Provider<Context> contextProvider, Provider<Dispatcher> dispatcherProvider, Provider<RestaurantsInteractor> restaurantsInteractorProvider, Provider<MessageMonitor> messageMonitorProvider, Provider<PrefsContract> preferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.restaurantsInteractorProvider = restaurantsInteractorProvider;
        this.messageMonitorProvider = messageMonitorProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public ClientPresenter get() {
        // Providers are read left to right on each call: context, dispatcher, restaurants
        // interactor, message monitor, preferences. A provider that builds a new object per call
        // therefore gives this presenter its own instance.
        return provideClientPresenter$app_pizzeriamarioRelease(this.module, this.contextProvider.get(), this.dispatcherProvider.get(), this.restaurantsInteractorProvider.get(), this.messageMonitorProvider.get(), this.preferencesProvider.get());
    }

    public static PresenterModule_ProvideClientPresenter$app_pizzeriamarioReleaseFactory create(PresenterModule module, Provider<Context> contextProvider, Provider<Dispatcher> dispatcherProvider, Provider<RestaurantsInteractor> restaurantsInteractorProvider, Provider<MessageMonitor> messageMonitorProvider, Provider<PrefsContract> preferencesProvider) {
        return new PresenterModule_ProvideClientPresenter$app_pizzeriamarioReleaseFactory(module, contextProvider, dispatcherProvider, restaurantsInteractorProvider, messageMonitorProvider, preferencesProvider);
    }

    public static ClientPresenter provideClientPresenter$app_pizzeriamarioRelease(PresenterModule instance, Context context, Dispatcher dispatcher, RestaurantsInteractor restaurantsInteractor, MessageMonitor messageMonitor, PrefsContract preferences) {
        // The argument order must match the module method's parameters. A null result raises a
        // NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideClientPresenter$app_pizzeriamarioRelease(context, dispatcher, restaurantsInteractor, messageMonitor, preferences));
    }
}
