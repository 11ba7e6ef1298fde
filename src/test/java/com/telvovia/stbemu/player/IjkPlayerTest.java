/*
 * Exercises the ijk-backed player through the player manager under Robolectric. setUp gives an
 * activity a surface with the video surface id, installs an injector component built from that
 * activity, then registers, selects and activates the ijk player and reads it back as the current
 * player. The tests drive start2, pause, resume and reset, and call the listener callbacks
 * directly. After each step they check the integer state field, so they depend on the exact
 * numbers the player assigns.
 */
package com.telvovia.stbemu.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.SurfaceView;

import com.telvovia.stb.emu.anka.R;
import com.telvovia.stbemu.player.core.PlayerManager;
import com.telvovia.stbemu.player.injection.MediaPlayerInjector;
import com.telvovia.stbemu.player.injection.MediaPlayerModule;

import io.reactivex.observers.TestObserver;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.MediaInfo;

@RunWith(RobolectricTestRunner.class)
public class IjkPlayerTest {
    private PlayerManager manager;
    private IjkPlayer player;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SurfaceView videoView = new SurfaceView(activity);
        videoView.setId(R.id.video_surface);
        activity.setContentView(videoView);
        // The static component is replaced in every setUp, so each test gets one built from its
        // own activity.
        MediaPlayerInjector.component = MediaPlayerInjector.factory.create(new MediaPlayerModule(activity));

        manager = new PlayerManager(activity);
        manager.registerPlayer("ijk", R.string.ijk_player_name, IjkPlayer.class);
        manager.selectPlayer("ijk").activate();
        // The cast holds because the "ijk" name was registered with IjkPlayer.class and is the one
        // just activated.
        player = (IjkPlayer) manager.getCurrentPlayer();
    }

    @Test
    public void playsPausesResumesSeeksAndStops() {
        // An empty URL makes start2 stop at state 5 without starting playback.
        player.dataStore.setMediaUrl("");
        player.start2();
        assertEquals(5, player.state);

        player.dataStore.setMediaUrl("http://localhost:8080/channel.ts");
        player.dataStore.setStartPosition(30000L);
        player.start2();
        // prepared and started (8), then the start position is sought (9)
        assertEquals(9, player.state);
        assertTrue(player.isPlaying());
        assertTrue(player.wakeLock.isHeld());
        // The position reads back as exactly the 30000 start position, with no playback time added
        // on top.
        assertEquals(30000L, player.getPosition());

        player.pause();
        assertEquals(4, player.state);
        assertFalse(player.isPlaying());

        player.resume();
        assertTrue(player.isPlaying());

        // reset stops playback and brings the position back to zero.
        player.reset();
        assertFalse(player.isPlaying());
        assertEquals(0L, player.getPosition());

        // the metadata duration is in microseconds
        player.mediaPlayer = new IjkMediaPlayer() {
            @Override
            public long getDuration() {
                return 90000L;
            }

            @Override
            public MediaInfo getMediaInfo() {
                MediaInfo info = super.getMediaInfo();
                info.mMeta.mDurationUS = 90000000L;
                return info;
            }
        };
        // The result is 90 seconds by either route: 90000000 microseconds divided by 1000000, or
        // 90000 milliseconds divided by 1000.
        assertEquals(90L, player.getDurationSeconds());
    }

    @Test
    public void listenerCodesSetStates() {
        player.dataStore.setMediaUrl("http://localhost:8080/channel.ts");
        player.start2();
        assertEquals(8, player.state);

        IMediaPlayer.OnInfoListener info = InfoListener.create(player);
        // Each pair is an info code and the state the player must hold right after the listener
        // handles it; the listener returns true for every one of them.
        int[][] infoStates = {{701, 11}, {802, 4}, {-1010, 14}, {3, 14}};
        for (int[] codeAndState : infoStates) {
            assertTrue(info.onInfo(player.mediaPlayer, codeAndState[0], 0));
            assertEquals(codeAndState[1], player.state);
        }

        // known and unknown error codes alike stop, reset and set state 6
        for (int what : new int[]{IMediaPlayer.MEDIA_ERROR_IO, 12345}) {
            // start2 runs again on each pass because the error path has already stopped and reset
            // the player.
            player.start2();
            assertTrue(ErrorListener.create(player).onError(player.mediaPlayer, what, 0));
            assertEquals(6, player.state);
            assertFalse(player.isPlaying());
        }

        // Completion sets state 1 even though the last error had already stopped the player.
        CompletionListener.create(player).onCompletion(player.mediaPlayer);
        assertEquals(1, player.state);
    }

    @Test
    public void managerKeepsItsPlayerAndReportsUnknownOnes() {
        // Subscribed before any selection, so every error the manager emits is counted.
        TestObserver<Throwable> errors = manager.getErrors().test();
        player.dataStore.setMediaUrl("http://localhost:8080/channel.ts");
        player.start2();

        // Selecting the name that is already active returns the same instance instead of building
        // a new one.
        assertSame(player, manager.selectPlayer("ijk"));
        // An unregistered name keeps the current player and emits exactly one error instead of
        // throwing.
        assertSame(player, manager.selectPlayer("vlc"));
        assertEquals(1, errors.valueCount());

        assertTrue(manager.selectPlayer("external") instanceof ExternalPlayer);
        // the replaced player was released
        assertFalse(player.isPlaying());
    }
}
