/*
 * Opens the meaning screen for happy before each test and checks what it shows. That covers the
 * numbered slots of grammar, meaning, synonyms and antonyms per sense, the speak buttons, the
 * favourite button's colour and icon, and word touch. It also covers the layout at the end of a
 * long entry and the up arrow. Word 9, which has six senses, is opened where the last slot
 * matters. SystemUp replaces navigateUpTo for one test: it records the parent intent and finishes
 * the screen.
 */
package com.brilatra.englishthesaurus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;

public class MeaningTest extends AppTest {
    /**
     * The screen under test; openHappy sets it before each test, and some tests replace it with
     * word 9's screen.
     */
    private MeaningActivity meaning;

    @Before
    public void openHappy() throws InterruptedException {
        meaning = openMeaning(meaningOf(HAPPY)).get();
    }

    /**
     * A missing id makes getText throw a NullPointerException here.
     */
    private String text(int id) {
        return ((TextView) meaning.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheWordAndItsSensesInTheSizeFromSettings() {
        assertEquals("happy", meaning.getSupportActionBar().getTitle().toString());
        assertEquals("1. adjective", text(R.id.enGrammer0));
        assertEquals("feeling or showing pleasure", text(R.id.enMeaning0));
        assertEquals("glad, cheerful", text(R.id.enSynonym0));
        assertEquals("sad, gloomy", text(R.id.enAntonym0));
        assertEquals("2. adjective", text(R.id.enGrammer1));
        assertEquals("willing to do something", text(R.id.enMeaning1));
        // happy has two senses, so the third sense group is gone from the layout.
        assertEquals(View.GONE, meaning.findViewById(R.id.engGroup2).getVisibility());
        // Both the meaning and its label use the saved size, which is 18 by default.
        assertEquals(18f, ((TextView) meaning.findViewById(R.id.enMeaning1)).getTextSize(), 0f);
        assertEquals(18f, ((TextView) meaning.findViewById(R.id.enMeanLabel1)).getTextSize(), 0f);
    }

    @Test
    public void theSixthSenseFillsTheLastSlot() throws InterruptedException {
        // Word 9's sixth sense lands in the slots numbered 5: slot ids count from 0, while the
        // shown number counts from 1.
        meaning = openMeaning(meaningOf(9)).get();
        assertEquals("6. adjective", text(R.id.enGrammer5));
        assertEquals("gentle and not serious", text(R.id.enMeaning5));
    }

    @Test
    public void eachSpeakerSpeaksItsField() {
        ShadowTextToSpeech voice = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The test reports SUCCESS to the screen's init listener by hand; the screen then sets the
        // saved pronunciation, UK by default.
        voice.getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
        assertEquals(java.util.Locale.UK, voice.getCurrentLanguage());
        // speakers and spoken pair up by index. The grammar speaker says "adjective" without the
        // "1." shown on screen.
        int[] speakers = {R.id.enGrammarSpeak0, R.id.enMeaningSpeak0, R.id.enSynonymSpeak0, R.id.enAntonymSpeak0,
                R.id.enMeaningSpeak1, R.id.enSynonymSpeak1, R.id.enAntonymSpeak1};
        String[] spoken = {"adjective", "feeling or showing pleasure", "glad, cheerful", "sad, gloomy",
                "willing to do something", "glad", "unwilling"};
        for (int i = 0; i < speakers.length; i++) {
            meaning.findViewById(speakers[i]).performClick();
            assertEquals(spoken[i], voice.getLastSpokenText());
        }
    }

    @Test
    public void theButtonAddsAndRemovesTheFavourite() {
        FloatingActionButton fab = meaning.findViewById(R.id.fab);
        // A second Database object reads the same stored favourites, so each click is checked in
        // storage as well as on the button.
        Database database = new Database(RuntimeEnvironment.getApplication());
        // A word that is not a favourite gets the accent tint and the outlined heart; a favourite
        // gets the colorPrimaryDark tint and the filled heart.
        int accent = meaning.getResources().getColor(R.color.colorAccent);
        int favourite = meaning.getResources().getColor(R.color.colorPrimaryDark);
        assertEquals(accent, fab.getBackgroundTintList().getDefaultColor());
        assertEquals(R.drawable.ic_favorite_border_white, shadowOf(fab.getDrawable()).getCreatedFromResId());

        fab.performClick();
        assertEquals("happy", database.getFavouriteWords().get(0).getWord());
        assertEquals(favourite, fab.getBackgroundTintList().getDefaultColor());
        assertEquals(R.drawable.ic_favorite_white, shadowOf(fab.getDrawable()).getCreatedFromResId());
        assertEquals("happy Added to favourite list", snackbar(meaning));

        fab.performClick();
        assertTrue(database.getFavouriteWords().isEmpty());
        assertEquals(accent, fab.getBackgroundTintList().getDefaultColor());
        assertEquals(R.drawable.ic_favorite_border_white, shadowOf(fab.getDrawable()).getCreatedFromResId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void touchingAWordOpensItOrSaysItIsNotFound() {
        // Tapping glad in the first synonyms opens that word by its id and puts it first in
        // History.
        tap(meaning.findViewById(R.id.enSynonym0), "glad");
        Intent opened = shadowOf(meaning).getNextStartedActivity();
        assertEquals(GLAD, opened.getIntExtra("idzz", 0));
        assertEquals("glad", new Database(RuntimeEnvironment.getApplication()).getHistory().get(0).getWord());

        // pleasure is not a stored word, so a snackbar is shown instead; only its ending is
        // checked.
        tap(meaning.findViewById(R.id.enMeaning0), "pleasure");
        assertTrue(snackbar(meaning).endsWith("pleasure Not Found"));
    }

    /**
     * Gives the view's visible rectangle in window coordinates, and fails the test if no part of
     * the view is visible.
     */
    private Rect onScreen(int id) {
        Rect rect = new Rect();
        assertTrue(meaning.findViewById(id).getGlobalVisibleRect(rect));
        return rect;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scrolledToTheEndNoSpeakerLiesUnderTheFavouriteButton() throws InterruptedException {
        // Word 9 fills all six slots, so the last speakers sit at the very bottom.
        meaning = openMeaning(meaningOf(9)).get();
        ((AppBarLayout) meaning.findViewById(R.id.toolbar_layout).getParent()).setExpanded(false, false);
        idle();
        // The app bar is collapsed without animation, then the view scrolls by the whole content
        // height. NestedScrollView clamps a scroll past its range, so this lands on the last
        // position.
        ViewGroup senses = (ViewGroup) meaning.findViewById(R.id.engGroup0).getParent();
        ((NestedScrollView) senses.getParent()).scrollTo(0, senses.getHeight());
        idle();
        // None of the last sense's four speakers may overlap the floating button.
        for (int speaker : new int[]{R.id.enGrammarSpeak5, R.id.enMeaningSpeak5, R.id.enSynonymSpeak5, R.id.enAntonymSpeak5}) {
            assertFalse(Rect.intersects(onScreen(R.id.fab), onScreen(speaker)));
        }
    }

    /** The system's side of going up, which the host leaves out: the screen finishes for the parent it names. */
    @Implements(Activity.class)
    public static class SystemUp extends ShadowActivity {
        /**
         * The up intent last passed to navigateUpTo; it is static so the test can read it after
         * the click.
         */
        static Intent parent;

        @Implementation
        protected boolean navigateUpTo(Intent upIntent) {
            parent = upIntent;
            realActivity.finish();
            return true;
        }
    }

    @Test
    @Config(shadows = SystemUp.class)
    public void theBackArrowGoesUpToTheMainScreen() {
        // The navigation button is found through the toolbar's navigation content description, and
        // the first match is clicked.
        Toolbar toolbar = meaning.findViewById(R.id.toolbar1);
        ArrayList<View> arrow = new ArrayList<>();
        toolbar.findViewsWithText(arrow, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        arrow.get(0).performClick();
        // The parent must name MainActivity; the screen finishing comes from
        // SystemUp.navigateUpTo.
        assertEquals(MainActivity.class.getName(), SystemUp.parent.getComponent().getClassName());
        assertTrue(meaning.isFinishing());
    }
}
