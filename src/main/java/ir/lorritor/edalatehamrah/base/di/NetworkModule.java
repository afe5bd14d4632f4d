/*
 * Builds the networking Koin module once, at class load, from NetworkModuleDefinition and returns
 * that one instance.
 */
package ir.lorritor.edalatehamrah.base.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class NetworkModule {
    private static final Module networkModule = ModuleKt.module(false, false, NetworkModuleDefinition.INSTANCE);

    public static final Module getNetworkModule() {
        return networkModule;
    }
}
