/*
 * Walks the Settings screen from its starting values: text size 18, UK pronunciation and word
 * touch on. Each change must reach the database at once. It then opens the meaning screen for
 * happy to see the changes take effect: larger text, a US voice, and a word tap answered with a
 * prompt instead of the word.
 */
package com.brilatra.englishthesaurus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

public class SettingsTest extends AppTest {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheSavedSettingsAndSavesChangesThatTheMeaningScreenUses() throws InterruptedException {
        start();
        openScreen(R.id.nav_settings);
        SeekBar size = main.findViewById(R.id.seekBar);
        CheckBox uk = main.findViewById(R.id.ukcheck);
        CheckBox us = main.findViewById(R.id.uscheck);
        CheckBox wordTouch = main.findViewById(R.id.twcheck);
        TextView sample = main.findViewById(R.id.simpleText);
        assertEquals(18f, sample.getTextSize(), 0f);
        assertTrue(uk.isChecked());
        assertFalse(us.isChecked());
        assertTrue(wordTouch.isChecked());

        // Moving the bar four steps raises the size from 18 to 22, which is saved and applied to
        // the sample at once.
        size.setProgress(size.getProgress() + 4);
        assertEquals(22, MainActivity.objDatabase.getSize());
        assertEquals(22f, sample.getTextSize(), 0f);
        // UK and US work as a pair: checking one unchecks the other and saves its name.
        us.performClick();
        assertEquals("US", MainActivity.objDatabase.getPronunciation());
        assertFalse(uk.isChecked());
        uk.performClick();
        assertEquals("UK", MainActivity.objDatabase.getPronunciation());
        assertFalse(us.isChecked());
        // Settings end on US with word touch off, stored as 0, for the meaning screen below.
        us.performClick();
        wordTouch.performClick();
        assertEquals(0, MainActivity.objDatabase.getWordTouch());

        MeaningActivity meaning = openMeaning(meaningOf(HAPPY)).get();
        assertEquals(22f, ((TextView) meaning.findViewById(R.id.enMeaning0)).getTextSize(), 0f);
        TextToSpeech voice = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(voice).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.US, shadowOf(voice).getCurrentLanguage());
        tap(meaning.findViewById(R.id.enSynonym0), "glad");
        // With word touch off, tapping glad shows this prompt instead of opening the word.
        assertEquals("Turn on Word Touch Listener", snackbar(meaning));
    }
}
