/*
 * Each value is wrapped as the field n of a one-field object and read through a Gson that has
 * DefIntegerTypeAdapter registered for Integer, so the adapter is tested as it runs on object
 * fields. One test lists the spellings that must give 3 or null. The other checks that a fraction,
 * a word or an array throws with a message naming the JSON path.
 */
package com.jalnedor.service.json.typeAdapter;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import org.junit.Test;

/** The lenient int rules the app's JSON reading rests on. */
public class DefIntegerTypeAdapterTest {
    static class Box { Integer n; }

    private final Gson gson = new GsonBuilder().registerTypeAdapter(Integer.class, new DefIntegerTypeAdapter()).create();

    private Integer read(String value) {
        return gson.fromJson("{\"n\":" + value + "}", Box.class).n;
    }

    @Test
    public void acceptsWholeNumbersInAnySpellingAndNullWords() {
        assertEquals(Integer.valueOf(3), read("3"));
        assertEquals(Integer.valueOf(3), read("3.0"));
        assertEquals(Integer.valueOf(3), read("\"3.0\""));
        assertNull(read("\"\""));
        assertNull(read("\"Null\""));
        assertNull(read("null"));
    }

    @Test
    public void rejectsFractionsAndWordsNamingTheKey() {
        for (String bad : new String[] {"3.5", "\"abc\"", "[1]"}) {
            try {
                read(bad);
                fail("accepted " + bad);
            } catch (RuntimeException e) {
                // The message has to name where the bad value sits, which is $.n for the field n
                // of the top-level object.
                assertTrue(e.getMessage(), e.getMessage().contains("$.n"));
            }
        }
    }
}
