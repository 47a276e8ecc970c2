/*
 * Exposes settings-screen state as LiveData and forwards user actions to domain use cases. Theme
 * list and current theme are loaded lazily through liveData builders, each emitting once. At
 * construction, the ads-settings flag is fetched once and a collector on the ad-permission flow is
 * started, posting each successful value. Actions run as fire-and-forget coroutines in
 * viewModelScope, so they are cancelled when the ViewModel is cleared.
 */
package com.zenvorix.qrcodereader.presentation.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.zenvorix.qrcodereader.domain.usecase.AdsSettingsUseCase
import com.zenvorix.qrcodereader.domain.usecase.GetAvailableThemesUseCase
import com.zenvorix.qrcodereader.domain.usecase.GetIsNeedShowAdsSettingsUseCase
import com.zenvorix.qrcodereader.domain.usecase.ObserveCurrentThemeUseCase
import com.zenvorix.qrcodereader.domain.usecase.ObservePermissionToLoadAdUseCase
import com.zenvorix.qrcodereader.domain.usecase.SetThemeUseCase
import com.zenvorix.qrcodereader.model.result.Event
import com.zenvorix.qrcodereader.model.result.Result
import com.zenvorix.qrcodereader.model.result.successOr
import com.zenvorix.qrcodereader.model.theme.Theme
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val setThemeUseCase: SetThemeUseCase,
    private val getAvailableThemesUseCase: GetAvailableThemesUseCase,
    private val observeCurrentThemeUseCase: ObserveCurrentThemeUseCase,
    private val getIsNeedShowAdsSettingsUseCase: GetIsNeedShowAdsSettingsUseCase,
    private val adsSettingsUseCase: AdsSettingsUseCase,
    private val observePermissionToLoadAdUseCase: ObservePermissionToLoadAdUseCase
) : ViewModel() {

    /**
     * A fresh Event wraps Unit on every emitEvent call.
     */
    private val events = MutableLiveData<Event<Unit>>()
    private val adPermission = MutableLiveData<Boolean>()

    /**
     * Runs when first observed; a failed result yields an empty list.
     */
    val availableThemes = liveData {
        emit(getAvailableThemesUseCase(Unit).successOr(emptyList()))
    }

    // Waits for the first successful theme result from the observed flow
    val currentTheme = liveData {
        // first suspends until a Success arrives, so later theme changes are not reflected here.
        emit(
            observeCurrentThemeUseCase(Unit)
                .first { it is Result.Success }
                .successOr(Theme.SYSTEM)
        )
    }

    fun getEvents(): LiveData<Event<Unit>> = events

    fun getAdPermission(): LiveData<Boolean> = adPermission

    private val _needShowAds = MutableLiveData<Boolean>()

    val needShowAds: LiveData<Boolean> = _needShowAds

    /**
     * The flag fetch and the permission collector start together, so their values may arrive in
     * either order.
     */
    init {
        viewModelScope.launch {
            _needShowAds.postValue(getIsNeedShowAdsSettingsUseCase(Unit).successOr(false))
        }
        observePermissionToLoadAdState()
    }

    private var adsSettingsJob: Job? = null

    /**
     * Cancelling the previous job keeps a single collector when this is called again.
     */
    fun observePermissionToLoadAdState() {
        adsSettingsJob?.cancel()
        adsSettingsJob = viewModelScope.launch {
            observePermissionToLoadAdUseCase(Unit)
                .collect {
                    // Non-success results are skipped, so adPermission keeps its last posted
                    // value.
                    if (it is Result.Success) {
                        adPermission.postValue(it.data)
                    }
                }
        }
    }

    fun onAdsSettingsClicked() {
        viewModelScope.launch {
            adsSettingsUseCase(Unit)
        }
    }

    fun emitEvent() {
        // Setting value directly requires the main thread, unlike the postValue calls above.
        events.value = Event(Unit)
    }

    fun setTheme(theme: Theme) {
        viewModelScope.launch {
            setThemeUseCase(theme)
        }
    }
}
