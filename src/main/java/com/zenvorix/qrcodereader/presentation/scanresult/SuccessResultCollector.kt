package com.zenvorix.qrcodereader.presentation.scanresult

import com.zenvorix.qrcodereader.model.result.Result
import unnamed.ds

class SuccessResultCollector(private val viewModel: ScanResultViewModel) : ds<Result<Boolean>> {

    override suspend fun a(value: Result<Boolean>) {
        // Only Success results reach the view model; every other Result is dropped.
        when (value) {
            is Result.Success -> {
                viewModel.resultReadyField.l(value.data)
            }
        }
    }

}
