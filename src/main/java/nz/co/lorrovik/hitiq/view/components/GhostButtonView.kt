/*
 * Renders a pill-shaped outlined button whose border, content colour and label all use the primary
 * blue, plus a preview that shows it on a phone-sized canvas with a click that only logs.
 */
package nz.co.lorrovik.hitiq.view.components

import android.util.Log
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nz.co.lorrovik.hitiq.helpers.Const
import nz.co.lorrovik.hitiq.helpers.Scat6Color

@Preview(showBackground = true, widthDp = Const.PHONE_TOUCHSCREEN_WIDTH, heightDp = Const.PHONE_TOUCHSCREEN_HEIGHT)
@Composable
fun GhostButton_Preview(){
    GhostButton(
        text = "Ghost Button",
        onClick = { Log.d("GhostButton", "Foo") }
    )
}

@Composable
fun GhostButton(
    text: String,

    onClick: () -> Unit
){
    // RoundedCornerShape(50) is a percentage, so the ends are fully round; padding comes before
    // widthIn, so the 300 dp cap applies to the button inside the medium spacing.
    OutlinedButton(
        onClick = { onClick() },
        modifier = Modifier
            .padding(Const.Spacing.medium)
            .widthIn(max = 300.dp),
        shape = RoundedCornerShape(50),
        border = ButtonDefaults.outlinedBorder.copy(
            width = 1.dp,
            brush = SolidColor(Scat6Color.PRIMARY_BLUE)
        ),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = Scat6Color.PRIMARY_BLUE
        )
    ){
        // The 40 dp side padding gives short labels a wider button; the explicit colour repeats
        // the contentColor given above.
        Text(
            text = text,
            modifier = Modifier.padding(start = 40.dp, end = 40.dp),
            color = Scat6Color.PRIMARY_BLUE,
            fontSize = 18.sp
        )
    }
}
