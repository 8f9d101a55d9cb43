/*
 * Fills a ListView with message senders, each a string map, showing the sender address and a
 * channel label derived from its tipe_pengirim code. Rows alternate by position between no
 * background and a striped drawable, and the row's padding is saved before that change and
 * restored after it.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.otoreport.micromedia.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SenderListAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<HashMap<String, String>> items;
    /**
     * Each adapter's own, taken from its activity in the constructor.
     */
    private LayoutInflater inflater = null;

    public SenderListAdapter(Activity activity, ArrayList<HashMap<String, String>> items) {
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    boolean isOddRow(int position) {
        return (position & 0x01) != 0;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        if (convertView == null)
            vi = inflater.inflate(R.layout.listpengirim_row, null);

        TextView jenis = vi.findViewById(R.id.jenis);
        TextView pengirim = vi.findViewById(R.id.pengirim);
        View rowLayout=vi.findViewById(R.id.parentlist);

        HashMap<String, String> item = items.get(position);

        int paddingBottom = rowLayout.getPaddingBottom();
        int paddingTop = rowLayout.getPaddingTop();
        int paddingLeft = rowLayout.getPaddingLeft();
        int paddingRight = rowLayout.getPaddingRight();

        // Stays a dash for any code other than S, Y or G.
        String pengirimName = "-";
        // Every item needs a tipe_pengirim value, and G items also a pengirim value, or the equals
        // and contains calls throw.
        if(item.get("tipe_pengirim").equals("S")) {
            pengirimName = "SMS";
        } else if (item.get("tipe_pengirim").equals("Y")) {
            pengirimName = "YM";
        } else if (item.get("tipe_pengirim").equals("G")) {
            // For G the address decides: @gmail.com is checked first, then facebook.com, and
            // anything else falls to Jabber, so a pengirim ending in @gmail.com gives
            // GTalk/Hangout.
            if(item.get("pengirim").contains("@gmail.com")) {
                pengirimName = "GTalk/Hangout";
            } else if(item.get("pengirim").contains("facebook.com")) {
                pengirimName = "Facebook";
            } else {
                pengirimName = "Jabber";
            }
        }

        if (isOddRow(position)) {
            rowLayout.setBackgroundResource(0);
        } else {
            rowLayout.setBackgroundResource(R.drawable.bgrow);
        }
        // Applied after the background change because setting a background can replace the padding
        // with the drawable's own; this keeps the layout's original spacing.
        rowLayout.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

        pengirim.setText(item.get("pengirim"));
        jenis.setText(pengirimName);

        return vi;
    }
}
