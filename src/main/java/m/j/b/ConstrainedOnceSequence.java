/*
 * Lets a Kotlin Sequence be iterated only once. The sequence sits in an AtomicReference,
 * iterator() takes it out, and any later iteration fails with IllegalStateException.
 */
package m.j.b;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class ConstrainedOnceSequence<T> implements Sequence<T> {
    public final AtomicReference<Sequence<T>> sequenceRef;

    @SuppressWarnings("unchecked")
    public ConstrainedOnceSequence(Sequence<? extends T> sequence) {
        if (sequence == null) {
            Intrinsics.checkNotNullParameter(sequence, "sequence");
            // checkNotNullParameter throws for the null argument, so this line is never reached.
            throw null;
        }
        this.sequenceRef = new AtomicReference<>((Sequence<T>) sequence);
    }

    @Override
    public Iterator<T> iterator() {
        // getAndSet hands the sequence to exactly one iterator() call, even under concurrency;
        // every later call sees null and throws.
        Sequence<T> sequence = this.sequenceRef.getAndSet(null);
        if (sequence != null) {
            return sequence.iterator();
        }
        throw new IllegalStateException("This sequence can be consumed only once.");
    }
}
