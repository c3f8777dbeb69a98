package app.login.usecase

import base.UseCaseNoParams
import login.LoginRepository
import mb0.g_2

/**
 * No-parameter use case producing g_2 of Boolean, backed by loginRepository.
 */
class LoginStatusUseCase(
    private val loginRepository: LoginRepository,
) : UseCaseNoParams<g_2<Boolean>>()
