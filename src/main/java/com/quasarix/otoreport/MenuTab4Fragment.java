/*
 * Fragment that fills a tab of fifteen menu tiles and syncs it with the activity-scoped
 * BannerViewModel. Every icon is loaded through Glide at 144 by 144, and a click on its row passes
 * a fixed menu id to MenuNavigator. Observers on the view model open a posted menu id once and
 * then clear it. They also track an auto-scroll flag: when it is turned off, a main-looper timer
 * sets it back on after TIMEOUT_MS. onCreate reads the "home" argument from newInstance, sizes
 * items from the screen width and loads user details, and onDestroyView clears the handler that
 * onViewCreated creates.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.quasarix.otoreport.library.setting;
import com.otoreport.micromedia.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MenuTab4Fragment extends Fragment implements View.OnClickListener {
    /**
     * Milliseconds that auto-scroll stays off before the reset timer turns it on again.
     */
    private static final int TIMEOUT_MS = 3000;

    /**
     * Session user details, reloaded in onCreate, onCreateView and onViewCreated, each time
     * replacing the previous reference.
     */
    HashMap userData;

    int counter = 0;
    HashMap<String, ArrayList> itemsByKey = new HashMap<>();

    /**
     * Follows the shared auto-scroll flag while the view is alive, and is set false by onPause,
     * onResume and onDestroyView.
     */
    boolean autoScroll = false;

    /**
     * Created in onViewCreated and cleared of callbacks and messages in onDestroyView.
     */
    private Handler mainHandler;
    /**
     * Holds the pending reset timer, and is null when none is pending, which is the check that
     * stops duplicate timers.
     */
    private Handler resetHandler;
    /**
     * Obtained from the activity's ViewModelProvider, so this tab and its sibling tabs see the
     * same LiveData.
     */
    private BannerViewModel viewModel;

    setting settings;
    com.quasarix.otoreport.library.SessionManager dataStore;
    /**
     * Read from the "home" argument in onCreate.
     */
    private int home;

    /**
     * Derived in onCreate: a 720 px screen gives itemWidth 360 with enough memory, and 180 after
     * the low-memory halving.
     */
    int screenWidth, itemWidth;

    /**
     * Gets the screen width, excluding the left and right system bar insets on Android 11 and later
     *
     * @param activity The activity context
     * @return The usable screen width in pixels
     */
    public static int getScreenWidth(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            WindowInsets insets = windowMetrics.getWindowInsets();
            // Because visibility is ignored, a hidden system bar is still subtracted from the
            // width.
            Insets insetsIgnoringVisibility = insets.getInsetsIgnoringVisibility(
                    WindowInsets.Type.systemBars()
            );
            // For example, bounds 1080 wide with no side insets return 1080, and a 126 px left
            // inset would give 954.
            return windowMetrics.getBounds().width()
                    - insetsIgnoringVisibility.left
                    - insetsIgnoringVisibility.right;
        } else {
            // Older releases fall back to the display's widthPixels, with no inset subtraction.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.widthPixels;
        }
    }

    /**
     * Opens the menu item posted to the shared view model
     */
    private void openBannerMenu(MenuNavigator navigator, String menuId) {
        // A null or empty menu id means nothing is pending.
        if (menuId != null && !menuId.equals("")) {
            // The id is cleared first, so whatever receives the latest value later, such as an
            // observer added when the view is recreated, sees an empty id and does nothing.
            viewModel.setSelectedMenu("");

            navigator.openMenuItem(menuId);

        }
    }

    /**
     * Turns auto-scroll back on in the view model
     */
    private void onAutoScrollTimeout() {
        // Called by the reset timer on the main looper. The true value flows back through the
        // observer into onAutoScrollChanged.
        viewModel.setAutoScroll(true);
    }

    /**
     * Handles auto-scroll changes
     */
    private void onAutoScrollChanged(Boolean enabled) {
        // enabled is unboxed here, so a null value throws.
        if (enabled) {
            autoScroll = true;
            if (resetHandler != null) {
                // Auto-scroll on cancels any pending reset timer. Dropping the handler lets the
                // next stop schedule a fresh one.
                resetHandler.removeCallbacksAndMessages(null);
                resetHandler = null;
            }
        } else {
            autoScroll = false;
            // Start a new reset timer
            if (resetHandler == null) {
                // The timer is not restarted by repeated stops. Stops at 0 s and 1 s still end
                // with auto-scroll on at 3 s.
                resetHandler = new Handler(Looper.getMainLooper());
                // After TIMEOUT_MS auto-scroll is forced back to true. That re-enters this
                // method, sets autoScroll and clears the timer.
                resetHandler.postDelayed(() -> {
                            onAutoScrollTimeout();
                        },
                        TIMEOUT_MS);
            }
        }
    }

    /**
     * The only shown way to supply the arguments bundle that onCreate dereferences.
     */
    public static MenuTab4Fragment newInstance(int home) {
        MenuTab4Fragment myFragment = new MenuTab4Fragment();

        Bundle args = new Bundle();
        args.putInt("home", home);

        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        // autoScroll is cleared on pause and resume. onViewCreated and auto-scroll on set it again.
        autoScroll = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        autoScroll = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Called after onCreateView, so all fifteen tiles looked up below already exist in the
        // inflated layout.
        settings = new setting(getActivity());
        // Set true here and cleared again in onResume, which runs after view creation.
        autoScroll = true;

        // Scoped to the activity, so every tab shares the same selected menu and auto-scroll value.
        viewModel = new ViewModelProvider(requireActivity()).get(BannerViewModel.class);

        // onDestroyView calls this handler unconditionally, so it must be created here before the
        // view can be destroyed.
        mainHandler = new Handler(Looper.getMainLooper());

        // Built with the userData that onCreateView loaded, since the field is reloaded only after
        // this line.
        MenuNavigator menuNavigator = new MenuNavigator(getActivity(), userData);

        userData = new HashMap<>();
        dataStore = com.quasarix.otoreport.library.SessionManager.getInstance(getActivity());
        userData = dataStore.getUserDetails();

        // The pattern below repeats once per tile: look up the icon and row by id, load the icon
        // resized to 144 by 144, and open a literal menu id on click. Reusing the two variables is
        // fine because each lambda holds only its literal.
        ImageView iconitem0 = (ImageView) view.findViewById(R.id.icon81903);
        LinearLayout menuitem0 = (LinearLayout) view.findViewById(R.id.menu81903);

        Glide.with(getActivity()).
                load(R.mipmap.micromediaiconmainmenu1679144436).
                override(144, 144).
                into(iconitem0);

        // Tapping anywhere on the row, not only the icon, opens this menu id.
        menuitem0.setOnClickListener((v) -> {
            menuNavigator.openMenuItem("81903");
        });

        iconitem0 = (ImageView) view.findViewById(R.id.icon195608);
        menuitem0 = (LinearLayout) view.findViewById(R.id.menu195608);

        Glide.with(getActivity()).
                load(R.mipmap.micromediaiconmainmenu1679144451).
                override(144, 144).
                into(iconitem0);

        menuitem0.setOnClickListener((v) -> {
            menuNavigator.openMenuItem("195608");
        });

        iconitem0 = (ImageView) view.findViewById(R.id.icon195609);
        menuitem0 = (LinearLayout) view.findViewById(R.id.menu195609);

        Glide.with(getActivity()).
                load(R.mipmap.micromediaiconmainmenu1679144464).
                override(144, 144).
                into(iconitem0);

        menuitem0.setOnClickListener((v) -> {
            menuNavigator.openMenuItem("195609");
        });

        iconitem0 = (ImageView) view.findViewById(R.id.icon81905);
        menuitem0 = (LinearLayout) view.findViewById(R.id.menu81905);

        Glide.with(getActivity()).
                load(R.mipmap.micromediaiconmainmenu1679144478).
                override(144, 144).
                into(iconitem0);

        menuitem0.setOnClickListener((v) -> {
            menuNavigator.openMenuItem("81905");
        });

        iconitem0 = (ImageView) view.findViewById(R.id.icon81916);
        menuitem0 = (LinearLayout) view.findViewById(R.id.menu81916);

        Glide.with(getActivity()).
                load(R.mipmap.micromediaiconmainmenu1679144497).
                override(144, 144).
                into(iconitem0);

        menuitem0.setOnClickListener((v) -> {
            menuNavigator.openMenuItem("81916");
        });

        iconitem0 = (ImageView) view.findViewById(R.id.icon81904);
        menuitem0 = (LinearLayout) view.findViewById(R.id.menu81904);

        Glide.with(getActivity()).
                load(R.mipmap.micromediaiconmainmenu1679144517).
                override(144, 144).
                into(iconitem0);

        menuitem0.setOnClickListener((v) -> {
            menuNavigator.openMenuItem("81904");
        });

        iconitem0 = (ImageView) view.findViewById(R.id.icon81907);
        menuitem0 = (LinearLayout) view.findViewById(R.id.menu81907);

        Glide.with(getActivity()).
                load(R.mipmap.micromediaiconmainmenu1679144529).
                override(144, 144).
                into(iconitem0);

        menuitem0.setOnClickListener((v) -> {
            menuNavigator.openMenuItem("81907");
        });

        iconitem0 = (ImageView) view.findViewById(R.id.icon81908);
        menuitem0 = (LinearLayout) view.findViewById(R.id.menu81908);

        Glide.with(getActivity()).
                load(R.mipmap.micromediaiconmainmenu1679144552).
                override(144, 144).
                into(iconitem0);

        menuitem0.setOnClickListener((v) -> {
            menuNavigator.openMenuItem("81908");
        });

        iconitem0 = (ImageView) view.findViewById(R.id.icon81909);
        menuitem0 = (LinearLayout) view.findViewById(R.id.menu81909);

        Glide.with(getActivity()).
                load(R.mipmap.micromediaiconmainmenu1679144571).
                override(144, 144).
                into(iconitem0);

        menuitem0.setOnClickListener((v) -> {
            menuNavigator.openMenuItem("81909");
        });

        iconitem0 = (ImageView) view.findViewById(R.id.icon81911);
        menuitem0 = (LinearLayout) view.findViewById(R.id.menu81911);

        Glide.with(getActivity()).
                load(R.mipmap.micromediaiconmainmenu1679144588).
                override(144, 144).
                into(iconitem0);

        menuitem0.setOnClickListener((v) -> {
            menuNavigator.openMenuItem("81911");
        });

        iconitem0 = (ImageView) view.findViewById(R.id.icon229632);
        menuitem0 = (LinearLayout) view.findViewById(R.id.menu229632);

        Glide.with(getActivity()).
                load(R.mipmap.micromediaiconmainmenu1679144610).
                override(144, 144).
                into(iconitem0);

        menuitem0.setOnClickListener((v) -> {
            menuNavigator.openMenuItem("229632");
        });

        iconitem0 = (ImageView) view.findViewById(R.id.icon111105);
        menuitem0 = (LinearLayout) view.findViewById(R.id.menu111105);

        Glide.with(getActivity()).
                load(R.mipmap.micromediaiconmainmenu1679144627).
                override(144, 144).
                into(iconitem0);

        menuitem0.setOnClickListener((v) -> {
            menuNavigator.openMenuItem("111105");
        });

        iconitem0 = (ImageView) view.findViewById(R.id.icon111106);
        menuitem0 = (LinearLayout) view.findViewById(R.id.menu111106);

        Glide.with(getActivity()).
                load(R.mipmap.micromediaiconmainmenu1679144645).
                override(144, 144).
                into(iconitem0);

        menuitem0.setOnClickListener((v) -> {
            menuNavigator.openMenuItem("111106");
        });

        iconitem0 = (ImageView) view.findViewById(R.id.icon111108);
        menuitem0 = (LinearLayout) view.findViewById(R.id.menu111108);

        Glide.with(getActivity()).
                load(R.mipmap.micromediaiconmainmenu1679144659).
                override(144, 144).
                into(iconitem0);

        menuitem0.setOnClickListener((v) -> {
            menuNavigator.openMenuItem("111108");
        });

        iconitem0 = (ImageView) view.findViewById(R.id.icon111109);
        menuitem0 = (LinearLayout) view.findViewById(R.id.menu111109);

        Glide.with(getActivity()).
                load(R.mipmap.micromediaiconmainmenu1679144670).
                override(144, 144).
                into(iconitem0);

        menuitem0.setOnClickListener((v) -> {
            menuNavigator.openMenuItem("111109");
        });

        // A non-empty id posted to the shared view model, for instance from a banner, opens that
        // menu here and is then cleared.
        viewModel.getSelectedMenu().observe(getViewLifecycleOwner(), menuId -> {
            openBannerMenu(menuNavigator, menuId);
        });

        // Observe auto-scroll
        viewModel.getAutoScroll().observe(getViewLifecycleOwner(), enabled -> {
            onAutoScrollChanged(enabled);
        });
    }

    /**
     * Needs an attached activity. True only on a device that is not low-RAM and reports a memory
     * class of 128 MB or more; 256 gives true, and 64 gives false.
     */
    boolean hasEnoughMemory() {
        ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);

        boolean lowRam = false;
        // Below KitKat lowRam stays false, leaving the memory class as the only test.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            lowRam = activityManager.isLowRamDevice();
        }

        return !lowRam && activityManager.getMemoryClass() >= 128;
    }

    /**
     * Empty. Tiles use their own lambdas rather than this listener.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so a fragment created without newInstance
        // fails here.
        home = getArguments().getInt("home");

        screenWidth = getScreenWidth(getActivity());

        // Halving here also halves itemWidth, so a 1440 px screen gives 360 px items on a
        // low-memory device instead of 720.
        if (!hasEnoughMemory()) {
            screenWidth = screenWidth / 2;
        }
        itemWidth = screenWidth / 2;

        userData = new HashMap<>();
        dataStore = com.quasarix.otoreport.library.SessionManager.getInstance(getActivity());
        userData = dataStore.getUserDetails();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        // Not attached to the container here, because the fragment manager inserts the returned
        // view.
        View view = inflater.inflate(
                R.layout.fragment_tab4,
                container,
                false
        );

        userData = new HashMap<>();
        dataStore = com.quasarix.otoreport.library.SessionManager.getInstance(getActivity());
        userData = dataStore.getUserDetails();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stays false until onViewCreated runs for a new view.
        autoScroll = false;
        // Clean up the main handler
        mainHandler.removeCallbacksAndMessages(null);
    }

}
