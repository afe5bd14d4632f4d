package ir.lorritor.edalatehamrah.base.di;

import android.content.SharedPreferences;

import g.c0.b.l;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.n;
import g.v;

import j.a.c.e.e_2;
import j.a.c.e.f_2;

import java.util.List;

final class PreferencesModuleDefinition extends i_2 implements l {
    public static final PreferencesModuleDefinition INSTANCE = new PreferencesModuleDefinition();

    public final void configure(j.a.c.i.a $receiver) {
        h_2.f($receiver, "$receiver");
        SharedPreferencesDefinition sharedPreferencesDefinition = SharedPreferencesDefinition.INSTANCE;
        j.a.c.e.d_2 companion = j.a.c.e.d_2.a;
        j.a.c.m.c_2 registry = $receiver.b();
        f_2 options = $receiver.d(false, false);
        List secondaryTypes = g.x.h_2.e();
        j.a.c.m.c_2.g(registry, new j.a.c.e.a<>(registry, n.a(SharedPreferences.class), null, sharedPreferencesDefinition, e_2.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);
    }

    PreferencesModuleDefinition() {
        super(1);
    }

    @Override
    public Object g(Object o) {
        configure((j.a.c.i.a) o);
        return v.a;
    }
}
