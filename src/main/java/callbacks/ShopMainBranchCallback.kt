package callbacks

import com.fendavel.shop.view.activity.ShopMainActivity
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject
import timber.log.Timber

/**
 * Branch session callback of ShopMainActivity: once the session is set up (or failed), the
 * activity's VIEW intent is routed as a deep link. [kind] is the caller's callback number.
 */
class ShopMainBranchCallback(
    private val activity: ShopMainActivity,
    private val kind: Int,
) : Branch.BranchReferralInitListener {
    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        if (error != null) Timber.d("Branch init %d: %s", kind, error.message)
        activity.handleViewIntent()
    }
}
