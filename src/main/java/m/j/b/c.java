package m.j.b;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * Each iterator() call goes straight to d, so any limit d places on repeated iteration carries
 * over.
 */
public final class c implements Iterable {
    public final Sequence d;

    public c(Sequence sequence) {
        this.d = sequence;
    }

    @Override
    public Iterator iterator() {
        return this.d.iterator();
    }
}
