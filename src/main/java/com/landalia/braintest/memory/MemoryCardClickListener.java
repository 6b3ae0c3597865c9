/*
 * Scores each tap on a number card of the memory board. The card's tag is compared with the head
 * of the shared MemoryBoard.pending sequence, which is removed on every comparison. A right tap
 * reveals and disables that card. A wrong tap reveals all cards, records a failure for the current
 * length and locks input. A finished board and a miss each lower totalCards by one. At zero the
 * host shows game over; otherwise the next board is queued after revealDelay.
 */
package com.landalia.braintest.memory;

import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.landalia.braintest.SoundManager;

final class MemoryCardClickListener implements View.OnClickListener {
    private final MemoryFragment fragment;
    MemoryCardClickListener(final MemoryFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(final View v) {
        // Input is off until CoverCardsRunnable covers the cards, and off again once a board ends.
        if (this.fragment.inputEnabled) {
            final int value = (int) v.getTag();
            this.fragment.selectedValue = value;
            this.fragment.selectedCardView = (CardView) v;
            final MemoryBoard board = MemoryBoard.getInstance(null);
            /* Check the selected number against the next one in the sequence. */
            boolean correct;
            // An empty sequence scores the tap as right without changing any count.
            if (board.pending.isEmpty()) {
                correct = true;
            } else {
                // The head is consumed whether the tap is right or wrong, so numbers must be
                // tapped in the order pending holds them.
                correct = board.pending.get(0) == value;
                board.pending.remove(0);
                if (correct) {
                    // Only the tap that empties pending completes the board: correctCount rises and
                    // totalCards falls by one.
                    if (board.pending.isEmpty()) {
                        board.correctCount++;
                        board.totalCards--;
                    }
                } else {
                    // failureCounts maps a sequence length to its number of misses; a first miss
                    // at length 4 stores 1, a second stores 2.
                    int failures;
                    if (board.failureCounts.containsKey(board.sequenceLength)) {
                        failures = board.failureCounts.get(board.sequenceLength);
                    } else {
                        failures = 0;
                    }
                    failures++;
                    board.failureCounts.put(board.sequenceLength, failures);
                    board.totalCards--;
                    board.level++;
                    // The next setupBoard raises sequenceLength by one, so a miss at length 4
                    // drops it to 3 and the next board again has 4; a finished board of 4 leads to
                    // 5.
                    board.sequenceLength--;
                }
            }
            if (correct) {
                SoundManager.getInstance(null).playCorrectSound();
                // A revealed card takes no more taps.
                this.fragment.selectedCardView.setOnClickListener(null);
                this.fragment.selectedCardView.setCardElevation(0);
                this.fragment.selectedCardView.setCardBackgroundColor(Color.TRANSPARENT);
                this.fragment.selectedCardView.getChildAt(0).setVisibility(View.VISIBLE);
            } else {
                // mismatched tells the end-of-board check below that this board ended in a miss.
                this.fragment.mismatched = true;
                final String wrongGlyph = new String(Character.toChars(0x2716));
                this.fragment.feedbackTextView.setText(wrongGlyph);
                this.fragment.feedbackTextView.setTextColor(Color.RED);
                SoundManager.getInstance(null).playWrongSound();
                // On a miss every card is uncovered at once so the whole board can be seen.
                int count = this.fragment.gameFrame.getChildCount();
                for (int i = 0; i < count; ++i) {
                    final View child = this.fragment.gameFrame.getChildAt(i);
                    if (child instanceof CardView) {
                        ((CardView) child).setCardElevation(0);
                        ((CardView) child).setCardBackgroundColor(Color.TRANSPARENT);
                        final View subChild = ((CardView) child).getChildAt(0);
                        if (subChild instanceof TextView) {
                            subChild.setVisibility(View.VISIBLE);
                        }
                    }
                }
                this.fragment.inputEnabled = false;
            }
            // Game over takes precedence, so on the last board no next board is queued.
            final boolean gameOver = MemoryBoard.getInstance(null).totalCards == 0;
            if (gameOver) {
                this.fragment.navigate(Uri.parse("braintest://gameover"));
            } else if (MemoryBoard.getInstance(null).isEmpty() || this.fragment.mismatched) {
                // A tick is shown only for a finished board with no miss. In both cases the next
                // board loads revealDelay milliseconds later through the memory URI, and no tap is
                // taken until then.
                this.fragment.inputEnabled = false;
                if (MemoryBoard.getInstance(null).isEmpty() && !this.fragment.mismatched) {
                    final String checkGlyph = new String(Character.toChars(0x2714));
                    this.fragment.feedbackTextView.setText(checkGlyph);
                    this.fragment.feedbackTextView.setTextColor(Color.GREEN);
                }
                /* Load the fragment again. */
                this.fragment.handler.postDelayed(new ReturnToMemoryRunnable(this.fragment), this.fragment.revealDelay);
            }
        }
    }
}
