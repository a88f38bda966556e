// Stand-in for the game business SDK, which can't be had here: the Builder keeps the settings that
// GameApplication gives it, and initSDK keeps the builder and the application and logs the app name.
package com.branevan.game.business.api;

import android.app.Application;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class GameBusinessSdk {
    public static final String TAG = "GameBusinessSdk";

    private static Builder builder;
    private static Application application;

    private GameBusinessSdk() {
    }

    public static final class Builder {
        private final Map<String, Object> settings = new HashMap<>();

        private Builder set(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setAppName(String value) { return set("appName", value); }
        public Builder setGameCode(int value) { return set("gameCode", value); }
        public Builder setMainKey(String value) { return set("mainKey", value); }
        public Builder setAdSwitch(boolean value) { return set("adSwitch", value); }
        public Builder setLocalPush(boolean value) { return set("localPush", value); }
        public Builder setSqiwaryTestCount(boolean value) { return set("sqiwaryTestCount", value); }
        public Builder setFcmRefuseKey(String value) { return set("fcmRefuseKey", value); }
        public Builder setShortcutAddedKey(String value) { return set("shortcutAddedKey", value); }
        public Builder setSqiwaryTestUrl(String value) { return set("sqiwaryTestUrl", value); }
        public Builder setFbEditUserKey(String value) { return set("fbEditUserKey", value); }
        public Builder setKitcKey(String value) { return set("kitcKey", value); }
        public Builder setSqiwaryEndWord(String value) { return set("sqiwaryEndWord", value); }
        public Builder setAgapKey(String value) { return set("agapKey", value); }
        public Builder setProrunUrl(String value) { return set("prorunUrl", value); }
        public Builder setGadorangUrl(String value) { return set("gadorangUrl", value); }
        public Builder setExtraUrl(String value) { return set("extraUrl", value); }
        public Builder setGlokUrl(String value) { return set("glokUrl", value); }
        public Builder setExtraKey(String value) { return set("extraKey", value); }
        public Builder setExtraWord(String value) { return set("extraWord", value); }
        public Builder setExtraTag(String value) { return set("extraTag", value); }
        public Builder setSqiwaryTestKey(String value) { return set("sqiwaryTestKey", value); }
        public Builder setSqiwaryOnceKey(boolean value) { return set("sqiwaryOnceKey", value); }
        public Builder setMmskorBarKey(String value) { return set("mmskorBarKey", value); }
        public Builder setFcmPushTimeSec(int value) { return set("fcmPushTimeSec", value); }

        public static void initSDK(Builder builder, Application application) {
            GameBusinessSdk.builder = builder;
            GameBusinessSdk.application = application;
            Log.i(TAG, "initSDK " + builder.settings.get("appName"));
        }
    }
}
