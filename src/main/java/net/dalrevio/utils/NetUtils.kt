/*
 * Network helpers: a connectivity check and a fire-and-forget JSON fetch that runs on a new thread
 * and hands the parsed object back through the main looper.
 */
package net.dalrevio.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URL
import kotlin.concurrent.thread

object NetUtils {
    fun isNetworkAvailable(context: Context) =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    /** GETs [url] off the main thread; [callback] gets its JSON object on the main thread. Failures are logged. */
    fun getAsObject(url: String, callback: (JsonObject) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        // Logs under the tag NetUtils with the url as message; the tests wait on this tag to
        // detect a failed fetch or a failed callback.
        val fail = { e: Throwable -> Log.e("NetUtils", url, e); Unit }
        thread {
            // The body is read as UTF-8 and must be a JSON object; an array, bad JSON or a network
            // error goes to fail, and callback then never runs.
            runCatching { URL(url).openStream().reader().use { JsonParser.parseReader(it).asJsonObject } }
                .onSuccess { main.post { runCatching { callback(it) }.onFailure(fail) } }.onFailure(fail)
        }
    }
}
