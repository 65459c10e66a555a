/*
 * Turns Retrofit interface classes into injectable singletons: each provider takes the Retrofit
 * that Dagger resolves for its parameter and returns retrofit.create(...), a dynamic proxy whose
 * calls become HTTP requests through that Retrofit's OkHttp client and converters. Unqualified
 * Retrofit parameters receive NetworkModule's main instance, whose base URL ends in /api/. The
 * Named parameters pick the motd or logBucket instance instead. Most providers are @Singleton, so
 * each interface gets one proxy per component. The proxy parses a method's annotations on that
 * method's first call, so a malformed endpoint fails then rather than at injection time. One
 * provider hands out an existing repository instead of a proxy.
 */
package app.di2

import app.page.ShiftApiService
import app.absence.CalendarApi
import app.absence.data.SicknessApi
import app.absence.request.PaymentApiService
import app.beacon.BeaconApi
import app.beacon.FeedbackApi
import app.featureflags.ExperimentApi
import app.profile.CountryApi
import app.profile.LocationApi
import app.profile.ProfileApi2
import app.profile.VaccinationApi
import app.profile.ProfileApi
import app.staff.EmployeeApi
import app.staff.StatusApi
import app.toil.repository.ToilService
import b6.BannerRepository
import b6.LatenessApi
import dagger.Module
import dagger.Provides
import data.RotaApi
import restapi.RestApi
import eap.repository.EapApi
import features.absence.common.data.AbsenceDataSource2
import features.absence.planned.data.FurloughApi
import features.absence.planned.data.HolidayApi
import features.absence.planned.data.OtherAbsenceApi
import features.renvenix.data.DocumentApi
import overtime.settings.repository.OvertimeApi
import webapi.WebApi
import javax.inject.Singleton
import serviceapi.ServiceApi
import store.StoreApi
import reports.ReportApi
import leave.LeaveApi
import datasource.DataSourceApi
import app.profile.api.PayslipApi
import summary.SummaryApi
import notifications.NotificationsApi
import push.registration.PushApi
import retrofit2.Retrofit
import app.errorreporting.ErrorEventApi
import javax.inject.Named
import sickness.document.MedicalDocumentService

@Module
internal class ApiServiceModule {

    /**
     * No return type is written, so the binding's type is inferred from retrofit.create as
     * SicknessApi; provideToilService and providePushApi rely on the same inference.
     */
    @Provides
    @Singleton
    fun provideSicknessApi(retrofit: Retrofit) = retrofit.create(SicknessApi::class.java)


    @Provides
    @Singleton
    fun provideToilService(retrofit: Retrofit) = retrofit.create(ToilService::class.java)

    @Provides
    @Singleton
    fun provideFeedbackApi(retrofit: Retrofit): FeedbackApi = retrofit.create(FeedbackApi::class.java)

    @Provides
    @Singleton
    fun provideProfileApi(retrofit: Retrofit): ProfileApi = retrofit.create(ProfileApi::class.java)

    @Provides
    @Singleton
    fun provideVaccinationApi(retrofit: Retrofit): VaccinationApi = retrofit.create(VaccinationApi::class.java)


    /**
     * The method name plays no part in the binding: Dagger matches on the return type, here
     * AbsenceDataSource2, so renaming the method changes nothing for consumers.
     */
    @Provides
    @Singleton
    fun provideAbsenceCommonApi(retrofit: Retrofit): AbsenceDataSource2 = retrofit.create(
        AbsenceDataSource2::class.java)

    @Provides
    @Singleton
    fun providePaymentApiService(retrofit: Retrofit): PaymentApiService = retrofit.create(PaymentApiService::class.java)


    @Provides
    @Singleton
    fun provideExperimentApi(retrofit: Retrofit): ExperimentApi {
        return retrofit.create(ExperimentApi::class.java)
    }

    @Provides
    @Singleton
    fun provideCalendarApi(retrofit: Retrofit): CalendarApi = retrofit.create(CalendarApi::class.java)

    @Provides
    @Singleton
    fun provideBeaconApi(retrofit: Retrofit): BeaconApi = retrofit.create(BeaconApi::class.java)

    @Provides
    @Singleton
    fun provideCountryApi(retrofit: Retrofit): CountryApi = retrofit.create(CountryApi::class.java)

    @Provides
    @Singleton
    fun provideDocumentApi(retrofit: Retrofit): DocumentApi = retrofit.create(DocumentApi::class.java)

    @Provides
    @Singleton
    fun provideMedicalDocumentService(retrofit: Retrofit): MedicalDocumentService =
        retrofit.create(MedicalDocumentService::class.java)

    @Provides
    @Singleton
    fun provideEapApi(
        retrofit: Retrofit
    ): EapApi = retrofit.create(EapApi::class.java)


    @Provides
    @Singleton
    fun provideEmployeeApi(retrofit: Retrofit): EmployeeApi = retrofit.create(EmployeeApi::class.java)

    @Provides
    @Singleton
    fun provideStatusApi(retrofit: Retrofit): StatusApi = retrofit.create(StatusApi::class.java)

    @Provides
    @Singleton
    fun providePlannedApi(retrofit: Retrofit): FurloughApi = retrofit.create(FurloughApi::class.java)

    @Provides
    @Singleton
    fun provideHolidayApi(retrofit: Retrofit): HolidayApi = retrofit.create(HolidayApi::class.java)

    @Provides
    @Singleton
    fun provideRestApi(retrofit: Retrofit): RestApi = retrofit.create(RestApi::class.java)

    @Provides
    @Singleton
    fun provideLatenessApi(retrofit: Retrofit): LatenessApi = retrofit.create(LatenessApi::class.java)

    /**
     * BannerRepository is created as a Retrofit proxy like the API interfaces, so each of its
     * methods must carry Retrofit HTTP annotations, and calls on it go to the network through the
     * main client.
     */
    @Provides
    @Singleton
    fun provideBannerRepository(retrofit: Retrofit): BannerRepository = retrofit.create(BannerRepository::class.java)

    @Provides
    @Singleton
    fun provideLocationApi(retrofit: Retrofit): LocationApi = retrofit.create(LocationApi::class.java)

    @Provides
    @Singleton
    fun provideWebApi(retrofit: Retrofit): WebApi = retrofit.create(WebApi::class.java)

    @Provides
    @Singleton
    fun provideNotificationsApi(retrofit: Retrofit): NotificationsApi = retrofit.create(NotificationsApi::class.java)

    @Provides
    @Singleton
    fun provideServiceApi(retrofit: Retrofit): ServiceApi = retrofit.create(ServiceApi::class.java)

    @Provides
    @Singleton
    fun provideOtherAbsenceApi(retrofit: Retrofit): OtherAbsenceApi = retrofit.create(OtherAbsenceApi::class.java)

    @Provides
    @Singleton
    fun provideOvertimeApi(retrofit: Retrofit): OvertimeApi = retrofit.create(OvertimeApi::class.java)

    @Provides
    @Singleton
    fun provideProfileDetailsApi(repository: app.profile.ProfileRepositoryImpl2): ProfileApi2 = repository

    @Provides
    @Singleton
    fun providePushApi(retrofit: Retrofit) = retrofit.create(PushApi::class.java)

    @Provides
    @Singleton
    fun provideShiftApiService(retrofit: Retrofit): ShiftApiService = retrofit.create(ShiftApiService::class.java)

    @Provides
    @Singleton
    fun provideRotaApi(retrofit: Retrofit): RotaApi = retrofit.create(RotaApi::class.java)

    @Provides
    @Singleton
    fun provideStoreApi(retrofit: Retrofit): StoreApi = retrofit.create(StoreApi::class.java)

    @Provides
    @Singleton
    fun provideReportApi(retrofit: Retrofit): ReportApi = retrofit.create(ReportApi::class.java)

    @Provides
    @Singleton
    fun provideLeaveApi(retrofit: Retrofit): LeaveApi = retrofit.create(LeaveApi::class.java)

    @Provides
    @Singleton
    fun provideDataSourceApi(retrofit: Retrofit): DataSourceApi = retrofit.create(DataSourceApi::class.java)

    @Provides
    @Singleton
    fun providePayslipApi(retrofit: Retrofit): PayslipApi = retrofit.create(PayslipApi::class.java)

    /**
     * Belongs on the message-of-the-day Retrofit (NetworkModule.provideMotdApi), not the main API.
     */
    @Provides
    @Singleton
    fun provideSummaryApi(@Named("motd") retrofit: Retrofit): SummaryApi = retrofit.create(SummaryApi::class.java)

    /**
     * Unscoped, so each injection point gets its own proxy; the logBucket Retrofit resolves this
     * interface's paths against the log-collector base URL and adds ContentTypeInterceptor to
     * every call.
     */
    @Provides
    fun provideErrorEventApi(@Named("logBucket") retrofit: Retrofit): ErrorEventApi = retrofit.create(ErrorEventApi::class.java)

    /**
     * This ProfileApi lives in app.profile.api and is a different type from the imported
     * app.profile.ProfileApi bound above, so both bindings coexist; like provideErrorEventApi it
     * has no scope and yields a new proxy per injection.
     */
    @Provides
    fun provideOwnProfileApi(retrofit: Retrofit): app.profile.api.ProfileApi = retrofit.create(app.profile.api.ProfileApi::class.java)
}
