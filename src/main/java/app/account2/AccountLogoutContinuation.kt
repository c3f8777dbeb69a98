/*
 * Signs out the session, clears preferences and disconnects chat, while keeping the guest-mode
 * config across the wipe.
 */
package app.account2

import com.fendavel.shop.data.miscellaneous.model.GuestModeConfigDataModel

suspend fun logout(viewModel: AccountViewModel) {
    val guestModeConfig = viewModel.guestModeRepository.fetchGuestModeConfig()
    val dataModel = guestModeConfig.getOrDefault(GuestModeConfigDataModel())
    viewModel.userSession.logout()
    viewModel.preference.clear()
    viewModel.logoutChatUseCase.chatRepository.disconnect()
    // This is written after clear(), because otherwise the wipe would erase it.
    viewModel.preference.putObject(dataModel, "guest_mode_config")
}
