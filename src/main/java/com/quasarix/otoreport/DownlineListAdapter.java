/*
 * Fills rows of a downline reseller list from string maps. A row whose "iddata" is "showmore"
 * becomes one centred label that shows the reseller code. Every other row shows three column
 * blocks with name, balance, upline, markup, downline and a status text, coloured by "status".
 * Each branch sets every visibility, background and style it touches, because row views are
 * recycled between the two kinds.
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

public class DownlineListAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<HashMap<String, String>> rows;
    /**
     * Each adapter's own, taken from its activity in the constructor.
     */
    private LayoutInflater inflater = null;

    public DownlineListAdapter(Activity a, ArrayList<HashMap<String, String>> r) {
        activity = a;
        rows = r;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    boolean isOddPosition (int position) { return (position & 1) == 1; }

    public int getCount() {
        return rows.size();
    }

    /**
     * Returns the position itself, not the row map; callers look up the row in their own list.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View vi, final ViewGroup parent) {
        View view = vi;
        if (vi == null)
            view = inflater.inflate(R.layout.listdownline_row, null);

        View parentlist = view.findViewById(R.id.parentlist);
        parentlist.setPadding(parentlist.getPaddingLeft(),parentlist.getPaddingTop(),
                parentlist.getPaddingRight(),parentlist.getPaddingBottom());

        TextView kodereseller = (TextView) view.findViewById(R.id.kodereseller);
        TextView showmore = (TextView) view.findViewById(R.id.showmore);
        TextView nama = (TextView) view.findViewById(R.id.nama);
        TextView saldo = (TextView) view.findViewById(R.id.saldo);
        TextView stringsaldo = (TextView) view.findViewById(R.id.stringsaldo);
        TextView status = (TextView) view.findViewById(R.id.status);
        TextView upline = (TextView) view.findViewById(R.id.upline);
        TextView markup = (TextView) view.findViewById(R.id.markup);
        TextView downline = (TextView) view.findViewById(R.id.downline);
        TextView iddata = (TextView) view.findViewById(R.id.iddata);

        HashMap<String, String> row = rows.get(position);

        // The reseller code fills both the normal code label and the show-more label; on a
        // show-more row that is the text shown.
        kodereseller.setText( row.get("kodereseller") );
        showmore.setText( row.get("kodereseller") );

        iddata.setText( row.get("iddata") );
        nama.setText( row.get("nama") );
        saldo.setText( row.get("saldo") );
        upline.setText( row.get("upline") );
        markup.setText( row.get("markup") );
        downline.setText( row.get("downline") );
        // The status text comes from "keterangan", while the separate "status" flag only picks its
        // colour.
        status.setText( row.get("keterangan") );
        // "1" gets the success colour and any other value gets the failure colour; a row without
        // "status" cannot be drawn.
        if( row.get("status").equals("1") ){
            status.setTextColor( ContextCompat.getColor(activity, R.color.warnatextstatussukses ) );
        }else {
            status.setTextColor( ContextCompat.getColor(activity, R.color.warnatextstatusgagal ) );
        }

        // A show-more row hides all three column blocks and shows only the centred label on the
        // bgshowmore background.
        if( row.get("iddata").equals("showmore") ){
            RelativeLayout kiri = (RelativeLayout) view.findViewById(R.id.kiri);
            RelativeLayout tengah = (RelativeLayout) view.findViewById(R.id.tengah);
            RelativeLayout kanan = (RelativeLayout) view.findViewById(R.id.kanan);
            kiri.setVisibility(View.GONE);
            tengah.setVisibility(View.GONE);
            kanan.setVisibility(View.GONE);

            showmore.setVisibility(View.VISIBLE);
            showmore.setGravity(Gravity.CENTER);
            showmore.setTextColor( ContextCompat.getColor(activity, R.color.warnatextshowmore ) );
            showmore.setTypeface(null, Typeface.NORMAL );
            parentlist.setBackgroundResource(R.drawable.bgshowmore);
        }else {
            // Normal rows stripe by position: even ones get bgrow and odd ones get no background.
            if (isOddPosition(position)) {
                parentlist.setBackgroundResource(0);
            } else {
                parentlist.setBackgroundResource(R.drawable.bgrow);
            }

            RelativeLayout kiri = (RelativeLayout) view.findViewById(R.id.kiri);
            RelativeLayout tengah = (RelativeLayout) view.findViewById(R.id.tengah);
            RelativeLayout kanan = (RelativeLayout) view.findViewById(R.id.kanan);
            // Shows the columns again, since a recycled view may last have been a show-more row.
            kiri.setVisibility(View.VISIBLE);
            tengah.setVisibility(View.VISIBLE);
            kanan.setVisibility(View.VISIBLE);

            showmore.setVisibility(View.GONE);
            kodereseller.setTextColor( ContextCompat.getColor(activity, R.color.warnatextkonten ) );
            kodereseller.setTypeface(null, Typeface.BOLD );
            // An anchor of 0 turns off horizontal and vertical centring, so the code sits at its
            // place in the layout.
            RelativeLayout.LayoutParams Params = (RelativeLayout.LayoutParams) kodereseller.getLayoutParams();
            Params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            Params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            kodereseller.setLayoutParams(Params);
        }

        return view;
    }
}
