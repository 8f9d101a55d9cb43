/*
 * Shows a home screen with three parts: the balance and commission from the stored session, a grid
 * of menu tiles that each open a fixed menu id through MenuNavigator, and a banner slider that is
 * fetched in the background. onViewCreated binds the views, starts loadBanners, and observes three
 * activity-scoped LiveData values: a reload-balance flag, a selected banner menu, and an
 * autoscroll flag. A banner fetch runs BannerCallable through BannerLoader and returns to the UI
 * thread in onBannerResponse. parseBannerResponse then either builds the slider or shows a dialog
 * sent by the server. The autoscroll loop runs on handler and checks scrollEnabled on each tick;
 * lifecycle callbacks and the autoscroll observer toggle that flag, and the loop runs until
 * onDestroy clears handler.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quasarix.otoreport.library.CenterZoomLayoutManager;
import com.quasarix.otoreport.library.BannerLoader;
import com.quasarix.otoreport.library.ApiClient;
import com.quasarix.otoreport.library.Decryptor;
import com.quasarix.otoreport.library.SessionManager;
import com.quasarix.otoreport.library.SnapAttacher;
import com.quasarix.otoreport.library.setting;
import com.otoreport.micromedia.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements View.OnClickListener {
    private int homeTab;
    setting settings;
    /**
     * Main-looper handler that carries the 500 ms first nudge and the recurring autoscroll ticks,
     * so both are cancelled together in onDestroy.
     */
    private Handler handler;
    /**
     * Non-null only while a 3000 ms resume timer is pending. Null means no timer is waiting, which
     * lets onScrollActiveChanged avoid stacking timers.
     */
    private Handler autoScrollHandler;
    /**
     * Usable window width in pixels, halved when hasEnoughMemory is false. For a 1080 px window
     * this gives 1080, or 540 on a low-memory device.
     */
    int windowWidth;
    /**
     * Half of windowWidth, so 540 or 270 in the 1080 px example.
     */
    int cardWidth;
    private BannerViewModel bannerViewModel;
    private SliderStateViewModel sliderViewModel;
    /**
     * Gate checked by every autoscroll tick. When it is false the tick skips the scroll but still
     * schedules the next one.
     */
    boolean scrollEnabled=false;
    MenuNavigator menuNavigator;
    SessionManager sessionManager;
    /**
     * Raw map of user details from SessionManager. Each reload replaces the whole map rather than
     * merging into it.
     */
    HashMap sessionData;
    private TextView balanceText, commissionText;
    /**
     * onCreate calls getArguments() without a null check, so an instance needs the "home" argument
     * that newInstance sets.
     */
    public HomeFragment(){
    }

    /**
     * Builds the fragment with its "home" int in the arguments bundle.
     */
    public static HomeFragment newInstance(int home) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        // onCreate reads this value back under the same "home" key.
        args.putInt("home", home);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Computes the width values once per creation and loads the session map before any view
     * exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeTab = getArguments().getInt("home");
        windowWidth = screenWidth(getActivity());
        // On a low-RAM device or one with a small memory class, the usable width is halved before
        // the card width is derived from it.
        if (!hasEnoughMemory()) {
            windowWidth = windowWidth/2;
        }
        cardWidth = windowWidth/2;
        sessionData = new HashMap<>();
        sessionManager = SessionManager.getInstance(getActivity());
        sessionData = sessionManager.getUserDetails();
    }

    /**
     * Inflates fragment_tab1 and reloads the session map so the values are current when
     * onViewCreated runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_tab1, container, false);
        sessionData = new HashMap<>();
        sessionManager = SessionManager.getInstance(getActivity());
        sessionData = sessionManager.getUserDetails();
        return rootView;
    }

    /**
     * Binds every view, loads the tile icons, starts the banner fetch, and registers the LiveData
     * observers. All observers use getViewLifecycleOwner, so they stop when the view is destroyed.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        settings = new setting(getActivity());
        scrollEnabled = true;
        bannerViewModel = new ViewModelProvider(requireActivity()).get(BannerViewModel.class);
        handler = new Handler(Looper.getMainLooper());
        menuNavigator = new MenuNavigator(getActivity(), sessionData);
        sessionData = new HashMap<>();
        sessionManager = SessionManager.getInstance(getActivity());
        sessionData = sessionManager.getUserDetails();
        balanceText = (TextView) view.findViewById(R.id.infosaldo);
        // Balance and commission are only written when the session holds an "idmem". Without one,
        // the text set in the layout stays.
        if (sessionData.get("idmem") != null) {
            balanceText.setText(sessionData.get("saldo").toString());
        }
        commissionText = (TextView) view.findViewById(R.id.infokomisi);
        if (sessionData.get("idmem") != null) {
            commissionText.setText(sessionData.get("komisi").toString());
        }

        // Shared with the activity through requireActivity(), so other screens can raise the
        // reload flag and this fragment sees it.
        sliderViewModel = new ViewModelProvider(requireActivity()).get(SliderStateViewModel.class);
        // The slider view model's reloadBalance flag is the signal to reload balance and
        // commission from the session.
        sliderViewModel.getReloadBalance().observe(getViewLifecycleOwner(), this::refreshBalance);

        // These two links start fixed activities directly instead of going through MenuNavigator.
        LinearLayout tukarkomisi_link = (LinearLayout) view.findViewById(R.id.menutukarkomisi);
        tukarkomisi_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TukarKomisiActivity.class);
                startActivity(intent);
            }
        });

        LinearLayout tambahsaldo_link = (LinearLayout) view.findViewById(R.id.menutambahsaldo);
        tambahsaldo_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TiketDepositActivity.class);
                startActivity(intent);
            }
        });

        // Each tile follows the same pattern: Glide decodes the icon at 144x144 px, and a click on
        // the surrounding layout calls a handler that passes the tile's numeric id to
        // MenuNavigator.
        ImageView icon81889 = (ImageView) view.findViewById(R.id.icon81889);
        Glide.with(getActivity())
                .load(R.mipmap.micromediaiconmainmenu1664091481)
                .override(144, 144)
                .into(icon81889);
        LinearLayout menu81889_link = (LinearLayout) view.findViewById(R.id.menu81889);
        menu81889_link.setOnClickListener(this::onMenu81889Click);

        ImageView icon81891 = (ImageView) view.findViewById(R.id.icon81891);
        Glide.with(getActivity())
                .load(R.mipmap.micromediaiconmainmenu1664246225)
                .override(144, 144)
                .into(icon81891);
        LinearLayout menu81891_link = (LinearLayout) view.findViewById(R.id.menu81891);
        menu81891_link.setOnClickListener(this::onMenu81891Click);

        ImageView icon81893 = (ImageView) view.findViewById(R.id.icon81893);
        Glide.with(getActivity())
                .load(R.mipmap.micromediaiconmainmenu1664246148)
                .override(144, 144)
                .into(icon81893);
        LinearLayout menu81893_link = (LinearLayout) view.findViewById(R.id.menu81893);
        menu81893_link.setOnClickListener(this::onMenu81893Click);

        ImageView icon81890 = (ImageView) view.findViewById(R.id.icon81890);
        Glide.with(getActivity())
                .load(R.mipmap.micromediaiconmainmenu1664246202)
                .override(144, 144)
                .into(icon81890);
        LinearLayout menu81890_link = (LinearLayout) view.findViewById(R.id.menu81890);
        menu81890_link.setOnClickListener(this::onMenu81890Click);

        ImageView icon93534 = (ImageView) view.findViewById(R.id.icon93534);
        Glide.with(getActivity())
                .load(R.mipmap.micromediaiconmainmenu1664246079)
                .override(144, 144)
                .into(icon93534);
        LinearLayout menu93534_link = (LinearLayout) view.findViewById(R.id.menu93534);
        menu93534_link.setOnClickListener(this::onMenu93534Click);

        ImageView icon225056 = (ImageView) view.findViewById(R.id.icon225056);
        Glide.with(getActivity())
                .load(R.mipmap.micromediaiconmainmenu1664246168)
                .override(144, 144)
                .into(icon225056);
        LinearLayout menu225056_link = (LinearLayout) view.findViewById(R.id.menu225056);
        menu225056_link.setOnClickListener(this::onMenu225056Click);

        ImageView icon201840 = (ImageView) view.findViewById(R.id.icon201840);
        Glide.with(getActivity())
                .load(R.mipmap.micromediaiconmainmenu1664246582)
                .override(144, 144)
                .into(icon201840);
        LinearLayout menu201840_link = (LinearLayout) view.findViewById(R.id.menu201840);
        menu201840_link.setOnClickListener(this::onMenu201840Click);

        ImageView icon343091 = (ImageView) view.findViewById(R.id.icon343091);
        Glide.with(getActivity())
                .load(R.mipmap.micromediaiconmainmenu1679930766)
                .override(144, 144)
                .into(icon343091);
        LinearLayout menu343091_link = (LinearLayout) view.findViewById(R.id.menu343091);
        menu343091_link.setOnClickListener(this::onMenu343091Click);

        // This tile and 111075 load their icon at 500x200 px instead of the square 144x144 used by
        // the other tiles.
        ImageView icon294923 = (ImageView) view.findViewById(R.id.icon294923);
        Glide.with(getActivity())
                .load(R.mipmap.micromediaiconmainmenu1679841437)
                .override(500, 200)
                .into(icon294923);
        LinearLayout menu294923_link = (LinearLayout) view.findViewById(R.id.menu294923);
        menu294923_link.setOnClickListener(this::onMenu294923Click);

        ImageView icon115361 = (ImageView) view.findViewById(R.id.icon115361);
        Glide.with(getActivity())
                .load(R.mipmap.micromediaiconmainmenu1664246851)
                .override(144, 144)
                .into(icon115361);
        LinearLayout menu115361_link = (LinearLayout) view.findViewById(R.id.menu115361);
        menu115361_link.setOnClickListener(this::onMenu115361Click);

        ImageView icon129156 = (ImageView) view.findViewById(R.id.icon129156);
        Glide.with(getActivity())
                .load(R.mipmap.micromediaiconmainmenu1664247057)
                .override(144, 144)
                .into(icon129156);
        LinearLayout menu129156_link = (LinearLayout) view.findViewById(R.id.menu129156);
        menu129156_link.setOnClickListener(this::onMenu129156Click);

        ImageView icon205668 = (ImageView) view.findViewById(R.id.icon205668);
        Glide.with(getActivity())
                .load(R.mipmap.micromediaiconmainmenu1664247083)
                .override(144, 144)
                .into(icon205668);
        LinearLayout menu205668_link = (LinearLayout) view.findViewById(R.id.menu205668);
        menu205668_link.setOnClickListener(this::onMenu205668Click);

        ImageView icon129157 = (ImageView) view.findViewById(R.id.icon129157);
        Glide.with(getActivity())
                .load(R.mipmap.micromediaiconmainmenu1664247109)
                .override(144, 144)
                .into(icon129157);
        LinearLayout menu129157_link = (LinearLayout) view.findViewById(R.id.menu129157);
        menu129157_link.setOnClickListener(this::onMenu129157Click);

        ImageView icon129158 = (ImageView) view.findViewById(R.id.icon129158);
        Glide.with(getActivity())
                .load(R.mipmap.micromediaiconmainmenu1664247134)
                .override(144, 144)
                .into(icon129158);
        LinearLayout menu129158_link = (LinearLayout) view.findViewById(R.id.menu129158);
        menu129158_link.setOnClickListener(this::onMenu129158Click);

        ImageView icon199901 = (ImageView) view.findViewById(R.id.icon199901);
        Glide.with(getActivity())
                .load(R.mipmap.micromediaiconmainmenu1664247154)
                .override(144, 144)
                .into(icon199901);
        LinearLayout menu199901_link = (LinearLayout) view.findViewById(R.id.menu199901);
        menu199901_link.setOnClickListener(this::onMenu199901Click);

        ImageView icon81899 = (ImageView) view.findViewById(R.id.icon81899);
        Glide.with(getActivity())
                .load(R.mipmap.micromediaiconmainmenu1664247224)
                .override(144, 144)
                .into(icon81899);
        LinearLayout menu81899_link = (LinearLayout) view.findViewById(R.id.menu81899);
        menu81899_link.setOnClickListener(this::onMenu81899Click);

        ImageView icon82077 = (ImageView) view.findViewById(R.id.icon82077);
        Glide.with(getActivity())
                .load(R.mipmap.micromediaiconmainmenu1664247244)
                .override(144, 144)
                .into(icon82077);
        LinearLayout menu82077_link = (LinearLayout) view.findViewById(R.id.menu82077);
        menu82077_link.setOnClickListener(this::onMenu82077Click);

        ImageView icon111073 = (ImageView) view.findViewById(R.id.icon111073);
        Glide.with(getActivity())
                .load(R.mipmap.micromediaiconmainmenu1664247267)
                .override(144, 144)
                .into(icon111073);
        LinearLayout menu111073_link = (LinearLayout) view.findViewById(R.id.menu111073);
        menu111073_link.setOnClickListener(this::onMenu111073Click);

        ImageView icon111077 = (ImageView) view.findViewById(R.id.icon111077);
        Glide.with(getActivity())
                .load(R.mipmap.micromediaiconmainmenu1664247294)
                .override(144, 144)
                .into(icon111077);
        LinearLayout menu111077_link = (LinearLayout) view.findViewById(R.id.menu111077);
        menu111077_link.setOnClickListener(this::onMenu111077Click);

        ImageView icon113807 = (ImageView) view.findViewById(R.id.icon113807);
        Glide.with(getActivity())
                .load(R.mipmap.micromediaiconmainmenu1664247317)
                .override(144, 144)
                .into(icon113807);
        LinearLayout menu113807_link = (LinearLayout) view.findViewById(R.id.menu113807);
        menu113807_link.setOnClickListener(this::onMenu113807Click);

        ImageView icon111463 = (ImageView) view.findViewById(R.id.icon111463);
        Glide.with(getActivity())
                .load(R.mipmap.micromediaiconmainmenu1664247332)
                .override(144, 144)
                .into(icon111463);
        LinearLayout menu111463_link = (LinearLayout) view.findViewById(R.id.menu111463);
        menu111463_link.setOnClickListener(this::onMenu111463Click);

        ImageView icon111462 = (ImageView) view.findViewById(R.id.icon111462);
        Glide.with(getActivity())
                .load(R.mipmap.micromediaiconmainmenu1664247362)
                .override(144, 144)
                .into(icon111462);
        LinearLayout menu111462_link = (LinearLayout) view.findViewById(R.id.menu111462);
        menu111462_link.setOnClickListener(this::onMenu111462Click);

        ImageView icon111461 = (ImageView) view.findViewById(R.id.icon111461);
        Glide.with(getActivity())
                .load(R.mipmap.micromediaiconmainmenu1664247381)
                .override(144, 144)
                .into(icon111461);
        LinearLayout menu111461_link = (LinearLayout) view.findViewById(R.id.menu111461);
        menu111461_link.setOnClickListener(this::onMenu111461Click);

        ImageView icon111075 = (ImageView) view.findViewById(R.id.icon111075);
        Glide.with(getActivity())
                .load(R.mipmap.micromediaiconmainmenu1594388270)
                .override(500, 200)
                .into(icon111075);
        LinearLayout menu111075_link = (LinearLayout) view.findViewById(R.id.menu111075);
        menu111075_link.setOnClickListener(this::onMenu111075Click);

        RecyclerView recyclerBanner297763 = view.findViewById(R.id.recyclerBanner297763);
        // Slider code "1", layout style "2" (margined cards on a plain horizontal layout),
        // auto-scroll every 5000 ms, slider height 128 dp.
        loadBanners("1", recyclerBanner297763, "2", true, 5000, 128);
        // A LiveData replays its current value to a new observer, so a recreated view sees the
        // last stored menu id and autoscroll flag right away. openBannerMenu clears the menu id
        // for this reason.
        bannerViewModel.getSelectedMenu().observe(getViewLifecycleOwner(), this::openBannerMenu);
        bannerViewModel.getAutoScroll().observe(getViewLifecycleOwner(), this::onScrollActiveChanged);
    }
    /**
     * Returns true only when the device is not flagged as low-RAM and its per-app memory class is
     * at least 128 MB. For example, a memory class of 96 returns false even on a device that is
     * not low-RAM.
     */
    boolean hasEnoughMemory() {
        ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        Boolean isLowRam;
        // isLowRamDevice does not exist before KitKat, so older devices count as not low-RAM and
        // only the memory class decides.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            isLowRam = false;
        } else {
            isLowRam = activityManager.isLowRamDevice();
        }
        int memoryClass = activityManager.getMemoryClass();
        return !isLowRam && memoryClass >= 128;
    }
    /**
     * Returns the usable window width in pixels. On Android R and later it is the window bounds
     * minus the left and right system-bar insets.
     */
    public static int screenWidth(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            WindowInsets windowInsets = windowMetrics.getWindowInsets();
            // The insets are read ignoring visibility, so hidden bars are still subtracted. For
            // example, bounds of 1080 with insets 0 and 63 give 1017.
            Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            int insetsWidth = insets.left + insets.right;
            return windowMetrics.getBounds().width() - insetsWidth;
        } else {
            // Before R, the default display's widthPixels is returned with no inset adjustment.
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            return metrics.widthPixels;
        }
    }
    /**
     * One autoscroll tick. It moves only while scrollEnabled is true, and it always posts the next
     * tick at the end.
     */
    private void scrollToNextBanner(LinearLayoutManager layoutManager, SliderAdapter sliderAdapter, RecyclerView recyclerView, int interval) {
        if (scrollEnabled) {
            // If the last fully visible position is before the last index, move one slide forward; if it is the last index,
            // wrap to 0; any other value leaves the slider where it is. For example, with 4 items,
            // 3 wraps to 0 and 1 moves to 2.
            if (layoutManager.findLastCompletelyVisibleItemPosition() < sliderAdapter.getItemCount() - 1) {
                layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), layoutManager.findLastCompletelyVisibleItemPosition() + 1);
            } else if (layoutManager.findLastCompletelyVisibleItemPosition() == sliderAdapter.getItemCount() - 1) {
                layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
            }

        }
        scheduleNextSlide(interval, layoutManager, sliderAdapter, recyclerView);
    }
    /**
     * Posts a single tick after interval ms. The tick calls scrollToNextBanner, which posts again,
     * so an interval of 5000 moves one slide about every 5 s.
     */
    private void scheduleNextSlide(int interval, LinearLayoutManager layoutManager, SliderAdapter sliderAdapter, RecyclerView recyclerView) {
        // The chain never ends by itself: every tick posts the next one, even while scrolling is
        // paused. It stops only when onDestroy clears all of handler's callbacks, so a new autoscroll
        // chain should go through this same handler.
        handler.postDelayed(() -> {
            scrollToNextBanner(layoutManager, sliderAdapter, recyclerView, interval);
        }, interval);
    }
    /**
     * Acts only on true. It reloads the session and writes balance and commission, each only if
     * its own key is present. It then sets the flag back to false, so the observer's next call
     * gets false and does nothing.
     */
    private void refreshBalance(Boolean isActive) {
        if (isActive) {
            sessionData = new HashMap<>();
            sessionManager = SessionManager.getInstance(getActivity());
            sessionData = sessionManager.getUserDetails();
            if (sessionData.get("saldo") != null) {
                balanceText.setText(sessionData.get("saldo").toString());
            }
            if (sessionData.get("komisi") != null) {
                commissionText.setText(sessionData.get("komisi").toString());
            }
            sliderViewModel.setReloadBalance(false);
        }
    }
    /**
     * false pauses the slider and starts a one-time 3000 ms timer that sets the flag back to true.
     * true resumes the slider and cancels a pending timer.
     */
    private void onScrollActiveChanged(Boolean isActive) {
        if (isActive) {
            scrollEnabled = true;
            if (autoScrollHandler != null) {
                autoScrollHandler.removeCallbacksAndMessages(null);
                autoScrollHandler = null;
            }
        } else {
            scrollEnabled = false;
            // A second false while the timer is pending does not restart it. A false at 0 s and
            // another at 2 s still resume at 3 s.
            if (autoScrollHandler == null) {
                autoScrollHandler = new Handler(Looper.getMainLooper());
                autoScrollHandler.postDelayed(() -> {
                    onAutoScrollTimeout();
                }, 3000);
            }
        }
    }
    /**
     * Sets the LiveData to true, which calls onScrollActiveChanged again. That call re-enables
     * scrolling and sets autoScrollHandler back to null.
     */
    private void onAutoScrollTimeout() {
        bannerViewModel.setAutoScroll(true);
    }
    /**
     * null and "" are ignored. The value is cleared to "" before navigating, so a replay of the
     * LiveData cannot open the same menu twice.
     */
    private void openBannerMenu(String menuId) {
        if (menuId != null && !menuId.equals("")) {
            bannerViewModel.setSelectedMenu("");
            menuNavigator.openMenuItem(menuId);
        }
    }

    /**
     * Wraps the slider code in a BannerCallable and hands it to BannerLoader.executeAsync. The
     * callback passes the other arguments, unchanged, along with the JSONObject result to
     * onBannerResponse.
     */
    private void loadBanners(String id, RecyclerView recyclerBanner, String display, Boolean autoScroll, int scrollInterval, int sliderHeight) {
        BannerLoader loader = new BannerLoader();
        Callable<JSONObject> jsonObjectCallable = new BannerCallable(id);
        loader.executeAsync(jsonObjectCallable, (result) -> {
            onBannerResponse(display, scrollInterval, recyclerBanner, autoScroll, sliderHeight, result);
        });
    }
    private void onBannerResponse(String display, int scrollInterval, RecyclerView recyclerBanner, Boolean autoScroll, int sliderHeight, JSONObject response) {
        // The result may arrive off the main thread. The views and dialogs are touched only inside
        // this runOnUiThread. A reply that comes after the fragment left its activity is dropped.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            parseBannerResponse(response, display, scrollInterval, recyclerBanner, autoScroll, sliderHeight);
        });
    }
    /**
     * Chooses one of three outcomes from which keys the reply holds: build the slider, show an
     * update dialog, or show a logout dialog. A null reply fails every check and does nothing.
     */
    private void parseBannerResponse(JSONObject response, String display, int scrollInterval, RecyclerView recyclerBanner, Boolean autoScroll, int sliderHeight) {
        ArrayList<HashMap<String, String>> bannerList = new ArrayList<>();
        ApiClient apiClient = new ApiClient();
        Decryptor decryptor = new Decryptor();
        try {
            // The slider path needs "0001" present and "0102" absent. When those hold but the
            // "0101" check or the "1001" count fails, nothing is shown, because the dialog
            // branches are only in the else.
            if (response != null && !response.isNull("0001") && response.isNull("0102")) {
                String enc = response.getString("0101");
                if (apiClient.isJsonValid(enc)) {
                int count = response.getInt("1001");
                if (count > 0) {
                    JSONArray banners = response.getJSONArray("0101");
                    if (banners.length()>0) {
                        // Each entry must have "gambar", "jenis" and "linkweb". One missing field
                        // throws JSONException, which the catch below swallows before any adapter
                        // is set, so the slider stays empty.
                        for (int i = 0; i < banners.length(); i++) {
                            JSONObject banner = banners.getJSONObject(i);
                            HashMap<String, String> item = new HashMap<>();
                            item.put("gambar", banner.getString("gambar"));
                            item.put("jenis", banner.getString("jenis"));
                            // The source field "linkweb" is stored under the key "link" for the
                            // adapter.
                            item.put("link", banner.getString("linkweb"));
                            bannerList.add(item);
                        }
                    }
                    SliderAdapter sliderAdapter;
                    LinearLayoutManager layoutManager;
                    // Style "2" uses the margined item layout on a plain horizontal
                    // LinearLayoutManager. Any other value uses the no-margin layout on a
                    // CenterZoomLayoutManager.
                    if (display.equals("2")) {
                        sliderAdapter = new SliderAdapter(getActivity(), bannerList, R.layout.item_snap_banner, sliderHeight, bannerViewModel);
                        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    } else {
                        sliderAdapter = new SliderAdapter(getActivity(), bannerList, R.layout.item_snap_banner_no_margins, sliderHeight, bannerViewModel);
                        layoutManager = new CenterZoomLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    }
                    recyclerBanner.setLayoutManager(layoutManager);
                    recyclerBanner.setAdapter(sliderAdapter);
                    // The snap helper is attached after the adapter and layout manager are set on
                    // the same RecyclerView.
                    SnapAttacher snapHelper = new SnapAttacher();
                    snapHelper.attachToRecyclerView(recyclerBanner);
                    // A one-time move 500 ms after setup, using the same step rule as
                    // scrollToNextBanner. It ignores scrollEnabled and does not reschedule.
                    handler.postDelayed(() -> {
                        if (layoutManager.findLastCompletelyVisibleItemPosition() < sliderAdapter.getItemCount() - 1) {
                            layoutManager.smoothScrollToPosition(recyclerBanner, new RecyclerView.State(), layoutManager.findLastCompletelyVisibleItemPosition() + 1);
                        } else if (layoutManager.findLastCompletelyVisibleItemPosition() == sliderAdapter.getItemCount() - 1) {
                            layoutManager.smoothScrollToPosition(recyclerBanner, new RecyclerView.State(), 0);
                        }
                    }, 500);
                    // The recurring chain starts only here, once for each successful parse. Every
                    // successful load starts one more chain on handler.
                    if (autoScroll) {
                        scheduleNextSlide(scrollInterval, layoutManager, sliderAdapter, recyclerBanner);
                    }
                }
            }
            } else {
                // When "0101", "0102" and "0103" are all present, they are decrypted into the
                // title, message and button text. The button opens the store listing.
                if (response != null && !response.isNull("0101") && !response.isNull("0102") && !response.isNull("0103")) {
                    String title = new String(decryptor.decrypt(response.getString("0101"), ""));
                    String message = new String(decryptor.decrypt(response.getString("0102"), ""));
                    String buttonText = new String(decryptor.decrypt(response.getString("0103"), ""));
                    new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message)
                            .setPositiveButton(buttonText, (dialog, which) -> {
                                openPlayStore(dialog, which);
                            }).show();
                } else if (response != null && !response.isNull("0001") && !response.isNull("0101") && !response.isNull("0102")) {
                    String status = response.getString("0001");
                    if (status.equals("04")) {
                        String title = new String(decryptor.decrypt(response.getString("0101"), ""));
                        String message = new String(decryptor.decrypt(response.getString("0102"), ""));
                        new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message)
                                .setPositiveButton(R.string.ok, (dialog, which) -> {
                                    logoutAndRestart(dialog, which);
                                }).show();
                    }
                }
            }
        } catch (JSONException e) {
            // Any parse or decryption failure is printed and swallowed. The screen keeps an empty
            // slider and shows no dialog.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Closes the dialog and starts MainActivity with the boolean extra "logout" set to true. This
     * method does not finish the current activity.
     */
    private void logoutAndRestart(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("logout", true);
        startActivity(intent);
    }
    /**
     * Tries the market: scheme first. If no app handles it, startActivity throws
     * ActivityNotFoundException and the https store page is opened instead. Both use this app's
     * own package name.
     */
    private void openPlayStore(DialogInterface dialog, int which) {
        dialog.cancel();
        final String appPackageName = getActivity().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
    /**
     * Builds and sends the banner request for one slider code. It gathers the member id, the
     * stored "regID", and, when permitted, the GSM cell details, then makes one sendRequest call
     * with action "sldr2".
     */
    class BannerCallable implements Callable<JSONObject> {
        /**
         * The only call site in this class passes "1".
         */
        private String sliderCode;
        public BannerCallable(String sliderCode) {
            this.sliderCode = sliderCode;
        }
        @Override
        public JSONObject call() {
            // Locals, so this thread never swaps the map refreshBalance reads on the main thread.
            HashMap sessionData = new HashMap<>();
            // Context comes from getActivity() at call time, so the fragment must still be
            // attached while this runs.
            SessionManager sessionManager = SessionManager.getInstance(getActivity());
            sessionData = sessionManager.getUserDetails();
            String memberId;
            if (sessionData.get("idmem") != null) {
                memberId = sessionData.get("idmem").toString();
            } else {
                // With no "idmem" in the session, the request goes out with an empty member id.
                memberId = "";
            }
            ApiClient apiClient = new ApiClient();
            SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(getActivity());
            // null when the preference was never stored, and passed on as null.
            String regId = prefs.getString("regID", null);
            int hasLocationPermission = ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION);
            int hasPhonePermission = ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_PHONE_STATE);
            String mnc = "";
            String mcc = "";
            int cid = 0;
            int lac = 0;
            // Both coarse location and phone-state permissions are required. If either is missing,
            // cid and lac stay 0 and mcc and mnc stay "".
            if (hasLocationPermission == PackageManager.PERMISSION_GRANTED && hasPhonePermission == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                // Only GSM phones are queried, because the cell location is cast to
                // GsmCellLocation.
                if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
                    String networkOperator = telephonyManager.getNetworkOperator();
                    if (networkOperator != null && !networkOperator.equals("")) {
                        // if condition works if user is connected to a GSM network
                        GsmCellLocation location = (GsmCellLocation) telephonyManager.getCellLocation();
                        if (location != null) {
                            cid = location.getCid();
                            // Only the low 16 bits of the LAC are kept, so an unknown value of -1
                            // becomes 65535. The cid is sent as returned.
                            lac = location.getLac() & 0xffff;
                            // The network operator string is the MCC followed by the MNC. For
                            // "12345", mcc is "123" and mnc is "45". Strings shorter
                            // than 3 characters yield two empty values.
                            if (networkOperator.length() >= 3) {
                                mcc = networkOperator.substring(0, 3);
                                mnc = networkOperator.substring(3);
                            } else {
                                mcc = "";
                                mnc = "";
                            }
                        }
                    }
                }
            }
            // cid and lac go out as decimal strings, so with no permission the request carries "0"
            // and "0".
            return apiClient.sendRequest(memberId, regId, "sldr2", "", "", sliderCode, "", Integer.toString(cid), Integer.toString(lac), mcc, mnc);
        }
    }
    /**
     * Ticks keep firing while paused, but scrollToNextBanner skips the scroll.
     */
    @Override
    public void onPause() {
        super.onPause();
        scrollEnabled = false;
    }
    @Override
    public void onResume() {
        super.onResume();
        // The page is back: the ticks that kept firing while paused move the slider again.
        scrollEnabled = true;
    }
    /**
     * Also stops slide movement. onResume turns it back on.
     */
    @Override
    public void onStop() {
        super.onStop();
        scrollEnabled = false;
    }
    /**
     * Clearing handler removes both the 500 ms nudge and every autoscroll chain. This is what ends
     * the self-rescheduling ticks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        scrollEnabled = false;
        handler.removeCallbacksAndMessages(null);
    }
    /**
     * Each handler below passes its own tile's id to MenuNavigator.openMenuItem. The id is the
     * same number that appears in the view ids it is bound to in onViewCreated.
     */
    private void onMenu81889Click(View view) {
        menuNavigator.openMenuItem("81889");
    }
    private void onMenu81891Click(View view) {
        menuNavigator.openMenuItem("81891");
    }
    private void onMenu81890Click(View view) {
        menuNavigator.openMenuItem("81890");
    }
    private void onMenu81893Click(View view) {
        menuNavigator.openMenuItem("81893");
    }
    private void onMenu225056Click(View view) {
        menuNavigator.openMenuItem("225056");
    }
    private void onMenu93534Click(View view) {
        menuNavigator.openMenuItem("93534");
    }
    private void onMenu201840Click(View view) {
        menuNavigator.openMenuItem("201840");
    }
    private void onMenu343091Click(View view) {
        menuNavigator.openMenuItem("343091");
    }
    /**
     * Bound to menu294923, one of the two tiles with a 500x200 icon.
     */
    private void onMenu294923Click(View view) {
        menuNavigator.openMenuItem("294923");
    }
    private void onMenu115361Click(View view) {
        menuNavigator.openMenuItem("115361");
    }
    private void onMenu129156Click(View view) {
        menuNavigator.openMenuItem("129156");
    }
    private void onMenu205668Click(View view) {
        menuNavigator.openMenuItem("205668");
    }
    private void onMenu129157Click(View view) {
        menuNavigator.openMenuItem("129157");
    }
    private void onMenu129158Click(View view) {
        menuNavigator.openMenuItem("129158");
    }
    private void onMenu199901Click(View view) {
        menuNavigator.openMenuItem("199901");
    }
    private void onMenu81899Click(View view) {
        menuNavigator.openMenuItem("81899");
    }
    private void onMenu82077Click(View view) {
        menuNavigator.openMenuItem("82077");
    }
    private void onMenu111073Click(View view) {
        menuNavigator.openMenuItem("111073");
    }
    private void onMenu111077Click(View view) {
        menuNavigator.openMenuItem("111077");
    }
    private void onMenu113807Click(View view) {
        menuNavigator.openMenuItem("113807");
    }
    private void onMenu111463Click(View view) {
        menuNavigator.openMenuItem("111463");
    }
    private void onMenu111462Click(View view) {
        menuNavigator.openMenuItem("111462");
    }
    private void onMenu111461Click(View view) {
        menuNavigator.openMenuItem("111461");
    }
    /**
     * Bound to menu111075, the last tile set up in onViewCreated and the other tile with a 500x200
     * icon.
     */
    private void onMenu111075Click(View view) {
        menuNavigator.openMenuItem("111075");
    }
}
