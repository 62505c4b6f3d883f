/*
 * Shows the rules screen full-screen with the system bars hidden, and leaves it by launching
 * MainActivity with CLEAR_TOP and a fade, either from the back key or from the exit image, which
 * also plays a scale animation and starts the DiceClickMusic service. The immersive flags are set
 * again on create, pause, resume and focus change, because the system can clear them when the
 * window loses focus or goes to the background.
 */
package com.pritario.yatch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class RulesActivity extends AppCompatActivity {
    ImageView ivexit;
    View decorView;
    LinearLayout laymain;
    Animation buttonscale;
    Intent btn_click;
    @Override
    public void onBackPressed() {
        Intent backMainact=new Intent(getApplicationContext(),MainActivity.class);
        backMainact.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(backMainact);
        // Replaces the default window transition with the fade animations; it must follow
        // startActivity to apply to that launch.
        overridePendingTransition(R.anim.fadein,R.anim.fadeout);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        decorView  = getWindow().getDecorView();
        // The LAYOUT flags let content draw behind the bars, so the layout does not jump when they
        // are hidden or shown.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setContentView(R.layout.rules_layout);
        buttonscale = AnimationUtils.loadAnimation(this,R.anim.scalebutton);
        // Built once and reused for every exit click.
        btn_click=new Intent(this, DiceClickMusic.class);
        ivexit = findViewById(R.id.exitiv);
        ivexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivexit.startAnimation(buttonscale);
                startService(btn_click);
                Intent ivbackMainact=new Intent(getApplicationContext(),MainActivity.class);
                ivbackMainact.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(ivbackMainact);
                overridePendingTransition(R.anim.fadein,R.anim.fadeout);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
    @Override
    protected void onResume() {
        super.onResume();
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
