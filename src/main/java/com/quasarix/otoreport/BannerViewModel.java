package com.quasarix.otoreport;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Shared by the four tabs and their banner sliders through the activity: the menu entry a banner
 * asks for, whether the sliders scroll by themselves, and whether the user's touch has settled.
 */
public class BannerViewModel extends ViewModel {
    private final MutableLiveData<String> selectedMenu = new MutableLiveData<>();
    private final MutableLiveData<Boolean> autoScroll = new MutableLiveData<>();
    private final MutableLiveData<Boolean> touchIdle = new MutableLiveData<>();

    public MutableLiveData<String> getSelectedMenu() {
        return selectedMenu;
    }

    public void setSelectedMenu(String menuId) {
        selectedMenu.setValue(menuId);
    }

    public MutableLiveData<Boolean> getAutoScroll() {
        return autoScroll;
    }

    public void setAutoScroll(Boolean enabled) {
        autoScroll.setValue(enabled);
    }

    public void setTouchIdle(Boolean idle) {
        touchIdle.setValue(idle);
    }

    /**
     * A banner's link names a menu entry: the tab observing the selection opens it.
     */
    public void openLink(String menuId) {
        setSelectedMenu(menuId);
    }
}
