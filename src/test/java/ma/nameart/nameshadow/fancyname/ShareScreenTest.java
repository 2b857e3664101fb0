/*
 * Robolectric tests of ShareScreen_act. Each test writes a 4x4 PNG to the app's files dir, sets a
 * minimal active ad unit, and opens the screen with that file's path in the "picture_path" extra.
 * The tests check the native ad and popup on open, the four share buttons' send intents, and both
 * back paths, one of which goes through GlobalClass.showInterstitialAd and AdPreloader's static
 * ad.
 */
package ma.nameart.nameshadow.fancyname;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import ma.nameart.nameshadow.fancyname.models.Gal_PrefShar;
import ma.nameart.nameshadow.fancyname.models.OnlineAdsdata;
import unnamed.AdPreloader;
import unnamed.NativeAds;
import unnamed.PopupDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final File picture = new File(app.getFilesDir(), "name.png");

    @Before
    public void savePictureAndSetAnAdUnit() throws Exception {
        // A fresh unit each test gives NativeAds.loadPrimary and AdPreloader a non-null
        // activeAdUnit.
        GlobalClass.activeAdUnit = new OnlineAdsdata();
        GlobalClass.activeAdUnit.interstitial = "interstitial-main";
        GlobalClass.activeAdUnit.nativead = "native-main";
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The 4-pixel width is what the first test reads back from the preview.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private ShareScreen_act openScreen() {
        Intent intent = new Intent(app, ShareScreen_act.class).putExtra("picture_path", picture.getPath());
        // setup drives the activity through create, start and resume, so its views and popup exist
        // before the test reads them.
        return Robolectric.buildActivity(ShareScreen_act.class, intent).setup().get();
    }

    private static Intent share(ShareScreen_act screen, int button) {
        screen.findViewById(button).performClick();
        // The started activity is a chooser whose EXTRA_INTENT holds the send intent; each click
        // adds one started activity, which is taken off here in order.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The picture must reach the other app through the file provider's "pictures" path, so the
        // read-grant flag checked next is required as well.
        assertEquals(Uri.parse("content://ma.nameart.nameshadow.fancyname.myfileprovider/pictures/name.png"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertNotEquals(0, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return send;
    }

    @Test
    public void opensWithThePicturePopupAndNativeAd() {
        NativeAds.loadPrimary();
        // Idling the main looper lets the load callback run, so NativeAds.primaryAd is set before
        // the screen calls show.
        shadowOf(Looper.getMainLooper()).idle();
        // The flag has to be saved before the screen opens, because show reads it while the screen
        // is built; any value other than "yes" would hide the frame instead.
        Gal_PrefShar.getPrefsHelper().savePref("share_smallnative1", "yes");
        ShareScreen_act screen = openScreen();
        assertTrue(((ViewGroup) screen.findViewById(R.id.sifl)).getChildAt(0) instanceof NativeAdView);
        // splg is the placeholder, which show hides in both branches.
        assertEquals(View.GONE, screen.findViewById(R.id.splg).getVisibility());
        assertEquals(4, ((BitmapDrawable) screen.previewImage.getDrawable()).getBitmap().getWidth());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof PopupDialog && popup.isShowing());
    }

    @Test
    public void shareButtonsSendThePictureToAnyAppOrTheirApp() {
        ShareScreen_act screen = openScreen();
        // The generic share has no package, so any app may take it; the other three buttons each
        // target one package.
        assertNull(share(screen, R.id.sharebtton).getPackage());
        assertEquals("com.instagram.android", share(screen, R.id.instagramButton).getPackage());
        assertEquals("com.facebook.katana", share(screen, R.id.fbbuttonn).getPackage());
        assertEquals("com.whatsapp", share(screen, R.id.whatsappButton).getPackage());
    }

    @Test
    public void topBackButtonFinishesTheScreen() {
        ShareScreen_act screen = openScreen();
        // The top back button only finishes the screen and starts nothing, unlike system back.
        screen.backButton.performClick();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void systemBackOpensAftersplashThroughInterstitialIfBackpageIsYes() {
        for (String backpage : new String[] {"yes", "no"}) {
            // Each pass installs a new primaryAd whose show asserts that the screen is not yet
            // finishing, so the ad must be shown before the screen closes.
            AdPreloader.primaryAd = new InterstitialAd() {
                @Override
                public void show(Activity activity) {
                    assertFalse(activity.isFinishing());
                    super.show(activity);
                }
            };
            Gal_PrefShar.getPrefsHelper().savePref("backpage", backpage);
            ShareScreen_act screen = openScreen();
            screen.onBackPressed();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(Aftersplash_act.class.getName(), next.getComponent().getClassName());
            // CLEAR_TOP is expected so that the existing Aftersplash_act is reused rather than
            // stacked.
            assertNotEquals(0, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // For "yes", showInterstitialAd takes primaryAd and nulls it, so false equals false;
            // for "no", the ad is untouched, so true equals true.
            assertEquals(backpage.equals("no"), AdPreloader.primaryAd != null);
        }
    }
}
