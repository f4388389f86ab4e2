/*
 * Builds the Compose login screen, which shows a read-only username, a password field, a login
 * button and a version footer. Values come from LoginViewModel flows and state and are collected
 * into Compose state; password edits go back through onPasswordChanged. A login request runs from
 * handleOkOnClick to login and then to model.login(). When loginState becomes Success, a
 * remembered goToNext flag is set, and a second effect starts SplashScreenActivity and clears the
 * flag. One-off ToastMessage events from model.uiEvent become toasts, and the username is re-read
 * on every ON_RESUME.
 */
package nz.co.lorrovik.hitiq.ui.composable

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.compose.material3.LocalTextStyle
import kotlinx.coroutines.launch
import nz.co.lorrovik.activities.SplashScreenActivity
import nz.co.lorrovik.app.R
import nz.co.lorrovik.hitiq.activity.ChangeUserActivity
import nz.co.lorrovik.hitiq.viewmodel.LoginState
import nz.co.lorrovik.hitiq.viewmodel.LoginViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun LoginScreen(modifier: Modifier = Modifier, model: LoginViewModel = koinViewModel())
{
    // The context is used for toasts, string lookups and starting activities. The activity derived
    // from it is null when the host context is not an Activity, and in that case login() never
    // calls the model.
    val context = LocalContext.current

    // Determine the activity context by mapping LocalContext to Activity, if possible.
    val activity = when (context) {
        is Activity -> context
        else -> null
    }


    val username by model.username.collectAsState()
    val usernameValid by model.isUsernameValid
    val password by model.password.collectAsState()
    val loginState by model.loginState.collectAsState()
    // The navigation flag is kept apart from loginState and survives recomposition. goToNextScreen
    // resets it to false, so each Success can set it to true again.
    val goToNext = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // The user name may have been changed in ChangeUserActivity: read it again on every return.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) model.reloadUsername()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose, or when lifecycleOwner changes, stops a screen that
        // has left composition from still calling reloadUsername on every resume.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // This effect restarts every time loginState changes value. Only Success raises the flag;
    // Loading and any other state leave it as it is.
    LaunchedEffect(loginState) {
        if (loginState is LoginState.Success) {
            goToNext.value = true
        }
    }

    // When the key turns true, navigation starts. goToNextScreen then sets it back to false, which
    // restarts this effect with a false key that does nothing, so SplashScreenActivity starts once
    // per Success.
    LaunchedEffect(goToNext.value) {
        if (goToNext.value) {
            goToNextScreen(context, goToNext)
        }
    }

    // The collector is launched in the remembered composition scope rather than in the effect's
    // own coroutine, so it runs until the screen leaves composition. It is not tied to restarts of
    // this effect.
    LaunchedEffect(model.uiEvent) {
        coroutineScope.launch {
            model.uiEvent.collect { message ->
                val messageId = when (message) {
                    LoginViewModel.ToastMessage.IncorrectUsernameOrPassword -> R.string.error_incorrect_username_or_password
                    LoginViewModel.ToastMessage.ConnectivityError -> R.string.error_connectivity
                    LoginViewModel.ToastMessage.CouldNotLogin -> R.string.error_could_not_login
                }

                // Server and connectivity failures use LENGTH_LONG, while the empty-username toast
                // in handleOkOnClick uses LENGTH_SHORT.
                Toast.makeText(context, context.getString(messageId), Toast.LENGTH_LONG).show()
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {

        val painterLogo = painterResource(id = R.drawable.csx_logo_csx_by_hitiq_dark)
        // A null content description marks the logo as decorative, so accessibility services skip
        // it.
        val contentDescriptionLogo = null
        Image(
            painter = painterLogo,
            contentDescription = contentDescriptionLogo,
            modifier =
                Modifier
                    .width(160.dp)
                    .height(80.dp)
                    .align(Alignment.CenterHorizontally),
            contentScale = ContentScale.Fit
        )

        Spacer(modifier = Modifier.height(15.dp))

        val contentWelcome = stringResource(R.string.welcome_back)

        Text(
            text = contentWelcome,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 25.sp,
            style = MaterialTheme.typography.headlineLarge
        )

        Spacer(modifier = Modifier.height(50.dp))

        // Username Field
        TextField(
            value = username,
            onValueChange = {  },
            modifier = Modifier.fillMaxWidth().clickable { changeUser(context) },
            enabled = false,
            textStyle = LocalTextStyle.current.copy(fontSize = 18.sp, fontWeight = FontWeight.Bold),
            label =
            {
                Text(
                    text = "User",
                    style = MaterialTheme.typography.bodyLarge,
                )
            },
            trailingIcon =
                {
                    TextButton (
                        onClick = {
                            changeUser(context)
                        }
                    )
                    {
                        // This button and a tap on the disabled field both open
                        // ChangeUserActivity. The name cannot be typed here, and a change made
                        // there appears through the ON_RESUME reload.
                        Text(
                            text="Not your user?",
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                },
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = MaterialTheme.colorScheme.onBackground,
                containerColor = MaterialTheme.colorScheme.background,
                disabledIndicatorColor = Color.Transparent,
            )
        )

        // Error message for invalid username
        if (!usernameValid) {
            // Shown while model.isUsernameValid is false. handleOkOnClick toasts the same text
            // when a login is attempted with an invalid name.
            Text(
                text = "Username cannot be empty",
                modifier = Modifier.padding(start = 16.dp),
                color = Color.Red,
                style = MaterialTheme.typography.bodySmall
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Password Field
        TextField(
            value = password,
            onValueChange = model::onPasswordChanged,
            modifier = Modifier.fillMaxWidth(),
            label =
                {
                    Text(
                        text = "Password",
                        style = MaterialTheme.typography.bodyLarge
                    )
                },
            trailingIcon =
                {
                    TextButton (
                        onClick = {
                            forgotPassword(context)
                        }
                    )
                    {
                        // Opens the password-reset web page through forgotPassword, in whichever
                        // app handles ACTION_VIEW for that address.
                        Text(
                            text="Forgot?",
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone =
                    {
                        keyboardController?.hide()
                        handleOkOnClick(activity, context, usernameValid, model)
                    }),
            colors = TextFieldDefaults.textFieldColors(
                containerColor = MaterialTheme.colorScheme.surface
            )
        )

        Spacer(modifier = Modifier.height(32.dp))

        // The button is disabled while loginState is Loading, which blocks repeated clicks. The
        // keyboard Done action on the password field is not gated this way and calls the same
        // handler.
        Button(
            onClick =
                {
                    handleOkOnClick(activity, context, usernameValid, model)
                },
            modifier = Modifier.fillMaxWidth(),
            enabled = loginState != LoginState.Loading,
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary)
        )
        {
            Text("Login")
        }

        Spacer(modifier = Modifier.height(32.dp))

        // The footer shows model.versionInfo between two divider lines.
        TextWithHorizontalLines(model.versionInfo)
    }
}

/**
 * The flag is cleared before the activity starts, so the keyed LaunchedEffect settles on false.
 * This screen's activity is not finished here and stays on the back stack under
 * SplashScreenActivity.
 */
private fun goToNextScreen(context: Context, goToNext: MutableState<Boolean>) {
    goToNext.value = false
    context.startActivity(Intent(context, SplashScreenActivity::class.java))
}

/**
 * Builds an ACTION_VIEW intent for a fixed web address and starts it with no launch options.
 */
private fun forgotPassword(context: Context) {
    val url =
        Uri.parse("https://portal.company.example/forgot")
    ContextCompat.startActivity(context, Intent(Intent.ACTION_VIEW, url), null)
}

/**
 * Only opens the picker activity; the chosen name is read back by reloadUsername when this screen
 * resumes.
 */
private fun changeUser(context: Context) {
    context.startActivity(Intent(context, ChangeUserActivity::class.java))
}

/**
 * model.login() is called only when the screen is hosted by an Activity. Otherwise the request is
 * dropped without any message to the user.
 */
private fun login(activity: Activity?, model: LoginViewModel) {
    if (null != activity) {
        model.login()
    }
}

/**
 * Shared by the Login button and the password field's Done action. It uses the usernameValid value
 * captured at the last recomposition: a valid name goes on to login, an invalid one gives a short
 * toast.
 */
private fun handleOkOnClick(
    activity: Activity?,
    context: Context,
    usernameValid: Boolean,
    model: LoginViewModel
) {
    if (usernameValid) {
        login(activity, model)
    } else {
        Toast.makeText(context, "Username cannot be empty", Toast.LENGTH_SHORT).show()
    }
}

/**
 * The dialog has no buttons and a no-op onDismissRequest, so back presses and outside taps do not
 * close it. It goes away only when the caller stops composing it.
 */
@Composable
fun LoadingDialog()
{
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {},
        modifier =
            Modifier.wrapContentSize(),
        title =
            {
                Row(verticalAlignment = Alignment.CenterVertically)
                {
                    Spacer(modifier = Modifier.width(15.dp))

                    // The 15dp spacer before the title and the 45dp spacer in the body are fixed
                    // offsets, and the 30dp width sets the spinner's size.
                    Text(
                        text = "Loading...",
                        style = MaterialTheme.typography.headlineMedium
                    )
                }
            },
        text =
            {
                Spacer(modifier = Modifier.height(45.dp))

                CircularProgressIndicator(modifier = Modifier.width(30.dp))
            }
    )
}

/**
 * Both dividers have weight 1f, so they share the width left after the text equally. For example,
 * a 360dp row minus 32dp of horizontal padding leaves 328dp. Text 100dp wide plus 16dp of its own
 * padding takes 116dp, which leaves 212dp, so each line gets 106dp.
 */
@Composable
fun TextWithHorizontalLines(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left horizontal line
        Divider(
            modifier = Modifier.weight(1f),
            thickness = 1.dp,
            color = Color.Gray
        )

        // Text
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = Color.Gray,
            fontSize = 14.sp
        )

        // Right horizontal line
        Divider(
            modifier = Modifier.weight(1f),
            thickness = 1.dp,
            color = Color.Gray
        )
    }
}
