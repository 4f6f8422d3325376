// Stand-in for the Pangle ad SDK's MediationAdSlot: the mediation part of an AdSlot.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    public final int rewardAmount;
    public final String rewardName;

    private MediationAdSlot(Builder b) {
        rewardAmount = b.rewardAmount;
        rewardName = b.rewardName;
    }

    public static class Builder {
        private int rewardAmount;
        private String rewardName;

        /**
         * setExtraObject, setVolume, setMuted and setMediationSplashRequestInfo discard their
         * values, which the SDK uses.
         */
        public Builder setExtraObject(String key, Object value) { return this; }
        public Builder setRewardAmount(int amount) { this.rewardAmount = amount; return this; }
        public Builder setRewardName(String name) { this.rewardName = name; return this; }
        public Builder setVolume(float volume) { return this; }
        public Builder setMuted(boolean muted) { return this; }
        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) { return this; }
        public MediationAdSlot build() { return new MediationAdSlot(this); }
    }
}
