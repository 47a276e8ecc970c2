/*
 * Shows the camera preview, sends every preview frame to ScanQRViewModel, and turns the view
 * model's LiveData into UI changes. The torch state sets both the light button's icon and the
 * camera's flash mode. The one-shot scan result event navigates to the result screen. The camera
 * object is created once the view exists, and it is started on resume and stopped on pause, so
 * frames flow while the fragment is resumed.
 */
package com.zenvorix.qrcodereader.presentation.scanqr

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zenvorix.qrcodereader.R
import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.selector.AntiBandingModeSelectorsKt
import io.fotoapparat.selector.FlashSelectorsKt
import io.fotoapparat.selector.FocusModeSelectorsKt
import io.fotoapparat.selector.JpegQualitySelectorsKt
import io.fotoapparat.selector.LensPositionSelectorsKt
import io.fotoapparat.selector.PreviewFpsRangeSelectorsKt
import io.fotoapparat.selector.ResolutionSelectorsKt
import io.fotoapparat.selector.SelectorsKt
import io.fotoapparat.selector.SensorSensitivitySelectorsKt
import io.fotoapparat.view.CameraView
import unnamed.BaseFragment
import unnamed.EventObserver
import unnamed.ViewIds

/**
 * Camera scan: the preview's frames go to the view model, a found code opens the result screen.
 */
class ScanQRFragment : BaseFragment(R.layout.fragment_scan_qr) {

    private val viewModel: ScanQRViewModel by viewModels()

    private var camera: Fotoapparat? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupCamera must run before the light observer below. That observer reconfigures camera,
        // which would otherwise still be null on its first delivery.
        setupCamera(view.findViewById(ViewIds.preview_view))
        view.findViewById<ImageButton>(ViewIds.light_button).setOnClickListener { viewModel.onLightClick() }
        // Back pops the navigation stack and does not finish the activity.
        view.findViewById<ImageButton>(ViewIds.back_button).setOnClickListener { findNavController().popBackStack() }
        // The light state lives in the view model's saved state. After recreation, this observer
        // applies both the icon and the torch again.
        viewModel.lightEnabled().observe(viewLifecycleOwner) { onLightChanged(it) }
        // The event carries Unit; only its arrival matters, and it is raised once per found code.
        viewModel.scanResultRequested().observe(viewLifecycleOwner, EventObserver<Unit> {
            findNavController().navigate(ViewIds.to_scanResultFragment)
        })
    }

    override fun onResume() {
        super.onResume()
        // camera is null until onViewCreated has run; the safe call skips start in that case.
        camera?.start()
    }

    override fun onPause() {
        // Stopped before super.onPause, so frames stop reaching the view model before the fragment
        // is paused.
        camera?.stop()
        super.onPause()
    }

    /** The same camera set-up as the classic scan screen; frames go to the view model. */
    private fun setupCamera(preview: CameraView) {
        // Each firstAvailable list is tried in order and takes the first mode the device supports;
        // for example, a device without red-eye flash gets auto flash. The frame lambda passes
        // every preview frame to the view model, which drops frames while it is busy. JPEG quality
        // is fixed at 90, and both resolution slots ask for the highest available.
        val configuration = CameraConfiguration(
            SelectorsKt.firstAvailable(
                FlashSelectorsKt.autoRedEye(), FlashSelectorsKt.autoFlash(), FlashSelectorsKt.torch(), FlashSelectorsKt.off()
            ),
            SelectorsKt.firstAvailable(
                FocusModeSelectorsKt.continuousFocusPicture(), FocusModeSelectorsKt.autoFocus(), FocusModeSelectorsKt.fixed()
            ),
            JpegQualitySelectorsKt.manualJpegQuality(90), null, { frame -> viewModel.onFrame(frame) },
            PreviewFpsRangeSelectorsKt.highestFps(),
            SelectorsKt.firstAvailable(
                AntiBandingModeSelectorsKt.auto(), AntiBandingModeSelectorsKt.hz50(),
                AntiBandingModeSelectorsKt.hz60(), AntiBandingModeSelectorsKt.none()
            ),
            SensorSensitivitySelectorsKt.highestSensorSensitivity(),
            ResolutionSelectorsKt.highestResolution(), ResolutionSelectorsKt.highestResolution(), 8, null
        )
        // Uses the back lens with a centre-cropped preview and the configuration above; the empty
        // lambda sits in the error-callback slot.
        camera = Fotoapparat(
            requireContext(), preview, null, LensPositionSelectorsKt.back(), ScaleType.CenterCrop, configuration, {}, null, null, 388, null
        )
    }

    /**
     * Both the icon and the flash follow the same boolean, so the button always matches the torch
     * state.
     */
    private fun onLightChanged(enabled: Boolean) {
        requireView().findViewById<ImageButton>(ViewIds.light_button)
            .setImageResource(if (enabled) R.drawable.ic_light_on else R.drawable.ic_light_off)
        // When enabled, the torch mode keeps the light on continuously; when disabled, the flash
        // is turned off.
        val flashMode = if (enabled) FlashSelectorsKt.torch() else FlashSelectorsKt.off()
        // Only the flash mode is passed; the null slots leave the other camera settings as they
        // were configured.
        camera?.updateConfiguration(UpdateConfiguration(flashMode, null, null, null, null, null, null, null, null, null, 1022, null))
    }
}
