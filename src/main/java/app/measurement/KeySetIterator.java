/*
 * Adapts the key set of a parameter bundle to a plain Iterator, delegating hasNext and next to the
 * key set's own iterator.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.zzbf;

import java.util.Iterator;

/**
 * Iterates the keys of params.bundle and cannot remove them.
 */
public final class KeySetIterator implements Iterator {
    public final Iterator keys;

    public KeySetIterator(zzbf params) {
        this.keys = params.bundle.keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.keys.hasNext();
    }

    @Override
    public final Object next() {
        // Bundle keys are Strings, so this cast holds; each key is returned as an Object.
        return (String) this.keys.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
