/*
 * Gives each Robolectric test a running StubServer whose URL is stored as the "server" preference,
 * plus a stored session for member M0001. startStub runs before every test and stopStub after it,
 * so a subclass can swap the data file with useStub or overwrite the session with storeSession
 * before it calls startMain. The static helpers drive the main looper and press dialog buttons, so
 * posted work has run before a test asserts.
 */
package com.quasarix.otoreport;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.quasarix.otoreport.library.SessionManager;
import com.quasarix.otoreport.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Path;
import java.time.Duration;

/**
 * The app as a person meets it: the stub server in place of the app's server, a member's session,
 * and MainActivity started as the launcher does.
 */
public abstract class AppTestBase {
    protected Application app;
    protected StubServer stub;

    @Before
    public void startStub() throws Exception {
        // Session and server preferences below are written into this application's storage, which
        // MainActivity later reads.
        app = RuntimeEnvironment.getApplication();
        useStub(StubServer.DATA);
        storeSession("M0001", "Rp 100.000", "Rp 5.000");
    }

    @After
    public void stopStub() {
        // Glide keeps a process-wide instance, so tearing it down stops one test's image state
        // from reaching the next.
        stub.close();
        Glide.tearDown();
    }

    protected void useStub(Path data) throws Exception {
        // Closing the previous stub first keeps one server per test; port 0 lets the system pick a
        // free port.
        if (stub != null) {
            stub.close();
        }
        stub = new StubServer(data, 0);
        // commit() writes synchronously, so the URL is stored before any activity is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("server", stub.url()).commit();
    }

    protected void storeSession(String idmem, String saldo, String komisi) {
        // Writes straight into SessionManager's preferences file in mode 0 (private), skipping any
        // login request.
        app.getSharedPreferences(SessionManager.PREF_NAME, 0).edit()
                .putString("idmem", idmem).putString("saldo", saldo).putString("komisi", komisi).commit();
    }

    protected ActivityController<MainActivity> startMain(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Lets background requests finish and their results reach the main thread. */
    protected static void settle() throws InterruptedException {
        // Real sleeps are needed because requests run on other threads; 30 rounds of 50 ms wait at
        // least 1.5 s.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    protected static void advance(long millis) {
        // Moves the paused looper's clock forward and runs whatever falls due, without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    protected static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs work the button's handler posted, such as a started activity or a new
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
