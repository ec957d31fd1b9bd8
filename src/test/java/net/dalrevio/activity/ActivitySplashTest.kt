/*
 * Robolectric tests of the splash. Each test writes JSON answers into a temporary data folder,
 * which a separate config server process serves over HTTPS. It then launches ActivitySplash and
 * pumps the main looper until the splash reacts. Last, it checks the ad settings stored, the
 * activity started or the dialog shown.
 */
package net.dalrevio.activity

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import net.dalrevio.R
import net.dalrevio.utils.AdsUtils
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.io.File
import java.nio.file.Files

/**
 * Runs ConfigServer.java as a source-file program in a child JVM, with paths relative to the
 * project root; reading one output line waits for its ready message, or for its first error line,
 * since stderr is merged.
 */
fun startConfigServer(data: File): Process =
    ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/config/ConfigServer.java", data.path)
        .redirectErrorStream(true).start().also { it.inputStream.bufferedReader().readLine() }

fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog?

fun texts() = listOf(androidx.appcompat.R.id.alertTitle, android.R.id.message)
    .joinToString(" / ") { dialog()!!.findViewById<TextView>(it)!!.text }

/**
 * Keeps only visible buttons, so a dialog with just a positive button gives a one-item list.
 */
fun buttons() = listOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL)
    .map { dialog()!!.getButton(it) }.filter { it.visibility == View.VISIBLE }.map { it.text }

/**
 * Idles the main looper afterwards, so whatever the click posted has run before the next
 * assertion.
 */
fun click(button: Int) {
    dialog()!!.getButton(button).performClick()
    shadowOf(getMainLooper()).idle()
}

/**
 * Peeks without consuming, unlike nextStartedActivity, so repeated checks see the same intent.
 */
fun next(activity: Activity) = shadowOf(activity).peekNextStartedActivity()

/** Runs the main looper until [type] starts an activity, shows a dialog or logs a failure. */
fun launch(type: Class<*>): Activity {
    // Taken before launching, so that a dialog left by an earlier launch in the same test does not
    // count as the new activity's answer.
    val shown = dialog()
    val activity = Robolectric.buildActivity(type as Class<Activity>).setup().get()
    // Up to 1000 rounds of 10 ms, about ten seconds; the loop never breaks, but once any stop
    // condition holds the remaining rounds skip the body.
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
    private val app = File(Files.createTempDirectory("config").toFile(), "net.dalrevio.halloween_wallpaper")
    private val server = File("stubs/config/data/" + app.name).copyRecursively(app).let { startConfigServer(app.parentFile) }

    @After
    fun stopServer() {
        // waitFor lets the process exit before the next test starts its server.
        server.destroyForcibly().waitFor()
    }

    /**
     * Overwrites one answer file; the server rereads files on each request, so the change applies
     * to the next fetch without a restart.
     */
    private fun answer(fungsi: String, json: String) = File(app, "$fungsi.json").writeText(json)

    private fun update(type: Int) = answer("notif", """{"checkUpdate": true, "versionName": "1.6",
        "appPackageName": "net.dalrevio.other", "updateDialogType": $type}""")

    private fun launch() = launch(ActivitySplash::class.java) as ActivitySplash

    private fun assertOpensMain(activity: Activity) {
        assertEquals(MainActivity::class.java.name, next(activity)?.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutUpdateCheckSetsEveryAdAndOpensMain() {
        answer("notif", """{"checkUpdate": false}""")
        assertOpensMain(launch())
        val ads = with(AdsUtils) {
            listOf(
                ADS_1, ADS_2, ADS_3, ADMOB_BANNER, ADMOB_INTERSTITIAL, ADMOB_OPEN, ADMOB_REWARD, PANGLE_APP_ID, PANGLE_BANNER,
                PANGLE_INTERSTITIAL, PANGLE_OPEN, PANGLE_REWARD, FAN_BANNER, FAN_INTERSTITIAL, FAN_REWARD,
                INTERSTITIAL_RANDOM_START, INTERSTITIAL_RANDOM_END
            )
        }
        // The values of the sample setting.json, in its order
        assertEquals("ADMOB PANGLE FAN ab ai ao ar pa pb pi po pr fb fi fr 2 5", ads.joinToString(" "))
    }

    @Test
    fun currentVersionOpensMain() = assertOpensMain(launch())

    @Test
    fun otherVersionOffersTheUpdate() {
        update(0)
        val activity = launch()
        assertEquals(activity.getString(R.string.update_title) + " / " + activity.getString(R.string.update_message), texts())
        assertEquals(listOf("Update Now", "No, Thanks"), buttons())
        click(AlertDialog.BUTTON_POSITIVE)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals("android.intent.action.VIEW", store.action)
        assertEquals("https://play.google.com/store/apps/details?id=net.dalrevio.other", store.dataString)
        // A second splash; launch waits for a dialog other than the one already shown.
        val again = launch()
        click(AlertDialog.BUTTON_NEUTRAL)
        assertOpensMain(again)
    }

    @Test
    fun forcedUpdateCannotBeDeclined() {
        update(1)
        assertEquals(launch().run { getString(R.string.update_title) + " / " + getString(R.string.force_update_message) }, texts())
        assertEquals(listOf("Update Now"), buttons())
        assertFalse(shadowOf(dialog()).isCancelable)
    }

    @Test
    fun missingAdKeyStopsBeforeTheUpdateCheck() {
        // Renames the INTERSTITIAL_RANDOM_END key, so the settings answer lacks it; the splash
        // must then log a failure and stop, with no next screen, no dialog and updateCheck hidden.
        answer("setting", File(app, "setting.json").readText().replace("INTERSTITIAL_RANDOM_END", "gone"))
        val activity = launch()
        assertFalse(ShadowLog.getLogsForTag("NetUtils").isEmpty())
        assertNull(next(activity))
        assertEquals(View.GONE, activity.binding.updateCheck.visibility)
        assertNull(dialog())
    }

    @Test
    fun offlineShowsTheNoConnectionDialogUntilExit() {
        // With no active network, isNetworkAvailable returns false.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = launch()
        val first = dialog()!!
        assertEquals(activity.getString(R.string.no_connection_title) + " / " + activity.getString(R.string.no_connection_message), texts())
        click(AlertDialog.BUTTON_POSITIVE)
        assertFalse(first.isShowing)
        // The positive button dismisses the dialog and, still offline, a new dialog is shown; the
        // neutral button is what finishes the splash.
        assertTrue(first !== dialog() && dialog()!!.isShowing)
        click(AlertDialog.BUTTON_NEUTRAL)
        assertTrue(activity.isFinishing)
    }
}

/** The app's start, kept out of the normal test run: mvn -B test -Dtest=AppStart */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        // Serves the whole sample data folder, so the app's requests get the unmodified sample
        // answers.
        val server = startConfigServer(File("stubs/config/data"))
        val launcher = RuntimeEnvironment.getApplication().packageManager.getLaunchIntentForPackage("net.dalrevio")!!
        // Launches the manifest's launcher activity, then the activity it started, to print where
        // the app ends up.
        val started = next(launch(Class.forName(launcher.component!!.className)))
        println(
            if (started != null) "Screen: " + launch(Class.forName(started.component!!.className)).javaClass.name
            else if (dialog() == null) "Still on the splash"
            else "Dialog: " + texts() + " / " + buttons()
        )
        server.destroy()
    }
}
