package handlers

import android.app.Activity
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject
import timber.log.Timber

/**
 * Branch session callback of the splash and main screens: they only start the session (links are
 * routed from the intent data), so a result is just logged. [kind] is the caller's callback number.
 */
class SplashBranchCallback(
    private val activity: Activity,
    private val kind: Int,
) : Branch.BranchReferralInitListener {
    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        if (error != null) Timber.d("Branch init %d in %s: %s", kind, activity.localClassName, error.message)
    }
}
