/*
 * Shows a list of string-keyed maps as rows in a RecyclerView, one map per row, inflated from the
 * listpiutangtrfsaldo_row layout. Each bind fills the holder's cached text views from the row's
 * map. It then styles the row in one of two ways: a centred "showmore" row, or a normal row whose
 * text colour and background depend on the "jenis" value and the row position. Clicks and long
 * clicks are sent to caller-supplied listeners, together with the row's map and its bind-time
 * position.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.otoreport.micromedia.R;

import java.util.ArrayList;
import java.util.HashMap;

public class PiutangTrfSaldoAdapter extends RecyclerView.Adapter<PiutangTrfSaldoAdapter.RowViewHolder> {

    private Activity activity;
    /**
     * Stored as passed, not copied, so later changes to the caller's list show up in getItemCount
     * and onBindViewHolder.
     */
    private ArrayList<HashMap<String, String>> items;
    private final OnItemClickListener itemClickListener;
    private final OnItemLongClickListener itemLongClickListener;

    public PiutangTrfSaldoAdapter(Activity activity, ArrayList<HashMap<String, String>> items,
                                  OnItemClickListener itemClickListener,
                                  OnItemLongClickListener itemLongClickListener) {
        this.activity = activity;
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    public PiutangTrfSaldoAdapter.RowViewHolder onCreateViewHolder(ViewGroup parent,
                                                             int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; attaching it
        // here as well would add it to the parent twice.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.listpiutangtrfsaldo_row, parent, false);
        return new PiutangTrfSaldoAdapter.RowViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(PiutangTrfSaldoAdapter.RowViewHolder holder, int position) {

        TextView waktuRow = holder.getTimeText();
        View parentListView = holder.getParentView();
        TextView idmutasiTextView = holder.getIdMutasiText();
        TextView statuspiutangTextView = holder.getStatusText();
        TextView keteranganTextView = holder.getDescText();
        TextView keteranganpiutangTextView = holder.getPiutangNoteText();
        TextView hargaTextView = holder.getPriceText();
        TextView piutangTextView = holder.getPiutangText();

        // The map must hold "keteranganpiutang", "idmutasi" and "jenis", because equals() is
        // called on their values below. A missing key throws a NullPointerException during
        // binding.
        HashMap<String, String> mapListrow = items.get(position);

        String jenis = mapListrow.get("jenis");
        String status = mapListrow.get("status");

        int left = parentListView.getPaddingLeft();
        int top = parentListView.getPaddingTop();
        int right = parentListView.getPaddingRight();
        int bottom = parentListView.getPaddingBottom();

        parentListView.setPadding(left, top, right, bottom);

        idmutasiTextView.setText(mapListrow.get("idmutasi"));
        keteranganTextView.setText(mapListrow.get("keterangan"));

        waktuRow.setText(mapListrow.get("tanggal"));
        keteranganpiutangTextView.setText(mapListrow.get("keteranganpiutang"));
        hargaTextView.setText(mapListrow.get("jumlah"));
        piutangTextView.setText(mapListrow.get("nominalpiutang"));
        statuspiutangTextView.setText(mapListrow.get("piutang"));

        // An empty note uses GONE rather than INVISIBLE, so the row gives up the note's space. The
        // visibility is set in both branches because a recycled holder may still be hidden from an
        // earlier row.
        if(mapListrow.get("keteranganpiutang").equals("")) {
            keteranganpiutangTextView.setVisibility(View.GONE);
        } else {
            keteranganpiutangTextView.setVisibility(View.VISIBLE);
        }

        // "idmutasi" equal to "showmore" marks a special row. That row gets centred text, its own
        // colour and background, and an empty status in place of the normal styling.
        if (mapListrow.get("idmutasi").equals("showmore")) {
            keteranganTextView.setGravity(Gravity.CENTER);

            keteranganTextView.setTextColor(ContextCompat.getColor(activity, R.color.warnatextshowmore));
            keteranganTextView.setTypeface(null, Typeface.NORMAL);

            parentListView.setBackgroundResource(R.drawable.bgshowmore);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) keteranganTextView.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            keteranganTextView.setLayoutParams(params);
            // This overwrites the status text set from the "piutang" value above, so a showmore
            // row never shows a status.
            statuspiutangTextView.setText("");
        } else {

            // Key "G" always uses the failure colour and background. Key "T" uses the success
            // colour, and any other key uses the process colour. For both of these the background
            // alternates by position: position 3 gives 0, which removes the background, and
            // position 4 gives bgrow.
            int warnatextstatus = R.color.warnatextstatusproses;
            int backgroundpproses = R.drawable.bgrow;
            if (jenis.equals("G")) {
                warnatextstatus = R.color.warnatextstatusgagal;
                backgroundpproses = R.drawable.gagal;
            } else if (jenis.equals("T")) {
                warnatextstatus = R.color.warnatextstatussukses;
                backgroundpproses = (isOdd(position) ? 0 : R.drawable.bgrow);
            } else {
                warnatextstatus = R.color.warnatextstatusproses;
                backgroundpproses = (isOdd(position) ? 0 : R.drawable.bgrow);
            }

            parentListView.setBackgroundResource(backgroundpproses);

            // Short-circuit evaluation means "piutang" is only dereferenced when jenis is "1". A
            // "1" row also takes the default branch above for its colour and background.
            if(jenis.equals("1") && mapListrow.get("piutang").equals("1")) {
                statuspiutangTextView.setText(activity.getString(R.string.piutang));
            } else {
                statuspiutangTextView.setText("");
            }

            keteranganTextView.setTextColor(ContextCompat.getColor(activity, warnatextstatus));
            keteranganTextView.setGravity(Gravity.TOP | Gravity.START);

            // Passing 0 removes the centring rules. This is needed because the holder may earlier
            // have bound a showmore row, which added them.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) keteranganTextView.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            keteranganTextView.setLayoutParams(params);
        }

        // The listeners are rebound on every bind. Each one captures this bind's map and position,
        // so a recycled view never reports the row it showed before.
        holder.bindListeners(items.get(position), itemClickListener, itemLongClickListener, position);


    }

    public interface OnItemClickListener {
        void onItemClick(HashMap<String, String> item, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(HashMap<String, String> item, View view, int position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up each child view once, at creation, so binding does no findViewById calls.
     */
    public static class RowViewHolder extends RecyclerView.ViewHolder {
        private final TextView timeText;
        private final View parentView;
        private final TextView idMutasiText;
        private final TextView statusText;
        private final TextView descText;
        private final TextView piutangNoteText;
        private final TextView priceText;
        private final TextView piutangText;

        public RowViewHolder(View itemView) {
            super(itemView);

            timeText = (TextView) itemView.findViewById(R.id.waktu);
            parentView = itemView.findViewById(R.id.parentlist);
            idMutasiText = (TextView) itemView.findViewById(R.id.idmutasi);
            statusText = (TextView) itemView.findViewById(R.id.statuspiutang);
            descText = (TextView) itemView.findViewById(R.id.keterangan);
            piutangNoteText = (TextView) itemView.findViewById(R.id.keteranganpiutang);
            priceText = (TextView) itemView.findViewById(R.id.harga);
            piutangText = (TextView) itemView.findViewById(R.id.piutang);
        }

        /**
         * Reports parentView to the listener, not the view that received the click. The view
         * argument is not used.
         */
        private void notifyClick(OnItemClickListener listener, HashMap item, int position, View view) {
            listener.onItemClick(item, parentView, position);
        }

        private boolean notifyLongClick(OnItemLongClickListener listener, HashMap item, int position, View view) {
            return listener.onItemLongClick(item, parentView, position);
        }

        public void bindListeners(HashMap<String, String> item, OnItemClickListener itemClickListener,
                                  OnItemLongClickListener itemLongClickListener, int position) {
            // A listener passed in as null is only dereferenced when the user clicks, and it
            // throws at that point. The long-click result is the listener's boolean, which tells
            // Android whether the event was consumed.
            itemView.setOnClickListener(view -> notifyClick(itemClickListener, item, position, view));
            itemView.setOnLongClickListener(view -> notifyLongClick(itemLongClickListener, item, position, view));
        }


        public TextView getPriceText() {
            return priceText;
        }
        public TextView getIdMutasiText() {
            return idMutasiText;
        }
        public TextView getDescText() {
            return descText;
        }
        public TextView getPiutangNoteText() {
            return piutangNoteText;
        }
        public View getParentView() {
            return parentView;
        }
        public TextView getPiutangText() {
            return piutangText;
        }
        public TextView getStatusText() {
            return statusText;
        }
        public TextView getTimeText() {
            return timeText;
        }
    }

    // Used to alternate row backgrounds: odd positions get none
    boolean isOdd(int num) {
        // Tests the lowest bit, which also works for negative numbers: 4 gives false and 5 gives
        // true.
        return (num & 0x1) != 0;
    }


}
