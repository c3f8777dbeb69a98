package app.analytics.events

import analytics.branch.BranchParams
import analytics.branch.BranchParams.BranchParam.StringParam

/** Puts [text] into [param] under the event key [prefix]; [key] names the checked value. */
fun putEntry(text: String, prefix: String, key: String, param: BranchParams) {
    param[prefix] = StringParam(text)
}

fun String.wrapBranchValue(): BranchParams.BranchParam = StringParam(this)
