/*
 * Keeps the thesaurus and its settings in one SQLite file through SQLiteOpenHelper. onCreate runs
 * only when the file does not yet exist, and fills it from the bundled script; later calls reopen
 * the same file. Settings are read and written as single columns of a one-row settings table.
 * Every word lookup goes through words(), which builds one SELECT from a WHERE fragment and its
 * bound arguments, and maps each row to a DictionaryGetSet sorted by word. Favourite and history
 * are integer flags on the words rows, set for one id or for every row at once.
 */
package com.brilatra.englishthesaurus;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The thesaurus words and the settings row, in one SQLite file that is made on first run from
 * assets/thesaurus.sql. A word's favourite and history flags are 1 when it is on that list.
 */
public class Database extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "thesaurus.db";
    private static final String DATA_FILE = "thesaurus.sql";
    private final Context context;

    public Database(Context context) {
        // Nothing is opened or created here; the file is first touched by the first
        // getReadableDatabase or getWritableDatabase call.
        super(context, DATABASE_NAME, null, 1);
        // The application context is kept instead of the caller's, so the helper holds no activity
        // for as long as it lives.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The data file holds one statement a line: the schema, the settings row and the words.
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(DATA_FILE), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines and lines starting with -- are skipped. Every other line must be one
                // complete statement, because a statement split across lines would reach execSQL
                // in pieces.
                if (!line.isEmpty() && !line.startsWith("--")) {
                    db.execSQL(line);
                }
            }
        } catch (IOException e) {
            // An unreadable asset ends creation with an unchecked exception that carries the
            // IOException as its cause.
            throw new IllegalStateException("Cannot read " + DATA_FILE, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public String getPronunciation() {
        return setting("pronunciation");
    }

    public int getSize() {
        // Settings come back as text, so numeric ones are parsed; a stored value that is not a
        // whole number throws NumberFormatException.
        return Integer.parseInt(setting("size"));
    }

    public int getWordTouch() {
        return Integer.parseInt(setting("wordtouch"));
    }

    /** 1 for a paid user, who sees no ads. */
    public int getPre() {
        return Integer.parseInt(setting("pre"));
    }

    public void setPronunciation(String pronunciation) {
        updateSetting("pronunciation", pronunciation);
    }

    public void setSize(int size) {
        updateSetting("size", size);
    }

    public void setWordTouch(int wordTouch) {
        updateSetting("wordtouch", wordTouch);
    }

    private String setting(String column) {
        // Reads the named column of the first settings row as text. The table is expected to hold
        // exactly one row; with none, getString is called on an empty cursor.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT " + column + " FROM settings", null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    private void updateSetting(String column, Object value) {
        // There is no WHERE clause, so every settings row, meaning the single one, takes the
        // value. The value is bound as an argument, so both int and String callers go through the
        // same path.
        getWritableDatabase().execSQL("UPDATE settings SET " + column + " = ?", new Object[]{value});
    }

    public ArrayList<DictionaryGetSet> GetAllById(int id) {
        return words("id = ?", String.valueOf(id));
    }

    /** The entry whose word is exactly the query, ignoring case. */
    public ArrayList<DictionaryGetSet> GetAllByWord(String word) {
        return words("word = ? COLLATE NOCASE", word);
    }

    /** Entries whose word starts with the text, ignoring case. */
    public ArrayList<DictionaryGetSet> findEnglishWords(String text) {
        // ?1 appears twice, so one bound value sets the prefix length and is also compared. For
        // "GL", substr("glad", 1, 2) is "gl", which equals "GL" under NOCASE.
        return words("substr(word, 1, length(?1)) = ?1 COLLATE NOCASE", text);
    }

    /** The word's id, or 0 when it is not in the data. */
    public int getWordId(String word) {
        ArrayList<DictionaryGetSet> found = GetAllByWord(word);
        // When several rows match ignoring case, the first in word order is taken.
        return found.isEmpty() ? 0 : found.get(0).getId();
    }

    public void updateFav(int id, int value) {
        getWritableDatabase().execSQL("UPDATE words SET fav = ? WHERE id = ?", new Object[]{value, id});
    }

    public void updateHistory(int id, int value) {
        getWritableDatabase().execSQL("UPDATE words SET history = ? WHERE id = ?", new Object[]{value, id});
    }

    public ArrayList<DictionaryGetSet> getFavouriteWords() {
        return words("fav = 1");
    }

    public ArrayList<DictionaryGetSet> getHistory() {
        return words("history = 1");
    }

    /** Sets every word's favourite flag to value. */
    public void clearFavourite(int value) {
        // There is no WHERE clause, so every row changes; passing 0 empties the Favourite list.
        getWritableDatabase().execSQL("UPDATE words SET fav = ?", new Object[]{value});
    }

    /** Sets every word's history flag to value. */
    public void clearHistory(int value) {
        getWritableDatabase().execSQL("UPDATE words SET history = ?", new Object[]{value});
    }

    /**
     * where is spliced into the SQL and args fill its placeholders in order; callers pass fixed
     * fragments and put user text only in args. The history column is not selected, so an entry
     * carries only the fav flag. No matches give an empty list, never null.
     */
    private ArrayList<DictionaryGetSet> words(String where, String... args) {
        ArrayList<DictionaryGetSet> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT id, word, thes, fav FROM words WHERE " + where + " ORDER BY word", args)) {
            while (cursor.moveToNext()) {
                list.add(new DictionaryGetSet(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                        cursor.getInt(3)));
            }
        }
        return list;
    }
}
