/*
 * Builds the preferences Koin module once, at class load, from PreferencesModuleDefinition and
 * returns that same instance.
 */
package ir.lorritor.edalatehamrah.base.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class PreferencesModule {
    private static final Module preferencesModule = ModuleKt.module(false, false, PreferencesModuleDefinition.INSTANCE);

    public static final Module getPreferencesModule() {
        return preferencesModule;
    }
}
