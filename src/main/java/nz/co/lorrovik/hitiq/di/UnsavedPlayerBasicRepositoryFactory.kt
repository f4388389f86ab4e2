/*
 * Koin factory that wraps the UnsavedPlayerBasicDao from the scope in an
 * UnsavedPlayerBasicRepository.
 */
package nz.co.lorrovik.hitiq.di

import nz.co.lorrovik.hitiq.database.dao.UnsavedPlayerBasicDao
import nz.co.lorrovik.hitiq.database.repository.UnsavedPlayerBasicRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UnsavedPlayerBasicRepositoryFactory : Function2<Scope, ParametersHolder, UnsavedPlayerBasicRepository> {
    /**
     * The DAO is looked up by KClass, and any parameters supplied at injection are ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UnsavedPlayerBasicRepository = UnsavedPlayerBasicRepository(
        dao = scope.get(UnsavedPlayerBasicDao::class),
    )
}
