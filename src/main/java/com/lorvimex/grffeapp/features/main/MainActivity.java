/*
 * Picks the first screen and places it in the content view. A WallpaperModel under IMAGE_KEY in
 * the launching intent opens a WallpaperDetailsFragment; anything else opens the icon-pack list.
 * Back presses go to the shown fragment first.
 */
package com.lorvimex.grffeapp.features.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lorvimex.grffeapp.features.main.icons.view.IconPacksFragment;

import java.io.Serializable;

import unnamed.BackPressHandler;
import unnamed.WallpaperDetailsFragment;
import unnamed.WallpaperModel;

/**
 * The start: the icon-pack screen, or the details screen of the wallpaper given as the extra
 * IMAGE_KEY.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment already shown, and replacing
        // it again would discard that state.
        if (savedInstanceState == null) {
            Serializable wallpaper = getIntent().getSerializableExtra("IMAGE_KEY");
            Fragment fragment;
            // instanceof also turns away a missing extra (null) and any other Serializable, and
            // both fall back to the icon packs.
            if (wallpaper instanceof WallpaperModel) {
                Bundle args = new Bundle();
                args.putSerializable("IMAGE_KEY", wallpaper);
                fragment = new WallpaperDetailsFragment();
                fragment.setArguments(args);
            } else {
                fragment = IconPacksFragment.newInstance();
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, fragment)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        // A true return means the fragment used the press, so the activity stays open.
        if (fragment instanceof BackPressHandler && ((BackPressHandler) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
