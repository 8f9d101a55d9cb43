/*
 * Shows a filterable list of string maps in a ListView-style BaseAdapter. items holds the full
 * list and filteredItems holds what is displayed; both start as the same list object. ItemFilter
 * matches the "keterangan" value without regard to case, then publishResults swaps filteredItems
 * and asks the list to redraw. getView reuses convertView, copies map values into text views,
 * alternates row backgrounds, and loads an optional image either from a URL or from a mipmap
 * resource named in "gambar".
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quasarix.otoreport.library.setting;
import com.otoreport.micromedia.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SubkategoriAdapter extends BaseAdapter implements Filterable {
	private Activity activity;
	/**
	 * Each adapter's own, taken from its activity in the constructor.
	 */
	private LayoutInflater inflater=null;
	/**
	 * When no filter is active, filteredItems is the same object as items.
	 */
	private ArrayList<HashMap<String, String>> items,filteredItems;
	setting settings;
	private com.quasarix.otoreport.SubkategoriAdapter.ItemFilter itemFilter;


	public SubkategoriAdapter(Activity a, ArrayList<HashMap<String, String>> b) {
		activity = a;
		items=b;
		filteredItems=b;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		settings = new setting(activity.getApplicationContext());
		// Creates the filter up front and discards the return value.
		getFilter();

	}

	public int getCount() {
		return filteredItems.size();
	}

	public HashMap<String, String> getItem(int position) {
		return filteredItems.get(position);
	}

	public long getItemId(int position) {
		// Ids are list positions, so the same row gets a new id whenever filtering changes its
		// index.
		return position;
	}

	boolean isOdd(int value)
	{
		return (value & 0x01) != 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// Inflating with a null root ignores the layout_ attributes on the row layout's root
		// element.
		if(convertView==null)
			vi = inflater.inflate(R.layout.subkategorilist_row, null);

		TextView iddata = (TextView) vi.findViewById(R.id.iddata);
		TextView haschild = (TextView) vi.findViewById(R.id.haschild);
		TextView catatan = (TextView) vi.findViewById(R.id.catatan);
		TextView nama = (TextView) vi.findViewById(R.id.nama);
		TextView keterangan = (TextView) vi.findViewById(R.id.keterangan);
		ImageView gambarprovider = (ImageView)vi.findViewById(R.id.gambarprovider);
		View parentlist=vi.findViewById(R.id.parentlist);


		HashMap<String, String> item = getItem(position);



		iddata.setText(item.get("itemId"));
		haschild.setText(item.get("haschild"));
		nama.setText(item.get("nama"));
		keterangan.setText(item.get("keterangan"));
		catatan.setText(item.get("catatan"));

		// Ubah warna background sesuai dengan indeks genap atau ganjil
		if(isOdd(position))
		{
			// Both cases are set because a reused convertView may still carry the other
			// background.
			parentlist.setBackgroundResource(0);
		}
		else
		{
			parentlist.setBackgroundResource(R.drawable.bgrow);
		}



		// Rows without this image view skip image loading entirely.
		if (gambarprovider != null){
			//1. cek kalau gambar produk dengan nama url, maka gunakan glide untuk memuatnya
			if((item.get("gambar") != null) && (!item.get("gambar").equals("")))
			{
				float sizeInDp = 70f;
				float scale = activity.getApplicationContext().getResources().getDisplayMetrics().density;

				// Converts 70 dp to pixels; at density 3.0 that is 210 px, and the int cast drops
				// any fraction.
				int sizeInPx = (int) (sizeInDp * scale);

				gambarprovider.getLayoutParams().height = sizeInPx;
				// Any value containing "http" in any case is loaded as a URL; every other value is
				// treated as a resource name.
				if(item.get("gambar").toLowerCase().contains("http"))
				{
					String imageUrl=item.get("gambar");
					Glide.with(activity.getApplicationContext())
							.load(imageUrl)
							.into(gambarprovider);
				}
				else
				{

					// The name is lowercased before the lookup, so "Pulsa" looks up "pulsa".
					// getIdentifier returns 0 when no mipmap has that name.
					int drawableResId = activity.getApplicationContext().getResources().getIdentifier(item.get("gambar").toLowerCase(), "mipmap", activity.getApplicationContext().getPackageName());
					Glide.with(activity.getApplicationContext())
							.load(drawableResId)
							.centerCrop()
							.into(gambarprovider);

				}


			}
			else
			{
				//2. kalau gambar tidak tersedia, bersihkan gambar yang dimuat glide
				Glide.with(activity.getApplicationContext())
						.clear(gambarprovider);
			}
		}



		return vi;
	}

	public Filter getFilter() {
		if (itemFilter == null) {
			itemFilter = new com.quasarix.otoreport.SubkategoriAdapter.ItemFilter();
		}
		return itemFilter;
	}

	private class ItemFilter extends Filter {
		@Override
		protected Filter.FilterResults performFiltering(CharSequence constraint) {
			Filter.FilterResults results = new Filter.FilterResults();
			if (constraint != null && constraint.length() > 0) {
				ArrayList<HashMap<String, String>> filteredList = new ArrayList<HashMap<String, String>>();
				for (HashMap<String, String> item : items) {
					// performFiltering runs on a worker thread; a map without a "keterangan" key
					// makes this line throw NullPointerException.
					if (item.get("keterangan").toLowerCase().contains(constraint.toString().toLowerCase())) {
						filteredList.add(item);
					}
				}
				results.count = filteredList.size();
				results.values = filteredList;
			} else {
				results.count = items.size();
				// A null or empty constraint brings back the full list.
				results.values = items;
			}
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
			// Runs on the main thread, so replacing the list here and calling notifyDataSetChanged
			// keep the adapter and the view in step.
			filteredItems = (ArrayList<HashMap<String, String>>) results.values;
			notifyDataSetChanged();
		}
	}

}
