package app.login.usecase

import base.UseCaseNoParams
import login.LoginRepository
import kotlinx.coroutines.flow.Flow

/**
 * No-parameter use case producing a Flow of Boolean, backed by loginRepository.
 */
class LoginStatusUseCase(
    private val loginRepository: LoginRepository,
) : UseCaseNoParams<Flow<Boolean>>()
