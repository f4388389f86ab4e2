package nz.co.lorrovik.hitiq.database

import android.content.SharedPreferences

/**
 * The user id is persisted under the key "user_id" in the given preferences.
 */
class UserManager(
    private val sharedPreferences: SharedPreferences
) {

    /**
     * Only cleared on logout and never read; getLoggedInUserId reads preferences instead.
     */
    private var loggedInUserId: String? = null

    /**
     * Returns the ID of the logged-in user
     */
    fun getLoggedInUserId(): String? {
        // Always read from SharedPreferences for current value
        return sharedPreferences.getString("user_id", null)
    }

    /**
     * Logs in a user by saving their ID
     */
    fun login(userId: String) {
        // apply writes asynchronously, but the in-memory preferences see the new value
        // immediately.
        sharedPreferences.edit()
            .putString("user_id", userId)
            .apply()
    }

    /**
     * Logs out a user by clearing saved ID
     */
    fun logout() {
        // Also clear the in-memory value
        loggedInUserId = null

        sharedPreferences.edit()
            .remove("user_id")
            .apply()
    }
}
