/*
 * Holds fixed storage names and settings plus mutable fields for a defective-item report; because
 * they sit in a Kotlin object, every caller in the process reads and writes the same single copy
 * of each field.
 */
package app.com.cami.utility

object AppConstants {

    const val CaMI_ProjectDetails = "ProjectDetails"
    const val CaMI_Splash_Time: Long = 1000

    const val CaMI_DeviceType_Value: Int = 2

    var caMI_QRScanCode: String = ""          //Scanned Defective QR Code
    var CaMI_DefectiveStatus: Boolean = false
    var CaMI_DefectivePowerUp: Boolean = false
    var CaMI_DefectivePowerDown: Boolean = false
    var maintenanceDefectiveClickFlag: Boolean = false
    var caMI_DefectiveLatitude: String = ""
    var caMI_DefectiveLongitude: String = ""
    var CaMI_DefectiveReason: String = ""
    var CaMI_DefectiveReasonNote: String = ""
    var CaMI_DefectiveLocation: String = ""

    const val CaMI_Storage: String = "projectStorage"
    const val CaMI_FCMStorage: String = "FCMprojectStorage"
    const val CaMI_UserDetails: String = "UserDetails"
    const val CaMI_SHARED_BADGE_COUNT = "BadgeCount_"

}
