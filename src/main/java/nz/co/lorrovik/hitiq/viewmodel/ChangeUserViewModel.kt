package nz.co.lorrovik.hitiq.viewmodel

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Backs the change-user screen; the stored user name lives in the given preferences.
 */
class ChangeUserViewModel(
    application: Application,
    private val prefs: SharedPreferences
) : AndroidViewModel(application) {

    // Starts from the stored name, the one the sign-in screen shows.
    private val _username = MutableStateFlow(prefs.getString("KEY_USER_NAME", "") ?: "")
    val username: StateFlow<String> get() = _username

    fun onUsernameChanged(newUsername: String) {
        _username.value = newUsername
    }

    /**
     * Stores the typed name (trimmed) under the key LoginViewModel reads; false when it is blank.
     */
    fun changeUser(): Boolean {
        // E.g. "  sam  " is stored as "sam". Input that is all whitespace is refused and nothing
        // is written.
        val newUsername = _username.value.trim()
        if (newUsername.isBlank()) {
            return false
        }
        // apply() writes to disk in the background; readers of these preferences see the new name
        // at once.
        prefs.edit().putString("KEY_USER_NAME", newUsername).apply()
        return true
    }
}
