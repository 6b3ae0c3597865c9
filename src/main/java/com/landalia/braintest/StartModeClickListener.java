package com.landalia.braintest;

import android.net.Uri;
import android.view.View;

final class StartModeClickListener implements View.OnClickListener {
    final GameMenuFragment fragment;

    StartModeClickListener(GameMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Any tag other than "simple" starts normal mode.
        String tag = (String) v.getTag();
        if (tag.equals("simple")) {
            fragment.dispatchUri(Uri.parse("braintest://startsimple/"));
        } else {
            fragment.dispatchUri(Uri.parse("braintest://startnormal/"));
        }

    }
}
