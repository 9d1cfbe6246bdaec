/*
 * Stand-in for the ad and analytics SDK com.montexi.sdk, which no registry serves: it shows no ad
 * and sends nothing; each call only writes one log line, so a run shows what the app asked of it.
 */
package com.montexi.sdk.model;

public class AdParameters {

    public enum AdSize {
        SMART_BANNER,
        BANNER_320x50
    }

    private final String text;

    private AdParameters(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

    public static class Builder {
        private final StringBuilder text = new StringBuilder();

        private Builder put(String key, Object value) {
            text.append(text.length() == 0 ? "" : ", ").append(key).append('=').append(value);
            return this;
        }

        public Builder setAppKey(String appKey) {
            return put("appKey", appKey);
        }

        public Builder setAffId(String affId) {
            return put("affId", affId);
        }

        public Builder setPlacementKey(String placementKey) {
            return put("placementKey", placementKey);
        }

        public Builder setPublisherId(String publisherId) {
            return put("publisherId", publisherId);
        }

        public Builder setMarket(String market) {
            return put("market", market);
        }

        public Builder setCampaign(String campaign) {
            return put("campaign", campaign);
        }

        public Builder setCreatedDate(String createdDate) {
            return put("createdDate", createdDate);
        }

        public Builder setSize(AdSize size) {
            return put("size", size);
        }

        public AdParameters build() {
            return new AdParameters("{" + text + "}");
        }
    }
}
