/*
 * Fills RecyclerView rows from a list of string maps, one map per row. onCreateViewHolder inflates
 * the row layout, and PiutangViewHolder looks up its views once. onBindViewHolder copies map
 * values into those views, then chooses the background, text colour and title layout from the
 * "idtrx" and "status" keys. Every branch resets what the other branches change, because holders
 * are recycled between rows. bind then attaches click and long-click handlers that pass the row's
 * map, its parentView and its position to the two listener interfaces.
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

public class PiutangAdapter extends RecyclerView.Adapter<PiutangAdapter.PiutangViewHolder> {
    private Activity activity;
    private final OnItemClickListener onItemClickListener;
    private final OnItemLongClickListener onItemLongClickListener;
    /**
     * Kept by reference, not copied; getItemCount and onBindViewHolder read this same list each
     * time, so outside changes show up once the adapter is notified.
     */
    private ArrayList<HashMap<String, String>> items;

    public PiutangAdapter(Activity activity, ArrayList<HashMap<String, String>> items,PiutangAdapter.OnItemClickListener onItemClickListener, PiutangAdapter.OnItemLongClickListener onItemLongClickListener) {
        this.activity = activity;
        this.items = items;
        this.onItemClickListener = onItemClickListener;
        this.onItemLongClickListener = onItemLongClickListener;

    }



    /**
     * Tests the lowest bit: 3 & 1 = 1 gives true, 4 & 1 = 0 gives false. Negative odd values also
     * give true, because their low bit is 1 in two's complement.
     */
    boolean isOdd(int value)
    {
        return (value & 0x01) != 0;
    }


    @Override
    public com.quasarix.otoreport.PiutangAdapter.PiutangViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's XML layout_ attributes are resolved against it.
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listpiutang_row, parent, false);
        return new PiutangViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PiutangAdapter.PiutangViewHolder holder, int position) {

        // Throws IndexOutOfBoundsException if the list shrank without the adapter being notified.
        final HashMap<String,String> item = items.get(position);
        // Default colour; each non-"showmore" branch below overwrites it before use at the
        // setTextColor call.
        int warnatext= R.color.warnatextkonten;
        // Read only in the non-"showmore" branch; a missing "status" key there makes the equals
        // calls throw NullPointerException.
        String status = item.get("status");

        final TextView textNotujuan = holder.getNotujuan();
        final TextView textNotujuanCp = holder.getNotujuanCp();
        final TextView textStatusTrx = holder.getStatusTrx();
        final TextView textWaktu = holder.getWaktu();
        final View parentView = holder.getParentView();
        final TextView textIdTrx = holder.getIdTrx();
        final TextView textStatusPiutang = holder.getStatusPiutang();
        final TextView textKeteranganPiutang = holder.getKeteranganPiutang();
        final TextView textHarga= holder.getHarga();
        final TextView textPiutang= holder.getPiutang();



        parentView.setPadding(parentView.getPaddingLeft(),  parentView.getPaddingTop(), parentView.getPaddingRight(), parentView.getPaddingBottom());
        textNotujuan.setText(item.get("notujuan"));
        textNotujuanCp.setText(item.get("notujuancp"));
        textStatusTrx.setText(item.get("keterangan"));
        textWaktu.setText(item.get("waktu"));
        textIdTrx.setText(item.get("idtrx"));
        textKeteranganPiutang.setText(item.get("keteranganpiutang"));
        textHarga.setText(item.get("harga"));
        textPiutang.setText(item.get("nominalpiutang"));

        // Every map, including the "showmore" one, needs this key: a missing key makes equals
        // throw. GONE removes the view from layout, so an empty note takes no space.
        if(item.get("keteranganpiutang").equals(""))
        {
            textKeteranganPiutang.setVisibility(View.GONE);
        }
        else
        {
            textKeteranganPiutang.setVisibility(View.VISIBLE);
        }

        // A map whose "idtrx" is "showmore" is drawn as a load-more row instead of a transaction;
        // a missing "idtrx" key throws here.
        if(item.get("idtrx").equals("showmore"))
        {
            //untuk khusus memuat tampilan more
            parentView.setBackgroundResource(R.drawable.bgshowmore);
            textNotujuan.setGravity(Gravity.CENTER);

            textNotujuan.setTextColor(ContextCompat.getColor(activity, R.color.warnatextshowmore));
            textNotujuan.setTypeface(null, Typeface.NORMAL);
            // The cast needs textNotujuan's parent to be a RelativeLayout; any other parent throws
            // ClassCastException. The centring rules added here stay on the recycled holder until
            // the other branch removes them.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textNotujuan.getLayoutParams();
            // The one-argument addRule sets the rule to true, centring the title inside its
            // RelativeLayout.
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            textNotujuan.setLayoutParams(params);
            // Only the status label is cleared here; the other text views keep the values copied
            // from the map above.
            textStatusPiutang.setText("");


        }
        else
        {

           // Compared as strings: "0" to "3" count as in progress, "20" as success, and any other
           // value, for example "21", falls to the failure branch.
           if(status.equals("0") || status.equals("1") || status.equals("2") || status.equals("3")){
                //status proses
                warnatext= R.color.warnatextstatusproses;
                parentView.setBackgroundResource(R.drawable.menunggu);
                // Overrides the "keterangan" text set earlier, so this must run after that setText
                // call.
                textStatusTrx.setText("");
                textStatusPiutang.setText("");

            }
            else if(status.equals("20")){
                //status sukses
                warnatext= R.color.warnatextstatussukses;
                // Ubah warna background sesuai dengan indeks genap atau ganjil
               if(isOdd(position))
                {
                    // Resource 0 removes the background. Rows alternate: position 0 gets bgrow, 1
                    // none, 2 bgrow. Both cases must be set because a recycled holder may still
                    // carry another status's drawable.
                    parentView.setBackgroundResource(0);
                }
                else
                {
                    parentView.setBackgroundResource(R.drawable.bgrow);
                }
                // Success rows must carry a "piutang" key, or equals throws; only "1" shows the
                // label.
                if(item.get("piutang").equals("1")){
                    textStatusPiutang.setText(activity.getString(R.string.piutang));
                }
                else
                {
                    textStatusPiutang.setText("");
                }


            }
            else{
                //status gagal
                warnatext= R.color.warnatextstatusgagal;
                parentView.setBackgroundResource(R.drawable.gagal);
                textStatusPiutang.setText("");
            }


            // Applies the colour chosen by the status branch above.
            textStatusTrx.setTextColor(ContextCompat.getColor(activity, warnatext));
            // These three calls undo the colour, typeface and gravity that the "showmore" branch
            // may have left on a recycled holder.
            textNotujuan.setTextColor(ContextCompat.getColor(activity, R.color.warnatextkonten));
            textNotujuan.setTypeface(null, Typeface.BOLD);
            textNotujuan.setGravity(Gravity.TOP | Gravity.START);

            // Temukan RelativeLayout.LayoutParams untuk TextView
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textNotujuan.getLayoutParams();

// Hapus aturan huruf mendatar ke tengah dan huruf vertikal tengah
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            // Passing 0 as the subject removes the centring rules that the "showmore" branch
            // added.
            params.addRule(RelativeLayout.CENTER_VERTICAL, 0);

// Terapkan perubahan ke TextView
            textNotujuan.setLayoutParams(params);


        }

        // The handlers capture this map and position; they stay as they are until the holder is
        // bound again.
        holder.bind(items.get(position), onItemClickListener, onItemLongClickListener, position);

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the row's views from a single findViewById pass, so binding does no lookups.
     */
    public static class PiutangViewHolder extends RecyclerView.ViewHolder {
        private final TextView textNotujuan;
        private final TextView textNotujuanCp;
        private final View parentView;
        private final TextView textStatusTrx;
        private final TextView textWaktu;
        private final TextView textIdTrx;
        private final TextView textStatusPiutang;
        private final TextView textKeteranganPiutang;
        private final TextView textHarga;
        private final TextView textPiutang;

        public PiutangViewHolder(View itemView) {
            super(itemView);

            textNotujuan=(TextView) itemView.findViewById(R.id.notujuan);
            textNotujuanCp=(TextView) itemView.findViewById(R.id.notujuancp);
            textStatusTrx = (TextView) itemView.findViewById(R.id.statustrx);
            textWaktu = (TextView) itemView.findViewById(R.id.waktu);
            // This is the R.id.parentlist view, not itemView; it gets the backgrounds and is the
            // view passed to both listeners.
            parentView = itemView.findViewById(R.id.parentlist);
            textIdTrx=(TextView) itemView.findViewById(R.id.idtrx);
            textStatusPiutang=(TextView) itemView.findViewById(R.id.statuspiutang);
            textKeteranganPiutang=(TextView) itemView.findViewById(R.id.keteranganpiutang);
            textHarga=(TextView) itemView.findViewById(R.id.harga);
            textPiutang=(TextView) itemView.findViewById(R.id.piutang);

        }

        /**
         * Ignores the clicked view and passes parentView instead; a null listener makes the click
         * throw NullPointerException.
         */
        private void dispatchClick(com.quasarix.otoreport.PiutangAdapter.OnItemClickListener onItemClickListener, HashMap<String, String> item, int position, View view) {
            onItemClickListener.onItemClick(item, parentView, position);
        }

        /**
         * The listener's return value goes back to Android: true consumes the long press, so no
         * ordinary click follows it.
         */
        private boolean dispatchLongClick(com.quasarix.otoreport.PiutangAdapter.OnItemLongClickListener onItemLongClickListener, HashMap<String, String> item, int position, View view) {
            return onItemLongClickListener.onItemLongClick(item, parentView, position);
        }

        public void bind(HashMap<String, String> item, com.quasarix.otoreport.PiutangAdapter.OnItemClickListener onItemClickListener, com.quasarix.otoreport.PiutangAdapter.OnItemLongClickListener onItemLongClickListener, int position) {
            // Setting a listener replaces the previous one, so a recycled holder keeps only the
            // handlers from its latest bind.
            itemView.setOnClickListener(view -> dispatchClick(onItemClickListener, item, position, view));
            itemView.setOnLongClickListener(view -> dispatchLongClick(onItemLongClickListener, item, position, view));
        }

        public TextView getHarga() {
            return textHarga;
        }
        public TextView getIdTrx() {
            return textIdTrx;
        }

        public TextView getKeteranganPiutang() {
            return textKeteranganPiutang;
        }


        public TextView getNotujuan() {
            return textNotujuan;
        }

        public TextView getNotujuanCp() {
            return textNotujuanCp;
        }

        public View getParentView() {
            return parentView;
        }

        public TextView getPiutang() {
            return textPiutang;
        }

        public TextView getStatusPiutang() {
            return textStatusPiutang;
        }

        public TextView getStatusTrx() {
            return textStatusTrx;
        }

        public TextView getWaktu() {
            return textWaktu;
        }

    }

    /**
     * Called on a row tap with the row's map, its parentView and the position captured at bind
     * time.
     */
    public interface OnItemClickListener{
        void onItemClick(HashMap<String, String> item, View view, int position);
    }

    public interface OnItemLongClickListener{
        /**
         * Return true when the long press was handled.
         */
        boolean onItemLongClick(HashMap<String, String> item, View view, int position);
    }



}
