/*
 * Tests three app pieces under Robolectric: the camera analyzer that reads a barcode from a frame
 * and returns it to the scanning activity, the click listener that fills a bulk transaction row,
 * and two Iterable adapters over one iterator. Each scan check idles the main looper before
 * asserting, so any results queued there are applied first.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.camera.core.ImageProxy;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScannerBulkIteratorTest {

    /** A camera frame whose luminance plane holds the given pixels; closing it is recorded. */
    private static ImageProxy frame(byte[] luminance, int width, int height, boolean[] closed) {
        // A row stride equal to the width and a pixel stride of 1 mean the buffer holds width ×
        // height bytes with no padding: 57,600 for a 240 × 240 frame. Any other method answers
        // null, so a method with a primitive return type would throw NullPointerException.
        ImageProxy.PlaneProxy plane = (ImageProxy.PlaneProxy) Proxy.newProxyInstance(ImageProxy.class.getClassLoader(),
                new Class<?>[]{ImageProxy.PlaneProxy.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getRowStride": return width;
                        case "getPixelStride": return 1;
                        case "getBuffer": return ByteBuffer.wrap(luminance);
                        default: return null;
                    }
                });
        // close sets closed[0], a one-element array because the lambda can't assign a captured
        // local.
        return (ImageProxy) Proxy.newProxyInstance(ImageProxy.class.getClassLoader(),
                new Class<?>[]{ImageProxy.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getPlanes": return new ImageProxy.PlaneProxy[]{plane};
                        case "getWidth": return width;
                        case "getHeight": return height;
                        case "close": closed[0] = true; return null;
                        default: return null;
                    }
                });
    }

    @Test
    public void aFrameWithABarcodeReturnsItAndOneWithoutKeepsScanning() throws Exception {
        LiveBarcodeScanningActivity scanner = Robolectric.buildActivity(LiveBarcodeScanningActivity.class).setup().get();
        ScanAnalyzer analyzer = new ScanAnalyzer(scanner);
        int size = 240;
        boolean[] closed = {false};
        // An all-zero plane is a black frame with no code in it, so the frame must be closed while
        // the activity stays open.
        analyzer.analyze(frame(new byte[size * size], size, size, closed));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(closed[0]);
        assertFalse(scanner.isFinishing());

        BitMatrix code = new QRCodeWriter().encode("PLN-5123456789", BarcodeFormat.QR_CODE, size, size);
        byte[] pixels = new byte[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Dark modules become 0 and light ones 255, stored as the signed byte -1, giving
                // black on white.
                pixels[y * size + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        // Reset so the next assertion proves that this second frame was closed.
        closed[0] = false;
        analyzer.analyze(frame(pixels, size, size, closed));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(closed[0]);
        // A decoded code finishes the activity with RESULT_OK and puts the text in the "barcode"
        // extra.
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("PLN-5123456789", shadowOf(scanner).getResultIntent().getStringExtra("barcode"));
    }

    @Test
    public void aBulkRowClickFillsTheRow() {
        TrxBulkActivity bulk = Robolectric.buildActivity(TrxBulkActivity.class).setup().get();
        EditText tujuan = new EditText(bulk);
        EditText produk = new EditText(bulk);
        EditText qty = new EditText(bulk);
        tujuan.setText("08123456789");
        produk.setText("S10");
        qty.setText("2");
        TextView[] labels = {new TextView(bulk), new TextView(bulk), new TextView(bulk), new TextView(bulk)};
        HashMap<String, String> item = new HashMap<>();
        // The click copies each EditText into its label and into item under the keys tujuan,
        // kodeproduk and qty; the fourth label is not checked.
        new BulkTrxClickListener(bulk, tujuan, produk, qty, labels[0], labels[1], labels[2], item, labels[3])
                .onClick(labels[0]);
        assertEquals("08123456789", labels[0].getText().toString());
        assertEquals("S10", labels[1].getText().toString());
        assertEquals("2", labels[2].getText().toString());
        assertEquals("08123456789", item.get("tujuan"));
        assertEquals("S10", item.get("kodeproduk"));
        assertEquals("2", item.get("qty"));
    }

    @Test
    public void iteratorIterablesWalkOnceAndNeedAnIterator() {
        // Each adapter wraps one live iterator, so the first loop drains it (2 items) and the
        // second finds nothing (0).
        for (Iterable<?> once : List.<Iterable<?>>of(new IteratorIterable(List.of("a", "b").iterator()),
                new IteratorWrapper(List.of("a", "b").iterator()))) {
            int first = 0;
            for (Object ignored : once) {
                first++;
            }
            int second = 0;
            for (Object ignored : once) {
                second++;
            }
            assertEquals(2, first);
            assertEquals(0, second);
        }
        // Either call, the constructor or iterator(), may raise the NullPointerException.
        assertThrows(NullPointerException.class, () -> new IteratorIterable(null).iterator());
        assertThrows(NullPointerException.class, () -> new IteratorWrapper(null).iterator());
    }
}
