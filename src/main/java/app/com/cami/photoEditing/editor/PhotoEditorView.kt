package app.com.cami.photoEditing.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * Shows a photo, fitted and centred, and keeps what is drawn or written on it: brush strokes,
 * shapes, texts and eraser strokes. All of them are held in the photo's own pixels, on a layer
 * above the photo, so the eraser removes drawing and text but never the photo. The colour filter
 * applies to the photo only. Undo and redo step through the drawn and written items.
 */
class PhotoEditorView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    enum class Tool { BRUSH, LINE, ARROW, RECTANGLE, OVAL, TEXT, ERASER }
    enum class Filter { ORIGINAL, GRAYSCALE, SEPIA, INVERT }

    /** A stroke or shape (path) or a text at (x, y), all in photo pixels. */
    private class Item(val paint: Paint, val path: Path? = null, val text: String? = null,
                       var x: Float = 0f, var y: Float = 0f)

    var tool = Tool.BRUSH
    /** Stroke width in screen pixels. */
    var brushSize = 20f
    /** 0 to 100 percent. */
    var brushOpacity = 100
    var brushColor = Color.BLACK
    var filter = Filter.ORIGINAL
        set(value) {
            field = value
            photoPaint.colorFilter = colorFilterOf(value)
            invalidate()
        }

    private var photo: Bitmap? = null
    private var layer: Bitmap? = null
    private val items = ArrayList<Item>()
    private val redoItems = ArrayList<Item>()
    private var current: Item? = null
    private var startX = 0f
    private var startY = 0f
    private val toView = Matrix()
    private val toPhoto = Matrix()
    private val photoPaint = Paint(Paint.FILTER_BITMAP_FLAG)

    /** Shows a new photo; what was drawn on the previous one is dropped. */
    fun setImageBitmap(bitmap: Bitmap) {
        photo = bitmap
        layer = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        items.clear()
        redoItems.clear()
        filter = Filter.ORIGINAL
        updateMatrix()
    }

    /** Places the text in the middle of the photo; with the TEXT tool it can then be dragged. */
    fun addText(text: String, color: Int) {
        val bitmap = photo ?: return
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32f, resources.displayMetrics) / scale()
        items.add(Item(paint, text = text, x = bitmap.width / 2f, y = bitmap.height / 2f))
        redoItems.clear()
        invalidate()
    }

    fun undo(): Boolean {
        if (items.isEmpty()) return false
        redoItems.add(items.removeAt(items.lastIndex))
        invalidate()
        return true
    }

    fun redo(): Boolean {
        if (redoItems.isEmpty()) return false
        items.add(redoItems.removeAt(redoItems.lastIndex))
        invalidate()
        return true
    }

    /** The photo with its filter and everything drawn or written on it, at the photo's size. */
    fun getEditedBitmap(): Bitmap? {
        val bitmap = photo ?: return null
        val edited = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(edited)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(bitmap, 0f, 0f, photoPaint)
        canvas.drawBitmap(drawLayer()!!, 0f, 0f, null)
        return edited
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMatrix()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = photo ?: return
        canvas.save()
        canvas.concat(toView)
        canvas.drawBitmap(bitmap, 0f, 0f, photoPaint)
        canvas.drawBitmap(drawLayer()!!, 0f, 0f, null)
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (photo == null) return false
        val point = floatArrayOf(event.x, event.y)
        toPhoto.mapPoints(point)
        val x = point[0]
        val y = point[1]
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = x
                startY = y
                if (tool == Tool.TEXT) {
                    current = items.lastOrNull { it.text != null }
                } else {
                    current = Item(newPaint(), Path().apply { moveTo(x, y) })
                    items.add(current!!)
                    redoItems.clear()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val item = current ?: return true
                if (item.path == null) {
                    item.x += x - startX
                    item.y += y - startY
                    startX = x
                    startY = y
                } else {
                    drawShape(item, x, y)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> current = null
        }
        invalidate()
        return true
    }

    private fun drawShape(item: Item, x: Float, y: Float) {
        val path = item.path!!
        if (tool == Tool.BRUSH || tool == Tool.ERASER) {
            path.lineTo(x, y)
            return
        }
        path.reset()
        val rect = RectF(min(startX, x), min(startY, y), max(startX, x), max(startY, y))
        when (tool) {
            Tool.RECTANGLE -> path.addRect(rect, Path.Direction.CW)
            Tool.OVAL -> path.addOval(rect, Path.Direction.CW)
            else -> {
                path.moveTo(startX, startY)
                path.lineTo(x, y)
                if (tool == Tool.ARROW) {
                    val angle = atan2(y - startY, x - startX)
                    val head = item.paint.strokeWidth * 3
                    path.lineTo(x - head * cos(angle - 0.5f), y - head * sin(angle - 0.5f))
                    path.moveTo(x, y)
                    path.lineTo(x - head * cos(angle + 0.5f), y - head * sin(angle + 0.5f))
                }
            }
        }
    }

    private fun newPaint(): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = brushSize / scale()
        paint.color = brushColor
        paint.alpha = brushOpacity * 255 / 100
        if (tool == Tool.ERASER) paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        return paint
    }

    /** Redraws every item on the transparent layer, in order, so eraser strokes clear what is below them. */
    private fun drawLayer(): Bitmap? {
        val bitmap = layer ?: return null
        bitmap.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(bitmap)
        for (item in items) {
            if (item.path != null) canvas.drawPath(item.path, item.paint)
            else canvas.drawText(item.text!!, item.x, item.y, item.paint)
        }
        return bitmap
    }

    private fun updateMatrix() {
        val bitmap = photo ?: return
        toView.setRectToRect(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
        toView.invert(toPhoto)
        invalidate()
    }

    /** Screen pixels per photo pixel. */
    private fun scale(): Float = toView.mapRadius(1f).takeIf { it > 0f } ?: 1f

    companion object {
        fun colorFilterOf(filter: Filter): ColorFilter? = when (filter) {
            Filter.ORIGINAL -> null
            Filter.GRAYSCALE -> ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
            Filter.SEPIA -> ColorMatrixColorFilter(ColorMatrix().apply {
                setSaturation(0f)
                postConcat(ColorMatrix().apply { setScale(1f, 0.9f, 0.7f, 1f) })
            })
            Filter.INVERT -> ColorMatrixColorFilter(ColorMatrix(floatArrayOf(
                -1f, 0f, 0f, 0f, 255f,
                0f, -1f, 0f, 0f, 255f,
                0f, 0f, -1f, 0f, 255f,
                0f, 0f, 0f, 1f, 0f)))
        }
    }
}
