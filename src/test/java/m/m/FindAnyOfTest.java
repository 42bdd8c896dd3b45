/*
 * Checks FindAnyOfLambda, which returns the first index at or after start where any of the given
 * strings occurs, paired with the length of the string found there, or null when none occurs.
 */
package m.m;

import static org.junit.Assert.*;

import java.util.List;

import kotlin.Pair;

import org.junit.Test;

public class FindAnyOfTest {
    private static Pair<Integer, Integer> find(CharSequence text, int start, boolean ignoreCase, String... strings) {
        return new FindAnyOfLambda(List.of(strings), ignoreCase).invoke(text, start);
    }

    @Test
    public void firstOfSeveralStringsAtOrAfterIndexWithItsLength() {
        assertEquals(new Pair<>(2, 2), find("abcdab", 1, false, "cd", "ab"));
        // Both strings match at index 1; the result reports ab of length 2, not abc.
        assertEquals(new Pair<>(1, 2), find("xabc", 0, false, "ab", "abc"));
        assertEquals(new Pair<>(4, 1), find(new StringBuilder("abcab"), 2, false, "b", "q"));
        // The b at index 1 lies before start 2, so the one at 3 is found.
        assertEquals(new Pair<>(3, 1), find("abcb", 2, false, "b"));
        assertNull(find("abc", 0, false, "q", "r"));
        assertNull(find("abc", 2, false, "ab"));
    }

    @Test
    public void negativeStartAndIgnoreCase() {
        // A start of -3 searches from the beginning; cases pair a one-string list with a
        // two-string list that expect the same answer.
        assertEquals(new Pair<>(1, 1), find("abc", -3, false, "b"));
        assertEquals(new Pair<>(1, 1), find("abc", -3, false, "b", "q"));
        assertNull(find("zab", 0, false, "AB", "x"));
        assertEquals(new Pair<>(1, 2), find("zab", 0, true, "AB", "x"));
        assertEquals(new Pair<>(1, 2), find("zab", 0, true, "AB"));
        assertEquals(new Pair<>(1, 2), find(new StringBuilder("zAb"), -1, true, "aB", "x"));
        assertNull(find("zab", 0, false, "AB"));
    }
}
