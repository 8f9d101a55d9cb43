package com.quasarix.otoreport;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.otoreport.micromedia.R;

/**
 * The app lock settings MenuNavigator reads: "gunakanapplock" and "setpassword", in the default
 * shared preferences.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
