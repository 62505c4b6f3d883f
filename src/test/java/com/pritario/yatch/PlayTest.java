/*
 * Robolectric tests that play solo games through the app's views, using the Player helpers to tap,
 * wait and follow each newly started screen. soloGame opens a game from the menu and then swaps
 * the activity's random for fixed dice, so every later throw is known in advance. playTwelveRows
 * then throws once per turn and writes the rows in order. The whole-game tests check the shown
 * result, the sounds, the stored diamonds, stats and level. The last two tests call the static
 * score and total directly, with row indices 0 to 11.
 */
package com.pritario.yatch;

import static com.pritario.yatch.Player.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    /**
     * Score row views in play order. Index i matches the row index that score takes: 0 to 5 for
     * the faces, 6 Choice, 7 Four of a Kind, 8 Full House, 9 and 10 the straights, and 11 Yacht.
     */
    static final int[] ROWS = {R.id.score1, R.id.score2, R.id.score3, R.id.score4, R.id.score5, R.id.score6,
            R.id.score7, R.id.score8, R.id.score9, R.id.score10, R.id.score11, R.id.score12};
    // One throw a turn, row by row: three of each face, then Choice 29, Four of a Kind 30, Full House 28,
    // the straights 15 and 30, and Yacht 50: 63 + 35 bonus + 182 = 280.
    static final int[] WINNING = {1, 1, 1, 2, 3, 2, 2, 2, 3, 4, 3, 3, 3, 4, 5, 4, 4, 4, 5, 6, 5, 5, 5, 6, 1, 6, 6, 6, 1, 2,
            6, 6, 6, 6, 5, 6, 6, 6, 6, 6, 6, 6, 6, 5, 5, 1, 2, 3, 4, 6, 2, 3, 4, 5, 6, 6, 6, 6, 6, 6};

    /** From the menu, bets 50 on a solo game and opens it with dice that always show these faces. */
    static PlayActivity soloGame(MainActivity menu, int... faces) {
        tap(menu, R.id.playiv);
        tap(menu, R.id.solo_play);
        // Runs the main-looper tasks due within two seconds, so the game screen has been started
        // before follow reads it.
        idle(2000);
        PlayActivity game = follow(menu, PlayActivity.class);
        // This must be set after the screen is created and before any throw. With faces 1, every
        // die shows 1 on every throw.
        game.random = dice(faces);
        return game;
    }

    /** Throws once and writes each row in order. */
    static void playTwelveRows(PlayActivity game) {
        for (int row : ROWS) {
            // There is only one throw per turn, so each row gets the first five faces drawn for
            // that turn.
            tap(game, R.id.rolliv);
            tap(game, row);
        }
    }

    @Test
    public void twoWonSoloGamesPayTheirRewardsAndRaiseTheLevel() {
        MainActivity menu = firstStart();
        tap(menu, R.id.enterid);
        PlayActivity game = soloGame(menu, WINNING);
        assertEquals(View.GONE, game.findViewById(R.id.oppcol).getVisibility());
        playTwelveRows(game);
        assertEquals(View.VISIBLE, game.findViewById(R.id.resultlay).getVisibility());
        assertEquals("You won! 280 points", text(game, R.id.resulttv));
        assertEquals("280", text(game, R.id.totaltv));
        assertEquals("63 +35", text(game, R.id.bonustv));
        // sounds drains the started services, so it can be read only once. The order must hold a
        // click between two assign sounds and end with the success sound.
        String sounds = sounds(game);
        assertTrue(sounds.contains(".AssignMusicService.DiceClickMusic.AssignMusicService"));
        assertTrue(sounds.endsWith(".AssignMusicService.SuccessMusicService"));
        assertEquals("15 29 30 28 15 30 50", text(game, R.id.score5) + " " + text(game, R.id.score7) + " "
                + text(game, R.id.score8) + " " + text(game, R.id.score9) + " " + text(game, R.id.score10) + " "
                + text(game, R.id.score11) + " " + text(game, R.id.score12));
        tap(game, R.id.homeiv);
        menu = follow(game, MainActivity.class);
        // 50 diamonds collected, minus the 50 bet, plus the 100 the win pays, leaves 100.
        assertEquals("100", text(menu, R.id.diamondtv));
        tap(menu, R.id.statsiv);
        assertEquals("1 1 280", text(menu, R.id.tvgameplayed) + " " + text(menu, R.id.tvgamewins) + " " + text(menu, R.id.tvmaxscore));
        // After one win, the first upgrade mark is green and the level reads 1.
        assertEquals(R.drawable.green, shadowOf(menu.findViewById(R.id.upgrade1).getBackground()).getCreatedFromResId());
        assertEquals("1", text(menu, R.id.leveltv));

        // The second win starts from 100 diamonds: 100 - 50 + 100 = 150, and the level moves to 2.
        game = soloGame(menu, WINNING);
        playTwelveRows(game);
        tap(game, R.id.homeiv);
        menu = follow(game, MainActivity.class);
        assertEquals("150", text(menu, R.id.diamondtv));
        assertEquals("2", text(menu, R.id.leveltv));
    }

    @Test
    public void aLostGameCountsButPaysNothing() {
        MainActivity menu = firstStart();
        tap(menu, R.id.enterid);
        PlayActivity game = soloGame(menu, 1);
        playTwelveRows(game);
        // Ones 5, Choice 5, Four of a Kind 5, Yacht 50.
        assertEquals("You lost! 65 points", text(game, R.id.resulttv));
        // Stored row 1 after the loss: the bet leaves 0 diamonds and no upgrade. The stats count
        // one game, no win and a best of 65, and column 4 stays 0.
        assertEquals(0, stored(db().getdiamonds(1), 1));
        assertEquals(0, stored(db().getupgrade(1), 1));
        assertEquals(1, stored(db().getstats(1), 1));
        assertEquals(0, stored(db().getstats(1), 2));
        assertEquals(65, stored(db().getstats(1), 3));
        assertEquals(0, stored(db().getstats(1), 4));
    }

    @Test
    public void theGameShowsTheChosenThemeAndDiceAndBackLeavesTheBetSpent() {
        MainActivity menu = firstStart();
        tap(menu, R.id.enterid);
        // The design is stored before the game opens, so the game shows theme12 as its background
        // and the blossom dice.
        db().update_design(1,4,12);
        PlayActivity game = soloGame(menu, 6);
        assertEquals(R.drawable.theme12, shadowOf(game.findViewById(R.id.mainlay).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.dice_blossom, shadowOf(game.findViewById(R.id.die5).getBackground()).getCreatedFromResId());
        tap(game, R.id.rolliv);
        // Leaving after a throw refunds nothing: the 50 bet out of the 50 collected leaves 0.
        game.onBackPressed();
        assertEquals("0", text(follow(game, MainActivity.class), R.id.diamondtv));
    }

    @Test
    public void holdingThrowingAndWritingFollowTheTurnAndRefuseMistakes() {
        MainActivity menu = firstStart();
        tap(menu, R.id.enterid);
        PlayActivity game = soloGame(menu, 1, 2, 3, 4, 5, 6);
        // Before the first throw, neither writing a row nor holding a die has any effect.
        tap(game, R.id.score1);
        tap(game, R.id.die1);
        assertEquals("", text(game, R.id.score1));
        assertEquals(1f, game.findViewById(R.id.die1).getAlpha(), 0);
        tap(game, R.id.rolliv);
        assertEquals("1 2 3 4 5", text(game, R.id.die1) + " " + text(game, R.id.die2) + " " + text(game, R.id.die3)
                + " " + text(game, R.id.die4) + " " + text(game, R.id.die5));
        // After a throw, the open rows show what they would score. Here 1 2 3 4 5 gives the large
        // straight 30.
        assertEquals("30", text(game, R.id.score11));
        assertEquals("2", text(game, R.id.rolltv));
        tap(game, R.id.die1);
        assertTrue(game.findViewById(R.id.die1).getAlpha() < 1f);
        // The held die1 draws nothing. The second throw takes faces 6 1 2 3 for dice 2 to 5, and
        // the third takes 4 5 6 1. So die1 keeps 1 and die2 ends on 4.
        tap(game, R.id.rolliv);
        tap(game, R.id.rolliv);
        assertEquals("0", text(game, R.id.rolltv));
        String thrown = text(game, R.id.die1) + " " + text(game, R.id.die2);
        assertEquals("1 4", thrown);
        tap(game, R.id.rolliv);
        assertEquals(thrown, text(game, R.id.die1) + " " + text(game, R.id.die2));
        // The dice are 1 4 5 6 1, so Ones scores 2. Writing resets the throws to 3 and releases
        // the held die.
        tap(game, R.id.score1);
        assertEquals("2", text(game, R.id.score1));
        assertEquals("3", text(game, R.id.rolltv));
        assertEquals(1f, game.findViewById(R.id.die1).getAlpha(), 0);
        tap(game, R.id.rolliv);
        // A row that is already written refuses a second write, and the turn count stays at 1.
        tap(game, R.id.score1);
        assertEquals("2", text(game, R.id.score1));
        assertEquals(1, game.turn);
    }

    @Test
    public void rowsScoreByTheRules() {
        // Each dice set is paired with the points for all twelve rows. For example, {5,5,5,5,5} is
        // no Full House but scores 25 for Choice and Four of a Kind. {3,4,5,6,6} counts as a small
        // straight for 15.
        int[][] dice = {{1, 1, 2, 5, 1}, {3, 3, 3, 3, 6}, {2, 2, 5, 5, 5}, {5, 5, 5, 5, 5}, {1, 2, 3, 4, 6},
                {3, 4, 5, 6, 6}, {2, 3, 4, 5, 6}, {1, 2, 4, 5, 6}};
        int[][] points = {
                {3, 2, 0, 0, 5, 0, 10, 0, 0, 0, 0, 0},
                {0, 0, 12, 0, 0, 6, 18, 18, 0, 0, 0, 0},
                {0, 4, 0, 0, 15, 0, 19, 0, 19, 0, 0, 0},
                {0, 0, 0, 0, 25, 0, 25, 25, 0, 0, 0, 50},
                {1, 2, 3, 4, 0, 6, 16, 0, 0, 15, 0, 0},
                {0, 0, 3, 4, 5, 12, 24, 0, 0, 15, 0, 0},
                {0, 2, 3, 4, 5, 6, 20, 0, 0, 15, 30, 0},
                {1, 2, 0, 4, 5, 6, 18, 0, 0, 0, 0, 0}};
        for (int d = 0; d < dice.length; d++) {
            for (int row = 0; row < 12; row++) {
                assertEquals("dice " + d + " row " + (row + 1), points[d][row], PlayActivity.score(row, dice[d]));
            }
        }
    }

    @Test
    public void theBonusComesOnceRowsOneToSixReachSixtyThree() {
        // Rows 0 to 5 sum to 62 in the first array and 63 in the second, and row 11 adds 20 either
        // way. The 35 bonus is added once, and only at 63.
        int[] justBelow = {3, 6, 9, 12, 15, 17, 0, 0, 0, 0, 0, 20};
        int[] reached = {3, 6, 9, 12, 15, 18, 0, 0, 0, 0, 0, 20};
        assertEquals(62 + 20, PlayActivity.total(justBelow));
        assertEquals(63 + 20 + 35, PlayActivity.total(reached));
    }
}
