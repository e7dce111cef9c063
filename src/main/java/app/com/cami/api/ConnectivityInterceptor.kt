package app.com.cami.api

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails a request with NoConnectivityException before it is sent when the device is offline.
 */
class ConnectivityInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!NetworkUtils.isOnline(context)) {
            throw NoConnectivityException()
        }
        return chain.proceed(chain.request())
    }
}
