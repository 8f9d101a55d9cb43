/*
 * Starts MainActivity against a loopback StubServer so its banner requests get real HTTP answers,
 * then draws the scrolling page to a PNG. Both preference writes use commit(), which writes
 * synchronously, so the server address and session are stored before the activity is built.
 */
package com.quasarix.otoreport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.otoreport.micromedia.R;
import com.quasarix.otoreport.library.SessionManager;
import com.quasarix.otoreport.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the app under Robolectric against the stub server, with a stored session, and
 * writes a picture of MainActivity's whole page to target/app-start.png. Not part of the test run
 * (its name is not a test's); README gives its command. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 picks a free port, and closing the resource stops the server even if a step
        // fails.
        try (StubServer stub = new StubServer(StubServer.DATA, 0)) {
            Application app = RuntimeEnvironment.getApplication();
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("server", stub.url()).commit();
            app.getSharedPreferences(SessionManager.PREF_NAME, 0).edit()
                    .putString("idmem", "M0001").putString("saldo", "Rp 1.250.000").putString("komisi", "Rp 35.000")
                    .commit();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView first = activity.findViewById(R.id.recyclerBanner297763);
            RecyclerView second = activity.findViewById(R.id.recyclerBanner232367);
            // 100 rounds of 100 ms give background requests about ten seconds; each idle() runs
            // what they have posted to the main looper by then.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            System.out.println("banners: " + count(first) + " and " + count(second));
            // The first child of tab1's grandparent, taken to be the ScrollView, is the full
            // scrolling content, so the picture holds the whole page; other nesting gives
            // ClassCastException.
            View page = ((ScrollView) activity.findViewById(R.id.tab1).getParent().getParent()).getChildAt(0);
            Bitmap picture = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
            // A new ARGB_8888 bitmap is transparent, so it is filled with white first.
            picture.eraseColor(Color.WHITE);
            page.draw(new Canvas(picture));
            // The path is relative to the working directory, and FileOutputStream fails if target
            // does not exist.
            File out = new File("target/app-start.png");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Wrote " + out.getAbsolutePath());
        }
    }

    private static int count(RecyclerView view) {
        return view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
    }
}
