/*
 * Fills a Koin module's root scope with the networking graph: the logging interceptor, the base
 * url String, the OkHttpClient.Builder, Retrofit, AppApi and AppService. Each is registered as a
 * single with no qualifier and no secondary types, paired with the definition singleton that
 * builds it. Koin runs that definition the first time its type is requested and keeps the result
 * for later lookups. The dependencies among them (AppApi on Retrofit, Retrofit on the String and
 * the builder, the builder on the interceptor) are resolved by the definitions themselves through
 * Scope.get.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ir.lorritor.edalatehamrah.api.AppApi;
import ir.lorritor.edalatehamrah.repository.AppService;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Definitions;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;

import retrofit2.Retrofit;

final class NetworkModuleDefinition extends Lambda implements Function1 {
    public static final NetworkModuleDefinition INSTANCE = new NetworkModuleDefinition();

    /**
     * Runs through invoke when ModuleKt.module builds the module, with $receiver as the module
     * being filled. Every block below follows the same pattern: take the root scope, make options
     * with both flags false, then save a Kind.Single BeanDefinition keyed by the Kotlin class of
     * the provided type. Changing a key's class changes what callers must request to get that
     * object.
     */
    public final void configure(Module $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        LoggingInterceptorDefinition loggingDefinition = LoggingInterceptorDefinition.INSTANCE;
        Definitions companion = Definitions.INSTANCE;
        ScopeDefinition registry = $receiver.getRootScope();
        Options options = $receiver.makeOptions(false, false);
        List secondaryTypes = CollectionsKt.emptyList();
        registry.save(new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, loggingDefinition, Kind.Single, secondaryTypes, options, new Properties(), new Callbacks<>()), false);
        BaseUrlDefinition baseUrlDefinition = BaseUrlDefinition.INSTANCE;
        Definitions companion1 = Definitions.INSTANCE;
        ScopeDefinition registry1 = $receiver.getRootScope();
        Options options1 = $receiver.makeOptions(false, false);
        List secondaryTypes1 = CollectionsKt.emptyList();
        // The String key carries no qualifier, so this is the only plain String the module can
        // provide. A second unqualified String definition would collide with this key.
        registry1.save(new BeanDefinition<>(registry1, Reflection.getOrCreateKotlinClass(String.class), null, baseUrlDefinition, Kind.Single, secondaryTypes1, options1, new Properties(), new Callbacks<>()), false);
        OkHttpClientDefinition okHttpDefinition = OkHttpClientDefinition.INSTANCE;
        Definitions companion2 = Definitions.INSTANCE;
        ScopeDefinition registry2 = $receiver.getRootScope();
        Options options2 = $receiver.makeOptions(false, false);
        List secondaryTypes2 = CollectionsKt.emptyList();
        // The builder, not a built client, is what gets shared. Each consumer such as
        // RetrofitDefinition calls build() on it itself.
        registry2.save(new BeanDefinition<>(registry2, Reflection.getOrCreateKotlinClass(OkHttpClient.Builder.class), null, okHttpDefinition, Kind.Single, secondaryTypes2, options2, new Properties(), new Callbacks<>()), false);
        RetrofitDefinition retrofitDefinition = RetrofitDefinition.INSTANCE;
        Definitions companion3 = Definitions.INSTANCE;
        ScopeDefinition registry3 = $receiver.getRootScope();
        Options options3 = $receiver.makeOptions(false, false);
        List secondaryTypes3 = CollectionsKt.emptyList();
        registry3.save(new BeanDefinition<>(registry3, Reflection.getOrCreateKotlinClass(Retrofit.class), null, retrofitDefinition, Kind.Single, secondaryTypes3, options3, new Properties(), new Callbacks<>()), false);
        ApiServiceDefinition apiServiceDefinition = ApiServiceDefinition.INSTANCE;
        Definitions companion4 = Definitions.INSTANCE;
        ScopeDefinition registry4 = $receiver.getRootScope();
        Options options4 = $receiver.makeOptions(false, false);
        List secondaryTypes4 = CollectionsKt.emptyList();
        // AppApi is keyed by its interface class, which is the type ApiServiceDefinition passes to
        // Retrofit.create.
        registry4.save(new BeanDefinition<>(registry4, Reflection.getOrCreateKotlinClass(AppApi.class), null, apiServiceDefinition, Kind.Single, secondaryTypes4, options4, new Properties(), new Callbacks<>()), false);
        AppServiceDefinition appServiceDefinition = AppServiceDefinition.INSTANCE;
        Definitions companion5 = Definitions.INSTANCE;
        ScopeDefinition registry5 = $receiver.getRootScope();
        Options options5 = $receiver.makeOptions(false, false);
        List secondaryTypes5 = CollectionsKt.emptyList();
        // AppService goes in as a single like the other five, so every request for it in the root
        // scope gets one shared instance.
        registry5.save(new BeanDefinition<>(registry5, Reflection.getOrCreateKotlinClass(AppService.class), null, appServiceDefinition, Kind.Single, secondaryTypes5, options5, new Properties(), new Callbacks<>()), false);
    }

    NetworkModuleDefinition() {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument, the Module.
        super(1);
    }

    /**
     * Function1 entry point that ModuleKt.module calls with the new Module. It casts the argument,
     * delegates to configure and returns Unit as a Kotlin unit-returning function must.
     */
    @Override
    public Object invoke(Object o) {
        configure((Module) o);
        return Unit.INSTANCE;
    }
}
