package com.anythink.core.api;

/**
 * Stand-in for the ad SDK's description of a shown ad: which placement it came from.
 */
public class ATAdInfo {

    private final String placementId;

    ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + "}";
    }
}
