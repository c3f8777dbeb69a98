package app.constraints

/** A constraint reference: the measurable it stands for and the widget it lays out. */
class ConstraintRef(val key: Any) {
    var view: Any? = null
    var widget: Widget? = null

    class Widget {
        var companionWidget: Any? = null
    }
}
