/*
 * Koin factory that gets SharedPreferences from provideSharedPreferences, passing it the Android
 * context registered with Koin.
 */
package nz.co.lorrovik.hitiq.di

import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SharedPreferencesFactory : Function2<Scope, ParametersHolder, SharedPreferences> {
    /**
     * androidContext() throws unless a context was given to Koin when it started.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SharedPreferences = provideSharedPreferences(
        context = scope.androidContext(),
    )
}
