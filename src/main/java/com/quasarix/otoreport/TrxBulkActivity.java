package com.quasarix.otoreport;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;

/**
 * Bulk transactions: each row takes a destination, a product code and a quantity.
 */
public class TrxBulkActivity extends Activity {

    /**
     * The row takes its three inputs: each shows on its label, and the item keeps them.
     */
    public void onBulkRowClick(EditText firstInput, EditText secondInput, EditText thirdInput, TextView firstLabel,
                               TextView secondLabel, TextView thirdLabel, HashMap item, TextView fourthLabel, View view) {
        String tujuan = firstInput.getText().toString();
        String kodeproduk = secondInput.getText().toString();
        String qty = thirdInput.getText().toString();
        firstLabel.setText(tujuan);
        secondLabel.setText(kodeproduk);
        thirdLabel.setText(qty);
        item.put("tujuan", tujuan);
        item.put("kodeproduk", kodeproduk);
        item.put("qty", qty);
    }
}
