/*
 * Shows the end-of-game screen with a score and two cards, one to start a new game and one to
 * return to the main screen. Both cards share one click listener that bounces the tapped card. Its
 * paired animation listener then calls forwardUri, which hands a URI to the hosting activity. busy
 * and selectedTag are the state those two listeners share: busy blocks further taps while a bounce
 * runs, and selectedTag records which card started it.
 */
package com.landalia.braintest.math;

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

public final class MathGameOverFragment extends Fragment {

    String selectedTag;
    boolean busy = false;
    private String param1;
    private String param2;
    private NavigationListener listener;
    /**
     * Both listeners are built when the fragment is constructed and hold this fragment, so they
     * read and write its fields directly.
     */
    View.OnClickListener buttonClickListener = new GameOverClickListener(this);
    Animator.AnimatorListener animationListener = new GameOverAnimationListener(this);

    public static MathGameOverFragment newInstance(String param1, String param2) {
        final MathGameOverFragment fragment = new MathGameOverFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Drops the URI when no listener is set, for example when a bounce ends after onDetach.
     */
    public final void forwardUri(Uri uri){
        if (listener != null) {
            listener.onNavigate(uri);
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        try {
            listener = (NavigationListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_math_game_over, container, false);
        CardView newGameCardView = (CardView) view.findViewById(R.id.newGameCardView);
        newGameCardView.setOnClickListener(buttonClickListener);
        CardView returnCardView = (CardView) view.findViewById(R.id.returnCardView);
        returnCardView.setOnClickListener(buttonClickListener);
        TextView resultTextView = (TextView) view.findViewById(R.id.resultTextView);
        // the shown result grows by 5 for every wrong answer
        int points = 20 + MathGame.getInstance(null).wrongCount*5;
        // The counts come from the game that just ended. For example, 3 wrong answers show 20 + 15
        // = 35.
        resultTextView.setText(points + "");
        AdLoader.showAdHub(getActivity());
        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared so that forwardUri stops reaching an activity that is no longer attached.
        listener = null;
    }
}
