/*
 * Uploads one file to an S3 bucket through the AWS TransferUtility and reports the outcome through
 * FileUploadInterface. A caller builds FileUpload and calls upload, which runs onPreExecute and
 * then doInBackground, in that order, on the calling thread. When isImageCompress is set,
 * onPreExecute first swaps mFile for an orientation-corrected PNG copy in the cache dir, and the
 * completion listener later deletes that copy. The object URL is computed before the transfer
 * starts and is passed to success only once the transfer reaches COMPLETED. Setup and transfer
 * failures go to error, and the optional progress dialog is stopped on each of these paths.
 */
package app.com.cami.utility

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Log

import androidx.exifinterface.media.ExifInterface

import app.com.cami.R

import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.AWSCredentials
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3
import com.amazonaws.services.s3.AmazonS3Client

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Instantiates a new Image upload.
 */
class FileUpload(
    private val mContext: Context,
    private var mFile: File? = null,
    private val folderName: String = "",
    private val customFileName: String = "",
    private val progressBar: CustomProgressDialog? = null,
    private val isLoaderRequired: Boolean = false,
    private var isImageCompress: Boolean = false,
    private val mInterface: FileUploadInterface? = null
) {
    private var bitmap: Bitmap? = null
    private var accessKey = mContext.getString(R.string.aws_s3_access_key)
    private var secretKey = mContext.getString(R.string.aws_s3_secret_key)
    /**
     * The folderName is passed as the format argument of bucket_url, so the bucket name changes
     * with the folder.
     */
    private var myBucketName = mContext.getString(R.string.bucket_url,folderName)

    init {
        Log.e("all set", "all set")
    }

    /**
     * Order matters: onPreExecute may replace mFile with the rotated copy, and doInBackground
     * uploads whatever mFile holds afterwards.
     */
    fun upload() {
        onPreExecute()
        doInBackground()
    }

    /**
     * on startng
     */
    private fun onPreExecute() {
        if (!GlobalMethods.isCheckInternet(mContext)) {
            // This reports the missing connection but does not return, so the image step and the
            // upload attempt still run afterwards.
            mInterface?.onNoInternet(
                mContext.getString(R.string.str_no_connectivity)
            )
        } else if (isLoaderRequired) {
            // The dialog starts only when connected and requested; each stop site below checks
            // progressBar for null.
            progressBar?.start()
        }

        // Decodes the image, applies its EXIF orientation and rewrites it as a PNG in the cache
        // dir; when that succeeds, mFile points at that copy, so the copy is what gets uploaded.
        if (isImageCompress) {
            try {
                // mFile must be set whenever isImageCompress is true, and only IOException is
                // caught around these steps.
                bitmap = BitmapFactory.decodeFile(mFile!!.path)
                val rotatedBitmap = readPictureDegree(
                    bitmap,
                    mFile!!.path
                )
                val imagePath: String = getFilePathFromBitmap(
                    mContext, rotatedBitmap,
                    "Image_" + System.currentTimeMillis() + ".png",
                    null
                )
                // An empty path means the write failed; clearing isImageCompress keeps the
                // original file as the upload and stops the listener from deleting it.
                if (imagePath.isNotEmpty()) mFile = File(imagePath) else isImageCompress = false
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


    /** on start */
    private fun doInBackground() {
        try {
            Log.e("dp In backgroud", "do in background")
            val credentials: AWSCredentials = BasicAWSCredentials(accessKey, secretKey)
            val clientConfiguration = ClientConfiguration()
            // Allows up to 3 retries, with 60000 ms (60 s) limits for both connecting and socket
            // reads.
            clientConfiguration.maxErrorRetry = 3
            clientConfiguration.connectionTimeout = 60000
            clientConfiguration.socketTimeout = 60000
            val amazonS3: AmazonS3 = AmazonS3Client(credentials, clientConfiguration)
            amazonS3.setRegion(Region.getRegion(Regions.US_EAST_2))
            amazonS3.setEndpoint(app.com.cami.BuildConfig.AWS_BASE_URL)
            // Obtains the network-loss handler singleton before the TransferUtility is built; the
            // returned instance is not kept.
            TransferNetworkLossHandler.getInstance(mContext)
            val builder = TransferUtility.builder()
            val transferUtility = builder.context(mContext).s3Client(
                amazonS3
            ).build()
            // Example key: folderName "docs", time 1700000000000 and customFileName "a" give
            // cami_docs_1700000000000_a, and the next line appends the extension, e.g.
            // cami_docs_1700000000000_a.png.
            val dateTime: String = "cami_" + folderName + "_" + System.currentTimeMillis() + "_" + customFileName
            val imageName = dateTime + "." + mFile?.extension

            // getUrl only builds the URL from the bucket and key, so it exists before any bytes
            // are sent and is the value success later receives.
            val fileUrl = amazonS3.getUrl(myBucketName, imageName).toString()
            Log.e("FileUpload", "URL =>$fileUrl")
            val transferObserver = transferUtility.upload(
                myBucketName,
                imageName,
                mFile
            )
            transferObserver.setTransferListener(object : TransferListener {
                override fun onStateChanged(id: Int, state: TransferState) {
                    // Only COMPLETED is acted on; other states are ignored here, and failures
                    // arrive through onError.
                    if (TransferState.COMPLETED == state) {
                        if (isImageCompress) {
                            // Removes the cache copy made in onPreExecute; the caller's own file
                            // is not deleted, because isImageCompress was cleared when no copy was
                            // made.
                            mFile!!.delete()
                        }
                        progressBar?.stop()
                        Log.e(
                            "File Upload",
                            "********** success *******"
                        )
                        Log.e("File Upload", fileUrl)
                        mInterface?.success(fileUrl)
                    }
                }

                override fun onProgressChanged(
                    id: Int,
                    bytesCurrent: Long,
                    bytesTotal: Long
                ) {
                }

                override fun onError(id: Int, ex: Exception) {
                    if (progressBar != null) {
                        progressBar.stop()
                    }
                    Log.e("File Upload", "Error  $ex")
                    mInterface?.error(
                        ex.message
                    )
                }
            })
        } catch (e: Exception) {
            // Catches failures while setting up the client or starting the upload, so the dialog
            // still stops and the caller still gets error.
            progressBar?.stop()
            e.printStackTrace()
            mInterface?.error(e.message)
        }
    }

    /**
     * Reads the EXIF orientation of the file at path and passes the decoded bitmap to
     * rotateBitmap; if the EXIF data cannot be read, ORIENTATION_UNDEFINED makes rotateBitmap
     * return the bitmap unchanged.
     */
    private fun readPictureDegree(bitmap: Bitmap?, path: String): Bitmap? {
        val exif: ExifInterface
        try {
            exif = ExifInterface(path)
        } catch (e: IOException) {
            e.printStackTrace()
            return rotateBitmap(
                bitmap,
                ExifInterface.ORIENTATION_UNDEFINED
            )
        }
        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )
        return rotateBitmap(
            bitmap,
            orientation
        )
    }

    /**
     * Maps an EXIF orientation to a Matrix: ROTATE_270, for example, turns the image by -90
     * degrees, and the combined cases add a horizontal mirror through postScale(-1, 1). NORMAL and
     * unlisted values return the input untouched.
     */
    private fun rotateBitmap(bitmap: Bitmap?, orientation: Int): Bitmap? {
        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_NORMAL -> return bitmap
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.setRotate(-90f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                matrix.setRotate(180f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.setRotate(90f)
                matrix.postScale(-1f, 1f)
            }
            else -> return bitmap
        }
        try {
            val bmRotated = Bitmap.createBitmap(
                bitmap!!, 0, 0,
                bitmap.width, bitmap.height, matrix, true
            )
            // The source bitmap is recycled after the copy, so callers must use only the returned
            // bitmap.
            bitmap.recycle()
            return bmRotated
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            return null
        }
    }

    /** Writes the bitmap as PNG into [destPath], falling back to the cache dir. */
    private fun getFilePathFromBitmap(
        context: Context,
        bitmap: Bitmap?,
        filename: String,
        destPath: String?
    ): String {

        return try {
            // With destPath null, as onPreExecute passes it, the file goes to cacheDir; a destPath
            // directory that cannot be created also falls back to cacheDir.
            val path: String = if (destPath != null) {
                val dir = File(destPath)
                if (!dir.exists() && !dir.mkdirs()) {
                    context.cacheDir.toString() + "/" + filename
                } else {
                    destPath + "/" + filename
                }
            } else {
                context.cacheDir.toString() + "/" + filename
            }
            // PNG is lossless, so compress ignores the quality value 50; use closes the stream
            // even when compress throws.
            FileOutputStream(
                path
            ).use { fos ->
                bitmap!!.compress(Bitmap.CompressFormat.PNG, 50, fos)
            }
            path
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * This interface is used for comunication with activity
     */
    interface FileUploadInterface {
        /**
         * success receives the URL computed before the transfer, error receives an exception
         * message that may be null, and onNoInternet receives the no-connectivity string.
         */
        fun success(result: String?)
        fun error(error: String?)
        fun onNoInternet(msg: String?)
    }

}
