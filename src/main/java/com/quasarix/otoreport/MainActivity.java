package com.quasarix.otoreport;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import com.otoreport.micromedia.R;
import com.quasarix.otoreport.library.SessionManager;

/**
 * The start: the four tab pages one under another in one scrolling page, and the side menu as the
 * options menu. Started with "keluar" it closes; with "logout" it clears the session first.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("keluar", false)) {
            finish();
            return;
        }
        if (getIntent().getBooleanExtra("logout", false)) {
            SessionManager.getInstance(this).logoutUser();
        }
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.tab1, HomeFragment.newInstance(1))
                    .add(R.id.tab2, HomeTabFragment.newInstance(2))
                    .add(R.id.tab3, MenuTab3Fragment.newInstance(3))
                    .add(R.id.tab4, MenuTab4Fragment.newInstance(4))
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sidemenu, menu);
        return true;
    }

    /**
     * Each entry's resource name is its MenuNavigator id.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MenuNavigator navigator = new MenuNavigator(this, SessionManager.getInstance(this).getUserDetails());
        navigator.openMenuItem(getResources().getResourceEntryName(item.getItemId()));
        return true;
    }
}
