/*
 * Robolectric tests of a game against the computer opponent. gameAgainst opens the game from the
 * menu's opponent popup and checks that it shows the popup's name and picture. It then fixes the
 * dice and plays all twelve rows, with player and opponent drawing from one face list, five faces
 * each per turn. The last two tests call the opponent's static choices, holds and best_row,
 * directly.
 */
package com.pritario.yatch;

import static com.pritario.yatch.Player.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayWithOthersTest {
    static final int[] OPP_ROWS = {R.id.oppscore1, R.id.oppscore2, R.id.oppscore3, R.id.oppscore4, R.id.oppscore5,
            R.id.oppscore6, R.id.oppscore7, R.id.oppscore8, R.id.oppscore9, R.id.oppscore10, R.id.oppscore11, R.id.oppscore12};

    /** From the menu, bets 50 against the popup's opponent, checks that the game shows that opponent and plays it. */
    static PlayWithOthersActivity gameAgainst(MainActivity menu, int... faces) {
        tap(menu, R.id.othersiv);
        String name = text(menu, R.id.opp_playertv);
        // The picture is compared by the resource it was created from.
        int picture = shadowOf(((ImageView) menu.findViewById(R.id.opp_dp)).getDrawable()).getCreatedFromResId();
        tap(menu, R.id.opp_play);
        idle(2000);
        PlayWithOthersActivity game = follow(menu, PlayWithOthersActivity.class);
        assertEquals(name, text(game, R.id.oppnametv));
        assertEquals(picture, shadowOf(((ImageView) game.findViewById(R.id.oppdp)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, game.findViewById(R.id.oppcol).getVisibility());
        game.random = dice(faces);
        PlayTest.playTwelveRows(game);
        return game;
    }

    @Test
    public void aWholeGameAgainstTheOpponentFillsBothColumnsAndCountsTheWin() {
        MainActivity menu = firstStart();
        tap(menu, R.id.enterid);
        // Each turn the player throws five sixes, the opponent five ones, which it keeps.
        PlayWithOthersActivity game = gameAgainst(menu, 6, 6, 6, 6, 6, 1, 1, 1, 1, 1);
        // Ones 5, Choice 5, Four of a Kind 5 and Yacht 50 for the opponent; 0 in its other rows.
        StringBuilder column = new StringBuilder();
        for (int row : OPP_ROWS) {
            column.append(text(game, row)).append(' ');
        }
        // Yacht is written first, at 50. Ones, Choice and Four of a Kind then tie at 5 and are
        // taken in row order. The rest score 0.
        assertEquals("5 0 0 0 0 0 5 5 0 0 0 50 ", column.toString());
        assertEquals("65", text(game, R.id.opptotaltv));
        // Five sixes each turn give 30 each for Sixes, Choice and Four of a Kind, plus 50 for
        // Yacht: 140 beats 65.
        assertEquals("You won! 140 points", text(game, R.id.resulttv));
        tap(game, R.id.homeiv);
        menu = follow(game, MainActivity.class);
        assertEquals("100", text(menu, R.id.diamondtv));
        tap(menu, R.id.statsiv);
        // Solo games played stay at 0. The opponent stats count one game, one win and a best of
        // 140.
        assertEquals("0 1 1 140", text(menu, R.id.tvgameplayed) + " " + text(menu, R.id.tvgameplayed_opp) + " "
                + text(menu, R.id.tvgamewins_opp) + " " + text(menu, R.id.tvmaxscore_opp));
    }

    @Test
    public void aTieIsNotAWin() {
        MainActivity menu = firstStart();
        tap(menu, R.id.enterid);
        // Every die shows 6 for both sides, so both reach 140.
        PlayWithOthersActivity game = gameAgainst(menu, 6);
        assertEquals("140", text(game, R.id.opptotaltv));
        assertEquals("You lost! 140 points", text(game, R.id.resulttv));
        // Stats column 5 stays 0 and no diamonds are paid.
        assertEquals(0, stored(db().getstats(1), 5));
        assertEquals(0, stored(db().getdiamonds(1), 1));
    }

    @Test
    public void theOpponentKeepsItsMostFrequentFaceTheHigherOnATie() {
        // {2,5,2,5,1} has two 2s and two 5s, so the 5s are held. In {3,6,3,4,3}, the three 3s are
        // held.
        assertEquals("[false, true, false, true, false]", Arrays.toString(PlayWithOthersActivity.holds(new int[]{2, 5, 2, 5, 1})));
        assertEquals("[true, false, true, false, true]", Arrays.toString(PlayWithOthersActivity.holds(new int[]{3, 6, 3, 4, 3})));
    }

    @Test
    public void theOpponentWritesTheOpenRowThatScoresMostTheFirstOnATie() {
        boolean[] written = new boolean[12];
        int[] sixes = {6, 6, 6, 6, 6};
        // With five sixes, Yacht (row 11) scores 50. Once it is written, Sixes, Choice and Four of
        // a Kind tie at 30, and the lowest index wins: first 5, then 6.
        assertEquals(11, PlayWithOthersActivity.best_row(sixes, written));
        written[11] = true;
        assertEquals(5, PlayWithOthersActivity.best_row(sixes, written));
        written[5] = true;
        assertEquals(6, PlayWithOthersActivity.best_row(sixes, written));
        int[] ones = {1, 1, 1, 1, 1};
        Arrays.fill(written, true);
        written[3] = false;
        written[10] = false;
        // Both open rows score 0 with five ones, so the first, row 3, is picked.
        assertEquals(3, PlayWithOthersActivity.best_row(ones, written));
    }
}
