/*
 * An open, stateless view model that settings screens extend.
 */
package ui.setting

import androidx.lifecycle.ViewModel

open class SettingViewModel : ViewModel()
