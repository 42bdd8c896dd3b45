package m.j.b;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class a_2<T> implements Sequence<T> {
    public final AtomicReference<Sequence<T>> a;

    @SuppressWarnings("unchecked")
    public a_2(Sequence<? extends T> sequence) {
        if (sequence == null) {
            Intrinsics.checkNotNullParameter(sequence, "sequence");
            throw null;
        }
        this.a = new AtomicReference<>((Sequence<T>) sequence);
    }

    @Override
    public Iterator<T> iterator() {
        // getAndSet hands the sequence to exactly one iterator() call, even under concurrency;
        // every later call sees null and throws.
        Sequence<T> sequence = this.a.getAndSet(null);
        if (sequence != null) {
            return sequence.iterator();
        }
        throw new IllegalStateException("This sequence can be consumed only once.");
    }
}
