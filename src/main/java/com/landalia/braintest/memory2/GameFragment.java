/*
 * Plays one round of the memory2 game with circular cards. When the view is created it fills
 * LevelState with card sizes and grid positions, resets progress, adds the first card and slides
 * the mask card away after a second. Each right tap, handled in CardClickListener, slides the mask
 * back, and SlideEndListener then adds the next card and slides the mask off again. Cards
 * therefore pile up, and the player must find the newest one. The listeners share state through
 * this fragment's package fields and the LevelState singleton.
 */
package com.landalia.braintest.memory2;

import android.animation.Animator;
import android.app.Activity;
import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.landalia.braintest.NavigationListener;
import com.landalia.braintest.R;

public final class GameFragment extends Fragment {
    private String firstArg;
    private String secondArg;
    private NavigationListener listener;

    Handler handler;
    TextView levelText;
    FrameLayout gameLayout;
    CardView maskCard;
    int screenWidth;
    int clickedIndex;

    int baseCardSize;

    Animator.AnimatorListener slideListener;
    View.OnClickListener cardClickListener;

    /**
     * Adds the card whose index is the current progress, taking its size and top-left offset from
     * the LevelState lists at that index. The view is 2 * size square with corner radius size, so
     * it draws as a circle; size 75 gives a 150-pixel circle. The tag holds the index that
     * CardClickListener compares with progress. progress must be below cardCount, or the list
     * lookups go out of range.
     */
    void addCard() {
        int cardNumber = LevelState.getInstance(null).progress;
        int cellSize = (Integer) LevelState.getInstance(null).sizes.get(cardNumber);
        int xOffset = (Integer) LevelState.getInstance(null).xOffsets.get(cardNumber);
        int yOffset = (Integer) LevelState.getInstance(null).yOffsets.get(cardNumber);

        CardView card = new CardView(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(cellSize * 2, cellSize * 2);
        params.setMargins(xOffset, yOffset, 0, 0);
        card.setRadius(cellSize);
        card.setCardElevation(1);
        card.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
        gameLayout.addView(card, params);
        card.setOnClickListener(cardClickListener);
        card.setTag(cardNumber);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment GameFragment.
     */
    public static GameFragment newInstance(String param1, String param2) {
        GameFragment fragment = new GameFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One click listener and one slide listener serve every card and every slide of this fragment.
     */
    public GameFragment() {
        baseCardSize = 100;
        cardClickListener = new CardClickListener(this);
        slideListener = new SlideEndListener(this);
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
        View rootView = inflater.inflate(R.layout.fragment_memory2, container, false);

        gameLayout = (FrameLayout) rootView.findViewById(R.id.gameFrameLayout);
        maskCard = (CardView) rootView.findViewById(R.id.maskCardView);
        levelText = (TextView) rootView.findViewById(R.id.levelTextView);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        LevelState levelState = LevelState.getInstance(null);
        // baseCardSize 100 gives a grid spacing of 220, and sizes fall in 50..99, so each circle
        // stays under 200 wide.
        // Sizes use cardCount before layoutPositions may lower it, so there are never fewer sizes
        // than positions.
        levelState.generateSizes(baseCardSize, levelState.cardCount);
        levelState.layoutPositions(screenWidth, screenHeight, baseCardSize, levelState.cardCount);

        // progress must be 0 before addCard, so the first card gets index 0 and its tag matches
        // the first expected tap.
        levelState.progress = 0;
        addCard();
        // The handler is kept for CardClickListener, which posts the delayed game-over step on it.
        handler = new Handler();
        handler.postDelayed(new CardSlideTask(this), 1000);
        return rootView;
    }

    /**
     * Does nothing once detached, so a delayed GameOverRunnable that fires later has no effect.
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
