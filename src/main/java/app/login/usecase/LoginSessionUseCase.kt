/*
 * A no-parameter use case that yields a Flow of Boolean from the login repository.
 */
package app.login.usecase

import base.UseCaseNoParams
import login.LoginRepository
import kotlinx.coroutines.flow.Flow

class LoginSessionUseCase(
    private val repository: LoginRepository,
) : UseCaseNoParams<Flow<Boolean>>()
