package app.layout

/** A child of a layout, with the parent data its modifiers attach. */
typealias MeasurableItem = androidx.compose.ui.layout.Measurable
