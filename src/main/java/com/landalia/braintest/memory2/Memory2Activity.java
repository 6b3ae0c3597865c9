package com.landalia.braintest.memory2;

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

public class Memory2Activity extends AppCompatActivity implements NavigationListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory2);

        final View contentView = findViewById(R.id.fullscreen_content);
        final android.support.v7.app.ActionBar actionBar = getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Immersive sticky mode hides the status and navigation bars and shows them only briefly
        // after a swipe from the edge.
        contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        // This call creates LevelState with a real context. The fragments and listeners later call
        // getInstance(null), which works only once the instance exists. Resetting here also gives
        // the first round empty lists.
        LevelState.getInstance(this).reset();
        GameIntroFragment introFragment = GameIntroFragment.newInstance("memory2", "");
        FragmentTransaction trans = getFragmentManager().beginTransaction();
        trans.replace(R.id.containerFragment, introFragment).commit();

        CheckBox soundEffectCheckBox = (CheckBox) findViewById(R.id.soundEffectCheckBox);
        // The box starts from SoundManager's shared enabled flag.
        soundEffectCheckBox.setChecked(SoundManager.getInstance(null).enabled);

        //ADS
        AdLoader.showAdsIfEligible(this);
    }

    /**
     * Copies the checkbox state into SoundManager's enabled flag.
     */
    public void onSoundEffectClick(View view) {
        CheckBox soundEffectCheckBox = (CheckBox)view;
        if (soundEffectCheckBox != null) {
            SoundManager.getInstance(null).enabled = soundEffectCheckBox.isChecked();
        }
    }

    @Override
    public void onNavigate(Uri uri) {
        switch (uri.getAuthority()) {
            case "start":
                showCountdown();
                break;
            case "countdown":
                showGame();
                break;
            case "memory2":
                showGame();
                break;
            case "gameover":
                showGameOver();
                break;
            case "newgame":
                // Reset before the countdown so the next GameFragment appends sizes to an empty
                // list and starts at progress 0.
                LevelState.getInstance(this).reset();
                showCountdown();
                break;
            case "returnmain":
                finish();
                break;
        }
    }

    private void showCountdown() {
        FragmentTransaction trans = getFragmentManager().beginTransaction();
        CountdownFragment countdownFragment = CountdownFragment.newInstance("1000", "purple");
        // The four animators are, in order, for enter, exit, pop enter and pop exit.
        trans.setCustomAnimations(R.animator.fragment_slide_left_enter_memory2, R.animator.fragment_slide_left_exit, R.animator.fragment_slide_right_enter, R.animator.fragment_slide_right_exit);
        trans.replace(R.id.containerFragment, countdownFragment).commit();
    }

    private void showGame() {
        GameFragment gameFragment = GameFragment.newInstance("memory", "");
        FragmentTransaction trans = getFragmentManager().beginTransaction();
        trans.replace(R.id.containerFragment, gameFragment).commit();
    }

    private void showGameOver() {
        GameOverFragment gameOverFragment = GameOverFragment.newInstance("memory2", "");
        FragmentTransaction trans = getFragmentManager().beginTransaction();
        trans.setCustomAnimations(R.animator.fragment_slide_left_enter, R.animator.fragment_slide_left_exit, R.animator.fragment_slide_right_enter, R.animator.fragment_slide_right_exit);
        trans.replace(R.id.containerFragment, gameOverFragment).commit();
    }
}
