/*
 * Shows the result after the last try, with a new-game button and a return button that share one
 * click listener and one animation listener. The score comes from the shared FigureGame's wrong
 * count, and an ad hub is requested each time the view is built. Navigation goes through the host
 * activity, which must implement NavigationListener.
 */
package com.landalia.braintest.figure;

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

public final class GameOverFragment extends Fragment  {

    private String firstParam;

    private String secondParam;

    private NavigationListener listener;

    /**
     * True from a button tap until its bounce ends, so only one choice is acted on.
     */
    boolean inputLocked = false;

    /**
     * Tag of the tapped button, read when the bounce ends to pick the destination.
     */
    String selectedTag;

    Animator.AnimatorListener animationListener = new GameOverAnimationListener(this);

    View.OnClickListener buttonClickListener = new GameOverClickListener(this);

    public GameOverFragment() {
    }

    public static GameOverFragment newInstance(final String param1, final String param2) {
        GameOverFragment fragment = new GameOverFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public final void onFragmentInteraction(final Uri uri) {
        if ( listener != null ) {
            listener.onNavigate(uri);
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        try {
            listener = (NavigationListener) activity;
        } catch (ClassCastException exception) {
            // A host that is not a NavigationListener fails here.
            throw new ClassCastException(
                    activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ( getArguments() != null ) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_figure_game_over, container, false);
        CardView newGameButton = (CardView) fragmentView.findViewById(R.id.newGameCardView);
        newGameButton.setOnClickListener(buttonClickListener);
        CardView returnButton = (CardView) fragmentView.findViewById(R.id.returnCardView);
        returnButton.setOnClickListener(buttonClickListener);

        TextView resultTextView = (TextView) fragmentView.findViewById(R.id.resultTextView);
        // Each wrong answer adds 5 to a base of 20, so 3 wrong answers show 35 and a game with no
        // wrong answers shows 20.
        String result = "" + (20 + 5 * FigureGame.getInstance(null).wrongCount);
        resultTextView.setText(result);

        AdLoader.showAdHub(getActivity());
        return fragmentView;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // With the listener cleared, a bounce that ends after detach navigates nowhere.
        listener = null;
    }
}
