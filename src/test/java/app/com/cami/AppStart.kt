/*
 * Walks the app from its launcher activity without any taps. Each activity is built and set up
 * with Robolectric, and the main looper is run two seconds ahead. The activity's visible texts are
 * then printed, and the next activity it started is opened in turn, until one starts none.
 */
package app.com.cami

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.com.cami.testing.CamiTestRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The README's start command (not a test): starts the launcher activity that the manifest names,
 * against the stubs/ servers, follows each screen it opens and prints what the screens show.
 */
@RunWith(CamiTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // Null when the package declares no launcher activity, in which case the loop never runs.
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        while (intent != null) {
            // The intent must name an explicit component, because its class name is loaded
            // directly.
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className)
                .asSubclass(Activity::class.java), intent).setup().get()
            // Lets posts delayed by up to two seconds run, so screens that switch or fill
            // themselves after a delay have done so.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            println("== " + activity.javaClass.simpleName)
            show(activity.window.decorView, "  ")
            // Pops the latest intent the activity started; null ends the walk.
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    private fun show(view: View, indent: String) {
        // isShown is false if this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown) return
        if (view is TextView && (view.text.isNotEmpty() || !view.hint.isNullOrEmpty())) {
            // An empty field prints its hint in brackets, so "[Email]" marks a hint rather than
            // typed text.
            println(indent + (if (view.text.isNotEmpty()) view.text else "[" + view.hint + "]"))
        }
        // Children get the same indent, so the output is one flat list in tree order.
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i), indent)
    }
}
