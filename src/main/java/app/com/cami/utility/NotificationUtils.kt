/*
 * Builds and posts system notifications whose tap opens a specific screen of the app. Each public
 * show method builds an Intent through the target activity's factory (dashboard, system checks,
 * attachments, notes, checklist or maintenance queue), adds FLAG_ACTIVITY_CLEAR_TOP and hands it
 * to generateNotification. That shared method wraps the Intent in a PendingIntent, reads the
 * current user's badge count from the CamiApplication, registers a high-importance channel named
 * after the channel id, and posts the notification. The application's userDetails must be set
 * before any show method runs, because generateNotification dereferences it with !!.
 */
package app.com.cami.utility

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import app.com.cami.R
import app.com.cami.attachments.NotesActivity
import app.com.cami.attachments.PhotosAndPdfActivity
import app.com.cami.checkList.checkListProgress.EquipmentCheckListActivity
import app.com.cami.dashboard.DashboardActivity
import app.com.cami.maintenance.maintenanceQueue.MaintenanceQueueActivity
import app.com.cami.model.UserDetailModel
import app.com.cami.systemChecks.SystemChecksActivity

/**
 * Stateless singleton: each call derives its notification id from the clock, so nothing is kept
 * between calls.
 */
object NotificationUtils {

    fun showProjectNotification(
        context: Context,
        camiApplication: CamiApplication,
        channelId: String?,
        title: String?,
        message: String?,
        projectId: Int?,
        isFromNotification: Boolean
    ) {
        // A null channelId makes this whole call a no-op. Otherwise title and message must be
        // non-null, because the !! below throws NullPointerException on either; the other show
        // methods that take a nullable channelId follow the same rule.
        channelId?.run {
            val notificationIntent = DashboardActivity.newInstance(context, isFromNotification, projectId)
            // With CLEAR_TOP, if the target activity already runs in the task, Android finishes
            // the activities above it instead of stacking another copy on top.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            generateNotification(context, camiApplication, title!!, message!!, notificationIntent, channelId)
        }
    }

    /**
     * Opens SystemChecksActivity for one system check and piece of project equipment; the nullable
     * ids go to the factory as they arrive.
     */
    fun showEquipmentNotification(
        context: Context,
        camiApplication: CamiApplication,
        channelId: String?,
        title: String?,
        message: String?,
        systemCheckId: Int?,
        projectEquipmentId: Int?,
        projectId: Int?,
        projectName: String?,
        isFromNotification: Boolean
    ) {
        channelId?.run {
            val notificationIntent = SystemChecksActivity.newInstance(
                context, isFromNotification, systemCheckId, projectEquipmentId,
                projectId,
                projectName = projectName
            )
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            generateNotification(context, camiApplication, title!!, message!!, notificationIntent, channelId)
        }
    }

    /**
     * attachmentType and attachmentId go to PhotosAndPdfActivity together with the equipment and
     * project context, so the screen can open that one attachment.
     */
    fun showAttachmentNotification(
        context: Context,
        camiApplication: CamiApplication,
        channelId: String?,
        title: String?,
        message: String?,
        attachmentType: Int?,
        attachmentId: Int?,
        projectEquipmentId: Int?,
        projectId: Int?,
        projectName: String?,
        isFromNotification: Boolean
    ) {
        channelId?.run {
            val notificationIntent = PhotosAndPdfActivity.newInstance(
                context,
                isFromNotification,
                attachmentType,
                attachmentId, projectEquipmentId, projectId,
                projectName = projectName
            )
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            generateNotification(context, camiApplication, title!!, message!!, notificationIntent, channelId)
        }
    }

    /**
     * NotesActivity's plain factory takes projectName before the ids, and projectId before
     * projectEquipmentId, which differs from this method's parameter order.
     */
    fun showNotNotification(
        context: Context,
        camiApplication: CamiApplication,
        channelId: String?,
        title: String?,
        message: String?,
        noteId: Int?,
        projectId: Int?,
        projectEquipmentId: Int?,
        projectName: String?,
        isFromNotification: Boolean
    ) {
        channelId?.run {
            val notificationIntent = NotesActivity.newInstance(
                context,
                isFromNotification,
                projectName,
                noteId,
                projectId, projectEquipmentId
            )
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            generateNotification(context, camiApplication, title!!, message!!, notificationIntent, channelId)
        }
    }

    /**
     * Same flow as showNotNotification, but through newInstanceMaintenance, which takes a
     * maintenanceId and the isFromMaintenance flag where the plain factory takes the equipment id.
     */
    fun showMaintenanceNoteNotification(
        context: Context,
        camiApplication: CamiApplication,
        channelId: String?,
        title: String?,
        message: String?,
        noteId: Int?,
        projectId: Int?,
        maintenanceId: Int?,
        projectName: String?,
        isFromNotification: Boolean,
        isFromMaintenance: Boolean
    ) {
        channelId?.run {
            val notificationIntent = NotesActivity.newInstanceMaintenance(
                context,
                isFromNotification,
                projectName,
                noteId,
                projectId, maintenanceId, isFromMaintenance
            )
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            generateNotification(context, camiApplication, title!!, message!!, notificationIntent, channelId)
        }
    }

    /**
     * The ids here are non-null Int, so callers must resolve them before calling; only channelId,
     * title and message may be null.
     */
    fun showChecklistNotification(
        context: Context,
        camiApplication: CamiApplication,
        channelId: String?,
        title: String?,
        message: String?,
        checklistId: Int,
        projectEquipmentId: Int,
        isFromNotification: Boolean
    ) {
        channelId?.run {
            val notificationIntent = EquipmentCheckListActivity.newInstance(
                context,
                isFromNotification,
                checklistId,
                projectEquipmentId
            )
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            generateNotification(context, camiApplication, title!!, message!!, notificationIntent, channelId)

        }
    }

    /**
     * isMaintenanceCompleted defaults to false, so callers may leave it out.
     */
    fun showMaintenanceNotification(
        context: Context,
        camiApplication: CamiApplication,
        channelId: String?,
        title: String?,
        message: String?,
        projectEquipmentId: Int?,
        maintenanceRangeId: Int?,
        maintenanceItemId: Int?,
        maintenanceId: Int?,
        isFromNotification: Boolean,
        isMaintenanceCompleted:Boolean = false
    ) {
        channelId?.run {
            val notificationIntent = MaintenanceQueueActivity.newInstance(
                context, true, projectEquipmentId,
                maintenanceRangeId, maintenanceItemId, maintenanceId,isMaintenanceCompleted
            )
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            generateNotification(context, camiApplication, title!!, message!!, notificationIntent, channelId)

        }
    }

    /**
     * The project equipment, system check and checklist ids arrive as Strings here and are
     * forwarded unchanged to the multiple-checklist factory.
     */
    fun showMultipleChecklistNotification(
        context: Context,
        camiApplication: CamiApplication,
        channelId: String?,
        title: String?,
        message: String?,
        projectId: Int,
        projectName: String,
        systemCheckId: String,
        projectEquipmentId: String,
        checklistId: String,
        isFromNotification: Boolean
    ) {
        channelId?.run {
            val notificationIntent = SystemChecksActivity.newInstanceForMultipleChecklist(
                context, isFromNotification, true, projectId, projectName, systemCheckId, projectEquipmentId,
                checklistId
            )
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            generateNotification(context, camiApplication, title!!, message!!, notificationIntent, channelId)
        }
    }

    /**
     * Every argument is non-null, so there is no null guard and the notification is posted on
     * every call.
     */
    fun showMultipleProjectItemAddedNotification(
        context: Context,
        camiApplication: CamiApplication,
        channelId: String,
        title: String,
        message: String,
        projectId: Int,
        projectName: String,
        systemCheckId: Int,
        isFromNotification: Boolean
    ) {
        val notificationIntent = SystemChecksActivity.newInstanceForMultipleItemAdded(
            context, isFromNotification,
            systemCheckId, projectId, projectName)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        generateNotification(context, camiApplication, title, message, notificationIntent, channelId)
    }

    fun showDashboard(
        context: Context,
        camiApplication: CamiApplication,
        channelId: String,
        title: String,
        message: String,
        isFromNotification: Boolean
    ) {
        // A plain Intent with no extras, so the dashboard opens without the project context that
        // the other show methods carry.
        val notificationIntent = Intent(context, DashboardActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        generateNotification(context, camiApplication, title, message, notificationIntent, channelId)
    }

    private fun getCurrentTimeMillis(): Int {
        // Reduces the epoch millis into 0..Int.MAX_VALUE-1 so that it fits an Int id. For example,
        // 4,294,967,300 % 2,147,483,647 = 6. Two calls within the same millisecond get the same
        // value.
        return (System.currentTimeMillis() % Int.MAX_VALUE).toInt()
    }

    private fun generateNotification(
        context: Context,
        camiApplication: CamiApplication,
        title: String,
        message: String,
        notificationIntent: Intent,
        channelId: String
    ) {

        // One value serves as both the PendingIntent request code and the notification id. Each
        // notification therefore gets its own PendingIntent with its own extras and does not
        // replace an earlier one. A call in the same millisecond as the previous one reuses the id
        // and replaces that notification.
        val uniqueId = getCurrentTimeMillis()
        // From Android 12 a mutability flag is mandatory, so IMMUTABLE is added there. All
        // versions use UPDATE_CURRENT.
        val pendingIntent: PendingIntent = if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
            PendingIntent.getActivity(
                context.applicationContext, uniqueId, notificationIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }else{
            PendingIntent.getActivity(
                context.applicationContext, uniqueId, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        // userDetails must be set and getBadgeCount must return non-null for this userId;
        // otherwise the !! throws before anything is posted.
        val userDetails: UserDetailModel = camiApplication.userDetails!!
        val notificationNumber = camiApplication.getBadgeCount(userDetails.data.userId)!!
        Log.e("notificationNumber", notificationNumber.toString())


        // The badge count becomes the notification number shown on launcher badges. Auto-cancel
        // removes the notification once it is tapped, and BigTextStyle lets a long message expand
        // past one line.
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setWhen(System.currentTimeMillis()).setContentTitle(title).setContentText(message).setTicker(message)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.new_cami_noti)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    R.mipmap.cami_app_logo
                )
            )
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setContentIntent(pendingIntent) .setNumber(notificationNumber)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel id doubles as its user-visible name. Re-creating a channel id that is
        // already registered does not override the importance or light and vibration settings
        // stored for it, so changes here only take effect for channel ids not yet created on the
        // device.
        val notificationChannel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)
        notificationChannel.enableLights(true)
        notificationChannel.enableVibration(true)
        notificationManager.createNotificationChannel(notificationChannel)

        // Posting under uniqueId pairs this notification with the PendingIntent built above under
        // the same number.
        notificationManager.notify(uniqueId, notificationBuilder.build())
    }

}
