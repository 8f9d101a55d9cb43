/*
 * Feeds a banner carousel that seems endless: the item count is the list size times 1000, and each
 * position maps back to a list entry by modulo. Every bind loads the banner image with Glide from
 * setting.linkmedia plus "images/slider/" and the "gambar" value, sized from sliderHeight in dp at
 * a 2:1 width-to-height ratio. A touch listener on each row pauses BannerViewModel's auto-scroll
 * and touch-idle flags while the user touches the banner and restores them later through delayed
 * main-thread tasks. A single tap acts on the banner's "link" according to its "jenis" value.
 */
package com.quasarix.otoreport;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quasarix.otoreport.library.setting;

import java.util.HashMap;
import java.util.List;

import zendesk.chat.R;

public class SliderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<HashMap<String, String>> items;
    private final Activity activity;
    private final int layoutResId;

    private BannerViewModel bannerViewModel;

    private final int sliderHeight;



    public SliderAdapter(Activity a, List<HashMap<String, String>> items, int layoutResId, int sliderHeight, BannerViewModel bannerViewModel) {
        this.items = items;
        this.sliderHeight=sliderHeight;

        activity = a;
        this.layoutResId = layoutResId;
        this.bannerViewModel = bannerViewModel;

    }

    @Override
    public int getItemCount() {
        // With 3 banners this gives 3000 positions; an empty list gives 0, so onBindViewHolder
        // never runs and the modulo below never divides by zero.
        return items.size()*1000;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Maps the large position back into the list: with 3 items, position 1004 gives 1004 % 3 =
        // 2, the third banner.
        final HashMap<String, String> item = items.get(position % items.size());

        String gambar = item.get("gambar");
        String jenis = item.get("jenis");
        String link = item.get("link");

        if (holder instanceof SliderViewHolder) {

            final SliderViewHolder viewHolder = (SliderViewHolder) holder;

            // Converts sliderHeight from dp to pixels; for example, 150 dp at density 2.0 gives
            // 300 px, so the width becomes 600 px.
            int desiredHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    this.sliderHeight,
                    activity.getResources().getDisplayMetrics()));

            int desiredWidth = desiredHeight * 2;

            String imageUrl = setting.linkmedia + "images/slider/" + gambar;

            viewHolder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            // override decodes the image at desiredWidth × desiredHeight, and centerCrop crops it
            // to fill that 2:1 box.
            Glide.with(viewHolder.image.getContext()).load(imageUrl).centerCrop().override(desiredWidth, desiredHeight).into(viewHolder.image);

            // Each bind gets its own detector, so binding another row mid-touch leaves this one's
            // gesture alone.
            final GestureDetector gestureDetector = new GestureDetector(activity, new SingleTapListener());

            // The handler always returns true, so it consumes every touch and the layout's own
            // click handling never sees them.
            viewHolder.parentLayout.setOnTouchListener((v, event) -> {

                // DOWN and MOVE stop auto-scroll and clear touch-idle. Each event posts its own
                // task that turns auto-scroll back on 3000 ms later, and none of these tasks is
                // cancelled.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    bannerViewModel.setTouchIdle(false);
                    bannerViewModel.setAutoScroll(false);
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> bannerViewModel.setAutoScroll(true), 3000);
                }
                else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    bannerViewModel.setTouchIdle(false);
                    bannerViewModel.setAutoScroll(false);
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> bannerViewModel.setAutoScroll(true), 3000);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // UP and CANCEL mark the touch idle again after 1000 ms, also without
                    // cancelling earlier tasks.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> bannerViewModel.setTouchIdle(true), 1000);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> bannerViewModel.setTouchIdle(true), 1000);
                }

                // SingleTapListener overrides only onSingleTapUp, returning true, and the other
                // callbacks keep their default of false. So this is true only when the event ends
                // a single tap.
                if (gestureDetector.onTouchEvent(event)) {

                    // "1" does nothing, "2" opens the link with ACTION_VIEW, "3" opens
                    // WebViewActivity with the link as "target", "4" hands the link to the view
                    // model, and other values do nothing. A missing "jenis" key throws
                    // NullPointerException.
                    if (!jenis.equals("1"))
                    {
                        Intent intent;
                        if(jenis.equals("2"))
                        {
                            intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(link));
                        }
                        else if (jenis.equals("3"))
                        {
                            intent = new Intent(activity, WebViewActivity.class);
                            intent.putExtra("target", link);
                        }
                        else if (jenis.equals("4")) {
                            bannerViewModel.openLink(link);
                            // Returns early because this case builds no Intent to start.
                            return true;
                        }
                        else
                            return true;

                        // For the ACTION_VIEW case, Android throws ActivityNotFoundException when
                        // no app can handle the link.
                        activity.startActivity(intent);
                    }
                }
                else
                {
                    // Any touch that is not a tap, including the UP after a drag, stops
                    // auto-scroll again; it resumes only through the delayed tasks posted on DOWN
                    // and MOVE.
                    bannerViewModel.setAutoScroll(false);
                }


                return true;
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(layoutResId, parent, false);
        // This adapter creates only SliderViewHolder, so the instanceof check in onBindViewHolder
        // passes for its own holders.
        return new SliderViewHolder(v);
    }

    public class SliderViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public View parentLayout;


        public SliderViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            parentLayout = view.findViewById(com.otoreport.micromedia.R.id.lyt_parent);

        }
    }

    /**
     * Makes the detector report only a completed single tap as handled.
     */
    private class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    }
}
