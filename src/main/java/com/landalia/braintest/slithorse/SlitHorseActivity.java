/*
 * Animates a slit image sliding back and forth across a horse image, and lets the left and right
 * handlers set which way it moves. A SlitMoveTask shares this activity's fields. It reads both
 * views, writes minX, maxX and direction, and reposts itself on the handler. The loop starts one
 * second after onCreate and after each onResume, and onPause and onDestroy remove it.
 */
package com.landalia.braintest.slithorse;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.landalia.braintest.R;
import com.landalia.commons.AdLoader;

public class SlitHorseActivity extends AppCompatActivity {

    ImageView slitImageView;
    ImageView horseImageView;
    Handler handler;
    Runnable slitRunnable = new SlitMoveTask(this);
    int minX;
    int maxX;
    /**
     * Pixels the slit shifts per tick: -1 is left and 1 is right. It starts at 0, so the slit
     * stays still until a click or until it is found outside the minX to maxX range.
     */
    int direction;


    public void leftClick(View view){
        direction = -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_slit_horse);
        slitImageView = (ImageView)findViewById(R.id.slitImageView);
        horseImageView = (ImageView)findViewById(R.id.horseImageView);

        handler = new Handler();
        handler.postDelayed(slitRunnable, 1000);
        AdLoader.showAdsIfEligible(this);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(slitRunnable);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(slitRunnable);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Avoid running a second animation loop next to the one started in onCreate
        handler.removeCallbacks(slitRunnable);
        handler.postDelayed(slitRunnable, 1000);
    }

    public void rightClick(View view){
        direction = 1;
    }
}
