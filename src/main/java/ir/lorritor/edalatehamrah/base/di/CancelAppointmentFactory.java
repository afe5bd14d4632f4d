/*
 * Koin factory body that creates a CancelAppointmentViewModel on every call and injects the
 * AppService resolved from the calling scope. ModuleDefinition registers INSTANCE as the
 * factory-kind CancelAppointmentViewModel definition.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ir.lorritor.edalatehamrah.features.appointment.cancel.CancelAppointmentViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class CancelAppointmentFactory extends Lambda<CancelAppointmentViewModel> implements Function2<Scope, DefinitionParameters, CancelAppointmentViewModel> {
    public static final CancelAppointmentFactory INSTANCE = new CancelAppointmentFactory();

    CancelAppointmentFactory() {
        // The arity 2 matches the scope and parameters taken by invoke.
        super(2);
    }

    @Override
    public final CancelAppointmentViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // A null argument throws here, before AppService is looked up.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // AppService is fetched with no qualifier and no parameters, so the default definition is
        // used and the incoming parameters go unread.
        return new CancelAppointmentViewModel((AppService) scope.get(Reflection.getOrCreateKotlinClass(AppService.class), null, null));
    }
}
