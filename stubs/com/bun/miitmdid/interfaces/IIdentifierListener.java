// Stand-in for the MSA OAID SDK's IIdentifierListener: hears whether the device gives an OAID.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupported, IdSupplier supplier);
}
