/*
 * Lets the user pick one sticker from a grid of images grouped into categories, and hands the
 * choice back to the calling activity as a result. onCreate fills the GridView with the first
 * category through the inner adapter. A tap stores the cell's position in
 * previousSelectedPosition, which getView reads on every bind to decide which cell gets the
 * selector background. The category buttons reset that position and install a new adapter over
 * another Constant array, and the done button returns the category label and position as result
 * extras. Both happen inside the interstitial dismiss callback when
 * SplashLaunchActivity.Google_inter is set, and at once otherwise.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.R;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.SplashExit.SplashLaunchActivity;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.ads.AdsLoad;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.ads.InterstitialUtilitiesAdmob;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.unitil.Constant;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.unitil.StaticData;

/**
 * Implements View.OnClickListener so that init can register the activity itself on all seven
 * category buttons, and onClick tells them apart by view id.
 */
public class RS_SmileyActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds only the adapter built in onCreate; the category buttons put fresh adapters on the
     * grid without updating this field.
     */
    StickerApdapter stickerAdapter;
    GridView gridView;
    ImageView btn_cake;
    ImageView btn_cartoon;
    ImageView btn_comic;
    ImageView btn_emoji;
    ImageView btn_face;
    ImageView btn_flower;
    ImageView btn_love;
    ImageView back, done;
    Toolbar smileyToolbar;
    /**
     * Sent back as CATAGORY_NAME. The first category is labelled "frame1", while the other buttons
     * use the digit in their Constant array's name, for example "8" with SMILEY_CATAGORY_8.
     */
    String STR_SELECTED_CATAGORY = "";
    /**
     * Set true on a grid tap and back to false on every category switch.
     */
    boolean isSelecetedSmiley = false;
    /**
     * Starts at 0, so cell 0 is the one drawn highlighted until the user taps another.
     */
    private int previousSelectedPosition = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen hides the status bar while picking.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be in place before init runs its findViewById lookups, or every view
        // field would come back null.
        setContentView(R.layout.activity_smiley);
        // The small native ad is requested only when the splash screen has left a native ad in its
        // static field.
        if (SplashLaunchActivity.Google_native != null) {
            AdsLoad.showGOOGLEAdvanceSamll(RS_SmileyActivity.this);
        }
        // Must run before setAdapter below, because gridView is assigned inside init.
        this.init();
        // Matches the label the cake button sets, so returning without switching category gives
        // the same result as choosing the first category.
        STR_SELECTED_CATAGORY = "frame1";
        // The application context here is used only to get the inflater for grid cells.
        stickerAdapter = new StickerApdapter(getApplicationContext(), Constant.SMILEY_CATAGORY_1);
        gridView.setAdapter(stickerAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isSelecetedSmiley = true;
                // The position is stored before notifyDataSetChanged so the rebinding getView
                // calls compare against the new value. For example, tapping cell 5 while cell 0 is
                // highlighted makes cell 0 fail the check and turn transparent, while cell 5
                // passes and keeps the selector.
                previousSelectedPosition = position;
                // The tapped cell is repainted at once; the grid then binds the other cells again,
                // so getView clears the earlier highlight.
                view.setBackgroundResource(R.drawable.smiley_selector);
                ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
                gridView.setItemChecked(position, true);
            }
        });

        done = findViewById(R.id.done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // With an ad loaded, the result is set only in onDismiss, so the activity
                    // stays open until the ad helper fires that callback.
                    if (SplashLaunchActivity.Google_inter != null) {
                        InterstitialUtilitiesAdmob.create().showAdsAdmob(RS_SmileyActivity.this, new InterstitialUtilitiesAdmob.InterstitialDismiss() {


                            @Override
                            public void onDismiss() {
                                // The extras built here are identical to the ones built in the
                                // no-ad branch below.
                                Intent data = new Intent();
                                data.putExtra("CATAGORY_NAME", STR_SELECTED_CATAGORY);
                                data.putExtra("SELECT_SMILEY_POSITION", previousSelectedPosition);
                                // The caller reads CATAGORY_NAME and SELECT_SMILEY_POSITION from
                                // the data.
                                setResult(RESULT_OK, data);
                                finish();
                            }
                        });

                    } else {
                        // Without an interstitial, the result is built and the activity finished
                        // straight away.
                        Intent data = new Intent();
                        data.putExtra("CATAGORY_NAME", STR_SELECTED_CATAGORY);
                        // If no cell was tapped, this is still the initial value, 0, not a
                        // "nothing chosen" marker.
                        data.putExtra("SELECT_SMILEY_POSITION", previousSelectedPosition);
                        setResult(RESULT_OK, data);
                        finish();

                    }


            }
        });


        // Finishes without calling setResult, so the caller receives RESULT_CANCELED and no
        // extras.
        back = findViewById(R.id.back51);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RS_SmileyActivity.this.finish();
            }
        });
    }

    /**
     * Finds the grid and the seven category buttons, and routes every button click to this
     * activity's onClick.
     */
    private void init() {
        gridView = findViewById(R.id.gridview_smiley);
        btn_cake = findViewById(R.id.btn_cakeSMILEY);
        btn_cartoon = findViewById(R.id.btn_cartoonSMILEY);
        btn_comic = findViewById(R.id.btn_comicSMILEY);
        btn_emoji = findViewById(R.id.btn_emojiSMILEY);
        btn_face = findViewById(R.id.btn_faceSMILEY);
        btn_flower = findViewById(R.id.btn_flowerSMILEY);
        btn_love = findViewById(R.id.btn_loveSMILEY);
        btn_cake.setOnClickListener(this);
        btn_cartoon.setOnClickListener(this);
        btn_comic.setOnClickListener(this);
        btn_emoji.setOnClickListener(this);
        btn_face.setOnClickListener(this);
        btn_flower.setOnClickListener(this);
        btn_love.setOnClickListener(this);
    }

    /**
     * Each case does the same three steps with a different label and array: it sets the label,
     * resets the position to 0 and clears the tap flag, then swaps the adapter. When an ad is
     * loaded, the swap waits for onDismiss. Until then the old images stay on screen while the
     * label and position already hold the new values.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cakeSMILEY:
                STR_SELECTED_CATAGORY = "frame1";
                // Switching category resets the highlight to the first cell rather than clearing
                // it.
                previousSelectedPosition = 0;
                isSelecetedSmiley = false;
                if (SplashLaunchActivity.Google_inter != null) {
                    InterstitialUtilitiesAdmob.create().showAdsAdmob(RS_SmileyActivity.this, new InterstitialUtilitiesAdmob.InterstitialDismiss() {


                        @Override
                        public void onDismiss() {

                            // A new adapter on the grid forces every cell to bind again, so with
                            // the position reset to 0, the first cell of the new category is drawn
                            // highlighted.
                            gridView.setAdapter(new StickerApdapter(RS_SmileyActivity.this.getApplicationContext(), Constant.SMILEY_CATAGORY_1));
                        }
                    });

                } else {
                    // Same swap as in the callback above, done immediately because no interstitial
                    // is loaded.
                    gridView.setAdapter(new StickerApdapter(RS_SmileyActivity.this.getApplicationContext(), Constant.SMILEY_CATAGORY_1));


                }
                break;

            case R.id.btn_cartoonSMILEY:
                STR_SELECTED_CATAGORY = "2";
                previousSelectedPosition = 0;
                isSelecetedSmiley = false;
                if (SplashLaunchActivity.Google_inter != null) {
                    InterstitialUtilitiesAdmob.create().showAdsAdmob(RS_SmileyActivity.this, new InterstitialUtilitiesAdmob.InterstitialDismiss() {


                        @Override
                        public void onDismiss() {

                            gridView.setAdapter(new StickerApdapter(RS_SmileyActivity.this.getApplicationContext(), Constant.SMILEY_CATAGORY_2));
                        }
                    });

                } else {
                    gridView.setAdapter(new StickerApdapter(RS_SmileyActivity.this.getApplicationContext(), Constant.SMILEY_CATAGORY_2));


                }
                break;

            case R.id.btn_comicSMILEY:
                STR_SELECTED_CATAGORY = "3";
                previousSelectedPosition = 0;
                isSelecetedSmiley = false;

                if (SplashLaunchActivity.Google_inter != null) {
                    InterstitialUtilitiesAdmob.create().showAdsAdmob(RS_SmileyActivity.this, new InterstitialUtilitiesAdmob.InterstitialDismiss() {


                        @Override
                        public void onDismiss() {

                            gridView.setAdapter(new StickerApdapter(RS_SmileyActivity.this.getApplicationContext(), Constant.SMILEY_CATAGORY_3));
                        }
                    });

                } else {
                    gridView.setAdapter(new StickerApdapter(RS_SmileyActivity.this.getApplicationContext(), Constant.SMILEY_CATAGORY_3));


                }
                break;

            case R.id.btn_emojiSMILEY:
                STR_SELECTED_CATAGORY = "4";
                previousSelectedPosition = 0;
                isSelecetedSmiley = false;

                if (SplashLaunchActivity.Google_inter != null) {
                    InterstitialUtilitiesAdmob.create().showAdsAdmob(RS_SmileyActivity.this, new InterstitialUtilitiesAdmob.InterstitialDismiss() {


                        @Override
                        public void onDismiss() {

                            gridView.setAdapter(new StickerApdapter(RS_SmileyActivity.this.getApplicationContext(), Constant.SMILEY_CATAGORY_4));
                        }
                    });

                } else {
                    gridView.setAdapter(new StickerApdapter(RS_SmileyActivity.this.getApplicationContext(), Constant.SMILEY_CATAGORY_4));


                }
                break;

            case R.id.btn_faceSMILEY:
                STR_SELECTED_CATAGORY = "5";
                previousSelectedPosition = 0;
                isSelecetedSmiley = false;

                if (SplashLaunchActivity.Google_inter != null) {
                    InterstitialUtilitiesAdmob.create().showAdsAdmob(RS_SmileyActivity.this, new InterstitialUtilitiesAdmob.InterstitialDismiss() {


                        @Override
                        public void onDismiss() {

                            gridView.setAdapter(new StickerApdapter(RS_SmileyActivity.this.getApplicationContext(), Constant.SMILEY_CATAGORY_5));
                        }
                    });

                } else {
                    gridView.setAdapter(new StickerApdapter(RS_SmileyActivity.this.getApplicationContext(), Constant.SMILEY_CATAGORY_5));


                }
                break;

            case R.id.btn_flowerSMILEY:
                STR_SELECTED_CATAGORY = "6";
                previousSelectedPosition = 0;
                isSelecetedSmiley = false;

                if (SplashLaunchActivity.Google_inter != null) {
                    InterstitialUtilitiesAdmob.create().showAdsAdmob(RS_SmileyActivity.this, new InterstitialUtilitiesAdmob.InterstitialDismiss() {


                        @Override
                        public void onDismiss() {

                            gridView.setAdapter(new StickerApdapter(RS_SmileyActivity.this.getApplicationContext(), Constant.SMILEY_CATAGORY_6));
                        }
                    });

                } else {
                    gridView.setAdapter(new StickerApdapter(RS_SmileyActivity.this.getApplicationContext(), Constant.SMILEY_CATAGORY_6));


                }
                break;

            case R.id.btn_loveSMILEY:
                STR_SELECTED_CATAGORY = "8";
                previousSelectedPosition = 0;
                isSelecetedSmiley = false;

                if (SplashLaunchActivity.Google_inter != null) {
                    InterstitialUtilitiesAdmob.create().showAdsAdmob(RS_SmileyActivity.this, new InterstitialUtilitiesAdmob.InterstitialDismiss() {


                        @Override
                        public void onDismiss() {

                            gridView.setAdapter(new StickerApdapter(RS_SmileyActivity.this.getApplicationContext(), Constant.SMILEY_CATAGORY_8));
                        }
                    });

                } else {
                    gridView.setAdapter(new StickerApdapter(RS_SmileyActivity.this.getApplicationContext(), Constant.SMILEY_CATAGORY_8));


                }
                break;
        }
    }

    /**
     * Reads the Settings.Secure ANDROID_ID string through this activity's content resolver.
     */
    private String getAndroidId() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The default back handling finishes the activity without a result, so the caller sees
     * RESULT_CANCELED as with the toolbar back button.
     */
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * An inner, non-static class, so getView can read the activity's previousSelectedPosition and
     * use RS_SmileyActivity.this to get resources.
     */
    public class StickerApdapter extends BaseAdapter {
        /**
         * Reassigned on every getView call, so it only ever refers to the image view of the most
         * recently bound cell.
         */
        ImageView img_bg;
        private LayoutInflater mInflater;
        private Context mContext;
        /**
         * Drawable resource ids for one category; the array's length sets the number of cells in
         * the grid.
         */
        Integer[] images;

        StickerApdapter(Context c, Integer[] img_catogory) {
            this.mInflater = LayoutInflater.from(c);
            this.mContext = c;
            this.images = img_catogory;
        }

        /**
         * An empty category array yields an empty grid.
         */
        public int getCount() {
            return this.images.length;
        }

        /**
         * The click listener and getView use only the position, so no item object or id is needed
         * from the adapter.
         */
        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // The constructor already sets the inflater; this fallback fetches it from the
            // context's system service only if the field is null.
            if (this.mInflater == null) {
                this.mInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
            // Recycled cells are reused as they are, and a new one is inflated only when the grid
            // has nothing to recycle.
            if (convertView == null) {
                convertView = this.mInflater.inflate(R.layout.grid_smiley_row, null);
            }
            // Both branches set the background, because a recycled cell may still carry the
            // highlight from the position it showed before. For example, the cell that showed
            // position 0 can come back for position 9, and without this branch it would still look
            // selected.
            if (previousSelectedPosition != position) {
                convertView.setBackgroundColor(Color.TRANSPARENT);
                convertView.setSelected(false);
            } else {
                convertView.setBackgroundResource(R.drawable.smiley_selector);
                convertView.setSelected(true);
            }
            this.img_bg = convertView.findViewById(R.id.img_gridsmiley);
            // The image is decoded again on every bind, at a requested size of 160 by 160, with no
            // caching in this adapter, so scrolling repeats the decode work.
            Bitmap bitmap = StaticData.decodeBitmapFromResource(RS_SmileyActivity.this.getResources(), this.images[position], 160, 160);
            this.img_bg.setImageBitmap(bitmap);
            return convertView;
        }
    }
}
