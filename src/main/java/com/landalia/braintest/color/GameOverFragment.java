/*
 * Shows the end-of-game result and offers a new game or a return to the main screen. The result
 * comes only from the wrong count in ColorGameState. Both cards share one click listener, which
 * records the tapped card's tag and starts a bounce; GameOverAnimationListener then navigates
 * through the host activity. The busy flag and selectedTag are the state those two listeners
 * share.
 */
package com.landalia.braintest.color;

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
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String argument1;
    private String argument2;

    private NavigationListener activityListener;
    /**
     * Tag of the tapped card, read when the bounce ends to choose the destination.
     */
    String selectedTag;
    View.OnClickListener clickListener = new GameOverClickListener(this);
    /**
     * Blocks further taps from the first tap until its animation ends.
     */
    boolean busy = false;
    Animator.AnimatorListener animationListener = new GameOverAnimationListener(this);

    public static GameOverFragment newInstance(final String param1, final String param2) {
        final GameOverFragment fragment = new GameOverFragment();
        final Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        try {
            // Attaching to an activity that is not a NavigationListener fails with a
            // ClassCastException naming it.
            this.activityListener = (NavigationListener) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * A no-op once detached.
     */
    public final void navigate(final Uri uri) {
        if (activityListener != null) activityListener.onNavigate(uri);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argument1 = getArguments().getString(ARG_PARAM1);
            argument2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_color_game_over, container, false);

        // New Game
        final CardView newGameCardView = (CardView) view.findViewById(R.id.newGameCardView);
        // Both cards use the same listener; the card's tag alone decides where the tap leads.
        newGameCardView.setOnClickListener(clickListener);

        // Return Main
        final CardView returnCardView = (CardView) view.findViewById(R.id.returnCardView);
        returnCardView.setOnClickListener(clickListener);

        final TextView resultTextView = (TextView) view.findViewById(R.id.resultTextView);
        final int wrong = ColorGameState.getInstance(null).wrong;

        // Each wrong answer adds 2.5 to a base of 20, and Math.round rounds halves up: 3 wrong
        // gives 27.5, shown as 28. Over a full game of 20 rounds, wrong runs from 0 to 20, so the
        // value runs from 20 to 70.
        final double intelligence = 20.0 + wrong * 2.5;
        final int roundedIntelligence = (int) Math.round(intelligence);
        resultTextView.setText("" + roundedIntelligence);

        // Called each time this screen's view is created.
        AdLoader.showAdHub(getActivity());
        return view;
    }


    @Override
    public final void onDetach() {
        super.onDetach();
        activityListener = null;
    }
}
