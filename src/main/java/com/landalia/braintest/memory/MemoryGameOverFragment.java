/*
 * Result screen of the memory game. It shows a score computed from the shared MemoryBoard and an
 * advertisement hub. It offers two cards, new game and return. Their taps go through
 * GameOverClickListener and GameOverAnimationListener, which set busy and selectedTag here and
 * then call navigate to reach the hosting activity.
 */
package com.landalia.braintest.memory;

import android.app.Activity;
import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.landalia.braintest.NavigationListener;
import com.landalia.braintest.R;
import com.landalia.commons.AdLoader;

public final class MemoryGameOverFragment extends Fragment {
    private String firstParam;
    private String secondParam;
    private NavigationListener listener;
    /* State management. */
    boolean busy = false;
    /**
     * Tag of the tapped card; "newGame" starts a new game and any other value returns to the main
     * screen.
     */
    String selectedTag;
    /* Controller */
    View.OnClickListener buttonClickListener = new GameOverClickListener(this);
    Animator.AnimatorListener animationListener = new GameOverAnimationListener(this);

    public static MemoryGameOverFragment newInstance(String param1, String param2) {
        MemoryGameOverFragment fragment = new MemoryGameOverFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public MemoryGameOverFragment() {
        // Required empty public constructor
    }

    public final void navigate(final Uri uri) {
        // No navigation happens while the fragment is detached.
        if (this.listener != null) {
            this.listener.onNavigate(uri);
        }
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
        View view = inflater.inflate(R.layout.fragment_memory_game_over, container, false);
        /* Controller */
        view.findViewById(R.id.newGameCardView).setOnClickListener(this.buttonClickListener);
        view.findViewById(R.id.returnCardView).setOnClickListener(this.buttonClickListener);
        /* View model */
        final TextView resultTextView = (TextView) view.findViewById(R.id.resultTextView);
        final MemoryBoard board = MemoryBoard.getInstance(null);
        // Worked example: level 3 and sequenceLength 4 give 3 * 5 + 20 - 4 = 31.
        resultTextView.setText("" + (board.level * 5 + 20 - board.sequenceLength));
        /* Show advertisement. */
        AdLoader.showAdHub(this.getActivity());
        return view;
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
