/*
 * Stand-in for the VIVO ad SDK, an ad service that is not rebuilt: only what the plugin calls.
 */
package com.vivo.mobilead.model;

public class VAdConfig {

    private final String mediaId;

    private VAdConfig(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public static class Builder {
        private String mediaId;

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        //The stand-in writes no debug log.
        public Builder setDebug(boolean debug) {
            return this;
        }

        //The stand-in collects no device data, so it asks the controller nothing.
        public Builder setCustomController(VCustomController controller) {
            return this;
        }

        public VAdConfig build() {
            return new VAdConfig(mediaId);
        }
    }
}
