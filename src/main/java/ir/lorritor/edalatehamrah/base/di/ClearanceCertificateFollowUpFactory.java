/*
 * Koin factory body that creates a FollowUpClearanceCertificationViewModel each time it is
 * invoked, passing in the AppService resolved from the requesting scope. ModuleDefinition
 * registers INSTANCE under that view model class as a factory-kind definition.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ir.lorritor.edalatehamrah.features.clearanceCertificate.followUp.FollowUpClearanceCertificationViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ClearanceCertificateFollowUpFactory extends Lambda<FollowUpClearanceCertificationViewModel> implements Function2<Scope, DefinitionParameters, FollowUpClearanceCertificationViewModel> {
    public static final ClearanceCertificateFollowUpFactory INSTANCE = new ClearanceCertificateFollowUpFactory();

    ClearanceCertificateFollowUpFactory() {
        // The arity 2 matches the scope and parameters that invoke receives.
        super(2);
    }

    @Override
    public final FollowUpClearanceCertificationViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // A null scope or a null parameters object throws here, before AppService is requested.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // A null qualifier and null parameters pick the default AppService definition, and the
        // parameters argument goes unread.
        return new FollowUpClearanceCertificationViewModel((AppService) scope.get(Reflection.getOrCreateKotlinClass(AppService.class), null, null));
    }
}
