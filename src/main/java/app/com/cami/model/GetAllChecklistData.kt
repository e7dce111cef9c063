/*
 * Pairs a part's text details with its numeric PartDetailsId, both parsed by Gson.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class GetAllChecklistData(
    @SerializedName("PartDetails")
    var partDetails: String,
    @SerializedName("PartDetailsId")
    var partDetailsId: Int
)
