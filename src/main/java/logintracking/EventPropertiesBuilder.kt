package logintracking

import analytics.AnalyticsEvent
import analytics.branch.BranchParams

/** Puts one event's properties into the tracked parameters. */
class EventPropertiesBuilder(private val event: AnalyticsEvent) : (BranchParams) -> Unit {
    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(event)
    }
}
