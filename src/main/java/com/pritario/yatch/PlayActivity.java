package com.pritario.yatch;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

/**
 * The solo game, and the rules that the game against an opponent shares with it: twelve turns of
 * up to three throws, twelve rows, the bonus, and what the end of a game pays and records.
 */
public class PlayActivity extends AppCompatActivity {
    DatabaseDB db;
    Animation buttonscale;
    Intent btn_click,assign_music,success_music;
    ImageView ivexit,ivroll,ivhome;
    TextView tvroll,tvbonus,tvtotal,tvresult;
    RelativeLayout layresult;
    TextView[] dice = new TextView[5];
    TextView[] rows = new TextView[12];
    int[] faces = new int[5];
    boolean[] held = new boolean[5];
    int[] points = new int[12];
    boolean[] written = new boolean[12];
    // Throws left in this turn, and rows written so far: the game ends at twelve.
    int rolls = 3;
    int turn = 0;
    Random random = new Random();
    // design.dice and design.theme are 1 to 12, in the order of the store and themes screens.
    int[] designs = {R.drawable.dice_classic,R.drawable.dice_berry,R.drawable.dice_clock,R.drawable.dice_blossom,
            R.drawable.dice_bee,R.drawable.dice_gelato,R.drawable.dice_joker,R.drawable.dice_lucky,R.drawable.dice_pizza,
            R.drawable.dice_relaxer,R.drawable.dice_unicorn,R.drawable.dice_rythm};
    int[] themes = {R.drawable.theme1,R.drawable.theme2,R.drawable.theme3,R.drawable.theme4,R.drawable.theme5,R.drawable.theme6,
            R.drawable.theme7,R.drawable.theme8,R.drawable.theme9,R.drawable.theme10,R.drawable.theme11,R.drawable.theme12};
    int[] die_ids = {R.id.die1,R.id.die2,R.id.die3,R.id.die4,R.id.die5};
    int[] row_ids = {R.id.score1,R.id.score2,R.id.score3,R.id.score4,R.id.score5,R.id.score6,R.id.score7,R.id.score8,
            R.id.score9,R.id.score10,R.id.score11,R.id.score12};

    /**
     * Back and exit leave the game like the store does. The bet stays spent.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        overridePendingTransition(R.anim.fadein,R.anim.fadeout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_layout);
        db = new DatabaseDB(this);
        gettingid();
        Cursor res = db.getdesign(1);
        res.moveToFirst();
        findViewById(R.id.mainlay).setBackgroundResource(themes[Integer.parseInt(res.getString(2))-1]);
        int design = designs[Integer.parseInt(res.getString(1))-1];
        res.close();
        for (TextView die : dice) {
            die.setBackgroundResource(design);
        }
        show();
    }

    public void gettingid() {
        buttonscale = AnimationUtils.loadAnimation(this,R.anim.scalebutton);
        btn_click = new Intent(this,DiceClickMusic.class);
        assign_music = new Intent(this,AssignMusicService.class);
        success_music = new Intent(this,SuccessMusicService.class);
        ivexit = findViewById(R.id.exitiv);
        ivroll = findViewById(R.id.rolliv);
        ivhome = findViewById(R.id.homeiv);
        tvroll = findViewById(R.id.rolltv);
        tvbonus = findViewById(R.id.bonustv);
        tvtotal = findViewById(R.id.totaltv);
        tvresult = findViewById(R.id.resulttv);
        layresult = findViewById(R.id.resultlay);
        View.OnClickListener home = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startService(btn_click);
                onBackPressed();
            }
        };
        ivexit.setOnClickListener(home);
        ivhome.setOnClickListener(home);
        ivroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivroll.startAnimation(buttonscale);
                startService(btn_click);
                roll();
            }
        });
        for (int i = 0; i < 5; i++) {
            final int d = i;
            dice[i] = findViewById(die_ids[i]);
            dice[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hold(d);
                }
            });
        }
        for (int i = 0; i < 12; i++) {
            final int r = i;
            rows[i] = findViewById(row_ids[i]);
            rows[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    write(r);
                }
            });
        }
    }

    // A fourth throw, and a throw after the last turn, are refused.
    public void roll() {
        if (rolls == 0 || turn == 12) {
            return;
        }
        throw_dice(faces, held, random);
        rolls--;
        show();
    }

    // Holding a die before the first throw of a turn is refused.
    public void hold(int d) {
        if (rolls < 3) {
            held[d] = !held[d];
            show();
        }
    }

    // A row before the first throw, and a row already written, are refused.
    public void write(int r) {
        if (rolls == 3 || written[r]) {
            return;
        }
        points[r] = score(r, faces);
        written[r] = true;
        startService(assign_music);
        turn++;
        rolls = 3;
        held = new boolean[5];
        played();
        show();
        if (turn == 12) {
            finish_game();
        }
    }

    /**
     * Runs after each row the player writes. The solo game has nothing to do here.
     */
    void played() {
    }

    public void show() {
        tvroll.setText(Integer.toString(rolls));
        for (int i = 0; i < 5; i++) {
            dice[i].setText(rolls < 3 ? Integer.toString(faces[i]) : "");
            // A held die is shown faded.
            dice[i].setAlpha(held[i] ? 0.4f : 1f);
        }
        show_column(rows, tvbonus, tvtotal, points, written, rolls < 3 ? faces : null);
    }

    /**
     * Shows a column of rows: the written points, and on open rows what the given dice would give
     * them, lighter; no preview when faces is null.
     */
    static void show_column(TextView[] rows, TextView tvbonus, TextView tvtotal, int[] points, boolean[] written, int[] faces) {
        for (int r = 0; r < 12; r++) {
            if (written[r]) {
                rows[r].setText(Integer.toString(points[r]));
                rows[r].setTextColor(Color.parseColor("#1a1a1a"));
            }
            else {
                rows[r].setText(faces == null ? "" : Integer.toString(score(r, faces)));
                rows[r].setTextColor(Color.parseColor("#9e9e9e"));
            }
        }
        tvbonus.setText(upper(points) + " +" + bonus(points));
        tvtotal.setText(Integer.toString(total(points)));
    }

    static void throw_dice(int[] faces, boolean[] held, Random random) {
        for (int i = 0; i < 5; i++) {
            if (!held[i]) {
                faces[i] = random.nextInt(6) + 1;
            }
        }
    }

    /**
     * Points of row 0 to 11 for five dice: the six faces, Choice, Four of a Kind, Full House,
     * Small Straight, Large Straight and Yacht.
     */
    static int score(int row, int[] faces) {
        int[] count = new int[7];
        int sum = 0;
        for (int f : faces) {
            count[f]++;
            sum += f;
        }
        if (row < 6) {
            return count[row + 1] * (row + 1);
        }
        int most = 0, run = 0, straight = 0;
        boolean three = false, two = false;
        for (int f = 1; f <= 6; f++) {
            most = Math.max(most, count[f]);
            three = three || count[f] == 3;
            two = two || count[f] == 2;
            run = count[f] > 0 ? run + 1 : 0;
            straight = Math.max(straight, run);
        }
        switch (row) {
            case 6: return sum;
            case 7: return most >= 4 ? sum : 0;
            case 8: return three && two ? sum : 0;
            case 9: return straight >= 4 ? 15 : 0;
            case 10: return straight == 5 ? 30 : 0;
            default: return most == 5 ? 50 : 0;
        }
    }

    static int sum(int[] points) {
        int sum = 0;
        for (int p : points) {
            sum += p;
        }
        return sum;
    }

    // Rows 1 to 6.
    static int upper(int[] points) {
        int upper = 0;
        for (int r = 0; r < 6; r++) {
            upper += points[r];
        }
        return upper;
    }

    // 35 once rows 1 to 6 reach 63.
    static int bonus(int[] points) {
        return upper(points) >= 63 ? 35 : 0;
    }

    // All rows and the bonus.
    static int total(int[] points) {
        return sum(points) + bonus(points);
    }

    boolean won(int total) {
        return total >= 150;
    }

    // First of the three stats columns of this game: game, wins, max.
    int stats_column() {
        return 1;
    }

    /**
     * Shows the result, counts the game in the stats and, on a win, pays the reward that the popup
     * stored and moves the level progress on: every second win raises the level.
     */
    public void finish_game() {
        int total = total(points);
        boolean won = won(total);
        layresult.setVisibility(View.VISIBLE);
        tvresult.setText((won ? "You won! " : "You lost! ") + total + " points");
        Cursor res = db.getstats(1);
        res.moveToFirst();
        int[] stats = new int[7];
        for (int c = 1; c <= 6; c++) {
            stats[c] = Integer.parseInt(res.getString(c));
        }
        res.close();
        int c = stats_column();
        stats[c]++;
        if (won) {
            stats[c + 1]++;
        }
        stats[c + 2] = Math.max(stats[c + 2], total);
        db.update_stats(1,stats[1],stats[2],stats[3],stats[4],stats[5],stats[6]);
        if (won) {
            Cursor up = db.getupgrade(1);
            up.moveToFirst();
            int upgrade = Integer.parseInt(up.getString(1)) + 1;
            int rew = Integer.parseInt(up.getString(2));
            up.close();
            db.update_upgrade(1,upgrade,rew);
            Cursor dia = db.getdiamonds(1);
            dia.moveToFirst();
            db.update_diamonds(1,Integer.parseInt(dia.getString(1)) + rew);
            dia.close();
            startService(success_music);
            if (upgrade % 2 == 0) {
                Cursor pro = db.getprofile(1);
                pro.moveToFirst();
                db.update_profile(1,pro.getString(1),Integer.parseInt(pro.getString(2)),Integer.parseInt(pro.getString(3)) + 1);
                pro.close();
            }
        }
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
