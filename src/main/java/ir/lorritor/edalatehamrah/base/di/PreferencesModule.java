package ir.lorritor.edalatehamrah.base.di;

public final class PreferencesModule {
    private static final j.a.c.i.a preferencesModule = j.a.d.a.b(false, false, PreferencesModuleDefinition.INSTANCE, 3, null);

    public static final j.a.c.i.a getPreferencesModule() {
        return preferencesModule;
    }
}
