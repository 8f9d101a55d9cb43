/*
 * Fills news rows for a ListView from string maps, writing each item's cropped body as HTML into
 * both a with-image and a without-image layout and making one of them visible depending on whether
 * the img value is empty. Items with a picture start a background download through loadImage,
 * which tags the ImageView with the address so a recycled row ignores late results meant for its
 * former item. A "showmore" idnews value styles the title as a centred, normal-weight row instead
 * of bold content text.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quasarix.otoreport.library.BannerLoader;
import com.quasarix.otoreport.library.setting;
import com.otoreport.micromedia.R;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

public class NewsListAdapter extends BaseAdapter {

    setting settings;
    private Activity activity;
    private ArrayList<HashMap<String, String>> items;
    /**
     * Each adapter's own, taken from its activity in the constructor.
     */
    private LayoutInflater inflater = null;

    public NewsListAdapter(Activity activity, ArrayList<HashMap<String, String>> items) {
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        settings = new setting(this.activity.getApplicationContext());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;

        if (convertView == null)
            vi = inflater.inflate(R.layout.listnews_row, null);

        TextView idnews, judul, isi, tanggal, isipertama, tanggalpertama;
        ImageView gambar;

        idnews = vi.findViewById(R.id.idnews);
        judul = vi.findViewById(R.id.judul);
        isi = vi.findViewById(R.id.isi);
        tanggal = vi.findViewById(R.id.tanggal);
        isipertama = vi.findViewById(R.id.isi2);
        tanggalpertama = vi.findViewById(R.id.tanggal2);
        gambar = (ImageView) vi.findViewById(R.id.img);

        HashMap<String, String> item = items.get(position);

        idnews.setText(item.get("idnews"));
        // Both layouts get the same text and date, so either one can be shown without binding
        // again.
        isi.setText(htmlToSpanned(item.get("isicrop")));
        tanggal.setText(item.get("tanggal"));
        isipertama.setText(htmlToSpanned(item.get("isicrop")));
        tanggalpertama.setText(item.get("tanggal"));
        judul.setText(item.get("judul"));
        // A recycled view keeps its earlier gravity, colour, typeface and layout rules, so both
        // branches set all four; adding a rule with the value 0 removes it.
        if(item.get("idnews").equals("showmore")) {
            judul.setGravity(Gravity.CENTER);
            judul.setTextColor(Color.parseColor("#f8981c"));
            judul.setTypeface(null, Typeface.NORMAL);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) judul.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            judul.setLayoutParams(params);
        } else {
            judul.setTextColor(ContextCompat.getColor(activity, R.color.warnatextkonten));
            judul.setTypeface(null, Typeface.BOLD);
            judul.setGravity(Gravity.TOP | Gravity.START);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) judul.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            judul.setLayoutParams(params);
        }

        LinearLayout dengangambar, tanpagambar;
        dengangambar = vi.findViewById(R.id.dengangambar);
        tanpagambar = vi.findViewById(R.id.tanpagambar);

        // Every item needs an img value, which may be empty; a missing key throws here.
        if(!item.get("img").equals("")) {
            // The address is the static base URL plus the images/news path and the file name, so
            // a.jpg becomes baseUrl/images/news/a.jpg.
            String url = setting.baseUrl + "/images/news/" + item.get("img");
            loadImage(gambar, url);
            dengangambar.setVisibility(View.VISIBLE);
            tanpagambar.setVisibility(View.GONE);
        } else {
            dengangambar.setVisibility(View.GONE);
            tanpagambar.setVisibility(View.VISIBLE);
        }

        return vi;
    }

    // Downloads the bitmap in the background and shows it once loaded. The view keeps the address
    // of its current item as its tag, so a download for an item it showed before is dropped.
    private void loadImage(ImageView gambar, String url) {
        // A row bound again to the same address keeps its current picture instead of blanking; any
        // other address clears the old bitmap first.
        if (!url.equals(gambar.getTag())) gambar.setImageDrawable(null);
        gambar.setTag(url);
        // A new loader is created on each bind, so each row that is bound starts its own task.
        BannerLoader loader = new BannerLoader();
        Callable<Bitmap> loadImageTask = new ImageLoadTask(gambar, url);
        // The callback sets whatever the task returned, so a failed download, which yields null,
        // leaves the view cleared as long as the tag still matches.
        loader.executeAsync(
                loadImageTask,
                (Bitmap result) -> { if (url.equals(gambar.getTag())) gambar.setImageBitmap(result); }
        );
    }

    class ImageLoadTask implements Callable<Bitmap> {

        private final ImageView imageView;
        private final String url;

        public ImageLoadTask(ImageView imageView, String url) {
            this.imageView = imageView;
            this.url = url;
        }

        /**
         * Opens the address, decodes the stream into a bitmap and lets try-with-resources close
         * the stream; any failure, such as a malformed address or an unreadable image, is logged
         * and the method returns null.
         */
        @Override
        public Bitmap call() {
            Bitmap pictBitmap = null;
            try {
                URL url = new URL(this.url);
                try (InputStream stream = url.openStream()) {
                    pictBitmap = BitmapFactory.decodeStream(stream);
                }
            } catch (Exception e) {
                // String.valueOf turns a missing message into the text null, so an exception
                // without a message still logs.
                Log.e("Error", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
            return pictBitmap;
        }
    }

    /**
     * Parses HTML into styled text, using the legacy-mode flag on API 24 and later and the
     * one-argument form, which is deprecated there, on older devices.
     */
    public static Spanned htmlToSpanned(String x)
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            return Html.fromHtml(x, Html.FROM_HTML_MODE_LEGACY);
        }
        else
        {
            return Html.fromHtml(x);
        }
    }
}
