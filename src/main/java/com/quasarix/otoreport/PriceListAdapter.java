/*
 * Presents a filterable price list: every row is read from filteredItems, which starts as the full
 * list and is replaced by PriceFilter with the entries whose product code or description contains
 * the typed text. Filtering builds a new list and leaves items unchanged, so clearing the text
 * brings back every entry. Open rows stripe by position, other rows turn red, and promo items show
 * a struck-out markup price beside the normal one.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.otoreport.micromedia.R;

import java.util.ArrayList;
import java.util.HashMap;

public class PriceListAdapter extends BaseAdapter implements Filterable {
    private Activity activity;
    private ArrayList<HashMap<String, String>> items;
    private ArrayList<HashMap<String, String>> filteredItems;
    private LayoutInflater inflater = null;
    private PriceFilter filter;

    public PriceListAdapter(Activity activity, ArrayList<HashMap<String, String>> items) {
        this.activity = activity;
        this.items = items;
        // Both fields point to the same list until the first filter result arrives.
        filteredItems = items;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Creates the filter at once; later calls to getFilter return this same instance.
        getFilter();
    }

    boolean isOddRow(int position) {
        return (position & 0x01) != 0;
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public HashMap<String, String> getItem(int i) {
        // Indexes the filtered list, so positions refer to the rows being shown, not to items.
        return filteredItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new PriceFilter();
        }
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        int warna = 0;
        if (convertView == null)
            vi = inflater.inflate(R.layout.pricelist_row, null);

        TextView iddata = vi.findViewById(R.id.iddata);
        TextView enduser = vi.findViewById(R.id.enduser);
        TextView qty = vi.findViewById(R.id.qty);
        TextView cekbayar = vi.findViewById(R.id.cekbayar);
        TextView kodeproduk = vi.findViewById(R.id.kodeproduk);
        TextView operator = vi.findViewById(R.id.operator);
        TextView keterangan = vi.findViewById(R.id.keterangan);
        TextView poin = vi.findViewById(R.id.poin);
        View rowLayout=vi.findViewById(R.id.parentlist);
        ImageView imagepromo = vi.findViewById(R.id.imagepromo);

        TextView hargamarkup = vi.findViewById(R.id.hargamarkup);
        TextView harga = vi.findViewById(R.id.harga);
        TextView status = vi.findViewById(R.id.status);

        HashMap<String, String> item = getItem(position);

        iddata.setText(item.get("itemId"));
        enduser.setText(item.get("enduser"));
        qty.setText(item.get("qty"));
        cekbayar.setText(item.get("cekbayar"));

        kodeproduk.setText(item.get("kodeproduk"));
        operator.setText(item.get("operator"));
        keterangan.setText(item.get("keterangan"));
        harga.setText(item.get("harga"));

        // Every row needs promo and status values, and every entry needs kodeproduk and keterangan
        // for filtering; a missing one throws at its equals or toLowerCase call.
        if(item.get("promo").equals("1")) {
            hargamarkup.setText(item.get("hargamarkup"));
            // The strike flag is OR-ed into the existing paint flags, so the other flags are kept.
            hargamarkup.setPaintFlags(hargamarkup.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            hargamarkup.setVisibility(View.VISIBLE);
            imagepromo.setVisibility(View.VISIBLE);
        } else {
            hargamarkup.setVisibility(View.GONE);
            imagepromo.setVisibility(View.GONE);
        }
        // The null test comes first, so a row with no poin key, or with a dash, hides the points
        // view.
        if(item.get("poin") == null || item.get("poin").equals("-")) {
            poin.setVisibility(View.GONE);
        } else {
            poin.setText(item.get("poin"));
            poin.setVisibility(View.VISIBLE);
        }
        if(item.get("status").equals("Open")) {
            status.setText(activity.getString(R.string.open));
            status.setTextColor(ContextCompat.getColor(activity, R.color.warnatextstatussukses));
            // Open rows stripe like the other lists, so position 2 gets bgrow and position 3 none;
            // any status other than Open is shown as closed.
            warna = (isOddRow(position)) ? 0: R.drawable.bgrow;
        } else {
            status.setText(activity.getString(R.string.close));
            status.setTextColor(ContextCompat.getColor(activity, R.color.warnatextstatusgagal));
            warna = R.drawable.bgrowred;
        }

        rowLayout.setBackgroundResource(warna);

        return vi;
    }

    private class PriceFilter extends Filter {
        /**
         * Runs on the filter's worker thread: a null or empty constraint returns items itself,
         * otherwise a case-insensitive substring test keeps entries, so tel matches a kodeproduk
         * of TEL10.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<HashMap<String, String>> filterList = new ArrayList<HashMap<String, String>>();
                for (HashMap<String, String> item: items) {
                    if (item.get("kodeproduk").toLowerCase().contains(constraint.toString().toLowerCase()) ||  item.get("keterangan").toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filterList.add(item);
                    }
                }
                filterResults.count = filterList.size();
                filterResults.values = filterList;
            } else {
                filterResults.count = items.size();
                filterResults.values = items;
            }
            return filterResults;
        }

        /**
         * Runs on the UI thread and swaps in the result list before notifying, so getCount and
         * getView then read the new list.
         */
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            filteredItems = (ArrayList<HashMap<String, String>>) results.values;
            notifyDataSetChanged();
        }
    }

}
