package com.landalia.braintest;

import android.net.Uri;

/**
 * This interface must be implemented by activities that contain this
 * fragment to allow an interaction in this fragment to be communicated
 * to the activity and potentially other fragments contained in that
 * activity.
 * <p/>
 */
public interface NavigationListener {
    void onNavigate(Uri uri);

}
