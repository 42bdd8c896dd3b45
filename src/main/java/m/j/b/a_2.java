package m.j.b;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class a_2<T> implements b<T> {
    public final AtomicReference<b<T>> a;

    @SuppressWarnings("unchecked")
    public a_2(b<? extends T> sequence) {
        if (sequence == null) {
            m.j.b.c.a("sequence");
            throw null;
        }
        this.a = new AtomicReference<>((b<T>) sequence);
    }

    @Override
    public Iterator<T> iterator() {
        // getAndSet hands the sequence to exactly one iterator() call, even under concurrency;
        // every later call sees null and throws.
        b<T> sequence = this.a.getAndSet(null);
        if (sequence != null) {
            return sequence.iterator();
        }
        throw new IllegalStateException("This sequence can be consumed only once.");
    }
}
