/*
 * Koin factory body that makes a fresh TicketViewModel per call and injects the AppService
 * resolved from the given scope. ModuleDefinition registers INSTANCE under TicketViewModel.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ir.lorritor.edalatehamrah.repository.AppService;
import ir.lorritor.edalatehamrah.ticket.TicketViewModel;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ReportFactory extends Lambda<TicketViewModel> implements Function2<Scope, DefinitionParameters, TicketViewModel> {
    public static final ReportFactory INSTANCE = new ReportFactory();

    ReportFactory() {
        // The arity 2 matches the two arguments of invoke.
        super(2);
    }

    @Override
    public final TicketViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Null arguments throw here, before AppService is requested.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // AppService is fetched without a qualifier, and the incoming parameters go unused.
        return new TicketViewModel((AppService) scope.get(Reflection.getOrCreateKotlinClass(AppService.class), null, null));
    }
}
