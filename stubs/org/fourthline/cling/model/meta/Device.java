package org.fourthline.cling.model.meta;

/** Stand-in for a Cling device on the network: only its name. */
public class Device {
    private final String displayString;

    public Device(String displayString) {
        this.displayString = displayString;
    }

    public String getDisplayString() {
        return displayString;
    }
}
