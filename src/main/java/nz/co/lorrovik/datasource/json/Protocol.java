/*
 * Describes a protocol read from JSON: its type, name, components and an event flag.
 */
package nz.co.lorrovik.datasource.json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Protocol {

    @SerializedName("protocolId")
    public ProtocolType protocolType;

    public String protocolName;

    public List<ProtocolComponent> components;

    public boolean requiresAssessmentInEvent;
}
