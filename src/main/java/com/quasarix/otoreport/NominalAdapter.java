/*
 * Shows a set of nominal options as buttons, each filled from a string map, and draws the one at
 * selectedPosition with the selected text colour and background. The selection is a single index,
 * so at most one option is highlighted at a time.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.otoreport.micromedia.R;

import java.util.ArrayList;
import java.util.HashMap;

public class NominalAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<HashMap<String, String>> items;
    private LayoutInflater inflater = null;
    /**
     * The starting value -1 highlights nothing, however long the list.
     */
    private int selectedPosition = -1;

    public NominalAdapter(Activity activity, ArrayList<HashMap<String, String>> items) {
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only stores the index; the highlight appears once the host redraws the views, for instance
     * after notifyDataSetChanged. Passing -1 clears it.
     */
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the option's map.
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
            vi = inflater.inflate(R.layout.tombolopsiqty, null);

        TextView nominal = vi.findViewById(R.id.nominal);
        TextView idx = vi.findViewById(R.id.iddata);
        View rowLayout=vi.findViewById(R.id.parentlist);
        // A missing nominal or itemId key only leaves that text empty.
        HashMap<String, String> item = items.get(position);

        nominal.setText(item.get("nominal"));
        idx.setText(item.get("itemId"));
        int warna;
        // Both branches set the colour and the background, so a recycled view never keeps an
        // earlier highlight.
        if(selectedPosition == position) {
            nominal.setTextColor(ContextCompat.getColor(activity, R.color.selecttextopsitombol));
            warna = R.drawable.bgselecttombolqty;
        } else {
            nominal.setTextColor(ContextCompat.getColor(activity, R.color.textopsitombol));
            warna = R.drawable.bgtombolqty;
        }

        rowLayout.setBackgroundResource(warna);

        return vi;
    }


}
