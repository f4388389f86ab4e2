/*
 * Shows a multi-line text editor in a modal bottom sheet, opened from a tap on a page underneath.
 * TextFieldBottomSheetLayout wraps the page in ModalBottomSheetLayout and passes the page a plain
 * callback that shows the sheet. The caller supplies the sheet's content, usually
 * TextFieldBottomSheetContent, which shows the caller's text and sends each edit back through
 * onTextChange. The preview connects the pieces: tapping the field in PageContent opens the sheet,
 * and the done button hides the sheet and the software keyboard.
 */
package nz.co.lorrovik.hitiq.view.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nz.co.lorrovik.hitiq.helpers.Scat6Color
import nz.co.lorrovik.app.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TextFieldBottomSheetLayout(
    // TODO: Do we really need this?
    editTextType: EditTextType,
    sheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    sheetContent: @Composable ColumnScope.() -> Unit,
    pageContent: @Composable (onShowSheet: () -> Unit) -> Unit
) {
    // ModalBottomSheetLayout draws the page with the sheet over it, and sheetState decides whether
    // the sheet is hidden or shown. The same state object must be used to show and hide the sheet.
    ModalBottomSheetLayout(
        sheetContent = sheetContent,
        sheetState = sheetState,
        content = {
            pageContent(
                {
                    // show() is a suspend call that animates the sheet, so it runs in the caller's
                    // coroutine scope. This lets the page call a plain () -> Unit from a click
                    // handler without holding the sheet state.
                    coroutineScope.launch {
                        sheetState.show()
                    }
                }
            )
        }
    )
}

/**
 * Keeps no text state of its own: the field shows only the text it is given, so the caller must
 * store each value from onTextChange and pass it back. The done button only calls onClose, so
 * hiding the sheet is up to the caller. With the defaults, the field is at least 4 lines tall,
 * grows to 8, then scrolls. Keep minLines no larger than maxLines.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TextFieldBottomSheetContent(
    text: String,
    onTextChange: ((String) -> Unit),
    onClose: () -> Unit,
    labelResourceId: Int,
    placeholderResourceId: Int,
    maxLines: Int = 8,
    minLines: Int = 4
) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = stringResource(labelResourceId))
            
            // The weighted spacer takes the row's free width, which pushes the done button to the
            // right edge.
            Spacer(modifier = Modifier.weight(1f))
            
            IconButton(onClick = onClose) {
                Icon(
                    imageVector = Icons.Default.Done,
                    contentDescription = stringResource(R.string.ID_COMMON_COMPLETION_BUTTON_TEXT),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    tint = Scat6Color.PRIMARY_BLUE
                )
            }
        }
        
        Spacer(
            modifier = Modifier.height(8.dp)
        )
        
        TextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = {
                Text(text = stringResource(placeholderResourceId))
            },
            singleLine = false,
            maxLines = maxLines,
            minLines = minLines
        )
        
        // This spacer takes the column's leftover height, so the header and field stay at the top
        // of the full-height column.
        Spacer(modifier = Modifier.weight(1f))
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Preview()
@Composable
fun Demo_Preview() {
    var foo = "Foo"
    // The sheet starts hidden, so only the page is visible until the field is tapped.
    val state = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val coroutineScope = rememberCoroutineScope()
    
    TextFieldBottomSheetLayout(
        editTextType = EditTextType.ATHLETE_BACKGROUND_CLINICAL_NOTES,
        sheetState = state,
        coroutineScope = coroutineScope,
        sheetContent = {
            val controller = LocalSoftwareKeyboardController.current
            
            TextFieldBottomSheetContent(
                text = foo,
                onTextChange = { foo = it },
                onClose = {
                    coroutineScope.launch {
                        // hide() also suspends, so it runs in a coroutine. The keyboard is hidden
                        // at once, without waiting for the sheet animation to finish.
                        state.hide()
                    }
                    controller?.hide()
                },
                labelResourceId = R.string.ID_COMMON_NOTES_LABEL,
                placeholderResourceId = R.string.ID_COMMON_TEXT_INPUT_HINT
            )
        },
        pageContent = {
            PageContent(onShowSheet = it)
        }
    )
}

@Composable
fun PageContent(onShowSheet: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                vertical = 0.dp,
                horizontal = 0.dp
            )
    ) {
        Modifier
            .padding(8.dp)
            .weight(1f)
        
        // With weight(1f), the list takes the height the column has left.
        LazyColumn (
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .padding(
                    start = 12.dp,
                    end = 12.dp
                )
        ) {
            item {
                // The field is disabled, so it does not take focus for typing. Taps go to the
                // clickable modifier, which opens the sheet where the text is edited.
                OutlinedTextField(
                    value = "Rarr",
                    onValueChange = { },
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            onShowSheet()
                        },
                    enabled = false,
                    readOnly = false,
                    label = {
                        Text("Label")
                    }
                )
            }
        }
    }
}
