package model;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of a discovered network service (library_net_transfer.discover.P2pService): its DNS-SD
 * type and instance name, and the key/value attributes of its TXT record.
 */
public class TicketCopyMapper {
    protected String serviceType;
    protected String serviceName;
    protected Map<String, String> extra = new HashMap<>();

    public TicketCopyMapper() {
    }

    public TicketCopyMapper(String serviceType, String serviceName) {
        this.serviceType = serviceType;
        this.serviceName = serviceName;
    }

    /**
     * The TXT record's attributes, e.g. "ci" (CCI id) or "n" (hotspot SSID).
     */
    public Map<String, String> getAttributes() {
        return extra;
    }

    public void setTxtRecord(Map<String, String> txtRecord) {
        this.extra = new HashMap<>(txtRecord);
    }
}
