/*
 * Shared identifier callback passed to MdidSdkHelper.InitSdk. It logs the OAID whenever a supplier
 * is delivered and ignores isSupported.
 */
package com.ralreza.adv.hhz.ad

import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.ralreza.library.utils.Logger

internal class OaidListener : IIdentifierListener {
    companion object {
        val instance = OaidListener()
    }

    override fun OnSupport(isSupported: Boolean, idSupplier: IdSupplier?) {
        if (idSupplier != null) {
            Logger.log("BaiduLoader", "oaid=${idSupplier.oaid}")
        }
    }
}
