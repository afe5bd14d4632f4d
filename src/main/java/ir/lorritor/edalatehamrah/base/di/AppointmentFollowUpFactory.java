/*
 * Koin factory body that builds a new FollowUpAppointmentViewModel on every call and passes it the
 * AppService resolved from the calling scope. ModuleDefinition registers INSTANCE as a
 * factory-kind view model definition.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ir.lorritor.edalatehamrah.features.appointment.followUp.FollowUpAppointmentViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class AppointmentFollowUpFactory extends Lambda<FollowUpAppointmentViewModel> implements Function2<Scope, DefinitionParameters, FollowUpAppointmentViewModel> {
    public static final AppointmentFollowUpFactory INSTANCE = new AppointmentFollowUpFactory();

    AppointmentFollowUpFactory() {
        // The arity 2 matches invoke's two arguments, the scope and the parameters.
        super(2);
    }

    @Override
    public final FollowUpAppointmentViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // If either argument is null, this throws before any AppService lookup is made.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The null qualifier and null parameters select the default AppService definition, and the
        // incoming parameters are never read.
        return new FollowUpAppointmentViewModel((AppService) scope.get(Reflection.getOrCreateKotlinClass(AppService.class), null, null));
    }
}
