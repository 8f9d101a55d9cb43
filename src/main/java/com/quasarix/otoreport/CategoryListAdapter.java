/*
 * Shows a list of category rows, each a string map, and narrows it with a text filter. The
 * constructor keeps the full list and first shows that same list object. The filter builds a new
 * list of rows whose "nama" or "keterangan" contains the query, ignoring case. Publishing a result
 * swaps the shown list and redraws. Count, item lookup and row views all read the shown list, so
 * positions always refer to the filtered order. Each row gets its texts, a stripe on even
 * positions and an optional Glide image, loaded either from a URL or from a mipmap resource named
 * by the row.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quasarix.otoreport.library.setting;
import com.otoreport.micromedia.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryListAdapter extends BaseAdapter implements Filterable {

    private Activity activity;
    /**
     * Full, unfiltered list; every filter pass scans this list, never the currently shown one.
     */
    private ArrayList<HashMap<String, String>> rows;
    /**
     * List currently on screen; it starts as the same object as rows and is replaced only in
     * publishResults.
     */
    private ArrayList<HashMap<String, String>> filteredRows;
    private LayoutInflater inflater = null;
    private CategoryFilter filter;
    setting settings;

    public CategoryListAdapter(Activity a, ArrayList<HashMap<String, String>> r) {
        activity = a;
        rows = r;
        this.filteredRows = this.rows;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.settings = new setting(this.activity.getApplicationContext());
        // Builds the filter up front so that later getFilter calls return this same instance.
        getFilter();
    }

    public int getCount() {
        return filteredRows.size();
    }

    public Filter getFilter() {
        if (this.filter == null) {
            this.filter = new CategoryFilter();
        }
        return this.filter;
    }

    /**
     * Indexes the filtered list, so position 0 is the first row that matches the current query.
     */
    public HashMap<String, String> getItem(int position) {
        return filteredRows.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Low-bit test: 3 & 1 = 1 gives odd, 4 & 1 = 0 gives even.
     */
    boolean isOddPosition (int position) { return (position & 1) == 1; }

    public View getView(final int position, View vi, final ViewGroup parent) {
        // Reuses a recycled row view when one is passed in, so every field below must be set again
        // on each call.
        View view = vi;
        if (vi == null)
            view = inflater.inflate(R.layout.kategorilist_row, null);

        TextView iddata = (TextView) view.findViewById(R.id.iddata);
        TextView tipe = (TextView) view.findViewById(R.id.jenis);
        TextView nama = (TextView) view.findViewById(R.id.provider);
        TextView keterangan = (TextView) view.findViewById(R.id.keterangan);
        ImageView gambarkategori = (ImageView) view.findViewById(R.id.gambarprovider);
        View parentlist = view.findViewById(R.id.parentlist);

        HashMap<String, String> row = getItem(position);

        iddata.setText( row.get("itemId") );
        nama.setText( row.get("nama") );
        keterangan.setText( row.get("keterangan") );

        // Even positions get bgrow and odd ones get resource 0, which clears the background.
        // Because views are recycled, both cases must be set: position 0 gets bgrow, position 1
        // gets none.
        int backgroundRes = 0;
        if (isOddPosition(position))
            backgroundRes = 0;
        else
            backgroundRes = R.drawable.bgrow;

        parentlist.setBackgroundResource(backgroundRes);

        // The image view may be absent from the row layout, and then no image work is done.
        if( gambarkategori != null ) {
            DisplayMetrics metrics = activity.getApplicationContext().getResources().getDisplayMetrics();
            float  width = metrics.density;

            // A missing or empty "gambar" clears any earlier Glide load, so a recycled row does
            // not keep a stale image.
            if( (row.get("gambar") == null) || row.get("gambar").equals("") ){
                Glide.with(activity.getApplicationContext())
                        .clear(gambarkategori);
            }else {
                // Fixes the height at 70 dp in pixels; at a density of 2.0 this is 140 px.
                gambarkategori.getLayoutParams().height = (int) (70 * width);
                RequestBuilder<Drawable> request = null;
                // Remote images are loaded by URL, others from the app's mipmap resources
                if( row.get("gambar").toLowerCase().contains("http") ){
                    // Any value containing "http" anywhere, in any case, is treated as a URL.
                    String gambar = row.get("gambar");
                    request = Glide.with(activity.getApplicationContext()).load(gambar);
                }else {
                    // Looks up the lowercased name among the app's mipmap resources; getIdentifier
                    // returns 0 when no resource has that name.
                    int gambar = activity.getApplicationContext().getResources().getIdentifier(
                            row.get("gambar").toLowerCase(),
                            "mipmap",
                            activity.getApplicationContext().getPackageName() );
                    request = Glide.with(activity.getApplicationContext())
                            .load(gambar)
                            .centerCrop();
                }
                request.into(gambarkategori);
            }
        }

        return view;
    }
    private class CategoryFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query publishes the full list itself, not a copy.
            if (constraint != null && constraint.length() > 0) {
                final ArrayList<HashMap<String, String>> list = rows;
                final ArrayList<HashMap<String, String>> nlist = new ArrayList<HashMap<String, String>>();
                for (HashMap<String, String> item : list) {
                    // Case-insensitive substring match on either field: "pul" matches a row whose
                    // nama is "Pulsa". Both fields must be present in every row.
                    if (item.get("nama").toLowerCase()
                                .contains(constraint.toString().toLowerCase()) ||
                        item.get("keterangan").toLowerCase()
                                .contains(constraint.toString().toLowerCase())
                    ) {
                        nlist.add(item);
                    }

                }
                results.count = nlist.size();
                results.values = nlist;
            } else {
                results.count = rows.size();
                results.values = rows;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            // Both branches of performFiltering store an ArrayList, so this cast holds.
            filteredRows = (ArrayList<HashMap<String, String>>) results.values;
            notifyDataSetChanged();
        }
    }
}
