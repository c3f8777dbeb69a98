package app.routing

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.constraints.ConstraintRef

/** The scope a constrained layout's children are declared in. */
class LayoutScope

/** Holds the constraint state of one constrained layout. */
class LayoutMeasurer {
    val state = LayoutState()
}

/** The constraint set built from a [LayoutScope]; dirty until measured again. */
class ConstraintSetHolder(val scope: LayoutScope) {
    var isDirty = true
}

/** Constraint references by id, and the ids grouped under each tag. */
class LayoutState {
    private val references = HashMap<Any, ConstraintRef>()
    val tagGroups = HashMap<String, ArrayList<String>>()

    fun constraints(id: Any): ConstraintRef = references.getOrPut(id) { ConstraintRef(id) }
}

/** Parent data a child carries: its id and optional tag. */
class LayoutParentData(val id: Any?, val tag: String?)

/** A fresh id for a child that names none; also holds the shared disabled alpha. */
class SharedDefaults {
    companion object {
        fun disabledAlpha(): Float = 0.38f
    }
}

/** Measures the children stacked at the top start, once per remeasure request. */
class LayoutMeasurePolicy(
    private val measurer: LayoutMeasurer,
    private val holder: ConstraintSetHolder,
    private val remeasureRequesterState: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        remeasureRequesterState.value
        holder.isDirty = false
        val placeables = measurables.map { it.measure(constraints) }
        val width = placeables.maxOfOrNull { it.width }?.coerceIn(constraints.minWidth, constraints.maxWidth) ?: constraints.minWidth
        val height = placeables.maxOfOrNull { it.height }?.coerceIn(constraints.minHeight, constraints.maxHeight) ?: constraints.minHeight
        return layout(width, height) { placeables.forEach { it.place(0, 0) } }
    }
}

/** Marks the constraint set dirty and asks the layout to measure again. */
class RemeasureRequest(
    private val remeasureRequesterState: MutableState<*>,
    private val holder: ConstraintSetHolder
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        holder.isDirty = true
        val state = remeasureRequesterState as MutableState<Any?>
        state.value = state.value
    }
}
