package com.landalia.braintest.memory;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;

import com.landalia.braintest.CountdownFragment;
import com.landalia.braintest.CountdownFragment2;
import com.landalia.braintest.NavigationListener;
import com.landalia.braintest.R;
import com.landalia.braintest.SoundManager;
import com.landalia.commons.AdLoader;

/**
 * Hosts the memory game. It swaps fragments in containerFragment each time a navigate URI arrives.
 */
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
        contentView.setSystemUiVisibility(0x1307);
        /* Load the initial fragment. */
        MemoryBoard.getInstance(this).reset();
        // The board is reset just above, so every visit begins a fresh game. The first screen is
        // CountdownFragment2, not the CountdownFragment used between boards.
        final CountdownFragment2 initialFragment = CountdownFragment2.newInstance("memory", "");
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
        uri.toString();
        // Each authority maps to one fragment replacement. An authority not listed here is
        // ignored, and a URI with no authority makes this switch throw NullPointerException.
        switch (uri.getAuthority()) {
            // "countdown" is the only step that opens a playable board.
            case "countdown":
                /* Start a new round. */
                /* Load the fragment. */
                final MemoryFragment phaseFragment = MemoryFragment.newInstance("memory", "");
                final FragmentManager fm = getFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                // The same enter, exit, pop-enter and pop-exit slide animations are used for every
                // screen change.
                transaction.setCustomAnimations(
                        R.animator.fragment_slide_left_enter,
                        R.animator.fragment_slide_left_exit,
                        R.animator.fragment_slide_right_enter,
                        R.animator.fragment_slide_right_exit
                );
                transaction.replace(R.id.containerFragment, phaseFragment).commit();
                break;
            case "gameover":
                /* Load the fragment. */
                final MemoryGameOverFragment gameOverFragment = MemoryGameOverFragment.newInstance("memory", "");
                final FragmentManager eofmFM = getFragmentManager();
                FragmentTransaction eofmTransaction = eofmFM.beginTransaction();
                eofmTransaction.setCustomAnimations(
                        R.animator.fragment_slide_left_enter,
                        R.animator.fragment_slide_left_exit,
                        R.animator.fragment_slide_right_enter,
                        R.animator.fragment_slide_right_exit
                );
                eofmTransaction.replace(R.id.containerFragment, gameOverFragment).commit();
                break;
            // "memory" comes from ReturnToMemoryRunnable after each board. It shows the countdown
            // without resetting, so sequenceLength, level and the counts carry over to the next
            // board.
            case "memory":
                final CountdownFragment countdownFragment = CountdownFragment.newInstance("1000", "black");
                final FragmentManager eofmFM2 = getFragmentManager();
                FragmentTransaction eofmTransaction2 = eofmFM2.beginTransaction();
                eofmTransaction2.setCustomAnimations(
                        R.animator.fragment_slide_left_enter,
                        R.animator.fragment_slide_left_exit,
                        R.animator.fragment_slide_right_enter,
                        R.animator.fragment_slide_right_exit
                );
                eofmTransaction2.replace(R.id.containerFragment, countdownFragment).commit();
                break;
            // "start" shows the same countdown as "memory" and also leaves the board as it is.
            case "start":
                /* Start a new round. */
                final CountdownFragment countdownFragment2 = CountdownFragment.newInstance("1000", "black");
                /* Load the fragment. */
                final FragmentManager eofmFM2_ = getFragmentManager();
                FragmentTransaction eofmTransaction2_ = eofmFM2_.beginTransaction();
                eofmTransaction2_.setCustomAnimations(
                        R.animator.fragment_slide_left_enter,
                        R.animator.fragment_slide_left_exit,
                        R.animator.fragment_slide_right_enter,
                        R.animator.fragment_slide_right_exit
                );
                eofmTransaction2_.replace(R.id.containerFragment, countdownFragment2).commit();
                break;
            // "newgame" is the only authority that resets the board. The reset happens before the
            // transaction, so the board is fresh when the countdown leads to the next
            // MemoryFragment.
            case "newgame":
                /* Show the countdown transition. */
                final CountdownFragment countdownFragment_ = CountdownFragment.newInstance("1000", "black");
                /* Reset the game. */
                MemoryBoard.getInstance(this).reset();
                /* Load the fragment. */
                final FragmentManager eofmFM2_1_ = getFragmentManager();
                FragmentTransaction eofmTransaction2__ = eofmFM2_1_.beginTransaction();
                eofmTransaction2__.setCustomAnimations(
                        R.animator.fragment_slide_left_enter,
                        R.animator.fragment_slide_left_exit,
                        R.animator.fragment_slide_right_enter,
                        R.animator.fragment_slide_right_exit
                );
                eofmTransaction2__.replace(R.id.containerFragment, countdownFragment_).commit();
                break;
            // "returnmain" closes this activity instead of replacing the fragment.
            case "returnmain":
                this.finish();
                break;
        }
    }
}
