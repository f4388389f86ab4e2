/*
 * Koin factory that wraps the UnsavedAssessmentDao from the scope in an
 * UnsavedAssessmentRepository.
 */
package nz.co.lorrovik.hitiq.di

import nz.co.lorrovik.hitiq.database.dao.UnsavedAssessmentDao
import nz.co.lorrovik.hitiq.database.repository.UnsavedAssessmentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UnsavedAssessmentRepositoryFactory : Function2<Scope, ParametersHolder, UnsavedAssessmentRepository> {
    /**
     * The DAO is looked up by KClass, and any parameters supplied at injection are ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UnsavedAssessmentRepository = UnsavedAssessmentRepository(
        unsavedAssessmentDao = scope.get(UnsavedAssessmentDao::class),
    )
}
