/*
 * Builds Retrofit service proxies for the server API, all on one OkHttp setup that adds an
 * AuthToken header, logs traffic in debug builds and runs ConnectivityInterceptor. apiClient
 * reuses one cached Retrofit instance, while apiClientForConnectionCheck builds a new one on every
 * call. Both get their client from getHttpClient, which needs the application context to be a
 * CamiApplication.
 */
package app.com.cami.api

import android.content.Context
import app.com.cami.BuildConfig
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ApiClient {
    /**
     * Built on the first apiClient call and reused after that; apiClientForConnectionCheck never
     * reads or sets it.
     */
    var retrofit: Retrofit? = null

    fun apiClient(context: Context): ApiInterface {
        if (retrofit == null) {
            // Scalars comes before Gson because Retrofit uses the first factory that accepts a
            // type, so String and primitive bodies stay raw and all other types go through Gson.
            retrofit = Retrofit.Builder()
                .client(getHttpClient(context, false))
                .baseUrl(app.com.cami.BuildConfig.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofit!!.create(ApiInterface::class.java)
    }

    fun apiClientForConnectionCheck(context: Context): ApiInterface {
        val localRetrofit = Retrofit.Builder()
            .client(getHttpClient(context, true))
            .baseUrl(app.com.cami.BuildConfig.BASE_URL)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return localRetrofit.create(ApiInterface::class.java)
    }

    private fun getHttpClient(context: Context, isConnectionCheck: Boolean): OkHttpClient {
        val appInstance = context.applicationContext as app.com.cami.utility.CamiApplication
        val httpClient = okhttp3.OkHttpClient().newBuilder()
        val logging = HttpLoggingInterceptor()
        logging.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        // Keep the auth token out of the request log
        logging.redactHeader("AuthToken")

        // Added before the logging interceptor so the logged request already carries the header,
        // which redactHeader then masks. The token is read on every request, so a later change to
        // appInstance.authToken takes effect without rebuilding the client.
        httpClient.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val original: Request = chain.request()
                val request: Request = original.newBuilder()
                    .addHeader("AuthToken", appInstance.authToken.toString())
                    .build()
                return chain.proceed(request)
            }
        })
            .addInterceptor(logging)
            .addInterceptor(ConnectivityInterceptor(context))

        // Both branches set the same two-minute read and whole-call limits.
        if (isConnectionCheck) {
            httpClient.readTimeout(2, TimeUnit.MINUTES)
            httpClient.callTimeout(2, TimeUnit.MINUTES)
        } else {
            httpClient.readTimeout(2, TimeUnit.MINUTES)
            httpClient.callTimeout(2, TimeUnit.MINUTES)
        }

        return httpClient.build()
    }
}
