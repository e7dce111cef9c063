package app.com.cami.utility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import app.com.cami.R

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.util.regex.Pattern

val gson = Gson()

/** The same shared instance as gson, for callers that ask for it by function. */
@JvmName("sharedGson")
fun getGson() = gson

/** This function returns json string. */
fun Any?.toJsonString(): String {
    return gson.toJson(this)
}

/** This function wil return data model from the json string. */
inline fun <reified T : Any?> String?.toModel(): T? {
    return try {
        // Malformed JSON yields null rather than an exception; other exceptions still propagate.
        gson.fromJson(this, T::class.java)
    } catch (exception: JsonSyntaxException) {
        null
    }
}

fun String.containsSpecialCharactersOrEmoji(): Boolean {
    // Anything outside ASCII letters, digits and whitespace counts, so accented letters and
    // punctuation also return true.
    val specialCharPattern = Pattern.compile("[^a-zA-Z0-9\\s]")
    val emojiPattern = Pattern.compile("[\\p{So}\\p{Cn}]")

    return specialCharPattern.matcher(this).find() || emojiPattern.matcher(this).find()
}

/** Used for show toast. */
fun Context.toast(message: String) {
    // The receiver must be an Activity, since any other Context fails this cast; runOnUiThread
    // lets background threads show the toast.
    this as Activity
    this.runOnUiThread {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}

fun Fragment.toast(message: String) {
    requireContext().toast(message)
}

fun toast(activity: Activity, message: String) = activity.toast(message)

/** Used for show long toast. */
fun Context.toastLong(message: String) {
    this as Activity
    this.runOnUiThread {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}

fun Fragment.toastLong(message: String) {
    requireContext().toastLong(message)
}

/** Used for show error toast*/
fun Context.errorToast() {
    toastLong(getString(R.string.err_something_went_wrong))
}

fun Fragment.errorToast() {
    requireContext().errorToast()
}

/** Used for finish activity with toast. */
fun Context.finishWithErrorToast() {
    errorToast()
    (this as Activity).finish()
}

fun startActWithTransition(context: Activity, cls: Class<*>?): Activity {
    return context.apply {
        runOnUiThread {
            startActivity(Intent(context, cls))
        }
    }
}

/** Used for show a view gone from layout. */
fun View.hide() {
    this.visibility = View.GONE
}

/** Used for show a hidden view. */
fun View.show() {
    this.visibility = View.VISIBLE
}

/** Used for hides a view without gone. */
fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/** Error Snackbar. */
fun View.errorSnack(message: String, length: Int = Snackbar.LENGTH_SHORT) {
    val snackbar = Snackbar.make(this, message, length)

    // Set the action text color (if needed)
    snackbar.setActionTextColor(Color.parseColor("#FFFFFF"))

    // Set the background color of the Snackbar
    snackbar.view.setBackgroundColor(Color.parseColor("#DF1E26"))

    // Show the Snackbar
    snackbar.show()
}

fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    // Views whose layout params carry no margins are left unchanged.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val p = layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(left, top, right, bottom)
        requestLayout()
    }
}

fun dpToPx(dp: Int, context: Context): Int {
    val density = context.resources.displayMetrics.density
    // Adding 0.5 before truncation rounds non-negative results to the nearest pixel, e.g. 8 dp at
    // density 2.75 is 22.5, which becomes 22.
    return (dp * density + 0.5f).toInt()
}

/** This function set margins related to view in dp. */
fun View.setMarginsInDp(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    // Unlike setMargins, this cast throws when the layout params carry no margins.
    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(
        dpToPx(left, context),
        dpToPx(top, context),
        dpToPx(right, context),
        dpToPx(bottom, context)
    )
    setLayoutParams(layoutParams)
}

/** Check file size is should be under the given MB limit (5 MB by default). */
fun isFileUnder5MB(context: Context, uri: Uri, maxFileSizeMb: Int = 5): Boolean {
    // Computed in Int, so 5 MB becomes 5 * 1024 * 1024 = 5,242,880 bytes; maxFileSizeMb must stay
    // at or below 2047 to avoid overflow.
    val maxSizeInBytes = maxFileSizeMb * 1024 * 1024 // Convert MB to bytes

    val cursor = context.applicationContext.contentResolver.query(uri, null, null, null, null)
    // Stays 0 when the query returns null, has no row, or lacks a SIZE column, so such files pass
    // the check.
    var fileSizeInBytes: Long = 0

    cursor?.use {
        if (it.moveToFirst()) {
            val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
            if (sizeIndex != -1) {
                fileSizeInBytes = it.getLong(sizeIndex)
            }
        }
    }

    Log.d("FileSize", "File size: $fileSizeInBytes bytes.")

    val isFileValid = fileSizeInBytes <= maxSizeInBytes

    if (!isFileValid) {
        // Notify the user and prevent further processing
        context.toast(context.getString(R.string.err_file_size_limit))
    }

    return isFileValid
}
