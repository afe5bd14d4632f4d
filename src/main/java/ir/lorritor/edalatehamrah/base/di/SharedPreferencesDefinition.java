package ir.lorritor.edalatehamrah.base.di;

import android.content.SharedPreferences;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;

import ir.lorritor.edalatehamrah.R;

final class SharedPreferencesDefinition extends i_2<SharedPreferences> implements p<j.a.c.m.a, j.a.c.j.a, SharedPreferences> {
    public static final SharedPreferencesDefinition INSTANCE = new SharedPreferencesDefinition();

    @Override
    public final SharedPreferences f(j.a.c.m.a $receiver, j.a.c.j.a it) {
        h_2.f($receiver, "$receiver");
        h_2.f(it, "it");
        return j.a.a.b.b.b_2.a($receiver).getSharedPreferences(j.a.a.b.b.b_2.a($receiver).getString(R.string.app_name), 0);
    }

    SharedPreferencesDefinition() {
        super(2);
    }
}
