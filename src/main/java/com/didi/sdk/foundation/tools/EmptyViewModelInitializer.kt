/*
 * Supplies a ViewModel initializer that leaves the given ViewModel untouched.
 */
package com.didi.sdk.foundation.tools

import androidx.lifecycle.ViewModel

object EmptyViewModelInitializer : (ViewModel) -> Unit {
    override fun invoke(viewModel: ViewModel) {
    }
}
