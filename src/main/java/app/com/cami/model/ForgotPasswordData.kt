/*
 * Wraps the ForgotToken value, which Gson reads as an Int.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class ForgotPasswordData(
    @SerializedName("ForgotToken")
    var forgotToken: Int
)
