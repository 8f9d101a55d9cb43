/*
 * Lists number strings in a RecyclerView, showing each with its position, and reports taps to the
 * NumberClickListener given at construction. Rows are inflated in onCreateViewHolder and filled,
 * with a fresh click handler, each time onBindViewHolder binds a position.
 */
package com.quasarix.otoreport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.otoreport.micromedia.R;

import java.util.ArrayList;

public class NumberListAdapter extends RecyclerView.Adapter<NumberListAdapter.NumberViewHolder> {

    private ArrayList<String> items;

    private final NumberClickListener listener;

    public NumberListAdapter(ArrayList<String> items, NumberClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.opsinomor, parent, false);
        return new NumberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NumberViewHolder holder, final int position) {
        holder.bind(items.get(position), position, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class NumberViewHolder extends RecyclerView.ViewHolder {

        private final TextView indexView;
        private final TextView numberView;
        private final View parentView;

        public NumberViewHolder(View itemView) {
            super(itemView);
            indexView = itemView.findViewById(R.id.iddata);
            numberView = itemView.findViewById(R.id.nomor);
            parentView = itemView.findViewById(R.id.parentlist);
        }

        private void dispatchClick(NumberClickListener listener, String number, View v) {
            // Hands over the row's parentlist view rather than the clicked view v.
            listener.onItemClick(number, parentView);
        }

        public void bind(final String number, final int index, NumberClickListener listener) {
            // The shown index is the adapter position at bind time, counted from 0.
            indexView.setText(String.valueOf(index));
            numberView.setText(number);
            // Replaces any handler from an earlier bind, so a recycled view reports only the
            // number it shows now.
            itemView.setOnClickListener(v -> dispatchClick(listener, number, v));
        }
    }

    public interface NumberClickListener {
        void onItemClick(String number, View view);
    }


}
