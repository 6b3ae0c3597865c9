/*
 * Shows the intro for a game that offers two start modes and turns a tap on either mode card into
 * a navigation URI for the host activity. Both cards share one StartModeClickListener, which tells
 * them apart by view tag and passes the chosen URI to dispatchUri. dispatchUri forwards the URI
 * only while the callback set in onAttach has not been cleared by onDetach.
 */
package com.landalia.braintest;

import android.app.Activity;
import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landalia.commons.AdLoader;

public final class GameMenuFragment extends Fragment {
    private String mode;
    private String extra;
    private NavigationListener callback;

    CardView cardView;
    TextView introView;

    public static GameMenuFragment newInstance(String mode, String extra) {
        GameMenuFragment fragment = new GameMenuFragment();
        Bundle args = new Bundle();
        args.putString("param1", mode);
        args.putString("param2", extra);
        fragment.setArguments(args);

        return fragment;
    }

    View.OnClickListener clickListener = new StartModeClickListener(this);

    /**
     * Called by StartModeClickListener; a tap after detaching is dropped because callback is then
     * null.
     */
    public final void dispatchUri(Uri uri) {
        if (callback != null) {
            callback.onNavigate(uri);
        }
    }

    public GameMenuFragment() {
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
        View view = inflater.inflate(R.layout.fragment_start2, container, false);
        cardView = (CardView) view.findViewById(R.id.startSimpleCardView);
        cardView.setOnClickListener(clickListener);
        // The field is reused, so after this line it refers to the normal card, and the simple
        // card is reached only through its listener.
        cardView = (CardView) view.findViewById(R.id.startNormalCardView);
        cardView.setOnClickListener(clickListener);

        introView = (TextView) view.findViewById(R.id.introTextView);
        String intro = "";
        // Only "math" has intro text; any other mode leaves the text empty.
        switch (mode) {
            case "math": {
                intro = getActivity().getString(R.string.math_intro);
                break;
            }
        }

        introView.setText(intro);

        // Like GameIntroFragment, this calls AdLoader.showAdHub with the host activity whenever
        // the view is built.
        AdLoader.showAdHub(getActivity());

        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        callback = null;
    }


}
