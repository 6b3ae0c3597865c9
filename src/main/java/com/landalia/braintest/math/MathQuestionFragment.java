/*
 * Runs the normal-mode question screen. Three numbers and a target are shown with both operator
 * slots hidden, and the player picks one operator per slot so the expression equals the target.
 * generateQuestion builds a question in the shared MathGame and refreshes the views.
 * OperatorClickListener fills the slots and scores the answer. ShakeAnimationListener then either
 * reports game over or calls generateQuestion again, and SlideInAnimationListener slides the
 * expression back in. The package-private fields are the state these listeners share with the
 * fragment.
 */
package com.landalia.braintest.math;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.landalia.braintest.NavigationListener;
import com.landalia.braintest.R;

public final class MathQuestionFragment extends Fragment {
    String selectedTag;
    boolean busy = false;
    /**
     * Operators the player has chosen for each slot. An empty string means the slot is not chosen
     * yet, and both being non-empty makes the expression complete.
     */
    String firstOperator = "";
    String secondOperator = "";
    /**
     * Tells the shake listener whether to advance to the next question or wait for the other slot.
     */
    boolean expressionComplete = false;

    private String param1;
    private String param2;
    TextView operatorTextView, operator2TextView, answerTextView;
    LinearLayout expressionCardView;
    private TextView num1TextView, num2TextView, num3TextView, resultTextView;
    private TextView statusTextView;
    View.OnClickListener  operatorClickListener = new OperatorClickListener(this);
    Animator.AnimatorListener shakeListener = new ShakeAnimationListener(this);
    Animator.AnimatorListener slideInListener = new SlideInAnimationListener(this);
    NavigationListener listener;

    /**
     * Writes to the views, so it must run only after onCreateView has bound them.
     */
    final void generateQuestion(){
        final MathGame game = MathGame.getInstance(null);
        // Zero marks an operand as not yet chosen. randomOperand never returns less than 2, so
        // zero cannot be mistaken for a real value in the checks below.
        game.num1 = game.num2 = game.num3 = 0;
        game.operator1 = game.operator2 = "";
        game.answer = 0;
        // generate operators first
        game.operator1 = game.randomOperator();
        game.operator2 = game.randomOperator();

        // generate operands based on operators
        if (game.operator1.equals("/") &&
                game.operator2.equals("/")){
            // With two divisions, num1 is z*y*k, so num1 / num2 / num3 equals exactly k. For
            // example, y=3, z=4 and k=5 give 60 / 3 / 4 = 5.
            int y = game.randomOperand(10);
            int z = game.randomOperand(10);
            int x = z * y * game.randomOperand(10);
            game.num1 = x;
            game.num2 = y;
            game.num3 = z;
        } else if (game.operator1.equals("/")) {
            // num1 is y*k, so num1 / num2 is exactly k; for example, y=6 and k=7 give 42 / 6 = 7.
            int y = game.randomOperand(10);
            int x = y * game.randomOperand(10);
            game.num1 = x;
            game.num2 = y;
        } else if (game.operator2.equals("/")) {
            // num2 is z*k, so num2 / num3 divides exactly. With + or - first the division binds
            // first, and with * first (num1*num2) is still a multiple of z.
            int z = game.randomOperand(10);
            int y = z * game.randomOperand(10);
            game.num2 = y;
            game.num3 = z;
        }

        // Operands not fixed by a division are drawn here. A * first operator gives num1 in 2..11
        // and num2 in 2..21, while + or - gives num1 in 2..51.
        if (game.num1 == 0){
            if (game.operator1.equals("*")){
                game.num1 = game.randomOperand(10);
                if (game.num2 == 0) game.num2 = game.randomOperand(20);
            } else {
                game.num1 = game.randomOperand(50);
            }
        }
        // A * second operator gives num2 in 2..21, and anything else gives 2..51, unless num2 is
        // already set.
        if (game.num2 == 0) {
            if (game.operator2.equals("*")){
                game.num2 = game.randomOperand(20);
            } else
                game.num2 = game.randomOperand(50);
        }
        // num3 falls in 2..91 unless a division fixed it.
        if (game.num3 == 0) game.num3 = game.randomOperand(90);

        // calculate the answer;
        if (game.precedence.get(game.operator1) >= game.precedence.get(game.operator2)){
            int ans1 = MathGame.applyOperator(game.operator1, game.num1, game.num2);
            game.answer = MathGame.applyOperator(game.operator2, ans1, game.num3);
        } else {
            int ans1 = MathGame.applyOperator(game.operator2, game.num2, game.num3);
            game.answer = MathGame.applyOperator(game.operator1, game.num1, ans1);
        }
        // Clearing both choices and hiding the mark starts the new question with empty slots, so
        // the next tap cannot complete it on its own.
        firstOperator = "";
        secondOperator = "";
        expressionComplete = false;
        operatorTextView.setText(new String(Character.toChars(0x2753)));
        operator2TextView.setText(new String(Character.toChars(0x2753)));
        num1TextView.setText("" + MathGame.getInstance(null).num1);
        num2TextView.setText("" + MathGame.getInstance(null).num2);
        num3TextView.setText("" + MathGame.getInstance(null).num3);
        resultTextView.setText("" + MathGame.getInstance(null).answer);
        answerTextView.setVisibility(View.INVISIBLE);
        // The status line shows the counts as they stand after the previous round was scored.
        statusTextView.setText(MathGame.getInstance(null).getStatusText());
    }

    public static MathQuestionFragment newInstance(String param1, String param2) {
        MathQuestionFragment fragment = new MathQuestionFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement NavigationListener, which the shake listener uses to
        // report game over.
        try {
            listener = (NavigationListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_math, container, false);

        CardView plusCardView = (CardView) view.findViewById(R.id.plusCardView);
        plusCardView.setOnClickListener(operatorClickListener);
        TextView plusTextView = (TextView) view.findViewById(R.id.plusTextView);
        // Each operator card shows a symbol set from a code point, and OperatorClickListener
        // writes the same code points into the slot it fills.
        plusTextView.setText(new String(Character.toChars(0x2795)));

        CardView minusCardView = (CardView) view.findViewById(R.id.minusCardView);
        minusCardView.setOnClickListener(operatorClickListener);
        TextView minusTextView = (TextView) view.findViewById(R.id.minusTextView);
        minusTextView.setText(new String(Character.toChars(0x2796)));

        CardView timesCardView = (CardView) view.findViewById(R.id.timesCardView);
        timesCardView.setOnClickListener(operatorClickListener);
        TextView timesTextView = (TextView) view.findViewById(R.id.timesTextView);
        timesTextView.setText(new String(Character.toChars(0x274c)));

        CardView divideCardView = (CardView) view.findViewById(R.id.divideCardView);
        divideCardView.setOnClickListener(operatorClickListener);
        TextView divideTextView = (TextView) view.findViewById(R.id.divideTextView);
        divideTextView.setText(new String(Character.toChars(0x2797)));

        CardView plus2CardView = (CardView) view.findViewById(R.id.plus2CardView);
        plus2CardView.setOnClickListener(operatorClickListener);
        TextView plus2TextView = (TextView) view.findViewById(R.id.plus2TextView);
        plus2TextView.setText(new String(Character.toChars(0x2795)));

        CardView minus2CardView = (CardView) view.findViewById(R.id.minus2CardView);
        minus2CardView.setOnClickListener(operatorClickListener);
        TextView minus2TextView = (TextView) view.findViewById(R.id.minus2TextView);
        minus2TextView.setText(new String(Character.toChars(0x2796)));

        CardView times2CardView = (CardView) view.findViewById(R.id.times2CardView);
        times2CardView.setOnClickListener(operatorClickListener);
        TextView times2TextView = (TextView) view.findViewById(R.id.times2TextView);
        times2TextView.setText(new String(Character.toChars(0x274c)));

        CardView divide2CardView = (CardView) view.findViewById(R.id.divide2CardView);
        divide2CardView.setOnClickListener(operatorClickListener);
        TextView divide2TextView = (TextView) view.findViewById(R.id.divide2TextView);
        divide2TextView.setText(new String(Character.toChars(0x2797)));

        operatorTextView = (TextView) view.findViewById(R.id.operatorTextView);
        operator2TextView = (TextView) view.findViewById(R.id.operator2TextView);
        num1TextView = (TextView) view.findViewById(R.id.num1TextView);
        num2TextView = (TextView) view.findViewById(R.id.num2TextView);
        num3TextView = (TextView) view.findViewById(R.id.num3TextView);
        resultTextView = (TextView) view.findViewById(R.id.resultTextView);
        answerTextView = (TextView) view.findViewById(R.id.answerTextView);
        expressionCardView = (LinearLayout) view.findViewById(R.id.expressionCardView);
        statusTextView = (TextView) view.findViewById(R.id.statusTextView);
        // A question is drawn whenever the view is created. No round is counted until both slots
        // are filled.
        generateQuestion();
        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared so the shake listener skips the gameover navigation once the fragment has left
        // its activity.
        listener = null;
    }
}
