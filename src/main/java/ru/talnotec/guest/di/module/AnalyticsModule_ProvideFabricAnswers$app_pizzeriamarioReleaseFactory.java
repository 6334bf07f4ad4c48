/*
 * Lets the dependency graph obtain an Answers instance from AnalyticsModule, given a Context
 * provider. get() resolves the Context and passes it with the module to the static method, which
 * calls the module and checks for null. Nothing is kept between calls.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import com.crashlytics.android.answers.Answers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for Answers; each get() runs the module method again, which sets up Fabric before it
 * returns the Answers instance.
 */
public final class AnalyticsModule_ProvideFabricAnswers$app_pizzeriamarioReleaseFactory implements Factory<Answers> {
    private final AnalyticsModule module;
    /**
     * Resolved lazily, only when get() runs.
     */
    private final Provider<Context> contextProvider;

    public AnalyticsModule_ProvideFabricAnswers$app_pizzeriamarioReleaseFactory(AnalyticsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Answers get() {
        // The Context is fetched from its provider on each call.
        return provideFabricAnswers$app_pizzeriamarioRelease(this.module, this.contextProvider.get());
    }

    /**
     * Equivalent to the constructor; no Context is resolved until get().
     */
    public static AnalyticsModule_ProvideFabricAnswers$app_pizzeriamarioReleaseFactory create(AnalyticsModule module, Provider<Context> contextProvider) {
        return new AnalyticsModule_ProvideFabricAnswers$app_pizzeriamarioReleaseFactory(module, contextProvider);
    }

    /**
     * Static, so a caller that already holds a Context can obtain Answers without building a
     * factory.
     */
    public static Answers provideFabricAnswers$app_pizzeriamarioRelease(AnalyticsModule instance, Context context) {
        // A null Answers from the module is rejected here with an exception.
        return Preconditions.checkNotNullFromProvides(instance.provideFabricAnswers$app_pizzeriamarioRelease(context));
    }
}
