/*
 * Decodes camera frames one at a time, stores the first code found through StartUseCase, and then
 * raises a single event asking for the result screen. The torch flag is kept in SavedStateHandle,
 * so it survives process recreation.
 */
package com.zenvorix.qrcodereader.presentation.scanqr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvorix.qrcodereader.model.result.Event
import com.zenvorix.qrcodereader.model.result.Result
import com.zenvorix.qrcodereader.model.result.successOr
import io.fotoapparat.preview.Frame
import kotlinx.coroutines.launch
import unnamed.QrDecoder
import unnamed.ScanQRHelper
import unnamed.StartUseCase

class ScanQRViewModel(
    private val state: SavedStateHandle,
    private val scanQRHelper: ScanQRHelper,
    private val startUseCase: StartUseCase,
    private val qrDecoder: QrDecoder
) : ViewModel() {

    private val scanResultEvent = MutableLiveData<Event<Unit>>()
    /**
     * Backed by the saved state under the key light_enabled, with false as the default.
     */
    private val lightEnabled: MutableLiveData<Boolean> = state.getLiveData("light_enabled", false)

    /** True while a frame is decoded, and for good once a code is found. */
    private var busy = false

    init {
        // The helper runs once, when the view model is created, and is cancelled with
        // viewModelScope.
        viewModelScope.launch {
            scanQRHelper(Unit)
        }
    }

    fun scanResultRequested(): LiveData<Event<Unit>> = scanResultEvent

    fun lightEnabled(): LiveData<Boolean> = lightEnabled

    /**
     * Frames come on the main thread, one decoded at a time; frames arriving meanwhile are
     * skipped. The first code found is stored and the result screen requested once.
     */
    fun onFrame(frame: Frame) {
        // This check and the flag below run on the main thread, so two frames cannot both pass
        // before busy is set.
        if (busy) return
        busy = true
        viewModelScope.launch {
            // A decoding error and an image with no code both end up as null here.
            val barcode = qrDecoder(frame).successOr(null)
            // A code is stored first; the result screen is requested only if storing succeeds.
            if (barcode != null && startUseCase(barcode) is Result.Success) {
                scanResultEvent.value = Event(Unit)
            } else {
                // No code was found, or storing failed, so the next frame gets a chance. After a
                // success, busy is never reset here.
                busy = false
            }
        }
    }

    fun onLightClick() {
        // The test != true treats a missing value as off, so the first click turns the light on.
        lightEnabled.value = lightEnabled.value != true
    }
}
