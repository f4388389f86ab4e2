/*
 * Backs a login screen: it holds the typed user name and password as StateFlows, authenticates off
 * the main thread through AuthServer, and reports the outcome as loginState plus one-shot toast
 * events. login() launches one coroutine that checks connectivity, authenticates, and on an OK
 * status registers the user with UserManager, stores the name in SharedPreferences and switches to
 * a per-user database. The switch shares global state with the rest of the app, the AppDatabase
 * singleton and Koin's GlobalContext, and tears these down and restarts them in a set order before
 * servers are rebound.
 */
package nz.co.lorrovik.hitiq.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

import nz.co.lorrovik.MainApplication
import nz.co.lorrovik.datasource.CSxV1RestServer
import nz.co.lorrovik.datasource.ServerAggregator
import nz.co.lorrovik.datasource.auth.AuthServer
import nz.co.lorrovik.datasource.offline.OfflineSyncService
import nz.co.lorrovik.datasource.offline.RoomCacheImpl
import nz.co.lorrovik.hitiq.database.AppDatabase
import nz.co.lorrovik.hitiq.database.UserManager
import nz.co.lorrovik.util.Connectivity

import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * Extends AndroidViewModel so the application context is available for connectivity checks and
 * restarting Koin.
 */
class LoginViewModel(
    application: Application,
    internal val userManager: UserManager,
    private val authServer: AuthServer,
    private val sharedPreferences: SharedPreferences  // Injected SharedPreferences
) : AndroidViewModel(application), KoinComponent {

    private val TAG = this.javaClass.simpleName
    /**
     * The application context rather than an activity context is passed to Connectivity and to the
     * Koin restart.
     */
    private val appContext = getApplication<Application>().applicationContext

    // Declared before _username, whose initial value validates the stored user name
    private val _loggedInUserId = MutableStateFlow("")
    /**
     * Must stay declared above _username: getUserNamePref writes this state during construction,
     * and a later declaration would still be null at that point.
     */
    val isUsernameValid: MutableState<Boolean> = mutableStateOf(false)

    // Login state variables using StateFlow for observability
    private val _username = MutableStateFlow(getUserNamePref())
    val username: StateFlow<String> get() = _username

    private val _password = MutableStateFlow(getPasswordPref())
    val password: StateFlow<String> get() = _password

    /**
     * Moves from Idle to Loading when login starts, then to Success or Error.
     */
    private val _loginState = MutableStateFlow<LoginState>(LoginState.Idle)
    val loginState: StateFlow<LoginState> get() = _loginState

    /**
     * Has no replay, so a toast emitted while nothing collects uiEvent is dropped rather than
     * shown later.
     */
    private val _uiEvent = MutableSharedFlow<ToastMessage>()
    val uiEvent: SharedFlow<ToastMessage> = _uiEvent.asSharedFlow()

    /**
     * For example, version "2.1" with code 17 gives "2.1(17)".
     */
    val versionInfo: String
        get() = String.format("%s(%d)", MainApplication.getAppVersion(), MainApplication.getAppVersionCode())

    private fun validateUsername(username: String) {
        // Blank covers empty and whitespace-only names, so "  " is invalid.
        isUsernameValid.value = !(username.isBlank())
    }

    enum class ToastMessage{
        IncorrectUsernameOrPassword,
        ConnectivityError,
        CouldNotLogin,
    }

    fun onPasswordChanged(newPassword: String) {
        _password.value = newPassword
    }

    private fun getUserNamePref(): String {
        // A missing key yields the "" default, and the elvis guards the nullable platform return.
        val usernameTemp = sharedPreferences.getString("KEY_USER_NAME", "") ?: ""
        // A blank stored name leaves isUsernameValid at its current value, false on first
        // construction.
        if (usernameTemp.isNotBlank()) {validateUsername(usernameTemp)}
        return usernameTemp
    }

    private fun putUserNamePref(username: String) {
        sharedPreferences.edit().putString("KEY_USER_NAME", username).apply()
        // Marks that a successful login has happened on this device.
        sharedPreferences.edit().putBoolean("KEY_FIRST_TIME_LOGIN",false).apply()
        validateUsername(username)
    }

    private fun getPasswordPref(): String {
        return ""
    }

    fun login() {
            viewModelScope.launch {
                _loginState.value = LoginState.Loading
                // The connectivity flag is read once per attempt and passed to the server call.
                val isOnline = Connectivity.isConnected(appContext)
                val authenticationResult = authenticateUser(
                    authServer, isOnline, _username.value, _password.value
                )
                if(authenticationResult.status == ServerAggregator.AuthenticationResult.Status.OK) {
                    // The user, stored name and database switch are handled before any state
                    // change, so loginState becomes Success only once the per-user database is ready.
                    // Call destroy database if user has changed
                    Log.d("LoginViewModel", "Login successful, destroying database")
                    // The user is registered before getLoggedInUserId is read, so the id belongs
                    // to the newly logged-in user.
                    userManager.login(_username.value)
                    putUserNamePref(_username.value)
                    // The id becomes the database name as text, for example id 42 gives "42".
                    _loggedInUserId.value = "${userManager.getLoggedInUserId()}"
                    switchDatabase(_loggedInUserId.value)
                }
                // Runs before the state update below, and may already set Success; the toast
                // events it emits are launched separately and do not delay this coroutine.
                handleResult(authenticationResult)
                if(authenticationResult.status == ServerAggregator.AuthenticationResult.Status.OK) {
                    _loginState.value = LoginState.Success
                } else {
                    // Every non-OK status ends here with the same message, including statuses that
                    // handleResult emits no toast for.
                    _loginState.value = LoginState.Error("Invalid username or password")
                }
            }
    }

    private suspend fun authenticateUser(
        authServer: AuthServer,
        isOnline: Boolean,
        username: String,
        password: String
    ): ServerAggregator.AuthenticationResult {
        // Runs authentication on the IO dispatcher so network or disk work stays off the main
        // thread.
        return withContext(Dispatchers.IO) {
            authServer.authenticate(isOnline, username, password)
        }
    }

    /**
     * NO_ACCESS_TOKEN and SERVER_ERROR each pick a toast by the online flag; any other non-OK
     * status only logs.
     */
    private suspend fun handleResult(authenticationResult: ServerAggregator.AuthenticationResult) {
        // Logic for handling authentication result
        Log.d("LoginViewModel authenticationResult status",authenticationResult.status.name)

        if (authenticationResult.status == ServerAggregator.AuthenticationResult.Status.OK) {
            _loginState.value = LoginState.Success // Update loginState to success
        } else if (authenticationResult.status == ServerAggregator.AuthenticationResult.Status.NO_ACCESS_TOKEN) {
            // When online, a missing token means the credentials were rejected; when offline, the
            // attempt could not reach the server.
            if (authenticationResult.online) {
                Log.i(TAG, "mPasswordView.setError - incorrect password")
                viewModelScope.launch { _uiEvent.emit(ToastMessage.IncorrectUsernameOrPassword) }
            } else {
                Log.i(TAG, "mPasswordView.setError - connectivity")
                viewModelScope.launch { _uiEvent.emit( ToastMessage.ConnectivityError) }
            }
        } else if (authenticationResult.status == ServerAggregator.AuthenticationResult.Status.SERVER_ERROR) {
            Log.e(TAG, "handleResult: SERVER_ERROR")
            if (authenticationResult.online) {
                Log.e(TAG, "handleResult: ONLINE")
                viewModelScope.launch {_uiEvent.emit(ToastMessage.CouldNotLogin)}
            } else {
                Log.e(TAG, "handleResult: CONN ERROR")
                viewModelScope.launch {_uiEvent.emit(ToastMessage.ConnectivityError )}
            }
        }
    }

    /**
     * With no database open, any name counts as a change. With database "42" open and "42"
     * requested, it returns false and the open database is reused.
     */
    private fun userHasChanged(newDatabaseName: String): Boolean {
        return if(isDatabaseRunning()) {
            AppDatabase.databaseName != newDatabaseName
        } else {
            true
        }
    }

    private fun closeDatabase() {
        AppDatabase.destroyInstance()
    }

    /**
     * The order matters: close the database Koin holds, stop Koin, destroy the AppDatabase
     * singleton, restart Koin with the new name, then rebind servers from the new graph.
     */
    internal fun switchDatabase(newDbName: String) {
        Log.d(TAG, "switchDatabase: $newDbName")
        if(userHasChanged(newDbName)) {
            if (isKoinRunning()) {
                // The "database" property may not be set, so the close is null-safe.
                val database: AppDatabase? = GlobalContext.get().getProperty("database")
                database?.close()
            }
            stopKoinIfRunning()
            closeDatabase()
            MainApplication.myRestartKoin(appContext, newDbName)
            setServers()
        } else {
            setServers()
        }
    }

    /**
     * Fetches the REST server and Room cache from whichever Koin graph is current, so it must run
     * after any restart.
     */
    private fun setServers() {
        OfflineSyncService.setServers(
            MainApplication.getContext(),
            getKoin().get<CSxV1RestServer>(),
            getKoin().get<RoomCacheImpl>()
        )
    }


    private fun stopKoinIfRunning() {
        if(isKoinRunning()) {
            GlobalContext.stopKoin()
        }
    }

    private fun isKoinRunning(): Boolean {
        // A null context means Koin has not been started or has been stopped.
        return GlobalContext.getOrNull() != null
    }

    private fun isDatabaseRunning(): Boolean {
        return AppDatabase.getOrNull() != null
    }

    /**
     * Reads the stored user name again, after ChangeUserActivity may have replaced it.
     */
    fun reloadUsername() {
        // Goes through getUserNamePref, so a non-blank reloaded name also marks the user name
        // valid.
        _username.value = getUserNamePref()
    }
}
