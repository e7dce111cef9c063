/*
 * Reports whether the device's active network uses a cellular or Wi-Fi transport.
 */
package app.com.cami.api

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils {

    fun isOnline(context: Context): Boolean {
        val connectivityService = context.getSystemService(Context.CONNECTIVITY_SERVICE)
        return if (connectivityService is ConnectivityManager) {
            val network = connectivityService.getNetworkCapabilities(connectivityService.activeNetwork)
            // No active network gives null capabilities and so false; a network with only other
            // transports, such as Ethernet, also counts as offline.
            network?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false ||
                    network?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
        } else {
            false
        }
    }
}
