/*
 * Koin factory body that builds a new NewAppointmentViewModel on each call from the AppService
 * resolved in the calling scope. ModuleDefinition registers INSTANCE under
 * NewAppointmentViewModel.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ir.lorritor.edalatehamrah.features.appointment.new_.NewAppointmentViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class NewAppointmentFactory extends Lambda<NewAppointmentViewModel> implements Function2<Scope, DefinitionParameters, NewAppointmentViewModel> {
    public static final NewAppointmentFactory INSTANCE = new NewAppointmentFactory();

    NewAppointmentFactory() {
        // The arity 2 matches invoke's scope and parameters arguments.
        super(2);
    }

    @Override
    public final NewAppointmentViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Null arguments throw here, before AppService is requested.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The default AppService definition is resolved with no qualifier, and the incoming
        // parameters go unread.
        return new NewAppointmentViewModel((AppService) scope.get(Reflection.getOrCreateKotlinClass(AppService.class), null, null));
    }
}
