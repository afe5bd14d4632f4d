/*
 * Koin factory body that makes a new OfficeAppointmentViewModel on every call, passing it the
 * AppService resolved from the calling scope. ModuleDefinition registers INSTANCE under
 * OfficeAppointmentViewModel.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ir.lorritor.edalatehamrah.features.officeAppointment.create.OfficeAppointmentViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class NewOfficeAppointmentFactory extends Lambda<OfficeAppointmentViewModel> implements Function2<Scope, DefinitionParameters, OfficeAppointmentViewModel> {
    public static final NewOfficeAppointmentFactory INSTANCE = new NewOfficeAppointmentFactory();

    NewOfficeAppointmentFactory() {
        // The arity 2 matches invoke's scope and parameters.
        super(2);
    }

    @Override
    public final OfficeAppointmentViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // If either argument is null, this throws before AppService is looked up.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Only the default AppService is resolved, and the DefinitionParameters are not passed to
        // the view model.
        return new OfficeAppointmentViewModel((AppService) scope.get(Reflection.getOrCreateKotlinClass(AppService.class), null, null));
    }
}
