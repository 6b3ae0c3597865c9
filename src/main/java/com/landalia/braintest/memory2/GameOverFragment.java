/*
 * Shows the memory2 result with two buttons, new game and return. The score comes from how far
 * LevelState.progress got. Both buttons share one click listener, and each button's view tag tells
 * the animation listener where to go after the bounce. busy and action are package fields that
 * ButtonClickListener writes and ButtonAnimationListener reads.
 */
package com.landalia.braintest.memory2;

import android.app.Activity;
import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.landalia.braintest.NavigationListener;
import com.landalia.braintest.R;
import com.landalia.commons.AdLoader;

public final class GameOverFragment extends Fragment {
    private NavigationListener listener;
    private String firstArg;
    private String secondArg;

    /**
     * Tag of the button whose bounce is running, read when the bounce ends.
     */
    String action;
    /**
     * True from a button click until its bounce ends; clicks in between are dropped.
     */
    boolean busy;
    View.OnClickListener buttonListener;
    /**
     * Uses the nineoldandroids Animator listener, the type that ButtonClickListener passes to
     * YoYo.
     */
    Animator.AnimatorListener animationListener;

    public GameOverFragment() {
        busy = false;
        buttonListener = new ButtonClickListener(this);
        animationListener = new ButtonAnimationListener(this);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment GameOverFragment.
     */
    public static GameOverFragment newInstance(String param1, String param2) {
        GameOverFragment fragment = new GameOverFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_memory_game_over, container, false);

        CardView newGameButton, returnButton;
        newGameButton = (CardView) rootView.findViewById(R.id.newGameCardView);
        newGameButton.setOnClickListener(buttonListener);
        returnButton = (CardView) rootView.findViewById(R.id.returnCardView);
        returnButton.setOnClickListener(buttonListener);

        //set result
        TextView resultTextView = (TextView) rootView.findViewById(R.id.resultTextView);
        // The score drops 2.5 per card reached: progress 1 gives 67.5, which Math.round rounds up
        // to 68, and progress 20 gives 20.
        double score = 70 - (LevelState.getInstance(null).progress) * 2.5;
        resultTextView.setText("" + (int)Math.round(score));
        AdLoader.showAdHub(getActivity());
        return rootView;
    }

    /**
     * Ignored once detached, so an animation that ends later does not navigate.
     */
    public void navigate(Uri uri) {
        if (listener != null) {
            listener.onNavigate(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (NavigationListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
