/*
 * Hosts the main menu of game cards and starts the chosen game after a short animation. It also
 * handles the options menu, creates the sound singleton, sets up the banner and requires two back
 * presses to exit. A card tap stores its tag and sets busy, and ActivityLauncher clears busy and
 * starts the game when the animation ends. The exit rule uses exitArmed together with DelayThread,
 * which resets it after two seconds.
 */
package com.landalia.braintest;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.landalia.commons.AboutMeActivity;
import com.landalia.commons.AdLoader;

public class MainActivity extends AppCompatActivity {

    /**
     * True from an accepted card tap until ActivityLauncher's onAnimationEnd; while it is set,
     * further card taps are ignored, so only one game launches.
     */
    boolean busy = false;
    /**
     * Tag of the last accepted card, read by ActivityLauncher to pick the game.
     */
    String selectedTag;
    AnimatorListenerAdapter animationListener = new ActivityLauncher(this);

    public void onCardViewClick(View v) {
        String tag = (String) v.getTag();
        if (busy) {
            return;
        }
        busy = true;
        selectedTag = tag;

        // Picks one of three 400 ms animations from the clock; for example, a clock value of 1000
        // ms gives 1000 % 3 = 1, so Shake plays.
        switch ((int) (System.currentTimeMillis() % 3)) {
            case 0: {
                YoYo.AnimationComposer anim = YoYo.with(Techniques.Tada);
                anim.duration(400);

                anim.withListener(animationListener).playOn(v);
                break;
            }
            case 1: {
                YoYo.AnimationComposer anim = YoYo.with(Techniques.Shake);
                anim.duration(400);

                anim.withListener(animationListener).playOn(v);
                break;
            }
            case 2: {
                YoYo.AnimationComposer anim = YoYo.with(Techniques.RubberBand);
                anim.duration(400);

                anim.withListener(animationListener).playOn(v);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the sound singleton with this activity's application as its context. Fragments
        // later call getInstance(null) and depend on this call having run first.
        SoundManager.getInstance(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        View v = findViewById(R.id.container);
        // Converts 50 dp to pixels, rounding to the nearest; at density 2.0 this is 100.5,
        // truncated to 100 px.
        int pixel= (int) (50 * getResources().getDisplayMetrics().density + 0.5f);
        int left = v.getPaddingLeft();
        int right = v.getPaddingRight();
        int top = v.getPaddingTop();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // Launches are counted in preferences: each stored value from 0 to 3 is increased by one.
        // The fifth launch is therefore the first with a stored count above 3. From then on the
        // bottom padding is added, AdLoader.loadBanner runs and the count stops growing.
        int useCount = pref.getInt("useCount", 0);
        if (useCount > 3) {
            v.setPadding(left, top, right, pixel);
            AdLoader.loadBanner(this);
        } else {
            SharedPreferences.Editor edit = pref.edit();
            edit.putInt("useCount", useCount + 1);
            edit.commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            case R.id.myEmail: {
                try {
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    String mailto = "mailto:feedback@studio.example";
                    emailIntent.setData(Uri.parse(mailto));

                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.feedback));

                    startActivity(emailIntent);
                } catch (Exception e) {
                    Toast.makeText(this, getString(R.string.no_mail_client), Toast.LENGTH_LONG).show();
                }
                break;
            }
            case R.id.aboutMe: {
                Intent intent = new Intent(this, AboutMeActivity.class);
                startActivity(intent);
                break;
            }
        }
        // Both handled and unhandled items fall through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        com.c.a.b.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.c.a.b.b(this);
    }

    /**
     * 0 means a back press only arms exit; 1 means a back press within the window finishes the
     * activity.
     */
    int exitArmed = 0;

    @Override
    public void onBackPressed() {
        if (exitArmed == 0) {
            // First press: shows a short toast prompt, arms exit, and starts DelayThread to disarm
            // it after two seconds.
            Toast.makeText(this, "再按一次退出程序,感谢使用示例团队应用", Toast.LENGTH_SHORT).show();
            exitArmed = 1;
            new DelayThread(this).start();
        } else {
            finish();
            super.onBackPressed();
        }
    }

}
