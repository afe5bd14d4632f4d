/*
 * Koin definition that opens the app's SharedPreferences file, named by the app_name string
 * resource, through the Android context Koin was started with. PreferencesModuleDefinition
 * registers it as a single.
 */
package ir.lorritor.edalatehamrah.base.di;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ir.lorritor.edalatehamrah.R;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SharedPreferencesDefinition extends Lambda<SharedPreferences> implements Function2<Scope, DefinitionParameters, SharedPreferences> {
    public static final SharedPreferencesDefinition INSTANCE = new SharedPreferencesDefinition();

    @Override
    public final SharedPreferences invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Mode 0 is Context.MODE_PRIVATE. OkHttpClientDefinition opens the file by the same name,
        // so both read the same stored token.
        return ModuleExtKt.androidContext($receiver).getSharedPreferences(ModuleExtKt.androidContext($receiver).getString(R.string.app_name), 0);
    }

    SharedPreferencesDefinition() {
        super(2);
    }
}
