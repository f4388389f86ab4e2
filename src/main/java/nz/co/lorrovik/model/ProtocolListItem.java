package nz.co.lorrovik.model;

import nz.co.lorrovik.datasource.json.Protocol;

/**
 * One row of a protocol picker sheet: a protocol with the name shown for it.
 */
public class ProtocolListItem {
    private Protocol protocol;
    /**
     * The shown name is held apart from the protocol, so setting one never changes the other.
     */
    private String protocolName;

    public Protocol getProtocol() {
        return protocol;
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }
}
