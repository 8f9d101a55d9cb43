package com.quasarix.otoreport.library;

import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * Snaps the banner slider to the item nearest its centre.
 */
public class SnapAttacher extends LinearSnapHelper {
}
