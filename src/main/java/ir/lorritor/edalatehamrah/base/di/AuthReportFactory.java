/*
 * Koin factory body that returns a fresh ReportViewModel on each call, built from the AppService
 * that the requesting scope resolves. ModuleDefinition registers INSTANCE under ReportViewModel.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ir.lorritor.edalatehamrah.features.authentication.report.ReportViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class AuthReportFactory extends Lambda<ReportViewModel> implements Function2<Scope, DefinitionParameters, ReportViewModel> {
    public static final AuthReportFactory INSTANCE = new AuthReportFactory();

    AuthReportFactory() {
        // The arity 2 matches invoke's scope and parameters arguments.
        super(2);
    }

    @Override
    public final ReportViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // A null scope or a null parameters object throws here, before the lookup.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Koin resolves AppService without a qualifier, so a default AppService definition has to
        // be reachable from this scope.
        return new ReportViewModel((AppService) scope.get(Reflection.getOrCreateKotlinClass(AppService.class), null, null));
    }
}
