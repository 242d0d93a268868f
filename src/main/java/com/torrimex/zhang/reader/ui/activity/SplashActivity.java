/*
 * Splash screen that opens ReadActivity when it is tapped or after a two-second delay, and then
 * closes itself.
 */
package com.torrimex.zhang.reader.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torrimex.zhang.ishareyouenjoy.R;

public class SplashActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    View splash = findViewById(R.id.splash);
    splash.setOnClickListener(new SplashClickListener(this));
    splash.postDelayed(new SplashStartRunnable(this), 2000);
  }

  void leaveSplash() {
    // Both the tap and the delayed runnable can reach this method. finish() makes isFinishing
    // true, so whichever comes second does not start a second reader.
    if (!isFinishing()) {
      startActivity(new Intent(this, ReadActivity.class));
      finish();
    }
  }
}
