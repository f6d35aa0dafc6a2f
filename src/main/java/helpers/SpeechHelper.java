package helpers;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/** Holds the text-to-speech engine that reads replies aloud; sets the language once it is ready. */
public final class SpeechHelper implements TextToSpeech.OnInitListener {
    public final Context context;
    public TextToSpeech textToSpeech;

    public SpeechHelper(Context context) {
        this.context = context;
    }

    @Override
    public final void onInit(int status) {
        // textToSpeech is assigned outside this class. The default locale is set only on success
        // and only once that field holds the engine.
        if (status == TextToSpeech.SUCCESS && textToSpeech != null) {
            textToSpeech.setLanguage(Locale.getDefault());
        }
    }
}
