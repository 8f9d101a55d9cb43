/*
 * RecyclerView adapter that shows inquiry rows as left and right text pairs with an optional
 * divider. Each holder finds its views once when it is created. On each bind the holder sets the
 * texts, sets the divider visibility and attaches a click handler. That handler passes the row map
 * and the row's parentlist view to the listener given to the adapter.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.otoreport.micromedia.R;

import java.util.ArrayList;
import java.util.HashMap;

public class InquiryAdapter extends RecyclerView.Adapter<InquiryAdapter.InquiryViewHolder> {
    private Activity activity;
    private ArrayList<HashMap<String, String>> rows;
    /**
     * Given once at construction and handed to every bind call.
     */
    private final OnItemClickListener listener;
    private LayoutInflater inflater = null;
    public interface OnItemClickListener {
        void onItemClick(HashMap<String, String> item, View view);
    }
    public InquiryAdapter(Activity a, ArrayList<HashMap<String, String>> r, OnItemClickListener listener) {
        activity = a;
        rows = r;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
    }

    public static class InquiryViewHolder extends RecyclerView.ViewHolder {
        private final TextView iddata;
        private final TextView infokiri;
        private final TextView infokanan;
        private final View parentlist;
        private final View divider;

        public InquiryViewHolder(@NonNull View itemView) {
            super(itemView);
            iddata = itemView.findViewById(R.id.iddata);
            infokiri = itemView.findViewById(R.id.infokiri);
            infokanan = itemView.findViewById(R.id.infokanan);
            parentlist = itemView.findViewById(R.id.parentlist);
            divider = itemView.findViewById(R.id.divider);
        }
        /**
         * The listener receives parentlist, not the clicked view passed in as view.
         */
        private void onItemClick(final OnItemClickListener listener, final HashMap<String, String> item, View view) {
            listener.onItemClick(item, parentlist);
        }
        public void bind(final HashMap<String, String> row, final OnItemClickListener listener) {
            infokiri.setText(row.get("setkiri"));
            infokanan.setText(row.get("setkanan"));
            // "1" shows the divider and any other value hides it; both cases are set because
            // holders are reused. The key must be present.
            if (row.get("divider").equals("1")) {
                divider.setVisibility(View.VISIBLE);
            }else {
                divider.setVisibility(View.GONE);
            }

            // Set again on each bind so the click captures the row now shown, not the one bound
            // earlier to this holder.
            itemView.setOnClickListener(v -> onItemClick(listener, row, v));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull InquiryViewHolder holder, int position) {
        HashMap<String, String> item = rows.get(position);
        holder.bind(item, listener);
    }

    @NonNull
    @Override
    public InquiryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the parent's layout params apply
        // and RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listinquiry_row, parent, false);
        return new InquiryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
