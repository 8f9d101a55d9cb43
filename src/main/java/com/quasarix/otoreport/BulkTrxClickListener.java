package com.quasarix.otoreport;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;

/**
 * Keeps the views and item of one bulk row and forwards a click to the activity.
 */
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

    public BulkTrxClickListener(TrxBulkActivity trxBulkActivity, EditText editText, EditText editText2, EditText editText3, TextView textView, TextView textView2, TextView textView3, HashMap hashMap, TextView textView4) {
        this.activity = trxBulkActivity;
        this.firstInput = editText;
        this.secondInput = editText2;
        this.thirdInput = editText3;
        this.firstLabel = textView;
        this.secondLabel = textView2;
        this.thirdLabel = textView3;
        this.item = hashMap;
        this.fourthLabel = textView4;
    }

    /**
     * Arguments go in constructor order, with the clicked view last, to match onBulkRowClick's
     * parameter list.
     */
    @Override
    public final void onClick(View view) {
        this.activity.onBulkRowClick(this.firstInput, this.secondInput, this.thirdInput, this.firstLabel, this.secondLabel, this.thirdLabel, this.item, this.fourthLabel, view);
    }
}
