/*
 * Adapts a Kotlin Sequence to a raw java.lang.Iterable, for for-each loops and Java APIs that take
 * an Iterable.
 */
package m.j.b;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * Each iterator() call goes straight to the sequence, so any limit it places on repeated
 * iteration carries over.
 */
public final class SequenceIterable implements Iterable {
    public final Sequence sequence;

    public SequenceIterable(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator iterator() {
        return this.sequence.iterator();
    }
}
