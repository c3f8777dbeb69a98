/*
 * Fills a Firebase event's parameters: the common user properties, the item maps under "items",
 * then the extra pairs after the tracker converts them to typed params.
 */
package app.pdp.viewmodel

import analytics.CommonPropertyModel
import analytics.EventParams

internal class FirebaseTrackEventLambda(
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
