/*
 * Wraps a subscription response: the Data payload plus the Flag, Message and StatusCode fields
 * that Gson maps.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class SubscriptionDetailsModel(
    @SerializedName("Data")
    var subscriptionData: SubscriptionData,
    @SerializedName("Flag")
    var flag: Boolean,
    @SerializedName("Message")
    var message: String,
    @SerializedName("StatusCode")
    var statusCode: Int
)
