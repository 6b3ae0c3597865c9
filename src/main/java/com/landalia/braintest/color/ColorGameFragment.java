/*
 * Shows one round of a colour-word test and holds the per-round UI state that the click and
 * animation listeners share. onCreateView draws a target word and, separately, a target ink colour
 * from ColorGameState, shuffles the singleton's card and colour orders, then fills six option
 * cards, each with a word in an independently chosen ink. OptionClickListener scores a tap and
 * starts an animation; ColorAnimationListener clears busy and navigates when that animation ends.
 * The fragment only calls getInstance(null), so ColorGameState must already have been created with
 * a context.
 */
package com.landalia.braintest.color;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Color;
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

public final class ColorGameFragment extends Fragment {
    private String argument1;
    private String argument2;

    private NavigationListener activityListener;
    /**
     * Fills option card refOrder: its word comes from cardOrder and its ink from colorOrder, so
     * the two can differ, e.g. cardOrder[2]=0 and colorOrder[2]=3 make the third card read Red in
     * white ink on a black card. White and yellow ink get a black background; all other inks use
     * the light card background colour.
     */
    private static void bindOption(final int refOrder, final CardView cardView, final TextView textView){
        ColorGameState gameState = ColorGameState.getInstance(null);
        final int cardOrderIndex = (Integer) gameState.cardOrder.get(refOrder);
        final String colorName = (String) gameState.colorNames.get(cardOrderIndex);
        final int colorOrderIndex = (Integer) gameState.colorOrder.get(refOrder);
        final int colorValue = (Integer) gameState.colorValues.get(colorOrderIndex);
        final int cardColor = ((colorValue == Color.WHITE) || (colorValue == Color.YELLOW))? Color.BLACK : gameState.context.getResources().getColor(R.color.cardview_light_background);
        textView.setText(colorName);
        textView.setTextColor(colorValue);
        cardView.setBackgroundColor(cardColor);
    }
    /**
     * Tag of the last tapped option, written by OptionClickListener.
     */
    String selectedTag;
    /**
     * Kept so OptionClickListener can show this round's check or cross.
     */
    TextView answerTextView;
    View.OnClickListener optionClickListener = new OptionClickListener(this);
    /**
     * Set when an option is tapped and cleared when the answer animation ends; taps while it is
     * true are ignored, so each round is scored once.
     */
    boolean busy = false;
    Animator.AnimatorListener animationListener = new ColorAnimationListener(this);

    public static ColorGameFragment newInstance(final String param1, final String param2) {
        final ColorGameFragment fragment = new ColorGameFragment();
        final Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing after onDetach, so an animation that ends once the fragment is gone does not
     * navigate.
     */
    public final void navigate(final Uri uri) {
        if (activityListener != null) activityListener.onNavigate(uri);
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The host must implement NavigationListener; otherwise attaching fails with a
        // ClassCastException naming the activity.
        try {
            this.activityListener = (NavigationListener) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argument1 = getArguments().getString("param1");
            argument2 = getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        ColorGameState gameState = ColorGameState.getInstance(null);
        // The word and its ink are drawn independently, so they may match or differ; targetIndex
        // records the ink, which the tapped card's word must name. E.g. word Red drawn in blue ink
        // gives targetIndex 1, so the correct card is the one reading Blue, whatever ink it has.
        final int targetIndex = gameState.random.nextInt(gameState.colorCount);
        gameState.targetName = (String) gameState.colorNames.get(targetIndex);
        final int randomIndex = gameState.random.nextInt(gameState.colorCount);
        gameState.targetColor = (Integer) gameState.colorValues.get(randomIndex);
        gameState.targetIndex = randomIndex;

        // Pick 5 pairs of numbers between 0 and 5 and swap them
        for (int i = 0; i<5; i+=1) {
            // The swaps act on the singleton's lists, so each round's order builds on the previous
            // one; a swap of an index with itself changes nothing, and both lists stay
            // permutations of 0 to colorCount-1.
            ColorGameState.swap(gameState.random.nextInt(gameState.colorCount), gameState.random.nextInt(gameState.colorCount), gameState.cardOrder);
            ColorGameState.swap(gameState.random.nextInt(gameState.colorCount), gameState.random.nextInt(gameState.colorCount), gameState.colorOrder);
        }

        final View view = inflater.inflate(R.layout.fragment_color, container, false);

        // Target
        final CardView targetCardView = (CardView) view.findViewById(R.id.targetCardView);
        final TextView targetTextView = (TextView) view.findViewById(R.id.targetTextView);
        final String targetColorName = ColorGameState.getInstance(null).targetName;
        final int targetColor = ColorGameState.getInstance(null).targetColor;
        // Same background rule as bindOption, applied to the target card.
        final int color = ((gameState.targetColor == Color.WHITE) || (gameState.targetColor == Color.YELLOW))? Color.BLACK : gameState.context.getResources().getColor(R.color.cardview_light_background);
        targetTextView.setText(targetColorName);
        targetTextView.setTextColor(targetColor);
        targetCardView.setBackgroundColor(color);

        // Options
        final CardView option1CardView = (CardView) view.findViewById(R.id.option1CardView);
        option1CardView.setOnClickListener(optionClickListener);
        // OptionClickListener scores by position decoded from a card's tag, so the position bound
        // here must match that card's tag; positions 0 to 5 need both order lists to hold at least
        // six entries.
        bindOption(0, option1CardView, (TextView) view.findViewById(R.id.option1TextView));
        final CardView option2CardView = (CardView) view.findViewById(R.id.option2CardView);
        option2CardView.setOnClickListener(optionClickListener);
        bindOption(1, option2CardView, (TextView) view.findViewById(R.id.option2TextView));
        final CardView option3CardView = (CardView) view.findViewById(R.id.option3CardView);
        option3CardView.setOnClickListener(optionClickListener);
        bindOption(2, option3CardView, (TextView) view.findViewById(R.id.option3TextView));
        final CardView option4CardView = (CardView) view.findViewById(R.id.option4CardView);
        option4CardView.setOnClickListener(optionClickListener);
        bindOption(3, option4CardView, (TextView) view.findViewById(R.id.option4TextView));
        final CardView option5CardView = (CardView) view.findViewById(R.id.option5CardView);
        option5CardView.setOnClickListener(optionClickListener);
        bindOption(4, option5CardView, (TextView) view.findViewById(R.id.option5TextView));
        final CardView option6CardView = (CardView) view.findViewById(R.id.option6CardView);
        option6CardView.setOnClickListener(optionClickListener);
        bindOption(5, option6CardView, (TextView) view.findViewById(R.id.option6TextView));

        // Answer
        answerTextView = (TextView) view.findViewById(R.id.answerTextView);

        // Status
        final TextView statusTextView = (TextView) view.findViewById(R.id.statusTextView);
        // The status format string receives remaining, correct and wrong in that order.
        statusTextView.setText(String.format(gameState.context.getString(R.string.status), gameState.remaining, gameState.correct, gameState.wrong));
        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Clearing the listener makes later navigate calls no-ops.
        activityListener = null;
    }


}
