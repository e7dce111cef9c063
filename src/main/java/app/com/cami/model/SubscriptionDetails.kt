/*
 * Holds one subscription plan, which Gson maps from JSON keys such as PlanId and Price.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

/**
 * Employee, equipment and project counts are strings, while plan id and price are integers;
 * Serializable allows Java object serialization.
 */
data class SubscriptionDetails(
    @SerializedName("NoOfEmployee")
    var noOfEmployee: String,
    @SerializedName("NoOfEquipments")
    var noOfEquipments: String,
    @SerializedName("NoOfProject")
    var noOfProject: String,
    @SerializedName("PlanId")
    var planId: Int,
    @SerializedName("PlanName")
    var planName: String,
    @SerializedName("Price")
    var price: Int
) : java.io.Serializable
