package nz.co.lorrovik.hitiq.viewmodel

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel

/**
 * Backs the change-user screen; the stored user name lives in the given preferences.
 */
class ChangeUserViewModel(
    application: Application,
    private val prefs: SharedPreferences
) : AndroidViewModel(application)
