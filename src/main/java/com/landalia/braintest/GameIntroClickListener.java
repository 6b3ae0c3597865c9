package com.landalia.braintest;

import android.net.Uri;
import android.view.View;

final class GameIntroClickListener implements View.OnClickListener {
    final GameIntroFragment fragment;

    GameIntroClickListener(GameIntroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Uri uri = Uri.parse("braintest://start/");
        if (fragment.callback != null) {
            fragment.callback.onNavigate(uri);
        }
    }
}
