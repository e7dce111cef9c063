/*
 * Runs FileUpload against the test runner's S3 stub and checks the result through a listener that
 * records each callback. One test writes a small JPEG, uploads it with the compress flag set, and
 * checks that the returned URL names a PNG key under the project_attachment folder, that the stub
 * holds the blob, and that the source file is kept. The other test reports a missing file through
 * error() and, with the network off, reports the no-connectivity message through onNoInternet().
 */
package app.com.cami

import android.graphics.Bitmap
import app.com.cami.testing.CamiTestRunner
import app.com.cami.utility.FileUpload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

@RunWith(CamiTestRunner::class)
class FileUploadTest {
    /** What a caller's listener hears. */
    private class Heard : FileUpload.FileUploadInterface {
        var url: String? = null
        var error: String? = null
        var noConnection: String? = null
        override fun success(result: String?) { url = result }
        /**
         * A null message is stored as an empty string, so a wait on `error != null` still ends
         * when the error has no text.
         */
        override fun error(error: String?) { this.error = error ?: "" }
        override fun onNoInternet(msg: String?) { noConnection = msg }
    }

    @Test
    fun imageAskedToBeCompressedIsStoredAsPngOnS3() {
        Host.online(true)
        val photo = File(Host.context.cacheDir, "site.jpg")
        // Writes a real 16x16 JPEG (quality 90) so the upload has image data to convert.
        photo.outputStream().use { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val heard = Heard()
        FileUpload(Host.context, photo, "project_attachment", "site", null, false, true, heard).upload()
        // Waits for either outcome, so a failed upload ends the wait early and then fails at
        // `heard.url!!`.
        Host.waitFor("the upload") { heard.url != null || heard.error != null }
        // The key is the part of the URL after the bucket name. For example,
        // ".../cami-assets/project_attachment/cami_project_attachment_<n>_site.png" gives
        // "project_attachment/cami_project_attachment_<n>_site.png".
        val key = heard.url!!.substringAfter("/cami-assets/")
        assertTrue(key, key.startsWith("project_attachment/cami_project_attachment_") && key.endsWith("_site.png"))
        assertNotNull(CamiTestRunner.s3.getBlob("cami-assets", key))
        // Converting to PNG must not delete or replace the file the caller passed in.
        assertTrue(photo.exists())
    }

    @Test
    fun missingFileReportsAnErrorAndNoConnectionIsReported() {
        Host.online(true)
        val missing = Heard()
        // The file was never written, so the upload must fail through error() and never call
        // success().
        FileUpload(Host.context, File(Host.context.cacheDir, "gone.pdf"), "project_attachment", "gone", null, false, false, missing).upload()
        Host.waitFor("the error") { missing.error != null }
        assertNull(missing.url)

        Host.online(false)
        val offline = Heard()
        FileUpload(Host.context, File(Host.context.cacheDir, "gone.pdf"), "project_attachment", "gone", null, false, false, offline).upload()
        // There is no wait here, so the no-connection callback must already have been heard before
        // upload() returns.
        assertEquals(Host.context.getString(R.string.str_no_connectivity), offline.noConnection)
    }
}
