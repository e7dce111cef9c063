/*
 * Describes one maintenance entry as Gson reads it from JSON, with each capitalised key mapped to
 * a camel-case property by its annotation. Its dates arrive as plain strings, unparsed. Its
 * statuses and ids arrive as raw integers whose meanings are not defined here. Being Serializable,
 * an instance can be written out through Java serialization and rebuilt whole.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fifteen properties are non-null in Kotlin, yet Gson sets fields reflectively. So a key
 * missing from the JSON leaves a String as null or an Int as zero, despite the declared types.
 */
data class TodayMaintenanceListData(@SerializedName("AddedDate")
                                    var addedDate: String,
                                    @SerializedName("StartDate")
                                    var startDate: String,
                                    @SerializedName("EndDate")
                                    var endDate: String,
                                    @SerializedName("CreatedDate")
                                    var createdDate: String,
                                    @SerializedName("Location")
                                    var location: String,
                                    @SerializedName("MaintenanceId")
                                    var maintenanceId: Int,
                                    @SerializedName("PartName")
                                    var partName: String,
                                    @SerializedName("ProjectName")
                                    var projectName: String,
                                    @SerializedName("MaintenanceStatus")
                                    var maintenanceStatus: Int,
                                    @SerializedName("MaintenanceRangeID")
                                    var maintenanceRangeID: Int,
                                    @SerializedName("Tag")
                                    var tag: String,
                                    @SerializedName("EquipmentNameTag")
                                    var equipmentNameTag: String,
                                    @SerializedName("UserId")
                                    var userId: Int,
                                    @SerializedName("ProjectId")
                                    var projectId: Int,
                                    @SerializedName("AssignMaintenanceStatus")
                                    var assignMaintenanceStatus: Int): Serializable
