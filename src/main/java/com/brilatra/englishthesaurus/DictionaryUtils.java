/*
 * Mutable holder for one sense, filled one field at a time through setters. Every field stays null
 * until it is set, and no setter checks its value.
 */
package com.brilatra.englishthesaurus;

/**
 * One sense of a word as MeaningActivity shows it: part of speech (noun), meaning, synonyms and
 * antonyms.
 */
public class DictionaryUtils {
    private String noun, mean, synonym, antonym;

    public String getNoun() {
        return noun;
    }

    public void setNoun(String noun) {
        this.noun = noun;
    }

    public String getMean() {
        return mean;
    }

    public void setMean(String mean) {
        this.mean = mean;
    }

    public String getSynonym() {
        return synonym;
    }

    public void setSynonym(String synonym) {
        this.synonym = synonym;
    }

    public String getAntonym() {
        return antonym;
    }

    public void setAntonym(String antonym) {
        this.antonym = antonym;
    }
}
