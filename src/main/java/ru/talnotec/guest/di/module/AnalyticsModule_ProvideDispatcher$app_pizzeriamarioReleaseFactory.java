/*
 * Lets the dependency graph obtain a Dispatcher from AnalyticsModule, fed by a FirebaseAnalytics
 * instance and an Answers instance. get() resolves both providers and passes them with the module
 * to the static method, which makes the call and does the null check. The factory caches nothing.
 */
package ru.talnotec.guest.di.module;

import com.crashlytics.android.answers.Answers;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;

/**
 * Factory for Dispatcher built from both analytics clients; resolving it resolves Firebase and
 * Answers first.
 */
public final class AnalyticsModule_ProvideDispatcher$app_pizzeriamarioReleaseFactory implements Factory<Dispatcher> {
    /**
     * The module is fixed at construction and used on every call.
     */
    private final AnalyticsModule module;
    /**
     * Each analytics client comes from its own provider; whether repeated get() calls see one
     * client or new ones depends on that provider.
     */
    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    private final Provider<Answers> answersProvider;

    public AnalyticsModule_ProvideDispatcher$app_pizzeriamarioReleaseFactory(AnalyticsModule module, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Answers> answersProvider) {
        this.module = module;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
        this.answersProvider = answersProvider;
    }

    @Override
    public Dispatcher get() {
        // Firebase precedes Answers, matching the module method.
        return provideDispatcher$app_pizzeriamarioRelease(this.module, this.firebaseAnalyticsProvider.get(), this.answersProvider.get());
    }

    public static AnalyticsModule_ProvideDispatcher$app_pizzeriamarioReleaseFactory create(AnalyticsModule module, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Answers> answersProvider) {
        return new AnalyticsModule_ProvideDispatcher$app_pizzeriamarioReleaseFactory(module, firebaseAnalyticsProvider, answersProvider);
    }

    /**
     * Static, so callers that already hold both clients can build a Dispatcher without the
     * factory.
     */
    public static Dispatcher provideDispatcher$app_pizzeriamarioRelease(AnalyticsModule instance, FirebaseAnalytics firebaseAnalytics, Answers answers) {
        // A null Dispatcher from the module is rejected here with an exception.
        return Preconditions.checkNotNullFromProvides(instance.provideDispatcher$app_pizzeriamarioRelease(firebaseAnalytics, answers));
    }
}
