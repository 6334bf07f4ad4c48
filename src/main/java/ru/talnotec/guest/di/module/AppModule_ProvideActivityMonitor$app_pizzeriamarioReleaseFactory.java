/*
 * Lets the dependency graph obtain an ActivityMonitor from AppModule, given a NotifPresenter
 * provider. get() resolves the presenter and passes it with the module to the static method, which
 * calls provideActivityMonitor and rejects a null result. The factory itself stores only the
 * module and the provider.
 */
package ru.talnotec.guest.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.analytics.ActivityMonitor;
import ru.talnotec.guest.presentation.NotifPresenter;

/**
 * Factory for the app-level ActivityMonitor; each get() builds a monitor that registers itself for
 * process lifecycle events, so only a scoped wrapper should call it.
 */
public final class AppModule_ProvideActivityMonitor$app_pizzeriamarioReleaseFactory implements Factory<ActivityMonitor> {
    private final AppModule module;
    /**
     * Resolved only inside get(), not when the factory is built.
     */
    private final Provider<NotifPresenter> notifPresenterProvider;

    public AppModule_ProvideActivityMonitor$app_pizzeriamarioReleaseFactory(AppModule module, Provider<NotifPresenter> notifPresenterProvider) {
        this.module = module;
        this.notifPresenterProvider = notifPresenterProvider;
    }

    @Override
    public ActivityMonitor get() {
        // The NotifPresenter is fetched from its provider on each call.
        return provideActivityMonitor$app_pizzeriamarioRelease(this.module, this.notifPresenterProvider.get());
    }

    public static AppModule_ProvideActivityMonitor$app_pizzeriamarioReleaseFactory create(AppModule module, Provider<NotifPresenter> notifPresenterProvider) {
        return new AppModule_ProvideActivityMonitor$app_pizzeriamarioReleaseFactory(module, notifPresenterProvider);
    }

    /**
     * Static, so a caller that already has a NotifPresenter can build the monitor without a
     * factory; this method applies no scoping either.
     */
    public static ActivityMonitor provideActivityMonitor$app_pizzeriamarioRelease(AppModule instance, NotifPresenter notifPresenter) {
        // A null monitor from the module is rejected here with an exception.
        return Preconditions.checkNotNullFromProvides(instance.provideActivityMonitor$app_pizzeriamarioRelease(notifPresenter));
    }
}
