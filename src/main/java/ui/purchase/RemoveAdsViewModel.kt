/*
 * An empty view model for the ad-removal screen, holding no state.
 */
package ui.purchase

import androidx.lifecycle.ViewModel

class RemoveAdsViewModel : ViewModel()
