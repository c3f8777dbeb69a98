/*
 * A params block that changes nothing, used as logEvent's default.
 */
package analytics.branch

internal object NoOpBranchParamsAction : (BranchParams) -> Unit {
    override fun invoke(branchParams: BranchParams) = Unit
}
