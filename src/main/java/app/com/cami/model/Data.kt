/*
 * Pairs one item's details with its list of maintenance queue entries for Gson.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("ItemDetail")
    val itemDetail: ItemDetail,
    @SerializedName("MaintenceData")
    val maintenceData: List<NewMaintenanceQueueDataList>
)
