/*
 * Lets the dependency graph obtain FirebaseAnalytics from AnalyticsModule. The factory keeps the
 * module and a Context provider. get() resolves the Context and passes both to the static method,
 * which makes the module call and checks that the result is not null.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for FirebaseAnalytics from the app Context; it caches nothing, so the component's scope
 * wrapper is what keeps one instance.
 */
public final class AnalyticsModule_ProvideFirebase$app_pizzeriamarioReleaseFactory implements Factory<FirebaseAnalytics> {
    private final AnalyticsModule module;
    /**
     * Not resolved at construction, so building the factory needs no Context yet.
     */
    private final Provider<Context> contextProvider;

    public AnalyticsModule_ProvideFirebase$app_pizzeriamarioReleaseFactory(AnalyticsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public FirebaseAnalytics get() {
        // The Context is fetched from its provider on each call.
        return provideFirebase$app_pizzeriamarioRelease(this.module, this.contextProvider.get());
    }

    public static AnalyticsModule_ProvideFirebase$app_pizzeriamarioReleaseFactory create(AnalyticsModule module, Provider<Context> contextProvider) {
        return new AnalyticsModule_ProvideFirebase$app_pizzeriamarioReleaseFactory(module, contextProvider);
    }

    /**
     * Static, so code holding a Context can get the instance without this factory.
     */
    public static FirebaseAnalytics provideFirebase$app_pizzeriamarioRelease(AnalyticsModule instance, Context context) {
        // A null FirebaseAnalytics from the module is rejected here with an exception.
        return Preconditions.checkNotNullFromProvides(instance.provideFirebase$app_pizzeriamarioRelease(context));
    }
}
