/*
 * Writes the common properties, then a currentSite StringParam. The value of that entry is a fixed
 * literal, not taken from any constructor argument.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class CurrentSiteEvent3(private val params: CommonPropertyModel) : (BranchParams) -> Unit {
  override fun invoke(p1: BranchParams) {
    p1.putAnalyticsData(params)
    p1.put("currentSite", BranchParams.BranchParam.StringParam(""))
  }
}
