/*
 * Maps a save response's flag, status code and message with Gson, and defines a nested record for
 * one defective or power up/down entry. Every property has a default, so Kotlin gives each class a
 * no-argument constructor, and JSON keys that are absent keep those defaults.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class MaintenanceDefectiveDataSave(
    @SerializedName("Flag")
    var flag: Boolean = false,
    @SerializedName("StatusCode")
    var statusCode: Int = 0,
    @SerializedName("Message")
    var message: String = ""
) {
    /**
     * No outer property has this type, so parsing the outer class never fills it. ISDefective and
     * IsPowerUpOrDown are integers, and the last three keys use lowercase names.
     */
    data class Data(
        @SerializedName("RangeId")
        var rangeId: Int = 0,
        @SerializedName("ISDefective")
        var iSDefective: Int = 0,
        @SerializedName("DefectiveReason")
        var defectiveReason: String = "",
        @SerializedName("DefectiveReasonNotes")
        var defectiveReasonNotes: String = "",
        @SerializedName("DefectiveLocation")
        var defectiveLocation: String = "",
        @SerializedName("IsPowerUpOrDown")
        var isPowerUpOrDown: Int = 0,
        @SerializedName("PowerUpOrDownLatitude")
        var powerUpOrDownLatitude: String = "",
        @SerializedName("PowerUpOrDownLongitude")
        var powerUpOrDownLongitude: String = "",
        @SerializedName("PowerUpOrDownQrCodeTag")
        var powerUpOrDownQrCodeTag: String = "",
        @SerializedName("PowerUpOrDownQrCodeScanedDatetime")
        var powerUpOrDownQrCodeScanedDatetime: String = "",
        @SerializedName("UserID")
        var userID: Int = 0,
        @SerializedName("updated_at")
        var updatedAt: String = "",
        @SerializedName("created_at")
        var createdAt: String = "",
        @SerializedName("id")
        var id: Int = 0
    )
}
