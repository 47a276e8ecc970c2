/*
 * Backs the start screen. Button clicks become one-shot Events for the UI to act on. A picked
 * image is decoded through StartRepository and stored through StartUseCase. The ad permission
 * stream is mirrored into adConsent, starting in init and ending when viewModelScope is cancelled.
 */
package com.zenvorix.qrcodereader.presentation.start

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvorix.qrcodereader.R
import com.zenvorix.qrcodereader.domain.usecase.ObservePermissionToLoadAdUseCase
import com.zenvorix.qrcodereader.model.other.SnackbarMessage
import com.zenvorix.qrcodereader.model.result.Event
import com.zenvorix.qrcodereader.model.result.Result
import kotlinx.coroutines.launch
import unnamed.StartRepository
import unnamed.StartUseCase

class StartViewModel(
    private val startRepository: StartRepository,
    private val startUseCase: StartUseCase,
    private val observePermissionToLoadAdUseCase: ObservePermissionToLoadAdUseCase
) : ViewModel() {

    private val homeEvent = MutableLiveData<Event<Unit>>()
    private val settingsEvent = MutableLiveData<Event<Unit>>()
    private val scanQrEvent = MutableLiveData<Event<Unit>>()
    private val galleryEvent = MutableLiveData<Event<Unit>>()
    private val snackbarEvent = MutableLiveData<Event<SnackbarMessage>>()
    private val adConsent = MutableLiveData<Boolean>()

    init {
        viewModelScope.launch {
            // Collected for the view model's lifetime. Error results are skipped, so adConsent
            // keeps its last value and stays unset until the first permission arrives.
            observePermissionToLoadAdUseCase(Unit).collect { result ->
                if (result is Result.Success) {
                    adConsent.value = result.data
                }
            }
        }
    }

    fun homeRequested(): LiveData<Event<Unit>> = homeEvent

    fun settingsRequested(): LiveData<Event<Unit>> = settingsEvent

    fun scanQrRequested(): LiveData<Event<Unit>> = scanQrEvent

    fun galleryRequested(): LiveData<Event<Unit>> = galleryEvent

    fun snackbarMessage(): LiveData<Event<SnackbarMessage>> = snackbarEvent

    /**
     * Plain LiveData rather than an Event, so every new observer gets the latest permission.
     */
    fun adConsent(): LiveData<Boolean> = adConsent

    fun onSettingsClick() {
        settingsEvent.value = Event(Unit)
    }

    fun onCameraCardClick() {
        scanQrEvent.value = Event(Unit)
    }

    fun onImageCardClick() {
        galleryEvent.value = Event(Unit)
    }

    /**
     * A code found in the picked image is stored and shown; otherwise the user is told none was
     * found.
     */
    suspend fun onImageSelected(uri: Uri) {
        // Suspends, so the caller chooses the scope; the LiveData values below are set directly,
        // so this must resume on the main thread. A non-Success result or missing data counts as
        // no code.
        val barcode = (startRepository(uri) as? Result.Success)?.data
        // A code that fails to be stored takes the same path as an image with no code.
        if (barcode != null && startUseCase(barcode) is Result.Success) {
            homeEvent.value = Event(Unit)
        } else {
            // Sent as an Event so the message is shown once, even if the observer is attached
            // again.
            snackbarEvent.value = Event(SnackbarMessage(messageId = R.string.no_code_found))
        }
    }
}
