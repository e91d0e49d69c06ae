package app.account

import androidx.lifecycle.ViewModelProvider

internal object ViewModelFactoryLoader : () -> ViewModelProvider.Factory {
    /**
     * Only used when the activity's store has no SolsaRiaViewModel yet.
     */
    override fun invoke(): ViewModelProvider.Factory = GlobalContext.resolve<ExecutorViewModelFactory>()
}
