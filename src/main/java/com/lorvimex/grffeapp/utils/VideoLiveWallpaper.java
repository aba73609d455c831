/*
 * Each engine listens to the wallpaper preferences from its creation until its destruction.
 * Surface creation and every preference change both go through play(), which replaces the
 * MediaPlayer only when the resolved path differs from the one already playing. A player exists
 * only while a surface is held. Visibility changes only start or pause it, and the stored visible
 * flag decides whether a freshly prepared player starts at once.
 */
package com.lorvimex.grffeapp.utils;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

import unnamed.WallpaperPreferences;

/**
 * The live wallpaper: plays the video whose path WallpaperPreferences holds, looped and muted,
 * paused while hidden. It switches when the stored path changes. In the picker's preview it plays
 * the preview path when one is set.
 */
public class VideoLiveWallpaper extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    class VideoEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
        MediaPlayer player;
        private String playing;
        private SurfaceHolder holder;
        private boolean visible;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Paired with the unregister in onDestroy. A change to any key reaches play(), which
            // ignores changes that leave the resolved path the same.
            WallpaperPreferences.getPreferences(VideoLiveWallpaper.this).registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            super.onSurfaceCreated(surfaceHolder);
            // Must be set before play(), because play() returns early while the holder is null.
            holder = surfaceHolder;
            play();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            super.onSurfaceDestroyed(surfaceHolder);
            // Releases the player bound to the dying surface and clears playing, so a new surface
            // plays the same path again instead of being skipped as unchanged.
            stop();
            holder = null;
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Kept even when there is no player, so that a later play() knows whether to start the
            // new player.
            this.visible = visible;
            if (player == null) {
                return;
            }
            if (visible) {
                player.start();
            } else {
                player.pause();
            }
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
            play();
        }

        @Override
        public void onDestroy() {
            WallpaperPreferences.getPreferences(VideoLiveWallpaper.this).unregisterOnSharedPreferenceChangeListener(this);
            stop();
            super.onDestroy();
        }

        private String path() {
            String preview = WallpaperPreferences.getPreviewWallpaper();
            // The preview path wins only inside the picker preview and only when it is non-null.
            // For example, with a preview set but isPreview() false, the current card's path is
            // used.
            return preview != null && isPreview() ? preview : WallpaperPreferences.getCurrentWallpaperCard(VideoLiveWallpaper.this);
        }

        /** Plays the path when it is not the one playing already. */
        private void play() {
            String path = path();
            // An unchanged path returns here, so unrelated preference writes don't restart the
            // video.
            if (holder == null || path == null || path.equals(playing)) {
                return;
            }
            stop();
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setSurface(holder.getSurface());
                mediaPlayer.setDataSource(path);
                mediaPlayer.setLooping(true);
                mediaPlayer.setVolume(0f, 0f);
                // prepare() blocks until the file is ready. Only after it succeeds are player and
                // playing recorded.
                mediaPlayer.prepare();
            } catch (IOException e) {
                Log.e("VideoLiveWallpaper", "cannot play " + path, e);
                // By this point the old player is already released and playing is null, so the
                // next play() call retries the same path.
                mediaPlayer.release();
                return;
            }
            player = mediaPlayer;
            playing = path;
            if (visible) {
                mediaPlayer.start();
            }
        }

        private void stop() {
            if (player != null) {
                player.release();
                player = null;
                playing = null;
            }
        }
    }
}
