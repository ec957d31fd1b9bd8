/*
 * Gates app start behind two remote JSON requests handled through NetUtils callbacks. getData
 * first needs a network connection, copies an ad settings object into AdsUtils' shared fields, and
 * only then calls checkUpdate. checkUpdate either opens MainActivity and finishes this screen, or
 * shows an update dialog. Without a connection, a non-cancelable dialog offers a retry of getData
 * or exit.
 */
package net.dalrevio.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AlertDialog
import net.dalrevio.BuildConfig
import net.dalrevio.R
import net.dalrevio.base.BaseActivity
import net.dalrevio.databinding.ActivitySplashBinding
import net.dalrevio.utils.AdsUtils
import net.dalrevio.utils.NetUtils

class ActivitySplash : BaseActivity<ActivitySplashBinding>() {
    /**
     * Holds the text of the last update dialog, chosen from dialogType in showUpdateDialog.
     */
    private var updateMessage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getData()
    }

    private fun getData() {
        if (NetUtils.isNetworkAvailable(this)) {
            binding.loadingData.visibility = VISIBLE
            // Each key is read with no check for presence: Gson returns null for an absent member,
            // so the call on it throws, and the splash never moves on.
            NetUtils.getAsObject("https://config-host.example/?app_id=net.dalrevio.halloween_wallpaper&fungsi=setting") { jsonObject ->
                val adsOnlineConfig = jsonObject["adsonlineconfig"].asJsonObject
                AdsUtils.ADS_1 = adsOnlineConfig["ADS_PRIORITY_NO_1"].asString
                AdsUtils.ADS_2 = adsOnlineConfig["ADS_PRIORITY_NO_2"].asString
                AdsUtils.ADS_3 = adsOnlineConfig["ADS_PRIORITY_NO_3"].asString
                AdsUtils.ADMOB_BANNER = adsOnlineConfig["ADMOB_BANNER"].asString
                AdsUtils.ADMOB_INTERSTITIAL = adsOnlineConfig["ADMOB_INTERSTITIALS"].asString
                AdsUtils.ADMOB_OPEN = adsOnlineConfig["ADMOB_APP_OPEN"].asString
                AdsUtils.ADMOB_REWARD = adsOnlineConfig["ADMOB_REWARD"].asString
                AdsUtils.PANGLE_APP_ID = adsOnlineConfig["PANGLE_APP_ID"].asString
                AdsUtils.PANGLE_BANNER = adsOnlineConfig["PANGLE_BANNER"].asString
                AdsUtils.PANGLE_INTERSTITIAL = adsOnlineConfig["PANGLE_INTERSTITIAL"].asString
                AdsUtils.PANGLE_OPEN = adsOnlineConfig["PANGLE_OPEN"].asString
                AdsUtils.PANGLE_REWARD = adsOnlineConfig["PANGLE_REWARD"].asString
                AdsUtils.FAN_BANNER = adsOnlineConfig["FAN_BANNER"].asString
                AdsUtils.FAN_INTERSTITIAL = adsOnlineConfig["FAN_INTERSTITIAL"].asString
                AdsUtils.FAN_REWARD = adsOnlineConfig["FAN_REWARD"].asString
                // Two integer bounds stored for AdsUtils to use alongside the interstitial IDs.
                AdsUtils.INTERSTITIAL_RANDOM_START = adsOnlineConfig["INTERSTITIAL_RANDOM_START"].asInt
                AdsUtils.INTERSTITIAL_RANDOM_END = adsOnlineConfig["INTERSTITIAL_RANDOM_END"].asInt
                binding.loadingData.visibility = GONE
                // Called only after every AdsUtils field above is set, so the update check and
                // MainActivity start with the remote ad settings in place.
                checkUpdate()
            }
        } else showNoConnectionDialog()
    }


    private fun checkUpdate() {
        binding.updateCheck.visibility = VISIBLE
        // Reaches MainActivity in two cases. One is when checkUpdate is false. The other is when
        // both the versionName and appPackageName from the server equal this build's values.
        NetUtils.getAsObject("https://config-host.example/?app_id=net.dalrevio.halloween_wallpaper&fungsi=notif") { jsonObject ->
            if (jsonObject["checkUpdate"].asBoolean) {
                // Equality, not an ordering, decides this. Any version name other than the built
                // one, older or newer, leads to the update dialog.
                if (jsonObject["versionName"].asString == BuildConfig.VERSION_NAME && jsonObject["appPackageName"].asString == BuildConfig.APPLICATION_ID) {
                    binding.updateCheck.visibility = GONE
                    startActivity(
                        Intent(
                            this@ActivitySplash,
                            MainActivity::class.java
                        )
                    )
                    finish()
                } else {
                    binding.updateCheck.visibility = GONE
                    // Passes the server's package name, so the store link opens that package even
                    // when it differs from this build's ID.
                    showUpdateDialog(jsonObject["appPackageName"].asString, jsonObject["updateDialogType"].asInt)
                }
            } else {
                binding.updateCheck.visibility = GONE
                startActivity(
                    Intent(
                        this@ActivitySplash,
                        MainActivity::class.java
                    )
                )
                finish()
            }
        }
    }

    private fun showNoConnectionDialog() {
        binding.loadingView.visibility = GONE
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setTitle(getString(R.string.no_connection_title))
        dialogBuilder.setMessage(getString(R.string.no_connection_message))
            .setCancelable(false)
            .setPositiveButton("Reconnect") { dialog, _ ->
                binding.loadingView.visibility = VISIBLE
                // Repeats the whole check, so a retry while still offline shows this dialog again.
                getData()
                dialog.dismiss()
            }
            .setNeutralButton("Exit") { dialog, _ ->
                dialog.dismiss()
                // Closes this activity and those below it in the task, rather than only the
                // splash.
                finishAffinity()
            }
        dialogBuilder.create().show()
    }

    private fun showUpdateDialog(packageName: String, dialogType: Int) {
        binding.loadingView.visibility = GONE
        val dialogBuilder = AlertDialog.Builder(this)
        // Type 0 gives the optional-update message. Any other value, including 1 or -1, gives the
        // forced-update text and no way past the dialog.
        updateMessage = if (dialogType == 0) getString(R.string.update_message)
        else getString(R.string.force_update_message)
        dialogBuilder.setTitle(getString(R.string.update_title))
        dialogBuilder.setMessage(updateMessage)
            .setCancelable(false)
            .setPositiveButton("Update Now") { dialog, _ ->
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                } catch (_: ActivityNotFoundException) {
                    // No app available to open the store link
                }
                dialog.dismiss()
            }
        // Only the optional dialog gets this exit path. The forced dialog has one button and
        // cannot be cancelled, so the user cannot reach MainActivity from here.
        if (dialogType == 0) {
            dialogBuilder.setNeutralButton("No, Thanks") { dialog, _ ->
                dialog.dismiss()
                binding.loadingView.visibility = VISIBLE
                startActivity(
                    Intent(
                        this@ActivitySplash,
                        MainActivity::class.java
                    )
                )
                finish()
            }
        }

        dialogBuilder.create().show()
    }
}
