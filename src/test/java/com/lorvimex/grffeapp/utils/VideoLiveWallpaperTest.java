/*
 * Checks that the live wallpaper engine plays the video path stored in WallpaperPreferences,
 * looped and with both volumes at zero. It must also swap to a new player when the stored path
 * changes, and pause when hidden. Media info for both paths is registered with ShadowMediaPlayer
 * before the service starts, because the shadow player needs it to accept a data source. The
 * engine's lifecycle is driven by hand: create, surface created, then visible.
 */
package com.lorvimex.grffeapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.WallpaperPreferences;

@RunWith(RobolectricTestRunner.class)
public class VideoLiveWallpaperTest {

    @Test
    public void playsTheStoredVideoLoopedAndMutedSwitchesAndPausesWhenHidden() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String waves = new File("stubs/server/uploads/waves.mp4").getAbsolutePath();
        // An empty temporary file. Only the media info registered for its path matters to the
        // shadow player.
        String other = File.createTempFile("other", ".mp4").getAbsolutePath();
        for (String path : new String[] {waves, other}) {
            // MediaInfo takes a duration of 1000 ms and a preparation delay of 0, so preparing
            // completes at once.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        WallpaperPreferences.setCurrentWallpaperCard(context, waves);

        VideoLiveWallpaper service = Robolectric.setupService(VideoLiveWallpaper.class);
        VideoLiveWallpaper.VideoEngine engine = (VideoLiveWallpaper.VideoEngine) service.onCreateEngine();
        SurfaceHolder holder = new SurfaceView(context).getHolder();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onVisibilityChanged(true);

        ShadowMediaPlayer first = shadowOf(engine.player);
        assertEquals(DataSource.toDataSource(waves), first.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, first.getState());
        assertTrue(engine.player.isLooping());
        assertEquals(0f, first.getLeftVolume(), 0f);
        assertEquals(0f, first.getRightVolume(), 0f);

        // No engine method is called after the preference changes, so the engine must react to the
        // change alone. It releases the first player to END and starts a new one.
        WallpaperPreferences.setCurrentWallpaperCard(context, other);
        ShadowMediaPlayer second = shadowOf(engine.player);
        assertEquals(DataSource.toDataSource(other), second.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, second.getState());
        assertEquals(ShadowMediaPlayer.State.END, first.getState());

        // Hiding pauses the current player without releasing it.
        engine.onVisibilityChanged(false);
        assertEquals(ShadowMediaPlayer.State.PAUSED, second.getState());
    }
}
