/*
 * Shows a home tab of menu icons, each opening a menu item by id, above a horizontal banner slider
 * filled from a server request. onViewCreated binds the icons and calls loadBanner; BannerLoader
 * runs BannerRequest and passes the JSON to onBannersLoaded, which runs showBanners on the UI
 * thread. showBanners fills the slider, shows an update dialog or shows a logout dialog, depending
 * on which keys the result holds. The slider moves through a loop that reposts itself on
 * mainHandler and only scrolls while the autoScroll field is true; lifecycle callbacks and the
 * activity-scoped BannerViewModel flip that flag.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quasarix.otoreport.library.CenterZoomLayoutManager;
import com.quasarix.otoreport.library.ApiClient;
import com.quasarix.otoreport.library.BannerLoader;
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

public class HomeTabFragment extends Fragment implements View.OnClickListener {
    /**
     * Slot index given to newInstance, read back from the "home" argument in onCreate.
     */
    private int homeIndex;
    setting settings;
    /**
     * Usable window width in pixels, set in onCreate from getScreenWidth and halved there on
     * low-memory devices; itemWidth is half of it.
     */
    int screenWidth;
    int itemWidth;
    int offset = 0;
    HashMap<String,  ArrayList> listCache = new HashMap<String,  ArrayList>();
    /**
     * Gate read by autoScrollStep: when false, a step skips scrolling but still reposts, so the
     * loop keeps ticking and moves again as soon as this turns true.
     */
    boolean autoScroll = false;
    /**
     * mainHandler, created in onViewCreated, runs the first slider step and the repeating loop,
     * and onDestroy empties its queue. idleHandler is non-null only while the 3 second resume
     * timer from onAutoScrollChanged is pending.
     */
    private Handler mainHandler, idleHandler;
    SessionManager sessionStore;
    /**
     * User details from SessionManager, loaded again in onCreate, onCreateView, onViewCreated and
     * BannerRequest.call, each time replacing the map.
     */
    HashMap userData;
    /**
     * Obtained with requireActivity() as owner, so the same instance is shared with SliderAdapter
     * and anything else using this activity's ViewModelProvider.
     */
    private BannerViewModel viewModel;


    /**
     * Runs for every selectedMenu value. Null and empty ids do nothing; for a real id the value is
     * first reset to "", so the observer's next call, and any observer attached later, sees the
     * empty value rather than reopening that id.
     */
    private void openBannerMenu(MenuNavigator menu,String menuId){
        if (menuId!=null && !menuId.equals("")){
            viewModel.setSelectedMenu("");
            menu.openMenuItem(menuId);
        }
    }


    /**
     * Posted by onAutoScrollChanged 3000 ms after auto-scroll was switched off; writing true to
     * the view model makes the observer call onAutoScrollChanged(true), which turns scrolling back
     * on.
     */
    private void onAutoScrollTimeout() {
        viewModel.setAutoScroll(true);
    }


    /**
     * True clears any pending timer and opens the gate. False closes the gate and starts a timer
     * only if none is pending, so repeated false values do not push back the resume: false at 0 s
     * and again at 2 s still resumes at 3 s.
     */
    private void onAutoScrollChanged(Boolean enabled) {
        if (enabled){
            autoScroll=true;
            if (idleHandler!=null){
                idleHandler.removeCallbacksAndMessages(null);
                idleHandler=null;
            }
        }
        else{
            autoScroll=false;
            if (idleHandler==null) {
                idleHandler = new Handler(Looper.getMainLooper());
                idleHandler.postDelayed(() -> onAutoScrollTimeout(), 3000);
            }

        }
    }


    /**
     * The index is stored under "home", the key onCreate reads back.
     */
    public static HomeTabFragment newInstance(int index) {
        HomeTabFragment fragment = new HomeTabFragment();
        Bundle args = new Bundle();
        args.putInt("home", index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each step posts the next one on mainHandler, so this loop runs until onDestroy clears that
     * handler's queue.
     */
    private void scheduleScroll(int autoScrollDelay, LinearLayoutManager sliderLayoutManager, SliderAdapter sliderAdapter, RecyclerView recyclerView) {
        mainHandler.postDelayed(() -> autoScrollStep(sliderLayoutManager, sliderAdapter, recyclerView, autoScrollDelay), autoScrollDelay);

    }

    /**
     * Builds a BannerRequest for the slider code and forwards display, height, auto-scroll flag
     * and delay unchanged to onBannersLoaded together with the result.
     */
    private void loadBanner(String sliderCode, RecyclerView recyclerView, String display, Boolean autoScroll, int autoScrollDelay, int sliderHeight) {
        BannerLoader loader = new BannerLoader();
        loader.executeAsync(new HomeTabFragment.BannerRequest(sliderCode), result-> onBannersLoaded(display, sliderHeight, recyclerView,  autoScroll,  autoScrollDelay, result));
    }


    /**
     * On API 30 and up it subtracts the left and right system bar insets from the window bounds,
     * whether or not the bars are shown; for example 2340 wide with a 126 px bar on the right
     * gives 2214. Older versions return the default display's widthPixels with no inset
     * subtraction.
     */
    public static int getScreenWidth(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowMetrics metrics = activity.getWindowManager().getCurrentWindowMetrics();
            final Insets insets = metrics.getWindowInsets()
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            return metrics.getBounds().width() - insets.left - insets.right;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Advances to the item after the last fully visible one, or back to 0 when the last item is
     * fully visible: with 4 items, last visible 1 scrolls to 2 and last visible 3 scrolls to 0.
     * When no item is fully visible the position is -1, which also scrolls to 0.
     */
    private void autoScrollStep(LinearLayoutManager sliderLayoutManager, SliderAdapter sliderAdapter, RecyclerView recyclerView,int autoScrollDelay) {
        if (autoScroll) {
            if (sliderLayoutManager.findLastCompletelyVisibleItemPosition() < sliderAdapter.getItemCount() - 1) {
                sliderLayoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), sliderLayoutManager.findLastCompletelyVisibleItemPosition() + 1);
            } else if (sliderLayoutManager.findLastCompletelyVisibleItemPosition() == sliderAdapter.getItemCount() - 1) {
                sliderLayoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
            }
        }
        // Reposted whether or not the gate was open, which keeps the loop alive through pauses.
        scheduleScroll(autoScrollDelay, sliderLayoutManager, sliderAdapter, recyclerView);
    }

    /**
     * Tries the market: scheme first; when no installed app handles it, ActivityNotFoundException
     * leads to the same page over https.
     */
    private void onUpdateClicked(DialogInterface dialog, int which) {
        dialog.cancel();
        final String app_package_name = getActivity().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app_package_name)));
        } catch (android.content.ActivityNotFoundException ex) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app_package_name)));
        }
    }

    /**
     * After closing the dialog, starts MainActivity with the boolean extra "logout" set to true.
     */
    private void onLogoutClicked(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("logout", true);
        startActivity(intent);
    }

    /**
     * Picks one of three branches in order: slider when "0001" is non-null and "0102" is null;
     * update dialog when "0101", "0102" and "0103" are all non-null; logout dialog when "0001" is
     * "04" and "0101" and "0102" are non-null. Order matters: a result with "0001" equal to "04"
     * and all of "0101" to "0103" set gets the update dialog. A null result matches none and does
     * nothing.
     */
    private void showBanners(JSONObject result, String display, int sliderHeight, RecyclerView recyclerView, Boolean autoScroll, int autoScrollDelay) {
        Decryptor decryptor = new Decryptor();
        try {
            // org.json isNull is true both for a missing key and for a JSON null value.
            if (result != null && result.isNull("0001")==false && result.isNull("0102")==true) {
                String listBanner = result.getString("0101");
                ApiClient apiClient = new ApiClient();
                // "0101" must count as an array for ApiClient and "1001" must be positive; a
                // missing or non-numeric "1001" throws JSONException, which the catch below only
                // logs.
                if (apiClient.isJsonArray(listBanner) && result.getInt("1001")>0) {
                    LinearLayoutManager sliderLayoutManager;

                    ArrayList<HashMap<String, String>> sliderDataArrayList;
                    sliderDataArrayList = new ArrayList<>();
                    JSONArray banners = result.getJSONArray("0101");
                    if (banners.length() > 0) {
                        for (int i = 0; i < banners.length(); i++) {
                            // Every banner needs "gambar", "jenis" and "linkweb"; one missing key
                            // throws and no slider is set up at all. "linkweb" is stored under
                            // "link".
                            JSONObject banner = banners.getJSONObject(i);
                            HashMap<String, String> map = new HashMap<>();
                            map.put("gambar", banner.getString("gambar"));
                            map.put("jenis", banner.getString("jenis"));
                            map.put("link", banner.getString("linkweb"));
                            sliderDataArrayList.add(map);
                        }
                    }
                    SliderAdapter sliderAdapter;
                    // Display "2" uses the layout with margins and a plain horizontal
                    // LinearLayoutManager; every other value uses the no-margin layout with
                    // CenterZoomLayoutManager.
                    if (display.equals("2")) {
                        sliderAdapter = new SliderAdapter(getActivity(), sliderDataArrayList, R.layout.item_snap_banner, sliderHeight, viewModel);
                        sliderLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    }
                    else{
                        sliderAdapter = new SliderAdapter(getActivity(), sliderDataArrayList, R.layout.item_snap_banner_no_margins, sliderHeight, viewModel);
                        sliderLayoutManager = new CenterZoomLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    }

                    recyclerView.setLayoutManager(sliderLayoutManager);
                    recyclerView.setAdapter(sliderAdapter);
                    SnapAttacher snapAttacher = new SnapAttacher();
                    snapAttacher.attachToRecyclerView(recyclerView);
                    // One-off first step 500 ms after the adapter is set, using the same
                    // next-or-wrap rule as autoScrollStep but ignoring the autoScroll field.
                    int delay = 500; // delay in milliseconds

                    Runnable runnable = ()-> {
                        if (sliderLayoutManager.findLastCompletelyVisibleItemPosition() < sliderAdapter.getItemCount() - 1) {
                            sliderLayoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), sliderLayoutManager.findLastCompletelyVisibleItemPosition() + 1);
                        } else if (sliderLayoutManager.findLastCompletelyVisibleItemPosition() == sliderAdapter.getItemCount() - 1) {
                            sliderLayoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
                        }
                    };
                    // Posted on mainHandler so onDestroy can drop it. Below, autoScroll is the
                    // parameter from loadBanner, not the field: it only decides whether the loop
                    // starts, and the field then gates each step.
                    mainHandler.postDelayed(runnable, delay);

                    // Slide items automatically
                    if (autoScroll)
                        scheduleScroll(autoScrollDelay, sliderLayoutManager, sliderAdapter, recyclerView);
                }
            }
            else if (result!=null && result.isNull("0101")==false && result.isNull("0102")==false && result.isNull("0103")==false) {
                // The three values are decrypted and turned into Strings with the platform default
                // charset, for title, message and button text.
                String judul = new String(decryptor.decrypt(result.getString("0101"),""));
                String pesan = new String(decryptor.decrypt(result.getString("0102"),""));
                String tombol = new String(decryptor.decrypt(result.getString("0103"),""));
                // The positive button sends the user to the store page through onUpdateClicked.
                new AlertDialog.Builder(getActivity())
                        .setTitle(judul)
                        .setMessage(pesan)
                        .setPositiveButton(tombol, (dialog, which) -> onUpdateClicked(dialog, which))
                        .show();
            }
            else if (result!=null && result.isNull("0001")==false && result.isNull("0101")==false && result.isNull("0102")==false && result.getString("0001").equals("04")) {
                // Same decrypting for title and message; the OK button leads to onLogoutClicked.
                String judul = new String(decryptor.decrypt(result.getString("0101"),""));
                String pesan = new String(decryptor.decrypt(result.getString("0102"),""));
                new AlertDialog.Builder(getActivity())
                        .setTitle(judul)
                        .setMessage(pesan)
                        .setPositiveButton(R.string.ok, (dialog, which) -> onLogoutClicked(dialog, which))
                        .show();
            }
        }
        catch (JSONException e) {
            // Failures are only printed, and the method returns without retrying the request.
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * This moves to the UI thread, because showBanners sets the adapter and shows dialogs. A result
     * that comes after the fragment left its activity is dropped.
     */
    private void onBannersLoaded(String display,int sliderHeight, RecyclerView recyclerView,  Boolean autoScroll, int autoScrollDelay, JSONObject result){
        if (getActivity()==null) return;
        getActivity().runOnUiThread(() -> showBanners(result, display,  sliderHeight, recyclerView,  autoScroll,  autoScrollDelay));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops slider movement; the posted steps keep running and simply skip scrolling.
        autoScroll = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from a pause or stop, the pending steps move the slider again.
        autoScroll = true;
    }


    /**
     * Inner, non-static class, so call() reads the fragment's activity and writes its userData and
     * sessionStore fields.
     */
    class BannerRequest implements Callable<JSONObject> {

        //create variables
        private String sliderCode;

        //our constructor
        public BannerRequest(String sliderCode) {
            this.sliderCode = sliderCode;
        }

        @Override
        public JSONObject call() {
            userData = new HashMap<String, String>();
            sessionStore = SessionManager.getInstance(getActivity());
            userData = sessionStore.getUserDetails();
            String memid="";

            // memid stays "" when the session has no "idmem".
            if (userData.get("idmem")!=null){
                memid=userData.get("idmem").toString();
            }
            ApiClient apiClient = new ApiClient();
            SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            // regId is null when "regID" was never saved, and is passed on as null.
            String regId = sharedpreferences.getString("regID", null);

            // Cell details are gathered only when the permission is granted. Otherwise the request
            // sends "0" for both cell values and empty operator parts.
            int permissioncheck = ContextCompat.checkSelfPermission(getActivity(),android.Manifest.permission.ACCESS_COARSE_LOCATION);
            if (permissioncheck==PackageManager.PERMISSION_GRANTED){
                String mcc="";
                String mnc="";
                int cid=0;
                int lac=0;
                // Both permissions are needed for cell values; with only coarse location the
                // request still goes out from this branch, sending 0, 0 and empty operator parts.
                permissioncheck = ContextCompat.checkSelfPermission(getActivity(),android.Manifest.permission.READ_PHONE_STATE);
                if (permissioncheck==PackageManager.PERMISSION_GRANTED){
                    TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                    int phoneType = tm.getPhoneType();
                    // Cell data is read only on GSM phones with a non-empty network operator and a
                    // non-null cell location; in any other case the zeros and empty strings stand.
                    if (phoneType == TelephonyManager.PHONE_TYPE_GSM){
                        String networkOperator = tm.getNetworkOperator();
                        if (networkOperator != null && !networkOperator.equals("")) {
                            final GsmCellLocation location = (GsmCellLocation) tm.getCellLocation();
                            if (location!=null) {
                                cid = location.getCid();
                                // Masking keeps the low 16 bits, so an unknown LAC of -1 is sent
                                // as 65535; cid is sent as is, including -1.
                                lac = location.getLac() & 0xffff;
                                // The operator string is split after three characters: "12345"
                                // gives mcc "123" and mnc "45". Shorter strings leave both empty
                                // while cid and lac are still sent.
                                if (networkOperator.length()>=3) {
                                    mcc = networkOperator.substring(0, 3);
                                    mnc = networkOperator.substring(3);
                                }
                            }
                        }
                    }
                }

                //cell tower mobile
                return apiClient.sendRequest(memid, regId, "sldr2", "", "", sliderCode, "", Integer.toString(cid), Integer.toString(lac), mcc, mnc);
            }
            else{
                return apiClient.sendRequest(memid, regId, "sldr2", "", "", sliderCode, "", "0", "0", "", "");
            }
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        autoScroll = false;
    }
    /**
     * viewModel and mainHandler are set before loadBanner because its callback passes viewModel to
     * SliderAdapter and posts on mainHandler.
     */
    @Override
    public void onViewCreated(View v,Bundle b) {
        settings = new setting(getActivity());
        autoScroll = true;

        viewModel = new ViewModelProvider(requireActivity()).get(BannerViewModel.class);
        mainHandler = new Handler(Looper.getMainLooper());
        // MenuNavigator gets userData as it stands from onCreateView, before the reload on the
        // next lines.
        MenuNavigator menu = new MenuNavigator(getActivity(), userData);
        userData = new HashMap<String, String>();
        sessionStore = SessionManager.getInstance(getActivity());
        userData = sessionStore.getUserDetails();
        // Each pair loads one icon resized to 144 by 144 px and makes its container open the menu
        // item whose id matches the view id suffix, e.g. menu111114 opens "111114".
        Glide.with(getActivity()).load(R.mipmap.micromediaiconmainmenu1679143991).override(144, 144).into((ImageView) v.findViewById(R.id.icon111114));
        ((LinearLayout)v.findViewById(R.id.menu111114)).setOnClickListener(view -> menu.openMenuItem("111114"));
        Glide.with(getActivity()).load(R.mipmap.micromediaiconmainmenu1679144022).override(144, 144).into((ImageView) v.findViewById(R.id.icon111115));
        ((LinearLayout)v.findViewById(R.id.menu111115)).setOnClickListener(view -> menu.openMenuItem("111115"));
        Glide.with(getActivity()).load(R.mipmap.micromediaiconmainmenu1679144075).override(144, 144).into((ImageView) v.findViewById(R.id.icon111116));
        ((LinearLayout)v.findViewById(R.id.menu111116)).setOnClickListener(view -> menu.openMenuItem("111116"));
        Glide.with(getActivity()).load(R.mipmap.micromediaiconmainmenu1679144109).override(144, 144).into((ImageView) v.findViewById(R.id.icon113744));
        ((LinearLayout)v.findViewById(R.id.menu113744)).setOnClickListener(view -> menu.openMenuItem("113744"));
        Glide.with(getActivity()).load(R.mipmap.micromediaiconmainmenu1679144202).override(144, 144).into((ImageView) v.findViewById(R.id.icon232368));
        ((LinearLayout)v.findViewById(R.id.menu232368)).setOnClickListener(view -> menu.openMenuItem("232368"));
        Glide.with(getActivity()).load(R.mipmap.micromediaiconmainmenu1679144161).override(144, 144).into((ImageView) v.findViewById(R.id.icon232385));
        ((LinearLayout)v.findViewById(R.id.menu232385)).setOnClickListener(view -> menu.openMenuItem("232385"));
        Glide.with(getActivity()).load(R.mipmap.micromediaiconmainmenu1679144185).override(144, 144).into((ImageView) v.findViewById(R.id.icon232482));
        ((LinearLayout)v.findViewById(R.id.menu232482)).setOnClickListener(view -> menu.openMenuItem("232482"));
        Glide.with(getActivity()).load(R.mipmap.micromediaiconmainmenu1679144218).override(144, 144).into((ImageView) v.findViewById(R.id.icon232484));
        ((LinearLayout)v.findViewById(R.id.menu232484)).setOnClickListener(view -> menu.openMenuItem("232484"));
        Glide.with(getActivity()).load(R.mipmap.micromediaiconmainmenu1679662385).override(144, 144).into((ImageView) v.findViewById(R.id.icon111577));
        ((LinearLayout)v.findViewById(R.id.menu111577)).setOnClickListener(view -> menu.openMenuItem("111577"));
        Glide.with(getActivity()).load(R.mipmap.micromediaiconmainmenu1679662415).override(144, 144).into((ImageView) v.findViewById(R.id.icon115807));
        ((LinearLayout)v.findViewById(R.id.menu115807)).setOnClickListener(view -> menu.openMenuItem("115807"));
        Glide.with(getActivity()).load(R.mipmap.micromediaiconmainmenu1679662432).override(144, 144).into((ImageView) v.findViewById(R.id.icon111578));
        ((LinearLayout)v.findViewById(R.id.menu111578)).setOnClickListener(view -> menu.openMenuItem("111578"));
        Glide.with(getActivity()).load(R.mipmap.micromediaiconmainmenu1679662495).override(144, 144).into((ImageView) v.findViewById(R.id.icon111585));
        ((LinearLayout)v.findViewById(R.id.menu111585)).setOnClickListener(view -> menu.openMenuItem("111585"));
        Glide.with(getActivity()).load(R.mipmap.micromediaiconmainmenu1679662515).override(144, 144).into((ImageView) v.findViewById(R.id.icon111591));
        ((LinearLayout)v.findViewById(R.id.menu111591)).setOnClickListener(view -> menu.openMenuItem("111591"));
        Glide.with(getActivity()).load(R.mipmap.micromediaiconmainmenu1679662444).override(144, 144).into((ImageView) v.findViewById(R.id.icon111592));
        ((LinearLayout)v.findViewById(R.id.menu111592)).setOnClickListener(view -> menu.openMenuItem("111592"));
        Glide.with(getActivity()).load(R.mipmap.micromediaiconmainmenu1679662533).override(144, 144).into((ImageView) v.findViewById(R.id.icon113741));
        ((LinearLayout)v.findViewById(R.id.menu113741)).setOnClickListener(view -> menu.openMenuItem("113741"));
        Glide.with(getActivity()).load(R.mipmap.micromediaiconmainmenu1679662461).override(144, 144).into((ImageView) v.findViewById(R.id.icon111586));
        ((LinearLayout)v.findViewById(R.id.menu111586)).setOnClickListener(view -> menu.openMenuItem("111586"));
        Glide.with(getActivity()).load(R.mipmap.micromediaiconmainmenu1679662552).override(144, 144).into((ImageView) v.findViewById(R.id.icon113688));
        ((LinearLayout)v.findViewById(R.id.menu113688)).setOnClickListener(view -> menu.openMenuItem("113688"));
        Glide.with(getActivity()).load(R.mipmap.micromediaiconmainmenu1679662567).override(144, 144).into((ImageView) v.findViewById(R.id.icon113679));
        ((LinearLayout)v.findViewById(R.id.menu113679)).setOnClickListener(view -> menu.openMenuItem("113679"));
        Glide.with(getActivity()).load(R.mipmap.micromediaiconmainmenu1679662584).override(144, 144).into((ImageView) v.findViewById(R.id.icon111581));
        ((LinearLayout)v.findViewById(R.id.menu111581)).setOnClickListener(view -> menu.openMenuItem("111581"));
        Glide.with(getActivity()).load(R.mipmap.micromediaiconmainmenu1679662473).override(144, 144).into((ImageView) v.findViewById(R.id.icon199909));
        ((LinearLayout)v.findViewById(R.id.menu199909)).setOnClickListener(view -> menu.openMenuItem("199909"));
        Glide.with(getActivity()).load(R.mipmap.micromediaiconmainmenu1679662246).override(144, 144).into((ImageView) v.findViewById(R.id.icon111138));
        ((LinearLayout)v.findViewById(R.id.menu111138)).setOnClickListener(view -> menu.openMenuItem("111138"));
        Glide.with(getActivity()).load(R.mipmap.micromediaiconmainmenu1679662267).override(144, 144).into((ImageView) v.findViewById(R.id.icon111139));
        ((LinearLayout)v.findViewById(R.id.menu111139)).setOnClickListener(view -> menu.openMenuItem("111139"));
        Glide.with(getActivity()).load(R.mipmap.micromediaiconmainmenu1679662280).override(144, 144).into((ImageView) v.findViewById(R.id.icon113756));
        ((LinearLayout)v.findViewById(R.id.menu113756)).setOnClickListener(view -> menu.openMenuItem("113756"));
        Glide.with(getActivity()).load(R.mipmap.micromediaiconmainmenu1679662298).override(144, 144).into((ImageView) v.findViewById(R.id.icon113759));
        ((LinearLayout)v.findViewById(R.id.menu113759)).setOnClickListener(view -> menu.openMenuItem("113759"));
        Glide.with(getActivity()).load(R.mipmap.micromediaiconmainmenu1679662311).override(144, 144).into((ImageView) v.findViewById(R.id.icon232381));
        ((LinearLayout)v.findViewById(R.id.menu232381)).setOnClickListener(view -> menu.openMenuItem("232381"));
        Glide.with(getActivity()).load(R.mipmap.micromediaiconmainmenu1679662325).override(144, 144).into((ImageView) v.findViewById(R.id.icon232382));
        ((LinearLayout)v.findViewById(R.id.menu232382)).setOnClickListener(view -> menu.openMenuItem("232382"));
        Glide.with(getActivity()).load(R.mipmap.micromediaiconmainmenu1679662339).override(144, 144).into((ImageView) v.findViewById(R.id.icon232383));
        ((LinearLayout)v.findViewById(R.id.menu232383)).setOnClickListener(view -> menu.openMenuItem("232383"));
        Glide.with(getActivity()).load(R.mipmap.micromediaiconmainmenu1679662365).override(144, 144).into((ImageView) v.findViewById(R.id.icon232384));
        ((LinearLayout)v.findViewById(R.id.menu232384)).setOnClickListener(view -> menu.openMenuItem("232384"));
        // This loads banner code "2" in display mode "2", with auto-scroll on, a 5000 ms interval
        // and a slider height of 128 dp.
        loadBanner("2",(RecyclerView)v.findViewById(R.id.recyclerBanner232367), "2", true,  5000, 128);
        // Both observers follow the view lifecycle, so they stop when the view is destroyed and
        // are added again for a new view.
        viewModel.getSelectedMenu().observe(getViewLifecycleOwner(), menuId->openBannerMenu(menu,menuId));
        viewModel.getAutoScroll().observe(getViewLifecycleOwner(), enabled->onAutoScrollChanged(enabled));

    }
    /**
     * True only for a device not flagged low-RAM, which below KitKat always counts as not low-RAM,
     * whose per-app memory class is at least 128 MB; a memory class of 96 returns false.
     */
    boolean hasEnoughMemory() {
        int memoryClass = 128;
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        Boolean isLowRamDevice = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && manager.isLowRamDevice();
        memoryClass = manager.getMemoryClass();

        return ((!isLowRamDevice) && memoryClass >= 128);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Expects the arguments Bundle from newInstance; without it getArguments() is null and the
     * getInt call throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        homeIndex = args.getInt("home");
        screenWidth = getScreenWidth(getActivity());
        // Worked numbers: a 1080 px width on a low-memory device becomes 540, so itemWidth is 270;
        // otherwise itemWidth is 540.
        if (!hasEnoughMemory()) {
            screenWidth /= 2;
        }
        itemWidth = screenWidth / 2;
        userData = new HashMap<String, String>();
        sessionStore = SessionManager.getInstance(getActivity());
        userData = sessionStore.getUserDetails();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_tab2,container,false);
        userData = new HashMap<String, String>();
        sessionStore = SessionManager.getInstance(getActivity());
        userData = sessionStore.getUserDetails();


        return v;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        autoScroll = false;
        // Emptying mainHandler's queue ends the self-reposting slider loop and drops a first step
        // that has not run yet.
        mainHandler.removeCallbacksAndMessages(null);
    }

}
