/*
 * Runs the photo-editing screen: it shows the bitmap left in Ms_CropActivity.cropped and lets the
 * user rotate it and lay hair, beard, goggles, smiley and text stickers over it inside one
 * FrameLayout. Each toolbar button goes through onClick, which switches which horizontal list is
 * visible. Picking a list item adds a new sticker view to the frame and records its random id in
 * stickerviewId. removeBorder walks that shared id list to hide every sticker's controls, and the
 * save path calls it before the frame is drawn into a bitmap. The bitmap is trimmed, written as a
 * JPEG to external storage, published through static fields and handed to Ms_SaveActivity, with a
 * banner ad and interstitial ads shown along the way.
 */
package com.cytebex.flagonface;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.cytebex.flagonface.Text_EditDemo.DemoStickerView;
import com.cytebex.flagonface.Text_EditDemo.Ms_TextActivity;
import com.cytebex.flagonface.Text_EditDemo.StickerTextiimageView;
import com.cytebex.flagonface.stickerview.StickerImageView;
import com.cytebex.flagonface.stickerview.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

/**
 * Implements View.OnClickListener so that a single onClick can dispatch every toolbar button by
 * its view id.
 */
public class Ms_EditImageActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Replaced with a new instance on every adMobFull call, so it only ever refers to the most
     * recently requested interstitial.
     */
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private InterstitialAd AdmobInterstitialAd;
    private ProgressDialog processdailog;
    Handler handler = new Handler();

    private ImageView iv_text, iv_stkr, iv_glasses, iv_beard, iv_hair, ibsave, ll_Rotate;
    private ImageView iv_ImgeView;
    private ImageView Iv_back_save;
    /**
     * Each holds only the most recently added sticker of its kind and is overwritten on every pick
     * from the matching list.
     */
    private StickerImageView hair, sticker, goggles;
    private LinearLayout ll_all_img;
    private FrameLayout fm_mainfr;
    private HorizontalListView Hlstiker, Hlhair, Hlgoggles, Hlsmiles;
    private Ms_HairAdapter hairAdaptor;
    private Ms_StickerAdapter stikerAdaptor;
    private Ms_GogglesAdapter gogglesAdaptor;
    private Ms_SmileAdapter smileAdaptor;
    private int hairId, stickerId, gogglesId;
    ArrayList<Integer> hairlist, stikerlist, goggleslist, smilelist;
    /**
     * REQ_TEXT is the request code that onActivityResult matches for the text screen; view_id
     * holds the last random id given to an image sticker.
     */
    public static int REQ_TEXT = 100, view_id;
    /**
     * finalEditedBitmapImage holds the last captured and trimmed composite, and being static it
     * outlives this activity instance.
     */
    public static Bitmap bm, finalEditedBitmapImage;
    private Activity activity;
    /**
     * Absolute path of the last JPEG that saveImage tried to write; it is set before the write, so
     * it changes even when the write fails.
     */
    public static String _url;
    private static final int MY_REQUEST_CODE = 5;
    /**
     * Always set to 90 just before rotateImage is called, so every rotation step is a quarter turn
     * clockwise.
     */
    public static int angle = 0;
    /**
     * Current base bitmap shown in iv_ImgeView; each rotation replaces it with a newly created
     * bitmap.
     */
    private Bitmap photo;
    Boolean flag;

    /**
     * Pauses the banner before the activity pauses, paired with the resume call in onResume.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /**
     * A touch on any image sticker runs removeBorder, which hides the controls of every sticker
     * whose id is tracked in stickerviewId.
     */
    private StickerView.OnTouchSticker onTouchSticker = new StickerView.OnTouchSticker() {
        @Override
        public void onTouchedSticker() {
            removeBorder();
        }
    };
    /**
     * Same handling for text stickers, which use a separate view type with its own touch callback
     * interface.
     */
    private DemoStickerView.OnTouchSticker onTouchTextSticker = new DemoStickerView.OnTouchSticker() {

        @Override
        public void onTouchedSticker() {
            removeBorder();
        }
    };
    private int rorate = 1;

    Runnable runnable = new Runnable() {

        @Override
        public void run() {

        }
    };

    /**
     * bindView must run before the rotate listener is attached, because ll_Rotate is only looked
     * up inside bindView and would otherwise still be null.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);
        callprocess();
        bindView();
        adMobFull();
        mAdView = findViewById(R.id.fc_adViewContainer_Banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner stays hidden unless a load succeeds, and the listener is attached before
        // loadAd so no callback is missed.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Ms_EditImageActivity.this.mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {
                mAdView.setVisibility(View.GONE);

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mAdView.setVisibility(View.GONE);

            }

            @Override
            public void onAdLeftApplication() {
                mAdView.setVisibility(View.GONE);

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }
        });

        mAdView.loadAd(adRequest);

        ll_Rotate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The rotation builds on the current photo, not the cropped original, so each
                // tap adds 90 degrees and four taps return to the start. Width and height swap
                // each time, for example 400x300 becomes 300x400.
                angle = 90;
                photo = rotateImage(photo, angle);
                iv_ImgeView.setImageBitmap(photo);

            }
        });
    }

    private void callprocess() {
        processdailog = new ProgressDialog(this);
        processdailog.setCancelable(false);
        processdailog.setMessage("Please Wait... Ad is Loading...");
        processdailog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    /**
     * Matrix rotates about the origin, and createBitmap computes the bounds of the rotated result
     * so it is shifted back into view. The filter flag smooths pixels for angles that are not
     * multiples of 90. src is not modified.
     */
    public Bitmap rotateImage(Bitmap src, float degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Each call builds a fresh interstitial and shows it as soon as it finishes loading, so any
     * button that calls this can bring up a full-screen ad after a network delay.
     */
    private void adMobFull() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Re-checks the loaded state before show, since show needs a loaded ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

            }
        });

    }

    /**
     * Returns true when an active network exists and is connected or connecting; returns false
     * when there is no active network at all.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * The main image and photo both start from Ms_CropActivity.cropped, so the first rotation
     * works on the cropped image.
     */
    private void bindView() {
        ll_Rotate = findViewById(R.id.fc_ll_Rotate);

        Iv_back_save = findViewById(R.id.fc_Iv_back_save);
        Iv_back_save.setOnClickListener(this);

        iv_ImgeView = findViewById(R.id.fc_iv_ImgeView);
        // The main view and the photo field start from the same static bitmap, so the crop screen
        // must have set it before this activity opens.
        iv_ImgeView.setImageBitmap(Ms_CropActivity.cropped);
        photo = Ms_CropActivity.cropped;

        iv_glasses = findViewById(R.id.fc_iv_glasses);
        iv_glasses.setOnClickListener(this);

        iv_beard = findViewById(R.id.fc_iv_beard);
        iv_beard.setOnClickListener(this);

        iv_hair = findViewById(R.id.fc_iv_hair);
        iv_hair.setOnClickListener(this);

        Hlstiker = findViewById(R.id.fc_grid_Sticker);
        Hlhair = findViewById(R.id.fc_grid_hair);
        Hlgoggles = findViewById(R.id.fc_grid_goggles);
        Hlsmiles = findViewById(R.id.fc_grid_smiles);

        ll_all_img = findViewById(R.id.fc_ll_all_img);
        fm_mainfr = findViewById(R.id.fc_fm_mainfr);
        // Touches that reach the empty frame hide all sticker controls, and returning true
        // consumes the event.
        fm_mainfr.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                removeBorder();
                return true;
            }
        });

        ibsave = findViewById(R.id.fc_ibsave);
        ibsave.setOnClickListener(this);

        iv_stkr = findViewById(R.id.fc_iv_stkr);
        iv_stkr.setOnClickListener(this);

        iv_text = findViewById(R.id.fc_iv_text);
        iv_text.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The view id selects the action; ids with no case fall through and do nothing.
        switch (v.getId()) {

            case R.id.fc_Iv_back_save:
                adMobFull();
                finish();
                break;

            case R.id.fc_ibsave:
                adMobFull();
                // Hiding the sticker controls first keeps their handles out of the bitmap that the
                // save captures.
                removeBorder();
                // From API 23 on, storage access needs a runtime grant; older versions get it from
                // the manifest at install, so they save directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        create_Save_Image();
                    } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // The outcome arrives in onRequestPermissionsResult under MY_REQUEST_CODE,
                        // which resumes the save.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_REQUEST_CODE);
                    }
                } else {

                    create_Save_Image();
                }
                break;

            case R.id.fc_fm_mainfr:
                removeBorder();
                break;

            // The hair list is the only panel that also makes the ll_all_img container visible.
            case R.id.fc_iv_hair:
                adMobFull();
                removeBorder();
                // The list and adapter are rebuilt on every tap, which also replaces the item
                // click listener.
                setHairList();
                Hlsmiles.setVisibility(View.GONE);
                Hlgoggles.setVisibility(View.GONE);
                Hlstiker.setVisibility(View.GONE);
                Hlhair.setVisibility(View.VISIBLE);
                ll_all_img.setVisibility(View.VISIBLE);
                break;

            case R.id.fc_iv_beard:
                adMobFull();
                removeBorder();
                setStickerList();
                Hlsmiles.setVisibility(View.GONE);
                Hlstiker.setVisibility(View.VISIBLE);
                Hlhair.setVisibility(View.GONE);
                Hlgoggles.setVisibility(View.GONE);
                break;

            case R.id.fc_iv_glasses:
                adMobFull();
                removeBorder();
                setGogglesList();
                Hlsmiles.setVisibility(View.GONE);
                Hlhair.setVisibility(View.GONE);
                Hlgoggles.setVisibility(View.VISIBLE);
                Hlstiker.setVisibility(View.GONE);

                break;

            case R.id.fc_iv_stkr:
                removeBorder();
                setStickerListsmile();
                Hlsmiles.setVisibility(View.VISIBLE);
                Hlhair.setVisibility(View.GONE);
                Hlgoggles.setVisibility(View.GONE);
                Hlstiker.setVisibility(View.GONE);
                break;

            // Hides every panel and opens the text editor; its result comes back to
            // onActivityResult, which calls addtext.
            case R.id.fc_iv_text:
                adMobFull();
                removeBorder();
                Hlsmiles.setVisibility(View.GONE);
                Hlhair.setVisibility(View.GONE);
                Hlgoggles.setVisibility(View.GONE);
                Hlstiker.setVisibility(View.GONE);
                startActivityForResult(new Intent(this, Ms_TextActivity.class), REQ_TEXT);
                break;
        }
    }

    /**
     * The captured bitmap is kept in a static field before saving, and the save screen is started
     * only once the file is written.
     */
    private void create_Save_Image() {
        Log.v("TAG", "saveImageInCache is called");
        // Capture happens on the UI thread right after removeBorder, so the frame is drawn in its
        // current state.
        finalEditedBitmapImage = getMainFrameBitmap();

        if (saveImage(finalEditedBitmapImage)) {
            startActivity(new Intent(Ms_EditImageActivity.this, Ms_SaveActivity.class));
        } else {
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Draws the frame at its laid-out size into an ARGB_8888 bitmap so that uncovered areas stay
     * transparent for trimming. The frame must already be laid out, because Bitmap.createBitmap
     * throws IllegalArgumentException on zero width or height.
     */
    private Bitmap getMainFrameBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(fm_mainfr.getWidth(), fm_mainfr.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        fm_mainfr.draw(c);
        return CropBitmapTransparency(bitmap);
    }

    // Trims the fully transparent border; returns null if every pixel is transparent.
    Bitmap CropBitmapTransparency(Bitmap sourceBitmap) {
        // minX and minY start past the far edge and maxX and maxY start at -1, so the first opaque
        // pixel sets all four, and if none is found max stays below min.
        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < sourceBitmap.getHeight(); y++) {
            for (int x = 0; x < sourceBitmap.getWidth(); x++) {
                // The shift and mask take the top byte of the ARGB int as an unsigned value; for
                // example 0x80FF0000 gives alpha 128, which counts as opaque.
                int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0) {
                    if (x < minX)
                        minX = x;
                    if (x > maxX)
                        maxX = x;
                    if (y < minY)
                        minY = y;
                    if (y > maxY)
                        maxY = y;
                }
            }
        }

        // This only happens when no pixel has non-zero alpha, including a bitmap with width or
        // height of zero.
        if ((maxX < minX) || (maxY < minY)) {
            return null;
        }

        // Bounds are inclusive, hence the +1; opaque columns 10 through 109 give a width of 100.
        return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }

    /**
     * Returns true only after the JPEG is written, flushed and closed; any exception along the way
     * returns false, which create_Save_Image reports with a toast.
     */
    private boolean saveImage(Bitmap bitmap) {
        Log.v("TAG", "saveImageInCache is called");
        OutputStream fout = null;
        File filepath = Environment.getExternalStorageDirectory();
        File dir = new File(filepath.getAbsolutePath() + "/" + Utility.Edit_Folder_name);
        // The result of mkdirs is ignored; if the folder can't be created, opening the stream
        // throws and the method returns false.
        dir.mkdirs();

        // The timestamp has one-second resolution, so two saves in the same second get the same
        // name and the second write truncates the first file.
        String FileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpeg";
        File file = new File(dir, FileName);
        file.renameTo(file);
        // _uri is used only for the log line, while _url keeps the plain path for other screens.
        String _uri = "file://" + filepath.getAbsolutePath() + "/" + Utility.Edit_Folder_name + "/" + FileName;
        _url = filepath.getAbsolutePath() + "/" + Utility.Edit_Folder_name + "/" + FileName;
        Log.d("cache uri=", _uri);
        try {
            fout = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; the stream is flushed and closed before the
            // scan broadcast so the scanner reads a complete file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();
            fout.close();
            // Tells the media scanner about the new file so that gallery apps can list it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (fout != null) fout.close();
            } catch (IOException ignored) {
            }
            return false;
        }
    }

    private void setStickerListsmile() {
        setArraylistForStickersmile();

        smileAdaptor = new Ms_SmileAdapter(this, smilelist);

        Hlsmiles.setAdapter(smileAdaptor);


        Hlsmiles.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public StickerImageView smile;

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Each pick creates a new sticker view, so choosing the same item twice adds two
                // independent copies.
                smile = new StickerImageView(Ms_EditImageActivity.this, onTouchSticker);
                stickerId = smilelist.get(position);
                smile.setImageResource(stickerId);
                // A random id lets removeBorder find the view later with findViewById, and
                // recording it in stickerviewId is what makes the view reachable by removeBorder.
                view_id = new Random().nextInt();
                // make the random view id non-negative
                if (view_id < 0) {
                    view_id = view_id - (view_id * 2);
                }
                smile.setId(view_id);
                stickerviewId.add(view_id);
                smile.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        smile.setControlItemsHidden(false);
                    }
                });
                fm_mainfr.addView(smile);
                Hlsmiles.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Ids are only ever added here; if a sticker view leaves the frame, findViewById returns null
     * for its id and the instanceof checks in removeBorder skip it.
     */
    ArrayList<Integer> stickerviewId = new ArrayList<Integer>();

    /**
     * The order of additions sets the adapter positions, so position n in the smiley list places
     * drawable n from this list.
     */
    private void setArraylistForStickersmile() {
        smilelist = new ArrayList<Integer>();

        smilelist.add(R.drawable.fc_sst8);
        smilelist.add(R.drawable.fc_sst9);
        smilelist.add(R.drawable.fc_sst12);
        smilelist.add(R.drawable.fc_sst35);
        smilelist.add(R.drawable.fc_sst36);

        smilelist.add(R.drawable.fc_st31);
        smilelist.add(R.drawable.fc_st32);
        smilelist.add(R.drawable.fc_st33);
        smilelist.add(R.drawable.fc_st34);
        smilelist.add(R.drawable.fc_st35);
        smilelist.add(R.drawable.fc_st36);

        smilelist.add(R.drawable.fc_clipart_9);
        smilelist.add(R.drawable.fc_clipart_11);
        smilelist.add(R.drawable.fc_clipart_22);
        smilelist.add(R.drawable.fc_clipart_35);
        smilelist.add(R.drawable.fc_clipart_36);
        smilelist.add(R.drawable.fc_clipart_37);
        smilelist.add(R.drawable.fc_clipart_38);
        smilelist.add(R.drawable.fc_clipart_49);


        smilelist.add(R.drawable.fc_comic_01);
        smilelist.add(R.drawable.fc_comic_02);

        smilelist.add(R.drawable.fc_comic_21);
        smilelist.add(R.drawable.fc_comic_23);
        smilelist.add(R.drawable.fc_comic_27);
        smilelist.add(R.drawable.fc_love9);

        smilelist.add(R.drawable.fc_s_9);
        smilelist.add(R.drawable.fc_s_31);

        smilelist.add(R.drawable.fc_s13);
        smilelist.add(R.drawable.fc_s15);

        smilelist.add(R.drawable.fc_teddy_4);
        smilelist.add(R.drawable.fc_text_1);
        smilelist.add(R.drawable.fc_text_5);
        smilelist.add(R.drawable.fc_text_8);
        smilelist.add(R.drawable.fc_text_13);
        smilelist.add(R.drawable.fc_text_sticker17);
        smilelist.add(R.drawable.fc_wedding14);
        smilelist.add(R.drawable.fc_ss28);
        smilelist.add(R.drawable.fc_ss13);

    }

    /**
     * Only an OK result for REQ_TEXT adds a text sticker; a cancelled text screen adds nothing.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_TEXT) {
            addtext();
        }
    }

    /**
     * Once the storage permission is granted, the save that asked for it goes ahead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as when the request is interrupted, and a denial both end
        // here without saving or any message.
        if (requestCode == MY_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            create_Save_Image();
        }
    }

    /**
     * Reads the static bitmap Ms_TextActivity.finalBitmapText, so it must run after the text
     * screen has set it; the local view_id shadows the static field of the same name.
     */
    private void addtext() {
        final StickerTextiimageView textSticker = new StickerTextiimageView(this, onTouchTextSticker);
        textSticker.setImageBitmap(Ms_TextActivity.finalBitmapText);
        int view_id = new Random().nextInt();
        if (view_id < 0) {
            view_id = view_id - (view_id * 2);
        }
        textSticker.setId(view_id);
        stickerviewId.add(view_id);
        textSticker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                textSticker.setControlItemsHidden(false);

            }
        });
        fm_mainfr.addView(textSticker);
    }

    /**
     * Fills the beard list and, like the other set...List methods, adds a sticker to the frame and
     * hides the list when an item is picked.
     */
    private void setStickerList() {
        setArraylistForSticker();

        stikerAdaptor = new Ms_StickerAdapter(Ms_EditImageActivity.this, stikerlist);

        Hlstiker.setAdapter(stikerAdaptor);

        Hlstiker.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                sticker = new StickerImageView(Ms_EditImageActivity.this, onTouchSticker);
                stickerId = stikerlist.get(position);
                sticker.setImageResource(stickerId);
                view_id = new Random().nextInt();
                if (view_id < 0) {
                    view_id = view_id - (view_id * 2);
                }
                sticker.setId(view_id);
                stickerviewId.add(view_id);
                sticker.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        sticker.setControlItemsHidden(false);
                    }
                });
                fm_mainfr.addView(sticker);
                Hlstiker.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Beard drawables in list order; the position clicked in Hlstiker indexes this list.
     */
    private void setArraylistForSticker() {
        stikerlist = new ArrayList<Integer>();

        stikerlist.add(R.drawable.fc_beard1);
        stikerlist.add(R.drawable.fc_beard2);
        stikerlist.add(R.drawable.fc_beard3);
        stikerlist.add(R.drawable.fc_beard4);
        stikerlist.add(R.drawable.fc_beard5);
        stikerlist.add(R.drawable.fc_beard6);
        stikerlist.add(R.drawable.fc_beard7);
        stikerlist.add(R.drawable.fc_beard8);
        stikerlist.add(R.drawable.fc_beard9);
        stikerlist.add(R.drawable.fc_beard10);
        stikerlist.add(R.drawable.fc_beard11);
        stikerlist.add(R.drawable.fc_beard12);
        stikerlist.add(R.drawable.fc_beard13);
        stikerlist.add(R.drawable.fc_beard14);
        stikerlist.add(R.drawable.fc_beard15);
        stikerlist.add(R.drawable.fc_beard16);
        stikerlist.add(R.drawable.fc_beard17);
        stikerlist.add(R.drawable.fc_beard18);
        stikerlist.add(R.drawable.fc_beard19);
        stikerlist.add(R.drawable.fc_beard20);
        stikerlist.add(R.drawable.fc_beard21);
        stikerlist.add(R.drawable.fc_beard22);
        stikerlist.add(R.drawable.fc_beard23);
        stikerlist.add(R.drawable.fc_beard24);
        stikerlist.add(R.drawable.fc_beard25);
        stikerlist.add(R.drawable.fc_beard26);
        stikerlist.add(R.drawable.fc_beard27);
        stikerlist.add(R.drawable.fc_beard28);

    }

    /**
     * Same flow as the other lists, using goggleslist and the goggles field.
     */
    private void setGogglesList() {
        setArraylistForGoggle();
        gogglesAdaptor = new Ms_GogglesAdapter(Ms_EditImageActivity.this, goggleslist);

        Hlgoggles.setAdapter(gogglesAdaptor);

        Hlgoggles.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                goggles = new StickerImageView(Ms_EditImageActivity.this, onTouchSticker);
                gogglesId = goggleslist.get(position);
                goggles.setImageResource(gogglesId);
                view_id = new Random().nextInt();
                if (view_id < 0) {
                    view_id = view_id - (view_id * 2);
                }
                goggles.setId(view_id);
                stickerviewId.add(view_id);
                goggles.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        goggles.setControlItemsHidden(false);
                    }
                });
                fm_mainfr.addView(goggles);
                Hlgoggles.setVisibility(View.GONE);
            }
        });
    }


    private void setArraylistForGoggle() {
        goggleslist = new ArrayList<Integer>();

        goggleslist.add(R.drawable.google1);
        goggleslist.add(R.drawable.google2);
        goggleslist.add(R.drawable.google3);
        goggleslist.add(R.drawable.google7);
        goggleslist.add(R.drawable.fc_goggle1);
        goggleslist.add(R.drawable.fc_goggle2);
        goggleslist.add(R.drawable.fc_goggle3);
        goggleslist.add(R.drawable.fc_goggle4);
        goggleslist.add(R.drawable.fc_goggle5);
        goggleslist.add(R.drawable.fc_goggle6);
        goggleslist.add(R.drawable.fc_goggle7);
        goggleslist.add(R.drawable.fc_goggle8);
        goggleslist.add(R.drawable.fc_goggle9);
        goggleslist.add(R.drawable.fc_goggle10);
        goggleslist.add(R.drawable.fc_goggle11);
        goggleslist.add(R.drawable.fc_goggle12);
        goggleslist.add(R.drawable.fc_goggle13);
        goggleslist.add(R.drawable.fc_goggle14);
        goggleslist.add(R.drawable.fc_goggle15);
        goggleslist.add(R.drawable.fc_goggle16);

    }

    /**
     * Hair drawables in list order; the position clicked in Hlhair indexes this list.
     */
    private void setArraylistForHair() {
        hairlist = new ArrayList<Integer>();
        hairlist.add(R.drawable.ab1);
        hairlist.add(R.drawable.ab2);
        hairlist.add(R.drawable.ab3);
        hairlist.add(R.drawable.ab4);
        hairlist.add(R.drawable.ab5);
        hairlist.add(R.drawable.ab6);
        hairlist.add(R.drawable.ab7);
        hairlist.add(R.drawable.ab8);
        hairlist.add(R.drawable.fc_hair1);
        hairlist.add(R.drawable.fc_hair2);
        hairlist.add(R.drawable.fc_hair3);
        hairlist.add(R.drawable.fc_hair4);
        hairlist.add(R.drawable.fc_hair5);
        hairlist.add(R.drawable.fc_hair6);
        hairlist.add(R.drawable.fc_hair7);
        hairlist.add(R.drawable.fc_hair8);
        hairlist.add(R.drawable.fc_hair9);
        hairlist.add(R.drawable.fc_hair10);
        hairlist.add(R.drawable.fc_hair11);
        hairlist.add(R.drawable.fc_hair12);
        hairlist.add(R.drawable.fc_hair13);
        hairlist.add(R.drawable.fc_hair14);
        hairlist.add(R.drawable.fc_hair15);
        hairlist.add(R.drawable.fc_hair16);
        hairlist.add(R.drawable.fc_hair17);

    }

    private void setHairList() {
        setArraylistForHair();

        hairAdaptor = new Ms_HairAdapter(Ms_EditImageActivity.this, hairlist);

        Hlhair.setAdapter(hairAdaptor);

        Hlhair.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                hair = new StickerImageView(Ms_EditImageActivity.this, onTouchSticker);
                hairId = hairlist.get(position);
                hair.setImageResource(hairId);
                view_id = new Random().nextInt();
                if (view_id < 0) {
                    view_id = view_id - (view_id * 2);
                }
                hair.setId(view_id);
                stickerviewId.add(view_id);
                hair.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        hair.setControlItemsHidden(false);
                    }
                });
                fm_mainfr.addView(hair);
                Hlhair.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Checks both sticker types because image and text stickers are separate classes with their
     * own setControlItemsHidden method.
     */
    private void removeBorder() {
        for (int i = 0; i < stickerviewId.size(); i++) {
            View c = fm_mainfr.findViewById(stickerviewId.get(i));
            if (c instanceof StickerImageView) {
                ((StickerImageView) c).setControlItemsHidden(true);
            }
            if (c instanceof StickerTextiimageView) {
                ((StickerTextiimageView) c).setControlItemsHidden(true);
            }
        }
    }

    /**
     * Resumes the banner that onPause paused, after the activity itself has resumed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
        handler.postDelayed(runnable, 4000);
    }
}
