/*
 * Shows one image full-screen from the "Image_Url" and "Image_Name" extras. When online, Glide
 * loads the URL. Offline, it loads a local file under filesDir/CaMI whose name is the image name
 * plus the extension taken from the URL. The cancel button finishes the activity.
 */
package app.com.cami.attachments

import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.com.cami.databinding.ActivityImagePreviewBinding
import app.com.cami.utility.GlobalMethods
import com.bumptech.glide.Glide
import java.io.File

class ImagePreviewActivity : AppCompatActivity() {

    lateinit var binding: ActivityImagePreviewBinding
    var imageUrl: String? = ""
    var imageName: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImagePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setImageView()
    }

    private fun setImageView() {
        // With no extras nothing is loaded, but the cancel button is still wired below.
        if (intent.extras != null) {
            imageUrl = intent.getStringExtra("Image_Url")
            imageName = intent.getStringExtra("Image_Name")
            Log.e("url", imageUrl.toString())
            if (GlobalMethods.isCheckInternet(this)) {
                Glide.with(this).load(imageUrl).into(binding.ivPreview);
            } else {
                getImageFormLocal(imageName)
            }
        }

        binding.ivCancle.setOnClickListener {
            finish()
        }
    }

    private fun getImageFormLocal(imageName: String?) {
        // The extension comes from the URL, not the name. For example, a name "photo" with an
        // extension of "png" gives filesDir/CaMI/photo.png.
        val fileExtension = GlobalMethods.getFileExtensionAndMimeType(imageUrl!!).first

        val filename = "$imageName.${fileExtension}"
        val file = File(getActivity().filesDir.absolutePath + "/CaMI/" + filename)

        Log.e("file path", file.absolutePath)
        // Load image into ImageView using Glide
        Glide.with(this).load(Uri.fromFile(file)).into(binding.ivPreview)
    }

    fun getActivity(): ImagePreviewActivity {
        return this
    }

}
