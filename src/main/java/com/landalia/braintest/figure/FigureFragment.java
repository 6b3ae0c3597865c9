/*
 * Shows one round: four square cards, each holding five colored tiles whose positions and colors
 * are dealt by the shared FigureGame, plus a status line of tries and scores. onCreateView sizes
 * the cards from the screen, asks the game to deal a board, then fills and rotates each card. The
 * fragment also holds the state that its two helper listeners share: the card views, the answer
 * text view, the input lock, the tapped tag and the animation duration. Navigation requests go out
 * through the host activity, which must implement NavigationListener.
 */
package com.landalia.braintest.figure;

import android.animation.Animator;
import android.app.Activity;
import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landalia.braintest.NavigationListener;
import com.landalia.braintest.R;

public final class FigureFragment extends Fragment  {

    private String firstParam;

    private String secondParam;

    private NavigationListener listener;

    CardView card0;


    CardView card1;


    CardView card2;


    CardView card3;


    TextView answerTextView;

    int figureSize;

    /**
     * Length in milliseconds of the shake and card rotations that follow a tap.
     */
    int animationDuration = 2000;

    /**
     * Set by a card tap and cleared when the rotation of card 3 ends, so each round takes one
     * answer.
     */
    boolean inputLocked = false;

    String selectedTag;

    /**
     * Both listeners hold this fragment and read or write its fields directly.
     */
    View.OnClickListener cardClickListener = new FigureCardClickListener(this);

    Animator.AnimatorListener animationListener = new FigureAnimationListener(this);

    public FigureFragment() {
    }

    public static FigureFragment newInstance(final String param1, final String param2) {
        FigureFragment fragment = new FigureFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Forwards navigation to the host; after detach the listener is null and the request is
     * dropped, for example when a rotation ends after the screen was left.
     */
    public final void onFragmentInteraction(final Uri uri) {
        if ( listener != null ) {
            listener.onNavigate(uri);
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        try {
            // A host that is not a NavigationListener fails here with a ClassCastException.
            listener = (NavigationListener) activity;
        } catch (ClassCastException exception) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ( getArguments() != null ) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(
                final LayoutInflater inflater,
                final ViewGroup container,
                final Bundle savedInstanceState
    ) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // A 120-pixel border is kept on each axis, and two cards fit per side; for example, a 1080
        // by 1920 screen gives a width of 960 and a height of 1800, so figureSize is min(480, 900)
        // = 480.
        int height = displayMetrics.heightPixels - 120;
        int width = displayMetrics.widthPixels - 120;
        figureSize = Math.min(height / 2, width / 2);

        FigureGame game = FigureGame.getInstance(null);
        // The board must be dealt before addColorTiles and getRotation read the tile positions,
        // colors and angles.
        game.setupBoard(figureSize);

        // One params object is shared by all four cards, so each card is a figureSize square with
        // an 8-pixel margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(figureSize, figureSize);
        layoutParams.setMargins(8, 8, 8, 8);

        View fragmentView = inflater.inflate(R.layout.fragment_figure, container, false);
        card0 = (CardView) fragmentView.findViewById(R.id.figure0CardView);
        card0.setLayoutParams(layoutParams);
        card0.setOnClickListener(cardClickListener);
        addColorTiles(card0, 0);
        card0.setRotation(FigureGame.getInstance(null).getRotation(0));

        card1 = (CardView) fragmentView.findViewById(R.id.figure1CardView);
        card1.setLayoutParams(layoutParams);
        card1.setOnClickListener(cardClickListener);
        addColorTiles(card1, 1);
        card1.setRotation(FigureGame.getInstance(null).getRotation(1));

        card2 = (CardView) fragmentView.findViewById(R.id.figure2CardView);
        card2.setLayoutParams(layoutParams);
        card2.setOnClickListener(cardClickListener);
        addColorTiles(card2, 2);
        card2.setRotation(FigureGame.getInstance(null).getRotation(2));

        card3 = (CardView) fragmentView.findViewById(R.id.figure3CardView);
        card3.setLayoutParams(layoutParams);
        card3.setOnClickListener(cardClickListener);
        addColorTiles(card3, 3);
        card3.setRotation(FigureGame.getInstance(null).getRotation(3));

        answerTextView = (TextView) fragmentView.findViewById(R.id.answerTextView);
        TextView statusTextView = (TextView) fragmentView.findViewById(R.id.statusTextView);
        // The status format receives the remaining tries, the correct count and the wrong count,
        // in that order.
        String text = String.format(game.context.getString(R.string.status), game.remainingTries, game.correctCount, game.wrongCount);
        statusTextView.setText(text);
        return fragmentView;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    // On the odd card the colors of the two highlighted tiles are swapped.
    private static void addColorTiles(CardView card, int cardIndex) {
        // Five tiles are built, one for each color in the game's list.
        for ( int i = 0; i < 5; ++i ) {
            View tile = new View(FigureGame.getInstance(null).context);
            int color;
            FigureGame game = FigureGame.getInstance(null);
            // Example: with highlightA 1, highlightB 3 and colorOrder [2, 0, 4, 1, 3], the other
            // cards color tile 1 from index 0 and tile 3 from index 1, while the odd card takes
            // index 1 for tile 1 and index 0 for tile 3.
            if ( cardIndex == game.correctTile ) {
                int correctIndex = 0;
                if ( i == game.highlightA ) {
                    correctIndex = (Integer) game.colorOrder.get(game.highlightB);
                } else if ( i == game.highlightB ) {
                    correctIndex = (Integer) game.colorOrder.get(game.highlightA);
                } else {
                    correctIndex = (Integer) game.colorOrder.get(i);
                }
                color = (Integer) game.colors.get(correctIndex);
            } else {
                int wrongIndex = (Integer) game.colorOrder.get(i);
                color = (Integer) game.colors.get(wrongIndex);
            }
            tile.setBackgroundColor(color);
            // Tiles are placed inside the card by their dealt offsets; only the left and top
            // margins are set.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(game.tileSize, game.tileSize);
            layoutParams.setMargins((Integer) game.tileX.get(i), (Integer) game.tileY.get(i), 0, 0);
            card.addView(tile, layoutParams);
        }
    }
}
