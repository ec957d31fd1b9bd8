package net.dalrevio.activity

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper.getMainLooper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import net.dalrevio.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog?

fun texts() = listOf(androidx.appcompat.R.id.alertTitle, android.R.id.message)
    .joinToString(" / ") { dialog()!!.findViewById<TextView>(it)!!.text }

fun click(button: Int) {
    dialog()!!.getButton(button).performClick()
    shadowOf(getMainLooper()).idle()
}

fun next(activity: Activity) = shadowOf(activity).peekNextStartedActivity()

/** Runs the main looper until [type] starts an activity, shows a dialog or logs a failure. */
fun launch(type: Class<*>): Activity {
    val shown = dialog()
    val activity = Robolectric.buildActivity(type as Class<Activity>).setup().get()
    repeat(1000) {
        if (next(activity) == null && dialog() === shown && ShadowLog.getLogsForTag("NetUtils").isEmpty()) {
            Thread.sleep(10)
            shadowOf(getMainLooper()).idle()
        }
    }
    return activity
}

@RunWith(RobolectricTestRunner::class)
class ActivitySplashTest {
    private fun launch() = launch(ActivitySplash::class.java) as ActivitySplash

    @Test
    fun offlineShowsTheNoConnectionDialogUntilExit() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = launch()
        val first = dialog()!!
        assertEquals(activity.getString(R.string.no_connection_title) + " / " + activity.getString(R.string.no_connection_message), texts())
        click(AlertDialog.BUTTON_POSITIVE)
        assertFalse(first.isShowing)
        assertTrue(first !== dialog() && dialog()!!.isShowing)
        click(AlertDialog.BUTTON_NEUTRAL)
        assertTrue(activity.isFinishing)
    }
}

