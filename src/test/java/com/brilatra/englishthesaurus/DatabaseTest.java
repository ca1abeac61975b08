/*
 * Checks Database against the bundled data through a helper on the Robolectric application. The
 * expected defaults assume each test starts from a newly created file. It covers case-insensitive
 * prefix and exact lookups, lookups by id, setting and clearing the favourite and history flags,
 * and settings that persist when a second helper opens the same file.
 */
package com.brilatra.englishthesaurus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class DatabaseTest extends AppTest {
    /**
     * Made for each test instance; the file is first created on the first query, not here.
     */
    private final Database database = new Database(RuntimeEnvironment.getApplication());

    /**
     * Keeps only the word text, so results compare as plain lists in the words() order.
     */
    private static List<String> words(List<DictionaryGetSet> entries) {
        List<String> words = new ArrayList<>();
        for (DictionaryGetSet entry : entries) {
            words.add(entry.getWord());
        }
        return words;
    }

    @Test
    public void searchesByPrefixAndExactWordIgnoringCase() {
        // "GL" matches glad and gloomy regardless of case, in word order.
        assertEquals(List.of("glad", "gloomy"), words(database.findEnglishWords("GL")));
        assertTrue(database.findEnglishWords("zz").isEmpty());
        assertEquals(List.of("happy"), words(database.GetAllByWord("Happy")));
        // An exact lookup does not match a word by its prefix.
        assertTrue(database.GetAllByWord("hap").isEmpty());
        assertEquals(GLAD, database.getWordId("glad"));
        // 0 is the not-found value.
        assertEquals(0, database.getWordId("pleasure"));
        assertEquals("happy", database.GetAllById(HAPPY).get(0).getWord());
    }

    @Test
    public void favouriteAndHistoryFlagsAreSetRemovedAndCleared() {
        database.updateFav(HAPPY, 1);
        database.updateFav(GLAD, 1);
        // Id 3 is cheerful in the bundled data, as the history check below shows.
        database.updateHistory(3, 1);
        assertEquals(List.of("glad", "happy"), words(database.getFavouriteWords()));
        assertEquals(1, database.GetAllById(HAPPY).get(0).getFav());
        assertEquals(List.of("cheerful"), words(database.getHistory()));

        database.updateFav(HAPPY, 0);
        assertEquals(List.of("glad"), words(database.getFavouriteWords()));
        // Clearing favourites leaves the history flags alone.
        database.clearFavourite(0);
        assertTrue(database.getFavouriteWords().isEmpty());
        assertEquals(List.of("cheerful"), words(database.getHistory()));
        database.clearHistory(0);
        assertTrue(database.getHistory().isEmpty());
    }

    @Test
    public void settingsAreReadBackAfterAChange() {
        assertEquals("UK", database.getPronunciation());
        assertEquals(18, database.getSize());
        assertEquals(1, database.getWordTouch());
        assertEquals(0, database.getPre());

        database.setPronunciation("US");
        database.setSize(24);
        database.setWordTouch(0);
        // A second helper on the same file shows the updates were written to the file, not only
        // held in memory.
        Database reopened = new Database(RuntimeEnvironment.getApplication());
        assertEquals("US", reopened.getPronunciation());
        assertEquals(24, reopened.getSize());
        assertEquals(0, reopened.getWordTouch());
    }
}
