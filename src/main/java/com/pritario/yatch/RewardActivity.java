/*
 * Shows the player's diamond count and turns a tap on the watch button into a rewarded ad: the ad
 * is loaded fresh on each tap, shown as soon as it loads, and its earned-reward callback updates
 * the count. The count is read from row 1 of the database once in onCreate and then lives in the
 * diamonds field, so each reward adds to that field and writes the whole new value back rather
 * than re-reading the table.
 */
package com.pritario.yatch;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Reward screen: watching a rewarded ad to the end adds 50 diamonds. Back and exit return to
 * MainActivity like the store does.
 */
public class RewardActivity extends AppCompatActivity {
    Intent btn_click,earned_music;
    DatabaseDB db;
    RewardedAd mRewardedAd;
    Animation buttonscale;
    ImageView ivexit,ivwatch;
    TextView tvdiamond;
    /**
     * Diamond count as read in onCreate plus 50 for each reward earned on this screen; it is the
     * value written back, so it must stay in step with the table.
     */
    int diamonds;

    @Override
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the screens
        // above it, this one included, are removed instead of a second menu being stacked.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        overridePendingTransition(R.anim.fadein,R.anim.fadeout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reward_layout);
        db = new DatabaseDB(this);
        buttonscale = AnimationUtils.loadAnimation(this,R.anim.scalebutton);
        btn_click = new Intent(this,DiceClickMusic.class);
        earned_music = new Intent(this,EarnedMusicService.class);
        tvdiamond = findViewById(R.id.diamondtv);
        ivexit = findViewById(R.id.exitiv);
        ivwatch = findViewById(R.id.watchiv);
        Cursor res = db.getdiamonds(1);
        res.moveToFirst();
        // Column 1 holds the count as text, so it is parsed before use.
        diamonds = Integer.parseInt(res.getString(1));
        res.close();
        tvdiamond.setText(Integer.toString(diamonds));
        ivexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startService(btn_click);
                onBackPressed();
            }
        });
        ivwatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivwatch.startAnimation(buttonscale);
                startService(btn_click);
                // The ad appears only once onAdLoaded runs, which may be some time after the tap;
                // the screen does not change in between.
                RewardedAd.load(RewardActivity.this, getString(R.string.ad_unit_id), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        mRewardedAd.show(RewardActivity.this, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {
                                // One reward adds 50: a stored count of 120 becomes 170 in the
                                // field, the table and the label.
                                diamonds = diamonds + 50;
                                db.update_diamonds(1,diamonds);
                                startService(earned_music);
                                tvdiamond.setText(Integer.toString(diamonds));
                            }
                        });
                    }
                });
            }
        });
    }

    // Hides the status and navigation bars; onResume also follows onCreate, so this covers the start.
    @Override
    protected void onResume() {
        super.onResume();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
