/*
 * Lets the player choose one of twelve dice designs, with more of them unlocked as the stored
 * level rises. onCreate reads the level and diamond count from the database. It then calls
 * avaliable to show use buttons and clear lock overlays for unlocked designs, getdices to mark the
 * saved design active and preview it, disabled to switch off designs 2 to 12, and enabled to
 * switch the unlocked ones back on and attach the click handlers. That order matters, because each
 * step overwrites images or enabled flags left by the one before it. The fields level, dice and
 * theme are shared by all these methods and by the click handlers, which save each choice through
 * update_design.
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
 * Every view field is bound once by gettingid. Any method that touches them (getdices, avaliable,
 * disabled, enabled) must therefore run after setContentView and gettingid in onCreate, or it
 * would dereference null views.
 */
public class StoreActivity extends AppCompatActivity {
    /**
     * One explicit Intent for the DiceClickMusic service, built once in gettingid and passed to
     * startService on every press of the exit image or any design button.
     */
    Intent btn_click;

    LinearLayout laymain;
    /**
     * Database helper created in onCreate with this activity as context. Row 1 of the profile,
     * diamond and design data is the only row this screen reads or writes.
     */
    DatabaseDB db;
    /**
     * Diamond count parsed from column 1 of diamond row 1. This screen only displays it in
     * tvdiamond and never changes it.
     */
    int diamonds;
    /**
     * Player level from column 3 of profile row 1. It alone decides which designs are unlocked.
     * Below 2 only design 1 is unlocked, and each band adds one more, up to all twelve at 70 or
     * more. The band limits are repeated in avaliable, enabled and the click handlers, so changing
     * one threshold means changing it in every place.
     */
    int level;
    /**
     * Number of the selected design, 1 to 12. It stays 0 until getdices reads the saved row, and
     * stays 0 if no design row exists. Each click handler overwrites it before saving.
     */
    int dice;
    /**
     * Theme number read together with the design and never changed here. Each click handler passes
     * it back as read to update_design. Without a design row it stays 0, and 0 is what the
     * handlers then write.
     */
    int theme;
    TextView tvdiamond;
    /**
     * Window decor view that carries the immersive flags; onResume fetches it again before
     * reapplying them.
     */
    View decorView;
    /**
     * Label under the preview naming the selected design, e.g. Classic for design 1 or Rythm for
     * design 12.
     */
    TextView tvdice;
    /**
     * Large preview of the selected design. getdices and every click handler set it together with
     * tvdice, so the image and the label always name the same design.
     */
    ImageView ivdice;
    /**
     * One scale animation, loaded in gettingid and shared by all twelve buttons; each press starts
     * it on the pressed view.
     */
    Animation buttonscale;
    /**
     * Choice buttons for designs 1 to 12. Each shows one of three looks: active_button for the
     * current design, use_button for an unlocked one, or, while its design is locked, whatever
     * image the layout gave it, because no code here sets an image for a locked button.
     */
    ImageView dice1,dice2,dice3,dice4,dice5,dice6,dice7,dice8,dice9,dice10,dice11,dice12;
    /**
     * Lock overlays for designs 2 to 12; design 1 has none because it is unlocked at every level.
     * avaliable sets an overlay to the transparent drawable once its design unlocks, and nothing
     * in this screen sets it back.
     */
    ImageView lock2,lock3,lock4,lock5,lock6,lock7,lock8,lock9,lock10,lock11,lock12;
    /**
     * Exit image whose handler, set in gettingid, returns to MainActivity like the back key but
     * also starts the DiceClickMusic service.
     */
    ImageView ivexit;

    /**
     * Back opens MainActivity instead of running the default finish. super is not called, so this
     * screen is closed only by FLAG_ACTIVITY_CLEAR_TOP. When a MainActivity already exists in the
     * task, that flag finishes every activity above it, this one included. When none exists, a new
     * MainActivity starts on top and this screen stays below it.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        // Must come right after startActivity to replace that transition's default animation with
        // the fade pair.
        overridePendingTransition(R.anim.fadein,R.anim.fadeout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        decorView = getWindow().getDecorView();
        // The LAYOUT flags let content draw under the system bars, and STABLE keeps the insets
        // fixed as the bars hide and show. HIDE_NAVIGATION with FULLSCREEN hides both bars, and
        // IMMERSIVE_STICKY lets a swipe reveal them only briefly. Set here before setContentView
        // so the first frame is already full screen.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Must come before gettingid, because findViewById searches this content view and would
        // return null for every id before it is set.
        setContentView(R.layout.store_layout);
        // The helper is created before any read below; gettingid does not use it, but every
        // following step does.
        db = new DatabaseDB(this);
        // Binds all view fields and wires the exit image. The tvdiamond update and every button
        // method below depend on this having run.
        gettingid();
        // Expects profile row 1 to exist. On an empty cursor moveToFirst returns false and
        // getString then throws. Text that is not a whole number makes parseInt throw
        // NumberFormatException.
        Cursor res = db.getprofile(1);
        res.moveToFirst();
        // Column 3 holds the level as text. For example, the text 12 gives level 12, which falls
        // in the 12 to 14 band and unlocks designs 1 to 6.
        level = Integer.parseInt(res.getString(3));
        // Each cursor is closed as soon as its single value is copied into a field, so none stays
        // open while the screen lives.
        res.close();
        // Same pattern and same precondition for diamond row 1, whose count is in column 1.
        Cursor ress = db.getdiamonds(1);
        ress.moveToFirst();
        diamonds = Integer.parseInt(ress.getString(1));
        ress.close();
        // Converted to text first, because setText with a bare int would be taken as a string
        // resource id and fail to resolve.
        tvdiamond.setText(Integer.toString(diamonds));
        // avaliable runs before getdices on purpose. With dice still 0, it turns button 1 into a
        // use button, and getdices then overwrites the saved design's button with active_button.
        // In the reverse order, a saved design from 2 to 12 would have its active mark replaced by
        // use_button.
        avaliable();
        // With no design row, getdices is skipped. dice and theme stay 0, no button is marked
        // active, and the preview and label keep whatever the layout shows.
        if (db.numberOfdesignRows()>0){
            getdices();
        }
        // disabled must run before enabled, since enabled only switches the unlocked buttons back
        // on. Button 1 is never disabled, so design 1 can be picked at any level.
        disabled();
        enabled();
    }

    /**
     * Looks up every view once, loads the shared press animation and builds the service intent. No
     * other method looks views up itself, so this must finish before any of them runs.
     */
    public void gettingid(){
        dice1 = findViewById(R.id.activedice1);
        dice2 = findViewById(R.id.activedice2);
        dice3 = findViewById(R.id.activedice3);
        dice4 = findViewById(R.id.activedice4);
        dice5 = findViewById(R.id.activedice5);
        dice6 = findViewById(R.id.activedice6);
        dice7 = findViewById(R.id.activedice7);
        dice8 = findViewById(R.id.activedice8);
        dice9 = findViewById(R.id.activedice9);
        dice10 = findViewById(R.id.activedice10);
        dice11 = findViewById(R.id.activedice11);
        dice12 = findViewById(R.id.activedice12);

        lock2 = findViewById(R.id.lockiv2);
        lock3 = findViewById(R.id.lockiv3);
        lock4 = findViewById(R.id.lockiv4);
        lock5 = findViewById(R.id.lockiv5);
        lock6 = findViewById(R.id.lockiv6);
        lock7 = findViewById(R.id.lockiv7);
        lock8 = findViewById(R.id.lockiv8);
        lock9 = findViewById(R.id.lockiv9);
        lock10 = findViewById(R.id.lockiv10);
        lock11 = findViewById(R.id.lockiv11);
        lock12 = findViewById(R.id.lockiv12);

        // Preview image and label, written by getdices at start-up and by each click handler
        // afterwards.
        ivdice = findViewById(R.id.diceiv);
        tvdice = findViewById(R.id.dicetv);
        tvdiamond = findViewById(R.id.diamondtv);
        buttonscale = AnimationUtils.loadAnimation(this,R.anim.scalebutton);
        btn_click = new Intent(this,DiceClickMusic.class);
        ivexit = findViewById(R.id.exitiv);
        // Mirrors onBackPressed with the same flag and fade. If the return target changes, both
        // places must change together.
        ivexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting a service that is already running delivers another start command to the
                // same instance rather than creating a second one, so every press reaches it.
                startService(btn_click);
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                overridePendingTransition(R.anim.fadein,R.anim.fadeout);
            }
        });
    }

    /**
     * Shows the saved design from design row 1. Column 1 is the dice number and column 2 the
     * theme, both parsed from text. Only the matching button gets active_button. A number outside
     * 1 to 12 matches no branch, so nothing is marked or previewed, yet dice still keeps that
     * number.
     */
    public void getdices(){
        Cursor res = db.getdesign(1);
        res.moveToFirst();
        dice = Integer.parseInt(res.getString(1));
        theme = Integer.parseInt(res.getString(2));
        res.close();
        // Each branch sets preview, label and active mark as one unit. For example, a saved value
        // of 5 shows dice_bee, the label HoneyBee, and marks button 5 active.
        if (dice == 1){
            ivdice.setImageResource(R.drawable.dice_classic);
            // The label texts here must match those the click handlers set, or a design's name
            // would change between picking it and reopening the screen.
            tvdice.setText("Classic");
            dice1.setImageResource(R.drawable.active_button);

        }
        else if (dice == 2){
            ivdice.setImageResource(R.drawable.dice_berry);
            tvdice.setText("Berry");
            dice2.setImageResource(R.drawable.active_button);

        }
        else if (dice == 3){
            ivdice.setImageResource(R.drawable.dice_clock);
            tvdice.setText("Clock");
            dice3.setImageResource(R.drawable.active_button);

        }
        else if (dice == 4){
            ivdice.setImageResource(R.drawable.dice_blossom);
            tvdice.setText("Blossom");
            dice4.setImageResource(R.drawable.active_button);

        }
        else if (dice == 5){
            ivdice.setImageResource(R.drawable.dice_bee);
            tvdice.setText("HoneyBee");
            dice5.setImageResource(R.drawable.active_button);

        }
        else if (dice == 6){
            ivdice.setImageResource(R.drawable.dice_gelato);
            tvdice.setText("Gelato");
            dice6.setImageResource(R.drawable.active_button);

        }
        else if (dice == 7){
            ivdice.setImageResource(R.drawable.dice_joker);
            tvdice.setText("Joker");
            dice7.setImageResource(R.drawable.active_button);

        }
        else if (dice == 8){
            ivdice.setImageResource(R.drawable.dice_lucky);
            tvdice.setText("Lucky");
            dice8.setImageResource(R.drawable.active_button);

        }
        else if (dice == 9){
            ivdice.setImageResource(R.drawable.dice_pizza);
            tvdice.setText("Pizza");
            dice9.setImageResource(R.drawable.active_button);

        }
        else if (dice == 10){
            ivdice.setImageResource(R.drawable.dice_relaxer);
            tvdice.setText("Relaxer");
            dice10.setImageResource(R.drawable.active_button);

        }
        else if (dice == 11){
            ivdice.setImageResource(R.drawable.dice_unicorn);
            tvdice.setText("Unicorn");
            dice11.setImageResource(R.drawable.active_button);

        }
        else if (dice == 12){
            ivdice.setImageResource(R.drawable.dice_rythm);
            tvdice.setText("Rythm");
            dice12.setImageResource(R.drawable.active_button);

        }
    }

    /**
     * Marks what the level unlocks: for each unlocked design from 2 up, it swaps in use_button and
     * clears the lock overlay. The twelve bands do not overlap, so although they are separate if
     * statements, at most one runs. Each band lists every design up to its cap instead of adding
     * to the band below.
     */
    public void avaliable(){
        // When onCreate calls this, dice is still 0, so the test always passes there and button 1
        // always becomes a use button before getdices may mark it active.
        if (dice !=1) {
            dice1.setImageResource(R.drawable.use_button);
        }
        // Level 2 to 4 unlocks design 2. A level of 1 or below, negative values included, matches
        // no band and leaves designs 2 to 12 locked.
        if (level >=2 && level <=4) {
            dice2.setImageResource(R.drawable.use_button);

            lock2.setImageResource(R.drawable.transparent);
        }
        // Level 5 to 6 unlocks designs 2 and 3. Both the use button and the lock overlay must
        // change for each design, or a button would look usable under a lock.
        if (level >=5 && level <=6) {
            dice2.setImageResource(R.drawable.use_button);
            dice3.setImageResource(R.drawable.use_button);

            lock2.setImageResource(R.drawable.transparent);
            lock3.setImageResource(R.drawable.transparent);
        }
        // Level 7 to 9 unlocks designs 2 to 4. For example, level 8 clears lock2 to lock4 and
        // leaves lock5 to lock12 in place.
        if (level >=7 && level <=9) {
            dice2.setImageResource(R.drawable.use_button);
            dice3.setImageResource(R.drawable.use_button);
            dice4.setImageResource(R.drawable.use_button);

            lock2.setImageResource(R.drawable.transparent);
            lock3.setImageResource(R.drawable.transparent);
            lock4.setImageResource(R.drawable.transparent);
        }
        // Level 10 to 11 unlocks designs 2 to 5.
        if (level >=10 && level <=11) {
            dice2.setImageResource(R.drawable.use_button);
            dice3.setImageResource(R.drawable.use_button);
            dice4.setImageResource(R.drawable.use_button);
            dice5.setImageResource(R.drawable.use_button);

            lock2.setImageResource(R.drawable.transparent);
            lock3.setImageResource(R.drawable.transparent);
            lock4.setImageResource(R.drawable.transparent);
            lock5.setImageResource(R.drawable.transparent);
        }
        // Level 12 to 14 unlocks designs 2 to 6.
        if (level >=12 && level <=14) {
            dice2.setImageResource(R.drawable.use_button);
            dice3.setImageResource(R.drawable.use_button);
            dice4.setImageResource(R.drawable.use_button);
            dice5.setImageResource(R.drawable.use_button);
            dice6.setImageResource(R.drawable.use_button);

            lock2.setImageResource(R.drawable.transparent);
            lock3.setImageResource(R.drawable.transparent);
            lock4.setImageResource(R.drawable.transparent);
            lock5.setImageResource(R.drawable.transparent);
            lock6.setImageResource(R.drawable.transparent);
        }
        // Level 15 to 19 unlocks designs 2 to 7.
        if (level >=15 && level <=19) {
            dice2.setImageResource(R.drawable.use_button);
            dice3.setImageResource(R.drawable.use_button);
            dice4.setImageResource(R.drawable.use_button);
            dice5.setImageResource(R.drawable.use_button);
            dice6.setImageResource(R.drawable.use_button);
            dice7.setImageResource(R.drawable.use_button);


            lock2.setImageResource(R.drawable.transparent);
            lock3.setImageResource(R.drawable.transparent);
            lock4.setImageResource(R.drawable.transparent);
            lock5.setImageResource(R.drawable.transparent);
            lock6.setImageResource(R.drawable.transparent);
            lock7.setImageResource(R.drawable.transparent);
        }
        // Level 20 to 29 unlocks designs 2 to 8. From this band on, each band spans ten levels.
        if (level >=20 && level <=29) {
            dice2.setImageResource(R.drawable.use_button);
            dice3.setImageResource(R.drawable.use_button);
            dice4.setImageResource(R.drawable.use_button);
            dice5.setImageResource(R.drawable.use_button);
            dice6.setImageResource(R.drawable.use_button);
            dice7.setImageResource(R.drawable.use_button);
            dice8.setImageResource(R.drawable.use_button);

            lock2.setImageResource(R.drawable.transparent);
            lock3.setImageResource(R.drawable.transparent);
            lock4.setImageResource(R.drawable.transparent);
            lock5.setImageResource(R.drawable.transparent);
            lock6.setImageResource(R.drawable.transparent);
            lock7.setImageResource(R.drawable.transparent);
            lock8.setImageResource(R.drawable.transparent);
        }
        // Level 30 to 39 unlocks designs 2 to 9.
        if (level >=30 && level <=39) {
            dice2.setImageResource(R.drawable.use_button);
            dice3.setImageResource(R.drawable.use_button);
            dice4.setImageResource(R.drawable.use_button);
            dice5.setImageResource(R.drawable.use_button);
            dice6.setImageResource(R.drawable.use_button);
            dice7.setImageResource(R.drawable.use_button);
            dice8.setImageResource(R.drawable.use_button);
            dice9.setImageResource(R.drawable.use_button);

            lock2.setImageResource(R.drawable.transparent);
            lock3.setImageResource(R.drawable.transparent);
            lock4.setImageResource(R.drawable.transparent);
            lock5.setImageResource(R.drawable.transparent);
            lock6.setImageResource(R.drawable.transparent);
            lock7.setImageResource(R.drawable.transparent);
            lock8.setImageResource(R.drawable.transparent);
            lock9.setImageResource(R.drawable.transparent);
        }
        // Level 40 to 49 unlocks designs 2 to 10.
        if (level >=40 && level <=49) {
            dice2.setImageResource(R.drawable.use_button);
            dice3.setImageResource(R.drawable.use_button);
            dice4.setImageResource(R.drawable.use_button);
            dice5.setImageResource(R.drawable.use_button);
            dice6.setImageResource(R.drawable.use_button);
            dice7.setImageResource(R.drawable.use_button);
            dice8.setImageResource(R.drawable.use_button);
            dice9.setImageResource(R.drawable.use_button);
            dice10.setImageResource(R.drawable.use_button);

            lock2.setImageResource(R.drawable.transparent);
            lock3.setImageResource(R.drawable.transparent);
            lock4.setImageResource(R.drawable.transparent);
            lock5.setImageResource(R.drawable.transparent);
            lock6.setImageResource(R.drawable.transparent);
            lock7.setImageResource(R.drawable.transparent);
            lock8.setImageResource(R.drawable.transparent);
            lock9.setImageResource(R.drawable.transparent);
            lock10.setImageResource(R.drawable.transparent);
        }
        // Level 50 to 69 unlocks designs 2 to 11; this is the only band spanning twenty levels.
        if (level >=50 && level <=69) {
            dice2.setImageResource(R.drawable.use_button);
            dice3.setImageResource(R.drawable.use_button);
            dice4.setImageResource(R.drawable.use_button);
            dice5.setImageResource(R.drawable.use_button);
            dice6.setImageResource(R.drawable.use_button);
            dice7.setImageResource(R.drawable.use_button);
            dice8.setImageResource(R.drawable.use_button);
            dice9.setImageResource(R.drawable.use_button);
            dice10.setImageResource(R.drawable.use_button);
            dice11.setImageResource(R.drawable.use_button);

            lock2.setImageResource(R.drawable.transparent);
            lock3.setImageResource(R.drawable.transparent);
            lock4.setImageResource(R.drawable.transparent);
            lock5.setImageResource(R.drawable.transparent);
            lock6.setImageResource(R.drawable.transparent);
            lock7.setImageResource(R.drawable.transparent);
            lock8.setImageResource(R.drawable.transparent);
            lock9.setImageResource(R.drawable.transparent);
            lock10.setImageResource(R.drawable.transparent);
            lock11.setImageResource(R.drawable.transparent);
        }
        // This band has no upper limit, so level 70 and anything higher unlock all twelve designs.
        if (level >=70) {
            dice2.setImageResource(R.drawable.use_button);
            dice3.setImageResource(R.drawable.use_button);
            dice4.setImageResource(R.drawable.use_button);
            dice5.setImageResource(R.drawable.use_button);
            dice6.setImageResource(R.drawable.use_button);
            dice7.setImageResource(R.drawable.use_button);
            dice8.setImageResource(R.drawable.use_button);
            dice9.setImageResource(R.drawable.use_button);
            dice10.setImageResource(R.drawable.use_button);
            dice11.setImageResource(R.drawable.use_button);
            dice12.setImageResource(R.drawable.use_button);

            lock2.setImageResource(R.drawable.transparent);
            lock3.setImageResource(R.drawable.transparent);
            lock4.setImageResource(R.drawable.transparent);
            lock5.setImageResource(R.drawable.transparent);
            lock6.setImageResource(R.drawable.transparent);
            lock7.setImageResource(R.drawable.transparent);
            lock8.setImageResource(R.drawable.transparent);
            lock9.setImageResource(R.drawable.transparent);
            lock10.setImageResource(R.drawable.transparent);
            lock11.setImageResource(R.drawable.transparent);
            lock12.setImageResource(R.drawable.transparent);
        }


    }
    /**
     * Switches off designs 2 to 12 so a locked button ignores presses. A disabled view does not
     * run its click listener, even though enabled later attaches one to every button. Button 1 is
     * left enabled.
     */
    public void disabled(){
        dice2.setEnabled(false);
        dice3.setEnabled(false);
        dice4.setEnabled(false);
        dice5.setEnabled(false);
        dice6.setEnabled(false);
        dice7.setEnabled(false);
        dice8.setEnabled(false);
        dice9.setEnabled(false);
        dice10.setEnabled(false);
        dice11.setEnabled(false);
        dice12.setEnabled(false);
    }

    /**
     * Switches back on the buttons for the level's band, using the same limits as avaliable, then
     * attaches all twelve click handlers. Handlers go on locked buttons too; only the enabled flag
     * set by disabled keeps a locked one from responding.
     */
    public void enabled(){
        // The band limits here must match avaliable exactly. Otherwise a button could look
        // unlocked yet stay disabled, or stay behind its lock while accepting presses.
        if (level >=2 && level <=4) {
            dice2.setEnabled(true);
        }
        if (level >=5 && level <=6) {
            dice2.setEnabled(true);
            dice3.setEnabled(true);
        }
        if (level >=7 && level <=9) {
            dice2.setEnabled(true);
            dice3.setEnabled(true);
            dice4.setEnabled(true);
        }
        if (level >=10 && level <=11) {
            dice2.setEnabled(true);
            dice3.setEnabled(true);
            dice4.setEnabled(true);
            dice5.setEnabled(true);
        }
        if (level >=12 && level <=14) {
            dice2.setEnabled(true);
            dice3.setEnabled(true);
            dice4.setEnabled(true);
            dice5.setEnabled(true);
            dice6.setEnabled(true);
        }
        // For example, level 17 falls in this band and enables designs 2 to 7, leaving 8 to 12
        // disabled.
        if (level >=15 && level <=19) {
            dice2.setEnabled(true);
            dice3.setEnabled(true);
            dice4.setEnabled(true);
            dice5.setEnabled(true);
            dice6.setEnabled(true);
            dice7.setEnabled(true);
        }
        if (level >=20 && level <=29) {
            dice2.setEnabled(true);
            dice3.setEnabled(true);
            dice4.setEnabled(true);
            dice5.setEnabled(true);
            dice6.setEnabled(true);
            dice7.setEnabled(true);
            dice8.setEnabled(true);
        }
        if (level >=30 && level <=39) {
            dice2.setEnabled(true);
            dice3.setEnabled(true);
            dice4.setEnabled(true);
            dice5.setEnabled(true);
            dice6.setEnabled(true);
            dice7.setEnabled(true);
            dice8.setEnabled(true);
            dice9.setEnabled(true);
        }
        if (level >=40 && level <=49) {
            dice2.setEnabled(true);
            dice3.setEnabled(true);
            dice4.setEnabled(true);
            dice5.setEnabled(true);
            dice6.setEnabled(true);
            dice7.setEnabled(true);
            dice8.setEnabled(true);
            dice9.setEnabled(true);
            dice10.setEnabled(true);
        }
        if (level >=50 && level <=69) {
            dice2.setEnabled(true);
            dice3.setEnabled(true);
            dice4.setEnabled(true);
            dice5.setEnabled(true);
            dice6.setEnabled(true);
            dice7.setEnabled(true);
            dice8.setEnabled(true);
            dice9.setEnabled(true);
            dice10.setEnabled(true);
            dice11.setEnabled(true);
        }
        // Level 70 or more enables every button, matching the open-ended band in avaliable.
        if (level >=70) {
            dice2.setEnabled(true);
            dice3.setEnabled(true);
            dice4.setEnabled(true);
            dice5.setEnabled(true);
            dice6.setEnabled(true);
            dice7.setEnabled(true);
            dice8.setEnabled(true);
            dice9.setEnabled(true);
            dice10.setEnabled(true);
            dice11.setEnabled(true);
            dice12.setEnabled(true);
        }

        // Design 1 can be picked at every level. Its handler marks its own button active, then
        // resets to use_button only the higher buttons unlocked at this level, so locked buttons
        // keep their locked look. For example, at level 6 it resets buttons 2 and 3 and leaves 4
        // to 12 alone.
        dice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared animation and the service start come first, so the press gets its
                // feedback before any state changes.
                dice1.startAnimation(buttonscale);
                startService(btn_click);
                 dice1.setImageResource(R.drawable.active_button);
                    ivdice.setImageResource(R.drawable.dice_classic);
                    tvdice.setText("Classic");
                    // The field is set before saving because update_design takes its value. The
                    // save writes design row 1 with this dice and the theme as read.
                    dice = 1;
                    // Each press saves at once, so leaving by back or exit needs no separate save
                    // step, and the next visit's getdices shows this choice.
                    db.update_design(1,dice,theme);

                    // Higher unlocked buttons are reset because any of them may still carry the
                    // active mark from the previous choice.
                    if (level >=2 && level <=4) {
                        dice2.setImageResource(R.drawable.use_button);
                    }
                    if (level >=5 && level <=6) {
                        dice2.setImageResource(R.drawable.use_button);
                        dice3.setImageResource(R.drawable.use_button);
                    }
                    if (level >=7 && level <=9) {
                        dice2.setImageResource(R.drawable.use_button);
                        dice3.setImageResource(R.drawable.use_button);
                        dice4.setImageResource(R.drawable.use_button);
                    }
                    if (level >=10 && level <=11) {
                        dice2.setImageResource(R.drawable.use_button);
                        dice3.setImageResource(R.drawable.use_button);
                        dice4.setImageResource(R.drawable.use_button);
                        dice5.setImageResource(R.drawable.use_button);
                    }
                    if (level >=12 && level <=14) {
                        dice2.setImageResource(R.drawable.use_button);
                        dice3.setImageResource(R.drawable.use_button);
                        dice4.setImageResource(R.drawable.use_button);
                        dice5.setImageResource(R.drawable.use_button);
                        dice6.setImageResource(R.drawable.use_button);
                    }
                    if (level >=15 && level <=19) {
                        dice2.setImageResource(R.drawable.use_button);
                        dice3.setImageResource(R.drawable.use_button);
                        dice4.setImageResource(R.drawable.use_button);
                        dice5.setImageResource(R.drawable.use_button);
                        dice6.setImageResource(R.drawable.use_button);
                        dice7.setImageResource(R.drawable.use_button);
                    }
                    // From this band on, button 8 is reset first. The order within a block does
                    // not matter, since every listed button gets the same image.
                    if (level >=20 && level <=29) {
                        dice8.setImageResource(R.drawable.use_button);
                        dice2.setImageResource(R.drawable.use_button);
                        dice3.setImageResource(R.drawable.use_button);
                        dice4.setImageResource(R.drawable.use_button);
                        dice5.setImageResource(R.drawable.use_button);
                        dice6.setImageResource(R.drawable.use_button);
                        dice7.setImageResource(R.drawable.use_button);
                    }
                    if (level >=30 && level <=39) {
                        dice8.setImageResource(R.drawable.use_button);
                        dice2.setImageResource(R.drawable.use_button);
                        dice3.setImageResource(R.drawable.use_button);
                        dice4.setImageResource(R.drawable.use_button);
                        dice5.setImageResource(R.drawable.use_button);
                        dice6.setImageResource(R.drawable.use_button);
                        dice7.setImageResource(R.drawable.use_button);
                        dice9.setImageResource(R.drawable.use_button);
                    }
                    if (level >=40 && level <=49) {
                        dice8.setImageResource(R.drawable.use_button);
                        dice2.setImageResource(R.drawable.use_button);
                        dice3.setImageResource(R.drawable.use_button);
                        dice4.setImageResource(R.drawable.use_button);
                        dice5.setImageResource(R.drawable.use_button);
                        dice6.setImageResource(R.drawable.use_button);
                        dice7.setImageResource(R.drawable.use_button);
                        dice9.setImageResource(R.drawable.use_button);
                        dice10.setImageResource(R.drawable.use_button);
                    }
                    // For example, at level 55 buttons 2 to 11 are reset, and button 12 keeps its
                    // locked look, since design 12 needs level 70.
                    if (level >=50 && level <=69) {
                        dice8.setImageResource(R.drawable.use_button);
                        dice2.setImageResource(R.drawable.use_button);
                        dice3.setImageResource(R.drawable.use_button);
                        dice4.setImageResource(R.drawable.use_button);
                        dice5.setImageResource(R.drawable.use_button);
                        dice6.setImageResource(R.drawable.use_button);
                        dice7.setImageResource(R.drawable.use_button);
                        dice9.setImageResource(R.drawable.use_button);
                        dice10.setImageResource(R.drawable.use_button);
                        dice11.setImageResource(R.drawable.use_button);
                    }
                    if (level >=70){
                        dice8.setImageResource(R.drawable.use_button);
                        dice2.setImageResource(R.drawable.use_button);
                        dice3.setImageResource(R.drawable.use_button);
                        dice4.setImageResource(R.drawable.use_button);
                        dice5.setImageResource(R.drawable.use_button);
                        dice6.setImageResource(R.drawable.use_button);
                        dice7.setImageResource(R.drawable.use_button);
                        dice9.setImageResource(R.drawable.use_button);
                        dice10.setImageResource(R.drawable.use_button);
                        dice11.setImageResource(R.drawable.use_button);
                        dice12.setImageResource(R.drawable.use_button);
                    }

            }
        });
        // Design 2 responds only at level 2 or more, so button 1 is always unlocked here and is
        // reset unconditionally. Higher buttons are reset only from level 5, when design 3
        // unlocks; at levels 2 to 4 no band below matches, because button 2 is then the highest
        // unlocked.
        dice2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dice2.startAnimation(buttonscale);
                startService(btn_click);
                    dice1.setImageResource(R.drawable.use_button);
                    dice2.setImageResource(R.drawable.active_button);
                    ivdice.setImageResource(R.drawable.dice_berry);
                    tvdice.setText("Berry");
                    dice = 2;
                    // Saving here, as in every handler, makes the next visit show design 2 as
                    // active.
                    db.update_design(1,dice,theme);
                    if (level >=5 && level <=6) {
                        dice3.setImageResource(R.drawable.use_button);
                    }
                    if (level >=7 && level <=9) {
                        dice3.setImageResource(R.drawable.use_button);
                        dice4.setImageResource(R.drawable.use_button);
                    }
                    if (level >=10 && level <=11) {
                        dice3.setImageResource(R.drawable.use_button);
                        dice4.setImageResource(R.drawable.use_button);
                        dice5.setImageResource(R.drawable.use_button);
                    }
                    if (level >=12 && level <=14) {
                        dice3.setImageResource(R.drawable.use_button);
                        dice4.setImageResource(R.drawable.use_button);
                        dice5.setImageResource(R.drawable.use_button);
                        dice6.setImageResource(R.drawable.use_button);
                    }
                    if (level >=15 && level <=19) {
                        dice3.setImageResource(R.drawable.use_button);
                        dice4.setImageResource(R.drawable.use_button);
                        dice5.setImageResource(R.drawable.use_button);
                        dice6.setImageResource(R.drawable.use_button);
                        dice7.setImageResource(R.drawable.use_button);
                    }
                    if (level >=20 && level <=29) {
                        dice3.setImageResource(R.drawable.use_button);
                        dice4.setImageResource(R.drawable.use_button);
                        dice5.setImageResource(R.drawable.use_button);
                        dice6.setImageResource(R.drawable.use_button);
                        dice7.setImageResource(R.drawable.use_button);
                        dice8.setImageResource(R.drawable.use_button);
                    }
                    if (level >=30 && level <=39) {
                        dice3.setImageResource(R.drawable.use_button);
                        dice4.setImageResource(R.drawable.use_button);
                        dice5.setImageResource(R.drawable.use_button);
                        dice6.setImageResource(R.drawable.use_button);
                        dice7.setImageResource(R.drawable.use_button);
                        dice8.setImageResource(R.drawable.use_button);
                        dice9.setImageResource(R.drawable.use_button);
                    }
                    if (level >=40 && level <=49) {
                        dice3.setImageResource(R.drawable.use_button);
                        dice4.setImageResource(R.drawable.use_button);
                        dice5.setImageResource(R.drawable.use_button);
                        dice6.setImageResource(R.drawable.use_button);
                        dice7.setImageResource(R.drawable.use_button);
                        dice8.setImageResource(R.drawable.use_button);
                        dice9.setImageResource(R.drawable.use_button);
                        dice10.setImageResource(R.drawable.use_button);
                    }
                    if (level >=50 && level <=69) {
                        dice3.setImageResource(R.drawable.use_button);
                        dice4.setImageResource(R.drawable.use_button);
                        dice5.setImageResource(R.drawable.use_button);
                        dice6.setImageResource(R.drawable.use_button);
                        dice7.setImageResource(R.drawable.use_button);
                        dice8.setImageResource(R.drawable.use_button);
                        dice9.setImageResource(R.drawable.use_button);
                        dice10.setImageResource(R.drawable.use_button);
                        dice11.setImageResource(R.drawable.use_button);
                    }
                    if (level >=70){
                        dice3.setImageResource(R.drawable.use_button);
                        dice4.setImageResource(R.drawable.use_button);
                        dice5.setImageResource(R.drawable.use_button);
                        dice6.setImageResource(R.drawable.use_button);
                        dice7.setImageResource(R.drawable.use_button);
                        dice8.setImageResource(R.drawable.use_button);
                        dice9.setImageResource(R.drawable.use_button);
                        dice10.setImageResource(R.drawable.use_button);
                        dice11.setImageResource(R.drawable.use_button);
                        dice12.setImageResource(R.drawable.use_button);
                    }

            }
        });
        // Design 3 needs level 5, so buttons 1 and 2 are reset unconditionally. The bands below
        // start at 7, since levels 5 and 6 unlock nothing above design 3.
        dice3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dice3.startAnimation(buttonscale);
                startService(btn_click);
                    dice1.setImageResource(R.drawable.use_button);
                    dice2.setImageResource(R.drawable.use_button);
                    dice3.setImageResource(R.drawable.active_button);
                    ivdice.setImageResource(R.drawable.dice_clock);
                    tvdice.setText("Clock");
                    dice = 3;
                    db.update_design(1,dice,theme);

                    // For example, at level 8 button 4 is reset to use_button, and buttons 5 to 12
                    // keep their locked look.
                    if (level >=7 && level <=9) {
                        dice4.setImageResource(R.drawable.use_button);
                    }
                    if (level >=10 && level <=11) {
                        dice4.setImageResource(R.drawable.use_button);
                        dice5.setImageResource(R.drawable.use_button);
                    }
                    if (level >=12 && level <=14) {
                        dice4.setImageResource(R.drawable.use_button);
                        dice5.setImageResource(R.drawable.use_button);
                        dice6.setImageResource(R.drawable.use_button);
                    }
                    if (level >=15 && level <=19) {
                        dice4.setImageResource(R.drawable.use_button);
                        dice5.setImageResource(R.drawable.use_button);
                        dice6.setImageResource(R.drawable.use_button);
                        dice7.setImageResource(R.drawable.use_button);
                    }
                    if (level >=20 && level <=29) {
                        dice4.setImageResource(R.drawable.use_button);
                        dice5.setImageResource(R.drawable.use_button);
                        dice6.setImageResource(R.drawable.use_button);
                        dice7.setImageResource(R.drawable.use_button);
                        dice8.setImageResource(R.drawable.use_button);
                    }
                    if (level >=30 && level <=39) {
                        dice4.setImageResource(R.drawable.use_button);
                        dice5.setImageResource(R.drawable.use_button);
                        dice6.setImageResource(R.drawable.use_button);
                        dice7.setImageResource(R.drawable.use_button);
                        dice8.setImageResource(R.drawable.use_button);
                        dice9.setImageResource(R.drawable.use_button);
                    }
                    if (level >=40 && level <=49) {
                        dice4.setImageResource(R.drawable.use_button);
                        dice5.setImageResource(R.drawable.use_button);
                        dice6.setImageResource(R.drawable.use_button);
                        dice7.setImageResource(R.drawable.use_button);
                        dice8.setImageResource(R.drawable.use_button);
                        dice9.setImageResource(R.drawable.use_button);
                        dice10.setImageResource(R.drawable.use_button);
                    }
                    if (level >=50 && level <=69) {
                        dice4.setImageResource(R.drawable.use_button);
                        dice5.setImageResource(R.drawable.use_button);
                        dice6.setImageResource(R.drawable.use_button);
                        dice7.setImageResource(R.drawable.use_button);
                        dice8.setImageResource(R.drawable.use_button);
                        dice9.setImageResource(R.drawable.use_button);
                        dice10.setImageResource(R.drawable.use_button);
                        dice11.setImageResource(R.drawable.use_button);
                    }
                    if (level >=70){
                        dice4.setImageResource(R.drawable.use_button);
                        dice5.setImageResource(R.drawable.use_button);
                        dice6.setImageResource(R.drawable.use_button);
                        dice7.setImageResource(R.drawable.use_button);
                        dice8.setImageResource(R.drawable.use_button);
                        dice9.setImageResource(R.drawable.use_button);
                        dice10.setImageResource(R.drawable.use_button);
                        dice11.setImageResource(R.drawable.use_button);
                        dice12.setImageResource(R.drawable.use_button);
                    }

            }
        });
        // Design 4 needs level 7, so buttons 1 to 3 are always reset. Higher buttons are reset
        // only from level 10, where design 5 unlocks.
        dice4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dice4.startAnimation(buttonscale);
                startService(btn_click);
                    dice1.setImageResource(R.drawable.use_button);
                    dice2.setImageResource(R.drawable.use_button);
                    dice3.setImageResource(R.drawable.use_button);

                    ivdice.setImageResource(R.drawable.dice_blossom);
                    tvdice.setText("Blossom");
                    dice4.setImageResource(R.drawable.active_button);
                    dice = 4;
                    db.update_design(1,dice,theme);
                    if (level >=10 && level <=11) {
                        dice5.setImageResource(R.drawable.use_button);
                    }
                    if (level >=12 && level <=14) {
                        dice5.setImageResource(R.drawable.use_button);
                        dice6.setImageResource(R.drawable.use_button);
                    }
                    if (level >=15 && level <=19) {
                        dice5.setImageResource(R.drawable.use_button);
                        dice6.setImageResource(R.drawable.use_button);
                        dice7.setImageResource(R.drawable.use_button);
                    }
                    // For example, at level 20 buttons 1 to 3 have already been reset above, this
                    // band resets 5 to 8, and 9 to 12 stay locked.
                    if (level >=20 && level <=29) {
                        dice5.setImageResource(R.drawable.use_button);
                        dice6.setImageResource(R.drawable.use_button);
                        dice7.setImageResource(R.drawable.use_button);
                        dice8.setImageResource(R.drawable.use_button);
                    }
                    if (level >=30 && level <=39) {
                        dice5.setImageResource(R.drawable.use_button);
                        dice6.setImageResource(R.drawable.use_button);
                        dice7.setImageResource(R.drawable.use_button);
                        dice8.setImageResource(R.drawable.use_button);
                        dice9.setImageResource(R.drawable.use_button);
                    }
                    if ( level >=40 && level <=49) {
                        dice5.setImageResource(R.drawable.use_button);
                        dice6.setImageResource(R.drawable.use_button);
                        dice7.setImageResource(R.drawable.use_button);
                        dice8.setImageResource(R.drawable.use_button);
                        dice9.setImageResource(R.drawable.use_button);
                        dice10.setImageResource(R.drawable.use_button);
                    }
                    if ( level >=50 && level <=69) {
                        dice5.setImageResource(R.drawable.use_button);
                        dice6.setImageResource(R.drawable.use_button);
                        dice7.setImageResource(R.drawable.use_button);
                        dice8.setImageResource(R.drawable.use_button);
                        dice9.setImageResource(R.drawable.use_button);
                        dice10.setImageResource(R.drawable.use_button);
                        dice11.setImageResource(R.drawable.use_button);
                    }
                    if ( level >=70){
                        dice5.setImageResource(R.drawable.use_button);
                        dice6.setImageResource(R.drawable.use_button);
                        dice7.setImageResource(R.drawable.use_button);
                        dice8.setImageResource(R.drawable.use_button);
                        dice9.setImageResource(R.drawable.use_button);
                        dice10.setImageResource(R.drawable.use_button);
                        dice11.setImageResource(R.drawable.use_button);
                        dice12.setImageResource(R.drawable.use_button);
                    }
            }
        });
        // Design 5 needs level 10, so buttons 1 to 4 are always reset. Higher buttons are reset
        // from level 12, where design 6 unlocks.
        dice5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dice5.startAnimation(buttonscale);
                startService(btn_click);
                    dice1.setImageResource(R.drawable.use_button);
                    dice2.setImageResource(R.drawable.use_button);
                    dice3.setImageResource(R.drawable.use_button);
                    dice4.setImageResource(R.drawable.use_button);
                    ivdice.setImageResource(R.drawable.dice_bee);
                    tvdice.setText("HoneyBee");
                    dice5.setImageResource(R.drawable.active_button);
                    dice = 5;
                    db.update_design(1,dice,theme);
                    // Level 12 to 14 unlocks only one design above 5, so button 6 alone is reset.
                    if (level >=12 && level <=14) {
                        dice6.setImageResource(R.drawable.use_button);
                    }
                    if (level >=15 && level <=19) {
                        dice6.setImageResource(R.drawable.use_button);
                        dice7.setImageResource(R.drawable.use_button);
                    }
                    if (level >=20 && level <=29) {
                        dice6.setImageResource(R.drawable.use_button);
                        dice7.setImageResource(R.drawable.use_button);
                        dice8.setImageResource(R.drawable.use_button);
                    }
                    if (level >=30 && level <=39) {
                        dice6.setImageResource(R.drawable.use_button);
                        dice7.setImageResource(R.drawable.use_button);
                        dice8.setImageResource(R.drawable.use_button);
                        dice9.setImageResource(R.drawable.use_button);
                    }
                    if ( level >=40 && level <=49) {
                        dice6.setImageResource(R.drawable.use_button);
                        dice7.setImageResource(R.drawable.use_button);
                        dice8.setImageResource(R.drawable.use_button);
                        dice9.setImageResource(R.drawable.use_button);
                        dice10.setImageResource(R.drawable.use_button);
                    }
                    if ( level >=50 && level <=69) {
                        dice6.setImageResource(R.drawable.use_button);
                        dice7.setImageResource(R.drawable.use_button);
                        dice8.setImageResource(R.drawable.use_button);
                        dice9.setImageResource(R.drawable.use_button);
                        dice10.setImageResource(R.drawable.use_button);
                        dice11.setImageResource(R.drawable.use_button);
                    }
                    if ( level >=70){
                        dice6.setImageResource(R.drawable.use_button);
                        dice7.setImageResource(R.drawable.use_button);
                        dice8.setImageResource(R.drawable.use_button);
                        dice9.setImageResource(R.drawable.use_button);
                        dice10.setImageResource(R.drawable.use_button);
                        dice11.setImageResource(R.drawable.use_button);
                        dice12.setImageResource(R.drawable.use_button);
                    }
            }
        });
        // Design 6 needs level 12, so buttons 1 to 5 are always reset. Higher buttons are reset
        // from level 15, when design 7 unlocks.
        dice6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dice6.startAnimation(buttonscale);
                startService(btn_click);
                    dice1.setImageResource(R.drawable.use_button);
                    dice2.setImageResource(R.drawable.use_button);
                    dice3.setImageResource(R.drawable.use_button);
                    dice4.setImageResource(R.drawable.use_button);
                    dice5.setImageResource(R.drawable.use_button);
                    ivdice.setImageResource(R.drawable.dice_gelato);
                    tvdice.setText("Gelato");
                    dice6.setImageResource(R.drawable.active_button);
                    dice = 6;
                    db.update_design(1,dice,theme);
                    // Level 15 to 19 unlocks design 7 as the only one above 6, so it alone is
                    // reset.
                    if (level >=15 && level <=19) {
                        dice7.setImageResource(R.drawable.use_button);
                    }
                    if (level >=20 && level <=29) {
                        dice7.setImageResource(R.drawable.use_button);
                        dice8.setImageResource(R.drawable.use_button);
                    }
                    if (level >=30 && level <=39) {
                        dice7.setImageResource(R.drawable.use_button);
                        dice8.setImageResource(R.drawable.use_button);
                        dice9.setImageResource(R.drawable.use_button);
                    }
                    if ( level >=40 && level <=49) {
                        dice7.setImageResource(R.drawable.use_button);
                        dice8.setImageResource(R.drawable.use_button);
                        dice9.setImageResource(R.drawable.use_button);
                        dice10.setImageResource(R.drawable.use_button);
                    }
                    if ( level >=50 && level <=69) {
                        dice7.setImageResource(R.drawable.use_button);
                        dice8.setImageResource(R.drawable.use_button);
                        dice9.setImageResource(R.drawable.use_button);
                        dice10.setImageResource(R.drawable.use_button);
                        dice11.setImageResource(R.drawable.use_button);
                    }
                    if ( level >=70) {
                        dice7.setImageResource(R.drawable.use_button);
                        dice8.setImageResource(R.drawable.use_button);
                        dice9.setImageResource(R.drawable.use_button);
                        dice10.setImageResource(R.drawable.use_button);
                        dice11.setImageResource(R.drawable.use_button);
                        dice12.setImageResource(R.drawable.use_button);
                    }

            }
        });
        // Design 7 needs level 15, so buttons 1 to 6 are always reset. Higher buttons are reset
        // from level 20, when design 8 unlocks.
        dice7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dice7.startAnimation(buttonscale);
                startService(btn_click);
                    dice1.setImageResource(R.drawable.use_button);
                    dice2.setImageResource(R.drawable.use_button);
                    dice3.setImageResource(R.drawable.use_button);
                    dice4.setImageResource(R.drawable.use_button);
                    dice5.setImageResource(R.drawable.use_button);
                    dice6.setImageResource(R.drawable.use_button);
                    ivdice.setImageResource(R.drawable.dice_joker);
                    tvdice.setText("Joker");
                    dice7.setImageResource(R.drawable.active_button);
                    dice = 7;

                    db.update_design(1,dice,theme);
                    // Level 20 to 29 unlocks design 8 as the only one above 7.
                    if (level >=20 && level <=29) {
                        dice8.setImageResource(R.drawable.use_button);
                    }
                    if (level >=30 && level <=39) {
                        dice8.setImageResource(R.drawable.use_button);
                        dice9.setImageResource(R.drawable.use_button);
                    }
                    if ( level >=40 && level <=49) {
                        dice8.setImageResource(R.drawable.use_button);
                        dice9.setImageResource(R.drawable.use_button);
                        dice10.setImageResource(R.drawable.use_button);
                    }
                    if ( level >=50 && level <=69) {
                        dice8.setImageResource(R.drawable.use_button);
                        dice9.setImageResource(R.drawable.use_button);
                        dice10.setImageResource(R.drawable.use_button);
                        dice11.setImageResource(R.drawable.use_button);
                    }
                    if ( level >=70) {
                        dice8.setImageResource(R.drawable.use_button);
                        dice9.setImageResource(R.drawable.use_button);
                        dice10.setImageResource(R.drawable.use_button);
                        dice11.setImageResource(R.drawable.use_button);
                        dice12.setImageResource(R.drawable.use_button);
                    }

            }
        });
        // Design 8 needs level 20, so buttons 1 to 7 are always reset. Higher buttons are reset
        // from level 30.
        dice8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dice8.startAnimation(buttonscale);
                startService(btn_click);
                    dice1.setImageResource(R.drawable.use_button);
                    dice2.setImageResource(R.drawable.use_button);
                    dice3.setImageResource(R.drawable.use_button);
                    dice4.setImageResource(R.drawable.use_button);
                    dice5.setImageResource(R.drawable.use_button);
                    dice6.setImageResource(R.drawable.use_button);
                    dice7.setImageResource(R.drawable.use_button);
                    ivdice.setImageResource(R.drawable.dice_lucky);
                    tvdice.setText("Lucky");
                    dice8.setImageResource(R.drawable.active_button);
                    dice = 8;
                    db.update_design(1,dice,theme);
                    if (level >=30 && level <=39) {
                        dice9.setImageResource(R.drawable.use_button);
                    }
                    if ( level >=40 && level <=49) {
                        dice9.setImageResource(R.drawable.use_button);
                        dice10.setImageResource(R.drawable.use_button);
                    }
                    if ( level >=50 && level <=69) {
                        dice9.setImageResource(R.drawable.use_button);
                        dice10.setImageResource(R.drawable.use_button);
                        dice11.setImageResource(R.drawable.use_button);
                    }
                    if ( level >=70) {
                        dice9.setImageResource(R.drawable.use_button);
                        dice10.setImageResource(R.drawable.use_button);
                        dice11.setImageResource(R.drawable.use_button);
                        dice12.setImageResource(R.drawable.use_button);
                    }

                }
        });
        // Design 9 needs level 30, so buttons 1 to 8 are always reset. Higher buttons are reset
        // from level 40.
        dice9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dice9.startAnimation(buttonscale);
                startService(btn_click);
                    dice1.setImageResource(R.drawable.use_button);
                    dice2.setImageResource(R.drawable.use_button);
                    dice3.setImageResource(R.drawable.use_button);
                    dice4.setImageResource(R.drawable.use_button);
                    dice5.setImageResource(R.drawable.use_button);
                    dice6.setImageResource(R.drawable.use_button);
                    dice7.setImageResource(R.drawable.use_button);
                    dice8.setImageResource(R.drawable.use_button);
                    ivdice.setImageResource(R.drawable.dice_pizza);
                    tvdice.setText("Pizza");
                    dice9.setImageResource(R.drawable.active_button);
                    dice = 9;
                    db.update_design(1,dice,theme);
                    // Level 40 to 49 adds design 10 above 9, so button 10 alone is reset.
                    if ( level >=40 && level <=49) {

                        dice10.setImageResource(R.drawable.use_button);
                    }
                    if ( level >=50 && level <=69) {
                        dice10.setImageResource(R.drawable.use_button);
                        dice11.setImageResource(R.drawable.use_button);
                    }
                    if ( level >=70) {
                        dice10.setImageResource(R.drawable.use_button);
                        dice11.setImageResource(R.drawable.use_button);
                        dice12.setImageResource(R.drawable.use_button);
                    }

            }
        });
        // Design 10 needs level 40, so buttons 1 to 9 are always reset. Higher buttons are reset
        // from level 50.
        dice10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dice10.startAnimation(buttonscale);
                startService(btn_click);
                    dice1.setImageResource(R.drawable.use_button);
                    dice2.setImageResource(R.drawable.use_button);
                    dice3.setImageResource(R.drawable.use_button);
                    dice4.setImageResource(R.drawable.use_button);
                    dice5.setImageResource(R.drawable.use_button);
                    dice6.setImageResource(R.drawable.use_button);
                    dice7.setImageResource(R.drawable.use_button);
                    dice8.setImageResource(R.drawable.use_button);
                    dice9.setImageResource(R.drawable.use_button);
                    ivdice.setImageResource(R.drawable.dice_relaxer);
                    tvdice.setText("Relaxer");
                    dice10.setImageResource(R.drawable.active_button);
                    dice = 10;
                    db.update_design(1,dice,theme);
                    if ( level >=50 && level <=69) {
                        dice11.setImageResource(R.drawable.use_button);
                    }
                    if ( level >=70) {
                        dice11.setImageResource(R.drawable.use_button);
                        dice12.setImageResource(R.drawable.use_button);
                    }

            }
        });
        // Design 11 needs level 50, so buttons 1 to 10 are always reset. Only button 12 lies above
        // it, and it is reset at level 70 or more.
        dice11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dice11.startAnimation(buttonscale);
                startService(btn_click);
                    dice1.setImageResource(R.drawable.use_button);
                    dice2.setImageResource(R.drawable.use_button);
                    dice3.setImageResource(R.drawable.use_button);
                    dice4.setImageResource(R.drawable.use_button);
                    dice5.setImageResource(R.drawable.use_button);
                    dice6.setImageResource(R.drawable.use_button);
                    dice7.setImageResource(R.drawable.use_button);
                    dice8.setImageResource(R.drawable.use_button);
                    dice9.setImageResource(R.drawable.use_button);
                    dice10.setImageResource(R.drawable.use_button);
                    ivdice.setImageResource(R.drawable.dice_unicorn);
                    tvdice.setText("Unicorn");
                    dice11.setImageResource(R.drawable.active_button);
                    dice = 11;
                    db.update_design(1,dice,theme);
                    if ( level >=70) {

                        dice12.setImageResource(R.drawable.use_button);
                    }

            }
        });
        // Design 12 is enabled only at level 70 or more, when every design is unlocked. All eleven
        // other buttons are therefore reset unconditionally, and no band check is needed.
        dice12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dice12.startAnimation(buttonscale);
                startService(btn_click);
                dice1.setImageResource(R.drawable.use_button);
                dice2.setImageResource(R.drawable.use_button);
                dice3.setImageResource(R.drawable.use_button);
                dice4.setImageResource(R.drawable.use_button);
                dice5.setImageResource(R.drawable.use_button);
                dice6.setImageResource(R.drawable.use_button);
                dice7.setImageResource(R.drawable.use_button);
                dice8.setImageResource(R.drawable.use_button);
                dice9.setImageResource(R.drawable.use_button);
                dice10.setImageResource(R.drawable.use_button);
                dice11.setImageResource(R.drawable.use_button);
                ivdice.setImageResource(R.drawable.dice_rythm);
                tvdice.setText("Rythm");
                dice12.setImageResource(R.drawable.active_button);
                dice = 12;
                db.update_design(1,dice,theme);
            }
        });
    }


    /**
     * Reapplies the immersive flags on every focus change, whether focus is gained or lost. This
     * puts the screen back into full-screen mode after the system has shown the bars.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Applies the same flags again when the screen returns to the foreground, since the bars can
     * be visible after coming back from another screen or app.
     */
    @Override
    protected void onResume() {
        super.onResume();
        decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

}
