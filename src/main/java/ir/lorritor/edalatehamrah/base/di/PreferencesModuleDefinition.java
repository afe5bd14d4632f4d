/*
 * Fills a Koin module with one binding: SharedPreferences, produced by SharedPreferencesDefinition
 * the first time it is requested and then kept. invoke is the Function1 entry point that
 * ModuleKt.module calls; it casts its argument to Module, runs configure and returns Unit.
 */
package ir.lorritor.edalatehamrah.base.di;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Definitions;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;

final class PreferencesModuleDefinition extends Lambda implements Function1 {
    public static final PreferencesModuleDefinition INSTANCE = new PreferencesModuleDefinition();

    public final void configure(Module $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        SharedPreferencesDefinition sharedPreferencesDefinition = SharedPreferencesDefinition.INSTANCE;
        Definitions companion = Definitions.INSTANCE;
        ScopeDefinition registry = $receiver.getRootScope();
        Options options = $receiver.makeOptions(false, false);
        List secondaryTypes = CollectionsKt.emptyList();
        // The binding is keyed by SharedPreferences with no qualifier, so every root-scope lookup
        // of that type receives this one instance. OkHttpClientDefinition opens the same file
        // through the context instead of resolving this binding.
        registry.save(new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, sharedPreferencesDefinition, Kind.Single, secondaryTypes, options, new Properties(), new Callbacks<>()), false);
    }

    PreferencesModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        configure((Module) o);
        return Unit.INSTANCE;
    }
}
