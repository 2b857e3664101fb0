/*
 * Shows an image saved at the path given in the "picture_path" intent extra and lets the user
 * share that file through the system share sheet. The general share button and the three app
 * buttons all run the same steps: build a content URI through FileProvider, attach it to an
 * ACTION_SEND intent with a read grant, and open a chooser. The app buttons differ only in pinning
 * the intent to one fixed package. onCreate also starts a native ad slot, a popup dialog and a
 * shimmer title. System back returns to Aftersplash_act, optionally after an interstitial, while
 * the on-screen back button only finishes this screen.
 */
package ma.nameart.nameshadow.fancyname;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.FileProvider;

import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import java.io.File;

import ma.nameart.nameshadow.fancyname.models.Gal_PrefShar;

import unnamed.AdCallback;
import unnamed.NativeAds;
import unnamed.PopupDialog;

public class ShareScreen_act extends AppCompatActivity {

    public ShimmerTextView shimmerText;
    public Shimmer shimmer;
    public ImageView previewImage;

    public ImageView facebookButton;
    public ImageView instagramButton;
    public ImageView whatsappButton;
    public ImageView shareButton;
    public String picturePath;
    public ImageView backButton;
    public GlobalClass globalClass;

    @Override

    public void onBackPressed() {
        // No super call: it would finish the activity before the interstitial shows.

        Intent myintent = new Intent(ShareScreen_act.this, Aftersplash_act.class);
        // With CLEAR_TOP, an Aftersplash_act already in the task is brought forward and the
        // activities above it are removed, rather than a second copy being stacked on top.
        myintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Only the exact stored value "yes" routes through the interstitial; any other value
        // navigates at once.
        if ((Gal_PrefShar.getPrefsHelper().getPref("backpage").toString()).equals("yes"))
        {

            // Navigation is deferred to onAdFinished, so this screen stays open until the ad
            // callback fires.
            globalClass.showInterstitialAd(this, new AdCallback() {
                @Override
                public void onAdFinished() {
                    startActivity(myintent);
                    finish();
                }
            });
        } else {
            startActivity(myintent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sharescreen);
        // Hides the status bar for this window; it is applied after the layout is set and affects
        // only this activity.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        globalClass = GlobalClass.getInstance();
        // Fills the small native ad slot keyed "share_smallnative1", passing the sifl and splg
        // views from this layout as its containers.
        NativeAds.show(this, "share_smallnative1", findViewById(R.id.sifl), findViewById(R.id.splg));

        // The popup is created on every onCreate, so it shows again whenever the activity is
        // recreated, for example after a configuration change.
        new PopupDialog(ShareScreen_act.this, false).show();

        shimmerText = findViewById(R.id.shimmerText);
        shimmer = new Shimmer();
        shimmer.start(shimmerText);
        shimmerText.setReflectionColor(getResources().getColor(R.color.color_white, null));
        shimmer.setDuration(2000); // in milliseconds


        previewImage = findViewById(R.id.previewImage);

        instagramButton = findViewById(R.id.instagramButton);
        facebookButton = findViewById(R.id.fbbuttonn);
        whatsappButton = findViewById(R.id.whatsappButton);
        backButton = findViewById(R.id.back_button);
        shareButton = findViewById(R.id.sharebtton);

        Intent intent = getIntent();
        // The extra is required: new File(null) throws NullPointerException, so a launch without
        // "picture_path" fails here.
        picturePath = intent.getStringExtra("picture_path");
        File imgFile = new File(picturePath);
        Bitmap myBitmap = null;
        // If the file is missing, or decodeFile cannot decode it and returns null, the preview
        // keeps whatever the layout defines.
        if (imgFile.exists()) {
            myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
        }
        if(myBitmap != null){
            previewImage.setImageBitmap(myBitmap);
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The authority is the package name plus ".myfileprovider"; FileProvider throws
                // IllegalArgumentException if the file lies outside the paths configured for that
                // provider.
                Uri bmpUri = FileProvider.getUriForFile(
                        ShareScreen_act.this, getPackageName() + ".myfileprovider",
                        new File(picturePath));
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                intent.setType("image/*");
                // The read grant lets the receiving app open the content URI without any storage
                // permission of its own.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Share image File"));
            }
        });






        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                // Same steps as the general share button, rebuilt from picturePath on each click
                // so the latest path is used.
                Uri bmpUri = FileProvider.getUriForFile(ShareScreen_act.this,  getPackageName() + ".myfileprovider", new File(picturePath));
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                // setPackage limits resolution to that one package, so only that app is offered,
                // and only if it is installed.
                intent.setPackage("com.instagram.android");
                intent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                intent.setType("image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Share image File"));


            }
        });

        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                Uri bmpUri = FileProvider.getUriForFile(ShareScreen_act.this,  getPackageName() + ".myfileprovider", new File(picturePath));
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                // Pins the share intent to a different fixed package; everything else matches the
                // other share buttons.
                intent.setPackage("com.facebook.katana");
                intent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                intent.setType("image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Share image File"));
            }
        });

        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                Uri bmpUri = FileProvider.getUriForFile(ShareScreen_act.this,  getPackageName() + ".myfileprovider", new File(picturePath));
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                // Same pinned-package share flow, with yet another target package.
                intent.setPackage("com.whatsapp");
                intent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                intent.setType("image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Share image File"));
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                // Only finishes this screen; unlike system back it shows no interstitial and does
                // not start Aftersplash_act.
                finish();

            }
        });







    }







    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onResume() {
        super.onResume();

    }
}
