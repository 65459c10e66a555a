/*
 * Builds the HTTP stack in layers. A base OkHttpClient has timeouts and host, user-agent and
 * empty-response interceptors. An unqualified client derived from it adds the access-token and
 * logging interceptors plus the Authenticator. Several Retrofit instances run over that client,
 * each with a fixed or selected base URL. createRetrofit gives every Retrofit the same scalar and
 * Gson converters and RxJava3 call adapter, so interfaces from any of them can return Rx types.
 * Derived clients come from newBuilder, which shares the connection pool and appends extra
 * interceptors after the inherited ones.
 */
package app.di2

import app.gson.create
import app.serverselection.sources.ServerSelectionProvider
import common.settings.AccessTokenStore
import core.resources.AuthInterceptor
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import network.interceptors.ContentTypeInterceptor
import network.interceptors.EmptyResponseInterceptor
import network.interceptors.FunctionsKeyInterceptor
import network.interceptors.HostReplacementInterceptor
import network.interceptors.UserAgentInterceptor
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import java.util.concurrent.TimeUnit
import timber.log.Timber

@Module
class NetworkModule {

    private val mainHost = "host.main"
    private val motdHost = "host.motd"
    private val frontdoorHost = "host.frontdoor"

    /**
     * Converters are tried in the order added, so scalar types such as String bodies are handled
     * as plain text before Gson sees them.
     */
    private fun createRetrofit(baseUrl: String, client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(create()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()

    /**
     * Application interceptors run in list order. The base client's host replacement, user agent
     * and empty-response handling come first, then the token interceptor, then BASIC logging.
     * OkHttp calls the Authenticator when a response is a 401.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        @Named("base")
        client: OkHttpClient,
        @Named("interceptor")
        interceptor: Interceptor,
        @Named("networkInterceptor")
        networkInterceptor: Interceptor,
        authenticator: Authenticator
    ): OkHttpClient = client.newBuilder()
            .addInterceptor(networkInterceptor)
            .addInterceptor(interceptor)
            .authenticator(authenticator)
            .build()

    @Provides
    @Singleton
    @Named("brightLabs")
    fun provideBrightLabsApi(client: OkHttpClient): Retrofit =
        createRetrofit(
            "https://functions-api.example/",
            client = client.newBuilder().addInterceptor(FunctionsKeyInterceptor()).build()
        )

    @Provides
    @Singleton
    fun provideMainApi(client: OkHttpClient) = createRetrofit(
        "https://$mainHost/api/",
        client = client
    )

    @Provides
    @Singleton
    @Named("frontDoor")
    fun provideFrontDoorApi(client: OkHttpClient) = createRetrofit(
        "https://$frontdoorHost/",
        client = client
    )

    @Provides
    @Singleton
    @Named("logBucket")
    fun provideLogBucketApi(client: OkHttpClient) = createRetrofit(
        "https://log-collector.example/",
        client = client.newBuilder().addInterceptor(ContentTypeInterceptor()).build()
    )

    @Provides
    @Singleton
    @Named("default")
    fun provideDefaultApi(client: OkHttpClient) = createRetrofit(
        "https://$mainHost/",
        client = client
    )

    /**
     * The host is read from the manual server selection once, when this singleton is first built;
     * the Retrofit keeps that base URL afterwards.
     */
    @Provides
    @Singleton
    @Named("tenant")
    fun provideTenantApi(client: OkHttpClient, serverSelection: ServerSelectionProvider) =
        createRetrofit(
            "https://${serverSelection.getManualSelection().main.host}/",
            client = client
        )

    @Provides
    @Singleton
    @Named("motd")
    fun provideMotdApi(client: OkHttpClient) = createRetrofit(
        "https://$motdHost",
        client = client
    )


    @Provides
    @Singleton
    @Named("base")
    fun provideHttpClientWithAuth(
        hostReplacementInterceptor: HostReplacementInterceptor,
    ): OkHttpClient {
        // EmptyResponseInterceptor is passed without a constructor call, so one object instance
        // serves this client and every client derived from it.
        return OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(hostReplacementInterceptor)
            .addInterceptor(UserAgentInterceptor())
            .addInterceptor(EmptyResponseInterceptor)
            .build()
    }

    /** Logs each call through Timber. */
    @Provides
    @Named("interceptor")
    fun provideLoggingInterceptor(): Interceptor =
        HttpLoggingInterceptor { Timber.tag("OkHttp").d(it) }.setLevel(HttpLoggingInterceptor.Level.BASIC)

    /** Sends the stored access token; a 401 still goes to the [Authenticator] for a fresh one. */
    @Provides
    @Named("networkInterceptor")
    fun provideAccessTokenInterceptor(tokenStore: AccessTokenStore): Interceptor = Interceptor { chain ->
        val token = tokenStore.token
        // A null or empty token sends the request unchanged. The token is read per request, so a
        // refreshed value applies to the next call. header() replaces any Authorization header
        // already set.
        chain.proceed(
            if (token.isNullOrEmpty()) chain.request()
            else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        )
    }

    @Provides
    fun provideAuthenticator(authInterceptor: AuthInterceptor): Authenticator = authInterceptor
}
