/*
 * Lets the user decorate one picked photo and returns the decorated image to the activity that
 * opened this one. The photo is loaded into an ImageView inside the `relativ` layout, which can
 * also show a chosen overlay with adjustable alpha. Text and clip-art stickers come back from two
 * child screens through onActivityResult and are added as children of `relativ`. On done,
 * SaveImage captures `relativ`, trims its transparent border, writes a JPEG in the background and
 * passes the file path back with setResult. Most buttons first show an interstitial if one is
 * loaded, then run the same action in its onDismiss callback.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.R;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.SplashExit.SplashLaunchActivity;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.StickUtils.ClipArt;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.StickUtils.StickerTextView;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.StickUtils.StickerView;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.adapter.CustomAdapter_Overlay;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.adapter.StickerAdapter;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.ads.AdsLoad;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.ads.InterstitialUtilitiesAdmob;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.libffmpeg.FileUtils;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.model.ImageData;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.other.MyApplication;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.unitil.Constant;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.unitil.StaticData;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.view.ShapeView;

public class RS_StickerActivity extends AppCompatActivity implements View.OnClickListener {
    private static final int REQUEDT_CODE_ADD_TEXT = 7;

    private Bitmap bitmap;

    private ArrayList<Bitmap> stickerlist;


    private GPUImageView ivSelectedImage;

    private LinearLayout btnSticker,btnText,btn_overlay,vertical,horizontal;
    /**
     * The sticker currently in edit mode. setCurrentEdit turns off the previous one before
     * switching, and the done path and a tap on the frame background both turn it off.
     */
    private StickerView mCurrentView;
    private StickerAdapter stickerAdapter;




    private ImageView overlayImage;

    private ArrayList<View> mViews;

    private FrameLayout flMain;
    private FrameLayout flSticker;
    /**
     * Same object as this, kept as a final field and used as the Glide context in init.
     */
    final Context context = this;
    RecyclerView overlay;
    /**
     * Set to true once a sticker or a text has been added. isCheckDisableSelected hides child
     * controls only after one of them is true, and nothing in this class sets them back to false.
     */
    boolean isSmileyAdded = false;
    boolean chkaddText = false;
    StickerTextView stickerTextView;
    /**
     * Holds the full, untrimmed capture made by getMainFrameBitmap. Because it is static, the
     * reference stays reachable after this activity instance finishes.
     */
    public static Bitmap finalEditedImage;

    boolean isSelected = false;
    String tempImgPath;

    /**
     * Clip-art and text views take their IDs from separate counters. Each counter starts at 0 and
     * is incremented after every ID it hands out.
     */
    int countStickerID = 0;
    int countTextID = 0;
    int divisionRatio = 1;
    RelativeLayout relativ;
    private ImageView imgEditStickerText;
    private int height;
    private int width;
    int tempImgePosition;
    ClipArt ca;
    MyApplication application;


    /**
     * Runs parallel to overlayImages: entry n in each list describes the same overlay, twelve in
     * all. The adapter and the click handler index both lists by the same position.
     */
    ArrayList overlayNames = new ArrayList(Arrays.asList("BG 1",
            "BG 2", "BG 3",
            "BG 4", "BG 5",  "BG 6","BG 7","BG 8","BG 9","BG 10","BG 11","BG 12"));

    /**
     * Drawable resource IDs held as boxed Integers in a raw list, so every read casts back with
     * (Integer) before use.
     */
    ArrayList overlayImages = new ArrayList(Arrays.asList(R.drawable.over, R.drawable.over1, R.drawable.over2,
            R.drawable.over3, R.drawable.over4,R.drawable.over5,R.drawable.over6,R.drawable.over7,R.drawable.over8,
            R.drawable.over9,R.drawable.over10,R.drawable.over11));
    /**
     * Decoded bitmap of the last picked overlay, assigned on every pick at the same moment the
     * ImageView's resource is set.
     */
    Bitmap overlayBitmap;
    SeekBar barOpacity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker);

            // The small native ad is shown only when the splash screen has left a loaded native ad
            // in the static field.
            if (SplashLaunchActivity.Google_native != null) {
                AdsLoad.showGOOGLEAdvanceSamll(RS_StickerActivity.this);
            }

        // bindView must run first. init loads into imgEditStickerText and addListner registers on
        // btnSticker, btnText and flMain, and bindView is where all of these are looked up.
        bindView();
        init();
        addListner();
    }

    private void bindView() {
        imgEditStickerText = findViewById(R.id.imgEditStickerText);
        btnSticker = findViewById(R.id.btnSticker);
        btnText = findViewById(R.id.btnText);
        relativ = findViewById(R.id.relativ);
        flMain = findViewById(R.id.flMain);

        overlay = findViewById(R.id.recyclerView2);

        // Back sets no result, so the caller receives the default RESULT_CANCELED.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callMethod();
            }

            // Ends edit mode and hides the controls of every shape, clip-art and StickerView child
            // before saving. If an interstitial is loaded, the save starts only after it is
            // dismissed; otherwise it starts at once.
            private void callMethod() {
                disableallSticker();
                disableallText();
                disableall();
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                if(SplashLaunchActivity.Google_inter!=null){
                    InterstitialUtilitiesAdmob.create().showAdsAdmob(RS_StickerActivity.this, new InterstitialUtilitiesAdmob.InterstitialDismiss() {
                        @Override
                        public void onDismiss() {
                            new SaveImage().execute();
                        }
                    });
                }else {
                    new SaveImage().execute();
                }

            }


        });
        btn_overlay = findViewById(R.id.btn_overlay);
        // Shows or hides the overlay list and the opacity bar together. Only INVISIBLE counts as
        // hidden, so a list that is VISIBLE or GONE becomes INVISIBLE.
        btn_overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SplashLaunchActivity.Google_inter != null) {
                    InterstitialUtilitiesAdmob.create().showAdsAdmob(RS_StickerActivity.this, new InterstitialUtilitiesAdmob.InterstitialDismiss() {
                        @Override
                        public void onDismiss() {
                            if (overlay.getVisibility() == View.INVISIBLE) {
                                overlay.setVisibility(View.VISIBLE);
                                barOpacity.setVisibility(View.VISIBLE);
                            } else {
                                overlay.setVisibility(View.INVISIBLE);
                                barOpacity.setVisibility(View.INVISIBLE);
                            }
                        }
                    });
                } else {
                    if (overlay.getVisibility() == View.INVISIBLE) {
                        overlay.setVisibility(View.VISIBLE);
                        barOpacity.setVisibility(View.VISIBLE);
                    } else {
                        overlay.setVisibility(View.INVISIBLE);
                        barOpacity.setVisibility(View.INVISIBLE);
                    }
                }

            }
        });

        vertical = findViewById(R.id.vertical);
        // Mirrors the photo by flipping scaleX between 1 and -1. Any other value, such as 0.5, is
        // reset to 1 instead of being flipped.
        vertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SplashLaunchActivity.Google_inter != null) {
                    InterstitialUtilitiesAdmob.create().showAdsAdmob(RS_StickerActivity.this, new InterstitialUtilitiesAdmob.InterstitialDismiss() {
                        @Override
                        public void onDismiss() {
                            if (imgEditStickerText.getScaleX() == 1f) {
                                imgEditStickerText.setScaleX(-1f);
                            } else {
                                imgEditStickerText.setScaleX(1f);
                            }
                        }
                    });
                } else {
                    if (imgEditStickerText.getScaleX() == 1f) {
                        imgEditStickerText.setScaleX(-1f);
                    } else {
                        imgEditStickerText.setScaleX(1f);
                    }
                }
            }
        });


        horizontal = findViewById(R.id.horizontal);
        // Flips the photo upside down by toggling scaleY between 1 and -1. As with scaleX, any
        // value other than 1 is reset to 1.
        horizontal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SplashLaunchActivity.Google_inter != null) {
                    InterstitialUtilitiesAdmob.create().showAdsAdmob(RS_StickerActivity.this, new InterstitialUtilitiesAdmob.InterstitialDismiss() {
                        @Override
                        public void onDismiss() {
                            if (imgEditStickerText.getScaleY() == 1f) {
                                imgEditStickerText.setScaleY(-1f);
                            } else {
                                imgEditStickerText.setScaleY(1f);
                            }
                        }
                    });
                } else {
                    if (imgEditStickerText.getScaleY() == 1f) {
                        imgEditStickerText.setScaleY(-1f);
                    } else {
                        imgEditStickerText.setScaleY(1f);
                    }
                }
            }
        });


        overlayImage = findViewById(R.id.selectedImage23);
        barOpacity = findViewById(R.id.opacity);

        // The overlay alpha starts from the bar's initial progress. ImageView.setAlpha(int) reads
        // it on a 0 to 255 scale, so a progress of 128 gives about half opacity.
        int opacity = barOpacity.getProgress();
        overlayImage.setAlpha(opacity);

        barOpacity.setOnSeekBarChangeListener(barOpacityOnSeekBarChangeListener);


        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.HORIZONTAL, false);
        overlay.setLayoutManager(horizontalLayoutManager);

        CustomAdapter_Overlay overlayAdapter = new CustomAdapter_Overlay(this, overlayNames, overlayImages);
        overlay.setAdapter(overlayAdapter);

        overlayAdapter.setOnItemClickListener(new CustomAdapter_Overlay.ClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Log.d("tag", "onItemClick position: " + position);
                // The clicked position indexes overlayImages. The same resource is both shown in
                // overlayImage and decoded into overlayBitmap, so the two always match the latest
                // pick.
                overlayImage.setImageResource((Integer) overlayImages.get(position));
                overlayBitmap = BitmapFactory.decodeResource(getResources(), (Integer) overlayImages.get(position));
            }

            @Override
            public void onItemLongClick(int position, View v) {
                Log.d("tag", "onItemLongClick pos = " + position);
            }
        });
    }

    private void init() {
        application = MyApplication.getInstance();

        // Precondition: the launching intent must carry extras, because getExtras() returns null
        // without them and the call then throws here. If the "position" key is missing, getInt
        // returns 0.
        tempImgePosition = getIntent().getExtras().getInt("position");

        String path = String.valueOf(this.tempImgePosition);
        bitmap = BitmapFactory.decodeFile(path);

        ExifInterface ei = null;
        try {
            ei = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }


        mViews = new ArrayList<>();


        // The position selects an entry from the application's selectedImages list, and Glide
        // loads that entry's imagePath asynchronously into the editable ImageView.
        Glide.with(context)
                .load(((ImageData) application.selectedImages.get(tempImgePosition)).imagePath)
                .into(imgEditStickerText);
    }

    SeekBar.OnSeekBarChangeListener barOpacityOnSeekBarChangeListener
            = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Reads the bar's own progress instead of the callback argument; here both hold the
            // same value. It is applied on the same 0 to 255 alpha scale used at startup.
            int progress_opacity = barOpacity.getProgress();
            overlayImage.setAlpha(progress_opacity);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };


    /**
     * The activity itself handles these three clicks; see onClick.
     */
    private void addListner() {
        btnSticker.setOnClickListener(this);
        btnText.setOnClickListener(this);
        flMain.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap on the frame background ends edit mode on the current sticker, if there is
            // one.
            case R.id.flMain:
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                break;
            // Opens the sticker picker with request code 3. The chosen category and position
            // arrive later in onActivityResult.
            case R.id.btnSticker:
                if (SplashLaunchActivity.Google_inter != null) {
                    InterstitialUtilitiesAdmob.create().showAdsAdmob(this, new InterstitialUtilitiesAdmob.InterstitialDismiss() {
                        @Override
                        public void onDismiss() {
                            Intent intent = new Intent(getApplicationContext(), RS_SmileyActivity.class);
                            startActivityForResult(intent, 3);
                        }
                    });
                } else {
                    Intent intent = new Intent(getApplicationContext(), RS_SmileyActivity.class);
                    startActivityForResult(intent, 3);

                }

                break;
            // Opens the text editor with request code 2. Right after launching it, the controls of
            // every shape, StickerView and clip-art child are hidden.
            case R.id.btnText:

                if (SplashLaunchActivity.Google_inter != null) {
                    InterstitialUtilitiesAdmob.create().showAdsAdmob(RS_StickerActivity.this, new InterstitialUtilitiesAdmob.InterstitialDismiss() {
                        @Override
                        public void onDismiss() {
                            Intent intent = new Intent(getApplicationContext(), RS_AddtextActivity.class);
                            startActivityForResult(intent, 2);
                            disableall();
                            disableallText();
                            disableallSticker();
                        }
                    });
                } else {
                    Intent intent = new Intent(getApplicationContext(), RS_AddtextActivity.class);
                    startActivityForResult(intent, 2);
                    disableall();
                    disableallText();
                    disableallSticker();
                }
                break;

        }
    }

    /**
     * Keeps at most one sticker in edit mode: the previous one is turned off before the new one is
     * stored and turned on. stickerView must not be null, because it is dereferenced without a
     * check.
     */
    private void setCurrentEdit(StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }


    /**
     * Renders `relativ` through its drawing cache and returns a copy cropped to the bounding box
     * of its non-transparent pixels. It touches views, so it must run on the UI thread.
     * createBitmap copies the cache while the cache is still enabled, and after the cache is
     * turned off only that copy is used.
     */
    private Bitmap getMainFrameBitmap() {
        relativ.setDrawingCacheEnabled(true);
        Bitmap viewBmp = Bitmap.createBitmap(relativ.getDrawingCache());
        // Bitmap.setConfig exists only from API 19 on, so older devices keep whatever config the
        // copy already has.
        if (Build.VERSION.SDK_INT >= 19) {
            viewBmp.setConfig(Bitmap.Config.ARGB_8888);
        }
        relativ.setDrawingCacheEnabled(false);
        // The static field gets the untrimmed capture. The value this method returns is the
        // cropped bitmap built below.
        finalEditedImage = viewBmp;

        // For trim transparent pixels
        Bitmap b = viewBmp;
        int imgHeight = b.getHeight();
        int imgWidth = b.getWidth();

        int smallX = 0;
        int largeX = 0;
        int smallY = 0;
        int largeY = 0;
        boolean firstPixelXFounded = false;
        boolean firstPixelYFounded = false;

        // Scans column by column, with x in the outer loop and y in the inner loop, calling
        // getPixel once per pixel, so the cost grows with width times height. Only a pixel whose
        // ARGB value is exactly Color.TRANSPARENT (0) is skipped. Any other value widens the
        // bounds, even if it is partly transparent.
        for (int i = 0; i < imgWidth; i++) {
            for (int j = 0; j < imgHeight; j++) {

                if (b.getPixel(i, j) != Color.TRANSPARENT) {

                    // x only grows in the outer loop, so smallX keeps the first opaque column and
                    // largeX follows the last one. Since smallX is at most largeX, the extra
                    // comparisons never change the result.
                    if (firstPixelXFounded) {
                        if (smallX > i && i < largeX) {
                            smallX = i;
                        }
                        if (largeX < i && i > smallX) {
                            largeX = i;
                        }
                    } else {
                        smallX = i;
                        largeX = i;
                        firstPixelXFounded = true;
                    }

                    // y restarts in every column, so both tests do real work here: a row above
                    // smallY lowers it and a row below largeY raises it. Example: opaque pixels at
                    // y=40 in one column and at y=5 and y=70 in later columns give smallY=5 and
                    // largeY=70.
                    if (firstPixelYFounded) {
                        if (smallY > j && j < largeY) {
                            smallY = j;
                        }
                        if (largeY < j && j > smallY) {
                            largeY = j;
                        }
                    } else {
                        smallY = j;
                        largeY = j;
                        firstPixelYFounded = true;
                    }

                }
            }
        }
        // The right and bottom values are measured from the last opaque column and row. For a
        // 100-pixel-wide image that is opaque to its edge, largeX is 99 and the log shows right:1.
        Log.e("Trimed bitmap", "left:" + smallX + " right:" + (imgWidth - largeX) + " top:" + smallY + " bottom:" + (imgHeight - largeY));
        // The bounds are inclusive, so the crop size reduces to largeX - smallX + 1 by
        // largeY - smallY + 1. For example, smallX = 10 and largeX = 90 gives a width of 81. If
        // no pixel is opaque, every bound stays 0 and the crop is the top-left pixel.
        b = Bitmap.createBitmap(b, smallX, smallY, imgWidth - smallX - (imgWidth - largeX) + 1, imgHeight - smallY - (imgHeight - largeY) + 1);
        return b;
    }

    public void saveImage() {

        // Returns the saved file's path under the "ImgPath" extra with RESULT_OK, or
        // RESULT_CANCELED when the file could not be written.
        Intent intent = new Intent(RS_StickerActivity.this, RS_ImageEditActivity.class);
        intent.putExtra("ImgPath", tempImgPath);
        setResult(tempImgPath != null ? RESULT_OK : RESULT_CANCELED, intent);

        // finish() delivers the result set above to the activity that started this one.
        finish();
    }

    /**
     * Saves in three steps: capture on the UI thread, write the JPEG on a background thread, then
     * dismiss the dialog and return the result. Each tap on done starts one new task.
     */
    public class SaveImage extends AsyncTask<Void, Void, Void> {

        private ProgressDialog mProgressDialog;
        private Bitmap finalBitmap;

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // The disable passes come before the capture, so the state they give the shape,
            // clip-art and StickerView children is what gets drawn into the saved image.
            disableallSticker();
            disableallText();
            disableall();
            // The frame is drawn and captured here, on the UI thread that owns the views.
            finalBitmap = getMainFrameBitmap();
            mProgressDialog = new ProgressDialog(RS_StickerActivity.this);
            mProgressDialog.setMessage("Saving image");
            mProgressDialog.setIndeterminate(true);
            // The dialog is not cancelable, so the user cannot dismiss it while the file is being
            // written.
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }

        @Override
        public Void doInBackground(Void... arg0) {
            Log.e("TAG", "saveImageInCache is called");
            // The result of mkdirs is not checked. If the directory still does not exist, opening
            // the stream throws, and the catch below clears tempImgPath.
            if (!FileUtils.TEMP_IMG_DIRECTORY.exists()) {
                FileUtils.TEMP_IMG_DIRECTORY.mkdirs();
            }

            // File names use the pattern yyyyMMdd_HHmmss, which has one-second resolution. Two
            // saves within the same second therefore get the same name, and the second overwrites
            // the first.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String timeStamp = simpleDateFormat.format(new Date());
            String imageFileName = timeStamp + ".jpeg";

            File tempImg = new File(FileUtils.TEMP_IMG_DIRECTORY, imageFileName);
            // tempImgPath is set here on the background thread and read by saveImage() after
            // onPostExecute runs on the main thread. When writing the file fails, it is cleared, so
            // saveImage() returns RESULT_CANCELED.
            tempImgPath = FileUtils.TEMP_IMG_DIRECTORY + "/" + imageFileName;

            Log.e("cache uri=", tempImgPath);

            // 100 is the highest JPEG quality setting. A false return from compress is turned into
            // an IOException, so it takes the same failure path as a write error.
            try (FileOutputStream fOut = new FileOutputStream(tempImg)) {
                if (!finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)) {
                    throw new IOException("JPEG not written: " + tempImgPath);
                }
                fOut.flush();
                fOut.close();

                // Asks the media scanner to index the new file, using the same path that is handed
                // back to the caller.
                sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(new File(tempImgPath))));


            } catch (Exception e) {
                e.printStackTrace();
                tempImgPath = null;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                // Any exception from dismissing the dialog is only logged, so saveImage still runs
                // and the activity still finishes.
                mProgressDialog.dismiss();
                mProgressDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            saveImage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Request 2 is the text editor and request 3 is the sticker picker; any other code, or any
     * result other than RESULT_OK, is ignored. data is read without a null check, so an OK result
     * must carry an intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                // Extras map to setNewText by position. TEXT_PATTERN_POS and TEXT_PATTERN_ENABLED
                // drive setshader, and TEXT_SHADER_POS and TEXT_SHADER_ENABLED drive the color
                // combination. Missing ints default to 0 and missing booleans to false.
                setNewText(data.getStringExtra("TEXT"),
                        data.getIntExtra("TEXT_COLOR", 0),
                        data.getIntExtra("TEXT_TYPEFACE_POS", 0),
                        data.getIntExtra("TEXT_PATTERN_POS", 0),
                        data.getBooleanExtra("TEXT_PATTERN_ENABLED", false),
                        data.getIntExtra("TEXT_SHADER_POS", 0),
                        data.getBooleanExtra("TEXT_SHADER_ENABLED", false));
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                // The category name and position are handed unchanged to
                // selectSmileyCatagoryChoose, which resolves them to a drawable.
                String selectedItem = data.getStringExtra("CATAGORY_NAME");
                int selectedSmilyPosition = data.getIntExtra("SELECT_SMILEY_POSITION", 0);
                selectSmileyCatagoryChoose(selectedItem, selectedSmilyPosition);
            }
        }
    }

    /**
     * Builds a text sticker from the editor's values and adds it centered in `relativ`. The
     * typeface file is looked up in StaticData.arrTextTypeface and loaded from the assets folder
     * style/. An out-of-range position or an unreadable asset throws before the view is added; the
     * exception is only logged, so no text appears.
     */
    private void setNewText(String text, int color, int selectedTypefacePos,
                            int selectedPatternPos, boolean isShaderEnabled,
                            int selectedColorCombinationShaderAddText, boolean isShaderEnabledcolorcombination) {
        try {

            stickerTextView = new StickerTextView(this);
            stickerTextView.settext(text);
            stickerTextView.settextcolor(color);
            stickerTextView.settypeface(Typeface.createFromAsset(getAssets(), "style/" + StaticData.arrTextTypeface[selectedTypefacePos]));
            stickerTextView.setshader(selectedPatternPos, isShaderEnabled);
            stickerTextView.setColorCombinationShaderAddText(selectedColorCombinationShaderAddText, isShaderEnabledcolorcombination);
            // Fixed 400 by 250 pixels, centered.
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(400, 250);
            param.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            relativ.addView(stickerTextView, param);
            // The ID is taken from countTextID after the view is added, and the counter then moves
            // on to the next number.
            stickerTextView.setId(countTextID++);
            chkaddText = true;
            isSelected = false;
            // Adding a new text hides the controls of every existing child. A later tap on this
            // text does the same through the listener below.
            isCheckDisableSelected();
            stickerTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isSelected = false;
                    isCheckDisableSelected();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the three disable passes only after at least one text or sticker has been added. Before
     * that, nothing happens.
     */
    private void isCheckDisableSelected() {
        if (chkaddText || isSmileyAdded) {
            disableallSticker();
            disableallText();
            disableall();
        }
    }


    /**
     * Hides the controls on every StickerView child of `relativ`. Unlike the other two passes,
     * this one catches and logs any exception.
     */
    public void disableallText() {
        try {
            for (int a = 0; a < relativ.getChildCount(); a++) {
                if (relativ.getChildAt(a) instanceof StickerView) {
                    ((StickerView) relativ.getChildAt(a)).setControlItemsHidden();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps the picker's category name, ignoring case, to one of eight Constant arrays: "frame1"
     * selects the first array and "2" to "8" select the rest. The position then indexes that
     * array; for example, ("3", 4) reads SMILEY_CATAGORY_3[4].
     */
    private void selectSmileyCatagoryChoose(String selectedItem, int selectedSmilyPosition) {
        try {
            Drawable drawableSmiley = null;
            Integer drawable = null;
            if (selectedItem.equalsIgnoreCase("frame1")) {
                drawable = Constant.SMILEY_CATAGORY_1[selectedSmilyPosition];
            } else if (selectedItem.equalsIgnoreCase("2")) {
                drawable = Constant.SMILEY_CATAGORY_2[selectedSmilyPosition];
            } else if (selectedItem.equalsIgnoreCase("3")) {
                drawable = Constant.SMILEY_CATAGORY_3[selectedSmilyPosition];
            } else if (selectedItem.equalsIgnoreCase("4")) {
                drawable = Constant.SMILEY_CATAGORY_4[selectedSmilyPosition];
            } else if (selectedItem.equalsIgnoreCase("5")) {
                drawable = Constant.SMILEY_CATAGORY_5[selectedSmilyPosition];
            } else if (selectedItem.equalsIgnoreCase("6")) {
                drawable = Constant.SMILEY_CATAGORY_6[selectedSmilyPosition];
            } else if (selectedItem.equalsIgnoreCase("7")) {
                drawable = Constant.SMILEY_CATAGORY_7[selectedSmilyPosition];
            } else if (selectedItem.equalsIgnoreCase("8")) {
                drawable = Constant.SMILEY_CATAGORY_8[selectedSmilyPosition];
            }
            // An unknown name leaves drawable null, and unboxing it here throws. That case, a bad
            // index and a null name are all caught below, so no sticker is added.
            drawableSmiley = ContextCompat.getDrawable(getApplicationContext(), drawable);
            setNewSmiley(drawableSmiley);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Adds a ClipArt for the drawable to `relativ` with default layout parameters and records that
     * a sticker has been added. It then assigns the next sticker ID and hides the controls of
     * every child.
     */
    private void setNewSmiley(Drawable drawableSmiley) {
        try {

            ca = new ClipArt(this, drawableSmiley);

            relativ.addView(ca);
            isSelected = false;
            isSmileyAdded = true;
            ca.setId(countStickerID++);
            isCheckDisableSelected();
            ca.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isSelected = false;
                    isCheckDisableSelected();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Walks the current children of `relativ` and calls disableAll on each ClipArt; other child
     * types are left alone.
     */
    public void disableallSticker() {

        for (int a = 0; a < relativ.getChildCount(); a++) {
            if (relativ.getChildAt(a) instanceof ClipArt) {
                ((ClipArt) relativ.getChildAt(a)).disableAll();
            }
        }
    }

    /**
     * Same walk as disableallSticker, but calls disableAll only on ShapeView children.
     */
    public void disableall() {

        for (int a = 0; a < relativ.getChildCount(); a++) {
            if (relativ.getChildAt(a) instanceof ShapeView) {
                ((ShapeView) relativ.getChildAt(a)).disableAll();
            }
        }

    }


}
