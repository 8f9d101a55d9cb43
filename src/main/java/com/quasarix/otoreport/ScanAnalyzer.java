/*
 * Adapts the CameraX ImageAnalysis callback to LiveBarcodeScanningActivity, handing every frame
 * unchanged to analyzeFrame, which decides what happens to it next.
 */
package com.quasarix.otoreport;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

// Forwards each camera frame to the scanning activity.
public final class ScanAnalyzer implements ImageAnalysis.Analyzer {
    public final LiveBarcodeScanningActivity activity;

    public ScanAnalyzer(LiveBarcodeScanningActivity liveBarcodeScanningActivity) {
        this.activity = liveBarcodeScanningActivity;
    }

    @Override
    public final void analyze(ImageProxy image) {
        this.activity.analyzeFrame(image);
    }
}
