/*
 * Checks that a once-only sequence wrapped as an Iterable can be listed once, and that asking for
 * a second iterator throws IllegalStateException straight away rather than yielding nothing.
 */
package m.j.b;

import static org.junit.Assert.*;

import java.util.Arrays;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

import org.junit.Test;

public class SequencesTest {
    @Test
    public void onceSequenceAsIterableYieldsItsElementsOnlyOnce() {
        SequenceIterable iterable = new SequenceIterable(new ConstrainedOnceSequence<>(SequencesKt.sequenceOf("x", "y")));
        assertEquals(Arrays.asList("x", "y"), CollectionsKt.toList(iterable));
        assertThrows(IllegalStateException.class, iterable::iterator);
    }
}
