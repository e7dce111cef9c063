/*
 * Tests the offline queue that CamiApplication drains on its scheduled sync pass. Calls are queued
 * through OfflineDataRepository on a separate thread that the test joins before going on. One pass
 * of the sync is then run on demand through tick. That helper replaces the application's private
 * scheduler with a proxy that captures the scheduled Runnable, so the test decides when each pass
 * runs. Results are read from three places: the backend's stored records, blobs in the test
 * runner's file store, and the queue's remaining row count.
 */
package app.com.cami

import android.graphics.Bitmap
import app.com.cami.api.HTTPMethods
import app.com.cami.dashboard.repository.OfflineDataRepository
import app.com.cami.roomDB.CaMIDatabase
import app.com.cami.testing.CamiTestRunner
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.GlobalMethods
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import java.lang.reflect.Proxy
import java.util.concurrent.ScheduledExecutorService

@RunWith(CamiTestRunner::class)
class OfflineSyncTest {

    /** Runs one tick of CamiApplication.scheduleSyncingThread now instead of after 20 s. */
    private fun tick(app: CamiApplication) {
        // Reflection reaches the private scheduler field. The real executor is shut down first so
        // that its own timed runs cannot overlap the manual pass.
        val field = CamiApplication::class.java.getDeclaredField("scheduler").apply { isAccessible = true }
        (field.get(app) as ScheduledExecutorService).shutdownNow()
        var task: Runnable? = null
        // The proxy answers every call with null and only records the Runnable given to
        // scheduleAtFixedRate. If that method is never called, task stays null and the later
        // task!! throws.
        field.set(app, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ScheduledExecutorService::class.java)) { _, m, a ->
            if (m.name == "scheduleAtFixedRate") task = a[0] as Runnable; null
        })
        app.scheduleSyncingThread()
        // The captured pass runs on a new thread and is joined, so tick returns only after one
        // full pass.
        Thread(task!!).apply { start(); join() }
    }

    private fun photo(name: String) = File(Host.context.filesDir, name).apply {
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /**
     * Stays -1 if the thread fails before assigning, which then fails the callers' checks for 0 or
     * 1.
     */
    private fun offlineRows(app: CamiApplication): Int {
        var n = -1
        Thread { n = CaMIDatabase(app).offlineDataDao.getRemainData() }.apply { start(); join() }
        return n
    }

    @Test
    fun queuedNoteAndAttachmentsAreUploadedAndSyncTurnsOff() {
        Host.logIn()
        val app = CamiApplication.camiApplication!!
        // The checklist row gives the queued checklist attachment a CheckListId the server knows,
        // and it is removed again at the end of the test.
        val checklistId = Host.storeRow("checklists", "CheckListId", "{\"ProjectEquipmentId\": 0}")
        val now = GlobalMethods.getCurrentDateTime()
        // what the notes, photos and checklist screens queue while offline
        Thread {
            val repo = OfflineDataRepository(app)
            repo.saveDataOffline(HTTPMethods.addProjectNotes(1, 1, "Offline sync note").toString(), "addNotes", now)
            repo.saveAttachmentDataOffline(JSONObject().put("Id", 1).put("FileName", "Offline sync photo")
                .put("AttachmentUrl", photo("offline.jpg").path).put("Flag", 1).put("IsFromPhoto", true), "addAttachment", now)
            repo.saveAttachmentDataOffline(JSONObject().put("Id", 1).put("FileName", "Second offline photo")
                .put("AttachmentUrl", photo("second.jpg").path).put("Flag", 1).put("IsFromPhoto", true), "addAttachment", now)
            repo.saveChecklistAttachmentDataOffline(JSONObject().put("CheckListId", checklistId).put("CheckListDetailsId", 0)
                .put("PartDetailsId", 0).put("ApiRandomId", "r1").put("CheckListAttachmentUrl", photo("line.jpg").path),
                "addChecklistAttachment", now)
        }.apply { start(); join() }
        // The sync pass sends nothing while this flag is off, as the second test shows, so it is
        // set before the first tick.
        app.offlineSyncOn = true
        Host.online(true)

        tick(app)
        Host.waitFor("the uploads", 30) { offlineRows(app) == 0 }
        // the server took everything; the next tick finds nothing left and turns sync off
        tick(app)
        Host.waitFor("sync to turn off") { app.offlineSyncOn == false }
        assertTrue(Host.stored("notes").any { it.get("Notes").asString == "Offline sync note" })
        for (name in listOf("Offline sync photo", "Second offline photo")) {
            val attachment = Host.stored("attachments").single { it.get("DocumentName").asString == name }
            // Each uploaded photo's DocumentPath must name a blob that actually exists in the file
            // store.
            assertNotNull(CamiTestRunner.s3.getBlob("cami-assets", attachment.get("DocumentPath").asString))
        }
        val line = Host.stored("checklistAttachments").single { it.get("CheckListId").asInt == checklistId }
        // Checklist attachments keep their key under DocumentsPath rather than DocumentPath.
        assertNotNull(CamiTestRunner.s3.getBlob("cami-assets", line.get("DocumentsPath").asString))
        CamiTestRunner.backend.store.remove("checklists", "CheckListId", checklistId)
    }

    @Test
    fun nothingIsSentWhileOfflineOrWithSyncOff() {
        Host.logIn()
        val app = CamiApplication.camiApplication!!
        Thread { OfflineDataRepository(app).saveDataOffline(HTTPMethods.addProjectNotes(1, 1, "Held note").toString(),
            "addNotes", GlobalMethods.getCurrentDateTime()) }.apply { start(); join() }
        // First pass: offline with sync on. Second pass: online with sync off. Neither may send
        // the held note.
        Host.online(false)
        app.offlineSyncOn = true
        tick(app)
        Host.online(true)
        app.offlineSyncOn = false
        tick(app)
        // Gives any stray asynchronous upload time to land before the queue and server are
        // checked.
        Host.settle(1500)
        assertEquals(1, offlineRows(app))
        assertTrue(Host.stored("notes").none { it.get("Notes").asString == "Held note" })
        // Empties the queue so that later tests start without the held note.
        Thread { CaMIDatabase(app).offlineDataDao.clearData() }.apply { start(); join() }
    }
}
