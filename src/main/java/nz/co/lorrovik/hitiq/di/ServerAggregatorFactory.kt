/*
 * Koin factory that passes the REST server and Room cache to ServerAggregator's static initializer
 * and returns the instance it then exposes.
 */
package nz.co.lorrovik.hitiq.di

import nz.co.lorrovik.datasource.CSxV1RestServer
import nz.co.lorrovik.datasource.ServerAggregator
import nz.co.lorrovik.datasource.offline.RoomCacheImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ServerAggregatorFactory : Function2<Scope, ParametersHolder, ServerAggregator> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ServerAggregator {
        // initialize runs before get() so that the returned ServerAggregator holds the REST server
        // and cache resolved in this call.
        ServerAggregator.initialize(
            scope.get<CSxV1RestServer>(),
            scope.get<RoomCacheImpl>(),
        )
        return ServerAggregator.get()
    }
}
