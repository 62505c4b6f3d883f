/*
 * Shows twelve theme buttons, unlocks them by the player's level read from the database, marks the
 * saved theme as active, and saves a new choice when an unlocked button is tapped. onCreate reads
 * the level and diamond count. It then calls avaliable to paint unlocked buttons and clear their
 * lock overlays, get_themes to load the saved dice and theme values and highlight the active
 * button, and finally disabled followed by enabled to gate taps by level. The fields level, theme
 * and dice are shared by these steps and by the click listeners. The listeners write theme back
 * through update_design together with the dice value as loaded. The window is kept in sticky
 * immersive full-screen mode at creation, on resume and on every focus change.
 */
package com.pritario.yatch;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Theme 1 has no lock view and is never disabled, so it is usable at any level. Themes 2 to 12
 * each pair a selector button with a lock overlay that is cleared once the level is high enough.
 */
public class ThemeActivity extends AppCompatActivity {

    /**
     * Lock overlays exist only for themes 2 to 12. avaliable unlocks a theme by giving its overlay
     * the transparent drawable rather than hiding or removing the view.
     */
    ImageView ivexit,lock2,lock3,lock4,lock5,lock6,lock7,lock8,lock9,lock10,lock11,lock12;
    /**
     * Button k matches stored theme number k. get_themes highlights button k when theme equals k,
     * and the listener on button k stores k.
     */
    ImageView themeactive1,themeactive2,themeactive3,themeactive4,themeactive5,themeactive6,themeactive7,themeactive8,themeactive9,themeactive10,themeactive11,themeactive12;
    /**
     * Shows the diamond count read once in onCreate; nothing on this screen changes it afterwards.
     */
    TextView tvdiamond;

    /**
     * Created in onCreate; every read and write here targets row id 1 of its tables.
     */
    DatabaseDB db;
    /**
     * level drives unlocking, and theme is the selected theme number. dice is read from the design
     * row only so that it can be written back with each theme change. theme and dice both stay 0
     * when the design table has no rows.
     */
    int level,diamonds,theme,dice;
    /**
     * Loaded once in gettingid and shared by all twelve theme buttons.
     */
    Animation buttonscale;

    LinearLayout laymain;
    /**
     * Reassigned in onCreate and onResume right before the system UI flags are applied to it.
     */
    View decorView;

    /**
     * Service intent for DiceClickMusic. startService is called with it on every tap, including
     * the exit button, but not on the hardware back press.
     */
    Intent btn_click;

    /**
     * Replaces the default back behaviour. super is not called, so back does not finish the
     * activity directly. Instead MainActivity is started with FLAG_ACTIVITY_CLEAR_TOP: when a
     * MainActivity instance already sits below this one in the task, it is brought forward and the
     * activities above it, this one included, are finished. Unlike the exit button, no click
     * service is started here.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(),MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        // Called right after startActivity so the fade pair applies to this transition instead of
        // the default one.
        overridePendingTransition(R.anim.fadein,R.anim.fadeout);
    }

    /**
     * Order matters here. gettingid must bind the views before level is used to paint them, and
     * avaliable must run before get_themes so the active marker lands on top of the use marker.
     * disabled must also run before enabled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flags are applied before setContentView and again in onResume and
        // onWindowFocusChanged. In sticky immersive mode the bars come back on an edge swipe, so
        // the flags have to be set again later.
        decorView =getWindow().getDecorView();
        // Hides both the status and navigation bars while laying content out as if they were
        // absent, so the layout does not shift when the bars briefly reappear.
        int UI_options = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(UI_options);
        setContentView(R.layout.themes_layout );


        // The database helper must exist before get_themes or any click listener runs, since both
        // use it.
        db=new DatabaseDB(ThemeActivity.this);

        // Binds every view field and wires the exit button. All later steps dereference these
        // fields, so this call has to come first.
        gettingid();

        // Reads the profile row with id 1 and parses column 3 as the level. The moveToFirst result
        // is not checked, so the row must exist and column 3 must hold a decimal integer string.
        // Otherwise getString or Integer.parseInt throws and the screen fails to open.
        Cursor clevel=db.getprofile(1);
        clevel.moveToFirst();
        level=Integer.parseInt(clevel.getString(3));
        // Each cursor is closed as soon as its single value has been read.
        clevel.close();

        // Same pattern for the diamond row with id 1, column 1; the parsed value is only
        // displayed.
        Cursor cdiamond=db.getdiamonds(1);
        cdiamond.moveToFirst();
        diamonds=Integer.parseInt(cdiamond.getString(1));
        cdiamond.close();
        // Integer.toString is needed because setText with a bare int would treat the number as a
        // string resource id.
        tvdiamond.setText(Integer.toString(diamonds));

        // Runs while theme still holds its default 0, so the theme!=1 test inside is true here and
        // button 1 is painted use_button. get_themes then overwrites the saved theme's button with
        // active_button. Swapping the two calls would let avaliable paint over the active marker.
        avaliable();


        // Guards get_themes, which reads design row 1 without further checks. With no rows, theme
        // and dice stay 0 and no button is marked active. A later tap then stores dice as 0.
        if(db.numberOfdesignRows()>0) {
            get_themes();
        }

       // Disables themes 2 to 12 first, then enabled turns back on the ones the level unlocks. The
       // reverse order would leave every button except theme 1 disabled. A disabled view does not
       // deliver taps to its click listener.
       disabled();
       enabled();

    }

    /**
     * Binds the twelve selector buttons, the eleven lock overlays and the diamond label. It also
     * loads the shared tap animation, builds the click-service intent and wires the exit button.
     */
    public  void gettingid()
    {

        themeactive1=findViewById(R.id.activetheme1);
        themeactive2=findViewById(R.id.activetheme2);
        themeactive3=findViewById(R.id.activetheme3);
        themeactive4=findViewById(R.id.activetheme4);
        themeactive5=findViewById(R.id.activetheme5);
        themeactive6=findViewById(R.id.activetheme6);
        themeactive7=findViewById(R.id.activetheme7);
        themeactive8=findViewById(R.id.activetheme8);
        themeactive9=findViewById(R.id.activetheme9);
        themeactive10=findViewById(R.id.activetheme10);
        themeactive11=findViewById(R.id.activetheme11);
        themeactive12=findViewById(R.id.activetheme12);

        // There is no lock view for theme 1, so the lock fields start at 2.
        lock2=findViewById(R.id.themelock2);
        lock3=findViewById(R.id.themelock3);
        lock4=findViewById(R.id.themelock4);
        lock5=findViewById(R.id.themelock5);
        lock6=findViewById(R.id.themelock6);
        lock7=findViewById(R.id.themelock7);
        lock8=findViewById(R.id.themelock8);
        lock9=findViewById(R.id.themelock9);
        lock10=findViewById(R.id.themelock10);
        lock11=findViewById(R.id.themelock11);
        lock12=findViewById(R.id.themelock12);

        tvdiamond=findViewById(R.id.diamondtv);

        // Loaded once here and reused by every theme button's listener.
        buttonscale = AnimationUtils.loadAnimation(this, R.anim.scalebutton);

        // Built once and reused; each startService call sends this same intent to DiceClickMusic.
        btn_click = new Intent(ThemeActivity.this,DiceClickMusic.class);
        ivexit=findViewById(R.id.exitiv);
        // The exit button starts the click service and then returns to MainActivity exactly as
        // onBackPressed does.
        ivexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startService(btn_click);
                Intent i = new Intent(getApplicationContext(),MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                overridePendingTransition(R.anim.fadein,R.anim.fadeout);
            }
        });
    }

    /**
     * Loads design row 1, putting column 1 into dice and column 2 into theme, then marks the
     * matching button active. A theme value outside 1 to 12 matches no branch, so no button is
     * highlighted. Example: a row holding 3 and 5 sets dice=3 and theme=5, then paints
     * themeactive5 with active_button.
     */
    public void get_themes()
    {
        Cursor c=db.getdesign(1);
        // The caller checks only the row count. getdesign(1) must still return a row whose columns
        // 1 and 2 parse as integers, or this method throws.
        c.moveToFirst();

        dice=Integer.parseInt(c.getString(1));
        theme=Integer.parseInt(c.getString(2));
        c.close();

        // At most one branch matches. Every other button keeps the image avaliable or the layout
        // gave it.
        if(theme==1){ themeactive1.setImageResource(R.drawable.active_button);}
        else if(theme==2){themeactive2.setImageResource(R.drawable.active_button);}
        else if(theme==3){themeactive3.setImageResource(R.drawable.active_button);}

        else if(theme==4){themeactive4.setImageResource(R.drawable.active_button);}
        else if(theme==5){themeactive5.setImageResource(R.drawable.active_button);}
        else if(theme==6){themeactive6.setImageResource(R.drawable.active_button);}
        else if(theme==7){themeactive7.setImageResource(R.drawable.active_button);}
        else if(theme==8){themeactive8.setImageResource(R.drawable.active_button);}
        else if(theme==9){themeactive9.setImageResource(R.drawable.active_button);}
        else if(theme==10){themeactive10.setImageResource(R.drawable.active_button);}
        else if(theme==11){themeactive11.setImageResource(R.drawable.active_button);}
        else if(theme==12){themeactive12.setImageResource(R.drawable.active_button);}

    }

    /**
     * Paints every theme the level unlocks with use_button and gives its lock overlay the
     * transparent drawable. The level bands do not overlap, so at most one block runs, and each
     * block repeats all lower themes itself instead of relying on earlier blocks. Themes above the
     * unlocked range keep their layout drawables. At level 1 or below, only theme 1 is painted.
     */
    public void avaliable()
    {

        // Theme 1 needs no level and has no lock. It is skipped only when it is the selected
        // theme, which never happens on the call from onCreate because theme is still 0 then.
        if(theme!=1) {
            themeactive1.setImageResource(R.drawable.use_button);
        }

        // Band table, one new theme per band: 2–4 unlocks up to 2, 5–6 up to 3, 7–9 up to 4, 10–11
        // up to 5, 12–14 up to 6, 15–19 up to 7, 20–29 up to 8, 30–39 up to 9, 40–49 up to 10,
        // 50–69 up to 11, and 70 or more all 12. The same bounds are repeated in enabled and in
        // the click listeners, so a band change must be made everywhere.
        if(level>=2&&level<=4){themeactive2.setImageResource(R.drawable.use_button);lock2.setImageResource(R.drawable.transparent);}
        if(level>=5&&level<=6) {themeactive2.setImageResource(R.drawable.use_button);themeactive3.setImageResource(R.drawable.use_button); lock2.setImageResource(R.drawable.transparent);lock3.setImageResource(R.drawable.transparent);}
        if(level>=7&&level<=9) {themeactive2.setImageResource(R.drawable.use_button);themeactive3.setImageResource(R.drawable.use_button);themeactive4.setImageResource(R.drawable.use_button); lock2.setImageResource(R.drawable.transparent);lock3.setImageResource(R.drawable.transparent);lock4.setImageResource(R.drawable.transparent);}
        if(level>=10&&level<=11) {themeactive2.setImageResource(R.drawable.use_button);themeactive3.setImageResource(R.drawable.use_button);themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button);  lock2.setImageResource(R.drawable.transparent);lock3.setImageResource(R.drawable.transparent);lock4.setImageResource(R.drawable.transparent);lock5.setImageResource(R.drawable.transparent);}
        if(level>=12&&level<=14) {themeactive2.setImageResource(R.drawable.use_button);themeactive3.setImageResource(R.drawable.use_button);themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);  lock2.setImageResource(R.drawable.transparent);lock3.setImageResource(R.drawable.transparent);lock4.setImageResource(R.drawable.transparent);lock5.setImageResource(R.drawable.transparent);lock6.setImageResource(R.drawable.transparent);}
        if(level>=15&&level<=19) {themeactive2.setImageResource(R.drawable.use_button);themeactive3.setImageResource(R.drawable.use_button);themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);  lock2.setImageResource(R.drawable.transparent);lock3.setImageResource(R.drawable.transparent);lock4.setImageResource(R.drawable.transparent);lock5.setImageResource(R.drawable.transparent);lock6.setImageResource(R.drawable.transparent);lock7.setImageResource(R.drawable.transparent);}
        // Example: level 25 falls only in this band. Themes 2 to 8 get use_button and their locks
        // turn transparent, while themes 9 to 12 stay locked.
        if(level>=20&&level<=29) {themeactive2.setImageResource(R.drawable.use_button);themeactive3.setImageResource(R.drawable.use_button);themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button); lock2.setImageResource(R.drawable.transparent);lock3.setImageResource(R.drawable.transparent);lock4.setImageResource(R.drawable.transparent);lock5.setImageResource(R.drawable.transparent);lock6.setImageResource(R.drawable.transparent);lock7.setImageResource(R.drawable.transparent);lock8.setImageResource(R.drawable.transparent);}
        if(level>=30&&level<=39) {themeactive2.setImageResource(R.drawable.use_button);themeactive3.setImageResource(R.drawable.use_button);themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button); lock2.setImageResource(R.drawable.transparent);lock3.setImageResource(R.drawable.transparent);lock4.setImageResource(R.drawable.transparent);lock5.setImageResource(R.drawable.transparent);lock6.setImageResource(R.drawable.transparent);lock7.setImageResource(R.drawable.transparent);lock8.setImageResource(R.drawable.transparent);lock9.setImageResource(R.drawable.transparent);}
        // Example: level 45 matches only this band, unlocking themes 2 through 10.
        if(level>=40&&level<=49) {themeactive2.setImageResource(R.drawable.use_button);themeactive3.setImageResource(R.drawable.use_button);themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button);themeactive10.setImageResource(R.drawable.use_button); lock2.setImageResource(R.drawable.transparent);lock3.setImageResource(R.drawable.transparent);lock4.setImageResource(R.drawable.transparent);lock5.setImageResource(R.drawable.transparent);lock6.setImageResource(R.drawable.transparent);lock7.setImageResource(R.drawable.transparent);lock8.setImageResource(R.drawable.transparent);lock9.setImageResource(R.drawable.transparent);lock10.setImageResource(R.drawable.transparent);}
        if(level>=50&&level<=69) {themeactive2.setImageResource(R.drawable.use_button);themeactive3.setImageResource(R.drawable.use_button);themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button);themeactive10.setImageResource(R.drawable.use_button);themeactive11.setImageResource(R.drawable.use_button);  lock2.setImageResource(R.drawable.transparent);lock3.setImageResource(R.drawable.transparent);lock4.setImageResource(R.drawable.transparent);lock5.setImageResource(R.drawable.transparent);lock6.setImageResource(R.drawable.transparent);lock7.setImageResource(R.drawable.transparent);lock8.setImageResource(R.drawable.transparent);lock9.setImageResource(R.drawable.transparent);lock10.setImageResource(R.drawable.transparent);lock11.setImageResource(R.drawable.transparent);}
        // Open-ended top band: any level of 70 or more unlocks every theme.
        if(level>=70) {themeactive2.setImageResource(R.drawable.use_button);themeactive3.setImageResource(R.drawable.use_button);themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button);themeactive10.setImageResource(R.drawable.use_button);themeactive11.setImageResource(R.drawable.use_button);themeactive12.setImageResource(R.drawable.use_button); lock2.setImageResource(R.drawable.transparent);lock3.setImageResource(R.drawable.transparent);lock4.setImageResource(R.drawable.transparent);lock5.setImageResource(R.drawable.transparent);lock6.setImageResource(R.drawable.transparent);lock7.setImageResource(R.drawable.transparent);lock8.setImageResource(R.drawable.transparent);lock9.setImageResource(R.drawable.transparent);lock10.setImageResource(R.drawable.transparent);lock11.setImageResource(R.drawable.transparent);lock12.setImageResource(R.drawable.transparent);}
    }


    /**
     * Turns off taps for themes 2 to 12 regardless of level, while theme 1 stays enabled. It is
     * meant to be followed immediately by enabled.
     */
    public void disabled()
    {
        themeactive2.setEnabled(false);
        themeactive3.setEnabled(false);
        themeactive4.setEnabled(false);
        themeactive5.setEnabled(false);
        themeactive6.setEnabled(false);
        themeactive7.setEnabled(false);
        themeactive8.setEnabled(false);
        themeactive9.setEnabled(false);
        themeactive10.setEnabled(false);
        themeactive11.setEnabled(false);
        themeactive12.setEnabled(false);

    }

    /**
     * Re-enables the themes avaliable unlocked, using the same bands, then attaches one listener
     * to each theme button. Each listener animates its button, starts the click service, marks all
     * lower themes use_button and itself active_button, and stores the new theme with the current
     * dice on row 1. Last, it repaints only the higher themes the level unlocks, so locked buttons
     * keep their layout image.
     */
    public void enabled()
    {
        if(level>=2&&level<=4) {themeactive2.setEnabled(true);}
        // Example: level 6 lands only in the 5–6 band and enables themes 2 and 3. Themes 4 to 12
        // stay disabled from the earlier disabled call.
        if(level>=5&&level<=6) {themeactive2.setEnabled(true);themeactive3.setEnabled(true);}
        if(level>=7&&level<=9) {themeactive2.setEnabled(true);themeactive3.setEnabled(true);themeactive4.setEnabled(true);}
        if(level>=10&&level<=11) {themeactive2.setEnabled(true);themeactive3.setEnabled(true);themeactive4.setEnabled(true);themeactive5.setEnabled(true);}
        if(level>=12&&level<=14) {themeactive2.setEnabled(true);themeactive3.setEnabled(true);themeactive4.setEnabled(true);themeactive5.setEnabled(true);themeactive6.setEnabled(true);}
        if(level>=15&&level<=19) {themeactive2.setEnabled(true);themeactive3.setEnabled(true);themeactive4.setEnabled(true);themeactive5.setEnabled(true);themeactive6.setEnabled(true);themeactive7.setEnabled(true);}
        // Example: level 20, the lower edge of this band, makes exactly themes 2 to 8 tappable.
        if(level>=20&&level<=29) {themeactive2.setEnabled(true);themeactive3.setEnabled(true);themeactive4.setEnabled(true);themeactive5.setEnabled(true);themeactive6.setEnabled(true);themeactive7.setEnabled(true);themeactive8.setEnabled(true);}
        if(level>=30&&level<=39) {themeactive2.setEnabled(true);themeactive3.setEnabled(true);themeactive4.setEnabled(true);themeactive5.setEnabled(true);themeactive6.setEnabled(true);themeactive7.setEnabled(true);themeactive8.setEnabled(true);themeactive9.setEnabled(true);}
        if(level>=40&&level<=49) {themeactive2.setEnabled(true);themeactive3.setEnabled(true);themeactive4.setEnabled(true);themeactive5.setEnabled(true);themeactive6.setEnabled(true);themeactive7.setEnabled(true);themeactive8.setEnabled(true);themeactive9.setEnabled(true);themeactive10.setEnabled(true);}
        if(level>=50&&level<=69) {themeactive2.setEnabled(true);themeactive3.setEnabled(true);themeactive4.setEnabled(true);themeactive5.setEnabled(true);themeactive6.setEnabled(true);themeactive7.setEnabled(true);themeactive8.setEnabled(true);themeactive9.setEnabled(true);themeactive10.setEnabled(true);themeactive11.setEnabled(true);}
        if(level>=70) {themeactive2.setEnabled(true);themeactive3.setEnabled(true);themeactive4.setEnabled(true);themeactive5.setEnabled(true);themeactive6.setEnabled(true);themeactive7.setEnabled(true);themeactive8.setEnabled(true);themeactive9.setEnabled(true);themeactive10.setEnabled(true);themeactive11.setEnabled(true);themeactive12.setEnabled(true);}

        // Theme 1 is never disabled, so this listener runs on a tap at any level.
        themeactive1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Animation and click service come first; neither affects the state that is
                // stored.
                themeactive1.startAnimation(buttonscale);
                startService(btn_click);
                themeactive1.setImageResource(R.drawable.active_button);

                // The choice is kept in the theme field and written through update_design to
                // design row 1. dice is passed back as loaded in get_themes, which is 0 when no
                // design row existed.
                theme=1;
                db.update_design(1,dice,theme);

                // Every other unlocked theme is higher than 1, so all of them are reset to
                // use_button, which clears whichever one was active before. The bands match the
                // ones in avaliable.
                if(level>=2&&level<=4){themeactive2.setImageResource(R.drawable.use_button);}
                if(level>=5&&level<=6) {themeactive2.setImageResource(R.drawable.use_button);themeactive3.setImageResource(R.drawable.use_button); }
                if(level>=7&&level<=9) {themeactive2.setImageResource(R.drawable.use_button);themeactive3.setImageResource(R.drawable.use_button);themeactive4.setImageResource(R.drawable.use_button); }
                if(level>=10&&level<=11) {themeactive2.setImageResource(R.drawable.use_button);themeactive3.setImageResource(R.drawable.use_button);themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button); }
                if(level>=12&&level<=14) {themeactive2.setImageResource(R.drawable.use_button);themeactive3.setImageResource(R.drawable.use_button);themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button); }
                if(level>=15&&level<=19) {themeactive2.setImageResource(R.drawable.use_button);themeactive3.setImageResource(R.drawable.use_button);themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button); }
                if(level>=20&&level<=29) {themeactive2.setImageResource(R.drawable.use_button);themeactive3.setImageResource(R.drawable.use_button);themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button); }
                if(level>=30&&level<=39) {themeactive2.setImageResource(R.drawable.use_button);themeactive3.setImageResource(R.drawable.use_button);themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button); }
                if(level>=40&&level<=49) {themeactive2.setImageResource(R.drawable.use_button);themeactive3.setImageResource(R.drawable.use_button);themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button);themeactive10.setImageResource(R.drawable.use_button); }
                if(level>=50&&level<=69) {themeactive2.setImageResource(R.drawable.use_button);themeactive3.setImageResource(R.drawable.use_button);themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button);themeactive10.setImageResource(R.drawable.use_button);themeactive11.setImageResource(R.drawable.use_button);  }
                if(level>=70) {themeactive2.setImageResource(R.drawable.use_button);themeactive3.setImageResource(R.drawable.use_button);themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button);themeactive10.setImageResource(R.drawable.use_button);themeactive11.setImageResource(R.drawable.use_button);themeactive12.setImageResource(R.drawable.use_button); }
            }
        });


        // Reachable only at level 2 or above, since enabled leaves this button disabled otherwise.
        // Theme 1 is therefore the only lower theme, and it is always unlocked.
        themeactive2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                themeactive2.startAnimation(buttonscale);
                startService(btn_click);

                // Lower themes are reset without a level check. A tap here implies the level
                // unlocks every lower theme, so none of them can be locked.
                themeactive1.setImageResource(R.drawable.use_button);
                themeactive2.setImageResource(R.drawable.active_button);

                theme=2;
                db.update_design(1,dice,theme);

                // There is no 2–4 entry because at that level theme 2 is the highest unlocked
                // theme, so nothing above it needs repainting.
                if(level>=5&&level<=6) {themeactive3.setImageResource(R.drawable.use_button); }
                if(level>=7&&level<=9) {themeactive3.setImageResource(R.drawable.use_button);themeactive4.setImageResource(R.drawable.use_button); }
                if(level>=10&&level<=11) {themeactive3.setImageResource(R.drawable.use_button);themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button); }
                if(level>=12&&level<=14) {themeactive3.setImageResource(R.drawable.use_button);themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button); }
                if(level>=15&&level<=19) {themeactive3.setImageResource(R.drawable.use_button);themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button); }
                if(level>=20&&level<=29) {themeactive3.setImageResource(R.drawable.use_button);themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button); }
                if(level>=30&&level<=39) {themeactive3.setImageResource(R.drawable.use_button);themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button); }
                if(level>=40&&level<=49) {themeactive3.setImageResource(R.drawable.use_button);themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button);themeactive10.setImageResource(R.drawable.use_button); }
                if(level>=50&&level<=69) {themeactive3.setImageResource(R.drawable.use_button);themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button);themeactive10.setImageResource(R.drawable.use_button);themeactive11.setImageResource(R.drawable.use_button); }
                if(level>=70) {themeactive3.setImageResource(R.drawable.use_button);themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button);themeactive10.setImageResource(R.drawable.use_button);themeactive11.setImageResource(R.drawable.use_button);themeactive12.setImageResource(R.drawable.use_button); }

            }
        });


        // Same scheme for theme 3, which is enabled from level 5 and resets themes 1 and 2.
        themeactive3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                themeactive3.startAnimation(buttonscale);
                startService(btn_click);

                themeactive1.setImageResource(R.drawable.use_button);
                themeactive2.setImageResource(R.drawable.use_button);
                themeactive3.setImageResource(R.drawable.active_button);

                theme=3;
                db.update_design(1,dice,theme);

                // Higher themes are repainted only from the 7–9 band upward, the first band where
                // theme 4 is unlocked. Locked themes are left alone so they keep their layout
                // image.
                if(level>=7&&level<=9) {themeactive4.setImageResource(R.drawable.use_button); }
                if(level>=10&&level<=11) {themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button); }
                if(level>=12&&level<=14) {themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button); }
                if(level>=15&&level<=19) {themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button); }
                if(level>=20&&level<=29) {themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);}
                if(level>=30&&level<=39) {themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button); }
                if(level>=40&&level<=49) {themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button);themeactive10.setImageResource(R.drawable.use_button); }
                if(level>=50&&level<=69) {themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button);themeactive10.setImageResource(R.drawable.use_button);themeactive11.setImageResource(R.drawable.use_button); }
                if(level>=70) {themeactive4.setImageResource(R.drawable.use_button);themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button);themeactive10.setImageResource(R.drawable.use_button);themeactive11.setImageResource(R.drawable.use_button);themeactive12.setImageResource(R.drawable.use_button); }
            }
        });


        // Theme 4 is enabled from level 7. The first band that repaints a higher theme is 10–11,
        // where theme 5 unlocks.
        themeactive4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                themeactive4.startAnimation(buttonscale);
                startService(btn_click);

                themeactive1.setImageResource(R.drawable.use_button);
                themeactive2.setImageResource(R.drawable.use_button);
                themeactive3.setImageResource(R.drawable.use_button);
                themeactive4.setImageResource(R.drawable.active_button);

                theme=4;
                db.update_design(1,dice,theme);

                if(level>=10&&level<=11) { themeactive5.setImageResource(R.drawable.use_button);}
                if(level>=12&&level<=14) {  themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);}
                if(level>=15&&level<=19) { themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);}
                if(level>=20&&level<=29) { themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);}
                if(level>=30&&level<=39) { themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button);}
                if(level>=40&&level<=49) { themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button);themeactive10.setImageResource(R.drawable.use_button); }
                if(level>=50&&level<=69) {themeactive5.setImageResource(R.drawable.use_button); themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button);themeactive10.setImageResource(R.drawable.use_button);themeactive11.setImageResource(R.drawable.use_button);}
                if(level>=70) {themeactive5.setImageResource(R.drawable.use_button);themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button);themeactive10.setImageResource(R.drawable.use_button);themeactive11.setImageResource(R.drawable.use_button);themeactive12.setImageResource(R.drawable.use_button); }
            }
        });



        // Theme 5 is enabled from level 10; repainting of higher themes starts at the 12–14 band.
        themeactive5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               themeactive5.startAnimation(buttonscale);
                startService(btn_click);

                themeactive1.setImageResource(R.drawable.use_button);
                themeactive2.setImageResource(R.drawable.use_button);
                themeactive3.setImageResource(R.drawable.use_button);
                themeactive4.setImageResource(R.drawable.use_button);
                themeactive5.setImageResource(R.drawable.active_button);

                theme=5;
                db.update_design(1,dice,theme);

                if(level>=12&&level<=14) {  themeactive6.setImageResource(R.drawable.use_button);}
                if(level>=15&&level<=19) { themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);}
                if(level>=20&&level<=29) { themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);}
                if(level>=30&&level<=39) { themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button);}
                if(level>=40&&level<=49) { themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button);themeactive10.setImageResource(R.drawable.use_button); }
                if(level>=50&&level<=69) { themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button);themeactive10.setImageResource(R.drawable.use_button);themeactive11.setImageResource(R.drawable.use_button);}
                if(level>=70) {themeactive6.setImageResource(R.drawable.use_button);themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button);themeactive10.setImageResource(R.drawable.use_button);themeactive11.setImageResource(R.drawable.use_button);themeactive12.setImageResource(R.drawable.use_button); }
            }
        });


        // Theme 6 is enabled from level 12; repainting of higher themes starts at the 15–19 band.
        themeactive6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               themeactive6.startAnimation(buttonscale);
                startService(btn_click);

                themeactive1.setImageResource(R.drawable.use_button);
                themeactive2.setImageResource(R.drawable.use_button);
                themeactive3.setImageResource(R.drawable.use_button);
                themeactive4.setImageResource(R.drawable.use_button);
                themeactive5.setImageResource(R.drawable.use_button);
                themeactive6.setImageResource(R.drawable.active_button);


                theme=6;
                db.update_design(1,dice,theme);

                if(level>=15&&level<=19) { themeactive7.setImageResource(R.drawable.use_button);}
                if(level>=20&&level<=29) { themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);}
                if(level>=30&&level<=39) {  themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button);}
                if(level>=40&&level<=49) { themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button);themeactive10.setImageResource(R.drawable.use_button);}
                if(level>=50&&level<=69) {  themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button);themeactive10.setImageResource(R.drawable.use_button);themeactive11.setImageResource(R.drawable.use_button);}
                if(level>=70) {  themeactive7.setImageResource(R.drawable.use_button);themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button);themeactive10.setImageResource(R.drawable.use_button);themeactive11.setImageResource(R.drawable.use_button);themeactive12.setImageResource(R.drawable.use_button); }
            }
        });


        // Theme 7 is enabled from level 15; repainting of higher themes starts at the 20–29 band.
        themeactive7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                themeactive7.startAnimation(buttonscale);
                startService(btn_click);

                themeactive1.setImageResource(R.drawable.use_button);
                themeactive2.setImageResource(R.drawable.use_button);
                themeactive3.setImageResource(R.drawable.use_button);
                themeactive4.setImageResource(R.drawable.use_button);
                themeactive5.setImageResource(R.drawable.use_button);
                themeactive6.setImageResource(R.drawable.use_button);
                themeactive7.setImageResource(R.drawable.active_button);

                theme=7;
                db.update_design(1,dice,theme);

                if(level>=20&&level<=29) {  themeactive8.setImageResource(R.drawable.use_button);}
                if(level>=30&&level<=39) {  themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button);}
                if(level>=40&&level<=49) {  themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button);themeactive10.setImageResource(R.drawable.use_button);}
                if(level>=50&&level<=69) {  themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button);themeactive10.setImageResource(R.drawable.use_button);themeactive11.setImageResource(R.drawable.use_button);}
                if(level>=70) {  themeactive8.setImageResource(R.drawable.use_button);themeactive9.setImageResource(R.drawable.use_button);themeactive10.setImageResource(R.drawable.use_button);themeactive11.setImageResource(R.drawable.use_button);themeactive12.setImageResource(R.drawable.use_button); }
            }
        });


        // Theme 8 is enabled from level 20; repainting of higher themes starts at the 30–39 band.
        themeactive8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                themeactive8.startAnimation(buttonscale);
                startService(btn_click);

                themeactive1.setImageResource(R.drawable.use_button);
                themeactive2.setImageResource(R.drawable.use_button);
                themeactive3.setImageResource(R.drawable.use_button);
                themeactive4.setImageResource(R.drawable.use_button);
                themeactive5.setImageResource(R.drawable.use_button);
                themeactive6.setImageResource(R.drawable.use_button);
                themeactive7.setImageResource(R.drawable.use_button);
                themeactive8.setImageResource(R.drawable.active_button);

                theme=8;
                db.update_design(1,dice,theme);

                if(level>=30&&level<=39) {  themeactive9.setImageResource(R.drawable.use_button);}
                if(level>=40&&level<=49) {  themeactive9.setImageResource(R.drawable.use_button);themeactive10.setImageResource(R.drawable.use_button);}
                if(level>=50&&level<=69) {  themeactive9.setImageResource(R.drawable.use_button);themeactive10.setImageResource(R.drawable.use_button);themeactive11.setImageResource(R.drawable.use_button);}
                if(level>=70) {  themeactive9.setImageResource(R.drawable.use_button);themeactive10.setImageResource(R.drawable.use_button);themeactive11.setImageResource(R.drawable.use_button);themeactive12.setImageResource(R.drawable.use_button); }
            }
        });


        // Theme 9 is enabled from level 30; only themes 10 to 12 can need repainting afterwards.
        themeactive9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                themeactive9.startAnimation(buttonscale);
                startService(btn_click);

                themeactive1.setImageResource(R.drawable.use_button);
                themeactive2.setImageResource(R.drawable.use_button);
                themeactive3.setImageResource(R.drawable.use_button);
                themeactive4.setImageResource(R.drawable.use_button);
                themeactive5.setImageResource(R.drawable.use_button);
                themeactive6.setImageResource(R.drawable.use_button);
                themeactive7.setImageResource(R.drawable.use_button);
                themeactive8.setImageResource(R.drawable.use_button);
                themeactive9.setImageResource(R.drawable.active_button);

                theme=9;
                db.update_design(1,dice,theme);

                if(level>=40&&level<=49) {  themeactive10.setImageResource(R.drawable.use_button);}
                if(level>=50&&level<=69) {  themeactive10.setImageResource(R.drawable.use_button);themeactive11.setImageResource(R.drawable.use_button);}
                // Themes 10 to 12 are all unlocked in this band, so the order of the three calls
                // makes no difference.
                if(level>=70) {  themeactive10.setImageResource(R.drawable.use_button);themeactive12.setImageResource(R.drawable.use_button);themeactive11.setImageResource(R.drawable.use_button); }
            }
        });



        // Theme 10 is enabled from level 40; only themes 11 and 12 can need repainting.
        themeactive10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               themeactive10.startAnimation(buttonscale);
                startService(btn_click);

                themeactive1.setImageResource(R.drawable.use_button);
                themeactive2.setImageResource(R.drawable.use_button);
                themeactive3.setImageResource(R.drawable.use_button);
                themeactive4.setImageResource(R.drawable.use_button);
                themeactive5.setImageResource(R.drawable.use_button);
                themeactive6.setImageResource(R.drawable.use_button);
                themeactive7.setImageResource(R.drawable.use_button);
                themeactive8.setImageResource(R.drawable.use_button);
                themeactive9.setImageResource(R.drawable.use_button);
                themeactive10.setImageResource(R.drawable.active_button);

                theme=10;
                db.update_design(1,dice,theme);

                if(level>=50&&level<=69) {  themeactive11.setImageResource(R.drawable.use_button);}
                if(level>=70) {  themeactive11.setImageResource(R.drawable.use_button);themeactive12.setImageResource(R.drawable.use_button);}
            }
        });



        // Theme 11 is enabled from level 50; theme 12 is repainted only at level 70 or more.
        themeactive11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                themeactive11.startAnimation(buttonscale);
                startService(btn_click);

                themeactive1.setImageResource(R.drawable.use_button);
                themeactive2.setImageResource(R.drawable.use_button);
                themeactive3.setImageResource(R.drawable.use_button);
                themeactive4.setImageResource(R.drawable.use_button);
                themeactive5.setImageResource(R.drawable.use_button);
                themeactive6.setImageResource(R.drawable.use_button);
                themeactive7.setImageResource(R.drawable.use_button);
                themeactive8.setImageResource(R.drawable.use_button);
                themeactive9.setImageResource(R.drawable.use_button);
                themeactive10.setImageResource(R.drawable.use_button);
                themeactive11.setImageResource(R.drawable.active_button);

                theme=11;
                db.update_design(1,dice,theme);

                if(level>=70) {  themeactive12.setImageResource(R.drawable.use_button);}
            }
        });


        // Theme 12 is enabled only at level 70 or more. It is the highest theme, so this listener
        // needs no level check and only resets themes 1 to 11.
        themeactive12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               themeactive12.startAnimation(buttonscale);
                startService(btn_click);

                themeactive1.setImageResource(R.drawable.use_button);
                themeactive2.setImageResource(R.drawable.use_button);
                themeactive3.setImageResource(R.drawable.use_button);
                themeactive4.setImageResource(R.drawable.use_button);
                themeactive5.setImageResource(R.drawable.use_button);
                themeactive6.setImageResource(R.drawable.use_button);
                themeactive7.setImageResource(R.drawable.use_button);
                themeactive8.setImageResource(R.drawable.use_button);
                themeactive9.setImageResource(R.drawable.use_button);
                themeactive10.setImageResource(R.drawable.use_button);
                themeactive11.setImageResource(R.drawable.use_button);
                themeactive12.setImageResource(R.drawable.active_button);

                // As in the other listeners, the dice value loaded in get_themes is written back
                // alongside the new theme.
                theme=12;
                db.update_design(1,dice,theme);

            }
        });
    }

    /**
     * Reapplies the full-screen flags on every focus change, whether focus is gained or lost. This
     * way the bars are hidden again after something else has taken focus and brought them back.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY|View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Reapplies the same flags as onCreate whenever the activity returns to the foreground. The
     * flags set earlier need not still be in effect after the screen was left.
     */
    @Override
    protected void onResume() {
        super.onResume();
        decorView =getWindow().getDecorView();
        int UI_flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(UI_flags);
    }

}
