/*
 * One system check entry decoded by Gson, with its id, name, equipment and checklist counts, and a
 * custom marker.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization works because every field is an Int, String or Boolean.
 */
data class GetSystemCheckData(
      @SerializedName("SystemCheckId") var systemCheckId: Int,
      @SerializedName("SystemCheck") var systemCheck: String,
      @SerializedName("TotalEquipments") var totalEquipments: Int,
      @SerializedName("TotalCheckList") var totalCheckList: Int,
      @SerializedName("CompletedCheckList") var completedCheckList: Int,
      @SerializedName("CustomSystemCheck") var customSystemCheck: Boolean):Serializable
