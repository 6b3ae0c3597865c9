/*
 * Robolectric tests that build MainActivity and drive the main menu: a card tap starts its game's
 * activity only after an animation, banners appear from the fifth launch and depend on whether
 * Play services is installed, the options menu sends feedback mail or opens the about screen, Back
 * must be pressed twice within two seconds to exit, and the slit-horse screen moves its slit back
 * and forth. Each launch builds a new activity, but the banner test relies on the launch count
 * carrying over between launches in the same test.
 */
package com.landalia.braintest;

import static com.landalia.braintest.AppTest.idle;
import static com.landalia.braintest.AppTest.idleInFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.landalia.braintest.math.MathActivity;
import com.landalia.braintest.slithorse.SlitHorseActivity;
import com.landalia.commons.AboutMeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the menu card with the tag and returns the intent started once its animation ends. */
    private static Intent open(MainActivity main, String tag) {
        main.findViewById(R.id.container).findViewWithTag(tag).performClick();
        // Nothing may start at tap time, so this shows the game waits for the animation;
        // getNextStartedActivity also consumes the intent, so the later call returns only what
        // started during the idle.
        assertNull(shadowOf(main).getNextStartedActivity());
        idle(500);
        return shadowOf(main).getNextStartedActivity();
    }

    private static int childCount(Activity activity, int id) {
        return ((ViewGroup) activity.findViewById(id)).getChildCount();
    }

    @Test
    public void menuShowsSixCardsAndATapOpensItsGameAfterTheAnimation() {
        MainActivity activity = launch();
        View container = activity.findViewById(R.id.container);
        for (String tag : new String[]{"figure", "color", "math", "memory", "memory2", "slithorse"}) {
            // The cast makes the test fail if the tagged view exists but is not a card.
            assertNotNull(tag, (CardView) container.findViewWithTag(tag));
        }
        Intent started = open(activity, "math");
        assertEquals(MathActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void fromTheFifthLaunchTheMenuReservesPaddingAndPlacesABanner() {
        for (int i = 0; i < 4; i++) {
            MainActivity early = launch();
            // On each of the first four launches the container keeps less than 150 px of bottom
            // padding, and neither banner container gets a child.
            assertTrue(early.findViewById(R.id.container).getPaddingBottom() < 150);
            assertEquals(0, childCount(early, R.id.GDT_bannerContainer) + childCount(early, R.id.appx_banner_container));
        }
        MainActivity fifth = launch();
        assertEquals(150, fifth.findViewById(R.id.container).getPaddingBottom());
        // Without Play services the GDT banner is placed, or Baidu's on one time value in fifty.
        assertEquals(1, childCount(fifth, R.id.GDT_bannerContainer) + childCount(fifth, R.id.appx_banner_container));
        // Without Play services the AdMob layout stays empty even though a banner is placed
        // elsewhere.
        assertEquals(0, childCount(fifth, R.id.admobLayout));

        // Registering a package named com.google.android.gms with the shadow package manager makes
        // the next launch, the sixth, see Play services, so it places an AdView in the AdMob
        // layout and nothing in the other two containers.
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(fifth.getPackageManager()).installPackage(playServices);
        MainActivity withPlay = launch();
        assertTrue(((ViewGroup) withPlay.findViewById(R.id.admobLayout)).getChildAt(0) instanceof AdView);
        assertEquals(0, childCount(withPlay, R.id.GDT_bannerContainer) + childCount(withPlay, R.id.appx_banner_container));
    }

    @Test
    public void feedbackMailsTheAppNameAndTextOrToastsWithoutAMailClient() {
        MainActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.myEmail);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(activity.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.feedback), mail.getStringExtra(Intent.EXTRA_TEXT));

        // With checkActivities on, startActivity throws when no activity resolves the intent, so
        // the second tap takes the no-mail-client branch and shows a toast instead of starting
        // mail.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.myEmail);
        assertEquals(activity.getString(R.string.no_mail_client), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheManifestVersion() {
        MainActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.aboutMe);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutMeActivity.class.getName(), intent.getComponent().getClassName());
        AboutMeActivity about = Robolectric.buildActivity(AboutMeActivity.class, intent).setup().get();
        String text = ((TextView) about.findViewById(R.id.textViewAboutMe)).getText().toString();
        // The about text must contain the version string and no '<' character.
        assertTrue(text, text.contains("1.0 _ 1"));
        assertFalse(text, text.contains("<"));
    }

    @Test
    public void backTwiceWithinTwoSecondsExitsAndOnceThenWaitingDoesNot() throws InterruptedException {
        MainActivity activity = launch();
        activity.onBackPressed();
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        MainActivity other = launch();
        other.onBackPressed();
        // Thread.sleep waits in real time instead of advancing the looper; 2500 ms is past the
        // two-second window, so the second Back only shows the toast again.
        Thread.sleep(2500);
        other.onBackPressed();
        assertFalse(other.isFinishing());
    }

    @Test
    public void slitMovesOnePixelPerStepInTheButtonsDirectionAndTurnsBackAtBothSides() {
        Intent intent = open(launch(), "slithorse");
        SlitHorseActivity activity = Robolectric.buildActivity(SlitHorseActivity.class, intent).setup().get();
        View slit = activity.findViewById(R.id.slitImageView);
        View horse = activity.findViewById(R.id.horseImageView);
        ArrayList<View> buttons = new ArrayList<>();
        // "Right" is collected first and "Left" second, so buttons.get(0) moves the slit right and
        // buttons.get(1) moves it left.
        slit.getRootView().findViewsWithText(buttons, "Right", View.FIND_VIEWS_WITH_TEXT);
        slit.getRootView().findViewsWithText(buttons, "Left", View.FIND_VIEWS_WITH_TEXT);

        // The wait lets the screen settle before the slit's starting position is read.
        idle(1000);
        int start = slit.getLeft();
        buttons.get(0).performClick();
        // One 33 ms frame per step, so ten frames after Right give start + 10, and four frames
        // after Left give start + 6; idleInFrames runs each delayed step instead of jumping past
        // them.
        idleInFrames(33 * 10, 33);
        assertEquals(start + 10, slit.getLeft());
        buttons.get(1).performClick();
        idleInFrames(33 * 4, 33);
        assertEquals(start + 6, slit.getLeft());

        // The whole slit moves and keeps its width; it turns back one step after passing a bound.
        int width = slit.getWidth();
        // The slit may travel from one width left of the horse to the horse's right edge. For
        // example, with start + 6 = 106 and minX = 50, 57 steps reach 49, and two more steps reach
        // 51 because the slit reverses at 49.
        int minX = horse.getLeft() - width;
        int maxX = horse.getRight();
        idleInFrames(33 * (start + 6 - minX + 1), 33);
        assertEquals(minX - 1, slit.getLeft());
        assertEquals(width, slit.getWidth());
        idleInFrames(33 * 2, 33);
        assertEquals(minX + 1, slit.getLeft());
        // From minX + 1, maxX - minX steps reach maxX + 1; the next two steps go to maxX and then
        // maxX - 1.
        idleInFrames(33 * (maxX - minX), 33);
        assertEquals(maxX + 1, slit.getLeft());
        assertEquals(width, slit.getWidth());
        idleInFrames(33 * 2, 33);
        assertEquals(maxX - 1, slit.getLeft());
    }
}
