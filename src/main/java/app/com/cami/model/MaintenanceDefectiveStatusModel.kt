/*
 * Describes the JSON reply to a maintenance defective-status request as nested Gson-mapped
 * classes. An outer envelope with a flag, status code and message wraps a Data payload, which
 * holds one details record and a list of key/value reasons. Every property has a default, so
 * Kotlin generates a no-argument constructor that Gson can use, and keys missing from the JSON
 * keep those defaults.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class MaintenanceDefectiveStatusModel(
    @SerializedName("Flag")
    var flag: Boolean = false,
    @SerializedName("StatusCode")
    var statusCode: Int = 0,
    @SerializedName("Message")
    var message: String = "",
    @SerializedName("Data")
    var `data`: Data = Data()
) {
    /**
     * The range id arrives here as an Int and DefectiveReason as a list of pairs, while the
     * details record types the same keys as strings, so callers reading both must convert between
     * them.
     */
    data class Data(
        @SerializedName("RangeId")
        var rangeId: Int = 0,
        @SerializedName("DefectiveStatus")
        var defectiveStatus: Int = 0,
        @SerializedName("DefectiveStatusDetails")
        var defectiveStatusDetails: DefectiveStatusDetails = DefectiveStatusDetails(),
        @SerializedName("DefectiveReason")
        var defectiveReason: List<DefectiveReason> = listOf()
    ) {
        /**
         * Each reason is a plain string key/value pair, kept in the order of the JSON array.
         */
        data class DefectiveReason(
            @SerializedName("key")
            var key: String = "",
            @SerializedName("value")
            var value: String = ""
        )

        /**
         * Every field but id is a string, coordinates and timestamps included, so any parsing into
         * numbers or dates happens where they are read, and deletedAt is typed Any to take any
         * JSON value.
         */
        data class DefectiveStatusDetails(
            @SerializedName("id")
            var id: Int = 0,
            @SerializedName("RangeId")
            var rangeId: String = "",
            @SerializedName("ISDefective")
            var iSDefective: String = "",
            @SerializedName("DefectiveReason")
            var defectiveReason: String = "",
            @SerializedName("DefectiveReasonNotes")
            var defectiveReasonNotes: String = "",
            @SerializedName("DefectiveLocation")
            var defectiveLocation: String = "",
            @SerializedName("IsPowerUpOrDown")
            var isPowerUpOrDown: String = "",
            @SerializedName("PowerUpOrDownLatitude")
            var powerUpOrDownLatitude: String = "",
            @SerializedName("PowerUpOrDownLongitude")
            var powerUpOrDownLongitude: String = "",
            @SerializedName("PowerUpOrDownQrCodeTag")
            var powerUpOrDownQrCodeTag: String = "",
            @SerializedName("PowerUpOrDownQrCodeScanedDatetime")
            var powerUpOrDownQrCodeScanedDatetime: String = "",
            @SerializedName("created_at")
            var createdAt: String = "",
            @SerializedName("updated_at")
            var updatedAt: String = "",
            @SerializedName("deleted_at")
            var deletedAt: Any = Any()
        )
    }
}
