/*
 * Feeds messages straight into MyFCMServiceClass, set up by Robolectric. It checks the saved
 * device token, the badge count and which screen each notification's content intent opens. Every
 * message carries the same ids plus a title, text and notification_type built from its type
 * number, so each notification is found by its title. The first test lowers the badge after each
 * message; the second lets unread messages pile up.
 */
package app.com.cami

import android.app.NotificationManager
import app.com.cami.attachments.NotesActivity
import app.com.cami.attachments.PhotosAndPdfActivity
import app.com.cami.checkList.checkListProgress.EquipmentCheckListActivity
import app.com.cami.dashboard.DashboardActivity
import app.com.cami.maintenance.maintenanceQueue.MaintenanceQueueActivity
import app.com.cami.systemChecks.SystemChecksActivity
import app.com.cami.testing.CamiTestRunner
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.GlobalMethods
import app.com.cami.utility.MyFCMServiceClass
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(CamiTestRunner::class)
class PushTest {

    /**
     * One value for every id key, all 1, sent with each message unless a test overrides keys.
     */
    private val ids = mapOf("ProjectId" to "1", "ProjectName" to "North Tower", "SystemCheckId" to "1",
        "ProjectEquipmentId" to "1", "CheckListId" to "1", "NotesId" to "1", "AttachmentId" to "1",
        "AttachmentType" to "1", "MaintenanceId" to "1", "MaintenanceRangeId" to "1", "MaintenanceItemId" to "1")

    /**
     * With map +, keys on the right win, so title, message and notification_type always come from
     * type.
     */
    private fun message(type: Int, extra: Map<String, String> = ids) = RemoteMessage.Builder("cami@fcm.test")
        .setData(extra + mapOf("title" to "Type $type", "message" to "Message $type", "notification_type" to "$type")).build()

    @Test
    fun tokenIsSavedAndEachMessageRaisesTheBadgeAndOpensItsScreen() {
        val dashboard = Host.logIn()
        val app = CamiApplication.camiApplication!!
        val service = Robolectric.setupService(MyFCMServiceClass::class.java)
        service.onNewToken("device-token-1")
        assertEquals("device-token-1", app.FCMDeviceToken)

        val userId = app.userDetails!!.data.userId
        val notifications = shadowOf(Host.context.getSystemService(NotificationManager::class.java))
        // mapOf keeps insertion order, so types are sent from 1 to 10; several types share a
        // screen.
        val screens = mapOf(1 to DashboardActivity::class.java, 2 to SystemChecksActivity::class.java,
            3 to PhotosAndPdfActivity::class.java, 4 to NotesActivity::class.java,
            5 to EquipmentCheckListActivity::class.java, 6 to MaintenanceQueueActivity::class.java,
            7 to SystemChecksActivity::class.java, 8 to SystemChecksActivity::class.java,
            9 to NotesActivity::class.java, 10 to MaintenanceQueueActivity::class.java)
        for ((type, screen) in screens) {
            // Badge and notification counts are read before each message, so each message must add
            // exactly one to both.
            val badge = app.getBadgeCount(userId)!!
            val shown = notifications.allNotifications.size
            // Type 7 gets its three ids as bracketed lists instead of single numbers.
            service.onMessageReceived(message(type, if (type == 7) ids + mapOf("SystemCheckId" to "[1]",
                "ProjectEquipmentId" to "[1]", "CheckListId" to "[1]") else ids))
            assertEquals(badge + 1, app.getBadgeCount(userId))
            assertEquals("type $type", shown + 1, notifications.allNotifications.size)
            val latest = notifications.allNotifications.single { it.extras.getString("android.title") == "Type $type" }
            assertEquals(screen.name, shadowOf(latest.contentIntent).savedIntent.component!!.className)
            // the user opens it: the app lowers the badge again
            GlobalMethods.updateBadgeCount(dashboard, app)
        }
    }

    @Test
    fun fromTheThirdUnreadMessageTheNotificationOpensTheDashboard() {
        Host.logIn()
        val service = Robolectric.setupService(MyFCMServiceClass::class.java)
        // No badge reset between messages, so types 2, 3 and 4 pile up unread.
        for (type in 2..4) service.onMessageReceived(message(type))
        val notifications = shadowOf(Host.context.getSystemService(NotificationManager::class.java)).allNotifications
        val third = notifications.single { it.extras.getString("android.title") == "Type 4" }
        // Type 4 opens NotesActivity in the first test, but as the third unread message here it
        // must open the dashboard.
        assertEquals(DashboardActivity::class.java.name, shadowOf(third.contentIntent).savedIntent.component!!.className)
    }
}
