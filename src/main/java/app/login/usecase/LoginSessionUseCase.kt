package app.login.usecase

import base.UseCaseNoParams
import login.LoginRepository
import mb0.g_2

/**
 * Same base and result type as LoginStatusUseCase, reading through repository.
 */
class LoginSessionUseCase(
    private val repository: LoginRepository,
) : UseCaseNoParams<g_2<Boolean>>()
