/*
 * Fills a Koin module with 25 view model definitions, one for each factory class in the package,
 * and places all of them in the module's root scope. AppModules passes INSTANCE to Koin's module
 * builder, which calls invoke with the new Module, and invoke casts that argument and hands it to
 * defineModules. Each registration repeats four steps: it takes the factory's shared INSTANCE,
 * builds a BeanDefinition keyed by the class that factory returns, saves the definition into the
 * root scope, and marks it as a view model. Every definition uses Kind.Factory, so Koin runs the
 * factory again on each lookup. Each factory resolves AppService when it runs, so an AppService
 * definition must be reachable at lookup time.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ir.lorritor.edalatehamrah.base.MainViewModel;
import ir.lorritor.edalatehamrah.features.appointment.cancel.CancelAppointmentViewModel;
import ir.lorritor.edalatehamrah.features.appointment.followUp.FollowUpAppointmentViewModel;
import ir.lorritor.edalatehamrah.features.appointment.new_.NewAppointmentViewModel;
import ir.lorritor.edalatehamrah.features.authentication.forget.ForgetPasswordViewModel;
import ir.lorritor.edalatehamrah.features.authentication.login.LoginViewModel;
import ir.lorritor.edalatehamrah.features.authentication.report.ReportViewModel;
import ir.lorritor.edalatehamrah.features.caseNotification.detail.DetailCaseNotificationViewModel;
import ir.lorritor.edalatehamrah.features.caseNotification.list.CaseNotificationListViewModel;
import ir.lorritor.edalatehamrah.features.clearanceCertificate.followUp.FollowUpClearanceCertificationViewModel;
import ir.lorritor.edalatehamrah.features.clearanceCertificate.new_.CreateClearanceCertificationViewModel;
import ir.lorritor.edalatehamrah.features.home.HomeViewModel;
import ir.lorritor.edalatehamrah.features.officeAppointment.create.OfficeAppointmentViewModel;
import ir.lorritor.edalatehamrah.features.officeAppointment.followUp.FollowUpViewModel;
import ir.lorritor.edalatehamrah.features.signification.byPassword.SignificationByPasswordViewModel;
import ir.lorritor.edalatehamrah.features.signification.byRefrence.SignificationByRefrenceViewModel;
import ir.lorritor.edalatehamrah.features.signification.detail.SignificationDetailViewModel;
import ir.lorritor.edalatehamrah.features.signification.newSignifications.NewSignificationViewModel;
import ir.lorritor.edalatehamrah.features.signification.seen.SeenViewModel;
import ir.lorritor.edalatehamrah.features.signification.significationList.SignificationListViewModel;
import ir.lorritor.edalatehamrah.features.splash.SplashViewModel;
import ir.lorritor.edalatehamrah.features.survey.detail.SurveyViewModel;
import ir.lorritor.edalatehamrah.features.survey.list.SurveyListViewModel;
import ir.lorritor.edalatehamrah.notification.NotificationViewModel;
import ir.lorritor.edalatehamrah.ticket.TicketViewModel;

import java.util.List;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Definitions;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;

/**
 * Has no fields, so the single INSTANCE can serve as the module body that AppModules passes in.
 * invoke only forwards its argument to defineModules.
 */
final class ModuleDefinition extends Lambda implements Function1 {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    // Registers each view model factory as a factory definition of the module and marks it as a view model.
    public final void defineModules(Module module) {
        // A null module throws here, before any definition is saved.
        Intrinsics.checkParameterIsNotNull(module, "$receiver");
        // Each factory has no fields, so its single INSTANCE can back the definition for as long
        // as the module is loaded.
        BaseViewModelFactory mainFactory = BaseViewModelFactory.INSTANCE;
        Definitions mainDefinitions = Definitions.INSTANCE;
        // Every definition goes into the module's root scope, so these view models can be resolved
        // without opening a named scope.
        ScopeDefinition mainScope = module.getRootScope();
        // Koin combines these flags with the module's own flags, and AppModules builds the module
        // with both off, so no definition is created eagerly and none may replace an existing one.
        Options mainOptions = module.makeOptions(false, false);
        // An empty list of secondary types means the definition answers only to its primary class,
        // not to a supertype.
        List mainSecondaryTypes = CollectionsKt.emptyList();
        // The key is the MainViewModel class with a null qualifier, and it must match what the
        // factory returns, or callers asking for this type would receive an object of another
        // class. Kind.Factory makes Koin call the factory on each request instead of caching the
        // result. The new Properties object is where the view model flag is written below.
        BeanDefinition mainDefinition = new BeanDefinition<>(mainScope, Reflection.getOrCreateKotlinClass(MainViewModel.class), null, mainFactory, Kind.Factory, mainSecondaryTypes, mainOptions, new Properties(), new Callbacks<>());
        // With forceOverride false, Koin throws if the root scope already holds a definition with
        // the same type and qualifier. The 25 primary classes in this method are all different, so
        // these saves never collide with one another.
        mainScope.save(mainDefinition, false);
        // This sets the view model flag in the definition's properties, which Koin's Android view
        // model lookup checks. save stores this same object, so setting the flag after saving
        // still takes effect.
        ModuleExtKt.setIsViewModel(mainDefinition);
        // The second registration repeats the first block's steps for the login screen's view
        // model.
        LoginFactory loginFactory = LoginFactory.INSTANCE;
        Definitions loginDefinitions = Definitions.INSTANCE;
        ScopeDefinition loginScope = module.getRootScope();
        Options loginOptions = module.makeOptions(false, false);
        List loginSecondaryTypes = CollectionsKt.emptyList();
        // The LoginViewModel key matches LoginFactory's return type, and the factory kind means a
        // new instance is made per request.
        BeanDefinition loginDefinition = new BeanDefinition<>(loginScope, Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, loginFactory, Kind.Factory, loginSecondaryTypes, loginOptions, new Properties(), new Callbacks<>());
        // This would throw if a LoginViewModel definition were already in the root scope, because
        // override is off.
        loginScope.save(loginDefinition, false);
        ModuleExtKt.setIsViewModel(loginDefinition);
        SignificationListFactory significationListFactory = SignificationListFactory.INSTANCE;
        Definitions significationListDefinitions = Definitions.INSTANCE;
        ScopeDefinition significationListScope = module.getRootScope();
        Options significationListOptions = module.makeOptions(false, false);
        List significationListSecondaryTypes = CollectionsKt.emptyList();
        // The key is SignificationListViewModel, the class SignificationListFactory builds, with a
        // null qualifier and no secondary types.
        BeanDefinition significationListDefinition = new BeanDefinition<>(significationListScope, Reflection.getOrCreateKotlinClass(SignificationListViewModel.class), null, significationListFactory, Kind.Factory, significationListSecondaryTypes, significationListOptions, new Properties(), new Callbacks<>());
        significationListScope.save(significationListDefinition, false);
        // Without this flag, lookups through Koin's view model API would not treat the definition
        // as a view model.
        ModuleExtKt.setIsViewModel(significationListDefinition);
        SignificationSeenFactory significationSeenFactory = SignificationSeenFactory.INSTANCE;
        Definitions seenDefinitions = Definitions.INSTANCE;
        ScopeDefinition seenScope = module.getRootScope();
        Options seenOptions = module.makeOptions(false, false);
        List seenSecondaryTypes = CollectionsKt.emptyList();
        // The key is SeenViewModel, the class SignificationSeenFactory returns, so a lookup by
        // SeenViewModel runs that factory each time.
        BeanDefinition seenDefinition = new BeanDefinition<>(seenScope, Reflection.getOrCreateKotlinClass(SeenViewModel.class), null, significationSeenFactory, Kind.Factory, seenSecondaryTypes, seenOptions, new Properties(), new Callbacks<>());
        seenScope.save(seenDefinition, false);
        ModuleExtKt.setIsViewModel(seenDefinition);
        SplashFactory splashFactory = SplashFactory.INSTANCE;
        Definitions splashDefinitions = Definitions.INSTANCE;
        ScopeDefinition splashScope = module.getRootScope();
        Options splashOptions = module.makeOptions(false, false);
        List splashSecondaryTypes = CollectionsKt.emptyList();
        // SplashFactory backs the SplashViewModel key, using the same root scope and options as
        // every other registration here.
        BeanDefinition splashDefinition = new BeanDefinition<>(splashScope, Reflection.getOrCreateKotlinClass(SplashViewModel.class), null, splashFactory, Kind.Factory, splashSecondaryTypes, splashOptions, new Properties(), new Callbacks<>());
        splashScope.save(splashDefinition, false);
        ModuleExtKt.setIsViewModel(splashDefinition);
        SignificationDetailFactory significationDetailFactory = SignificationDetailFactory.INSTANCE;
        Definitions significationDetailDefinitions = Definitions.INSTANCE;
        ScopeDefinition significationDetailScope = module.getRootScope();
        Options significationDetailOptions = module.makeOptions(false, false);
        List significationDetailSecondaryTypes = CollectionsKt.emptyList();
        // The key is SignificationDetailViewModel, the type SignificationDetailFactory builds,
        // with a null qualifier.
        BeanDefinition significationDetailDefinition = new BeanDefinition<>(significationDetailScope, Reflection.getOrCreateKotlinClass(SignificationDetailViewModel.class), null, significationDetailFactory, Kind.Factory, significationDetailSecondaryTypes, significationDetailOptions, new Properties(), new Callbacks<>());
        significationDetailScope.save(significationDetailDefinition, false);
        ModuleExtKt.setIsViewModel(significationDetailDefinition);
        HomeFactory homeFactory = HomeFactory.INSTANCE;
        Definitions homeDefinitions = Definitions.INSTANCE;
        ScopeDefinition homeScope = module.getRootScope();
        Options homeOptions = module.makeOptions(false, false);
        List homeSecondaryTypes = CollectionsKt.emptyList();
        // HomeFactory's result type is HomeViewModel, so this key matches what Koin hands back to
        // callers.
        BeanDefinition homeDefinition = new BeanDefinition<>(homeScope, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, homeFactory, Kind.Factory, homeSecondaryTypes, homeOptions, new Properties(), new Callbacks<>());
        homeScope.save(homeDefinition, false);
        ModuleExtKt.setIsViewModel(homeDefinition);
        NewSignificationsFactory newSignificationsFactory = NewSignificationsFactory.INSTANCE;
        Definitions newSignificationsDefinitions = Definitions.INSTANCE;
        ScopeDefinition newSignificationsScope = module.getRootScope();
        Options newSignificationsOptions = module.makeOptions(false, false);
        List newSignificationsSecondaryTypes = CollectionsKt.emptyList();
        // The key is NewSignificationViewModel, the class NewSignificationsFactory constructs,
        // registered as a factory with no secondary types.
        BeanDefinition newSignificationsDefinition = new BeanDefinition<>(newSignificationsScope, Reflection.getOrCreateKotlinClass(NewSignificationViewModel.class), null, newSignificationsFactory, Kind.Factory, newSignificationsSecondaryTypes, newSignificationsOptions, new Properties(), new Callbacks<>());
        newSignificationsScope.save(newSignificationsDefinition, false);
        ModuleExtKt.setIsViewModel(newSignificationsDefinition);
        SignificationByReferenceFactory significationByReferenceFactory = SignificationByReferenceFactory.INSTANCE;
        Definitions significationByReferenceDefinitions = Definitions.INSTANCE;
        ScopeDefinition significationByReferenceScope = module.getRootScope();
        Options significationByReferenceOptions = module.makeOptions(false, false);
        List significationByReferenceSecondaryTypes = CollectionsKt.emptyList();
        // The key keeps the class name SignificationByRefrenceViewModel exactly as the factory
        // returns it. A key spelled differently would point to another class.
        BeanDefinition significationByReferenceDefinition = new BeanDefinition<>(significationByReferenceScope, Reflection.getOrCreateKotlinClass(SignificationByRefrenceViewModel.class), null, significationByReferenceFactory, Kind.Factory, significationByReferenceSecondaryTypes, significationByReferenceOptions, new Properties(), new Callbacks<>());
        significationByReferenceScope.save(significationByReferenceDefinition, false);
        ModuleExtKt.setIsViewModel(significationByReferenceDefinition);
        PasswordSignificationFactory passwordSignificationFactory = PasswordSignificationFactory.INSTANCE;
        Definitions passwordSignificationDefinitions = Definitions.INSTANCE;
        ScopeDefinition passwordSignificationScope = module.getRootScope();
        Options passwordSignificationOptions = module.makeOptions(false, false);
        List passwordSignificationSecondaryTypes = CollectionsKt.emptyList();
        // The key is SignificationByPasswordViewModel, the type PasswordSignificationFactory
        // returns, so lookups by that class run that factory.
        BeanDefinition passwordSignificationDefinition = new BeanDefinition<>(passwordSignificationScope, Reflection.getOrCreateKotlinClass(SignificationByPasswordViewModel.class), null, passwordSignificationFactory, Kind.Factory, passwordSignificationSecondaryTypes, passwordSignificationOptions, new Properties(), new Callbacks<>());
        passwordSignificationScope.save(passwordSignificationDefinition, false);
        ModuleExtKt.setIsViewModel(passwordSignificationDefinition);
        CaseNotificationListFactory caseNotificationListFactory = CaseNotificationListFactory.INSTANCE;
        Definitions caseNotificationListDefinitions = Definitions.INSTANCE;
        ScopeDefinition caseNotificationListScope = module.getRootScope();
        Options caseNotificationListOptions = module.makeOptions(false, false);
        List caseNotificationListSecondaryTypes = CollectionsKt.emptyList();
        // CaseNotificationListFactory backs the CaseNotificationListViewModel key, with the
        // factory kind and empty secondary types.
        BeanDefinition caseNotificationListDefinition = new BeanDefinition<>(caseNotificationListScope, Reflection.getOrCreateKotlinClass(CaseNotificationListViewModel.class), null, caseNotificationListFactory, Kind.Factory, caseNotificationListSecondaryTypes, caseNotificationListOptions, new Properties(), new Callbacks<>());
        caseNotificationListScope.save(caseNotificationListDefinition, false);
        ModuleExtKt.setIsViewModel(caseNotificationListDefinition);
        CaseNotificationDetailFactory caseNotificationDetailFactory = CaseNotificationDetailFactory.INSTANCE;
        Definitions caseNotificationDetailDefinitions = Definitions.INSTANCE;
        ScopeDefinition caseNotificationDetailScope = module.getRootScope();
        Options caseNotificationDetailOptions = module.makeOptions(false, false);
        List caseNotificationDetailSecondaryTypes = CollectionsKt.emptyList();
        // CaseNotificationDetailFactory builds DetailCaseNotificationViewModel for this key.
        BeanDefinition caseNotificationDetailDefinition = new BeanDefinition<>(caseNotificationDetailScope, Reflection.getOrCreateKotlinClass(DetailCaseNotificationViewModel.class), null, caseNotificationDetailFactory, Kind.Factory, caseNotificationDetailSecondaryTypes, caseNotificationDetailOptions, new Properties(), new Callbacks<>());
        // Saved into the same root scope as the other definitions, which have different keys, so
        // this does not clash.
        caseNotificationDetailScope.save(caseNotificationDetailDefinition, false);
        // The flag is written into this definition's own Properties instance, so no other
        // definition is affected.
        ModuleExtKt.setIsViewModel(caseNotificationDetailDefinition);
        SurveyDetailFactory surveyDetailFactory = SurveyDetailFactory.INSTANCE;
        Definitions surveyDetailDefinitions = Definitions.INSTANCE;
        ScopeDefinition surveyDetailScope = module.getRootScope();
        Options surveyDetailOptions = module.makeOptions(false, false);
        List surveyDetailSecondaryTypes = CollectionsKt.emptyList();
        // SurveyDetailFactory builds SurveyViewModel for this key.
        BeanDefinition surveyDetailDefinition = new BeanDefinition<>(surveyDetailScope, Reflection.getOrCreateKotlinClass(SurveyViewModel.class), null, surveyDetailFactory, Kind.Factory, surveyDetailSecondaryTypes, surveyDetailOptions, new Properties(), new Callbacks<>());
        // Each definition gets its own Options object from makeOptions, built with the same false
        // flags.
        surveyDetailScope.save(surveyDetailDefinition, false);
        // The survey detail definition is flagged as a view model like every other registration
        // here.
        ModuleExtKt.setIsViewModel(surveyDetailDefinition);
        SurveyListFactory surveyListFactory = SurveyListFactory.INSTANCE;
        Definitions surveyListDefinitions = Definitions.INSTANCE;
        ScopeDefinition surveyListScope = module.getRootScope();
        Options surveyListOptions = module.makeOptions(false, false);
        List surveyListSecondaryTypes = CollectionsKt.emptyList();
        // The key is SurveyListViewModel, the class SurveyListFactory returns, and it is distinct
        // from the SurveyViewModel key registered just above.
        BeanDefinition surveyListDefinition = new BeanDefinition<>(surveyListScope, Reflection.getOrCreateKotlinClass(SurveyListViewModel.class), null, surveyListFactory, Kind.Factory, surveyListSecondaryTypes, surveyListOptions, new Properties(), new Callbacks<>());
        surveyListScope.save(surveyListDefinition, false);
        ModuleExtKt.setIsViewModel(surveyListDefinition);
        ReportFactory reportFactory = ReportFactory.INSTANCE;
        Definitions reportDefinitions = Definitions.INSTANCE;
        ScopeDefinition reportScope = module.getRootScope();
        Options reportOptions = module.makeOptions(false, false);
        List reportSecondaryTypes = CollectionsKt.emptyList();
        // ReportFactory builds TicketViewModel, so this definition is keyed by TicketViewModel.
        BeanDefinition reportDefinition = new BeanDefinition<>(reportScope, Reflection.getOrCreateKotlinClass(TicketViewModel.class), null, reportFactory, Kind.Factory, reportSecondaryTypes, reportOptions, new Properties(), new Callbacks<>());
        reportScope.save(reportDefinition, false);
        ModuleExtKt.setIsViewModel(reportDefinition);
        AuthReportFactory authReportFactory = AuthReportFactory.INSTANCE;
        Definitions authReportDefinitions = Definitions.INSTANCE;
        ScopeDefinition authReportScope = module.getRootScope();
        Options authReportOptions = module.makeOptions(false, false);
        List authReportSecondaryTypes = CollectionsKt.emptyList();
        // AuthReportFactory builds ReportViewModel, so the ReportViewModel key resolves to that
        // factory and not to ReportFactory above.
        BeanDefinition authReportDefinition = new BeanDefinition<>(authReportScope, Reflection.getOrCreateKotlinClass(ReportViewModel.class), null, authReportFactory, Kind.Factory, authReportSecondaryTypes, authReportOptions, new Properties(), new Callbacks<>());
        authReportScope.save(authReportDefinition, false);
        ModuleExtKt.setIsViewModel(authReportDefinition);
        ProfileFactory profileFactory = ProfileFactory.INSTANCE;
        Definitions profileDefinitions = Definitions.INSTANCE;
        ScopeDefinition profileScope = module.getRootScope();
        Options profileOptions = module.makeOptions(false, false);
        List profileSecondaryTypes = CollectionsKt.emptyList();
        // ProfileFactory returns NotificationViewModel, so the definition is keyed by
        // NotificationViewModel.
        BeanDefinition profileDefinition = new BeanDefinition<>(profileScope, Reflection.getOrCreateKotlinClass(NotificationViewModel.class), null, profileFactory, Kind.Factory, profileSecondaryTypes, profileOptions, new Properties(), new Callbacks<>());
        profileScope.save(profileDefinition, false);
        ModuleExtKt.setIsViewModel(profileDefinition);
        ForgetPasswordFactory forgetPasswordFactory = ForgetPasswordFactory.INSTANCE;
        Definitions forgetPasswordDefinitions = Definitions.INSTANCE;
        ScopeDefinition forgetPasswordScope = module.getRootScope();
        Options forgetPasswordOptions = module.makeOptions(false, false);
        List forgetPasswordSecondaryTypes = CollectionsKt.emptyList();
        // The key is ForgetPasswordViewModel, the type ForgetPasswordFactory builds, registered in
        // the root scope as a factory.
        BeanDefinition forgetPasswordDefinition = new BeanDefinition<>(forgetPasswordScope, Reflection.getOrCreateKotlinClass(ForgetPasswordViewModel.class), null, forgetPasswordFactory, Kind.Factory, forgetPasswordSecondaryTypes, forgetPasswordOptions, new Properties(), new Callbacks<>());
        forgetPasswordScope.save(forgetPasswordDefinition, false);
        ModuleExtKt.setIsViewModel(forgetPasswordDefinition);
        NewAppointmentFactory newAppointmentFactory = NewAppointmentFactory.INSTANCE;
        Definitions newAppointmentDefinitions = Definitions.INSTANCE;
        ScopeDefinition newAppointmentScope = module.getRootScope();
        Options newAppointmentOptions = module.makeOptions(false, false);
        List newAppointmentSecondaryTypes = CollectionsKt.emptyList();
        // NewAppointmentFactory backs the NewAppointmentViewModel key, with a null qualifier and
        // no secondary types.
        BeanDefinition newAppointmentDefinition = new BeanDefinition<>(newAppointmentScope, Reflection.getOrCreateKotlinClass(NewAppointmentViewModel.class), null, newAppointmentFactory, Kind.Factory, newAppointmentSecondaryTypes, newAppointmentOptions, new Properties(), new Callbacks<>());
        newAppointmentScope.save(newAppointmentDefinition, false);
        ModuleExtKt.setIsViewModel(newAppointmentDefinition);
        CancelAppointmentFactory cancelAppointmentFactory = CancelAppointmentFactory.INSTANCE;
        Definitions cancelAppointmentDefinitions = Definitions.INSTANCE;
        ScopeDefinition cancelAppointmentScope = module.getRootScope();
        Options cancelAppointmentOptions = module.makeOptions(false, false);
        List cancelAppointmentSecondaryTypes = CollectionsKt.emptyList();
        // The key is CancelAppointmentViewModel, matching what CancelAppointmentFactory
        // constructs.
        BeanDefinition cancelAppointmentDefinition = new BeanDefinition<>(cancelAppointmentScope, Reflection.getOrCreateKotlinClass(CancelAppointmentViewModel.class), null, cancelAppointmentFactory, Kind.Factory, cancelAppointmentSecondaryTypes, cancelAppointmentOptions, new Properties(), new Callbacks<>());
        cancelAppointmentScope.save(cancelAppointmentDefinition, false);
        ModuleExtKt.setIsViewModel(cancelAppointmentDefinition);
        AppointmentFollowUpFactory appointmentFollowUpFactory = AppointmentFollowUpFactory.INSTANCE;
        Definitions appointmentFollowUpDefinitions = Definitions.INSTANCE;
        ScopeDefinition appointmentFollowUpScope = module.getRootScope();
        Options appointmentFollowUpOptions = module.makeOptions(false, false);
        List appointmentFollowUpSecondaryTypes = CollectionsKt.emptyList();
        // AppointmentFollowUpFactory returns FollowUpAppointmentViewModel, which is the key used
        // here. It is a different class from FollowUpViewModel, registered last.
        BeanDefinition appointmentFollowUpDefinition = new BeanDefinition<>(appointmentFollowUpScope, Reflection.getOrCreateKotlinClass(FollowUpAppointmentViewModel.class), null, appointmentFollowUpFactory, Kind.Factory, appointmentFollowUpSecondaryTypes, appointmentFollowUpOptions, new Properties(), new Callbacks<>());
        appointmentFollowUpScope.save(appointmentFollowUpDefinition, false);
        ModuleExtKt.setIsViewModel(appointmentFollowUpDefinition);
        NewClearanceCertificateFactory newClearanceCertificateFactory = NewClearanceCertificateFactory.INSTANCE;
        Definitions newClearanceCertificateDefinitions = Definitions.INSTANCE;
        ScopeDefinition newClearanceCertificateScope = module.getRootScope();
        Options newClearanceCertificateOptions = module.makeOptions(false, false);
        List newClearanceCertificateSecondaryTypes = CollectionsKt.emptyList();
        // NewClearanceCertificateFactory builds CreateClearanceCertificationViewModel, so the
        // definition is keyed by that class.
        BeanDefinition newClearanceCertificateDefinition = new BeanDefinition<>(newClearanceCertificateScope, Reflection.getOrCreateKotlinClass(CreateClearanceCertificationViewModel.class), null, newClearanceCertificateFactory, Kind.Factory, newClearanceCertificateSecondaryTypes, newClearanceCertificateOptions, new Properties(), new Callbacks<>());
        newClearanceCertificateScope.save(newClearanceCertificateDefinition, false);
        ModuleExtKt.setIsViewModel(newClearanceCertificateDefinition);
        ClearanceCertificateFollowUpFactory clearanceCertificateFollowUpFactory = ClearanceCertificateFollowUpFactory.INSTANCE;
        Definitions clearanceCertificateFollowUpDefinitions = Definitions.INSTANCE;
        ScopeDefinition clearanceCertificateFollowUpScope = module.getRootScope();
        Options clearanceCertificateFollowUpOptions = module.makeOptions(false, false);
        List clearanceCertificateFollowUpSecondaryTypes = CollectionsKt.emptyList();
        // The key is FollowUpClearanceCertificationViewModel, the type
        // ClearanceCertificateFollowUpFactory returns.
        BeanDefinition clearanceCertificateFollowUpDefinition = new BeanDefinition<>(clearanceCertificateFollowUpScope, Reflection.getOrCreateKotlinClass(FollowUpClearanceCertificationViewModel.class), null, clearanceCertificateFollowUpFactory, Kind.Factory, clearanceCertificateFollowUpSecondaryTypes, clearanceCertificateFollowUpOptions, new Properties(), new Callbacks<>());
        clearanceCertificateFollowUpScope.save(clearanceCertificateFollowUpDefinition, false);
        ModuleExtKt.setIsViewModel(clearanceCertificateFollowUpDefinition);
        NewOfficeAppointmentFactory newOfficeAppointmentFactory = NewOfficeAppointmentFactory.INSTANCE;
        Definitions newOfficeAppointmentDefinitions = Definitions.INSTANCE;
        ScopeDefinition newOfficeAppointmentScope = module.getRootScope();
        Options newOfficeAppointmentOptions = module.makeOptions(false, false);
        List newOfficeAppointmentSecondaryTypes = CollectionsKt.emptyList();
        // NewOfficeAppointmentFactory returns OfficeAppointmentViewModel, so that class is the
        // key.
        BeanDefinition newOfficeAppointmentDefinition = new BeanDefinition<>(newOfficeAppointmentScope, Reflection.getOrCreateKotlinClass(OfficeAppointmentViewModel.class), null, newOfficeAppointmentFactory, Kind.Factory, newOfficeAppointmentSecondaryTypes, newOfficeAppointmentOptions, new Properties(), new Callbacks<>());
        newOfficeAppointmentScope.save(newOfficeAppointmentDefinition, false);
        ModuleExtKt.setIsViewModel(newOfficeAppointmentDefinition);
        OfficeAppointmentFollowUpFactory officeAppointmentFollowUpFactory = OfficeAppointmentFollowUpFactory.INSTANCE;
        Definitions officeAppointmentFollowUpDefinitions = Definitions.INSTANCE;
        ScopeDefinition officeAppointmentFollowUpScope = module.getRootScope();
        Options officeAppointmentFollowUpOptions = module.makeOptions(false, false);
        List officeAppointmentFollowUpSecondaryTypes = CollectionsKt.emptyList();
        // The last registration: OfficeAppointmentFollowUpFactory builds FollowUpViewModel, which
        // is the key here.
        BeanDefinition officeAppointmentFollowUpDefinition = new BeanDefinition<>(officeAppointmentFollowUpScope, Reflection.getOrCreateKotlinClass(FollowUpViewModel.class), null, officeAppointmentFollowUpFactory, Kind.Factory, officeAppointmentFollowUpSecondaryTypes, officeAppointmentFollowUpOptions, new Properties(), new Callbacks<>());
        officeAppointmentFollowUpScope.save(officeAppointmentFollowUpDefinition, false);
        // Once this flag is set, all 25 definitions are in the root scope and marked as view
        // models.
        ModuleExtKt.setIsViewModel(officeAppointmentFollowUpDefinition);
    }

    /**
     * The 1 matches the single argument that invoke takes.
     */
    ModuleDefinition() {
        super(1);
    }

    /**
     * The raw argument is cast to Module, so passing any other type throws ClassCastException.
     * Unit is returned because a module body produces no value.
     */
    @Override
    public Object invoke(Object module) {
        defineModules((Module) module);
        return Unit.INSTANCE;
    }
}
