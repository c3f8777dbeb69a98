package alerts

/**
 * screenState must be WithBackButton, otherwise the cast throws; every call sends BackEvent.
 */
class ErrorRetryAction(val screenState: TopBarVariant) : () -> Unit {
    override operator fun invoke() {
        (screenState as TopBarVariant.BackButtonTopBar.WithBackButton).event.invoke(SearchEvent.BackEvent)
    }
}
