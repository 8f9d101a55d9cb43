package com.quasarix.otoreport;

import java.util.Iterator;

/**
 * Every call returns the same iterator, so the sequence can be walked only once.
 */
public final class IteratorIterable implements Iterable {
    public IteratorIterable(Iterator iteratorSource) {
       this.iteratorSource = iteratorSource;
    }
    public final Iterator iterator() {
       Iterator sequence = this.iteratorSource;
       VerifikasiAkunActivity.access$1200(sequence);
       return sequence;
    }
    public final Iterator iteratorSource;
    }
