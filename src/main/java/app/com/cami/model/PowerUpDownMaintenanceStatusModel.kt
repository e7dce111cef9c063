/*
 * Models the JSON response of a power up/down maintenance status call as read by Gson. An outer
 * envelope of flag, message and status code wraps a Data payload, which holds one
 * PowerUpDownDetails record, a list of PowerUpDownReason key/value pairs and a range id. Every
 * property is nullable and has a default. A key missing from the JSON keeps that default, while an
 * explicit JSON null still yields null.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class PowerUpDownMaintenanceStatusModel(

    @field:SerializedName("Data")
    var data: Data? = Data(),

    @field:SerializedName("Flag")
    var flag: Boolean? = false,

    @field:SerializedName("Message")
    var message: String? = "",

    @field:SerializedName("StatusCode")
    var statusCode: Int? = 0
) {
    data class Data(

        @field:SerializedName("PowerUpDownDetails")
        var powerUpDownDetails: PowerUpDownDetails? = PowerUpDownDetails(),

        @field:SerializedName("PowerUpDownReason")
        var powerUpDownReason: List<PowerUpDownReason?>? = listOf(),

        @field:SerializedName("RangeId")
        var rangeId: Int? = 0
    ) {
        /**
         * Timestamps and coordinates arrive as strings, and so does isPowerUpOrDown, so callers
         * parse them themselves.
         */
        data class PowerUpDownDetails(

            @field:SerializedName("created_at")
            var createdAt: String? = "",

            @field:SerializedName("full_address")
            var fullAddress: String? = "",

            @field:SerializedName("id")
            var id: Int? = 0,

            @field:SerializedName("IsPowerUpOrDown")
            var isPowerUpOrDown: String? = "",

            @field:SerializedName("latitude")
            var latitude: String? = "",

            @field:SerializedName("longitude")
            var longitude: String? = "",

            @field:SerializedName("PowerUpOrDownQrCodeScanedDatetime")
            var powerUpOrDownQrCodeScanedDatetime: String? = "",

            @field:SerializedName("PowerUpOrDownReason")
            var powerUpOrDownReason: String? = "",

            @field:SerializedName("PowerUpOrDownReasonNote")
            var powerUpOrDownReasonNote: String? = "",

            @field:SerializedName("PowerUpOrDownLocation")
            var powerUpOrDownLocation: String? = "",

            @field:SerializedName("project_equipment_id")
            var projectEquipmentId: Int? = 0,

            @field:SerializedName("ScanFromModuleName")
            var scanFromModuleName: String? = "",

            @field:SerializedName("scan_tag")
            var scanTag: String? = "",

            @field:SerializedName("updated_at")
            var updatedAt: String? = "",

            @field:SerializedName("user_id")
            var userId: Int? = 0
        )

        /**
         * Each entry pairs one key with one value. Data's list and its elements are both nullable,
         * so readers should skip null entries.
         */
        data class PowerUpDownReason(

            @field:SerializedName("key")
            var key: String? = "",

            @field:SerializedName("value")
            var value: String? = ""
        )
    }
}
