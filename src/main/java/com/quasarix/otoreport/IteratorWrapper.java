/*
 * Adapts a single Iterator for for-each loops, calling CekSaldoActivity.prepareIterator on it
 * before each return.
 */
package com.quasarix.otoreport;

import java.util.Iterator;

public final class IteratorWrapper implements Iterable {
    public final Iterator iterator;

    public IteratorWrapper(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public final Iterator iterator() {
        CekSaldoActivity.prepareIterator(this.iterator);
        return this.iterator;
    }
}
