// Stand-in for the Pangle ad SDK's AdSlot: one ad request's settings.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {
    public final String codeId, userID, rewardName;
    public final MediationAdSlot mediationAdSlot;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        userID = b.userID;
        rewardName = b.rewardName;
        mediationAdSlot = b.mediationAdSlot;
    }

    public static class Builder {
        private String codeId, userID, rewardName;
        private MediationAdSlot mediationAdSlot;

        public Builder setCodeId(String codeId) { this.codeId = codeId; return this; }
        public Builder setUserID(String userID) { this.userID = userID; return this; }
        /**
         * setAdCount, setOrientation and both accepted-size setters ignore their arguments here,
         * while the SDK's AdSlot keeps them for the ad request.
         */
        public Builder setAdCount(int count) { return this; }
        public Builder setRewardName(String rewardName) { this.rewardName = rewardName; return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) { return this; }
        public Builder setMediationAdSlot(MediationAdSlot slot) { this.mediationAdSlot = slot; return this; }
        public AdSlot build() { return new AdSlot(this); }
    }
}
