/*
 * IOException with a fixed message, which runApi reports as an Internet status.
 */
package app.com.cami.api

import java.io.IOException

class NoConnectivityException : IOException() {
    override val message: String
        get() = "No Internet connection"
}
