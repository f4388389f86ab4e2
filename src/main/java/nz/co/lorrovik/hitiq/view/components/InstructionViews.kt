/*
 * Two composables that show a string as full-width 16sp text with 8dp of vertical spacing; the
 * speech-bubble one also draws a BLUE_LIGHT rounded background behind it.
 */
package nz.co.lorrovik.hitiq.view.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nz.co.lorrovik.hitiq.helpers.Scat6Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Instructions the clinician reads out to the athlete, shown in a bubble.
 */
@Composable
fun SpeechBubbleInstructionsView(instructionsText: String) {
    // Modifier order matters: the first padding lies outside the background, so bubbles stay 8dp
    // apart, and the last lies inside it, keeping the text 12dp off the bubble's edge.
    Text(
        text = instructionsText,
        fontSize = 16.sp,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .background(Scat6Color.BLUE_LIGHT, RoundedCornerShape(12.dp))
            .padding(12.dp)
    )
}

/**
 * Instructions for the clinician.
 */
@Composable
fun UserInstructionView(text: String) {
    // Same width, size and outer spacing as the bubble, without its background or inner padding.
    Text(
        text = text,
        fontSize = 16.sp,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    )
}
