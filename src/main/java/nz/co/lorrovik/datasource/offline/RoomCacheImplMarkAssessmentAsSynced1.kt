package nz.co.lorrovik.datasource.offline

internal class RoomCacheImplMarkAssessmentAsSynced1(private val offlineAssessment: OfflineCache.OfflineAssessment?, private val roomCache: RoomCacheImpl) {
  suspend operator fun invoke() {
    // A null assessment is ignored, and its sync state does not change.
    if (offlineAssessment != null) {
      roomCache.assessmentRepository.markAssessmentAsSynced(offlineAssessment)
    }
  }
}
