/*
 * Robolectric test of the reward screen. A bet above the diamonds held opens this screen instead
 * of a game. Each watch adds 50 diamonds to the stored and shown count and plays a click and an
 * earned sound. Back then returns to a menu that shows the new count.
 */
package com.pritario.yatch;

import static com.pritario.yatch.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardTest {

    @Test
    public void watchingTwiceFromATooHighBetGivesOneHundredDiamonds() {
        MainActivity menu = firstStart();
        tap(menu, R.id.enterid);
        tap(menu, R.id.playiv);
        tap(menu, R.id.maxbet);
        tap(menu, R.id.solo_play);
        RewardActivity reward = follow(menu, RewardActivity.class);
        assertEquals("50", text(reward, R.id.diamondtv));
        tap(reward, R.id.watchiv);
        tap(reward, R.id.watchiv);
        // 50 + 2 × 50 = 150.
        assertEquals("150", text(reward, R.id.diamondtv));
        assertEquals(150, stored(db().getdiamonds(1), 1));
        assertTrue(sounds(reward).endsWith(".DiceClickMusic.EarnedMusicService.DiceClickMusic.EarnedMusicService"));
        reward.onBackPressed();
        MainActivity back = follow(reward, MainActivity.class);
        assertEquals("150", text(back, R.id.diamondtv));
    }
}
