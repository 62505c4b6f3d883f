/*
 * Robolectric tests for the main menu and the screens it opens, driven by taps and simulated waits
 * and checked against both the visible views and the rows in the database. Most tests begin from a
 * menu whose first-start reward has been collected, then tap a button and check the activity
 * started next; delayed steps are crossed by idling the clock before the check.
 */
package com.pritario.yatch;

import static com.pritario.yatch.Player.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void firstStartGivesFiftyDiamondsAndOpensTheProfileEditor() {
        MainActivity menu = start();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.rewardlay).getVisibility());
        // The welcome reward comes with the popup sound: it is the first service the menu starts.
        assertEquals(PopupMusicService.class.getName(), shadowOf(menu).getNextStartedService().getComponent().getClassName());
        tap(menu, R.id.collectiv);
        // The reward layer is hidden only after a delay, so the check waits 1500 ms past the tap.
        idle(1500);
        assertEquals(View.GONE, menu.findViewById(R.id.rewardlay).getVisibility());
        assertEquals("50", text(menu, R.id.diamondtv));
        assertEquals(50, stored(db().getdiamonds(1), 1));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.profilelay).getVisibility());
        assertEquals("Player", text(menu, R.id.edit_txt));
        // A new profile starts at level 1, and play stays disabled until the profile editor is
        // saved with enter.
        assertEquals(1, stored(db().getprofile(1), 3));
        assertFalse(menu.findViewById(R.id.playiv).isEnabled());
    }

    @Test
    public void profileEditorSavesOnEnterAndNothingOnClose() {
        MainActivity menu = firstStart();
        tap(menu, R.id.leftiv);
        // The picture index stops at 0 going left and at 20 going right: 25 right taps from 0 end
        // at 20, and one left tap then gives 19.
        assertEquals(0, menu.dpnum);
        for (int i = 0; i < 25; i++) {
            tap(menu, R.id.rightiv);
        }
        assertEquals(20, menu.dpnum);
        tap(menu, R.id.leftiv);
        ((EditText) menu.findViewById(R.id.edit_txt)).setText("Ann");
        tap(menu, R.id.enterid);
        assertEquals(View.GONE, menu.findViewById(R.id.profilelay).getVisibility());
        assertEquals("Ann", text(menu, R.id.playernametv));
        assertEquals("1", text(menu, R.id.leveltv));
        assertEquals(R.drawable.male9, shadowOf(((ImageView) menu.findViewById(R.id.dp)).getDrawable()).getCreatedFromResId());
        Cursor profile = db().getprofile(1);
        profile.moveToFirst();
        assertEquals("Ann", profile.getString(1));
        // Column 2 of the profile keeps the picture index chosen, 19 here.
        assertEquals(19, stored(db().getprofile(1), 2));
        assertTrue(menu.findViewById(R.id.playiv).isEnabled());

        // Reopened from settings, the editor discards edits on close: the picture index stays 19
        // and a freshly started menu still shows the saved name.
        tap(menu, R.id.settingiv);
        tap(menu, R.id.leftiv);
        ((EditText) menu.findViewById(R.id.edit_txt)).setText("Bob");
        tap(menu, R.id.closetv);
        assertEquals(View.GONE, menu.findViewById(R.id.profilelay).getVisibility());
        assertEquals(19, stored(db().getprofile(1), 2));
        assertEquals("Ann", start().tvname.getText().toString());
    }

    @Test
    public void statsPanelShowsAndHidesTheSixCounters() {
        firstStart();
        // Arguments after the row id are games, wins and best score for the solo game, then the
        // same three for games against an opponent, which is the order the six labels are read in
        // below.
        db().update_stats(1,4,2,170,3,1,160);
        MainActivity menu = start();
        tap(menu, R.id.statsiv);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.statslayshow).getVisibility());
        assertEquals("4 2 170 3 1 160", text(menu, R.id.tvgameplayed) + " " + text(menu, R.id.tvgamewins) + " "
                + text(menu, R.id.tvmaxscore) + " " + text(menu, R.id.tvgameplayed_opp) + " "
                + text(menu, R.id.tvgamewins_opp) + " " + text(menu, R.id.tvmaxscore_opp));
        tap(menu, R.id.statsiv);
        idle(600);
        assertEquals(View.GONE, menu.findViewById(R.id.statslayshow).getVisibility());
    }

    @Test
    public void rulesScreenOpensFromHelpAndReturnsToTheMenu() {
        MainActivity menu = firstStart();
        tap(menu, R.id.helpiv);
        RulesActivity rules = follow(menu, RulesActivity.class);
        String text = text(rules, R.id.rulestv);
        assertTrue(text.contains("Full House") && text.contains("63") && text.contains("150") && text.contains("twice the bet"));
        tap(rules, R.id.exitiv);
        follow(rules, MainActivity.class);
        rules.onBackPressed();
        follow(rules, MainActivity.class);
    }

    @Test
    public void storeUnlocksSlotsByLevelAndSavesTheChosenDice() {
        MainActivity menu = firstStart();
        db().update_profile(1,"Player",0,5);
        tap(menu, R.id.storeiv);
        StoreActivity store = follow(menu, StoreActivity.class);
        assertEquals("50", text(store, R.id.diamondtv));
        // At level 5 the third dice slot is open and the fourth is locked.
        assertTrue(store.dice3.isEnabled());
        assertFalse(store.dice4.isEnabled());
        tap(store, R.id.activedice3);
        assertEquals("Clock", text(store, R.id.dicetv));
        // Choosing a dice writes only design column 1, leaving the theme in column 2 at 1; the
        // themes test checks the reverse.
        assertEquals(3, stored(db().getdesign(1), 1));
        assertEquals(1, stored(db().getdesign(1), 2));
    }

    @Test
    public void themesUnlockByLevelAndSaveTheChosenTheme() {
        MainActivity menu = firstStart();
        db().update_profile(1,"Player",0,7);
        tap(menu, R.id.themeiv);
        ThemeActivity themes = follow(menu, ThemeActivity.class);
        assertTrue(themes.themeactive4.isEnabled());
        assertFalse(themes.themeactive5.isEnabled());
        tap(themes, R.id.activetheme4);
        assertEquals(4, stored(db().getdesign(1), 2));
        assertEquals(1, stored(db().getdesign(1), 1));
    }

    @Test
    public void soloPopupTakesTheBetAndOpensTheGame() {
        MainActivity menu = firstStart();
        tap(menu, R.id.enterid);
        tap(menu, R.id.playiv);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.sololay).getVisibility());
        // The minimum bet is 50 with a reward of 100; the maximum doubles both and colours the bet
        // red.
        assertEquals("50 100", text(menu, R.id.bet_tv) + " " + text(menu, R.id.rewardtv));
        tap(menu, R.id.maxbet);
        assertEquals("100 200", text(menu, R.id.bet_tv) + " " + text(menu, R.id.rewardtv));
        assertEquals(Color.parseColor("#ff4044"), ((TextView) menu.findViewById(R.id.bet_tv)).getCurrentTextColor());
        tap(menu, R.id.minbet);
        assertEquals("50 100", text(menu, R.id.bet_tv) + " " + text(menu, R.id.rewardtv));
        assertEquals(Color.WHITE, ((TextView) menu.findViewById(R.id.bet_tv)).getCurrentTextColor());
        tap(menu, R.id.solo_play);
        // Starting the game spends the bet, taking the first-start 50 diamonds to 0, and stores
        // the reward of 100 in upgrade column 2, which PlayActivity.finish_game pays out on a win.
        assertEquals(0, stored(db().getdiamonds(1), 1));
        assertEquals(100, stored(db().getupgrade(1), 2));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.loadlay).getVisibility());
        idle(2000);
        follow(menu, PlayActivity.class);
    }

    @Test
    public void opponentPopupStoresTheOpponentShownAndOpensTheGame() {
        MainActivity menu = firstStart();
        tap(menu, R.id.enterid);
        tap(menu, R.id.othersiv);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.opplay).getVisibility());
        String name = text(menu, R.id.opp_playertv);
        tap(menu, R.id.opp_play);
        int opponent = stored(db().getopp(1), 1);
        // The opponent stored in opp column 1 indexes the same players and pics arrays the popup
        // showed, so the game faces the opponent the player saw.
        assertEquals(MainActivity.players[opponent], name);
        assertEquals(MainActivity.pics[opponent], shadowOf(((ImageView) menu.findViewById(R.id.opp_dp)).getDrawable()).getCreatedFromResId());
        assertEquals(0, stored(db().getdiamonds(1), 1));
        idle(2000);
        follow(menu, PlayWithOthersActivity.class);
    }

    @Test
    public void watchButtonOpensTheRewardScreen() {
        MainActivity menu = firstStart();
        tap(menu, R.id.enterid);
        tap(menu, R.id.watchiv);
        follow(menu, RewardActivity.class);
    }

    @Test
    public void exitPopupClosesTheAppOnYesAndItselfOnNo() {
        MainActivity menu = firstStart();
        tap(menu, R.id.enterid);
        tap(menu, R.id.exitiv);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.exitlay).getVisibility());
        tap(menu, R.id.noiv);
        assertEquals(View.GONE, menu.findViewById(R.id.exitlay).getVisibility());
        assertTrue(menu.findViewById(R.id.playiv).isEnabled());
        menu.onBackPressed();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.exitlay).getVisibility());
        // Back on the menu opens the exit popup instead of finishing; only yes finishes the
        // activity.
        assertFalse(menu.isFinishing());
        tap(menu, R.id.yesiv);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void menuAnimatesOnTheUiThreadAndItsTimerStopsWithIt() throws InterruptedException {
        int before = timerThreads();
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        // Setting up the menu starts exactly one timer thread.
        assertEquals(before + 1, timerThreads());
        Animation logo = menu.get().logoscale;
        // The logo animation starts only when the timer's work reaches the main looper, so the
        // loop alternates real sleeps for the timer thread with idling the looper, giving up after
        // 100 rounds.
        for (int i = 0; i < 100 && !logo.hasStarted(); i++) {
            Thread.sleep(10);
            idle(20);
        }
        assertTrue(logo.hasStarted());
        menu.destroy();
        for (int i = 0; i < 100 && timerThreads() > before; i++) {
            Thread.sleep(10);
        }
        // Destroying the menu must stop its timer, bringing the count back to where it was.
        assertEquals(before, timerThreads());
    }

    /**
     * java.util.Timer names its threads Timer- followed by a number, so live threads with that
     * prefix are the running timers.
     */
    private static int timerThreads() {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-") && thread.isAlive()) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void oddLevelProgressMarksTheFirstSlotGreen() {
        firstStart();
        // Upgrade progress 1 is odd and marks the first slot green; at 2, the even value at which
        // finish_game raises the level, the slot is not green.
        db().update_upgrade(1,1,0);
        View first = start().findViewById(R.id.upgrade1);
        assertEquals(R.drawable.green, shadowOf(first.getBackground()).getCreatedFromResId());
        db().update_upgrade(1,2,0);
        first = start().findViewById(R.id.upgrade1);
        assertNotEquals(R.drawable.green, shadowOf(first.getBackground()).getCreatedFromResId());
    }
}
