/*
 * Runs the game's main menu: it restores the saved profile, diamonds, stats and upgrade values
 * from DatabaseDB, animates the logo and buttons, and opens popups for profile editing, bet
 * selection, stats and exit. On first launch onCreate seeds each table with the default field
 * values, and the diamond reward popup creates the profile and opens the editor. A bet shared by
 * the solo and versus popups is adjusted with min/max buttons. When it is confirmed, the cost is
 * subtracted and saved before PlayActivity or PlayWithOthersActivity starts. While a popup is
 * open, disabled() turns the menu buttons off, and enabled() turns them back on when the popup
 * closes.
 */
package com.pritario.yatch;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity holding every menu view, animation and service intent as fields so that the popup
 * methods and listeners can share them; the DATA fields are the in-memory copy of the database
 * rows.
 */
public class MainActivity extends AppCompatActivity {
    CallbackManager callbackManager;
    LoginButton fb;
    private static final String EMAIL = "email";
    private static final String PROFILE = "public_profile";

    RelativeLayout laymain,layexit,ivplay;
    ImageView iventer,ivyes;
    DatabaseDB db;
    RewardedAd mRewardedAd;
    View decorView;
    Animation dice_roll1,diceroll2,logoscale,features,buttonscale,rewardscale,translating,diam_scale,open,close,animload;
    Intent btn_click,popup_music,earned_music;
    EditText etv;
    ImageView ivdp,ivdice1,ivdice2,ivlogo,ivno,ivthemes,ivsetting,ivhelp,ivothers,ivstore,ivwatch;
    ImageView ivexit,ivstats,ivcollect,ivdiamond,ivchangedp,ivright,ivleft;
    TextView tvname,tvdiamond,tvlevel,tvclose,tvrewclose,tvgameplay,tvwins,tvmaxscore,tvopp_played,tvwins_opp,tvmax_opp;
    RelativeLayout layreward,layprofile;
    LinearLayout laystats,layload,showlaystats;
    ImageView ivtry;
    Timer timer;
    /**
     * Picture choices; dpnum and the random opponent index both read from here, so index 0 is the
     * default picture and the array holds 21 entries (0 to 20).
     */
    static int[] pics = {R.drawable.person,R.drawable.female1,R.drawable.female2,R.drawable.female3,R.drawable.female4,R.drawable.female5,
                  R.drawable.female6,R.drawable.female7,R.drawable.female8,R.drawable.female9,R.drawable.female10,R.drawable.male1,R.drawable.male2,
                  R.drawable.male3,R.drawable.male4,R.drawable.male5,R.drawable.male6,R.drawable.male7,R.drawable.male8,R.drawable.male9,R.drawable.male10};
    /**
     * Opponent names matched by index to pics; play_multi reads both arrays with the same number.
     */
    static String[] players = {"Laiba","Lora","Sara","Fabs","Hira","Kate","Anna","Lili","Sophia","Avriel","Julia","George","Victor","Jake","Charles","Oliver","Leo","Hamza","Henry","Alassane","Lingyun"};

//DATA
    int dpnum = 0;
    /**
     * Mirrors the saved diamond count; each spend or reward changes this field first and then
     * writes it with db.update_diamonds or db.insert_diamonds.
     */
    int diamonds = 0;
    int level = 1;
    int reward = 0;
    int upgrade = 0;
    /**
     * Current stake, shared by the solo and versus popups, so a value chosen in one shows up in
     * the other; the reward shown is always bet*2.
     */
    int bet = 50;
    int dice = 1;
    int theme = 1;
    /**
     * Step counter for the max button: the next max click sets bet to p*50 and then adds 2 to p,
     * and each min step subtracts 2. Starting at bet 50, p 2: max gives 100 (p 4), max gives 200
     * (p 6), min gives 100 (p 4), min gives 50 (p 2).
     */
    int p = 2;
    int opponent = 0;
    /**
     * 0 while the stats panel is hidden, 1 while it is shown; the stats button reads it to choose
     * between opening and closing.
     */
    int statsnum = 0;
    int game = 0,wins = 0,max_score = 0,game_opp = 0,win_opp = 0, max_score_opp = 0;
    /**
     * Only value written to the time table, on its first insert.
     */
    int hour = 0;
    String name= "Player";


    /**
     * Back shows the same exit popup as the exit button instead of calling super, so back alone
     * never closes the activity; only the yes button's finish() does.
     */
    @Override
    public void onBackPressed() {
            ivexit.startAnimation(buttonscale);
            startService(popup_music);
            layexit.setVisibility(View.VISIBLE);
            layexit.startAnimation(rewardscale);
            disabled();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Immersive sticky full screen hides the status and navigation bars until the user swipes
        // from an edge; the same flags are applied again on resume and on focus changes.
        decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_main);
        db = new DatabaseDB(this);
        // Must run before the database reads below, because get_profile, get_diams and
        // add_diamonds write into views that gettingid looks up; it also starts the menu timers.
        gettingid();
        // Each table is seeded once from the field defaults when it has no rows, and read back
        // when it already has rows.
        if (db.numberOftimeRows()==0){
            db.insert_time(hour);
        }

        // On a first launch there is no profile row yet; it is created later, when the diamond
        // reward is collected in add_diamonds.
        if (db.numberOfprofileRows()>0){
//            Profile exist
            get_profile();
        }

//        Adding diamonds

        if (db.numberOfdiamondsRows()==0){
            // First launch: shows the reward popup, and the diamond row is only inserted when the
            // user taps collect.
            add_diamonds();
        }
        else if (db.numberOfdiamondsRows()>0){
            get_diams();
        }

        // Stats start as six zeros from the field defaults and are loaded once here; the stats
        // panel shows these in-memory values.
        if (db.numberOfstatsRows() == 0){
                db.insert_stats(game,wins,max_score,game_opp,win_opp,max_score_opp);
            }
        else if (db.numberOfstatsRows()>0){
            get_stats();
        }
        if (db.numberOfupgradeRows()==0){
            db.insert_upgrade(upgrade,reward);}
        else if (db.numberOfupgradeRows()>0){
            get_upgrades();
        }

        // The design and opponent rows are only seeded here and never read back in this activity;
        // dice and theme start at 1, opponent at 0.
        if (db.numberOfdesignRows() == 0)
            // first time entry in table
        {db.insert_design(dice,theme);}
        if (db.numberOfoppRows()==0) {
            db.insert_opp(opponent);
        }
    }


//    Getting Ids
    public void gettingid() {
        // Looks up every view and loads every animation once, so the listeners reuse the same
        // objects; anim() is called last because it needs these views to exist.
        laymain = findViewById(R.id.mainlay);
        ivhelp = findViewById(R.id.helpiv);
        ivsetting = findViewById(R.id.settingiv);
        ivothers = findViewById(R.id.othersiv);
        ivplay = findViewById(R.id.playiv);
        ivstore = findViewById(R.id.storeiv);
        ivthemes = findViewById(R.id.themeiv);
        ivwatch = findViewById(R.id.watchiv);
        ivdp = findViewById(R.id.dp);
        ivdice1 = findViewById(R.id.diceiv1);
        ivdice2 = findViewById(R.id.diceiv2);
        ivlogo = findViewById(R.id.logoiv);
        layexit = findViewById(R.id.exitlay);
        ivexit = findViewById(R.id.exitiv);
        ivyes = findViewById(R.id.yesiv);
        laystats = findViewById(R.id.statslay);
        ivtry = findViewById(R.id.tryagainiv);
        ivno = findViewById(R.id.noiv);
        showlaystats = findViewById(R.id.statslayshow);
        ivchangedp = findViewById(R.id.dpchange);
        ivright = findViewById(R.id.rightiv);
        ivleft = findViewById(R.id.leftiv);
        etv = findViewById(R.id.edit_txt);
        iventer = findViewById(R.id.enterid);
        layprofile = findViewById(R.id.profilelay);
        tvclose = findViewById(R.id.closetv);
        tvrewclose = findViewById(R.id.closetvrew);
        tvname = findViewById(R.id.playernametv);
        ivstats = findViewById(R.id.statsiv);
        ivcollect = findViewById(R.id.collectiv);
        tvdiamond = findViewById(R.id.diamondtv);
        ivdiamond = findViewById(R.id.diamondiv);
        layreward = findViewById(R.id.rewardlay);
        tvlevel = findViewById(R.id.leveltv);
        layload = findViewById(R.id.loadlay);
        dice_roll1 = AnimationUtils.loadAnimation(this,R.anim.menudice_rotation);
        diceroll2 = AnimationUtils.loadAnimation(this,R.anim.menudice2_rotation);
        logoscale = AnimationUtils.loadAnimation(this,R.anim.logo_scaling);
        features = AnimationUtils.loadAnimation(this,R.anim.features_scaling);
        buttonscale = AnimationUtils.loadAnimation(this,R.anim.scalebutton);
        rewardscale = AnimationUtils.loadAnimation(this,R.anim.rewardscaling);
        translating = AnimationUtils.loadAnimation(this,R.anim.translate_up);
        diam_scale = AnimationUtils.loadAnimation(this,R.anim.diamondscaling);
        open = AnimationUtils.loadAnimation(this,R.anim.translate_open);
        close = AnimationUtils.loadAnimation(this,R.anim.trannlate_close);
        tvgameplay = findViewById(R.id.tvgameplayed);
        tvwins = findViewById(R.id.tvgamewins);
        tvmaxscore = findViewById(R.id.tvmaxscore);
        tvopp_played = findViewById(R.id.tvgameplayed_opp);
        tvwins_opp = findViewById(R.id.tvgamewins_opp);
        tvmax_opp = findViewById(R.id.tvmaxscore_opp);
        animload = AnimationUtils.loadAnimation(this,R.anim.loadanim);
        // Services for the click, popup and earned sounds; each startService call starts the
        // matching service again with the same intent.
        btn_click = new Intent(this,DiceClickMusic.class);
        popup_music = new Intent(this,PopupMusicService.class);
        earned_music = new Intent(this,EarnedMusicService.class);
        // Starts the repeating timers and attaches all menu click listeners.
        anim();
    }


//    Setting Animation on LOGO and others + click listeners on the menu buttons + setting popup on Exit
    public void anim() {
        // Repeats the logo and dice animations every 3 seconds, starting at once. The second task
        // repeats the feature icons every 2 seconds. onDestroy cancels both.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Views may only be touched on the UI thread, not on the timer's own thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivdice1.startAnimation(dice_roll1);
                        ivdice2.startAnimation(diceroll2);
                        ivlogo.startAnimation(logoscale);
                    }
                });
            }
        }, 0, 3000);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivstore.startAnimation(features);
                        ivthemes.startAnimation(features);
                        ivwatch.startAnimation(features);
                    }
                });
            }
        }, 0, 2000);
//        Buttons

        ivhelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivhelp.startAnimation(buttonscale);
                startService(popup_music);
                Intent intent = new Intent(getApplicationContext(),RulesActivity.class);
                // CLEAR_TOP makes an existing RulesActivity in the task come to the front,
                // removing the activities above it, instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.translate_left_toright,R.anim.translate_right_toleft);

            }


        });
        ivplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                // Opens the solo bet popup; the listeners inside it are attached again each time,
                // and setOnClickListener replaces the previous ones.
                play_solo();
            }
        });
        ivothers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play_multi();
            }
        });


        // Exit only opens the confirmation popup and locks the menu; yes and no decide what
        // happens next.
        ivexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                ivexit.startAnimation(buttonscale);
                startService(popup_music);
                layexit.setVisibility(View.VISIBLE);
                layexit.startAnimation(rewardscale);
                disabled();
            }
        });

        ivyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                ivyes.startAnimation(buttonscale);
                startService(btn_click);
                // Ends this activity; the timers are cancelled in onDestroy.
                finish();
            }
        });
        ivno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivno.startAnimation(buttonscale);
                startService(btn_click);
                // Hides the popup without animation and gives the menu buttons back.
                layexit.setVisibility(View.GONE);
                enabled();

            }
        });

        ivsetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivsetting.startAnimation(buttonscale);
                edit_profile();
            }
        });

        ivstore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                ivstore.startAnimation(buttonscale);
                startService(btn_click);
                Intent intent = new Intent(getApplicationContext(),StoreActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fadein,R.anim.fadeout);
            }
        });
        ivthemes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
               ivthemes.startAnimation(buttonscale);
                startService(btn_click);
                Intent intent = new Intent(getApplicationContext(),ThemeActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fadein,R.anim.fadeout);
            }
        });

        ivstats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                // Opening fills the six stat fields from the values loaded in onCreate. Closing
                // plays the close animation and waits 600 ms before hiding the panel and resetting
                // statsnum, so the layout stays visible while it slides out.
                if (statsnum == 0){
                    showlaystats.setVisibility(View.VISIBLE);
                    showlaystats.startAnimation(open);
                    startService(popup_music);
                    statsnum = 1;
                    tvgameplay.setText(Integer.toString(game));
                    tvwins.setText(Integer.toString(wins));
                    tvmaxscore.setText(Integer.toString(max_score));
                    tvopp_played.setText(Integer.toString(game_opp));
                    tvwins_opp.setText(Integer.toString(win_opp));
                    tvmax_opp.setText(Integer.toString(max_score_opp));
                }
                else {
                    showlaystats.startAnimation(close);
                    startService(popup_music);
                    showlaystats.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showlaystats.setVisibility(View.GONE);
                            statsnum = 0;
                        }
                    },600);
                }

            }
        });
        ivwatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivwatch.startAnimation(buttonscale);
                startService(btn_click);
                Intent intent = new Intent (getApplicationContext(),RewardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.fadein,R.anim.fadeout);
            }
        });



    }
//    Solo intent
    public void play_solo() {
        // Shows the solo popup, locks the menu, and fills it with the player's picture, name, the
        // shared bet and its doubled reward.
        RelativeLayout laysolo = findViewById(R.id.sololay);
        laysolo.setVisibility(View.VISIBLE);
        startService(popup_music);
        laysolo.startAnimation(rewardscale);
        disabled();
        ImageView play,dp;
        TextView playertv,tvreward,min_bet,max_bet,tvbet,closetv;
        play = findViewById(R.id.solo_play);
        dp = findViewById(R.id.solo_dp);
        playertv = findViewById(R.id.solo_playertv);
        tvreward = findViewById(R.id.rewardtv);
        min_bet = findViewById(R.id.minbet);
        max_bet = findViewById(R.id.maxbet);
        tvbet = findViewById(R.id.bet_tv);
        closetv = findViewById(R.id.soloclosetv);
        dp.setImageResource(pics[dpnum]);
        playertv.setText(name);
        // The bet text takes the warning colour when the player cannot afford it and white
        // otherwise; every bet change repeats this check against the current diamonds.
        if (bet>diamonds){
            tvbet.setTextColor(Color.parseColor("#ff4044"));
        }
        else {
            tvbet.setTextColor(Color.parseColor("#ffffff"));
        }
        tvbet.setText(Integer.toString(bet));
        tvreward.setText(Integer.toString(bet*2));

        // Lowers the bet one step: 100 falls to 50, any larger bet falls by 100, and 50 stays as
        // it is. Each step also takes 2 from p, so the next max click gives the value one step up
        // again.
        min_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                min_bet.startAnimation(buttonscale);
                startService(btn_click);
                // The bet != 100 test keeps 100 out of this branch, because subtracting 100 would
                // give 0; 100 is handled below and goes to 50.
                if (bet>50&&bet!=100){
                    bet = bet-100;
                    tvbet.startAnimation(buttonscale);
                    tvbet.setText(Integer.toString(bet));
                    tvreward.setText(Integer.toString(bet*2));
                    p=p-2;
                    if (bet>diamonds){
                        tvbet.setTextColor(Color.parseColor("#ff4044"));
                    }
                    else {
                        tvbet.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
                else if (bet==100){
                    bet = 50;
                    tvbet.startAnimation(buttonscale);
                    tvbet.setText(Integer.toString(bet));
                    tvreward.setText(Integer.toString(bet*2));
                    p=p-2;
                    if (bet>diamonds){
                        tvbet.setTextColor(Color.parseColor("#ff4044"));
                    }
                    else {
                        tvbet.setTextColor(Color.parseColor("#ffffff"));
                    }
                }

            }
        });
        // Raises the bet to p*50 and advances p; there is no upper bound. From 300 (p 8) one click
        // gives 400 and p becomes 10.
        max_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                max_bet.startAnimation(buttonscale);
                startService(btn_click);
                if (bet>=50){
                    bet = p*50;
                    tvbet.startAnimation(buttonscale);
                    tvbet.setText(Integer.toString(bet));
                    tvreward.setText(Integer.toString(bet*2));
                    p=p+2;
                    if (bet>diamonds){
                        tvbet.setTextColor(Color.parseColor("#ff4044"));
                    }
                    else {
                        tvbet.setTextColor(Color.parseColor("#ffffff"));
                    }
                }

            }
        });
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               startService(btn_click);
               // The stake is taken only when fully covered; with 50 diamonds a bet of 50 is
               // accepted and leaves 0, while a bet of 100 goes to RewardActivity to earn more.
               if (bet<=diamonds){
                   play.startAnimation(buttonscale);
                   diamonds = diamonds-bet;
                   // The doubled bet is stored with the unchanged upgrade value before the game
                   // starts, and the new diamond count is saved at once, so the spend holds even
                   // if the game screen never returns.
                   db.update_upgrade(1,upgrade,bet*2);
                   db.update_diamonds(1,diamonds);
                   layload.setVisibility(View.VISIBLE);
                   ImageView iv =findViewById(R.id.loadingiv);
                   iv.startAnimation(animload);
                   // The loading overlay plays for 2000 ms before PlayActivity starts.
                   play.postDelayed(new Runnable() {
                       @Override
                       public void run() {
                           Intent intent = new Intent(getApplicationContext(),PlayActivity.class);
                           startActivity(intent);
                           overridePendingTransition(R.anim.fadein,R.anim.fadeout);
                       }
                   },2000);
               }
               else {
                   play.startAnimation(buttonscale);
                   Intent intent = new Intent(getApplicationContext(),RewardActivity.class);
                   intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                   startActivity(intent);
                   overridePendingTransition(R.anim.fadein,R.anim.fadeout);
               }
            }
        });
        closetv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing keeps the chosen bet in the field, so it is shown again the next time
                // either popup opens.
                laysolo.setVisibility(View.GONE);
                startService(btn_click);
                enabled();
            }
        });
    }
//    Multi Intent
    public void play_multi() {
        // Same flow as play_solo, with a random opponent drawn once each time the popup opens and
        // shown beside the player.
        RelativeLayout layopp = findViewById(R.id.opplay);
        layopp.setVisibility(View.VISIBLE);
        startService(popup_music);
        layopp.startAnimation(rewardscale);
        disabled();
// getting opponent from pics and players name
        // put pictures and name on the opponent space
Random random = new Random();
// Gives an index from 1 to 20, past the generic picture 0. The same index is used for pics and
// players, so the two arrays must keep the same order and length for a picture to match its name.
int rand_num = random.nextInt(20) + 1;
        ImageView playopp,dp,oppdp;
        TextView playertv,oppname,tvreward,min_bet,max_bet,tvbet,closetv;
        playopp = findViewById(R.id.opp_play);
        dp = findViewById(R.id.opp_solo_dp);
        oppdp = findViewById(R.id.opp_dp);
        playertv = findViewById(R.id.opp_solo_playertv);
        oppname = findViewById(R.id.opp_playertv);
        tvreward = findViewById(R.id.opp_rewardtv);
        min_bet = findViewById(R.id.opp_minbet);
        max_bet = findViewById(R.id.opp_maxbet);
        tvbet = findViewById(R.id.opp_bet_tv);
        closetv = findViewById(R.id.oppclosetv);
        if (bet>diamonds){
            tvbet.setTextColor(Color.parseColor("#ff4044"));
        }
        else {
            tvbet.setTextColor(Color.parseColor("#ffffff"));
        }
        dp.setImageResource(pics[dpnum]);
        // pics and players are read with the same rand_num, so the picture and the name shown
        // belong to the same opponent.
        oppdp.setImageResource(pics[rand_num]);
        playertv.setText(name);
        oppname.setText(players[rand_num]);
        tvbet.setText(Integer.toString(bet));
        tvreward.setText(Integer.toString(bet*2));
        min_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                min_bet.startAnimation(buttonscale);
                startService(btn_click);
                if (bet>50&&bet!=100){
                    bet = bet-100;
                    tvbet.startAnimation(buttonscale);
                    tvbet.setText(Integer.toString(bet));
                    tvreward.setText(Integer.toString(bet*2));
                    p=p-2;
                    if (bet>diamonds){
                        tvbet.setTextColor(Color.parseColor("#ff4044"));
                    }
                    else {
                        tvbet.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
                else if (bet==100){
                    bet = 50;
                    tvbet.startAnimation(buttonscale);
                    tvbet.setText(Integer.toString(bet));
                    tvreward.setText(Integer.toString(bet*2));
                    p=p-2;
                    if (bet>diamonds){
                        tvbet.setTextColor(Color.parseColor("#ff4044"));
                    }
                    else {
                        tvbet.setTextColor(Color.parseColor("#ffffff"));
                    }
                }

            }
        });
        max_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                max_bet.startAnimation(buttonscale);
                startService(btn_click);
                if (bet>=50){
                    bet = p*50;
                    tvbet.startAnimation(buttonscale);
                    tvbet.setText(Integer.toString(bet));
                    tvreward.setText(Integer.toString(bet*2));
                    p=p+2;
                    if (bet>diamonds){
                        tvbet.setTextColor(Color.parseColor("#ff4044"));
                    }
                    else {
                        tvbet.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
            }
        });
        playopp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startService(btn_click);
                if (bet<=diamonds){
                    playopp.startAnimation(buttonscale);
                    diamonds = diamonds-bet;
                    db.update_upgrade(1,upgrade,bet*2);
                    // The opponent index is saved with the stake before PlayWithOthersActivity
                    // starts, so the game can use the same opponent that was shown here.
                    db.update_opp(1,rand_num);
                    db.update_diamonds(1,diamonds);
                    layload.setVisibility(View.VISIBLE);
                    ImageView iv =findViewById(R.id.loadingiv);
                    iv.startAnimation(animload);
                    playopp.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(getApplicationContext(),PlayWithOthersActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fadein,R.anim.fadeout);
                        }
                    },2000);
                }
                else {
                    playopp.startAnimation(buttonscale);
                    Intent intent = new Intent(getApplicationContext(),RewardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fadein,R.anim.fadeout);
                }
            }
        });
        closetv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layopp.setVisibility(View.GONE);
                startService(btn_click);
                enabled();
            }
        });
    }

//   1st Time adding diamonds
    public void add_diamonds () {
        // Shows the first-launch reward popup; the diamond row does not exist until collect is
        // tapped.
        layreward.setVisibility(View.VISIBLE);
        startService(popup_music);
        layreward.startAnimation(rewardscale);
        ivcollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                startService(btn_click);
                // diamonds is still 0 here on first launch, so the inserted row holds 50.
                diamonds = diamonds + 50;
                db.insert_diamonds(diamonds);
                layreward.setVisibility(View.GONE);
                reward_anim();
                // Runs after 1500 ms, once reward_anim has hidden its diamond (at 1200 ms). It
                // then reloads the count from the new row and, only if no profile exists, saves
                // the defaults (name, picture 0, level 1) and opens the editor.
                tvdiamond.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        get_diams();
                        if (db.numberOfprofileRows()==0){
                            db.insert_profile(name,dpnum,level);
                            edit_profile();
                        }
                    }
                },1500);
            }
        });
    }

    public void get_diams() {

        // Reads the row with id 1 and parses column 1 as the count; the caller must make sure the
        // row exists, since an empty cursor cannot be read.
        Cursor res = db.getdiamonds(1);
        res.moveToFirst();
        // Integer.parseInt throws NumberFormatException if the stored text is not a whole number.
        diamonds = Integer.parseInt(res.getString(1));
        res.close();
        tvdiamond.startAnimation(features);
        tvdiamond.setText(Integer.toString(diamonds));
    }

    public void get_stats() {
        // Columns 1 to 6 of the stats row map in order to games, wins and max score for solo, then
        // the same three for versus, the same order insert_stats receives them.
        Cursor res = db.getstats(1);
        res.moveToFirst();
        game = Integer.parseInt(res.getString(1));
        wins = Integer.parseInt(res.getString(2));
        max_score = Integer.parseInt(res.getString(3));
        game_opp = Integer.parseInt(res.getString(4));
        win_opp = Integer.parseInt(res.getString(5));
        max_score_opp = Integer.parseInt(res.getString(6));
        res.close();
    }

    /**
     * Plays the collect animation on one diamond icon: scale at once, move up after 600 ms, hide
     * after 1200 ms.
     */
    public void reward_anim() {
        ivdiamond.setVisibility(View.VISIBLE);
        ivdiamond.startAnimation(diam_scale);
        startService(earned_music);
        ivdiamond.postDelayed(new Runnable() {
            @Override
            public void run() {
                ivdiamond.startAnimation(translating);
            }
        },600);
        ivdiamond.postDelayed(new Runnable() {
            @Override
            public void run() {
                ivdiamond.setVisibility(View.GONE);
            }
        },1200);
    }

//    Opening edit_profile
    public void edit_profile() {
        // Shows the profile editor and locks the menu; when a profile row exists, its name and
        // picture are reloaded into the fields and the editor, replacing any unsaved choice in
        // memory.
        layprofile.setVisibility(View.VISIBLE);
        startService(popup_music);
        disabled();
        layprofile.startAnimation(rewardscale);
        if (db.numberOfprofileRows()>0){
            Cursor res = db.getprofile(1);
            res.moveToFirst();
            name = res.getString(1);
            dpnum  =Integer.parseInt(res.getString(2));
            res.close();
            etv.setText(name);
            ivchangedp.setImageResource(pics[dpnum]);
        }


        // The arrows move dpnum through pics, clamped to 0 and pics.length - 1 (20), so at either
        // end a click just redraws the same picture.
        ivright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startService(btn_click);
                // stay within the available pictures
                if (dpnum < pics.length - 1) {
                    dpnum++;
                }
                    ivchangedp.setImageResource(pics[dpnum]);
            }
        });
        ivleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startService(btn_click);
                if (dpnum > 0) {
                    dpnum--;
                }
                    ivchangedp.setImageResource(pics[dpnum]);

            }
        });
        // Saves the text exactly as typed (an empty name included) and the current picture with
        // the unchanged level, then updates the menu header to match.
        iventer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startService(btn_click);
                enabled();
                name = etv.getText().toString();
                layprofile.setVisibility(View.GONE);
                db.update_profile(1,name,dpnum,level);
                tvname.setText(name);
               tvlevel.setText(Integer.toString(level));
               ivdp.setImageResource(pics[dpnum]);
            }
        });
        // Closing writes nothing to the database; dpnum keeps the last picture shown in the
        // editor, and the solo and versus popups read that value.
        tvclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    layprofile.setVisibility(View.GONE);
                    startService(btn_click);
                    enabled();
            }
        });
    }
//    Loading the saved profile into the header

    public void get_profile () {
        // Loads name, picture index and level from the profile row with id 1 into the fields and
        // the header views; onCreate calls it only when that row exists.
        Cursor res = db.getprofile(1);
        res.moveToFirst();
        name = res.getString(1);
        dpnum = Integer.parseInt(res.getString(2));
        level = Integer.parseInt(res.getString(3));
        res.close();
        tvname.setText(name);
        ivdp.setImageResource(pics[dpnum]);
        tvlevel.setText(Integer.toString(level));
    }

    /**
     * Loads the upgrade and reward values; only an odd upgrade value changes the view, giving the
     * first upgrade panel the green background.
     */
    public void get_upgrades() {
        Cursor res = db.getupgrade(1);
        res.moveToFirst();
        upgrade = Integer.parseInt(res.getString(1));
        reward = Integer.parseInt(res.getString(2));
        res.close();
        LinearLayout layupgrade1,layupgrade2;
        layupgrade1 = findViewById(R.id.upgrade1);
        layupgrade2 = findViewById(R.id.upgrade2);
        if (upgrade%2==0||upgrade==0){

        }
        else
            layupgrade1.setBackgroundResource(R.drawable.green);
    }


    /**
     * Gives back the menu buttons that disabled() turned off, when a popup closes.
     */
    public void enabled() {
        ivhelp.setEnabled(true);
        ivsetting.setEnabled(true);
        ivothers.setEnabled(true);
        ivplay.setEnabled(true);
        ivexit.setEnabled(true);
        ivstore.setEnabled(true);
        ivthemes.setEnabled(true);
        ivwatch.setEnabled(true);
        laystats.setEnabled(true);
    }
    /**
     * Turns off the menu buttons behind a popup so that taps cannot open a second screen or popup
     * on top of it.
     */
    public void disabled () {
        ivhelp.setEnabled(false);
        ivsetting.setEnabled(false);
        ivothers.setEnabled(false);
        ivplay.setEnabled(false);
        ivexit.setEnabled(false);
        ivstore.setEnabled(false);
        ivthemes.setEnabled(false);
        ivwatch.setEnabled(false);
        laystats.setEnabled(false);

    }
    /**
     * Focus returns after dialogs, the keyboard or a swipe that shows the system bars, so full
     * screen is applied again here.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
    /**
     * Coming back from another activity also applies the full-screen flags again.
     */
    @Override
    protected void onResume() {
        super.onResume();

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

    }

    @Override
    protected void onDestroy() {
        // Stops both repeating animation tasks, so they no longer post work to a destroyed
        // activity.
        timer.cancel();
        super.onDestroy();
    }
}
