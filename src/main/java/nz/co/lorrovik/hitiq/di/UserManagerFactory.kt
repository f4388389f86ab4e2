/*
 * Koin factory that builds a UserManager on top of the SharedPreferences resolved from the scope.
 */
package nz.co.lorrovik.hitiq.di

import android.content.SharedPreferences
import nz.co.lorrovik.hitiq.database.UserManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserManagerFactory : Function2<Scope, ParametersHolder, UserManager> {
    /**
     * The unqualified get takes whichever SharedPreferences definition Koin has registered without
     * a qualifier.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UserManager = UserManager(
        sharedPreferences = scope.get<SharedPreferences>(),
    )
}
