package ir.lorritor.edalatehamrah.base.di;

import g.c0.b.l;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.n;
import g.v;

import ir.lorritor.edalatehamrah.base.MainViewModel;
import ir.lorritor.edalatehamrah.features.appointment.cancel.CancelAppointmentViewModel;
import ir.lorritor.edalatehamrah.features.appointment.followUp.FollowUpAppointmentViewModel;
import ir.lorritor.edalatehamrah.features.appointment.new_.NewAppointmentViewModel;
import ir.lorritor.edalatehamrah.features.authentication.forget.ForgetPasswordViewModel;
import ir.lorritor.edalatehamrah.features.authentication.login.LoginViewModel;
import ir.lorritor.edalatehamrah.features.authentication.report.ReportViewModel;
import ir.lorritor.edalatehamrah.features.caseNotification.detail.CaseNotificationDetailViewModel;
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
import ir.lorritor.edalatehamrah.features.survey.detail.SurveyDetailViewModel;
import ir.lorritor.edalatehamrah.features.survey.list.SurveyListViewModel;
import ir.lorritor.edalatehamrah.notification.NotificationViewModel;
import ir.lorritor.edalatehamrah.ticket.TicketViewModel;

import j.a.c.e.f_2;

import java.util.List;

/**
 * Has no fields, so the single INSTANCE can serve as the module body that AppModules passes in. g
 * only forwards its argument to defineModules.
 */
final class ModuleDefinition extends i_2 implements l {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    // Registers each view model factory as a factory definition of the module and marks it as a view model.
    public final void defineModules(j.a.c.i.a module) {
        h_2.f(module, "$receiver");
        BaseViewModelFactory mainFactory = BaseViewModelFactory.INSTANCE;
        j.a.c.e.d_2 mainDefinitions = j.a.c.e.d_2.a;
        // This scope object is stored in the definition and also passed to registration below.
        // Both must be this same object.
        j.a.c.m.c_2 mainScope = module.b();
        f_2 mainOptions = j.a.c.i.a.e(module, false, false, 2, null);
        List mainSecondaryTypes = g.x.h_2.e();
        // The class key must be the type the factory returns. BaseViewModelFactory builds
        // MainViewModel, so a lookup for MainViewModel reaches it.
        j.a.c.e.a mainDefinition = new j.a.c.e.a<>(mainScope, n.a(MainViewModel.class), null, mainFactory, j.a.c.e.e_2.Factory, mainSecondaryTypes, mainOptions, null, null, 384, null);
        // Registration comes before marking, and both calls get this same definition object. The
        // marking therefore applies to the object just registered.
        j.a.c.m.c_2.g(mainScope, mainDefinition, false, 2, null);
        j.a.b.a.a.a.a(mainDefinition);
        LoginFactory loginFactory = LoginFactory.INSTANCE;
        j.a.c.e.d_2 loginDefinitions = j.a.c.e.d_2.a;
        j.a.c.m.c_2 loginScope = module.b();
        f_2 loginOptions = j.a.c.i.a.e(module, false, false, 2, null);
        List loginSecondaryTypes = g.x.h_2.e();
        // LoginFactory returns LoginViewModel, which matches this key.
        j.a.c.e.a loginDefinition = new j.a.c.e.a<>(loginScope, n.a(LoginViewModel.class), null, loginFactory, j.a.c.e.e_2.Factory, loginSecondaryTypes, loginOptions, null, null, 384, null);
        j.a.c.m.c_2.g(loginScope, loginDefinition, false, 2, null);
        j.a.b.a.a.a.a(loginDefinition);
        SignificationListFactory significationListFactory = SignificationListFactory.INSTANCE;
        j.a.c.e.d_2 significationListDefinitions = j.a.c.e.d_2.a;
        j.a.c.m.c_2 significationListScope = module.b();
        f_2 significationListOptions = j.a.c.i.a.e(module, false, false, 2, null);
        List significationListSecondaryTypes = g.x.h_2.e();
        // SignificationListFactory builds SignificationListViewModel. Change the key and the
        // factory together, or a lookup by this key yields a different type.
        j.a.c.e.a significationListDefinition = new j.a.c.e.a<>(significationListScope, n.a(SignificationListViewModel.class), null, significationListFactory, j.a.c.e.e_2.Factory, significationListSecondaryTypes, significationListOptions, null, null, 384, null);
        j.a.c.m.c_2.g(significationListScope, significationListDefinition, false, 2, null);
        j.a.b.a.a.a.a(significationListDefinition);
        SignificationSeenFactory significationSeenFactory = SignificationSeenFactory.INSTANCE;
        j.a.c.e.d_2 seenDefinitions = j.a.c.e.d_2.a;
        j.a.c.m.c_2 seenScope = module.b();
        f_2 seenOptions = j.a.c.i.a.e(module, false, false, 2, null);
        List seenSecondaryTypes = g.x.h_2.e();
        // The factory is called SignificationSeenFactory, but it builds SeenViewModel, which is
        // the key used here.
        j.a.c.e.a seenDefinition = new j.a.c.e.a<>(seenScope, n.a(SeenViewModel.class), null, significationSeenFactory, j.a.c.e.e_2.Factory, seenSecondaryTypes, seenOptions, null, null, 384, null);
        j.a.c.m.c_2.g(seenScope, seenDefinition, false, 2, null);
        j.a.b.a.a.a.a(seenDefinition);
        SplashFactory splashFactory = SplashFactory.INSTANCE;
        j.a.c.e.d_2 splashDefinitions = j.a.c.e.d_2.a;
        j.a.c.m.c_2 splashScope = module.b();
        f_2 splashOptions = j.a.c.i.a.e(module, false, false, 2, null);
        List splashSecondaryTypes = g.x.h_2.e();
        // SplashFactory builds SplashViewModel for this key.
        j.a.c.e.a splashDefinition = new j.a.c.e.a<>(splashScope, n.a(SplashViewModel.class), null, splashFactory, j.a.c.e.e_2.Factory, splashSecondaryTypes, splashOptions, null, null, 384, null);
        j.a.c.m.c_2.g(splashScope, splashDefinition, false, 2, null);
        j.a.b.a.a.a.a(splashDefinition);
        SignificationDetailFactory significationDetailFactory = SignificationDetailFactory.INSTANCE;
        j.a.c.e.d_2 significationDetailDefinitions = j.a.c.e.d_2.a;
        j.a.c.m.c_2 significationDetailScope = module.b();
        f_2 significationDetailOptions = j.a.c.i.a.e(module, false, false, 2, null);
        List significationDetailSecondaryTypes = g.x.h_2.e();
        // SignificationDetailFactory builds SignificationDetailViewModel for this key.
        j.a.c.e.a significationDetailDefinition = new j.a.c.e.a<>(significationDetailScope, n.a(SignificationDetailViewModel.class), null, significationDetailFactory, j.a.c.e.e_2.Factory, significationDetailSecondaryTypes, significationDetailOptions, null, null, 384, null);
        j.a.c.m.c_2.g(significationDetailScope, significationDetailDefinition, false, 2, null);
        j.a.b.a.a.a.a(significationDetailDefinition);
        HomeFactory homeFactory = HomeFactory.INSTANCE;
        j.a.c.e.d_2 homeDefinitions = j.a.c.e.d_2.a;
        j.a.c.m.c_2 homeScope = module.b();
        f_2 homeOptions = j.a.c.i.a.e(module, false, false, 2, null);
        List homeSecondaryTypes = g.x.h_2.e();
        // HomeFactory builds HomeViewModel for this key.
        j.a.c.e.a homeDefinition = new j.a.c.e.a<>(homeScope, n.a(HomeViewModel.class), null, homeFactory, j.a.c.e.e_2.Factory, homeSecondaryTypes, homeOptions, null, null, 384, null);
        j.a.c.m.c_2.g(homeScope, homeDefinition, false, 2, null);
        j.a.b.a.a.a.a(homeDefinition);
        NewSignificationsFactory newSignificationsFactory = NewSignificationsFactory.INSTANCE;
        j.a.c.e.d_2 newSignificationsDefinitions = j.a.c.e.d_2.a;
        j.a.c.m.c_2 newSignificationsScope = module.b();
        f_2 newSignificationsOptions = j.a.c.i.a.e(module, false, false, 2, null);
        List newSignificationsSecondaryTypes = g.x.h_2.e();
        // The key is the singular NewSignificationViewModel, although the factory and the locals
        // say NewSignifications.
        j.a.c.e.a newSignificationsDefinition = new j.a.c.e.a<>(newSignificationsScope, n.a(NewSignificationViewModel.class), null, newSignificationsFactory, j.a.c.e.e_2.Factory, newSignificationsSecondaryTypes, newSignificationsOptions, null, null, 384, null);
        j.a.c.m.c_2.g(newSignificationsScope, newSignificationsDefinition, false, 2, null);
        j.a.b.a.a.a.a(newSignificationsDefinition);
        SignificationByReferenceFactory significationByReferenceFactory = SignificationByReferenceFactory.INSTANCE;
        j.a.c.e.d_2 significationByReferenceDefinitions = j.a.c.e.d_2.a;
        j.a.c.m.c_2 significationByReferenceScope = module.b();
        f_2 significationByReferenceOptions = j.a.c.i.a.e(module, false, false, 2, null);
        List significationByReferenceSecondaryTypes = g.x.h_2.e();
        // The key keeps the class's own spelling, SignificationByRefrenceViewModel, while the
        // factory name spells it Reference.
        j.a.c.e.a significationByReferenceDefinition = new j.a.c.e.a<>(significationByReferenceScope, n.a(SignificationByRefrenceViewModel.class), null, significationByReferenceFactory, j.a.c.e.e_2.Factory, significationByReferenceSecondaryTypes, significationByReferenceOptions, null, null, 384, null);
        j.a.c.m.c_2.g(significationByReferenceScope, significationByReferenceDefinition, false, 2, null);
        j.a.b.a.a.a.a(significationByReferenceDefinition);
        PasswordSignificationFactory passwordSignificationFactory = PasswordSignificationFactory.INSTANCE;
        j.a.c.e.d_2 passwordSignificationDefinitions = j.a.c.e.d_2.a;
        j.a.c.m.c_2 passwordSignificationScope = module.b();
        f_2 passwordSignificationOptions = j.a.c.i.a.e(module, false, false, 2, null);
        List passwordSignificationSecondaryTypes = g.x.h_2.e();
        // PasswordSignificationFactory builds SignificationByPasswordViewModel, the class named
        // here.
        j.a.c.e.a passwordSignificationDefinition = new j.a.c.e.a<>(passwordSignificationScope, n.a(SignificationByPasswordViewModel.class), null, passwordSignificationFactory, j.a.c.e.e_2.Factory, passwordSignificationSecondaryTypes, passwordSignificationOptions, null, null, 384, null);
        j.a.c.m.c_2.g(passwordSignificationScope, passwordSignificationDefinition, false, 2, null);
        j.a.b.a.a.a.a(passwordSignificationDefinition);
        CaseNotificationListFactory caseNotificationListFactory = CaseNotificationListFactory.INSTANCE;
        j.a.c.e.d_2 caseNotificationListDefinitions = j.a.c.e.d_2.a;
        j.a.c.m.c_2 caseNotificationListScope = module.b();
        f_2 caseNotificationListOptions = j.a.c.i.a.e(module, false, false, 2, null);
        List caseNotificationListSecondaryTypes = g.x.h_2.e();
        // CaseNotificationListFactory builds CaseNotificationListViewModel for this key.
        j.a.c.e.a caseNotificationListDefinition = new j.a.c.e.a<>(caseNotificationListScope, n.a(CaseNotificationListViewModel.class), null, caseNotificationListFactory, j.a.c.e.e_2.Factory, caseNotificationListSecondaryTypes, caseNotificationListOptions, null, null, 384, null);
        j.a.c.m.c_2.g(caseNotificationListScope, caseNotificationListDefinition, false, 2, null);
        j.a.b.a.a.a.a(caseNotificationListDefinition);
        CaseNotificationDetailFactory caseNotificationDetailFactory = CaseNotificationDetailFactory.INSTANCE;
        j.a.c.e.d_2 caseNotificationDetailDefinitions = j.a.c.e.d_2.a;
        j.a.c.m.c_2 caseNotificationDetailScope = module.b();
        f_2 caseNotificationDetailOptions = j.a.c.i.a.e(module, false, false, 2, null);
        List caseNotificationDetailSecondaryTypes = g.x.h_2.e();
        // CaseNotificationDetailFactory builds CaseNotificationDetailViewModel for this key.
        j.a.c.e.a caseNotificationDetailDefinition = new j.a.c.e.a<>(caseNotificationDetailScope, n.a(CaseNotificationDetailViewModel.class), null, caseNotificationDetailFactory, j.a.c.e.e_2.Factory, caseNotificationDetailSecondaryTypes, caseNotificationDetailOptions, null, null, 384, null);
        j.a.c.m.c_2.g(caseNotificationDetailScope, caseNotificationDetailDefinition, false, 2, null);
        j.a.b.a.a.a.a(caseNotificationDetailDefinition);
        SurveyDetailFactory surveyDetailFactory = SurveyDetailFactory.INSTANCE;
        j.a.c.e.d_2 surveyDetailDefinitions = j.a.c.e.d_2.a;
        j.a.c.m.c_2 surveyDetailScope = module.b();
        f_2 surveyDetailOptions = j.a.c.i.a.e(module, false, false, 2, null);
        List surveyDetailSecondaryTypes = g.x.h_2.e();
        // SurveyDetailFactory builds SurveyDetailViewModel for this key.
        j.a.c.e.a surveyDetailDefinition = new j.a.c.e.a<>(surveyDetailScope, n.a(SurveyDetailViewModel.class), null, surveyDetailFactory, j.a.c.e.e_2.Factory, surveyDetailSecondaryTypes, surveyDetailOptions, null, null, 384, null);
        j.a.c.m.c_2.g(surveyDetailScope, surveyDetailDefinition, false, 2, null);
        j.a.b.a.a.a.a(surveyDetailDefinition);
        SurveyListFactory surveyListFactory = SurveyListFactory.INSTANCE;
        j.a.c.e.d_2 surveyListDefinitions = j.a.c.e.d_2.a;
        j.a.c.m.c_2 surveyListScope = module.b();
        f_2 surveyListOptions = j.a.c.i.a.e(module, false, false, 2, null);
        List surveyListSecondaryTypes = g.x.h_2.e();
        // SurveyListFactory builds SurveyListViewModel for this key.
        j.a.c.e.a surveyListDefinition = new j.a.c.e.a<>(surveyListScope, n.a(SurveyListViewModel.class), null, surveyListFactory, j.a.c.e.e_2.Factory, surveyListSecondaryTypes, surveyListOptions, null, null, 384, null);
        j.a.c.m.c_2.g(surveyListScope, surveyListDefinition, false, 2, null);
        j.a.b.a.a.a.a(surveyListDefinition);
        ReportFactory reportFactory = ReportFactory.INSTANCE;
        j.a.c.e.d_2 reportDefinitions = j.a.c.e.d_2.a;
        j.a.c.m.c_2 reportScope = module.b();
        f_2 reportOptions = j.a.c.i.a.e(module, false, false, 2, null);
        List reportSecondaryTypes = g.x.h_2.e();
        // Despite the report names, this key is TicketViewModel from the ticket package, and that
        // is what ReportFactory builds.
        j.a.c.e.a reportDefinition = new j.a.c.e.a<>(reportScope, n.a(TicketViewModel.class), null, reportFactory, j.a.c.e.e_2.Factory, reportSecondaryTypes, reportOptions, null, null, 384, null);
        j.a.c.m.c_2.g(reportScope, reportDefinition, false, 2, null);
        j.a.b.a.a.a.a(reportDefinition);
        AuthReportFactory authReportFactory = AuthReportFactory.INSTANCE;
        j.a.c.e.d_2 authReportDefinitions = j.a.c.e.d_2.a;
        j.a.c.m.c_2 authReportScope = module.b();
        f_2 authReportOptions = j.a.c.i.a.e(module, false, false, 2, null);
        List authReportSecondaryTypes = g.x.h_2.e();
        // The authentication ReportViewModel is built by AuthReportFactory, not ReportFactory.
        // Swapping the two would key each factory to the wrong class.
        j.a.c.e.a authReportDefinition = new j.a.c.e.a<>(authReportScope, n.a(ReportViewModel.class), null, authReportFactory, j.a.c.e.e_2.Factory, authReportSecondaryTypes, authReportOptions, null, null, 384, null);
        j.a.c.m.c_2.g(authReportScope, authReportDefinition, false, 2, null);
        j.a.b.a.a.a.a(authReportDefinition);
        ProfileFactory profileFactory = ProfileFactory.INSTANCE;
        j.a.c.e.d_2 profileDefinitions = j.a.c.e.d_2.a;
        j.a.c.m.c_2 profileScope = module.b();
        f_2 profileOptions = j.a.c.i.a.e(module, false, false, 2, null);
        List profileSecondaryTypes = g.x.h_2.e();
        // ProfileFactory builds NotificationViewModel. No class named after profiles is registered
        // here.
        j.a.c.e.a profileDefinition = new j.a.c.e.a<>(profileScope, n.a(NotificationViewModel.class), null, profileFactory, j.a.c.e.e_2.Factory, profileSecondaryTypes, profileOptions, null, null, 384, null);
        j.a.c.m.c_2.g(profileScope, profileDefinition, false, 2, null);
        j.a.b.a.a.a.a(profileDefinition);
        ForgetPasswordFactory forgetPasswordFactory = ForgetPasswordFactory.INSTANCE;
        j.a.c.e.d_2 forgetPasswordDefinitions = j.a.c.e.d_2.a;
        j.a.c.m.c_2 forgetPasswordScope = module.b();
        f_2 forgetPasswordOptions = j.a.c.i.a.e(module, false, false, 2, null);
        List forgetPasswordSecondaryTypes = g.x.h_2.e();
        // ForgetPasswordFactory builds ForgetPasswordViewModel for this key.
        j.a.c.e.a forgetPasswordDefinition = new j.a.c.e.a<>(forgetPasswordScope, n.a(ForgetPasswordViewModel.class), null, forgetPasswordFactory, j.a.c.e.e_2.Factory, forgetPasswordSecondaryTypes, forgetPasswordOptions, null, null, 384, null);
        j.a.c.m.c_2.g(forgetPasswordScope, forgetPasswordDefinition, false, 2, null);
        j.a.b.a.a.a.a(forgetPasswordDefinition);
        NewAppointmentFactory newAppointmentFactory = NewAppointmentFactory.INSTANCE;
        j.a.c.e.d_2 newAppointmentDefinitions = j.a.c.e.d_2.a;
        j.a.c.m.c_2 newAppointmentScope = module.b();
        f_2 newAppointmentOptions = j.a.c.i.a.e(module, false, false, 2, null);
        List newAppointmentSecondaryTypes = g.x.h_2.e();
        // NewAppointmentFactory builds NewAppointmentViewModel for this key.
        j.a.c.e.a newAppointmentDefinition = new j.a.c.e.a<>(newAppointmentScope, n.a(NewAppointmentViewModel.class), null, newAppointmentFactory, j.a.c.e.e_2.Factory, newAppointmentSecondaryTypes, newAppointmentOptions, null, null, 384, null);
        j.a.c.m.c_2.g(newAppointmentScope, newAppointmentDefinition, false, 2, null);
        j.a.b.a.a.a.a(newAppointmentDefinition);
        CancelAppointmentFactory cancelAppointmentFactory = CancelAppointmentFactory.INSTANCE;
        j.a.c.e.d_2 cancelAppointmentDefinitions = j.a.c.e.d_2.a;
        j.a.c.m.c_2 cancelAppointmentScope = module.b();
        f_2 cancelAppointmentOptions = j.a.c.i.a.e(module, false, false, 2, null);
        List cancelAppointmentSecondaryTypes = g.x.h_2.e();
        // CancelAppointmentFactory builds CancelAppointmentViewModel for this key.
        j.a.c.e.a cancelAppointmentDefinition = new j.a.c.e.a<>(cancelAppointmentScope, n.a(CancelAppointmentViewModel.class), null, cancelAppointmentFactory, j.a.c.e.e_2.Factory, cancelAppointmentSecondaryTypes, cancelAppointmentOptions, null, null, 384, null);
        j.a.c.m.c_2.g(cancelAppointmentScope, cancelAppointmentDefinition, false, 2, null);
        j.a.b.a.a.a.a(cancelAppointmentDefinition);
        AppointmentFollowUpFactory appointmentFollowUpFactory = AppointmentFollowUpFactory.INSTANCE;
        j.a.c.e.d_2 appointmentFollowUpDefinitions = j.a.c.e.d_2.a;
        j.a.c.m.c_2 appointmentFollowUpScope = module.b();
        f_2 appointmentFollowUpOptions = j.a.c.i.a.e(module, false, false, 2, null);
        List appointmentFollowUpSecondaryTypes = g.x.h_2.e();
        // AppointmentFollowUpFactory builds FollowUpAppointmentViewModel. This is a different
        // class from the office FollowUpViewModel registered below.
        j.a.c.e.a appointmentFollowUpDefinition = new j.a.c.e.a<>(appointmentFollowUpScope, n.a(FollowUpAppointmentViewModel.class), null, appointmentFollowUpFactory, j.a.c.e.e_2.Factory, appointmentFollowUpSecondaryTypes, appointmentFollowUpOptions, null, null, 384, null);
        j.a.c.m.c_2.g(appointmentFollowUpScope, appointmentFollowUpDefinition, false, 2, null);
        j.a.b.a.a.a.a(appointmentFollowUpDefinition);
        NewClearanceCertificateFactory newClearanceCertificateFactory = NewClearanceCertificateFactory.INSTANCE;
        j.a.c.e.d_2 newClearanceCertificateDefinitions = j.a.c.e.d_2.a;
        j.a.c.m.c_2 newClearanceCertificateScope = module.b();
        f_2 newClearanceCertificateOptions = j.a.c.i.a.e(module, false, false, 2, null);
        List newClearanceCertificateSecondaryTypes = g.x.h_2.e();
        // NewClearanceCertificateFactory builds CreateClearanceCertificationViewModel, so the key
        // uses the Create name.
        j.a.c.e.a newClearanceCertificateDefinition = new j.a.c.e.a<>(newClearanceCertificateScope, n.a(CreateClearanceCertificationViewModel.class), null, newClearanceCertificateFactory, j.a.c.e.e_2.Factory, newClearanceCertificateSecondaryTypes, newClearanceCertificateOptions, null, null, 384, null);
        j.a.c.m.c_2.g(newClearanceCertificateScope, newClearanceCertificateDefinition, false, 2, null);
        j.a.b.a.a.a.a(newClearanceCertificateDefinition);
        ClearanceCertificateFollowUpFactory clearanceCertificateFollowUpFactory = ClearanceCertificateFollowUpFactory.INSTANCE;
        j.a.c.e.d_2 clearanceCertificateFollowUpDefinitions = j.a.c.e.d_2.a;
        j.a.c.m.c_2 clearanceCertificateFollowUpScope = module.b();
        f_2 clearanceCertificateFollowUpOptions = j.a.c.i.a.e(module, false, false, 2, null);
        List clearanceCertificateFollowUpSecondaryTypes = g.x.h_2.e();
        // ClearanceCertificateFollowUpFactory builds FollowUpClearanceCertificationViewModel for
        // this key.
        j.a.c.e.a clearanceCertificateFollowUpDefinition = new j.a.c.e.a<>(clearanceCertificateFollowUpScope, n.a(FollowUpClearanceCertificationViewModel.class), null, clearanceCertificateFollowUpFactory, j.a.c.e.e_2.Factory, clearanceCertificateFollowUpSecondaryTypes, clearanceCertificateFollowUpOptions, null, null, 384, null);
        j.a.c.m.c_2.g(clearanceCertificateFollowUpScope, clearanceCertificateFollowUpDefinition, false, 2, null);
        j.a.b.a.a.a.a(clearanceCertificateFollowUpDefinition);
        NewOfficeAppointmentFactory newOfficeAppointmentFactory = NewOfficeAppointmentFactory.INSTANCE;
        j.a.c.e.d_2 newOfficeAppointmentDefinitions = j.a.c.e.d_2.a;
        j.a.c.m.c_2 newOfficeAppointmentScope = module.b();
        f_2 newOfficeAppointmentOptions = j.a.c.i.a.e(module, false, false, 2, null);
        List newOfficeAppointmentSecondaryTypes = g.x.h_2.e();
        // NewOfficeAppointmentFactory builds OfficeAppointmentViewModel from the create package.
        j.a.c.e.a newOfficeAppointmentDefinition = new j.a.c.e.a<>(newOfficeAppointmentScope, n.a(OfficeAppointmentViewModel.class), null, newOfficeAppointmentFactory, j.a.c.e.e_2.Factory, newOfficeAppointmentSecondaryTypes, newOfficeAppointmentOptions, null, null, 384, null);
        j.a.c.m.c_2.g(newOfficeAppointmentScope, newOfficeAppointmentDefinition, false, 2, null);
        j.a.b.a.a.a.a(newOfficeAppointmentDefinition);
        OfficeAppointmentFollowUpFactory officeAppointmentFollowUpFactory = OfficeAppointmentFollowUpFactory.INSTANCE;
        j.a.c.e.d_2 officeAppointmentFollowUpDefinitions = j.a.c.e.d_2.a;
        j.a.c.m.c_2 officeAppointmentFollowUpScope = module.b();
        f_2 officeAppointmentFollowUpOptions = j.a.c.i.a.e(module, false, false, 2, null);
        List officeAppointmentFollowUpSecondaryTypes = g.x.h_2.e();
        // The plain FollowUpViewModel key belongs to office appointments. The appointment
        // follow-up uses its own class above.
        j.a.c.e.a officeAppointmentFollowUpDefinition = new j.a.c.e.a<>(officeAppointmentFollowUpScope, n.a(FollowUpViewModel.class), null, officeAppointmentFollowUpFactory, j.a.c.e.e_2.Factory, officeAppointmentFollowUpSecondaryTypes, officeAppointmentFollowUpOptions, null, null, 384, null);
        j.a.c.m.c_2.g(officeAppointmentFollowUpScope, officeAppointmentFollowUpDefinition, false, 2, null);
        j.a.b.a.a.a.a(officeAppointmentFollowUpDefinition);
    }

    /**
     * The 1 matches the single argument that g takes.
     */
    ModuleDefinition() {
        super(1);
    }

    @Override
    public Object g(Object module) {
        defineModules((j.a.c.i.a) module);
        return v.a;
    }
}
