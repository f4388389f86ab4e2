/*
 * Koin factory that opens a private SharedPreferences file under a fixed name, using the Context
 * resolved from the scope.
 */
package nz.co.lorrovik.hitiq.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HubSharedPreferencesFactory : Function2<Scope, ParametersHolder, SharedPreferences> {
    /**
     * MODE_PRIVATE keeps the file readable only by this app, and every call with the same name
     * opens the same file.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): SharedPreferences =
        // Create an instance of SharedPreferences for this app
        scope.get<Context>()
            .getSharedPreferences("PREF_NZ_CO_CSX_HUB", Context.MODE_PRIVATE)
}
