package nz.co.lorrovik.hitiq.di

import nz.co.lorrovik.hitiq.viewmodel.ChangeUserViewModel
import nz.co.lorrovik.hitiq.viewmodel.LoginViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The sign-in screens' view models, loaded once at the program's start (koinViewModel() in the
 * login screens reaches them).
 */
val loginModule = module {
    // viewModel ties each instance to its screen's ViewModelStore, so typed state survives
    // rotation.
    viewModel<LoginViewModel> { loginViewModelDefinition() }
    viewModel<ChangeUserViewModel> { changeUserViewModelDefinition() }
}
