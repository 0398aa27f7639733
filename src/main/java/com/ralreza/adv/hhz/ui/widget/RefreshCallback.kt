package com.ralreza.adv.hhz.ui.widget

/**
 * Declares no members, so implementing it requires no methods.
 */
interface RefreshCallback {
}
