/*
 * Hosts the number memory game in full-screen immersive mode and swaps its screens in one
 * container in answer to navigation URIs. On creation it resets the shared MemoryBoard, shows the
 * game intro, mirrors the sound setting into a checkbox and may show an advertisement. onNavigate
 * then routes by URI authority. "start", "memory" and "newgame" show a countdown, "countdown"
 * shows a memory board and "gameover" shows the result screen. "returnmain" closes the activity.
 */
package com.landalia.braintest.memory;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;

import com.landalia.braintest.CountdownFragment;
import com.landalia.braintest.GameIntroFragment;
import com.landalia.braintest.NavigationListener;
import com.landalia.braintest.R;
import com.landalia.braintest.SoundManager;
import com.landalia.commons.AdLoader;

public class MemoryActivity extends AppCompatActivity implements NavigationListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory);

        final View contentView = findViewById(R.id.fullscreen_content);
        final android.support.v7.app.ActionBar actionBar = getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // These flags hide the status and navigation bars, keep them hidden again after a swipe
        // shows them for a moment, and lay the content out as if the bars were absent so it does
        // not shift when they appear.
        contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        /* Load the initial fragment. */
        MemoryBoard.getInstance(this).reset();
        // The board is reset just above, so every visit begins a fresh game. The first screen is
        // GameIntroFragment, not the CountdownFragment used between boards.
        final GameIntroFragment initialFragment = GameIntroFragment.newInstance("memory", "");
        final FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.containerFragment, initialFragment).commit();
        /* Reflect the sound setting in the checkbox. */
        final SoundManager manager = SoundManager.getInstance(null);
        ((CheckBox) findViewById(R.id.soundEffectCheckBox)).setChecked(manager.enabled);
        /* Show advertisement if eligible. */
        AdLoader.showAdsIfEligible(this);
    }

    /**
     * The checkbox state is written straight into SoundManager.enabled. A null view is
     * ignored.
     */
    public void onSoundEffectClick(final View view) {
        CheckBox checkBox = (CheckBox) view;
        if (checkBox != null) {
            SoundManager.getInstance(null).enabled = checkBox.isChecked();
        }
    }

    @Override
    public final void onNavigate(final Uri uri) {
        // An authority not listed here leaves the current screen in place.
        switch (uri.getAuthority()) {
            case "countdown":
                /* Start a new round. */
                /* Load the fragment. */
                final MemoryFragment memoryFragment = MemoryFragment.newInstance("memory", "");
                final FragmentManager fm = getFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                // Each transition in this switch uses the same four animators: enter and exit for
                // the replace, and the pair used when a transaction is popped.
                transaction.setCustomAnimations(
                        R.animator.fragment_slide_left_enter,
                        R.animator.fragment_slide_left_exit,
                        R.animator.fragment_slide_right_enter,
                        R.animator.fragment_slide_right_exit
                );
                transaction.replace(R.id.containerFragment, memoryFragment).commit();
                break;
            case "gameover":
                /* Load the fragment. */
                final MemoryGameOverFragment gameOverFragment = MemoryGameOverFragment.newInstance("memory", "");
                final FragmentManager gameOverFm = getFragmentManager();
                FragmentTransaction gameOverTransaction = gameOverFm.beginTransaction();
                gameOverTransaction.setCustomAnimations(
                        R.animator.fragment_slide_left_enter,
                        R.animator.fragment_slide_left_exit,
                        R.animator.fragment_slide_right_enter,
                        R.animator.fragment_slide_right_exit
                );
                gameOverTransaction.replace(R.id.containerFragment, gameOverFragment).commit();
                break;
            case "memory":
                // This is the URI ReturnToMemoryRunnable sends after a finished or missed board; a
                // countdown with the arguments "1000" and "black" comes before the next board, and
                // the board state is not touched.
                final CountdownFragment countdownFragment = CountdownFragment.newInstance("1000", "black");
                final FragmentManager memoryFm = getFragmentManager();
                FragmentTransaction memoryTransaction = memoryFm.beginTransaction();
                memoryTransaction.setCustomAnimations(
                        R.animator.fragment_slide_left_enter,
                        R.animator.fragment_slide_left_exit,
                        R.animator.fragment_slide_right_enter,
                        R.animator.fragment_slide_right_exit
                );
                memoryTransaction.replace(R.id.containerFragment, countdownFragment).commit();
                break;
            case "start":
                /* Start a new round. */
                final CountdownFragment startCountdownFragment = CountdownFragment.newInstance("1000", "black");
                /* Load the fragment. */
                final FragmentManager startFm = getFragmentManager();
                FragmentTransaction startTransaction = startFm.beginTransaction();
                startTransaction.setCustomAnimations(
                        R.animator.fragment_slide_left_enter,
                        R.animator.fragment_slide_left_exit,
                        R.animator.fragment_slide_right_enter,
                        R.animator.fragment_slide_right_exit
                );
                startTransaction.replace(R.id.containerFragment, startCountdownFragment).commit();
                break;
            case "newgame":
                /* Show the countdown transition. */
                final CountdownFragment newGameCountdownFragment = CountdownFragment.newInstance("1000", "black");
                /* Reset the game. */
                MemoryBoard.getInstance(this).reset();
                /* Load the fragment. */
                final FragmentManager newGameFm = getFragmentManager();
                FragmentTransaction newGameTransaction = newGameFm.beginTransaction();
                newGameTransaction.setCustomAnimations(
                        R.animator.fragment_slide_left_enter,
                        R.animator.fragment_slide_left_exit,
                        R.animator.fragment_slide_right_enter,
                        R.animator.fragment_slide_right_exit
                );
                newGameTransaction.replace(R.id.containerFragment, newGameCountdownFragment).commit();
                break;
            case "returnmain":
                // Closing the activity returns to the activity beneath it in the task.
                this.finish();
                break;
        }
    }
}
