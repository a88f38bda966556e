// Stand-in for the game business SDK's splash screen, which can't be had here: a plain activity
// that closes itself at once.
package com.branevan.game.business.activity;

import android.app.Activity;
import android.os.Bundle;

public class SecondSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
