package com.quasarix.otoreport;

import android.app.Activity;

import java.util.Iterator;
import java.util.Objects;

public class VerifikasiAkunActivity extends Activity {

    /**
     * The iterator must be there before it is handed out.
     */
    public static void prepareIterator(Iterator iterator) {
        Objects.requireNonNull(iterator);
    }
}
