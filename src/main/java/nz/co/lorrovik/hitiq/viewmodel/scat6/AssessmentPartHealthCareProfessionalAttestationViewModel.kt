/*
 * Holds the health care professional attestation form as Compose state and pre-fills the name with
 * the signed-in user's full name. inputIsValid copies the four fields into the assessment's scat6
 * record and then always returns true. resetAssessment does nothing and no summary values are
 * produced.
 */
package nz.co.lorrovik.hitiq.viewmodel.scat6

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import nz.co.lorrovik.datasource.ServerAggregator
import nz.co.lorrovik.hitiq.model.SummaryValue
import nz.co.lorrovik.hitiq.viewmodel.AssessmentPartBaseViewModel

/**
 * HealthCare Professional Attestation assessment view model
 */
class AssessmentPartHealthCareProfessionalAttestationViewModel: AssessmentPartBaseViewModel()
{
    val examinerName:String

    var attestationHCPName: MutableState<String>

    private val TAG = javaClass.simpleName

    init
    {
        // Falls back to an empty string when the auth details hold no full name, so the field is
        // never null.
        examinerName = ServerAggregator.get().getAuthDetails().userFullName ?: ""
        // The editable name starts from examinerName, which keeps the original value.
        attestationHCPName = mutableStateOf(examinerName)
    }

    var attestationHCPTitleSpeciality = mutableStateOf("")
    var attestationHCPLicenceNumber = mutableStateOf("")

    // Date fields
    var attestationHCPDate = mutableStateOf("")
    /**
     * Adds one to the zero-based month, with no zero padding: month 0 and day 5 give "-1-5" after
     * the year.
     */
    fun setDate(year: Int, month: Int, dayOfMonth: Int) { attestationHCPDate.value = "$year-${month.plus(1)}-$dayOfMonth" }

    override fun populateAssessment()
    {
        getAssessment()
        // Each write is skipped when there is no assessment or no scat6 part.
        getAssessment()?.assessmentScat6?.attestationHCPName = attestationHCPName.value
        getAssessment()?.assessmentScat6?.attestationHCPTitleSpeciality = attestationHCPTitleSpeciality.value
        getAssessment()?.assessmentScat6?.attestationHCPLicenceNumber = attestationHCPLicenceNumber.value
        getAssessment()?.assessmentScat6?.attestationHCPDate = attestationHCPDate.value
    }

    override fun resetAssessment(callerId: String) { }

    override fun inputIsValid(callerId: String?): Boolean
    {
        populateAssessment()
        return true
    }

    override fun getSummaryValues(callerId: String): List<SummaryValue>?
    {
        return null
    }
}
