/*
 * Carries one maintenance notification's project, equipment and frequency identifiers as an
 * immutable value that Java serialization can move.
 */
package app.com.cami.model

import java.io.Serializable

/**
 * Every parameter has a default, so on the JVM Kotlin also generates a no-argument constructor.
 */
data class MaintenanceNotificationModel(
    val ProjectName :String =  "",
    val EquipmentTag :String =  "",
    val ProjectEquipmentId :Int =  0,
    val MaintenanceRangeId :Int =  0,
    val MaintenanceItemId :Int =  0,
    val MaintenanceId :Int =  0,
    val FrequencyType :Int =  0,
    val FrequencyValue :Int =  0
) : Serializable
