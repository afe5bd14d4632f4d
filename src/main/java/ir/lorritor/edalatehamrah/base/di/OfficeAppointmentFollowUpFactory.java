/*
 * Koin factory body that builds a fresh FollowUpViewModel per call from the AppService resolved in
 * the calling scope. ModuleDefinition registers INSTANCE last, under FollowUpViewModel.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ir.lorritor.edalatehamrah.features.officeAppointment.followUp.FollowUpViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class OfficeAppointmentFollowUpFactory extends Lambda<FollowUpViewModel> implements Function2<Scope, DefinitionParameters, FollowUpViewModel> {
    public static final OfficeAppointmentFollowUpFactory INSTANCE = new OfficeAppointmentFollowUpFactory();

    OfficeAppointmentFollowUpFactory() {
        // The arity 2 matches invoke's two arguments.
        super(2);
    }

    @Override
    public final FollowUpViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Null arguments throw here, so nothing is resolved for them.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The default AppService definition is used, and the incoming parameters are ignored.
        return new FollowUpViewModel((AppService) scope.get(Reflection.getOrCreateKotlinClass(AppService.class), null, null));
    }
}
