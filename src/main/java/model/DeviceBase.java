package model;

/**
 * Base of the devices met in Wi-Fi P2P discovery (library_net_transfer.discover.P2pDevice).
 */
public abstract class DeviceBase {
}
