package tracking

import analytics.branch.BranchParams
import analytics.branch.BranchTracker

/** Sets the user attribute [key] of [tracker] to the text [value]. */
fun setStringProperty(value: String, tracker: BranchTracker, key: String) =
    tracker.setAttribute(key, BranchParams.BranchParam.StringParam(value))
