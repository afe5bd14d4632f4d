package ir.lorritor.edalatehamrah.base.di;

public final class AppModules {
    /**
     * Built once when the class is loaded; getModule always returns this same instance.
     */
    private static final j.a.c.i.a appModule = j.a.d.a.b(false, false, ModuleDefinition.INSTANCE, 3, null);

    public static final j.a.c.i.a getModule() {
        return appModule;
    }
}
