package app.campaign.ui

object ProductComposables {
    /**
     * Both held values are built once, when this object first loads.
     */
    val closeIconContent: b1.a_2 = b1.b_2.c(-1859061930, CloseIconLambda, false)
    val emptyContent: b1.a_2 = b1.b_2.c(-371358105, EmptyPlaceholderLambda, false)

    // The themed content lambda is created but not kept.
    init {
        // The result is discarded, so only its side effects, if any, remain.
        b1.b_2.c(-289390633, ThemeScaffoldLambda, false)
    }
}
