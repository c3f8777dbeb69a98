package app.chat.usecase

import android.net.Uri
import app.cache.ChatService2 as ChatService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class UploadFileUseCase(
    val dispatcher: CoroutineDispatcher,
    val chatRepository: ChatService,
) {
    /** Uploads the file and gives its remote address; [progress] hears the bytes sent so far. */
    suspend operator fun invoke(uri: Uri, progress: (Long) -> Unit): Result<Uri> = withContext(dispatcher) {
        runCatching { chatRepository.uploadFile(uri, progress).toBlocking().first() }
    }
}
