package viewmodel

import ui.setting.SettingViewModel

/**
 * The settings screen's view model; the values themselves live in the preferences.
 */
class GameSettingViewModel : SettingViewModel()
