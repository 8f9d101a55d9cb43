/*
 * Checks rules below the screens. ApiClient must tell JSON objects, arrays and plain text apart.
 * The stub's notice fields must decrypt with "" as the key and not with another key, and failed
 * requests must give null instead of throwing. A menu chosen through BannerViewModel must open
 * once and be cleared, so a recreated activity does not open it again. CenterZoomLayoutManager
 * must give the child at the horizontal centre scale 1 and its neighbours less.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.quasarix.otoreport.library.ApiClient;
import com.quasarix.otoreport.library.CenterZoomLayoutManager;
import com.quasarix.otoreport.library.Decryptor;
import com.quasarix.otoreport.library.setting;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class RulesTest extends AppTestBase {

    @Test
    public void jsonChecksTellObjectsArraysAndText() {
        ApiClient client = new ApiClient();
        // isJsonValid accepts both an object and an array, and rejects plain text.
        assertTrue(client.isJsonValid("{\"0001\":\"00\"}"));
        assertTrue(client.isJsonValid("[{\"gambar\":\"a.png\"}]"));
        assertFalse(client.isJsonValid("Sesi Berakhir"));
        // isJsonArray is true only for an array; an object and plain text both give false.
        assertFalse(client.isJsonArray("{\"0001\":\"00\"}"));
        assertTrue(client.isJsonArray("[]"));
        assertFalse(client.isJsonArray("Sesi Berakhir"));
    }

    @Test
    public void noticesDecryptWithTheAppsKeyOnlyAndFailedRequestsGiveNull() throws Exception {
        new setting(app);
        ApiClient client = new ApiClient();
        // Eleven arguments; only the member id and "sldr2" vary between the calls in this test.
        JSONObject notice = client.sendRequest("M0099", null, "sldr2", "", "", "1", "", "0", "0", "", "");
        // Code "04" comes with the encrypted title in field "0101".
        assertEquals("04", notice.getString("0001"));
        String title = notice.getString("0101");
        assertEquals("Sesi Berakhir", new String(new Decryptor().decrypt(title, ""), StandardCharsets.UTF_8));
        String wrong;
        // Either outcome passes: the wrong key throws, kept as null, or it yields other text.
        try {
            wrong = new String(new Decryptor().decrypt(title, "another-key-1234"), StandardCharsets.UTF_8);
        } catch (Exception e) {
            wrong = null;
        }
        assertNotEquals("Sesi Berakhir", wrong);

        // Both a "saldo" request and any request after the stub is closed must return null.
        assertNull(client.sendRequest("M0001", null, "saldo", "", "", "1", "", "0", "0", "", ""));
        stub.close();
        assertNull(client.sendRequest("M0001", null, "sldr2", "", "", "1", "", "0", "0", "", ""));
    }

    @Test
    public void aChosenMenuIsClearedBeforeItOpensSoItOpensOnce() {
        ActivityController<MainActivity> controller = startMain(new Intent());
        BannerViewModel banners = new ViewModelProvider(controller.get()).get(BannerViewModel.class);
        // The chosen id is held in the view model; the idle below lets the activity act on it.
        banners.openLink("81893");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(controller.get());
        assertEquals(SubKategoriActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertNull(shadow.getNextStartedActivity());
        // After opening, the selection is reset to "" so it cannot fire again.
        assertEquals("", banners.getSelectedMenu().getValue());

        // The view model outlives recreation, so the new activity sees the cleared value and
        // starts nothing.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void centerZoomScalesTheCentredChildMost() {
        MainActivity main = startMain(new Intent()).get();
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new CenterZoomLayoutManager(main, RecyclerView.HORIZONTAL, false));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View card = new View(parent.getContext());
                card.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(card) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 10;
            }
        });
        // A 300 px list of 100 px cards holds exactly three children, the middle one centred at
        // x=150.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 100);
        // The centred child gets scale 1 and both sides the same smaller scale.
        assertEquals(1f, list.getChildAt(1).getScaleX(), 0.001f);
        assertTrue(list.getChildAt(0).getScaleX() < list.getChildAt(1).getScaleX());
        assertEquals(list.getChildAt(0).getScaleX(), list.getChildAt(2).getScaleX(), 0.001f);

        // After scrolling one card width, the child now under x=150 must be at full scale again.
        list.scrollBy(100, 0);
        View centred = list.findChildViewUnder(150, 50);
        assertEquals(1f, centred.getScaleX(), 0.001f);
        assertTrue(list.findChildViewUnder(50, 50).getScaleX() < 1f);
    }
}
