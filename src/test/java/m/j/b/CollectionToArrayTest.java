/*
 * Checks CollectionToArray.toArray against the array-filling contract of Collection.toArray(T[]).
 * A large enough array is reused, with one null written after the last element. Otherwise a fresh
 * array of the argument's runtime type is returned. The result follows what the iterator actually
 * yields rather than what size() reports.
 */
package m.j.b;

import static org.junit.Assert.*;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class CollectionToArrayTest {
    /**
     * Builds a collection whose size() reports size while its iterator yields only the first
     * yields of a, b, c; yields must stay within 0 to 3 or subList throws.
     */
    private static Collection<Object> claiming(int size, int yields) {
        return new AbstractCollection<Object>() {
            @Override public int size() { return size; }
            @Override public Iterator<Object> iterator() {
                return List.<Object>of("a", "b", "c").subList(0, yields).iterator();
            }
        };
    }

    @Test
    public void copiesIntoGivenArrayWhenItFitsElseNewOfSameType() {
        Object[] big = {"x", "x", "x", "x"};
        assertSame(big, CollectionToArray.toArray(List.of("a", "b"), big));
        // Only the slot after the last element is nulled; index 3 keeps its x.
        assertArrayEquals(new Object[] {"a", "b", null, "x"}, big);

        String[] small = {"x"};
        Object[] grown = CollectionToArray.toArray(List.of("a", "b"), (Object[]) small);
        assertEquals(String[].class, grown.getClass());
        assertArrayEquals(new Object[] {"a", "b"}, grown);
        // The array that was too small is left untouched.
        assertArrayEquals(new Object[] {"x"}, small);
    }

    @Test
    public void emptyAndMisreportedSizes() {
        Object[] arr = {"x", "x"};
        assertSame(arr, CollectionToArray.toArray(List.of(), arr));
        assertArrayEquals(new Object[] {null, "x"}, arr);
        arr[0] = "x";
        assertSame(arr, CollectionToArray.toArray(claiming(2, 0), arr));
        assertArrayEquals(new Object[] {null, "x"}, arr);
        Object[] none = {};
        assertSame(none, CollectionToArray.toArray(List.of(), none));

        String[] one = {"x"};
        Object[] more = CollectionToArray.toArray(claiming(1, 3), (Object[]) one);
        assertEquals(String[].class, more.getClass());
        assertArrayEquals(new Object[] {"a", "b", "c"}, more);
        // It reports 3 but yields one, so the result holds exactly a, with no trailing null,
        // although the reported size exceeds the given length.
        assertArrayEquals(new Object[] {"a"}, CollectionToArray.toArray(claiming(3, 1), new Object[1]));
    }
}
