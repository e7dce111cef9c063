package app.com.cami

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.com.cami.dashboard.DashboardActivity
import app.com.cami.logIn.LogInActivity
import app.com.cami.splashScreen.SplashScreenActivity
import app.com.cami.testing.CamiTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The way in from the start on a phone of 360 x 740 dp, drawn with native graphics, followed by
 * touches at the places where the controls are drawn.
 */
@RunWith(CamiTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PhoneScreensTest {
    @Test
    fun controlsFromTheStartHaveASizeAPlaceOnScreenAndTakeATouch() {
        Host.online(true)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).also { Host.started += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val login = Host.follow(splash, LogInActivity::class.java)
        assertEquals(emptyList<String>(), Screens.faults(login.window.decorView))
        Host.type(login, R.id.etEmail, Host.ADMIN)
        Host.type(login, R.id.etPassword, Host.ADMIN_PASSWORD)
        Screens.touch(login, R.id.btn_Sign_In)
        val dashboard = Host.follow(login, DashboardActivity::class.java)
        Host.selectProject(dashboard)
        assertEquals(emptyList<String>(), Screens.faults(dashboard.window.decorView))
        Screens.touch(dashboard, R.id.iv_user)
        assertEquals(1, dashboard.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        assertEquals(emptyList<String>(), Screens.faults(dashboard.window.decorView))
    }
}

/** What a person sees and touches on a screen, found from where its views are drawn. */
object Screens {
    /**
     * Every shown control (a view with a click listener, or a text field) that is 0 px, shows no picture or word, is off
     * the screen or is not reached by a touch.
     */
    fun faults(root: View): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        return controls(root).mapNotNull { fault(root, it) }
    }

    private fun controls(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> listOfNotNull(view.takeIf { it.isEnabled && it.hasOnClickListeners() }) + (0 until view.childCount)
            .map { view.getChildAt(it) }.filter { page -> view.parent !is ViewPager2 || page.left == 0 }.flatMap { controls(it) }
        view.isEnabled && (view.hasOnClickListeners() || view is EditText) -> listOf(view)
        else -> emptyList()
    }

    private fun name(view: View) = if (view.id > 0) view.resources.getResourceEntryName(view.id) else view.javaClass.simpleName

    private fun fault(root: View, view: View): String? {
        if (view.width == 0 || view.height == 0) return "${name(view)} is ${view.width} x ${view.height} px"
        if (view is ImageView && view.drawable == null && view.background == null) return "${name(view)} has no picture"
        if (view is TextView && view !is EditText && view !is CompoundButton && view.text.isBlank() &&
            view.compoundDrawables.all { it == null }) return "${name(view)} has no word"
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = Rect()
        if (!view.getGlobalVisibleRect(shown) || shown.width() < view.width / 2 || shown.height() < view.height / 2 ||
            !Rect(0, 0, root.width, root.height).contains(shown)) return "${name(view)} is off the screen at $shown"
        return if (reached(root, view, shown.exactCenterX(), shown.exactCenterY())) null
        else "${name(view)} is covered at $shown"
    }

    /**
     * Touches [x], [y] and tells whether [view] took the touch (a text field gets it, another control clicks): its
     * listeners are swapped for ones that only record.
     */
    private fun reached(root: View, view: View, x: Float, y: Float): Boolean {
        val info = View::class.java.getDeclaredMethod("getListenerInfo").apply { isAccessible = true }.invoke(view)
        val click = info.javaClass.getDeclaredField("mOnClickListener").apply { isAccessible = true }
        val touch = info.javaClass.getDeclaredField("mOnTouchListener").apply { isAccessible = true }
        val listeners = click.get(info) to touch.get(info)
        var clicked = false
        var touched = false
        click.set(info, View.OnClickListener { clicked = true })
        touch.set(info, View.OnTouchListener { _, _ -> touched = true; false })
        try {
            touchAt(root, x, y)
        } finally {
            click.set(info, listeners.first)
            touch.set(info, listeners.second)
        }
        return if (view is EditText) touched else clicked
    }

    private fun touchAt(root: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Touches the view [id] of [activity] where it is drawn, as a person does. */
    fun touch(activity: Activity, id: Int) {
        val view = activity.findViewById<View>(id)
        val root = activity.window.decorView
        assertEquals(null, fault(root, view))
        val shown = Rect().also { view.getGlobalVisibleRect(it) }
        touchAt(root, shown.exactCenterX(), shown.exactCenterY())
    }
}
