package com.quasarix.otoreport;

import android.app.Activity;

/**
 * A screen the menus start; its content is not part of this code.
 */
public class Camera2Activity extends Activity {
}
