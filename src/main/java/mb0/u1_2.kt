package mb0

/** The collector a flow's error handler emits into. */
typealias u1_2 = kotlinx.coroutines.flow.FlowCollector<Any?>
