package m.j.b;

import java.util.Iterator;

/**
 * Each iterator() call goes straight to d, so any limit d places on repeated iteration carries
 * over.
 */
public final class c implements Iterable {
    public final b d;

    public c(b sequence) {
        this.d = sequence;
    }

    @Override
    public Iterator iterator() {
        return this.d.iterator();
    }
}
