/*
 * Tests CombinedContext, a left-nested chain of coroutine context elements, on lookup, size,
 * folding, text, equality and key removal.
 */
package app.coroutine;

import static org.junit.Assert.*;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import org.junit.Test;

public class CombinedContextTest {
    /**
     * Anonymous subclasses make four distinct keys, and MISSING is never added.
     */
    static final CoroutineContext.Key<El> A = new CoroutineContext.Key<El>() {}, B = new CoroutineContext.Key<El>() {},
            C = new CoroutineContext.Key<El>() {}, MISSING = new CoroutineContext.Key<El>() {};

    /**
     * El keeps Object equality, so two elements with the same key and name are not equal.
     */
    static final class El extends AbstractCoroutineContextElement {
        final String name;
        El(CoroutineContext.Key<El> key, String name) { super(key); this.name = name; }
        @Override public String toString() { return name; }
    }

    final El a = new El(A, "a"), b = new El(B, "b"), c = new El(C, "c");
    /**
     * Nested as ((a, b), c), so get, fold and toString run from a through to c.
     */
    final CombinedContext abc = new CombinedContext(new CombinedContext(a, b), c);

    @Test
    public void getFoldSizeToStringAndEquals() {
        assertSame(a, abc.get(A));
        assertSame(c, abc.get(C));
        assertNull(abc.get(MISSING));
        assertEquals(3, abc.size());
        assertEquals("[a, b, c]", abc.toString());
        assertEquals("abc", abc.fold("", (acc, e) -> acc + e));

        CombinedContext cab = new CombinedContext(new CombinedContext(c, a), b);
        // Equality ignores order but needs the same element instances and the same count, checked
        // in either direction.
        assertEquals(abc, cab);
        assertEquals(abc.hashCode(), cab.hashCode());
        assertNotEquals(abc, new CombinedContext(new CombinedContext(a, b), new El(C, "c")));
        assertNotEquals(abc, new CombinedContext(a, b));
        assertNotEquals(new CombinedContext(a, b), abc);
    }

    @Test
    public void minusKeyDropsOnlyThatElement() {
        // Removing an absent key returns the same instance; removing c returns the left part
        // itself, and removing a from a pair leaves b on its own.
        assertSame(abc, abc.minusKey(MISSING));
        assertSame(abc.getLeft(), abc.minusKey(C));
        assertEquals("[a, c]", abc.minusKey(B).toString());
        assertEquals("[b, c]", abc.minusKey(A).toString());
        assertSame(b, new CombinedContext(a, b).minusKey(A));
    }
}
