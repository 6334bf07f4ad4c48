/*
 * Lets the dependency graph obtain a MessageMonitor from AnalyticsModule. The factory stores the
 * module and three providers once, through create or the constructor. Each get() resolves the
 * providers and hands their values to the static method, which calls the module and checks the
 * result. Nothing is cached here, so every get() returns whatever that module call yields, and
 * sharing one monitor is left to whatever wraps this factory.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.storage.GuestDatabase;
import ru.talnotec.guest.core.storage.preference.PrefsContract;
import ru.talnotec.guest.presentation.messaging.MessageMonitor;

/**
 * Factory for MessageMonitor, despite the method's name; the ActivityMonitor type comes from
 * AppModule's factory of the same method name.
 */
public final class AnalyticsModule_ProvideActivityMonitor$app_pizzeriamarioReleaseFactory implements Factory<MessageMonitor> {
    /**
     * The module whose method builds the monitor, reused for every get().
     */
    private final AnalyticsModule module;
    private final Provider<Context> contextProvider;
    private final Provider<GuestDatabase> databaseProvider;
    private final Provider<PrefsContract> prefsProvider;

    public AnalyticsModule_ProvideActivityMonitor$app_pizzeriamarioReleaseFactory(AnalyticsModule module, Provider<Context> contextProvider, Provider<GuestDatabase> databaseProvider, Provider<PrefsContract> prefsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.databaseProvider = databaseProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public MessageMonitor get() {
        // Context, database and preferences are resolved in this order on every call.
        return provideActivityMonitor$app_pizzeriamarioRelease(this.module, this.contextProvider.get(), this.databaseProvider.get(), this.prefsProvider.get());
    }

    /**
     * Same as calling the constructor; it only stores its arguments.
     */
    public static AnalyticsModule_ProvideActivityMonitor$app_pizzeriamarioReleaseFactory create(AnalyticsModule module, Provider<Context> contextProvider, Provider<GuestDatabase> databaseProvider, Provider<PrefsContract> prefsProvider) {
        return new AnalyticsModule_ProvideActivityMonitor$app_pizzeriamarioReleaseFactory(module, contextProvider, databaseProvider, prefsProvider);
    }

    /**
     * Static, so a caller that already holds the context, database and preferences can build a
     * monitor without a factory.
     */
    public static MessageMonitor provideActivityMonitor$app_pizzeriamarioRelease(AnalyticsModule instance, Context context, GuestDatabase database, PrefsContract prefs) {
        // A null monitor from the module is rejected here with an exception.
        return Preconditions.checkNotNullFromProvides(instance.provideActivityMonitor$app_pizzeriamarioRelease(context, database, prefs));
    }
}
