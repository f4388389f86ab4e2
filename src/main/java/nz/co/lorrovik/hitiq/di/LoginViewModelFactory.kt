/*
 * Koin factory that builds a LoginViewModel from the Application, UserManager, AuthServer and
 * SharedPreferences resolved from the scope.
 */
package nz.co.lorrovik.hitiq.di

import android.app.Application
import android.content.SharedPreferences
import nz.co.lorrovik.datasource.auth.AuthServer
import nz.co.lorrovik.hitiq.database.UserManager
import nz.co.lorrovik.hitiq.viewmodel.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginViewModelFactory : Function2<Scope, ParametersHolder, LoginViewModel> {

    /**
     * Each dependency is resolved when the view model is created, so a missing definition for any
     * of the four throws here and not at startup.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoginViewModel = LoginViewModel(
        application = scope.get<Application>(),
        userManager = scope.get<UserManager>(),
        authServer = scope.get<AuthServer>(),
        sharedPreferences = scope.get<SharedPreferences>(),
    )
}
