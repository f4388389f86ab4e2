/*
 * Koin factory that wraps the DocumentStoreDao from the scope in a DocumentStoreRepository.
 */
package nz.co.lorrovik.hitiq.di

import nz.co.lorrovik.hitiq.database.dao.DocumentStoreDao
import nz.co.lorrovik.hitiq.database.repository.DocumentStoreRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DocumentStoreRepositoryFactory : Function2<Scope, ParametersHolder, DocumentStoreRepository> {
    /**
     * Looking the DAO up by KClass does the same as the reified get<DocumentStoreDao>() form used
     * in other factories.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DocumentStoreRepository = DocumentStoreRepository(
        documentStoreDao = scope.get(DocumentStoreDao::class),
    )
}
