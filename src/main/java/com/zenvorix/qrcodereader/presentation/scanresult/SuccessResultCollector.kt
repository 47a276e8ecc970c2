/*
 * Collects Result<Boolean> values from a flow and copies the data of each Success into the view
 * model's permissionToLoadAd, ignoring every other result.
 */
package com.zenvorix.qrcodereader.presentation.scanresult

import com.zenvorix.qrcodereader.model.result.Result
import kotlinx.coroutines.flow.FlowCollector

class SuccessResultCollector(private val viewModel: ScanResultViewModel) : FlowCollector<Result<Boolean>> {

    override suspend fun emit(value: Result<Boolean>) {
        when (value) {
            is Result.Success -> {
                viewModel.permissionToLoadAd.value = value.data
            }
            else -> Unit
        }
    }

}
