package com.quarovia.ipsmap.control.map;

/**
 * The map screen's controller as the SDK holds it (IpsMapSdk.mapProvider).
 */
public interface MapUiController {
}
