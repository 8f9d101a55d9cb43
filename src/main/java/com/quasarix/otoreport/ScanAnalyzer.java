package com.quasarix.otoreport;

import android.util.Size;

import androidx.camera.core.f2;
import androidx.camera.core.g2;
import androidx.camera.core.n2;

// Forwards each camera frame to the scanning activity.
public final class ScanAnalyzer implements g2.a {
    public final LiveBarcodeScanningActivity activity;

    /**
     * Each frame goes to analyzeFrame on the activity given here.
     */
    public ScanAnalyzer(LiveBarcodeScanningActivity liveBarcodeScanningActivity) {
        this.activity = liveBarcodeScanningActivity;
    }

    @Override
    public Size a() {
        return f2.a(this);
    }

    @Override
    public final void b(n2 image) {
        this.activity.analyzeFrame(image);
    }
}
