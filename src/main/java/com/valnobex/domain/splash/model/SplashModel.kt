package com.valnobex.domain.splash.model

import com.valnobex.domain.auth.repository.AuthRepository
import com.valnobex.domain.base.authentication.FingerprintAuthenticationModel
import com.valnobex.domain.user.repository.UserRepository
import java.util.concurrent.CancellationException

/**
 * Represents the model specific for the splash screen.
 */
class SplashModel constructor(
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    private val fingerprintAuthenticationModel: FingerprintAuthenticationModel
) {

    /**
     * Returns `true` if the user is logged, `false` otherwise.
     */
    fun isUserLogged(): Boolean {
        return userRepository.isUserLogged()
    }

    /**
     * Returns `true` if the biometric authentication for the user is enabled, `false` otherwise
     */
    fun isFingerprintEnabled(): Boolean {
        return fingerprintAuthenticationModel.isFingerprintAuthenticationEnabled
    }

    /**
     * Executes the sign out of the current logged user.
     */
    suspend fun signOut(): Result<Unit> {
        // Logout runs before the local sign out; if logout throws, signout is skipped and the
        // failure is returned.
        return try {
            authRepository.logout()
            userRepository.signout()
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception becomes a failure value, so callers must check the Result rather
            // than catch.
            Result.failure(e)
        }
    }
}
