package app.guesthome.domain

import app.guest.home2.GuestHomeData
import kotlinx.coroutines.CoroutineScope

/** The guest home's one load: banners and categories through [useCase], in the caller's scope. */
class GuestHomeLoadContinuation(
    private val useCase: GuestHomeUseCase,
    completion: Any?,
) : suspend (CoroutineScope) -> Result<GuestHomeData> {
    override suspend fun invoke(scope: CoroutineScope): Result<GuestHomeData> = useCase.executeOnBackground()
}
