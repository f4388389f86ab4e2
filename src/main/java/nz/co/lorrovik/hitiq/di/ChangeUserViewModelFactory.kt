/*
 * Koin factory that builds a ChangeUserViewModel from the Application and the SharedPreferences
 * resolved from the scope.
 */
package nz.co.lorrovik.hitiq.di

import android.app.Application
import android.content.SharedPreferences
import nz.co.lorrovik.hitiq.viewmodel.ChangeUserViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin resolves both values each time this runs, and it throws if either type has no definition.
 */
internal object ChangeUserViewModelFactory : Function2<Scope, ParametersHolder, ChangeUserViewModel> {

    /**
     * Provides the change user viewmodel
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChangeUserViewModel = ChangeUserViewModel(
        application = scope.get<Application>(),
        prefs = scope.get<SharedPreferences>(),
    )
}
