package com.zenvorix.qrcodereader.presentation.scanqr

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zenvorix.qrcodereader.R
import io.fotoapparat.view.CameraView
import unnamed.BaseFragment
import unnamed.EventObserver
import unnamed.Fu
import unnamed.Mw
import unnamed.Qw
import unnamed.Rw
import unnamed.Sw
import unnamed.Tv
import unnamed.Tw
import unnamed.ViewIds
import unnamed.Xw
import unnamed.Zw
import unnamed.av
import unnamed.cv
import unnamed.ex
import unnamed.fx

/**
 * Camera scan: the preview's frames go to the view model, a found code opens the result screen.
 */
class ScanQRFragment : BaseFragment(R.layout.fragment_scan_qr) {

    private val viewModel: ScanQRViewModel by viewModels()

    private var camera: Fu? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCamera(view.findViewById(ViewIds.preview_view))
        view.findViewById<ImageButton>(ViewIds.light_button).setOnClickListener { viewModel.onLightClick() }
        view.findViewById<ImageButton>(ViewIds.back_button).setOnClickListener { findNavController().popBackStack() }
        viewModel.lightEnabled().observe(viewLifecycleOwner) { onLightChanged(it) }
        viewModel.scanResultRequested().observe(viewLifecycleOwner, EventObserver<Unit> {
            findNavController().navigate(ViewIds.to_scanResultFragment)
        })
    }

    override fun onResume() {
        super.onResume()
        camera?.b()
    }

    override fun onPause() {
        camera?.c()
        super.onPause()
    }

    /** The same camera set-up as the classic scan screen; frames go to the view model. */
    private fun setupCamera(preview: CameraView) {
        val configuration = av(
            ex.a(Qw.b(), Qw.a(), Qw.d(), Qw.c()), ex.a(Rw.b(), Rw.a(), Rw.c()), Sw.a(90), null,
            { frame -> viewModel.onFrame(frame) }, Xw.b(), ex.a(Mw.a(), Mw.b(), Mw.c(), Mw.d()), fx.a(),
            Zw.a(), Zw.a(), 8, null
        )
        camera = Fu(requireContext(), preview, null, Tw.a(), Tv.CenterCrop, configuration, {}, null, null, 388, null)
    }

    private fun onLightChanged(enabled: Boolean) {
        requireView().findViewById<ImageButton>(ViewIds.light_button)
            .setImageResource(if (enabled) R.drawable.ic_light_on else R.drawable.ic_light_off)
        val flashMode = if (enabled) Qw.d() else Qw.c()
        camera?.a(cv(flashMode, null, null, null, null, null, null, null, null, null, 1022, null))
    }
}
