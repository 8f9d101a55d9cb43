/*
 * Checks the home screen's two banner sliders against the stub's data: their item counts, that
 * they scroll on their own, pause on a touch and scroll again after the activity comes back from
 * the background. Tapping a banner must follow its kind: an in-app web page, an outside link or an
 * app menu. A page destroyed while its banner request is still waiting must take the late result
 * without failing. It also checks the notices the server can trigger, the logged-out notice for
 * member M0099 and the update notice when the stub's minversion is raised, including the store
 * link's fallback to a web page.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.otoreport.micromedia.R;
import com.quasarix.otoreport.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerTest extends AppTestBase {

    @Test
    public void slidersShowTheStubsBannersAndScrollByThemselves() throws Exception {
        ActivityController<MainActivity> controller = startMain(new Intent());
        MainActivity main = controller.get();
        settle();
        RecyclerView first = main.findViewById(R.id.recyclerBanner297763);
        RecyclerView second = main.findViewById(R.id.recyclerBanner232367);
        // These counts come from the adapters built over the stub's data file, so editing that
        // file changes them.
        assertEquals(3000, first.getAdapter().getItemCount());
        assertEquals(2000, second.getAdapter().getItemCount());
        // Both home tabs ask for display style "2": margined cards on a plain LinearLayoutManager.
        assertEquals(LinearLayoutManager.class, first.getLayoutManager().getClass());
        assertEquals(LinearLayoutManager.class, second.getLayoutManager().getClass());

        // Trace: position noted at 1 s, pause set at 4 s, still the same at 5.5 s; by 10.5 s it
        // has moved on, so the pause does not stop the slider for good.
        LinearLayoutManager slider = (LinearLayoutManager) first.getLayoutManager();
        advance(1000);
        int shown = slider.findLastCompletelyVisibleItemPosition();
        advance(3000);
        new ViewModelProvider(main).get(BannerViewModel.class).setAutoScroll(false);
        advance(1500);
        assertEquals(shown, slider.findLastCompletelyVisibleItemPosition());
        advance(5000);
        assertTrue(slider.findLastCompletelyVisibleItemPosition() > shown);

        // Back from the background, both sliders scroll by themselves again.
        controller.pause().stop().start().resume();
        LinearLayoutManager other = (LinearLayoutManager) second.getLayoutManager();
        int firstShown = slider.findLastCompletelyVisibleItemPosition();
        int secondShown = other.findLastCompletelyVisibleItemPosition();
        advance(10000);
        assertTrue(slider.findLastCompletelyVisibleItemPosition() > firstShown);
        assertTrue(other.findLastCompletelyVisibleItemPosition() > secondShown);
    }

    @Test
    public void bannersThatArriveAfterThePageIsGoneAreDropped() throws Exception {
        // The socket is bound with a backlog of 10 but never accepts, so requests connect and get
        // no reply while the activity is destroyed.
        try (ServerSocket slow = new ServerSocket(0, 10, InetAddress.getLoopbackAddress())) {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("server", "http://127.0.0.1:" + slow.getLocalPort()).commit();
            startMain(new Intent()).pause().stop().destroy();
        }
        // Closing the socket ends those connections; settle then delivers the failed results to
        // the dead page, and the test passes if nothing throws.
        settle();
    }

    @Test
    public void bannerTapsFollowTheirJenisAndATouchPausesTheSlider() throws Exception {
        MainActivity main = startMain(new Intent()).get();
        settle();
        ShadowActivity shadow = shadowOf(main);
        RecyclerView first = main.findViewById(R.id.recyclerBanner297763);
        RecyclerView second = main.findViewById(R.id.recyclerBanner232367);

        // Position 1 of the first slider carries a banner meant for the in-app web page with its
        // URL as "target".
        tap(first, 1);
        Intent web = shadow.getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://portal.example/promo", web.getStringExtra("target"));

        // Position 1998, the second slider's second-to-last item, opens its URL through an outside
        // ACTION_VIEW intent.
        tap(second, 2000 - 2);
        Intent link = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://portal.example/tagihan", link.getDataString());

        BannerViewModel banners = new ViewModelProvider(main).get(BannerViewModel.class);
        tap(first, 2);
        Intent menu = shadow.getNextStartedActivity();
        assertEquals(IsiPulsaActivity.class.getName(), menu.getComponent().getClassName());
        // One tap must start exactly one screen.
        assertNull(shadow.getNextStartedActivity());
        // The touch turns auto-scroll off at once, and 3000 ms later it is back on.
        assertFalse(banners.getAutoScroll().getValue());
        advance(3000);
        assertTrue(banners.getAutoScroll().getValue());
    }

    /**
     * Builds and binds a fresh holder outside layout, so any adapter position can be tapped
     * without scrolling to it.
     */
    private static void tap(RecyclerView slider, int position) {
        RecyclerView.Adapter adapter = slider.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(slider, 0);
        adapter.bindViewHolder(holder, position);
        long now = SystemClock.uptimeMillis();
        // A down and an up at (5,5) 50 ms apart form a tap; View posts its click on ACTION_UP, so
        // the idle below runs it.
        holder.itemView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        holder.itemView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aLoggedOutMemberSeesTheLogoutNotice() throws Exception {
        // The stub answers member M0099 with the logged-out notice.
        storeSession("M0099", "Rp 0", "Rp 0");
        MainActivity main = startMain(new Intent()).get();
        settle();
        AlertDialog notice = latestDialog();
        assertEquals("Sesi Berakhir", shadowOf(notice).getTitle().toString());
        assertEquals("Akun Anda telah dikeluarkan. Silakan masuk kembali.", shadowOf(notice).getMessage().toString());
        click(notice, AlertDialog.BUTTON_POSITIVE);
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The positive button restarts MainActivity with "logout" set, which clears the session.
        assertTrue(restart.getBooleanExtra("logout", false));
    }

    @Test
    public void anOutdatedAppSeesTheUpdateNoticeThatOpensTheStore() throws Exception {
        Path data = Files.createTempFile("server-data", ".txt");
        // Raising minversion from 1 to 2 in a copy of the stub data makes the installed app
        // outdated.
        Files.writeString(data, Files.readString(StubServer.DATA).replace("minversion|1|", "minversion|2|"));
        useStub(data);
        MainActivity main = startMain(new Intent()).get();
        settle();
        List<android.app.Dialog> notices = ShadowDialog.getShownDialogs();
        // Exactly two update dialogs are shown: the first is pressed with no app for market:, the
        // second after a browser is registered.
        assertEquals(2, notices.size());
        AlertDialog notice = (AlertDialog) notices.get(0);
        assertEquals("Silakan perbarui aplikasi ke versi terbaru.", shadowOf(notice).getMessage().toString());
        assertEquals("Perbarui", notice.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        click(notice, AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.otoreport.micromedia", shadowOf(main).getNextStartedActivity().getDataString());

        // Where no app takes market:, the store's web page opens.
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        click((AlertDialog) notices.get(1), AlertDialog.BUTTON_POSITIVE);
        assertEquals("https://play.google.com/store/apps/details?id=com.otoreport.micromedia",
                shadowOf(main).getNextStartedActivity().getDataString());
        Files.delete(data);
    }
}
