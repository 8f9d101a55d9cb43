/*
 * Checks what MainActivity does without banners: its four tabs and their tiles, the "keluar" and
 * "logout" start extras, each tile's and side-menu entry's target screen with its extras, and the
 * app lock in front of the settings. The lock test walks the whole dialog chain: a correct
 * password opens SettingsActivity, a wrong one shows an error whose buttons either ask again or
 * restart the app to exit, and with no password stored the lock is skipped. The last test shows
 * the balance labels re-read the stored session when SliderStateViewModel's reload flag is set.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceActivity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.otoreport.micromedia.R;
import com.quasarix.otoreport.library.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    @Test
    public void startShowsTheFourTabsAndHonoursKeluarAndLogout() {
        MainActivity main = startMain(new Intent()).get();
        // All four tab fragments exist right after setup, so tiles from every tab can be found
        // without switching tabs.
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());
        for (int tile : new int[]{R.id.menu81889, R.id.menu111114, R.id.menu352008, R.id.menu111109}) {
            assertNotNull(main.findViewById(tile));
        }

        MainActivity leaving = startMain(new Intent().putExtra("keluar", true)).get();
        // "keluar" makes the activity finish during setup.
        assertTrue(leaving.isFinishing());

        MainActivity loggedOut = startMain(new Intent().putExtra("logout", true)).get();
        // "logout" empties the stored session but leaves the activity open.
        assertTrue(SessionManager.getInstance(app).getUserDetails().isEmpty());
        assertTrue(!loggedOut.isFinishing());
    }

    @Test
    public void tilesStartTheirScreensWithTheirExtras() {
        MainActivity main = startMain(new Intent()).get();
        ShadowActivity shadow = shadowOf(main);

        main.findViewById(R.id.menu81889).performClick();
        Intent pulsa = shadow.getNextStartedActivity();
        assertEquals(IsiPulsaActivity.class.getName(), pulsa.getComponent().getClassName());
        assertEquals("PREPAID", pulsa.getStringExtra("jenis"));
        assertEquals("1", pulsa.getStringExtra("flowmenu"));

        main.findViewById(R.id.menu232368).performClick();
        Intent pdam = shadow.getNextStartedActivity();
        assertEquals(SubKategoriActivity.class.getName(), pdam.getComponent().getClassName());
        assertEquals("PDAM", pdam.getStringExtra("title"));

        main.findViewById(R.id.menu229328).performClick();
        assertEquals(PilihKategoriActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.menu111105).performClick();
        Intent history = shadow.getNextStartedActivity();
        assertEquals(HistoryTrxActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("History Transaksi", history.getStringExtra("title"));

        main.findViewById(R.id.menutambahsaldo).performClick();
        assertEquals(TiketDepositActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        MenuNavigator navigator = new MenuNavigator(main, SessionManager.getInstance(main).getUserDetails());
        // An unknown id and an empty id must both start nothing.
        navigator.openMenuItem("12345");
        navigator.openMenuItem("");
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void sideMenuEntriesOpenTheirScreens() {
        MainActivity main = startMain(new Intent()).get();
        ShadowActivity shadow = shadowOf(main);

        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadow.clickMenuItem(R.id.sidemenu8238));
        Intent cso = shadow.getNextStartedActivity();
        assertEquals(CsoActivity.class.getName(), cso.getComponent().getClassName());
        assertEquals("Customer Service", cso.getStringExtra("title"));

        assertTrue(shadow.clickMenuItem(R.id.sidemenu29024));
        Intent privacy = shadow.getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        // The intent alone does not carry the page URL in a checked form, so the activity is built
        // to read what its WebView loaded.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        // The WebView is taken as the content view's first child.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://portal.example/privacypolicy.php", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void appLockGuardsTheSettings() {
        // Lock on with password "1234"; both keys are read at tap time.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("gunakanapplock", true).putString("setpassword", "1234").commit();
        MainActivity main = startMain(new Intent()).get();
        ShadowActivity shadow = shadowOf(main);

        main.findViewById(R.id.menu81909).performClick();
        // With the lock on, the settings tile opens nothing yet and shows the password prompt.
        assertNull(shadow.getNextStartedActivity());
        AlertDialog prompt = latestDialog();
        ((EditText) prompt.findViewById(R.id.password)).setText("1234");
        // The password is confirmed through the negative button, not the positive one.
        click(prompt, AlertDialog.BUTTON_NEGATIVE);
        Intent settings = shadow.getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        PreferenceActivity screen = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        assertNotNull(screen.findPreference("gunakanapplock"));
        assertNotNull(screen.findPreference("setpassword"));

        main.findViewById(R.id.menu81909).performClick();
        prompt = latestDialog();
        ((EditText) prompt.findViewById(R.id.password)).setText("12345");
        click(prompt, AlertDialog.BUTTON_NEGATIVE);
        // A wrong password replaces the prompt with an error dialog.
        AlertDialog error = latestDialog();
        assertEquals(app.getString(R.string.passwordsalah),
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        click(error, AlertDialog.BUTTON_NEGATIVE);
        AlertDialog again = latestDialog();
        // The error's negative button builds a new prompt instead of showing the old one again.
        assertNotSame(prompt, again);
        assertTrue(again.isShowing());
        // The error's positive button exits the app.
        click(error, AlertDialog.BUTTON_POSITIVE);
        assertExit(shadow.getNextStartedActivity());

        // The new prompt's positive button exits as well.
        click(again, AlertDialog.BUTTON_POSITIVE);
        assertExit(shadow.getNextStartedActivity());

        // With the password removed, the lock flag still on is ignored and the tile opens settings
        // directly.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("setpassword").commit();
        main.findViewById(R.id.menu81909).performClick();
        assertEquals(SettingsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * An exit restarts MainActivity with "keluar" and CLEAR_TASK, and the first test shows
     * "keluar" makes it finish.
     */
    private static void assertExit(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("keluar", false));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void balanceShowsTheSessionAndRefreshesOnReloadBalance() {
        MainActivity main = startMain(new Intent()).get();
        TextView saldo = main.findViewById(R.id.infosaldo);
        TextView komisi = main.findViewById(R.id.infokomisi);
        assertEquals("Rp 100.000", saldo.getText().toString());
        assertEquals("Rp 5.000", komisi.getText().toString());

        // Only the stored session changes here; the labels keep old values until the reload flag
        // is set.
        storeSession("M0001", "Rp 250.000", "Rp 7.500");
        // No looper idle follows, so the labels must update within this setter call.
        new ViewModelProvider(main).get(SliderStateViewModel.class).setReloadBalance(true);
        assertEquals("Rp 250.000", saldo.getText().toString());
        assertEquals("Rp 7.500", komisi.getText().toString());
    }
}
