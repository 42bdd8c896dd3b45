/*
 * A two-argument Kotlin Lambda over a CharSequence and a start index that holds a list of
 * candidate strings and a case flag. A case-sensitive search for exactly one string goes to
 * StringsKt.indexOf. Every other search walks each index of an IntRange and tries the candidates
 * with StringsKt.regionMatches. Both paths leave a Pair of index and matched string from the
 * labelled block, and the tail turns that string into its length.
 */
package m.m;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class FindAnyOfLambda extends Lambda<Pair<Integer, Integer>>
        implements Function2<CharSequence, Integer, Pair<Integer, Integer>> {
    /**
     * Elements are cast to String where they are used, so any other element type throws
     * ClassCastException during the search.
     */
    public final List strings;
    /**
     * Passed to every regionMatches call; when true, even a single string takes the scanning path.
     */
    public final boolean ignoreCase;

    /* Finds the first of the strings at or after the start index; returns its index and length, or null. */
    @Override
    public Pair<Integer, Integer> invoke(CharSequence sequence, Integer startIndex) {
        int intValue = startIndex.intValue();
        Pair result = null;
        if (sequence == null) {
            // checkNotNullParameter throws for the null receiver, so the throw after it is never
            // reached.
            Intrinsics.checkNotNullParameter(sequence, "$receiver");
            throw null;
        }
        Pair match;
        // Every path through the block assigns match; break search leaves the scan as soon as one
        // is found and skips the null assignments after the loops.
        search: {
            // Fast path for a case-sensitive search with exactly one string. The size checks below
            // cannot fail here because the size is already known to be 1.
            if (!ignoreCase && strings.size() == 1) {
                int size = strings.size();
                if (size == 0) {
                    throw new NoSuchElementException("List is empty.");
                }
                if (size != 1) {
                    throw new IllegalArgumentException("List has more than one element.");
                }
                String single = (String) strings.get(0);
                // The single string is searched from the caller's startIndex as given, without the
                // clamp applied on the other path.
                int index = StringsKt.indexOf(sequence, single, intValue, false);
                if (index >= 0) {
                    Integer integer = index;
                    match = new Pair<>(integer, single);
                } else {
                    match = null;
                }
            } else {
                // A negative start is clamped to 0, so a startIndex of -3 on a 5-char sequence
                // scans indices 0 through 5.
                int start = intValue < 0 ? 0 : intValue;
                // An empty string in the list matches at the first index tried, since a
                // zero-length region always matches. A start beyond the length, such as 7 on a
                // 5-char sequence, gives an empty range and null.
                IntProgression range = new IntRange(start, sequence.length());
                // String receivers are compared with the String form of regionMatches and other
                // CharSequences with its CharSequence form. The two loops are otherwise identical,
                // so change both together.
                if (sequence instanceof String) {
                    int index = range.getFirst();
                    int last = range.getLast();
                    int step = range.getStep();
                    // An empty range, judged by the direction of the step, skips the scan and
                    // yields no match.
                    if (step >= 0 ? index <= last : index >= last) {
                        while (true) {
                            // At each index the strings are tried in list order, and the first hit
                            // wins. With ["ab", "abc"], where both match at the same index, the
                            // result reports length 2.
                            Iterator iterator = strings.iterator();
                            // The do-while ends with found holding the first candidate that
                            // matches at index, or null once the list is exhausted.
                            Object found;
                            String candidate;
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                                candidate = (String) found;
                            } while (!StringsKt.regionMatches(candidate, 0, (String) sequence, index, candidate.length(), ignoreCase));
                            String matched = (String) found;
                            if (matched != null) {
                                Integer integer = index;
                                match = new Pair<>(integer, matched);
                                break search;
                            }
                            // The index is compared to last before stepping, so the loop stops
                            // exactly on last and never steps past it.
                            if (index == last) {
                                break;
                            }
                            index += step;
                        }
                        match = null;
                    } else {
                        match = null;
                    }
                } else {
                    int index = range.getFirst();
                    int last = range.getLast();
                    int step = range.getStep();
                    if (step >= 0 ? index <= last : index >= last) {
                        while (true) {
                            Iterator iterator = strings.iterator();
                            Object found;
                            String candidate;
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                                candidate = (String) found;
                            } while (!StringsKt.regionMatches(candidate, 0, sequence, index, candidate.length(), ignoreCase));
                            String matched = (String) found;
                            if (matched != null) {
                                Integer integer = index;
                                match = new Pair<>(integer, matched);
                                break search;
                            }
                            if (index == last) {
                                break;
                            }
                            index += step;
                        }
                        match = null;
                    } else {
                        match = null;
                    }
                }
            }
        }
        // The matched string is reduced to its length. For example, "cd" found at index 2 gives
        // (2, 2). No match gives null.
        if (match != null) {
            Object first = match.getFirst();
            Integer length = ((String) match.getSecond()).length();
            result = new Pair<>(first, length);
        }
        return result;
    }

    /**
     * super(2) gives the Lambda base its arity, matching Function2.
     */
    public FindAnyOfLambda(List list, boolean ignoreCase) {
        super(2);
        this.strings = list;
        this.ignoreCase = ignoreCase;
    }
}
