package params

import analytics.branch.BranchParams

/** Writes one text value of an analytics event into its Branch params. */
object ParamWriter {
    /** [name] is the parameter name that [checked] was checked under; [key] is the event key. */
    @JvmStatic
    fun putString(checked: String, name: String, value: String, params: BranchParams, key: String) {
        params[key] = BranchParams.BranchParam.StringParam(value)
    }
}
