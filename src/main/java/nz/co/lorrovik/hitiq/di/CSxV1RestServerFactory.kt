/*
 * Koin factory that creates a fresh CSxV1RestServer with no dependencies; both the scope and the
 * injection parameters go unused.
 */
package nz.co.lorrovik.hitiq.di

import nz.co.lorrovik.datasource.CSxV1RestServer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CSxV1RestServerFactory : Function2<Scope, ParametersHolder, CSxV1RestServer> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CSxV1RestServer = CSxV1RestServer()
}
