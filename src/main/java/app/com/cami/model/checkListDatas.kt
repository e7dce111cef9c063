/*
 * Gson-mapped checklist record whose dates and status stay raw strings as received.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of this class works because every property is an Int or a String.
 */
data class checkListDatas(
    @SerializedName("CheckListId")
    var checkListId: Int,
    @SerializedName("EndDate")
    var endDate: String,
    @SerializedName("StartDate")
    var startDate: String,
    @SerializedName("Status")
    var status: String,
) : Serializable
