/*
 * Text field for the professional's name, bound to the attestation view's vm.attestationHCPName
 * state. Each edit is written back into that state, which then supplies the field's value on the
 * next recomposition.
 */
package nz.co.lorrovik.hitiq.view.scat6

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

@Composable
fun HcpAttestationNameField(view: AssessmentPartHealthCareProfessionalAttestationView) {
    // The value is read from state and onValueChange only assigns it, so typed text appears only
    // through the recomposition that this assignment triggers. "Name" shows as placeholder while
    // the state is empty.
    TextField(
        value = view.vm.attestationHCPName.value,
        onValueChange = {  view.vm.attestationHCPName.value = it },
        modifier = Modifier.fillMaxWidth(),
        textStyle = TextStyle(Color.Black), // Set the font color to black
        placeholder = { Text(text = "Name") },
        keyboardOptions = KeyboardOptions.Default.copy(
            capitalization = KeyboardCapitalization.Sentences, // Capitalize sentences
            keyboardType = KeyboardType.Text, // Set keyboard type to text
            imeAction = ImeAction.Default // Set the ImeAction to Default
        ),
        keyboardActions = KeyboardActions.Default
    )
}
