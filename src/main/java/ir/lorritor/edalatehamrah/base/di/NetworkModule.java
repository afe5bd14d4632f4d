package ir.lorritor.edalatehamrah.base.di;

public final class NetworkModule {
    private static final j.a.c.i.a networkModule = j.a.d.a.b(false, false, NetworkModuleDefinition.INSTANCE, 3, null);

    public static final j.a.c.i.a getNetworkModule() {
        return networkModule;
    }
}
