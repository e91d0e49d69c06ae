/*
 * Function object that inflates the project-switching view binding from whatever LayoutInflater it
 * is handed, with no parent view given.
 */
package app.account

import android.view.LayoutInflater
import com.allevan.lorroren.databinding.FragmentProjectSwitchingBinding

internal object ProjectSwitchingBindingInflater : (LayoutInflater) -> FragmentProjectSwitchingBinding {

    override fun invoke(inflater: LayoutInflater): FragmentProjectSwitchingBinding =
        FragmentProjectSwitchingBinding.inflate(inflater)
}
