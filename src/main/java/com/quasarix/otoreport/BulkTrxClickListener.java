/*
 * Binds one row's three input fields, four labels and item map to a click handler, so a tap is
 * routed back to the bulk-transaction screen with everything that row owns. Nothing is read until
 * the click; the views and map are held by reference and passed on as they are at that moment.
 */
package com.quasarix.otoreport;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;

public final class BulkTrxClickListener implements View.OnClickListener {
    public final TrxBulkActivity activity;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final HashMap item;
    public final TextView fourthLabel;

    public BulkTrxClickListener(TrxBulkActivity activity, EditText firstInput, EditText secondInput, EditText thirdInput, TextView firstLabel, TextView secondLabel, TextView thirdLabel, HashMap item, TextView fourthLabel) {
        this.activity = activity;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.item = item;
        this.fourthLabel = fourthLabel;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view goes last, after the captured row state; this order must match the
        // parameters of onBulkRowClick.
        this.activity.onBulkRowClick(this.firstInput, this.secondInput, this.thirdInput, this.firstLabel, this.secondLabel, this.thirdLabel, this.item, this.fourthLabel, view);
    }
}
