/*
 * Process-wide mutable fields shared by every reader; nothing here checks or resets them, so each
 * read sees the last assigned value, or the initial one before any assignment.
 */
package net.dalrevio.utils

/** The ad settings, as the splash loads them from the config host. */
object AdsUtils {
    var ADS_1 = ""
    var ADS_2 = ""
    var ADS_3 = ""
    var ADMOB_BANNER = ""
    var ADMOB_INTERSTITIAL = ""
    var ADMOB_OPEN = ""
    var ADMOB_REWARD = ""
    var PANGLE_APP_ID = ""
    var PANGLE_BANNER = ""
    var PANGLE_INTERSTITIAL = ""
    var PANGLE_OPEN = ""
    var PANGLE_REWARD = ""
    var FAN_BANNER = ""
    var FAN_INTERSTITIAL = ""
    var FAN_REWARD = ""
    var INTERSTITIAL_RANDOM_START = 0
    var INTERSTITIAL_RANDOM_END = 0
}
