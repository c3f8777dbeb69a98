/*
 * Declares a measuring contract on top of CloseResultFunction. It has one measure call that takes
 * a scope, a target and constraints packed into a Long. It also has four intrinsic-size queries,
 * each taking the opposite dimension and returning one Int.
 */
package app.layout

import measure.IntrinsicScope
import measure.MeasurableItem
import measure.MeasureContext
import measure.MeasureOutcome
import measure.MeasureTarget

internal interface IntrinsicMeasureModifier : CloseResultFunction {
    fun maxIntrinsicWidth(scope: IntrinsicScope, measurable: MeasurableItem, height: Int): Int

    fun measure(scope: MeasureContext, measurable: MeasureTarget, constraints: Long): MeasureOutcome

    fun maxIntrinsicHeight(scope: IntrinsicScope, measurable: MeasurableItem, width: Int): Int

    fun minIntrinsicHeight(scope: IntrinsicScope, measurable: MeasurableItem, width: Int): Int

    fun minIntrinsicWidth(scope: IntrinsicScope, measurable: MeasurableItem, height: Int): Int
}
