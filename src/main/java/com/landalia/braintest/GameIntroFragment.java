/*
 * Shows the intro card for a game mode and reports a tap on it to the host activity as a start
 * request. The mode and a second value travel in the arguments Bundle under param1 and param2 and
 * are read back in onCreate. In onCreateView the mode picks the intro text. The card's click goes
 * through GameIntroClickListener, which uses the callback captured in onAttach and cleared in
 * onDetach.
 */
package com.landalia.braintest;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landalia.commons.AdLoader;

/**
 * Activities that contain this fragment must implement the
 * {@link NavigationListener} interface
 * to handle interaction events.
 * Use the {@link GameIntroFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public final class GameIntroFragment extends Fragment {
    private String mode;
    private String extra;

    NavigationListener callback;

    CardView cardView;
    TextView introView;

    public static GameIntroFragment newInstance(String mode, String extra) {
        GameIntroFragment fragment = new GameIntroFragment();
        Bundle args = new Bundle();
        args.putString("param1", mode);
        args.putString("param2", extra);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created along with the fragment itself, so it is ready before onCreateView attaches it to
     * the card.
     */
    View.OnClickListener clickListener = new GameIntroClickListener(this);

    public GameIntroFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.callback = (NavigationListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mode = getArguments().getString("param1");
            extra = getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start, container, false);
        cardView = (CardView) view.findViewById(R.id.startCardView);
        cardView.setOnClickListener(clickListener);

        introView = (TextView) view.findViewById(R.id.introTextView);
        // Starts empty, so modes without a case here, such as "math", show blank intro text.
        String intro = "";
        switch (mode) {
            case "figure": {
                intro = getActivity().getString(R.string.figure_intro);
                break;
            }
            case "color": {
                intro = getActivity().getString(R.string.color_intro);
                break;
            }
            case "memory": {
                intro = getActivity().getString(R.string.memory_intro);
                break;
            }
            case "memory2": {
                intro = getActivity().getString(R.string.memory2_intro);
                break;
            }
        }

        introView.setText(intro);

        // CountdownFragment hides the myAdHub view, while building this view calls
        // AdLoader.showAdHub with the host activity.
        AdLoader.showAdHub(getActivity());

        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Clearing the callback makes later taps on the card do nothing, since the click listener
        // checks it for null.
        callback = null;
    }


}
