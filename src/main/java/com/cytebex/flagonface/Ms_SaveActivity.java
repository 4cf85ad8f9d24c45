package com.cytebex.flagonface;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;

/**
 * Description :This is Save Activity Class. shows the edited image and shares it to other apps
 */
public class Ms_SaveActivity extends AppCompatActivity implements View.OnClickListener {


    Handler handler = new Handler();
    Intent shareIntent;
    private ImageView Iv_back_save;
    private ImageView iv_save_show;
    private  ImageView iv_whatsapp, iv_facebook, iv_instragram, iv_Hike, iv_tiwetter, iv_more, Iv_home;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Ms_EditImageActivity._url)));
        // The Mobile Ads SDK is initialized with the app id from string resources before
        // initializeAds requests the banner.
        MobileAds.initialize(this, getString(R.string.app_id));
        initializeAds();
        Iv_back_save = findViewById(R.id.fc_Iv_back_save);
        Iv_back_save.setOnClickListener(this);
        iv_save_show = findViewById(R.id.fc_iv_save_show);
        // Shows the bitmap kept in memory instead of decoding the saved file again; a null bitmap
        // leaves the view empty.
        iv_save_show.setImageBitmap(Ms_EditImageActivity.finalEditedBitmapImage);
        iv_whatsapp = findViewById(R.id.fc_iv_whatsapp);
        iv_whatsapp.setOnClickListener(this);
        iv_facebook = findViewById(R.id.fc_iv_facebook);
        iv_facebook.setOnClickListener(this);
        iv_instragram = findViewById(R.id.fc_iv_instragram);
        iv_instragram.setOnClickListener(this);
        iv_Hike = findViewById(R.id.fc_iv_Hike);
        iv_Hike.setOnClickListener(this);
        iv_more = findViewById(R.id.fc_iv_more);
        iv_more.setOnClickListener(this);
        iv_tiwetter = findViewById(R.id.fc_iv_tiwetter);
        iv_tiwetter.setOnClickListener(this);
        Iv_home = findViewById(R.id.fc_Iv_home);
        Iv_home.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // A fresh intent is built on each click because setPackage below changes it, and every
        // press must begin from an intent that is not yet tied to any app.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Ms_EditImageActivity._url)));

        switch (v.getId()) {

            case R.id.fc_Iv_back_save:
                finish();
                break;
            case R.id.fc_iv_whatsapp:
                // setPackage limits delivery to one app; if that app is not installed,
                // startActivity throws ActivityNotFoundException and the catch shows a short toast
                // instead.
                try {
                    shareIntent.setPackage("com.whatsapp");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(Ms_SaveActivity.this, "WhatsApp doesn't installed", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.fc_iv_facebook:
                try {
                    shareIntent.setPackage("com.facebook.katana");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(Ms_SaveActivity.this, "Facebook doesn't installed", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.fc_iv_instragram:
                try {
                    shareIntent.setPackage("com.instagram.android");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(Ms_SaveActivity.this, "Instagram doesn't installed", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.fc_iv_Hike:
                try {
                    shareIntent.setPackage("com.bsb.hike");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(Ms_SaveActivity.this, "Hike doesn't installed", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.fc_iv_tiwetter:
                try {
                    shareIntent.setPackage("com.twitter.android");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(Ms_SaveActivity.this, "Twitter doesn't installed", Toast.LENGTH_SHORT).show();
                }
                break;
            // A chooser whose intent also carries a text link; a chooser needs no handler to start.
            case R.id.fc_iv_more:
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("image/*");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/search?q=photozone.mustchephotoeditor");
                sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Ms_EditImageActivity._url)));

                startActivity(Intent.createChooser(sharingIntent, "Share Image using"));
                break;
            case R.id.fc_Iv_home:
                Intent intent = new Intent(Ms_SaveActivity.this,Ms_MainActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the task, including the
                // editing screens, so the main screen starts alone and back from it cannot return
                // here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Ms_SaveActivity.this.startActivity(intent);
                finish();
                break;
        }

    }
    private void initializeAds()
    {
        mAdView = findViewById(R.id.adView);
        // addTestDevice marks that device id as a test device, for which the ads library serves
        // test ads instead of live ones.
        AdRequest adRequest= new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mAdView.loadAd(adRequest);
    }
    /**
     * The banner is paused before the superclass call, and onResume resumes it after, so it stops
     * refreshing while the screen is hidden; the null check skips a missing banner.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }
    /**
     * The banner is destroyed before the activity is torn down so that it releases its resources.
     */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
