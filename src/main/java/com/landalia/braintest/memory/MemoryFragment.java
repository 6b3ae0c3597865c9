/*
 * Shows one board of the memory game. On each view creation it raises the shared MemoryBoard
 * sequence length by one and asks the board for a new sequence and card positions. It draws one
 * round card per number with the value showing. After revealDelay, CoverCardsRunnable hides the
 * numbers and enables input. MemoryCardClickListener reads and writes the package-visible fields
 * while scoring taps, and navigate forwards URIs to the hosting activity.
 */
package com.landalia.braintest.memory;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.landalia.braintest.NavigationListener;
import com.landalia.braintest.R;

public final class MemoryFragment extends Fragment {
    private String firstParam;
    private String secondParam;
    private NavigationListener listener;
    private TextView statusTextView;
    /**
     * Corner radius in pixels; each card is a square of twice this size, so the radius makes it a
     * circle.
     */
    private int cardSize = 100;
    FrameLayout gameFrame;
    /**
     * Created in onCreateView and used both for the cover delay and for the delayed move to the
     * next board.
     */
    Handler handler;
    boolean revealing = false;
    /**
     * False while the numbers are showing and after a board ends; CoverCardsRunnable sets it true.
     */
    boolean inputEnabled = false;
    boolean mismatched = false;
    /**
     * Milliseconds the numbers stay visible before being covered, and also the wait before the
     * next board once one ends.
     */
    int revealDelay = 1000;
    TextView feedbackTextView;
    /* Selected state. */
    int selectedValue;
    CardView selectedCardView;
    /* Controller */
    View.OnClickListener cardClickListener = new MemoryCardClickListener(this);

    public static MemoryFragment newInstance(String param1, String param2) {
        MemoryFragment fragment = new MemoryFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public MemoryFragment() {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            this.firstParam = this.getArguments().getString("param1");
            this.secondParam = this.getArguments().getString("param2");
        }
    }

    private void setupBoard() {
        /* Compute the screen size. */
        DisplayMetrics metrics = new DisplayMetrics();
        // The display size in pixels is passed to layoutPositions together with the card size and
        // count.
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int height = metrics.heightPixels;
        final int width = metrics.widthPixels;
        /* Generate a new board. */
        final MemoryBoard board = MemoryBoard.getInstance(null);
        // Raising sequenceLength before generating makes the new board one number longer than the
        // value the previous board left.
        board.sequenceLength++;
        board.pending = board.generateSequence();
        board.layoutPositions(width, height, cardSize, board.sequenceLength);

        /* Render the views. */
        final int length = MemoryBoard.getInstance(null).sequenceLength;
        // The loop reads pending, xPositions and yPositions at each index below sequenceLength, so
        // generateSequence and layoutPositions must supply at least that many entries.
        for (int i = 0; i < length; ++i) {
            final int value = MemoryBoard.getInstance(null).pending.get(i);
            final int x = MemoryBoard.getInstance(null).xPositions.get(i);
            final int y = MemoryBoard.getInstance(null).yPositions.get(i);
            /* Create a CardView and add it to the frame. */
            final CardView card = new CardView(this.getActivity());
            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(cardSize * 2, cardSize * 2);
            // Left and top margins of x and y place the card's top-left corner in the frame.
            params.setMargins(x, y, 0, 0);
            card.setRadius(cardSize);
            card.setCardElevation(0);
            card.setCardBackgroundColor(Color.TRANSPARENT);
            this.gameFrame.addView(card, params);
            /* Decorate the card with tags. */
            card.setOnClickListener(this.cardClickListener);
            // The tag holds the card's number, which MemoryCardClickListener compares with the
            // sequence.
            card.setTag(value);
            final TextView subLabel = new TextView(this.getActivity());
            final FrameLayout.LayoutParams textViewParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            subLabel.setText(String.valueOf(value));
            subLabel.setTextColor(Color.WHITE);
            subLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
            subLabel.setGravity(Gravity.CENTER);
            card.addView(subLabel, textViewParam);
        }
        // Added after the cards, the centered feedback view is drawn above them.
        this.feedbackTextView = new TextView(this.getActivity());
        final FrameLayout.LayoutParams feedbackParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        this.feedbackTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60);
        this.feedbackTextView.setGravity(Gravity.CENTER);
        this.gameFrame.addView(this.feedbackTextView, feedbackParam);
        /* Wait for a fixed duration of time then hide components. */
        this.inputEnabled = false;
        this.mismatched = false;
        this.handler.postDelayed(new CoverCardsRunnable(this), this.revealDelay);
        // The arguments follow the placeholder order of R.string.status: totalCards, correctCount, level.
        final String statusText = String.format(board.context.getString(R.string.status), board.totalCards, board.correctCount, board.level);
        this.statusTextView.setText(statusText);
    }

    public final void navigate(final Uri uri) {
        // Nothing happens while no activity is attached, so a delayed runnable that fires after
        // detach is dropped.
        if (this.listener != null) {
            this.listener.onNavigate(uri);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The handler and both views must exist before setupBoard, which uses all three.
        this.handler = new Handler();
        final View rootView = inflater.inflate(R.layout.fragment_memory, container, false);
        this.gameFrame = (FrameLayout) rootView.findViewById(R.id.gameFrameLayout);
        this.statusTextView = (TextView) rootView.findViewById(R.id.statusTextView);
        /* Draw number indicators. */
        this.setupBoard();
        return rootView;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The hosting activity must implement NavigationListener; otherwise the
            // ClassCastException is rethrown with a message naming the activity.
            this.listener = (NavigationListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.listener = null;
    }
}
