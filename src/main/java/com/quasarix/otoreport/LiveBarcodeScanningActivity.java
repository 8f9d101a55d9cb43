/*
 * Binds CameraX image analysis to the back camera once the camera provider is ready, with frames
 * handed to a ScanAnalyzer on one background thread. analyzeFrame copies a frame's first plane
 * into a ZXing luminance source and asks MultiFormatReader to decode it. A hit posts to the main
 * thread, which returns the text with RESULT_OK and finishes. A frame without a code is dropped
 * and the next one is tried.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.os.Bundle;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.concurrent.Executors;

/**
 * Reads barcodes from the back camera's frames and returns the first one as the "barcode" extra.
 */
public class LiveBarcodeScanningActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The provider arrives asynchronously. The listener below runs on the main executor, where
        // binding to this activity's lifecycle belongs.
        ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(this);
        providerFuture.addListener(() -> {
            try {
                // KEEP_ONLY_LATEST drops frames that arrive while a decode is still running, so
                // analysis never works through a queue of stale frames.
                ImageAnalysis analysis = new ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build();
                // A dedicated single-thread executor keeps decoding off the main thread and
                // handles one frame at a time.
                analysis.setAnalyzer(Executors.newSingleThreadExecutor(), new ScanAnalyzer(this));
                // get() does not wait here, because the listener only fires once the future is
                // complete. Binding to the lifecycle starts and stops the camera with this
                // activity.
                providerFuture.get().bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, analysis);
            } catch (Exception e) {
                // A failure to build or bind is only logged, and the screen stays open with no
                // analysis running.
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Decodes the frame's luminance plane; on a hit the code goes back to the caller. Every frame
     * is closed.
     */
    public void analyzeFrame(ImageProxy image) {
        try {
            // In the YUV frames ImageAnalysis delivers, plane 0 is the Y (brightness) plane, which
            // is all ZXing needs.
            ImageProxy.PlaneProxy plane = image.getPlanes()[0];
            ByteBuffer buffer = plane.getBuffer();
            // The bytes are copied out because the buffer belongs to the frame, and the frame is
            // closed in the finally block.
            byte[] luminance = new byte[buffer.remaining()];
            buffer.get(luminance);
            // Rows can be padded, so the data width is the stride and the data height is length /
            // stride. The crop to the image size drops the padding. For example, width 640 with
            // stride 704 and 337920 bytes gives 480 rows.
            int rowStride = plane.getRowStride();
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(luminance, rowStride,
                    luminance.length / rowStride, 0, 0, image.getWidth(), image.getHeight(), false);
            // decode throws NotFoundException when the frame holds no readable code.
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            // setResult and finish run on the UI thread, not on the analyzer thread.
            runOnUiThread(() -> {
                setResult(RESULT_OK, new Intent().putExtra("barcode", result.getText()));
                finish();
            });
        } catch (NotFoundException e) {
            // No barcode in this frame: keep scanning.
        } finally {
            // Closing releases the frame so CameraX can deliver the next one. An unclosed frame
            // would stall analysis.
            image.close();
        }
    }
}
