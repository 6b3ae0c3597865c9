/*
 * Hosts the arithmetic quiz screen: two operands and a result are shown with the operator hidden,
 * and four operator cards let the player fill it in. Each round is built into the shared MathGame
 * state by newRound. The fragment owns the view references, the busy flag and the three listeners
 * through which a round runs: tap and score, shake, then a new round with a slide-out and slide-in
 * of the expression card. Navigation goes to the hosting activity through NavigationListener.
 */
package com.landalia.braintest.math;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.landalia.braintest.NavigationListener;
import com.landalia.braintest.R;

public final class MathFragment extends Fragment
{
    private String firstParam;
    private String secondParam;
    /**
     * Set in onAttach and cleared in onDetach; MathShakeEndListener checks it for null before
     * navigating.
     */
    NavigationListener listener;
    /* View model */
    String operation;
    private TextView num1TextView;
    private TextView num2TextView;
    private TextView resultTextView;
    TextView operatorTextView;
    TextView answerTextView;
    LinearLayout expressionCardView;
    private TextView statusTextView;
    /**
     * True from an accepted tap until the shake animation ends; read and written by the click and
     * shake listeners.
     */
    boolean busy = false;
    /* Controller */
    View.OnClickListener clickListener = new MathCardClickListener(this);
    Animator.AnimatorListener shakeEndListener = new MathShakeEndListener(this);
    Animator.AnimatorListener slideInListener = new MathSlideInListener(this);

    /**
     * The two strings go into the arguments bundle so they are kept when the framework recreates
     * the fragment through the empty constructor; onCreate reads them back.
     */
    public static MathFragment newInstance(String param1, String param2) {
        MathFragment fragment = new MathFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }


    public MathFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            this.firstParam = this.getArguments().getString("param1");
            this.secondParam = this.getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_math_simple, container, false);
        // All four cards share one click listener, which tells them apart by their view tags; the
        // labels use the same code points the listener writes into the operator slot, so the slot
        // shows the glyph of the tapped card.
        rootView.findViewById(R.id.plusCardView).setOnClickListener(this.clickListener);
        ((TextView) rootView.findViewById(R.id.plusTextView)).setText(new String(Character.toChars(0x2795)));
        rootView.findViewById(R.id.minusCardView).setOnClickListener(this.clickListener);
        ((TextView) rootView.findViewById(R.id.minusTextView)).setText(new String(Character.toChars(0x2796)));
        rootView.findViewById(R.id.timesCardView).setOnClickListener(this.clickListener);
        ((TextView) rootView.findViewById(R.id.timesTextView)).setText(new String(Character.toChars(0x274C)));
        rootView.findViewById(R.id.divideCardView).setOnClickListener(this.clickListener);
        ((TextView) rootView.findViewById(R.id.divideTextView)).setText(new String(Character.toChars(0x2797)));
        this.operatorTextView = (TextView) rootView.findViewById(R.id.operatorTextView);
        this.num1TextView = (TextView) rootView.findViewById(R.id.num1TextView);
        this.num2TextView = (TextView) rootView.findViewById(R.id.num2TextView);
        this.resultTextView = (TextView) rootView.findViewById(R.id.resultTextView);
        this.answerTextView = (TextView) rootView.findViewById(R.id.answerTextView);
        this.expressionCardView = (LinearLayout) rootView.findViewById(R.id.expressionCardView);
        this.statusTextView = (TextView) rootView.findViewById(R.id.statusTextView);
        // newRound writes into the text views looked up above, so it has to run after those
        // lookups.
        this.newRound();
        return rootView;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The hosting activity must implement NavigationListener; otherwise the ClassCastException
        // is rethrown with a message naming the activity.
        try {
            this.listener = (NavigationListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Dropping the reference keeps a late animation callback from navigating through a
        // detached activity.
        this.listener = null;
    }

    final void newRound() {
        /* Generate a new set of operands and operator. */
        final MathGame game = MathGame.getInstance(null);
        // Clearing the fields first leaves num1, num2 and answer at zero if randomOperator returns
        // anything other than the four handled operators.
        game.num2 = 0;
        game.num1 = 0;
        game.operator1 = "";
        game.answer = 0;
        game.operator1 = game.randomOperator();
        switch (game.operator1) {
            case "+":
                game.num1 = game.randomOperand(40);
                game.num2 = game.randomOperand(40);
                game.answer = game.num1 + game.num2;
                break;
            case "-": {
                /* Build the subtraction from a sum so the result is never negative. */
                final int subtrahend = game.randomOperand(45);
                final int difference = game.randomOperand(45);
                // Worked example: subtrahend 12 and difference 30 give num1 42, num2 12 and answer
                // 30.
                game.num1 = subtrahend + difference;
                game.num2 = subtrahend;
                game.answer = difference;
                break;
            }
            case "*":
                // Worked example: num1 7 and num2 6 give answer 42.
                game.num1 = game.randomOperand(10);
                game.num2 = game.randomOperand(8);
                game.answer = game.num1 * game.num2;
                break;
            case "/": {
                /* Build the division from a product so it divides evenly. */
                final int divisor = game.randomOperand(10);
                final int quotient = game.randomOperand(8);
                // Worked example: divisor 6 and quotient 7 give num1 42, num2 6 and answer 7, so
                // the division has no remainder.
                game.num1 = divisor * quotient;
                game.num2 = divisor;
                game.answer = quotient;
                break;
            }
            default:
                break;
        }
        // The operator slot gets a placeholder glyph until a card is tapped, and the
        // right-or-wrong mark from the last round is hidden.
        this.operatorTextView.setText(new String(Character.toChars(0x2753)));
        this.num1TextView.setText(MathGame.getInstance(null).num1 + "");
        this.num2TextView.setText(MathGame.getInstance(null).num2 + "");
        this.resultTextView.setText(MathGame.getInstance(null).answer + "");
        this.answerTextView.setVisibility(View.INVISIBLE);
        final String statusText = MathGame.getInstance(null).getStatusText();
        this.statusTextView.setText(statusText);
    }
}
