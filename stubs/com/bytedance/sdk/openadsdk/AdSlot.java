// Stand-in for the Pangle ad SDK (not served by any registry): what an ad request asks for.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    final int adCount;
    final float expressViewWidth;
    final float expressViewHeight;
    final String rewardName;
    final int rewardAmount;

    private AdSlot(Builder builder) {
        this.adCount = builder.adCount;
        this.expressViewWidth = builder.expressViewWidth;
        this.expressViewHeight = builder.expressViewHeight;
        this.rewardName = builder.rewardName;
        this.rewardAmount = builder.rewardAmount;
    }

    public static class Builder {
        private int adCount = 1;
        private float expressViewWidth;
        private float expressViewHeight;
        private String rewardName;
        private int rewardAmount;

        public Builder setCodeId(String codeId) {
            // The code id is dropped, so every load is the same; the real SDK uses it to pick the
            // ad placement to fill.
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.expressViewWidth = width;
            this.expressViewHeight = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            this.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
