/*
 * Launch-screen view model that exposes the current theme and turns ad commands into consent and
 * init-ad events for the UI. The theme comes from the observed theme flow, either as LiveData or,
 * through currentTheme, by blocking until the flow's first value arrives. At construction it
 * starts collecting ad commands and then triggers ad initialization. The remaining methods each
 * forward one UI callback to its use case, in a coroutine tied to the view model's lifetime.
 */
package com.zenvorix.qrcodereader.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.google.ads.consent.ConsentStatus
import com.zenvorix.qrcodereader.domain.usecase.ObserveCurrentThemeUseCase
import com.zenvorix.qrcodereader.model.ads.AdEvent
import com.zenvorix.qrcodereader.model.result.Event
import com.zenvorix.qrcodereader.model.result.Result
import com.zenvorix.qrcodereader.model.result.successOr
import com.zenvorix.qrcodereader.model.theme.Theme
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.InitAdUseCase
import unnamed.ObserveAdCommandsUseCase
import unnamed.RefreshUseCase
import unnamed.RestartAdUseCase
import unnamed.SetNewConsentStatusUseCase

class LaunchViewModel(
    private val observeCurrentThemeUseCase: ObserveCurrentThemeUseCase,
    private val initAdUseCase: InitAdUseCase,
    private val restartAdUseCase: RestartAdUseCase,
    private val setNewConsentStatusUseCase: SetNewConsentStatusUseCase,
    private val observeAdCommandsUseCase: ObserveAdCommandsUseCase,
    private val setAdsInitedUseCase: RefreshUseCase,
) : ViewModel() {

    /**
     * The liveData builder collects only while it has an active observer. Non-success results emit
     * nothing, so observers keep the last theme they received.
     */
    private val themeLiveData = liveData {
        observeCurrentThemeUseCase(Unit).collect { result ->
            if (result is Result.Success) {
                emit(result.successOr(Theme.SYSTEM))
            }
        }
    }
    val theme: LiveData<Theme>
        get() = themeLiveData

    private val consentEvent = MutableLiveData<Event<Unit>>()
    val  consentEventLiveData: LiveData<Event<Unit>> get() = consentEvent

    private val initAdEvent = MutableLiveData<Event<Unit>>()
    val  initAdEventLiveData: LiveData<Event<Unit>> get() = initAdEvent


    var adCommandsJob: Job? = null

    init {
        adCommandsJob?.cancel()

        // The collector runs in viewModelScope, so it stops when the view model is cleared.
        // Success values other than the two handled events are ignored.
        adCommandsJob = viewModelScope.launch {
            observeAdCommandsUseCase(Unit).collect { commandsResult ->
                if (commandsResult is Result.Success) {
                    when (commandsResult.data) {
                        is AdEvent.ShowConsent -> {
                            consentEvent.value = Event(Unit)
                        }
                        is AdEvent.InitAd -> {
                            initAdEvent.value = Event(Unit)
                        }
                    }
                }
            }
        }

        initAd()
    }

    // Blocks the caller until the first theme result is available.
    fun currentTheme(): Theme = runBlocking {
        // Only the first emission is read. An Error or Loading result falls back to Theme.SYSTEM.
        val themeResult = observeCurrentThemeUseCase(Unit).first()
        if (themeResult is Result.Success) {
            themeResult.data
        } else {
            Theme.SYSTEM
        }
    }

    /**
     * Called once from init. The use case runs in viewModelScope, so it is cancelled if the view
     * model is cleared before it finishes.
     */
    fun initAd() {
        viewModelScope.launch {
            initAdUseCase(Unit)
        }
    }

    fun onAdsInited() {
        viewModelScope.launch {
            setAdsInitedUseCase(Unit)
        }
    }

    fun onNewConsentStatusSelected(consentStatus: ConsentStatus) {
        viewModelScope.launch {
            setNewConsentStatusUseCase(consentStatus)
        }
    }

    fun restartAd() {
        viewModelScope.launch {
            restartAdUseCase(Unit)
        }
    }
}
