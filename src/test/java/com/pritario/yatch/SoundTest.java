/*
 * Starts each of the five sound services in turn. It reads each service's objPlayer1 field by
 * reflection to check that the MediaPlayer was given that service's own raw sound and was started.
 */
package com.pritario.yatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {

    @Test
    public void eachSoundServicePlaysItsOwnSoundOnStart() throws Exception {
        Class<?>[] services = {DiceClickMusic.class, PopupMusicService.class, EarnedMusicService.class,
                AssignMusicService.class, SuccessMusicService.class};
        int[] sounds = {R.raw.click, R.raw.popup, R.raw.earned, R.raw.assign, R.raw.success};
        for (int i = 0; i < services.length; i++) {
            // The data source is the raw resource URI: the package name followed by the resource
            // id.
            DataSource sound = DataSource.toDataSource("android.resource://com.pritario.yatch/" + sounds[i]);
            // The shadow MediaPlayer needs media info registered for a data source before it can
            // prepare it. Here the sound is 100 ms long with no preparation delay.
            ShadowMediaPlayer.addMediaInfo(sound, new ShadowMediaPlayer.MediaInfo(100, 0));
            // Runs create and then startCommand, after which the player must be in the STARTED
            // state.
            Service service = Robolectric.buildService(services[i].asSubclass(Service.class)).create().startCommand(0, 1).get();
            MediaPlayer player = (MediaPlayer) services[i].getDeclaredField("objPlayer1").get(service);
            assertEquals(sound, shadowOf(player).getDataSource());
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        }
    }
}
