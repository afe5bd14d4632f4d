/*
 * Koin factory body that returns a fresh CreateClearanceCertificationViewModel per call, injected
 * with the AppService the requesting scope resolves. ModuleDefinition registers INSTANCE under
 * that class as a factory-kind view model.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ir.lorritor.edalatehamrah.features.clearanceCertificate.new_.CreateClearanceCertificationViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class NewClearanceCertificateFactory extends Lambda<CreateClearanceCertificationViewModel> implements Function2<Scope, DefinitionParameters, CreateClearanceCertificationViewModel> {
    public static final NewClearanceCertificateFactory INSTANCE = new NewClearanceCertificateFactory();

    NewClearanceCertificateFactory() {
        // The arity 2 matches the two arguments of invoke.
        super(2);
    }

    @Override
    public final CreateClearanceCertificationViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // A null scope or a null parameters object throws here, before any lookup.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // A null qualifier and null parameters select AppService's default definition, and the
        // parameters argument is not used.
        return new CreateClearanceCertificationViewModel((AppService) scope.get(Reflection.getOrCreateKotlinClass(AppService.class), null, null));
    }
}
