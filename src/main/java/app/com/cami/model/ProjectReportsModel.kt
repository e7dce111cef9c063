/*
 * Gson-mapped reply listing a project's reports: a flag, message and status code wrap report
 * entries, each with an ID, type, status, creation date, PDF download value and approval counts.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every property has a default, so keys missing from the JSON keep these values, but an explicit
 * JSON null still gives null.
 */
data class ProjectReportsModel(

    @SerializedName("Data")
    val data: ArrayList<Data>? = ArrayList(),

    @SerializedName("Flag")
    val flag: Boolean? = false,

    @SerializedName("Message")
    val message: String? = "",

    @SerializedName("StatusCode")
    val statusCode: Int? = 0
) {
    data class Data(

        @SerializedName("CountOfTotalApproval")
        val countOfTotalApproval: Int? = 0,

        @SerializedName("CreateAtDate")
        val createAtDate: String? = "",

        @SerializedName("DownloadReportPDF")
        val downloadReportPDF: String? = "",

        @SerializedName("NeedTotalApproval")
        val needTotalApproval: Int? = 0,

        @SerializedName("ReportID")
        val reportID: Int? = 0,

        @SerializedName("ReportStatus")
        val reportStatus: Int? = 0,

        @SerializedName("ReportType")
        val reportType: String? = ""
    )
}
