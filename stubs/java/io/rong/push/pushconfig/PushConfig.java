// Stands in for RongCloud push's PushConfig (io.rong.push.pushconfig) and its Builder; the push
// channels it turns on do not exist here.
package io.rong.push.pushconfig;

public class PushConfig {

    public static class Builder {

        public Builder enableHWPush(boolean enable) {
            return this;
        }

        public Builder enableFCM(boolean enable) {
            return this;
        }

        public PushConfig build() {
            return new PushConfig();
        }
    }
}
