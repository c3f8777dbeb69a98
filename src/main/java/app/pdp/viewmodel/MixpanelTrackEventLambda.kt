/*
 * Fills a Mixpanel event's parameters the same way as FirebaseTrackEventLambda: common user
 * properties first, the item maps under "items", then the tracker-converted extra pairs.
 */
package app.pdp.viewmodel

import analytics.CommonPropertyModel
import analytics.EventParams

internal class MixpanelTrackEventLambda(
  private val eventParams: CommonPropertyModel,
  private val items: Array<HashMap<String, Any?>>,
  private val analytics: RefundAnalyticsTracker,
  private val extraParams: Array<out Pair<String, Any?>>
) : (EventParams) -> Unit {

  public override operator fun invoke(it: EventParams) {
    it.putAnalyticsData(eventParams)
    it.put("items", EventParams.Param.ItemsParam(items))
    it.putAll(analytics.toAnalyticsMap(extraParams.toList()))
  }
}
