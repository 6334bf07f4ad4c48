/*
 * Supplies QrGenerator to the component. get() passes the stored ToolsModule to the static provide
 * method, which calls the module and rejects a null result. No other dependency is needed, so
 * create() and the constructor take only the module.
 */
package ru.talnotec.guest.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.talnotec.tool.QrGenerator;

/**
 * Factory for QrGenerator; it keeps no instance itself, so any sharing depends on scoping applied
 * outside.
 */
public final class ToolsModule_ProvideQrGenerator$app_pizzeriamarioReleaseFactory implements Factory<QrGenerator> {
    private final ToolsModule module;

    public ToolsModule_ProvideQrGenerator$app_pizzeriamarioReleaseFactory(ToolsModule module) {
        this.module = module;
    }

    @Override
    public QrGenerator get() {
        // Returns a new QrGenerator on each call, since the module method constructs one every
        // time.
        return provideQrGenerator$app_pizzeriamarioRelease(this.module);
    }

    public static ToolsModule_ProvideQrGenerator$app_pizzeriamarioReleaseFactory create(ToolsModule module) {
        return new ToolsModule_ProvideQrGenerator$app_pizzeriamarioReleaseFactory(module);
    }

    public static QrGenerator provideQrGenerator$app_pizzeriamarioRelease(ToolsModule instance) {
        // A null generator from the module is rejected here with an exception.
        return Preconditions.checkNotNullFromProvides(instance.provideQrGenerator$app_pizzeriamarioRelease());
    }
}
