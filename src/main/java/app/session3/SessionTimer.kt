/*
 * Measures session time from a start stamp kept in AppPreferences and saves the elapsed span as
 * text. storeElapsedTime restarts the clock after saving, so each call covers the time since the
 * previous save; reset clears only the text.
 */
package app.session3

import app.behavior.BehavioralAttributesUtility
import app.prefs.AppPreferences

class SessionTimer(private val appPreference: AppPreferences) : BehavioralAttributesUtility {
    override val storedText: String
        get() = appPreference.sessionDurationCheckout

    override fun saveTimestamp() {
        appPreference.sessionStartTime = System.currentTimeMillis()
    }

    override fun storeElapsedTime() {
        val elapsedTime = System.currentTimeMillis() - appPreference.sessionStartTime
        val tS = elapsedTime / 1000
        val tM = tS / 60 % 60
        val tH = tS / 3600
        // Zero units are left out, so less than one second saves an empty string; 3,725,000 ms
        // gives tS 3725, tM 2, tH 1 and "1 hours 02 minutes 5 seconds ".
        val sTS = (if (tS % 60 == 0L) {
            ""
        } else {
            "${tS % 60} seconds "
        })
        val sTM = (if (tM == 0L) {
            ""
        } else if (tM < 10) {
            "0$tM minutes "
        } else {
            "$tM minutes "
        })
        val sTH = (if (tH == 0L) {
            ""
        } else {
            "$tH hours "
        })
        appPreference.saveSessionDurationCheckout(sTH + sTM + sTS)
        saveTimestamp()
    }

    override fun reset() {
        appPreference.saveSessionDurationCheckout("")
    }

}
