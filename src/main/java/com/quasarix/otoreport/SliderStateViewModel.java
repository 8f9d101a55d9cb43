/*
 * Holds fifteen Boolean LiveData flags, all set to true when the view model is built, with a
 * setter for each of fourteen of them. Every write uses LiveData.setValue, which runs only on the
 * main thread and notifies active observers at once.
 */
package com.quasarix.otoreport;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SliderStateViewModel extends ViewModel {

    private MutableLiveData<Boolean> reloadBalance = new MutableLiveData<>();
    private MutableLiveData<Boolean> sliderVisible = new MutableLiveData<>();
    private MutableLiveData<Boolean> touchActive = new MutableLiveData<>();
    private MutableLiveData<Boolean> swipeEnabled = new MutableLiveData<>();
    private MutableLiveData<Boolean> indicatorVisible = new MutableLiveData<>();
    private MutableLiveData<Boolean> loadingVisible = new MutableLiveData<>();
    private MutableLiveData<Boolean> errorVisible = new MutableLiveData<>();
    private MutableLiveData<Boolean> refreshEnabled = new MutableLiveData<>();
    private MutableLiveData<Boolean> menuVisible = new MutableLiveData<>();

    private MutableLiveData<Boolean> sliderPaused = new MutableLiveData<>();
    private MutableLiveData<Boolean> nextEnabled = new MutableLiveData<>();
    private MutableLiveData<Boolean> prevEnabled = new MutableLiveData<>();
    private MutableLiveData<Boolean> lockEnabled = new MutableLiveData<>();
    private MutableLiveData<Boolean> fullscreen = new MutableLiveData<>();
    private MutableLiveData<Boolean> hiddenState = new MutableLiveData<>();

    /**
     * setValue here requires the view model to be created on the main thread. An observer that
     * becomes active later receives the current true value straight away.
     */
    public SliderStateViewModel() {
        reloadBalance.setValue(true);
        sliderVisible.setValue(true);
        touchActive.setValue(true);
        swipeEnabled.setValue(true);
        indicatorVisible.setValue(true);
        loadingVisible.setValue(true);
        errorVisible.setValue(true);
        refreshEnabled.setValue(true);
        menuVisible.setValue(true);

        sliderPaused.setValue(true);
        nextEnabled.setValue(true);
        prevEnabled.setValue(true);
        lockEnabled.setValue(true);
        fullscreen.setValue(true);
        hiddenState.setValue(true);
    }

    /**
     * Only reloadBalance can be observed through this class; the other flags can be set, not read
     * here.
     */
    public MutableLiveData<Boolean> getReloadBalance() {
        // Returned as MutableLiveData, so callers can also write to it directly and skip the
        // setter.
        return reloadBalance;
    }

    /**
     * Calling this off the main thread throws IllegalStateException. Setting the same value again
     * still notifies observers, because LiveData does not skip equal values.
     */
    public void setReloadBalance(Boolean isReloadBalance) {
        this.reloadBalance.setValue(isReloadBalance);
    }


    /**
     * Like every setter below, this calls setValue and carries the same main-thread rule; the
     * value may be null, since the parameter is a boxed Boolean.
     */
    public void setSliderPaused(Boolean isSliderPaused) {
        this.sliderPaused.setValue(isSliderPaused);
    }

    public void setNextEnabled(Boolean isNextEnabled) {
        this.nextEnabled.setValue(isNextEnabled);
    }



    public void setPrevEnabled(Boolean isPrevEnabled) {
        this.prevEnabled.setValue(isPrevEnabled);
    }

    public void setLockEnabled(Boolean isLockEnabled) {
        this.lockEnabled.setValue(isLockEnabled);
    }

    public void setFullscreen(Boolean isFullscreen) {
        this.fullscreen.setValue(isFullscreen);
    }

    public void setSliderVisible(Boolean isSliderVisible) {
        this.sliderVisible.setValue(isSliderVisible);
    }

    public void setTouchActive(Boolean isTouchActive) {
        this.touchActive.setValue(isTouchActive);
    }

    public void setSwipeEnabled(Boolean isSwipeEnabled) {
        this.swipeEnabled.setValue(isSwipeEnabled);
    }

    public void setIndicatorVisible(Boolean isIndicatorVisible) {
        this.indicatorVisible.setValue(isIndicatorVisible);
    }

    public void setLoadingVisible(Boolean isLoadingVisible) {
        this.loadingVisible.setValue(isLoadingVisible);
    }

    public void setErrorVisible(Boolean isErrorVisible) {
        this.errorVisible.setValue(isErrorVisible);
    }

    public void setRefreshEnabled(Boolean isRefreshEnabled) {
        this.refreshEnabled.setValue(isRefreshEnabled);
    }

    public void setMenuVisible(Boolean isMenuVisible) {
        this.menuVisible.setValue(isMenuVisible);
    }

}
