package com.landalia.braintest.color;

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

public class ColorActivity extends AppCompatActivity implements NavigationListener {
    /**
     * Used both for the first start and for a new game; the countdown's two arguments are passed
     * as they stand.
     */
    private void showGameFragment() {
        final FragmentTransaction transaction = getFragmentManager().beginTransaction();
        final CountdownFragment fragment = CountdownFragment.newInstance("500", "green");
        transaction.setCustomAnimations(R.animator.fragment_slide_left_enter, R.animator.fragment_slide_left_exit, R.animator.fragment_slide_right_enter, R.animator.fragment_slide_right_exit);
        transaction.replace(R.id.containerFragment, fragment).commit();
    }

    /**
     * Each call builds a new ColorGameFragment, whose onCreateView draws a new random round, so
     * replacing the container is how one round advances to the next.
     */
    private void showColorFragment() {
        final FragmentTransaction transaction = getFragmentManager().beginTransaction();
        final ColorGameFragment fragment = ColorGameFragment.newInstance("color", "");
        transaction.setCustomAnimations(R.animator.fragment_slide_left_enter, R.animator.fragment_slide_left_exit, R.animator.fragment_slide_right_enter, R.animator.fragment_slide_right_exit);
        transaction.replace(R.id.containerFragment, fragment).commit();
    }

    @Override
    public final void onNavigate(final Uri uri) {
        // Authorities not listed fall through with no effect; a URI with no authority makes the
        // string switch throw NullPointerException.
        switch (uri.getAuthority()) {
            case "countdown":
                showColorFragment();
                break;
            case "color":
                showColorFragment();
                break;
            case "gameover":
                final FragmentTransaction transaction = getFragmentManager().beginTransaction();
                final GameOverFragment fragment = GameOverFragment.newInstance("color", "");
                transaction.setCustomAnimations(R.animator.fragment_slide_left_enter, R.animator.fragment_slide_left_exit, R.animator.fragment_slide_right_enter, R.animator.fragment_slide_right_exit);
                transaction.replace(R.id.containerFragment, fragment).commit();
                break;
            case "returnmain":
                finish();
                break;
            case "newgame":
                // Only a new game resets the counters; "start" relies on the reset already done in
                // onCreate.
                ColorGameState.getInstance(this).reset();
                showGameFragment();
                break;
            case "start":
                showGameFragment();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color);
        final View view = findViewById(R.id.fullscreen_content);
        // Turn off toolbar
        final android.support.v7.app.ActionBar actionBar = getDelegate().getSupportActionBar();
        if (actionBar != null) actionBar.hide();
        // Hide status bar
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // Creates the singleton with this activity's context before any fragment calls
        // getInstance(null), which would fail as a first call because the constructor needs a
        // context; reset then sets remaining to totalRounds.
        ColorGameState.getInstance(ColorActivity.this).reset();
        final GameIntroFragment fragment = GameIntroFragment.newInstance("color", "");
        getFragmentManager().beginTransaction().replace(R.id.containerFragment, fragment).commit();
        final CheckBox checkBox = (CheckBox) findViewById(R.id.soundEffectCheckBox);
        // The checkbox mirrors the shared SoundManager flag, and onSoundEffectClick writes changes
        // back to it.
        checkBox.setChecked(SoundManager.getInstance(null).enabled);
        AdLoader.showAdsIfEligible(this);
    }

    public void onSoundEffectClick(final View view) {
        final CheckBox checkBox = (CheckBox) view;
        // The flag takes the checkbox's state after the click.
        if (null != checkBox) {
            SoundManager.getInstance(null).enabled = checkBox.isChecked();
        }
    }
}
