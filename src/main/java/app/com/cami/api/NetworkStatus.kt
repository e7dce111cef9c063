/*
 * Closed set of states that a repository posts for an API call, including an Internet state for
 * connectivity problems, each carrying a message with a default.
 */
package app.com.cami.api

sealed class NetworkStatus {
    data class Running(val msg: String = ""): NetworkStatus()
    data class Failed(val msg: String = "Server is temporary down! Please try after sometime.", val id: Int?= 0, val apiName:String ="") : NetworkStatus()
    data class Success(val msg: String = "", val apiName:String ="") : NetworkStatus()
    data class Internet(val msg: String = "Unable to connect check your connectivity settings.") : NetworkStatus()
    data class NoData(val msg: String = "No Data", val apiName:String ="") : NetworkStatus()
}
