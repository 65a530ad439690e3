/*
 * Four ViewModel subclasses with no fields or methods; each only gives its page a distinct type.
 */
package com.belveza.box.ui.gift.viewmodel

import androidx.lifecycle.ViewModel

// The gift pages' view models: the pages create them and call nothing on them (the pages make no server calls).

class DrinkGiftViewModel : ViewModel()

class PhysiqueGuidViewModel : ViewModel()

class GiftInfoViewModel : ViewModel()

class AddressViewModel : ViewModel()
