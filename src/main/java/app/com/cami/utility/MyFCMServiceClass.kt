/*
 * Receives Firebase Cloud Messaging callbacks, keeps the device token in the application object,
 * and turns incoming data messages into local notifications. Every message for a logged-in user
 * raises that user's stored badge count by one and pushes the new count to the launcher icon
 * through ShortcutBadger. A non-empty data map is then routed on its "notification_type" value to
 * one NotificationUtils builder, passing the ids carried in the payload. If the unread count read
 * before the increment is above one, a single dashboard notification is shown instead of the
 * type-specific one.
 */
package app.com.cami.utility

import android.content.ContentValues.TAG
import android.util.Log

import app.com.cami.R

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import me.leolin.shortcutbadger.ShortcutBadger

import org.json.JSONArray

/**
 * Firebase calls both overrides on its own. Each override re-reads the application object before
 * using it, so neither depends on the other having run first.
 */
class MyFCMServiceClass : FirebaseMessagingService() {

    /**
     * Reassigned at the start of each callback. The cast requires the process's Application to be
     * CamiApplication, and throws a ClassCastException otherwise.
     */
    private var camiApplication: CamiApplication? = null

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The application object stores the new token so that it can be read from there later.
        camiApplication = applicationContext as CamiApplication
        camiApplication!!.setFCMDeviceToken(token)
    }

    /**
     * The raw message, its data map and its notification part are logged before any check, so they
     * appear even when no user is logged in.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e("From data:", remoteMessage.toString())
        Log.e("From:", remoteMessage.data.toString())
        Log.e("data:", "" + remoteMessage.notification)
        camiApplication = applicationContext as CamiApplication
        // With no stored user details the let block below is skipped: the badge does not change
        // and no notification is shown.
        val loginModel = camiApplication!!.userDetails
        loginModel?.let {
            // This count is read before the increment and is kept for the branch choice further
            // down.
            var badgeCount = camiApplication?.getBadgeCount(it.data.userId)
            badgeCount?.let {
                // The badge is only written when a count already exists for the user, so a null
                // count is never initialised here.
                camiApplication?.setBadgeCount(loginModel.data.userId, (badgeCount ?: 0) + 1)
            }
            // Reads the count again after the increment, so the launcher shows the new value.
            ShortcutBadger.applyCount(
                this,
                camiApplication?.getBadgeCount(loginModel.data.userId)!!
            )

            remoteMessage.data.isEmpty()
            // Logs only whether the data map has a "title" key, not the payload itself.
            Log.d(
                TAG,
                "Message data payload: " + remoteMessage.data.containsKey("title")
            )
            if (remoteMessage.data != null && remoteMessage.data.isNotEmpty()) {
                // A string template turns a missing key into the text "null", so title and message
                // are never null here.
                val title = "${remoteMessage.data["title"]}"
                val type = remoteMessage.data["notification_type"]
                val message = "${remoteMessage.data["message"]}"
                type?.let { Log.e("type", it) }
                val notificationMessage =
                    "${remoteMessage.data["message"]}"
                Log.e("title", title)
                Log.e("message", message)
                Log.e("notification Message:", notificationMessage)
                // Without a "notification_type" key nothing is shown, though the badge has already
                // been updated.
                type?.let {
                    // Holds the count from before this message was added. For example, a stored 2
                    // becomes 3 on the badge, but 2 is compared here.
                    var unreadNotificationCount = badgeCount
                    // A prior count above one collapses the notification into the dashboard one.
                    // For example, a prior 1 (now 2) still falls through to the per-type
                    // notification below.
                    if (unreadNotificationCount!! > 1) {
                        NotificationUtils.showDashboard(
                            this,
                            camiApplication!!,
                            resources.getString(R.string.home_txt),
                            title,
                            message,
                            true
                        )

                    } else {
                        // The type must be a decimal integer. Any other text makes toInt throw
                        // NumberFormatException, and an integer that matches no case in the chain
                        // below shows nothing.
                        val newType = it.toInt()

                        // Each case compares against a CaMIEnum.NotificationType id and reads only
                        // the payload keys that its builder takes. Optional ids use ?.toInt() and
                        // become null when absent. MultipleChecklist re-serialises three
                        // JSON-array fields, so a payload value such as ["[1,2]"] reaches the
                        // builder as [[1,2]].
                        if (newType == CaMIEnum.NotificationType.ProjectAssigned.id) {
                            NotificationUtils.showProjectNotification(
                                this,
                                camiApplication!!,
                                resources.getString(R.string.project_txt),
                                title,
                                message,
                                remoteMessage.data["ProjectId"]?.toInt(),
                                true
                            )

                        } else if (newType == CaMIEnum.NotificationType.EquipmentAdded.id) {
                            // The projectItem field name from the user details is passed as the
                            // format argument of the equipments string. It may be null if those
                            // details lack it.
                            NotificationUtils.showEquipmentNotification(
                                this,
                                camiApplication!!,
                                resources.getString(R.string.equipments_txt, camiApplication?.userDetails?.data?.fieldNaming?.projectItem),
                                title,
                                message,
                                remoteMessage.data["SystemCheckId"]?.toInt(),
                                remoteMessage.data["ProjectEquipmentId"]?.toInt(),
                                remoteMessage.data["ProjectId"]?.toInt(),
                                remoteMessage.data["ProjectName"],
                                true
                            )

                        } else if (newType == CaMIEnum.NotificationType.AttachmentAdded.id) {
                            // AttachmentType and AttachmentId are read as integers like the other
                            // ids, and are null when absent.
                            NotificationUtils.showAttachmentNotification(
                                this,
                                camiApplication!!,
                                resources.getString(R.string.attachments_txt),
                                title,
                                message,
                                remoteMessage.data["AttachmentType"]?.toInt(),
                                remoteMessage.data["AttachmentId"]?.toInt(),
                                remoteMessage.data["ProjectEquipmentId"]?.toInt(),
                                remoteMessage.data["ProjectId"]?.toInt(),
                                remoteMessage.data["ProjectName"],
                                true
                            )

                        } else if (newType == CaMIEnum.NotificationType.NotesAdded.id) {
                            // The same NotesId/ProjectId/ProjectEquipmentId/ProjectName set is
                            // used here as for project-level notes.
                            NotificationUtils.showNotNotification(
                                this,
                                camiApplication!!,
                                resources.getString(R.string.notes_txt),
                                title,
                                message,
                                remoteMessage.data["NotesId"]?.toInt(),
                                remoteMessage.data["ProjectId"]?.toInt(),
                                remoteMessage.data["ProjectEquipmentId"]?.toInt(),
                                remoteMessage.data["ProjectName"],
                                true
                            )

                        } else if (newType == CaMIEnum.NotificationType.ChecklistAssigned.id) {
                            // Both ids are unwrapped with !!, so a missing CheckListId or
                            // ProjectEquipmentId key throws NullPointerException, and a
                            // non-numeric value throws NumberFormatException.
                            NotificationUtils.showChecklistNotification(
                                this,
                                camiApplication!!,
                                resources.getString(R.string.checklist_txt),
                                title,
                                message,
                                remoteMessage.data["CheckListId"]!!.toInt(),
                                remoteMessage.data["ProjectEquipmentId"]!!.toInt(),
                                true
                            )

                        } else if (newType == CaMIEnum.NotificationType.MaintenanceCreated.id) {
                            // MaintenanceCreated and MaintenanceCompleted share this builder with
                            // the same four ids. Only the completed case passes an extra trailing
                            // true.
                            NotificationUtils.showMaintenanceNotification(
                                this,
                                camiApplication!!,
                                resources.getString(R.string.maintenance_txt),
                                title,
                                message,
                                remoteMessage.data["ProjectEquipmentId"]?.toInt(),
                                remoteMessage.data["MaintenanceRangeId"]?.toInt(),
                                remoteMessage.data["MaintenanceItemId"]?.toInt(),
                                remoteMessage.data["MaintenanceId"]?.toInt(),
                                true
                            )

                        } else if (newType == CaMIEnum.NotificationType.MaintenanceCompleted.id) {
                            // Identical to the created case except for the second boolean
                            // argument.
                            NotificationUtils.showMaintenanceNotification(
                                this,
                                camiApplication!!,
                                resources.getString(R.string.maintenance_txt),
                                title,
                                message,
                                remoteMessage.data["ProjectEquipmentId"]?.toInt(),
                                remoteMessage.data["MaintenanceRangeId"]?.toInt(),
                                remoteMessage.data["MaintenanceItemId"]?.toInt(),
                                remoteMessage.data["MaintenanceId"]?.toInt(),
                                true,
                                true
                            )

                        } else if (newType == CaMIEnum.NotificationType.MultipleChecklist.id) {
                            // Strip backslashes and the quotes around nested arrays
                            NotificationUtils.showMultipleChecklistNotification(
                                this,
                                camiApplication!!,
                                resources.getString(R.string.multiple_checklist_txt),
                                title,
                                message,
                                remoteMessage.data["ProjectId"]!!.toInt(),
                                remoteMessage.data["ProjectName"]!!,
                                JSONArray(remoteMessage.data["SystemCheckId"]).toString()
                                    .replace(Regex("""\\"""), "")
                                    .replace("\"[", "[").replace("]\"", "]"),
                                JSONArray(remoteMessage.data["ProjectEquipmentId"]).toString()
                                    .replace(Regex("""\\"""), "")
                                    .replace("\"[", "[").replace("]\"", "]"),
                                JSONArray(remoteMessage.data["CheckListId"]).toString()
                                    .replace(Regex("""\\"""), "")
                                    .replace("\"[", "[").replace("]\"", "]"),
                                true
                            )

                        } else if (newType == CaMIEnum.NotificationType.MultipleProjectItemAdded.id) {
                            // ProjectId, ProjectName and SystemCheckId are all required here: each
                            // is unwrapped with !!, and a missing key throws.
                            NotificationUtils.showMultipleProjectItemAddedNotification(
                                this,
                                camiApplication!!,
                                resources.getString(R.string.multiple_project_item_added),
                                title,
                                message,
                                remoteMessage.data["ProjectId"]!!.toInt(),
                                remoteMessage.data["ProjectName"]!!,
                                remoteMessage.data["SystemCheckId"]!!.toInt(),
                                true
                            )

                        } else if (newType == CaMIEnum.NotificationType.MaintenanceNotesAdded.id) {
                            // Notes ids are combined with MaintenanceId instead of
                            // ProjectEquipmentId. Like the completed-maintenance case, this call
                            // passes two trailing true arguments.
                            NotificationUtils.showMaintenanceNoteNotification(
                                this,
                                camiApplication!!,
                                resources.getString(R.string.maintenance_notes_txt),
                                title,
                                message,
                                remoteMessage.data["NotesId"]?.toInt(),
                                remoteMessage.data["ProjectId"]?.toInt(),
                                remoteMessage.data["MaintenanceId"]?.toInt(),
                                remoteMessage.data["ProjectName"],
                                true,
                                true
                            )

                        }
                    }
                }
            }
        }
    }
}
