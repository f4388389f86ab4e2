/*
 * Koin factory that wraps the FitForPlayStatusDao from the scope in a FitForPlayStatusRepository.
 */
package nz.co.lorrovik.hitiq.di

import nz.co.lorrovik.hitiq.database.dao.FitForPlayStatusDao
import nz.co.lorrovik.hitiq.database.repository.FitForPlayStatusRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FitForPlayStatusRepositoryFactory : Function2<Scope, ParametersHolder, FitForPlayStatusRepository> {
    /**
     * Only the DAO is injected, and any parameters supplied at injection are ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FitForPlayStatusRepository = FitForPlayStatusRepository(
        dao = scope.get(FitForPlayStatusDao::class),
    )
}
