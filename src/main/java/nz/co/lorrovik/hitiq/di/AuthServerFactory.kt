/*
 * Koin factory that builds an AuthServer around the CSxV1RestServer resolved from the same scope,
 * ignoring any injection parameters.
 */
package nz.co.lorrovik.hitiq.di

import nz.co.lorrovik.datasource.CSxV1RestServer
import nz.co.lorrovik.datasource.auth.AuthServer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthServerFactory : Function2<Scope, ParametersHolder, AuthServer> {

    /**
     * Provide the Auth server implementation.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AuthServer = AuthServer(
        scope.get<CSxV1RestServer>(),
    )
}
