/*
 * Stand-in for the maker's wrapper of the device-id (OAID) SDK, an outside service: this host has
 * no advertising id, so the OAID is empty.
 */
package com.veltevio.msa_device_lib;

public final class MsaDeviceManager {
    private static final MsaDeviceManager INSTANCE = new MsaDeviceManager();

    private MsaDeviceManager() { }

    public static MsaDeviceManager getInstance() {
        return INSTANCE;
    }

    public String getOaid() {
        return "";
    }
}
