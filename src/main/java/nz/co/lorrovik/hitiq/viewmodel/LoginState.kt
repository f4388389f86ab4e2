package nz.co.lorrovik.hitiq.viewmodel

/**
 * Where a sign-in attempt stands, as the login screen shows it.
 */
sealed class LoginState {
    object Idle : LoginState()
    object Loading : LoginState()
    object Success : LoginState()
    /**
     * The only state that carries data; the others are single objects.
     */
    data class Error(val message: String) : LoginState()
}
