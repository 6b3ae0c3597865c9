/*
 * Shows an about screen built from the HTML in the app_detail string, with its <package_version>
 * marker replaced by this app's version name and code.
 */
package com.landalia.commons;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import com.landalia.braintest.R;

public class AboutMeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String version = "";
        setContentView(R.layout.activity_about_me);

        String text = getString(R.string.app_detail);

        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            int vCode = info.versionCode;
            String vName = info.versionName;
            // For version name 1.2 and code 5, this gives "1.2 _ 5". If the lookup throws, version
            // stays empty and the marker is simply removed.
            version = vName + " _ " + vCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String result = text.replace("<package_version>", version);
        TextView aboutmeTextView = (TextView)findViewById(R.id.textViewAboutMe);
        // Html.fromHtml turns the markup in the string into styled text instead of showing the
        // tags.
        aboutmeTextView.setText(Html.fromHtml(result));
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
