/*
 * Response envelope carrying a list of sub-admin approval entries; every field is nullable with a
 * default, so values the JSON sends as null still need null checks.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class SubAdminApprovalListModel(
    @SerializedName("Data")
    val `data`: ArrayList<Data>? = arrayListOf(),
    @SerializedName("Flag")
    val flag: Boolean? = false,
    @SerializedName("Message")
    val message: String? = "",
    @SerializedName("StatusCode")
    val statusCode: Int? = 0
) {
    /**
     * One sub-admin entry; when the JSON omits a key, the numbers default to 0 and the strings to
     * empty.
     */
    data class Data(
        @SerializedName("ApprovalStatus")
        val approvalStatus: Int? = 0,
        @SerializedName("Priority")
        val priority: Int? = 0,
        @SerializedName("SubAdminEmail")
        val subAdminEmail: String? = "",
        @SerializedName("SubAdminID")
        val subAdminID: Int? = 0,
        @SerializedName("SubAdminName")
        val subAdminName: String? = ""
    )
}
