package com.landalia.braintest.math;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.landalia.braintest.CountdownFragment;
import com.landalia.braintest.GameMenuFragment;
import com.landalia.braintest.NavigationListener;
import com.landalia.braintest.R;
import com.landalia.braintest.SoundManager;
import com.landalia.commons.AdLoader;

public class MathActivity extends android.support.v7.app.AppCompatActivity
        implements NavigationListener {

    /**
     * Set only by the start URIs and read only when the countdown URI arrives. A newgame from the
     * result screen therefore replays the mode that was last started.
     */
    String gameMode = "normal";

    @Override
    public void onNavigate(Uri uri) {
        switch (uri.getAuthority()) {
            case "startsimple":
                gameMode = "simple";
                showGameFragment();
                break;
            case "startnormal":
                gameMode = "normal";
                showGameFragment();
                break;
            case "gameover":
                FragmentTransaction gameOverTransaction = getFragmentManager().beginTransaction();
                MathGameOverFragment gameOverFragment = MathGameOverFragment.newInstance("math", "");
                // The four animators are passed in setCustomAnimations' enter, exit, popEnter,
                // popExit order. Every screen change in this class uses the same slide set.
                gameOverTransaction.setCustomAnimations(
                        R.animator.fragment_slide_left_enter,
                        R.animator.fragment_slide_left_exit,
                        R.animator.fragment_slide_right_enter,
                        R.animator.fragment_slide_right_exit);
                gameOverTransaction.replace(R.id.containerFragment, gameOverFragment).commit();
                break;
            case "newgame":
                // Counters must be zeroed before the next round. The singleton already exists at
                // this point, so getInstance ignores its argument.
                MathGame.getInstance(this).reset();
                showGameFragment();
                break;
            case "returnmain":
                finish();
                break;
            case "countdown":
                FragmentTransaction trans = getFragmentManager().beginTransaction();
                Fragment fragment;
                // Any mode other than normal, which here means simple, gets MathFragment instead
                // of the operator-picking question screen.
                if (gameMode.equals("normal")) {
                    fragment = MathQuestionFragment.newInstance("math", "");
                } else {
                    fragment = MathFragment.newInstance("math", "");
                }
                trans.setCustomAnimations(
                        R.animator.fragment_slide_left_enter,
                        R.animator.fragment_slide_left_exit,
                        R.animator.fragment_slide_right_enter,
                        R.animator.fragment_slide_right_exit);
                trans.replace(R.id.containerFragment, fragment).commit();
                break;
        }
    }

    /**
     * Shared by both start cases and by newgame, so every game begins with the same countdown
     * screen and slide transition.
     */
    private void showGameFragment() {
        FragmentTransaction trans = getFragmentManager().beginTransaction();
        CountdownFragment countdownFragment = CountdownFragment.newInstance("500", "blue");
        trans.setCustomAnimations(
                R.animator.fragment_slide_left_enter,
                R.animator.fragment_slide_left_exit,
                R.animator.fragment_slide_right_enter,
                R.animator.fragment_slide_right_exit);
        trans.replace(R.id.containerFragment, countdownFragment).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math);
        View view = findViewById(R.id.fullscreen_content);
        android.support.v7.app.ActionBar actionBar = getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Hides the status and navigation bars. IMMERSIVE_STICKY lets a swipe show them briefly
        // before they hide again, and the LAYOUT flags keep the content laid out as if the bars
        // were gone.
        view.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // This first call creates the MathGame singleton with the application as its context. Later
        // getInstance(null) calls rely on that, and getStatusText needs the context.
        MathGame.getInstance(MathActivity.this).reset();
        GameMenuFragment fragment = GameMenuFragment.newInstance("math", "");
        // The menu is the first screen and is shown without a transition animation.
        getFragmentManager().beginTransaction().replace(R.id.containerFragment, fragment).commit();
        SoundManager soundManager = SoundManager.getInstance(null);
        CheckBox soundBox = (CheckBox) findViewById(R.id.soundEffectCheckBox);
        // The checkbox starts from the shared SoundManager's current enabled flag, so it matches
        // the setting the activity found.
        soundBox.setChecked(soundManager.enabled);
        AdLoader.showAdsIfEligible(this);

    }

    /**
     * Writes the checkbox's new checked state into the shared SoundManager. Later calls to
     * playCorrectSound and playWrongSound run under that flag.
     */
    public void onSoundEffectClick(View v) {
        // Is the view now checked?
        CheckBox checkBox = (CheckBox) v;
        if (checkBox != null){
            SoundManager soundManager = SoundManager.getInstance(null);
            soundManager.enabled = checkBox.isChecked();
        }
    }
}
