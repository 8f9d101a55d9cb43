/*
 * Wraps one Iterator so it can be used as an Iterable. Each iterator() call first passes the
 * wrapped iterator to VerifikasiAkunActivity.prepareIterator and then returns that same object,
 * not a fresh iterator.
 */
package com.quasarix.otoreport;

import java.util.Iterator;

public final class IteratorIterable implements Iterable {
    public final Iterator iteratorSource;

    public IteratorIterable(Iterator iteratorSource) {
        this.iteratorSource = iteratorSource;
    }

    @Override
    public final Iterator iterator() {
        VerifikasiAkunActivity.prepareIterator(this.iteratorSource);
        return this.iteratorSource;
    }
}
