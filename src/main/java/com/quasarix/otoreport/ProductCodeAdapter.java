/*
 * Lists product options in a RecyclerView, each filled from a string map with code, description,
 * price and id, and reports taps to a ProductClickListener along with the tapped map and its
 * position. The item at selectedPosition is drawn with the selected colours and background, and
 * every other item with the normal ones. The view holder looks up the five child views once, so
 * binding does no searching.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.otoreport.micromedia.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductCodeAdapter extends RecyclerView.Adapter<ProductCodeAdapter.ProductViewHolder> {

    private Activity activity;
    private ArrayList<HashMap<String, String>> items;
    private LayoutInflater inflater = null;
    /**
     * The starting value -1 highlights nothing, however long the list.
     */
    private int selectedPosition = -1;

    private final ProductClickListener listener;

    public ProductCodeAdapter(Activity activity, ArrayList<HashMap<String, String>> items, ProductClickListener listener) {
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tombolopsicek, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, final int position) {
        // A key missing from the map leaves its text empty instead of failing.
        HashMap<String, String> item = items.get(position);
        TextView kodeproduk = holder.getCodeView();
        TextView keterangan = holder.getDescView();
        TextView harga = holder.getPriceView();

        kodeproduk.setText(item.get("kodeproduk"));
        keterangan.setText(item.get("keterangan"));
        harga.setText(item.get("harga"));
        holder.getIdView().setText(item.get("itemId"));
        int warna = 0;
        // Colours and background are set in both branches because a recycled holder keeps whatever
        // its last binding set.
        if (selectedPosition == position) {
            kodeproduk.setTextColor(ContextCompat.getColor(activity, R.color.selecttextopsitombol));
            keterangan.setTextColor(ContextCompat.getColor(activity, R.color.selecttextopsitombol));
            harga.setTextColor(ContextCompat.getColor(activity, R.color.selecttextopsitombol));
            warna = R.drawable.bgselecttombolqty;
        } else {
            kodeproduk.setTextColor(ContextCompat.getColor(activity, R.color.textopsitombol));
            keterangan.setTextColor(ContextCompat.getColor(activity, R.color.textopsitombol));
            harga.setTextColor(ContextCompat.getColor(activity, R.color.textopsitombol));
            warna = R.drawable.bgtombolqty;
        }
        holder.getParentView().setBackgroundResource(warna);
        // The click handler captures the map and position of this bind and is replaced on the next
        // one.
        holder.bind(items.get(position), listener, position);
    }

    /**
     * Only stores the index; rows change colour when they are bound again, for instance after
     * notifyItemChanged or notifyDataSetChanged. A value of -1 selects nothing.
     */
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the child views once, when the holder is created, and hands them out through the
     * getters.
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {

        private final TextView codeView;
        private final TextView descView;
        private final TextView priceView;
        private final TextView idView;
        private final View parentView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            codeView = itemView.findViewById(R.id.kodeproduk);
            descView = itemView.findViewById(R.id.keterangan);
            priceView = itemView.findViewById(R.id.harga);
            idView = itemView.findViewById(R.id.iddata);
            parentView = itemView.findViewById(R.id.parentlist);
        }

        private void dispatchClick(ProductClickListener listener, HashMap item, int position, View v) {
            // The listener receives the row's parentlist view rather than the clicked view v.
            listener.onItemClick(item, parentView, position);
        }

        public void bind(final HashMap<String, String> item, ProductClickListener listener, final int position) {
            itemView.setOnClickListener(v -> dispatchClick(listener, item, position, v));
        }

        public TextView getPriceView() {
            return priceView;
        }

        public TextView getIdView() {
            return idView;
        }

        public TextView getDescView() {
            return descView;
        }

        public TextView getCodeView() {
            return codeView;
        }

        public View getParentView() {
            return parentView;
        }
    }

    /**
     * Receives the tapped item's map, its parentlist view and the position it was bound at.
     */
    public interface ProductClickListener {
        void onItemClick(HashMap<String, String> item, View view, int pos);
    }
}
