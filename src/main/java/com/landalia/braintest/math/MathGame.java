/*
 * Holds one round-based arithmetic game as a lazily created singleton shared by the screens. It
 * stores the current question's three operands, two operators and target answer, plus counts of
 * rounds left, right and wrong. MathQuestionFragment fills the question fields and
 * OperatorClickListener scores guesses against them. reset starts ten fresh rounds. applyOperator
 * evaluates a single operator, and precedence ranks * and / above + and -, which callers use to
 * evaluate two-operator expressions.
 */
package com.landalia.braintest.math;

import android.content.Context;

import com.landalia.braintest.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class MathGame {
    /**
     * Created by the first getInstance call; later callers may pass null.
     */
    private static MathGame instance = null;
    private int totalRounds = 10;
    Context context;
    Map<String, Integer> precedence;
    List<String> operators;
    Random random;
    int correctCount;
    int wrongCount;
    int remaining;
    int num1;
    int num2;
    int num3;
    String operator1;
    String operator2;
    int answer;

    private MathGame(Context context) {
        this.context = context.getApplicationContext();
        // Seeded from the clock, so the question sequence differs between runs.
        random = new Random(System.currentTimeMillis());

        operators = new ArrayList<>();
        operators.add("+");
        operators.add("-");
        operators.add("*");
        operators.add("/");

        precedence = new HashMap<>();
        precedence.put("+", 0);
        precedence.put("-", 0);
        precedence.put("*", 1);
        precedence.put("/", 1);
    }

    /**
     * Returns 2..bound+1, never 0 or 1; e.g. randomOperand(10) gives 2 to 11. bound must be positive.
     */
    final int randomOperand(int bound){
        return random.nextInt(bound) + 2;
    }

    final String randomOperator(){
        int x = random.nextInt(4);
        return operators.get(x);
    }

    /**
     * Uses integer arithmetic, so / truncates toward zero: 7 / 2 gives 3. An unknown operator
     * yields 0, and a zero divisor throws ArithmeticException.
     */
    final static int applyOperator(String op, int operand1, int operand2){
        int ans;
        switch (op){
            case "+":
                ans = operand1 + operand2;
                break;
            case "-":
                ans = operand1 - operand2;
                break;
            case "*":
                ans = operand1 * operand2;
                break;
            case "/":
                ans = operand1 / operand2;
                break;
            default:
                ans = 0;
        }
        return ans;
    }

    /**
     * Only the first call's context is used. Later arguments are ignored, which is why
     * getInstance(null) works only after that first call.
     */
    public static MathGame getInstance(Context context) {
        if (instance == null) instance = new MathGame(context);
        return instance;
    }

    /**
     * Sets ten rounds and zeroes both counters. The question fields are left for generateQuestion
     * to overwrite.
     */
    public final void reset(){
        remaining = totalRounds;
        correctCount = 0;
        wrongCount = 0;
    }

    public final boolean isGameOver(){
        return remaining == 0;
    }
    /**
     * Fills the status string resource with the remaining, correct and wrong counts, in that
     * order.
     */
    public final String getStatusText(){
        return String.format(context.getString(R.string.status), remaining, correctCount, wrongCount);
    }
}
