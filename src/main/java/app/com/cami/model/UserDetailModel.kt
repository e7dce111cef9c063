/*
 * Carries a user's detail reply, reusing LogInData as its payload, and implements Serializable so
 * it can go through Java serialization.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserDetailModel(
        @SerializedName("Data")
        var `data`: LogInData,
        @SerializedName("Flag")
        var flag: Boolean,
        @SerializedName("Message")
        var message: String,
        @SerializedName("StatusCode")
        var statusCode: Int
) : Serializable
