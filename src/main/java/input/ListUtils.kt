/*
 * Lays out the prompt text field and two icon buttons in one row. Edits and taps are passed to the
 * given callbacks, and enabled greys out all three controls at once.
 */
package input

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The prompt row: the text field, the mic (voice input) and the generate button. */
object ListUtils {
    @JvmStatic
    @Composable
    fun PromptInput(modifier: Modifier, prompt: String, enabled: Boolean, onPromptChange: Function1<String, *>,
                    onGenerate: Function0<*>, onMic: Function0<*>) {
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the field all the width the two buttons leave.
            OutlinedTextField(prompt, { onPromptChange.invoke(it) }, Modifier.weight(1f), enabled = enabled)
            TextButton({ onMic.invoke() }, enabled = enabled) { Text("\uD83C\uDFA4") }
            // A prompt of only spaces, like "   ", fails isNotBlank, so generate stays disabled
            // even while enabled is true.
            TextButton({ onGenerate.invoke() }, enabled = enabled && prompt.isNotBlank()) { Text("\u27A4") }
        }
    }
}
