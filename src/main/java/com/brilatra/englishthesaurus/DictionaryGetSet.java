/*
 * Immutable value for one words row, built by Database.words() from the id, word, thes and fav
 * columns and read back through getters; it has no history field.
 */
package com.brilatra.englishthesaurus;

/**
 * One row of the words table: the word, its senses as JSON array text (thes) and its favourite
 * flag.
 */
public class DictionaryGetSet {
    private final int id;
    private final String word;
    private final String thes;
    private final int fav;

    public DictionaryGetSet(int id, String word, String thes, int fav) {
        this.id = id;
        this.word = word;
        this.thes = thes;
        this.fav = fav;
    }

    public int getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public String getThes() {
        return thes;
    }

    public int getFav() {
        return fav;
    }
}
