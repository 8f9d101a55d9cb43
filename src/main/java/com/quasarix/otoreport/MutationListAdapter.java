/*
 * Renders account-movement records, each a string map, into rows for a ListView, reusing recycled
 * row views. getView picks one of two looks: a centred sentinel row whose idmutasi is "showmore",
 * or a data row whose colours come from its jenis code and which, except for G rows, stripes by
 * position. Because a recycled view keeps every property set on it before, each branch sets text
 * colour, typeface, gravity, background and centring rules afresh.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.otoreport.micromedia.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MutationListAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<HashMap<String, String>> items;
    private LayoutInflater inflater = null;

    public MutationListAdapter(Activity activity, ArrayList<HashMap<String, String>> items) {
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Tests the lowest bit: position 3 gives 3 & 1 = 1, odd, so no background; position 4 gives 0,
     * even, so the striped drawable.
     */
    boolean isOddRow(int position) {
        return (position & 0x01) != 0;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, not the record map; the record has to be read from
        // the list given to the constructor.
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
            vi = inflater.inflate(R.layout.listmutasi_row, null);

        TextView idmutasi = (TextView) vi.findViewById(R.id.idmutasi);
        TextView jumlahmutasi = (TextView) vi.findViewById(R.id.jumlah);
        TextView keterangan = (TextView) vi.findViewById(R.id.keterangan);
        TextView tanggal = (TextView) vi.findViewById(R.id.tanggal);
        TextView saldo = (TextView) vi.findViewById(R.id.saldo);
        TextView statuspiutang = (TextView) vi.findViewById(R.id.statuspiutang);
        View rowLayout=vi.findViewById(R.id.parentlist);

        // Every row needs an idmutasi value and every data row a jenis value; a missing one makes
        // the equals calls below throw.
        HashMap<String, String> item = items.get(position);

        int paddingBottom = rowLayout.getPaddingBottom();
        int paddingTop = rowLayout.getPaddingTop();
        int paddingLeft = rowLayout.getPaddingLeft();
        int paddingRight = rowLayout.getPaddingRight();

        idmutasi.setText(item.get("idmutasi"));
        jumlahmutasi.setText(item.get("jumlah"));
        keterangan.setText(item.get("keterangan"));
        tanggal.setText(item.get("tanggal"));
        saldo.setText(item.get("saldo"));
        String jenis = item.get("jenis");
        String piutang = item.get("piutang");

        rowLayout.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);
        int warna;
        // The sentinel row drops the data styling, and its statuspiutang text is cleared so a
        // recycled row does not keep an old label.
        if(item.get("idmutasi").equals("showmore")) {
            jumlahmutasi.setGravity(Gravity.CENTER);
            jumlahmutasi.setTextColor(ContextCompat.getColor(activity, R.color.warnatextshowmore));
            jumlahmutasi.setTypeface(null, Typeface.NORMAL);
            rowLayout.setBackgroundResource(R.drawable.bgshowmore);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) jumlahmutasi.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            jumlahmutasi.setLayoutParams(params);
            statuspiutang.setText("");
        } else {
            jumlahmutasi.setTextColor(ContextCompat.getColor(activity, R.color.warnatextkonten));
            jumlahmutasi.setTypeface(null, Typeface.BOLD);
            jumlahmutasi.setGravity(Gravity.TOP | Gravity.START);
            // G gives the failure colour and drawable, T the success colour, and any other code,
            // including 1, the in-progress colour; only G rows skip the even/odd striping.
            if(jenis.equals("G")) {
                warna = R.color.warnatextstatusgagal;
                rowLayout.setBackgroundResource(R.drawable.gagal);
            } else if(jenis.equals("T")) {
                if (isOddRow(position)) {
                    rowLayout.setBackgroundResource(0);
                } else {
                    rowLayout.setBackgroundResource(R.drawable.bgrow);
                }
                warna = R.color.warnatextstatussukses;
            } else {
                if (isOddRow(position)) {
                    rowLayout.setBackgroundResource(0);
                } else {
                    rowLayout.setBackgroundResource(R.drawable.bgrow);
                }
                warna = R.color.warnatextstatusproses;
            }

            // The && stops at jenis, so piutang is read only when jenis is 1; such a row then
            // needs a piutang value or equals throws.
            if(jenis.equals("1") && piutang.equals("1")) {
                statuspiutang.setText("("+activity.getString(R.string.piutang)+")");
            } else {
                statuspiutang.setText("");
            }
            // Only the description takes the status colour; the amount keeps the content colour
            // set above.
            keterangan.setTextColor(ContextCompat.getColor(activity, warna));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) jumlahmutasi.getLayoutParams();
            // A verb value of 0 removes the centring rules that this view may have received while
            // it showed a sentinel row.
            params.addRule(RelativeLayout.CENTER_HORIZONTAL,0);
            params.addRule(RelativeLayout.CENTER_VERTICAL,0);
            jumlahmutasi.setLayoutParams(params);
        }
        return vi;
    }

}
