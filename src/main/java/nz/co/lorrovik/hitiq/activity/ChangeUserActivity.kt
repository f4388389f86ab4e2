/*
 * A Compose sign-in-as-another-user screen whose text field shows only what the view model's
 * username flow holds, while each edit goes to onUsernameChanged. The button calls changeUser and
 * closes the activity only when that returns true. A false result leaves the screen open with the
 * typed name.
 */
package nz.co.lorrovik.hitiq.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nz.co.lorrovik.hitiq.viewmodel.ChangeUserViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Opened from the sign-in screen ("Not your user?"): the user types another user name, which is
 * stored as the name the sign-in screen signs in with, and the screen closes.
 */
class ChangeUserActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                // finish() is handed in as onChanged, so the composable never needs the activity
                // itself.
                ChangeUserScreen(onChanged = { finish() })
            }
        }
    }
}

/**
 * model defaults to the view model Koin provides for the hosting activity, so it outlives
 * recompositions and rotations.
 */
@Composable
private fun ChangeUserScreen(onChanged: () -> Unit, model: ChangeUserViewModel = koinViewModel()) {
    // collectAsState recomposes on each emission, so the field and the button's enabled state
    // follow the stored name.
    val username by model.username.collectAsState()

    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        Text(text = "Sign in as another user", style = MaterialTheme.typography.headlineMedium)

        Spacer(modifier = Modifier.height(24.dp))

        TextField(
            value = username,
            onValueChange = model::onUsernameChanged,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(text = "New user name") },
            singleLine = true,
        )

        Spacer(modifier = Modifier.height(32.dp))

        // Disabled while the name is empty or only whitespace, so a blank name never reaches
        // changeUser from here.
        Button(
            onClick = { if (model.changeUser()) onChanged() },
            modifier = Modifier.fillMaxWidth(),
            enabled = username.isNotBlank(),
        ) {
            Text("Change user")
        }
    }
}
