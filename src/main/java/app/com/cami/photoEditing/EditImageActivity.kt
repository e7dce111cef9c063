/*
 * Loads one photo into a PhotoEditorView and wires the screen's controls to it. onCreate reads the
 * photo from the intent, then builds the tool row and the click listeners. loadImage, which the
 * camera and gallery launchers also use, decodes a Uri, shows the bitmap and rebuilds the filter
 * thumbnails. The tool row opens the shapes and text dialogs, which share setColorList and the
 * colors array, and RowAdapter fills every small list. Share and Done both go through
 * saveEditedImage, which writes a JPEG under filesDir/temp and returns a FileProvider Uri.
 */
package app.com.cami.photoEditing

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.com.cami.R
import app.com.cami.databinding.ActivityEditImageBinding
import app.com.cami.databinding.AddTextDialogBinding
import app.com.cami.databinding.ColorPickerItemListBinding
import app.com.cami.databinding.FragmentBottomShapesDialogBinding
import app.com.cami.databinding.RowEditingToolsBinding
import app.com.cami.databinding.RowFilterViewBinding
import app.com.cami.photoEditing.editor.PhotoEditorView
import app.com.cami.photoEditing.editor.PhotoEditorView.Tool
import app.com.cami.utility.GlobalMethods
import app.com.cami.utility.KeyConstants
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import java.io.FileOutputStream

/**
 * Edits one photo (CaMI_Selected_Image_File or CaMI_Selected_Image_Uri) and returns the edited copy
 * as a JPEG: result code CaMI_IMG_EDITOR_RESULT_OK (501) with its Uri string in CaMI_IMG_EDITOR_URI.
 */
class EditImageActivity : AppCompatActivity() {

    lateinit var binding: ActivityEditImageBinding
    /**
     * This is the base name of the saved JPEG; a null or blank value gives IMG.jpg.
     */
    private var imageName: String? = null
    /**
     * It is set just before the camera is launched and read in the callback, because TakePicture
     * reports only whether the picture was saved.
     */
    private var cameraUri: Uri? = null
    /**
     * This palette serves both the brush and the text. Its first entry, black, is the text
     * dialog's default.
     */
    private val colors = intArrayOf(Color.BLACK, Color.WHITE, Color.RED, Color.YELLOW,
        Color.GREEN, Color.BLUE, Color.MAGENTA)

    /**
     * The launcher is registered as a property initializer, before the activity starts, which the
     * Activity Result API requires.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
            if (saved) loadImage(cameraUri)
        }

    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) loadImage(uri)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        imageName = intent.getStringExtra(KeyConstants.CaMI_Image_Name)
        // The file path wins when it names an existing file; otherwise the Uri is read.
        val imageFile = intent.getStringExtra(KeyConstants.CaMI_Selected_Image_File)?.let { File(it) }
        val imageUri = if (imageFile != null && imageFile.exists()) Uri.fromFile(imageFile)
        else intent.getStringExtra(KeyConstants.CaMI_Selected_Image_Uri)?.let { Uri.parse(it) }
        // A null Uri is handled inside loadImage, which shows the not-found toast.
        loadImage(imageUri)

        setToolList()
        setClickListeners()
    }

    /**
     * For a null Uri, uri!! throws inside the try. So a null Uri, a stream that cannot be opened
     * and bytes BitmapFactory cannot decode all end in the same toast, and the current photo stays
     * in place.
     */
    private fun loadImage(uri: Uri?) {
        val bitmap = try {
            contentResolver.openInputStream(uri!!)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
        if (bitmap == null) {
            GlobalMethods.showToast(this, getString(R.string.file_not_found))
            return
        }
        // setImageBitmap drops everything drawn on the previous photo and resets the filter to
        // ORIGINAL.
        binding.photoEditorView.setImageBitmap(bitmap)
        // The thumbnails are rebuilt from each newly loaded photo.
        setFilterList(bitmap)
    }

    private fun setClickListeners() {
        binding.imgUndo.setOnClickListener { binding.photoEditorView.undo() }
        binding.imgRedo.setOnClickListener { binding.photoEditorView.redo() }
        // Leaves without saving; the caller gets RESULT_CANCELED and no Uri.
        binding.imgClose.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
        binding.imgCamera.setOnClickListener {
            // As elsewhere in the app, a missing camera permission is asked for and the camera is
            // opened on the next tap.
            if (!GlobalMethods.isPermissionGranted(this, Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1)
                return@setOnClickListener
            }
            // The photo is written under filesDir/temp with a millisecond name, so repeated shots
            // don't overwrite each other. The FileProvider authority is the package name, the same
            // as in saveEditedImage.
            cameraUri = FileProvider.getUriForFile(this, packageName,
                File(tempDir(), "camera_${System.currentTimeMillis()}.jpg"))
            cameraLauncher.launch(cameraUri)
        }
        binding.imgGallery.setOnClickListener { galleryLauncher.launch("image/*") }
        // Saving happens first. If there is no photo, saveEditedImage returns null and nothing is
        // shared.
        binding.imgShare.setOnClickListener {
            val uri = saveEditedImage() ?: return@setOnClickListener
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "image/jpeg"
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            // The receiving app can read the FileProvider Uri only with this grant.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(shareIntent, null))
        }
        // This runs the same save as sharing, then passes the Uri back as a string and closes the
        // activity.
        binding.tvDone.setOnClickListener {
            val uri = saveEditedImage() ?: return@setOnClickListener
            val data = Intent()
            data.putExtra(KeyConstants.CaMI_IMG_EDITOR_URI, uri.toString())
            setResult(KeyConstants.CaMI_IMG_EDITOR_RESULT_OK, data)
            finish()
        }
    }

    /**
     * It is called before every write, so the folder exists even if it was removed in between.
     */
    private fun tempDir() = File(filesDir, "temp").apply { mkdirs() }

    /** Writes the edited photo to filesDir/temp (shared through the FileProvider) and gives its Uri. */
    private fun saveEditedImage(): Uri? {
        val bitmap = binding.photoEditorView.getEditedBitmap() ?: return null
        // Every save with the same name overwrites the same file; for example, imageName Pump1
        // always writes Pump1.jpg.
        val file = File(tempDir(), (imageName?.takeIf { it.isNotBlank() } ?: "IMG") + ".jpg")
        // Quality is 90 of 100. JPEG has no alpha, and getEditedBitmap fills the bitmap with white
        // before drawing.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return FileProvider.getUriForFile(this, packageName, file)
    }

    /**
     * Any tool choice hides the filter row, which only the Filter entry shows.
     */
    private fun setTool(tool: Tool) {
        binding.photoEditorView.tool = tool
        binding.txtCurrentTool.text = label(tool.name)
        binding.rvFilterView.visibility = View.GONE
    }

    private fun setToolList() {
        val tools = listOf("Brush", "Text", "Eraser", "Filter")
        // A value of 0 means no icon is set, so the Text and Eraser rows keep what their row
        // layout shows.
        val icons = listOf(R.drawable.edit_pen, 0, 0, R.drawable.filter)
        binding.rvFilterView.visibility = View.GONE
        // The grid has as many columns as entries, so all tools sit in one row; the filter and
        // colour lists do the same.
        binding.rvConstraintTools.layoutManager = GridLayoutManager(this, tools.size)
        binding.rvConstraintTools.adapter =
            RowAdapter(tools.size, { RowEditingToolsBinding.inflate(layoutInflater, it, false) }) { row, position ->
                row.txtTool.text = tools[position]
                if (icons[position] != 0) row.imgToolIcon.setImageResource(icons[position])
                row.root.setOnClickListener {
                    // Positions follow the tools list: Brush opens the shapes sheet, Text opens
                    // the text dialog, and Eraser switches tools at once.
                    when (position) {
                        0 -> showShapesDialog()
                        1 -> showAddTextDialog()
                        2 -> setTool(Tool.ERASER)
                        else -> {
                            binding.txtCurrentTool.text = tools[position]
                            binding.rvFilterView.visibility = View.VISIBLE
                        }
                    }
                }
            }
    }

    private fun setFilterList(bitmap: Bitmap) {
        // The thumbnail is 120 pixels wide and keeps the aspect ratio by integer division; for
        // example, 4000 x 3000 gives 120 x 90. maxOf keeps the height at least 1 for very wide
        // photos: 3000 x 10 gives 0, which is raised to 1.
        val thumb = Bitmap.createScaledBitmap(bitmap, 120, maxOf(1, 120 * bitmap.height / bitmap.width), true)
        val filters = PhotoEditorView.Filter.values()
        binding.rvFilterView.layoutManager = GridLayoutManager(this, filters.size)
        binding.rvFilterView.adapter =
            RowAdapter(filters.size, { RowFilterViewBinding.inflate(layoutInflater, it, false) }) { row, position ->
                row.imgFilterView.setImageBitmap(thumb)
                // Each thumbnail gets the same colour matrix that the editor applies to the photo
                // for that filter.
                row.imgFilterView.colorFilter = PhotoEditorView.colorFilterOf(filters[position])
                row.txtFilterName.text = label(filters[position].name)
                // Setting filter on the editor swaps the photo's colour filter and redraws.
                row.root.setOnClickListener { binding.photoEditorView.filter = filters[position] }
            }
    }

    /** Brush and shapes, with their size, opacity and colour. */
    private fun showShapesDialog() {
        val editor = binding.photoEditorView
        val sheet = FragmentBottomShapesDialogBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(sheet.root)
        val shapes = mapOf(sheet.brushRadioButton to Tool.BRUSH, sheet.lineRadioButton to Tool.LINE,
            sheet.arrowRadioButton to Tool.ARROW, sheet.rectRadioButton to Tool.RECTANGLE,
            sheet.ovalRadioButton to Tool.OVAL)
        // The radio button for the current tool is checked. When the tool has no button, such as
        // TEXT or ERASER, brush is chosen, so opening the sheet always selects a drawing tool.
        val shape = shapes.entries.firstOrNull { it.value == editor.tool } ?: shapes.entries.first()
        shape.key.isChecked = true
        setTool(shape.value)
        // The listener is added after the initial check, so only the user's later choices reach
        // setTool through it.
        sheet.shapeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            shapes.entries.firstOrNull { it.key.id == checkedId }?.let { setTool(it.value) }
        }
        sheet.shapeSize.max = 100
        // brushSize is in screen pixels and the bar runs from 0 to 100. The editor divides the
        // size by its scale when a stroke starts.
        sheet.shapeSize.progress = editor.brushSize.toInt()
        // A bar at 0 still gives a 1 pixel brush.
        onSeek(sheet.shapeSize) { editor.brushSize = maxOf(1, it).toFloat() }
        sheet.shapeOpacity.max = 100
        // The value is a percent. The editor turns it into alpha as percent times 255 / 100, so 50
        // gives 127.
        sheet.shapeOpacity.progress = editor.brushOpacity
        onSeek(sheet.shapeOpacity) { editor.brushOpacity = it }
        // Colour, size and opacity apply only to strokes started after the change, because each
        // stroke takes its paint when it begins.
        setColorList(sheet.shapeColors) { editor.brushColor = it }
        dialog.show()
    }

    private fun showAddTextDialog() {
        val textBinding = AddTextDialogBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.setContentView(textBinding.root)
        // The dialog is as wide as the window and only as tall as its content.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The chosen colour is tracked here because the edit text's colour is never read back.
        var textColor = colors[0]
        setColorList(textBinding.addTextColorPickerRecyclerView) {
            textColor = it
            textBinding.addTextEditText.setTextColor(it)
        }
        textBinding.addTextDoneTv.setOnClickListener {
            // If the trimmed text is empty, nothing is added, but the dialog still closes.
            val text = textBinding.addTextEditText.text.toString().trim()
            if (text.isNotEmpty()) {
                binding.photoEditorView.addText(text, textColor)
                // Switching to TEXT lets the next drag move the most recently added text.
                setTool(Tool.TEXT)
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * This shows one clickable swatch per palette entry; onColor receives the colour value itself.
     */
    private fun setColorList(recyclerView: RecyclerView, onColor: (Int) -> Unit) {
        recyclerView.layoutManager = GridLayoutManager(this, colors.size)
        recyclerView.adapter =
            RowAdapter(colors.size, { ColorPickerItemListBinding.inflate(layoutInflater, it, false) }) { row, position ->
                row.colorPickerView.setBackgroundColor(colors[position])
                row.root.setOnClickListener { onColor(colors[position]) }
            }
    }

    private fun onSeek(seekBar: SeekBar, onChange: (Int) -> Unit) {
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so progress set by code also reaches onChange once the listener
            // is attached. The dialogs set progress before attaching it.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = onChange(progress)
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /** "GRAYSCALE" -> "Grayscale". */
    private fun label(name: String) = name.lowercase().replaceFirstChar { it.uppercase() }

    /** The editor's short lists: each row is a view binding filled by bindRow. */
    private class RowAdapter<B : ViewBinding>(
        private val count: Int,
        private val create: (ViewGroup) -> B,
        private val bindRow: (B, Int) -> Unit
    ) : RecyclerView.Adapter<RowAdapter.Holder<B>>() {
        /**
         * The holder keeps the binding so bindRow can fill the row's views directly.
         */
        class Holder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

        /**
         * create receives the RecyclerView as parent, so rows get its layout params without being
         * attached.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(create(parent))
        override fun getItemCount() = count
        /**
         * Rows are filled from the position alone; there is no item list, so count alone sets the
         * list's size.
         */
        override fun onBindViewHolder(holder: Holder<B>, position: Int) = bindRow(holder.binding, position)
    }
}
