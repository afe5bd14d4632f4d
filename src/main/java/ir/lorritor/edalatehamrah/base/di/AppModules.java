/*
 * Builds the app's Koin module once, when the class loads, with createdAtStart and override both
 * off, and hands that one instance out.
 */
package ir.lorritor.edalatehamrah.base.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class AppModules {
    private static final Module appModule = ModuleKt.module(false, false, ModuleDefinition.INSTANCE);

    public static final Module getModule() {
        return appModule;
    }
}
