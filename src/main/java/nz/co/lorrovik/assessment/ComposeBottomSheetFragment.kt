/*
 * Shows a bottom sheet that renders a list of summary comparison items through Compose. Selecting
 * an item asks the owning activity to jump to that index and then closes the sheet, while a null
 * selection only closes it. Create it with newInstance, which puts the list in the arguments and
 * keeps the activity in a plain field, not in the bundle.
 */
package nz.co.lorrovik.assessment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import nz.co.lorrovik.hitiq.model.SummaryComparisonData
import nz.co.lorrovik.hitiq.view.SummaryComparisonView

/**
 * Bottom Sheet to display the summary comparison data
 */
class ComposeBottomSheetFragment : BottomSheetDialogFragment() {


    /**
     * Read lazily on first use in onCreateView; a missing key yields an empty list.
     */
    private val summaryComparisonData: List<SummaryComparisonData> by lazy {
        requireArguments().getParcelableArrayList<SummaryComparisonData>(KEY_DATA) ?: emptyList()
    }
    private var referenceActivity: AssessmentNewActivity1? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext()).apply {
            setContent {
                // The callback gets a nullable index: a number jumps then dismisses, null only
                // dismisses.
                SummaryComparisonView(summaryComparisonData = summaryComparisonData) {
                    if (it != null) {
                        onDismiss(it)
                    } else {
                        dismiss()
                    }
                }
            }
        }
        return view
    }

    /**
     * Asks the Activity to jump to the selected index and closes the sheet
     */
    private fun onDismiss(jumpIndex: Int) {
        // The jump is skipped when no activity reference was set.
        referenceActivity?.jumpToIndex(jumpIndex)
        dismiss()
    }

    companion object {
        const val KEY_DATA = "data"

        @JvmStatic
        fun newInstance(
            dataList: List<SummaryComparisonData>,
            activity: AssessmentNewActivity1
        ): ComposeBottomSheetFragment {
            val fragment = ComposeBottomSheetFragment()
            fragment.referenceActivity = activity
            val bundle = Bundle()
            // The list is copied into an ArrayList because putParcelableArrayList takes an
            // ArrayList.
            bundle.putParcelableArrayList(KEY_DATA, ArrayList(dataList))
            fragment.arguments = bundle
            return fragment
        }
    }
}
