/*
 * Shows message rows as chat bubbles. A row whose "iddata" is "showmore" becomes a centred label,
 * with its text taken from "kode", and the message content is hidden. Other rows show a date and
 * text in a bubble: "outbox" rows align left, and all others align right. A non-outbox row with
 * status "9" gets a failed background and a visible failure block. Each branch sets both the
 * gravity and the parent-alignment rules, so a recycled view flips sides correctly.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.otoreport.micromedia.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageListAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<HashMap<String, String>> rows;
    /**
     * Each adapter's own, taken from its activity in the constructor.
     */
    private LayoutInflater inflater = null;

    public MessageListAdapter(Activity a, ArrayList<HashMap<String, String>> r) {
        activity = a;
        rows = r;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return rows.size();
    }

    /**
     * Returns the position rather than the row map.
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
            view = inflater.inflate(R.layout.listinbox_row, null);

        TextView iddata = (TextView) view.findViewById(R.id.idpesan);
        TextView tgl = (TextView) view.findViewById(R.id.infotgl);
        TextView isi_pesan = (TextView) view.findViewById(R.id.isipesan);
        // The "title" text view serves as the show-more label.
        TextView showmore = (TextView) view.findViewById(R.id.title);
        LinearLayout pesan = (LinearLayout) view.findViewById(R.id.content);
        LinearLayout layout_pesan = (LinearLayout) view.findViewById(R.id.pesan);
        View parentlist = view.findViewById(R.id.parentlist);
        parentlist.setPadding(parentlist.getPaddingLeft(),parentlist.getPaddingTop(),
                parentlist.getPaddingRight(),parentlist.getPaddingBottom());

        HashMap<String, String> row = rows.get(position);

        iddata.setText( row.get("iddata") );
        tgl.setText( row.get("tgl") );
        isi_pesan.setText( row.get("pesan") );

        if( row.get("iddata").equals("showmore") ){
            showmore.setGravity(Gravity.CENTER);
            showmore.setText( row.get("kode") );
            showmore.setTextColor( ContextCompat.getColor(activity, R.color.warnatextshowmore ) );
            showmore.setTypeface(null, Typeface.NORMAL );
            parentlist.setBackgroundResource(R.drawable.bgshowmore);
            // Centres the label in its RelativeLayout parent both horizontally and vertically.
            RelativeLayout.LayoutParams Params3 = (RelativeLayout.LayoutParams) showmore.getLayoutParams();
            Params3.addRule(RelativeLayout.CENTER_HORIZONTAL);
            Params3.addRule(RelativeLayout.CENTER_VERTICAL);
            showmore.setLayoutParams(Params3);

            showmore.setVisibility(View.VISIBLE);
            pesan.setVisibility(View.GONE);

        }else{
            showmore.setVisibility(View.GONE);
            pesan.setVisibility(View.VISIBLE);
            // Outgoing messages sit on the left, incoming ones on the right
            if( row.get("jenis").equals("outbox") ){
                // Outbox rows always hide the failure block; their status is never read.
                LinearLayout layout_gagal = (LinearLayout) view.findViewById(R.id.layoutfailed);
                layout_gagal.setVisibility(View.GONE);
                layout_pesan.setBackgroundResource(R.drawable.out_message_bg);
                // Gravity places the bubble within its LinearLayout parent, while the alignment
                // rules below move the whole content block.
                LinearLayout.LayoutParams Params2 = (LinearLayout.LayoutParams) layout_pesan.getLayoutParams();
                Params2.gravity= Gravity.LEFT;
                layout_pesan.setLayoutParams(Params2);

                RelativeLayout.LayoutParams Params = (RelativeLayout.LayoutParams) pesan.getLayoutParams();
                // Clears any right-alignment left on a recycled incoming row before aligning left;
                // with both rules set, the block would span the parent.
                Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                Params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                pesan.setLayoutParams(Params);

                LinearLayout.LayoutParams Params3 = (LinearLayout.LayoutParams) tgl.getLayoutParams();
                Params3.gravity= Gravity.LEFT;
                tgl.setLayoutParams(Params3);

                LinearLayout.LayoutParams Params4 = (LinearLayout.LayoutParams) isi_pesan.getLayoutParams();
                Params4.gravity= Gravity.LEFT;
                isi_pesan.setLayoutParams(Params4);

            }else{
                // For rows that are not outbox, status "9" selects the failed bubble and shows the
                // failure block, and any other status gives the normal incoming bubble.
                if (row.get("status").equals("9")) {
                    layout_pesan.setBackgroundResource(R.drawable.failed_message_bg);
                    LinearLayout layout_gagal = (LinearLayout) view.findViewById(R.id.layoutfailed);
                    layout_gagal.setVisibility(View.VISIBLE);
                } else {
                    layout_pesan.setBackgroundResource(R.drawable.in_message_bg);
                    LinearLayout layout_gagal = (LinearLayout) view.findViewById(R.id.layoutfailed);
                    layout_gagal.setVisibility(View.GONE);
                }

                LinearLayout.LayoutParams Params2 = (LinearLayout.LayoutParams) layout_pesan.getLayoutParams();
                Params2.gravity= Gravity.RIGHT;
                layout_pesan.setLayoutParams(Params2);

                RelativeLayout.LayoutParams Params = (RelativeLayout.LayoutParams) pesan.getLayoutParams();
                // Mirror of the outbox case: clears left-alignment, then aligns right.
                Params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                pesan.setLayoutParams(Params);

                LinearLayout.LayoutParams Params3 = (LinearLayout.LayoutParams) tgl.getLayoutParams();
                Params3.gravity= Gravity.RIGHT;
                tgl.setLayoutParams(Params3);

                LinearLayout.LayoutParams Params4 = (LinearLayout.LayoutParams) isi_pesan.getLayoutParams();
                Params4.gravity= Gravity.RIGHT;
                isi_pesan.setLayoutParams(Params4);
            }
            // Removes any bgshowmore background that a recycled show-more row left behind.
            parentlist.setBackgroundResource(0);
        }

        return view;
    }
}
