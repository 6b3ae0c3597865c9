/*
 * Hosts the figure game in one container whose screen is swapped by URI navigation. onCreate hides
 * the system bars, creates and resets the shared FigureGame, and shows the intro screen. From
 * there, onNavigate acts on the URI authority: "start" opens the countdown, "countdown" and
 * "figure" each open a fresh round, "gameover" shows the results, "newgame" resets the counters
 * and counts down again, and "returnmain" closes the activity. Every screen change replaces
 * whatever fragment sits in containerFragment.
 */
package com.landalia.braintest.figure;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;

import com.landalia.braintest.CountdownFragment;
import com.landalia.braintest.NavigationListener;
import com.landalia.braintest.R;
import com.landalia.braintest.SoundManager;
import com.landalia.braintest.GameIntroFragment;
import com.landalia.commons.AdLoader;

public class FigureActivity extends AppCompatActivity
        implements NavigationListener {

    /**
     * Treats the clicked view as the sound checkbox and copies its checked state into the shared
     * SoundManager flag, which onCreate reads back to set the box when the screen is built.
     */
    public void onSoundEffectClick(View view) {
        CheckBox checkBox = (CheckBox) view;
        if ( checkBox != null ) {
            SoundManager.getInstance(null).enabled = checkBox.isChecked();
        }
    }

    /**
     * Shows the countdown that leads into a round, sliding in with the same four animators as the
     * other screens.
     */
    private void showCountdown() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Fragment fragment = CountdownFragment.newInstance("500", "orange");
        transaction.setCustomAnimations(
                R.animator.fragment_slide_left_enter,
                R.animator.fragment_slide_left_exit,
                R.animator.fragment_slide_right_enter,
                R.animator.fragment_slide_right_exit
        ).replace(R.id.containerFragment, fragment).commit();
    }

    /**
     * Each call builds a new FigureFragment, and that fragment deals a fresh board in
     * onCreateView, so replacing it starts a new round.
     */
    private void showFigureFragment() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Fragment fragment = FigureFragment.newInstance("figure", "");
        transaction.setCustomAnimations(
                R.animator.fragment_slide_left_enter,
                R.animator.fragment_slide_left_exit,
                R.animator.fragment_slide_right_enter,
                R.animator.fragment_slide_right_exit
        ).replace(R.id.containerFragment, fragment).commit();
    }

    @Override
    public final void onNavigate(Uri uri) {
        // Authorities not listed here fall through every case and leave the current screen in
        // place.
        switch (uri.getAuthority()) {
            case "start":
                showCountdown();
                break;
            case "countdown":
                showFigureFragment();
                break;
            case "figure":
                showFigureFragment();
                break;
            case "gameover": {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                Fragment fragment = GameOverFragment.newInstance("figure", "");
                transaction.setCustomAnimations(
                        R.animator.fragment_slide_left_enter,
                        R.animator.fragment_slide_left_exit,
                        R.animator.fragment_slide_right_enter,
                        R.animator.fragment_slide_right_exit
                ).replace(R.id.containerFragment, fragment).commit();
            }
            break;
            case "newgame":
                // Only the tries and scores are reset here; the board is dealt again when the next
                // FigureFragment creates its view.
                FigureGame game = FigureGame.getInstance(this);
                game.reset();
                showCountdown();
                break;
            case "returnmain":
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_figure);
        final View contentView = findViewById(R.id.fullscreen_content);
        android.support.v7.app.ActionBar actionBar = getDelegate().getSupportActionBar();
        // The support action bar may be absent, so it is hidden only when present.
        if ( actionBar != null ) {
            actionBar.hide();
        }
        contentView.setSystemUiVisibility(  // Set up UI visibility flags
                  View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
        // This must be the first getInstance call, before any fragment calls getInstance(null);
        // the game keeps this activity's application as its context.
        FigureGame game = FigureGame.getInstance(this);
        // The static game object outlives this activity, so reset clears tries and counts left
        // from an earlier session.
        game.reset();
        GameIntroFragment fragment = GameIntroFragment.newInstance("figure", "");
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // The intro screen is added without the slide animations the later screens use.
        transaction.replace(R.id.containerFragment, fragment).commit();
        ((CheckBox) findViewById(R.id.soundEffectCheckBox)).setChecked(SoundManager.getInstance(null).enabled);

        AdLoader.showAdsIfEligible(this);
    }
}
