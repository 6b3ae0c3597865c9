/*
 * Shows a colored circle that counts down from 3 and then asks the host activity to navigate.
 * onCreate reads the tick length and color from the arguments, and onCreateView draws the first
 * digit and starts its fade-out. CountDownListener reads and writes count, countText and delayMs
 * and carries each later tick. The host is captured in onAttach and cleared in onDetach, and the
 * listener skips navigation while it is null.
 */
package com.landalia.braintest;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;

/**
 * Activities that contain this fragment must implement the
 * {@link NavigationListener} interface
 * to handle interaction events.
 */
public final class CountdownFragment extends Fragment {

    NavigationListener host;

    TextView countText;
    /**
     * Length of each fade-out tick in milliseconds; the whole countdown lasts about three ticks.
     */
    int delayMs;
    int count = 3;

    private String colorName;

    /**
     * One listener instance serves every tick, because each new fade-out is started with it again.
     */
    Animator.AnimatorListener tickListener = new CountDownListener(this);

    public static CountdownFragment newInstance(String speed, String color) {
        CountdownFragment fragment = new CountdownFragment();
        Bundle args = new Bundle();
        args.putString("speed", speed);
        args.putString("color", color);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.host = (NavigationListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String speedInput = getArguments().getString("speed");
            try {
                // The default is set before parsing, so a null or non-numeric speed such as "fast"
                // keeps 1000 ms, while "500" gives 500 ms ticks.
                delayMs = 1000;
                delayMs = Integer.parseInt(speedInput);
            } catch (Exception e) {
                // keep default value
            }
            colorName = getArguments().getString("color");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_count_down, container, false);
        countText = (TextView) view.findViewById(R.id.numTextView);

        // Unlisted colors fall back to the red circle.
        switch (colorName) {
            case "red":
                countText.setBackgroundResource(R.drawable.circle_red);
                break;
            case "blue":
                countText.setBackgroundResource(R.drawable.circle_blue);
                break;
            case "black":
                countText.setBackgroundResource(R.drawable.circle_black);
                break;
            case "green":
                countText.setBackgroundResource(R.drawable.circle_green);
                break;
            case "purple":
                countText.setBackgroundResource(R.drawable.circle_purple);
                break;
            default:
                countText.setBackgroundResource(R.drawable.circle_red);
        }

        // Resetting here makes a recreated view start again from 3 instead of continuing from an
        // earlier count.
        count = 3;
        countText.setText(count + "");
        SoundManager.getInstance(null).playCursorSound();
        YoYo.AnimationComposer anim = YoYo.with(Techniques.FadeOut);
        anim.duration(delayMs);
        // Starts the chain, because tickListener.onAnimationEnd schedules each following tick.
        anim.withListener(tickListener).playOn(countText);

        // Hides the host activity's myAdHub view while the countdown is shown.
        getActivity().findViewById(R.id.myAdHub).setVisibility(View.INVISIBLE);

        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // A tick that ends after detaching finds host null and does not navigate.
        host = null;
    }

}
