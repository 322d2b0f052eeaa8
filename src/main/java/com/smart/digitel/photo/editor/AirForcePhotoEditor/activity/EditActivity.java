/*
 * Builds an edited picture in layers: a background that can come from bundled assets, from the
 * camera or gallery through cropping, or from a plain color, and that can be blurred; the subject
 * bitmap from AppState.sourceBitmap on top of it; then stickers, text, freehand drawing and
 * randomly rotated brush layers. onCreate starts loading an interstitial ad, records the screen
 * width and wires every view through initViews, whose helpers depend on those values. Toolbar taps
 * reach onClick, which shows one tool panel and hides the others, while closeLayout hides the
 * first visible panel. Saving draws captureLayout into a bitmap, writes it as a PNG on an
 * AsyncTask and then opens ImageSaveActivity.
 */
package com.smart.digitel.photo.editor.AirForcePhotoEditor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Layout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.smart.digitel.photo.editor.AirForcePhotoEditor.R;
import com.smart.digitel.photo.editor.AirForcePhotoEditor.other.HorizontalListView;
import com.smart.digitel.photo.editor.AirForcePhotoEditor.sticker.StickerView;
import com.stephenvinouze.drawingview.DrawingView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import lal.adhish.gifprogressbar.GifView;
import yuku.ambilwarna.AmbilWarnaDialog;

import unnamed.AppState;
import unnamed.BackgroundAdapter;
import unnamed.BlurFilter;
import unnamed.BrightnessFilter;
import unnamed.ColorPaletteAdapter;
import unnamed.ColorPickerHelper;
import unnamed.ContrastFilter;
import unnamed.DimensionUtil;
import unnamed.DrawableSticker;
import unnamed.EffectAdapter;
import unnamed.EffectFilters;
import unnamed.FallbackUri;
import unnamed.FilterChain;
import unnamed.FontLoader;
import unnamed.FontPickerDialog;
import unnamed.HighlightShadowFilter;
import unnamed.ImageFilterPipeline;
import unnamed.MagicAdapter;
import unnamed.MagicDrawLayer;
import unnamed.PassThroughFilter;
import unnamed.SharpenFilter;
import unnamed.StickerAdapter;
import unnamed.TemperatureFilter;
import unnamed.TextSticker;
import unnamed.TouchListenerFactory;
import unnamed.VignetteFilter;

/**
 * Receives toolbar and panel button clicks through onClick, and background colors chosen in
 * ColorPickerHelper through onColorSelected. Most state lives in fields that the listeners set up
 * in initViews read and write on the main thread.
 */
public class EditActivity extends AppCompatActivity implements View.OnClickListener, ColorPickerHelper.ColorPickerListener {
    /**
     * Ten category buttons; each stores a category code in AppState.stickerCategory before
     * showStickerDialog reads it.
     */
    ImageView emojiIcon1, emojiIcon2, emojiIcon3, emojiIcon4, emojiIcon5, emojiIcon6, emojiIcon7, emojiIcon8, emojiIcon9, emojiIcon10;
    ImageView bgImage, editImage;
    TextView filterTitle;
    ImageView bgsButton, stickerButton, textButton, saveButton, flipButton, filterButton, adjustButton, artButton, drawButton, brightnessButton;
    ImageView noneButton, galleryButton, colorButton, bgButton, natureButton, animalButton, girlfriendButton, nightButton;
    ImageView deleteButton;
    SeekBar blurSeekBar;
    HorizontalScrollView bgScroll, stickerScroll;
    LinearLayout magicLayout;
    RelativeLayout captureLayout;
    /**
     * originalBitmap is the unblurred background and the only input of blurBackground, so each
     * blur step starts from it rather than from the blurred image on screen; initViews, asset
     * picks and crops replace it. editBitmap is the subject and the input of applyFilters and of
     * flipping, and none of the methods here reassign it after initViews, so those results replace
     * each other instead of stacking.
     */
    Bitmap originalBitmap, editBitmap;
    StickerView stickerLayer;
    DrawingView drawingView;
    SeekBar thicknessSeekBar;
    RelativeLayout thickLayout;
    SeekBar brightSeekBar;
    /**
     * Created by showAdDialog and dismissed by the delayed runnable in
     * SaveImageTask.showSavedResult, so it must be set before that runnable fires.
     */
    AlertDialog adDialog;
    private BackgroundAdapter backgroundAdapter;
    private int selectedlayer = -1;
    private Animation slideInAnimation, slideOutAnimation;
    /**
     * Asset paths of the background folder loaded last, as "folder/name" strings. The list click
     * listeners look up a clicked position here, so the list must hold the same entries as the
     * adapter built right after loadAssetList.
     */
    private ArrayList<String> assetPaths = new ArrayList<>();
    private HorizontalListView backgroundList, paletteList;
    private LinearLayout bgLayout;
    private LinearLayout bg1Layout;
    LinearLayout brightLayout;
    LinearLayout closeLayout;
    private ArrayList<View> viewList = new ArrayList<>();
    private ArrayList<View> viewStack;
    /**
     * Last color picked in the palette; opening the draw tool still resets the drawing color to
     * black.
     */
    private int selectedColor = Color.WHITE;
    /**
     * Sticker drawable ids per category, filled once by the load methods called from
     * initEmojiButtons and indexed by grid position in showStickerDialog.
     */
    private ArrayList<Integer> planeStickers = new ArrayList<>(), animalStickers = new ArrayList<>(), bikeStickers = new ArrayList<>(), horseStickers = new ArrayList<>(), carStickers = new ArrayList<>(), birthdayStickers = new ArrayList<>(), guitarStickers = new ArrayList<>(), peacockStickers = new ArrayList<>(), fireStickers = new ArrayList<>(), tattooStickers = new ArrayList<>();
    private StickerAdapter stickerAdapter;
    GridView stickerGrid;
    private LinearLayout effectLayout;
    private HorizontalListView effectList;
    private EffectAdapter effectAdapter;
    private ArrayList<Integer> effectIcons = new ArrayList<Integer>();
    private RelativeLayout sliderLayout;
    private LinearLayout changeLayout;
    private float temperatureBase;
    private ImageView exposureIcon, contrastIcon, sharpenIcon, highlightIcon, shadowIcon, temperatureIcon, vignetteIcon;
    private SeekBar sliderSeekBar;
    private TextView sliderValueText;
    /**
     * Slider geometry in pixels, computed once in initSlider from screenWidth and used by
     * updateSliderLabel to place the value label over the thumb.
     */
    private int screenWidth, sliderCenterMargin, sliderThumbSize, sliderStepWidth;
    private HorizontalListView magicList;

    private MagicAdapter magicAdapter;
    private ImageView magicImage;
    /**
     * Non-negative random number drawn on each brush pick and appended to magicSeeds by most brush
     * branches.
     */
    private int magicSeed;
    private InterstitialAd interstitialAd;

    /**
     * Stored adjustment values, one per adjustment mode, each a position on the slider's 13 marks.
     * Contrast, sharpen, highlight, shadow and vignette are neutral at 0, and applyFilters skips
     * any value at its neutral point.
     */
    private int contrastValue = 0;

    private int sharpenValue = 0;

    private int highlightValue = 0;

    private int shadowValue = 0;

    /**
     * Temperature starts at the middle mark 6, which applyFilters treats as no change; marks below
     * and above shift it by different step sizes.
     */
    private int temperatureValue = 6;

    private int vignetteValue = 0;

    /**
     * Brightness also starts at 6; updateSliderLabel shows it as the value minus 6, so the user
     * first sees 0.
     */
    private int brightnessValue = 6;

    /**
     * Selects which stored value the slider edits: 1 brightness, 2 contrast, 3 sharpen, 4
     * highlight, 5 shadow, 6 temperature, 7 vignette. It stays 0 until an adjustment icon is
     * tapped, and with 0 a slider release stores nothing but still reruns applyFilters.
     */
    private int adjustMode = 0;
    Uri imageUri;
    /**
     * File that camera output and gallery copies are written to and whose path CropActivity
     * receives; chosen in onCreate.
     */
    File tempFile;

    /**
     * Last progress of the background blur seek bar, public and static so it is reachable without
     * a reference to the activity.
     */
    public static int blurProgress;

    /**
     * Sets the layout, then prepares the ad, the screen width, the views and the temp file in that
     * order.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        // Loading starts here so an ad can be ready by the end of a save; showSavedResult shows it
        // only when isAdLoaded reports true.
        loadInterstitialAd();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        // screenWidth must be known before initViews, because initSlider, called from it, splits
        // the width into slider steps; with a width of 0 the step width would turn negative.
        screenWidth = wm.getDefaultDisplay().getWidth();
        viewStack = new ArrayList<>();
        initViews();
        // tempFile goes on external storage when it is mounted and in app-private storage
        // otherwise; it is written only later, by the camera or by the gallery copy in
        // onActivityResult.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            tempFile = new File(getFilesDir(), "temp_photo.jpg");
        }
    }

    /**
     * Finds the views, sets the starting background and subject, and attaches every listener, all
     * on the main thread during onCreate.
     */
    @SuppressLint("WrongConstant")
    private void initViews() {
        drawingView = findViewById(R.id.drawing_view);
        paletteList = findViewById(R.id.templetelist);
        thickLayout = findViewById(R.id.thick);
        deleteButton = findViewById(R.id.delete);
        captureLayout = findViewById(R.id.layCapture);
        stickerLayer = findViewById(R.id.stickerView);
        bgImage = findViewById(R.id.image_bg);
        // The bundled l1 drawable is the starting background and blur source, so the blur seek bar
        // has a bitmap to work on before the user picks one.
        originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.l1);
        bgImage.setImageBitmap(originalBitmap);
        editImage = findViewById(R.id.editimage);
        // The subject comes from the shared AppState.sourceBitmap; it is shown as is and kept in
        // editBitmap as the base for filters and flips.
        editBitmap = AppState.sourceBitmap;
        editImage.setImageBitmap(editBitmap);
        editImage.setOnTouchListener(new TouchListenerFactory().create(true));
        bgsButton = findViewById(R.id.bgs);
        bgsButton.setOnClickListener(this);
        stickerButton = findViewById(R.id.stickerimg);
        stickerButton.setOnClickListener(this);
        textButton = findViewById(R.id.text);
        textButton.setOnClickListener(this);
        saveButton = findViewById(R.id.save);
        saveButton.setOnClickListener(this);
        flipButton = findViewById(R.id.flip);
        flipButton.setOnClickListener(this);
        filterButton = findViewById(R.id.filter);
        filterButton.setOnClickListener(this);
        adjustButton = findViewById(R.id.adjust);
        adjustButton.setOnClickListener(this);
        artButton = findViewById(R.id.art);
        artButton.setOnClickListener(this);
        drawButton = findViewById(R.id.draw);
        drawButton.setOnClickListener(this);
        brightnessButton = findViewById(R.id.brightness);
        brightnessButton.setOnClickListener(this);
        brightLayout = findViewById(R.id.ll_bright);
        brightSeekBar = findViewById(R.id.seek_bright);
        closeLayout = findViewById(R.id.close_lay);

        magicList = findViewById(R.id.grid_magic);
        sliderLayout = findViewById(R.id.rlslider);
        changeLayout = findViewById(R.id.llchange);

        backgroundList = findViewById(R.id.HLbgs);
        bgScroll = findViewById(R.id.llbg);

        bgLayout = findViewById(R.id.ll_blurbg);
        blurSeekBar = findViewById(R.id.seek_blurbg);
        blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each move blurs originalBitmap again from scratch and stores the progress in the
                // static blurProgress. Progress 45 gives radius 4, and progress 0 to 9 all give
                // radius 0.
                blurProgress = progress;
                Bitmap blurredBitmap = blurBackground(originalBitmap, progress);
                bgImage.setImageBitmap(blurredBitmap);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        effectLayout = findViewById(R.id.ll_effect);
        effectList = findViewById(R.id.hlv_effect);
        noneButton = findViewById(R.id.img_non);
        noneButton.setOnClickListener(this);
        colorButton = findViewById(R.id.color);
        colorButton.setOnClickListener(this);
        galleryButton = findViewById(R.id.img_gallary);
        galleryButton.setOnClickListener(this);
        bgButton = findViewById(R.id.bg);
        bgButton.setOnClickListener(this);
        natureButton = findViewById(R.id.nature);
        natureButton.setOnClickListener(this);
        animalButton = findViewById(R.id.animal);
        animalButton.setOnClickListener(this);
        girlfriendButton = findViewById(R.id.girlfrd);
        girlfriendButton.setOnClickListener(this);
        nightButton = findViewById(R.id.night);
        nightButton.setOnClickListener(this);
        bg1Layout = findViewById(R.id.bg1);

        slideInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_in);
        slideOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.abc_popup_exit);

        // These helpers read views found above, such as paletteList and sliderLayout, so they
        // must run after those lookups.
        initEffectList();
        initEmojiButtons();
        initAdjustButtons();
        initMagicEffects();
        // The first background list comes from the bgs1 asset folder, the same one the bg button
        // loads, so the panel is filled before any category is tapped.
        loadAssetList("bgs1");
        backgroundAdapter = new BackgroundAdapter(assetPaths, this);
        backgroundList.setAdapter(backgroundAdapter);
        backgroundList.setVisibility(View.VISIBLE);
        // A tap opens the asset at the clicked position in assetPaths, which matches the adapter
        // built from the same list just above.
        backgroundList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The category list is hidden and the blur panel shown before decoding, so a
                    // failed open still switches the panels; the IOException is only logged.
                    bg1Layout.setVisibility(View.GONE);
                    bgLayout.setVisibility(View.VISIBLE);
                    blurSeekBar.setEnabled(true);
                    // The asset is decoded twice: one bitmap becomes originalBitmap, the blur
                    // source, and the other is shown. The shown image is unblurred even when the
                    // blur bar is not at 0, until the bar moves again.
                    InputStream inputStream = getAssets().open(assetPaths.get(position));
                    originalBitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    InputStream inputStream1 = getAssets().open(assetPaths.get(position));
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream1);
                    inputStream1.close();
                    bgImage.setImageBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        initColorPalette();
        thicknessSeekBar = findViewById(R.id.seek_thickness);
        thicknessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is handed to DrawingView unchanged as the stroke thickness; opening the
                // draw tool sets 20 again.
                drawingView.setDrawingThickness(progress);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        brightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The subject's alpha is the bar's max minus its progress, so moving right makes
                // the subject more transparent; with a max of 255, progress 55 gives alpha 200 and
                // progress 0 keeps it opaque. Older releases take ImageView.setAlpha(int), newer
                // ones setImageAlpha.
                int val = brightSeekBar.getMax() - progress;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                    editImage.setAlpha(val);
                } else {
                    editImage.setImageAlpha(val);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawingView.resetDrawing();
            }
        });
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Panels are checked in a fixed order and only the first visible one is hidden,
                // with the slide-out animation, together with the close button; with several
                // panels open, one tap closes one. The background branch also hides bgLayout, the
                // blur panel.
                if (bgScroll.getVisibility() == View.VISIBLE) {
                    bgScroll.startAnimation(slideOutAnimation);
                    bg1Layout.startAnimation(slideOutAnimation);
                    bg1Layout.setVisibility(View.GONE);
                    bgScroll.setVisibility(View.GONE);
                    bgLayout.setVisibility(View.GONE);
                    closeLayout.setVisibility(View.GONE);
                } else if (stickerScroll.getVisibility() == View.VISIBLE) {
                    stickerScroll.setVisibility(View.GONE);
                    stickerScroll.startAnimation(slideOutAnimation);
                    closeLayout.setVisibility(View.GONE);
                } else if (effectLayout.getVisibility() == View.VISIBLE) {
                    effectLayout.setVisibility(View.GONE);
                    effectLayout.startAnimation(slideOutAnimation);
                    closeLayout.setVisibility(View.GONE);
                } else if (changeLayout.getVisibility() == View.VISIBLE) {
                    sliderLayout.setVisibility(View.GONE);
                    changeLayout.setVisibility(View.GONE);
                    sliderLayout.startAnimation(slideOutAnimation);
                    changeLayout.startAnimation(slideOutAnimation);
                    closeLayout.setVisibility(View.GONE);
                } else if (magicLayout.getVisibility() == View.VISIBLE) {
                    magicLayout.setVisibility(View.GONE);
                    magicLayout.startAnimation(slideOutAnimation);
                    closeLayout.setVisibility(View.GONE);
                } else if (brightLayout.getVisibility() == View.VISIBLE) {
                    brightLayout.setVisibility(View.GONE);
                    brightLayout.startAnimation(slideOutAnimation);
                    closeLayout.setVisibility(View.GONE);
                }
            }
        });
        // Touching the background locks the sticker layer and touching the sticker layer unlocks
        // it. Both listeners return false, so after the lock state changes the touch goes on to
        // the view's normal handling.
        bgImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                stickerLayer.setLocked(true);
                return false;
            }
        });

        stickerLayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                stickerLayer.setLocked(false);
                return false;
            }
        });
    }

    /*----------------------------
     * Magic Effects INSTS
     * ----------------------------*/
    public static FrameLayout mainFrame;
    /**
     * Latest snapshot of mainFrame, the frame that holds the brush layer, taken when a brush is
     * picked and shown in magicImage.
     */
    public static Bitmap magicBitmap;
    /**
     * Brush drawing layer currently attached to mainFrame, replaced on each pick; it is null until
     * the first pick, which is why the tool buttons check it before calling setIs_touch.
     */
    MagicDrawLayer magicView;
    ArrayList<Integer> magicIcons;
    /**
     * Position of the brush picked last in magicList; 0 is the none item.
     */
    public static int magicIndex;
    /**
     * Each brush pick except positions 0 and 3 appends its magicSeed here; the listener only
     * appends to it.
     */
    ArrayList<Integer> magicSeeds = new ArrayList<>();
    /**
     * Flip state: 0 shows editBitmap as is, 2 shows it mirrored.
     */
    int flipState = 0;
    /**
     * Index into rotationAngles drawn by randomInt(0, 12). The value itself is also passed to
     * postRotate as degrees, so the matrix gains 0 to 12 extra degrees around each brush pick.
     */
    public static int randomIndex;
    /**
     * Brush images for the current pick; layerBitmap5 is a rotated copy of layerBitmap2, which
     * stays unrotated. Being public static, they are reachable from other classes without a
     * reference to the activity.
     */
    public static Bitmap layerBitmap1, layerBitmap2, layerBitmap3, layerBitmap4, layerBitmap5;

    /**
     * Finds the brush panel views and fills magicList; loadMagicIcons has to run before the
     * adapter is built because the adapter receives magicIcons.
     */
    private void initMagicEffects() {
        magicLayout = findViewById(R.id.ll_magic);
        mainFrame = findViewById(R.id.main_frm2);
        magicImage = findViewById(R.id.magic_image);
        loadMagicIcons();
        magicAdapter = new MagicAdapter(this, magicIcons);
        magicList.setAdapter(magicAdapter);
        magicList.setOnItemClickListener(new MagicItemClickListener());

    }

    public static int unusedIndex;
    /**
     * Shared rotation for brush images. Each brush pick only post-rotates it and the listener does
     * not reset it, so each pick starts from the rotation left by the one before.
     */
    public static Matrix rotationMatrix = new Matrix();
    /**
     * Angles in degrees, picked by index through randomIndex and randomInt(0, 12).
     */
    public static Integer[] rotationAngles = new Integer[]{0, 30, 60, 90, 150, 180, 210, 250, 270, 300, 330, 360, 150, 180, 200};

    /**
     * Returns a value in the inclusive range minimum to maximum: randomInt(0, 12) becomes
     * nextInt(13) + 0, giving 0 to 12. A new Random is made on each call, and a maximum below
     * minimum makes nextInt throw IllegalArgumentException.
     */
    public static int randomInt(int minimum, int maximum) {
        Random random = new Random();
        return random.nextInt(maximum - minimum + 1) + minimum;
    }

    /**
     * Handles a tap in the brush list, whose positions follow the order of loadMagicIcons.
     * Position 0 removes the brush layer and clears the snapshot; positions 1 to 10 first flatten
     * what is on mainFrame into magicImage, then replace the layer with a fresh MagicDrawLayer and
     * new brush images.
     */
    class MagicItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            magicIndex = position;
            Log.e("hey", String.valueOf(magicIndex));
            // The static counters on MagicDrawLayer are zeroed before any new layer is made, so
            // the new layer is created with both at zero.
            MagicDrawLayer.strokeCount = 0;
            MagicDrawLayer.drawCount = 0;
            // The seed is made non-negative as x minus 2x, so -7 becomes -7 + 14 = 7.
            // Integer.MIN_VALUE stays negative, since doubling it wraps to 0.
            magicSeed = new Random().nextInt();
            if (magicSeed < 0) {
                magicSeed = magicSeed - magicSeed * 2;
            }
            // None: the snapshot is cleared and the current layer removed; a new layer is
            // constructed but not added, so the frame holds no brush layer afterwards.
            if (magicIndex == 0) {
                MagicDrawLayer.drawCount = 0;
                magicImage.setImageBitmap(null);
                mainFrame.invalidate();
                mainFrame.removeView(magicView);
                magicView = new MagicDrawLayer(EditActivity.this);
                mainFrame.removeView(magicView);

            } else if (magicIndex == 1) {
                // Every brush branch follows the same order: snapshot mainFrame while the old
                // layer is still attached, so its strokes survive in magicImage; remove the old
                // layer; create the new one; decode, scale and rotate four brush images; and add
                // the new layer last.
                Log.e("hey", "0");
                MagicDrawLayer.drawCount = 0;
                magicSeeds.add(magicSeed);
                magicBitmap = captureMainFrame();
                magicImage.setImageBitmap(magicBitmap);
                mainFrame.invalidate();
                mainFrame.removeView(magicView);
                // Adds the previous pick's randomIndex as degrees before layerBitmap1 is rotated;
                // on the first pick it is 0.
                rotationMatrix.postRotate(randomIndex);
                magicView = new MagicDrawLayer(EditActivity.this);
                mainFrame.removeView(magicView);
                layerBitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.fl1);
                layerBitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.fl2);
                layerBitmap3 = BitmapFactory.decodeResource(getResources(), R.mipmap.fl3);
                layerBitmap4 = BitmapFactory.decodeResource(getResources(), R.mipmap.fl4);
                // Each image gets a fixed pixel size; the true flag asks for filtered scaling,
                // while the false used for some fourth images in other branches does not.
                layerBitmap1 = Bitmap.createScaledBitmap(layerBitmap1, 110, 100, true);
                layerBitmap2 = Bitmap.createScaledBitmap(layerBitmap2, 80, 70, true);
                layerBitmap3 = Bitmap.createScaledBitmap(layerBitmap3, 85, 75, true);
                layerBitmap4 = Bitmap.createScaledBitmap(layerBitmap4, 80, 70, true);
                // layerBitmap1 takes the matrix as it stands; then 180 degrees plus a table angle
                // are added for layerBitmap5 and layerBitmap3, another table angle for
                // layerBitmap4, and randomIndex degrees are left for the next pick. From an
                // identity matrix with randomIndex 0: layer 1 turns 0; randomIndex 3 gives angle
                // 90, so layers 5 and 3 turn 270; a draw of 5 adds 180, so layer 4 turns 450, that
                // is 90; the matrix ends at 93 degrees.
                layerBitmap1 = Bitmap.createBitmap(layerBitmap1, 0, 0, layerBitmap1.getWidth(), layerBitmap1.getHeight(), rotationMatrix, true);

                randomIndex = randomInt(0, 12);
                int angle = rotationAngles[randomIndex];
                rotationMatrix.postRotate(180f);
                rotationMatrix.postRotate(angle);
                layerBitmap5 = Bitmap.createBitmap(layerBitmap2, 0, 0, layerBitmap2.getWidth(), layerBitmap2.getHeight(), rotationMatrix, true);
                layerBitmap3 = Bitmap.createBitmap(layerBitmap3, 0, 0, layerBitmap3.getWidth(), layerBitmap3.getHeight(), rotationMatrix, true);
                rotationMatrix.postRotate(rotationAngles[randomInt(0, 12)]);
                layerBitmap4 = Bitmap.createBitmap(layerBitmap4, 0, 0, layerBitmap4.getWidth(), layerBitmap4.getHeight(), rotationMatrix, true);
                rotationMatrix.postRotate(randomIndex);
                mainFrame.addView(magicView);
            } else if (magicIndex == 2) {
                // Same steps as position 1 with the cl images; layerBitmap1 is scaled to 110 by 90
                // and layerBitmap4 to 110 by 110 without filtering.
                Log.e("hey", "1");
                MagicDrawLayer.drawCount = 0;
                magicSeeds.add(magicSeed);
                magicBitmap = captureMainFrame();
                magicImage.setImageBitmap(magicBitmap);
                mainFrame.invalidate();
                mainFrame.removeView(magicView);
                rotationMatrix.postRotate(randomIndex);
                magicView = new MagicDrawLayer(EditActivity.this);
                mainFrame.removeView(magicView);
                layerBitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.cl1);
                layerBitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.cl2);
                layerBitmap3 = BitmapFactory.decodeResource(getResources(), R.mipmap.cl3);
                layerBitmap4 = BitmapFactory.decodeResource(getResources(), R.mipmap.cl4);
                layerBitmap1 = Bitmap.createScaledBitmap(layerBitmap1, 110, 90, true);
                layerBitmap2 = Bitmap.createScaledBitmap(layerBitmap2, 80, 70, true);
                layerBitmap3 = Bitmap.createScaledBitmap(layerBitmap3, 85, 75, true);
                layerBitmap4 = Bitmap.createScaledBitmap(layerBitmap4, 110, 110, false);
                layerBitmap1 = Bitmap.createBitmap(layerBitmap1, 0, 0, layerBitmap1.getWidth(), layerBitmap1.getHeight(), rotationMatrix, true);

                randomIndex = randomInt(0, 12);
                int angle = rotationAngles[randomIndex];
                rotationMatrix.postRotate(180f);
                rotationMatrix.postRotate(angle);
                layerBitmap5 = Bitmap.createBitmap(layerBitmap2, 0, 0, layerBitmap2.getWidth(), layerBitmap2.getHeight(), rotationMatrix, true);
                layerBitmap3 = Bitmap.createBitmap(layerBitmap3, 0, 0, layerBitmap3.getWidth(), layerBitmap3.getHeight(), rotationMatrix, true);
                rotationMatrix.postRotate(rotationAngles[randomInt(0, 12)]);
                layerBitmap4 = Bitmap.createBitmap(layerBitmap4, 0, 0, layerBitmap4.getWidth(), layerBitmap4.getHeight(), rotationMatrix, true);
                rotationMatrix.postRotate(randomIndex);
                mainFrame.addView(magicView);
            } else if (magicIndex == 3) {
                // Position 3 does not append to magicSeeds, and it draws a new randomIndex before
                // its first postRotate, so layerBitmap1 turns by that fresh 0 to 12 rather than
                // the previous pick's value. layerBitmap3 is scaled to 110 by 100 and layerBitmap4
                // to 100 by 100 without filtering.
                Log.e("hey", "2");
                MagicDrawLayer.drawCount = 0;
                magicBitmap = captureMainFrame();
                magicImage.setImageBitmap(magicBitmap);
                mainFrame.invalidate();
                mainFrame.removeView(magicView);
                magicView = new MagicDrawLayer(EditActivity.this);
                randomIndex = randomInt(0, 12);
                mainFrame.removeView(magicView);
                layerBitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.k1);
                layerBitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.k2);
                layerBitmap3 = BitmapFactory.decodeResource(getResources(), R.mipmap.k3);
                layerBitmap4 = BitmapFactory.decodeResource(getResources(), R.mipmap.k4);
                rotationMatrix.postRotate(randomIndex);
                layerBitmap3 = Bitmap.createScaledBitmap(layerBitmap3, 110, 100, false);
                layerBitmap1 = Bitmap.createScaledBitmap(layerBitmap1, 110, 90, true);
                layerBitmap2 = Bitmap.createScaledBitmap(layerBitmap2, 80, 70, true);
                layerBitmap4 = Bitmap.createScaledBitmap(layerBitmap4, 100, 100, false);
                layerBitmap1 = Bitmap.createBitmap(layerBitmap1, 0, 0, layerBitmap1.getWidth(), layerBitmap1.getHeight(), rotationMatrix, true);

                randomIndex = randomInt(0, 12);
                int angle = rotationAngles[randomIndex];
                rotationMatrix.postRotate(180f);
                rotationMatrix.postRotate(angle);
                layerBitmap5 = Bitmap.createBitmap(layerBitmap2, 0, 0, layerBitmap2.getWidth(), layerBitmap2.getHeight(), rotationMatrix, true);
                layerBitmap3 = Bitmap.createBitmap(layerBitmap3, 0, 0, layerBitmap3.getWidth(), layerBitmap3.getHeight(), rotationMatrix, true);
                rotationMatrix.postRotate(rotationAngles[randomInt(0, 12)]);
                layerBitmap4 = Bitmap.createBitmap(layerBitmap4, 0, 0, layerBitmap4.getWidth(), layerBitmap4.getHeight(), rotationMatrix, true);
                rotationMatrix.postRotate(randomIndex);
                mainFrame.addView(magicView);
            } else if (magicIndex == 4) {
                // Same steps as position 1 with the i images; layerBitmap1 is 100 by 90 and
                // layerBitmap4 110 by 100 without filtering.
                MagicDrawLayer.drawCount = 0;
                magicSeeds.add(magicSeed);
                magicBitmap = captureMainFrame();
                magicImage.setImageBitmap(magicBitmap);
                mainFrame.invalidate();
                mainFrame.removeView(magicView);
                rotationMatrix.postRotate(randomIndex);
                magicView = new MagicDrawLayer(EditActivity.this);
                mainFrame.removeView(magicView);
                layerBitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.i1);
                layerBitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.i2);
                layerBitmap3 = BitmapFactory.decodeResource(getResources(), R.mipmap.i3);
                layerBitmap4 = BitmapFactory.decodeResource(getResources(), R.mipmap.i4);
                layerBitmap1 = Bitmap.createScaledBitmap(layerBitmap1, 100, 90, true);
                layerBitmap2 = Bitmap.createScaledBitmap(layerBitmap2, 80, 70, true);
                layerBitmap3 = Bitmap.createScaledBitmap(layerBitmap3, 85, 75, true);
                layerBitmap4 = Bitmap.createScaledBitmap(layerBitmap4, 110, 100, false);
                layerBitmap1 = Bitmap.createBitmap(layerBitmap1, 0, 0, layerBitmap1.getWidth(), layerBitmap1.getHeight(), rotationMatrix, true);

                randomIndex = randomInt(0, 12);
                int angle = rotationAngles[randomIndex];
                rotationMatrix.postRotate(180f);
                rotationMatrix.postRotate(angle);
                layerBitmap5 = Bitmap.createBitmap(layerBitmap2, 0, 0, layerBitmap2.getWidth(), layerBitmap2.getHeight(), rotationMatrix, true);
                layerBitmap3 = Bitmap.createBitmap(layerBitmap3, 0, 0, layerBitmap3.getWidth(), layerBitmap3.getHeight(), rotationMatrix, true);
                rotationMatrix.postRotate(rotationAngles[randomInt(0, 12)]);
                layerBitmap4 = Bitmap.createBitmap(layerBitmap4, 0, 0, layerBitmap4.getWidth(), layerBitmap4.getHeight(), rotationMatrix, true);
                rotationMatrix.postRotate(randomIndex);
                mainFrame.addView(magicView);
            } else if (magicIndex == 5) {
                // Same steps with the w images; layerBitmap1 is 100 by 90 and layerBitmap4 120 by
                // 120 without filtering.
                MagicDrawLayer.drawCount = 0;
                magicSeeds.add(magicSeed);
                magicBitmap = captureMainFrame();
                magicImage.setImageBitmap(magicBitmap);
                mainFrame.invalidate();
                mainFrame.removeView(magicView);
                rotationMatrix.postRotate(randomIndex);
                magicView = new MagicDrawLayer(EditActivity.this);
                mainFrame.removeView(magicView);
                layerBitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.w1);
                layerBitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.w2);
                layerBitmap3 = BitmapFactory.decodeResource(getResources(), R.mipmap.w3);
                layerBitmap4 = BitmapFactory.decodeResource(getResources(), R.mipmap.w4);
                layerBitmap1 = Bitmap.createScaledBitmap(layerBitmap1, 100, 90, true);
                layerBitmap2 = Bitmap.createScaledBitmap(layerBitmap2, 80, 70, true);
                layerBitmap3 = Bitmap.createScaledBitmap(layerBitmap3, 85, 75, true);
                layerBitmap4 = Bitmap.createScaledBitmap(layerBitmap4, 120, 120, false);
                layerBitmap1 = Bitmap.createBitmap(layerBitmap1, 0, 0, layerBitmap1.getWidth(), layerBitmap1.getHeight(), rotationMatrix, true);

                randomIndex = randomInt(0, 12);
                int angle = rotationAngles[randomIndex];
                rotationMatrix.postRotate(180f);
                rotationMatrix.postRotate(angle);
                layerBitmap5 = Bitmap.createBitmap(layerBitmap2, 0, 0, layerBitmap2.getWidth(), layerBitmap2.getHeight(), rotationMatrix, true);
                layerBitmap3 = Bitmap.createBitmap(layerBitmap3, 0, 0, layerBitmap3.getWidth(), layerBitmap3.getHeight(), rotationMatrix, true);
                rotationMatrix.postRotate(rotationAngles[randomInt(0, 12)]);
                layerBitmap4 = Bitmap.createBitmap(layerBitmap4, 0, 0, layerBitmap4.getWidth(), layerBitmap4.getHeight(), rotationMatrix, true);
                rotationMatrix.postRotate(randomIndex);
                mainFrame.addView(magicView);
            } else if (magicIndex == 6) {
                // Same steps with the n images, sized as in position 2.
                MagicDrawLayer.drawCount = 0;
                magicSeeds.add(magicSeed);
                magicBitmap = captureMainFrame();
                magicImage.setImageBitmap(magicBitmap);
                mainFrame.invalidate();
                mainFrame.removeView(magicView);
                rotationMatrix.postRotate(randomIndex);
                magicView = new MagicDrawLayer(EditActivity.this);
                mainFrame.removeView(magicView);
                layerBitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.n1);
                layerBitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.n2);
                layerBitmap3 = BitmapFactory.decodeResource(getResources(), R.mipmap.n3);
                layerBitmap4 = BitmapFactory.decodeResource(getResources(), R.mipmap.n4);
                layerBitmap1 = Bitmap.createScaledBitmap(layerBitmap1, 110, 90, true);
                layerBitmap2 = Bitmap.createScaledBitmap(layerBitmap2, 80, 70, true);
                layerBitmap3 = Bitmap.createScaledBitmap(layerBitmap3, 85, 75, true);
                layerBitmap4 = Bitmap.createScaledBitmap(layerBitmap4, 110, 110, false);
                layerBitmap1 = Bitmap.createBitmap(layerBitmap1, 0, 0, layerBitmap1.getWidth(), layerBitmap1.getHeight(), rotationMatrix, true);

                randomIndex = randomInt(0, 12);
                int angle = rotationAngles[randomIndex];
                rotationMatrix.postRotate(180f);
                rotationMatrix.postRotate(angle);
                layerBitmap5 = Bitmap.createBitmap(layerBitmap2, 0, 0, layerBitmap2.getWidth(), layerBitmap2.getHeight(), rotationMatrix, true);
                layerBitmap3 = Bitmap.createBitmap(layerBitmap3, 0, 0, layerBitmap3.getWidth(), layerBitmap3.getHeight(), rotationMatrix, true);
                rotationMatrix.postRotate(rotationAngles[randomInt(0, 12)]);
                layerBitmap4 = Bitmap.createBitmap(layerBitmap4, 0, 0, layerBitmap4.getWidth(), layerBitmap4.getHeight(), rotationMatrix, true);
                rotationMatrix.postRotate(randomIndex);
                mainFrame.addView(magicView);
            } else if (magicIndex == 7) {
                // Same steps with the ss images; layerBitmap4 decodes ss3 again, the drawable used
                // for layerBitmap3, and the two end up with different sizes and angles.
                MagicDrawLayer.drawCount = 0;
                magicSeeds.add(magicSeed);
                magicBitmap = captureMainFrame();
                magicImage.setImageBitmap(magicBitmap);
                mainFrame.invalidate();
                mainFrame.removeView(magicView);
                rotationMatrix.postRotate(randomIndex);
                magicView = new MagicDrawLayer(EditActivity.this);
                mainFrame.removeView(magicView);
                layerBitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.ss1);
                layerBitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.ss2);
                layerBitmap3 = BitmapFactory.decodeResource(getResources(), R.mipmap.ss3);
                layerBitmap4 = BitmapFactory.decodeResource(getResources(), R.mipmap.ss3);
                layerBitmap1 = Bitmap.createScaledBitmap(layerBitmap1, 110, 90, true);
                layerBitmap2 = Bitmap.createScaledBitmap(layerBitmap2, 80, 70, true);
                layerBitmap3 = Bitmap.createScaledBitmap(layerBitmap3, 85, 75, true);
                layerBitmap4 = Bitmap.createScaledBitmap(layerBitmap4, 110, 110, false);
                layerBitmap1 = Bitmap.createBitmap(layerBitmap1, 0, 0, layerBitmap1.getWidth(), layerBitmap1.getHeight(), rotationMatrix, true);

                randomIndex = randomInt(0, 12);
                int angle = rotationAngles[randomIndex];
                rotationMatrix.postRotate(180f);
                rotationMatrix.postRotate(angle);
                layerBitmap5 = Bitmap.createBitmap(layerBitmap2, 0, 0, layerBitmap2.getWidth(), layerBitmap2.getHeight(), rotationMatrix, true);
                layerBitmap3 = Bitmap.createBitmap(layerBitmap3, 0, 0, layerBitmap3.getWidth(), layerBitmap3.getHeight(), rotationMatrix, true);
                rotationMatrix.postRotate(rotationAngles[randomInt(0, 12)]);
                layerBitmap4 = Bitmap.createBitmap(layerBitmap4, 0, 0, layerBitmap4.getWidth(), layerBitmap4.getHeight(), rotationMatrix, true);
                rotationMatrix.postRotate(randomIndex);
                mainFrame.addView(magicView);

            } else if (magicIndex == 8) {
                // Same steps with the x images, sized as in position 2.
                MagicDrawLayer.drawCount = 0;
                magicSeeds.add(magicSeed);
                magicBitmap = captureMainFrame();
                magicImage.setImageBitmap(magicBitmap);
                mainFrame.invalidate();
                mainFrame.removeView(magicView);
                rotationMatrix.postRotate(randomIndex);
                magicView = new MagicDrawLayer(EditActivity.this);
                mainFrame.removeView(magicView);
                layerBitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.x1);
                layerBitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.x2);
                layerBitmap3 = BitmapFactory.decodeResource(getResources(), R.mipmap.x3);
                layerBitmap4 = BitmapFactory.decodeResource(getResources(), R.mipmap.x4);
                layerBitmap1 = Bitmap.createScaledBitmap(layerBitmap1, 110, 90, true);
                layerBitmap2 = Bitmap.createScaledBitmap(layerBitmap2, 80, 70, true);
                layerBitmap3 = Bitmap.createScaledBitmap(layerBitmap3, 85, 75, true);
                layerBitmap4 = Bitmap.createScaledBitmap(layerBitmap4, 110, 110, false);
                layerBitmap1 = Bitmap.createBitmap(layerBitmap1, 0, 0, layerBitmap1.getWidth(), layerBitmap1.getHeight(), rotationMatrix, true);

                randomIndex = randomInt(0, 12);
                int angle = rotationAngles[randomIndex];
                rotationMatrix.postRotate(180f);
                rotationMatrix.postRotate(angle);
                layerBitmap5 = Bitmap.createBitmap(layerBitmap2, 0, 0, layerBitmap2.getWidth(), layerBitmap2.getHeight(), rotationMatrix, true);
                layerBitmap3 = Bitmap.createBitmap(layerBitmap3, 0, 0, layerBitmap3.getWidth(), layerBitmap3.getHeight(), rotationMatrix, true);
                rotationMatrix.postRotate(rotationAngles[randomInt(0, 12)]);
                layerBitmap4 = Bitmap.createBitmap(layerBitmap4, 0, 0, layerBitmap4.getWidth(), layerBitmap4.getHeight(), rotationMatrix, true);
                rotationMatrix.postRotate(randomIndex);
                mainFrame.addView(magicView);

            } else if (magicIndex == 9) {
                // Same steps with the l images from mipmap, sized as in position 2.
                MagicDrawLayer.drawCount = 0;
                magicSeeds.add(magicSeed);
                magicBitmap = captureMainFrame();
                magicImage.setImageBitmap(magicBitmap);
                mainFrame.invalidate();
                mainFrame.removeView(magicView);
                rotationMatrix.postRotate(randomIndex);
                magicView = new MagicDrawLayer(EditActivity.this);
                mainFrame.removeView(magicView);
                layerBitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.l1);
                layerBitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.l2);
                layerBitmap3 = BitmapFactory.decodeResource(getResources(), R.mipmap.l3);
                layerBitmap4 = BitmapFactory.decodeResource(getResources(), R.mipmap.l4);
                layerBitmap1 = Bitmap.createScaledBitmap(layerBitmap1, 110, 90, true);
                layerBitmap2 = Bitmap.createScaledBitmap(layerBitmap2, 80, 70, true);
                layerBitmap3 = Bitmap.createScaledBitmap(layerBitmap3, 85, 75, true);
                layerBitmap4 = Bitmap.createScaledBitmap(layerBitmap4, 110, 110, false);
                layerBitmap1 = Bitmap.createBitmap(layerBitmap1, 0, 0, layerBitmap1.getWidth(), layerBitmap1.getHeight(), rotationMatrix, true);

                randomIndex = randomInt(0, 12);
                int angle = rotationAngles[randomIndex];
                rotationMatrix.postRotate(180f);
                rotationMatrix.postRotate(angle);
                layerBitmap5 = Bitmap.createBitmap(layerBitmap2, 0, 0, layerBitmap2.getWidth(), layerBitmap2.getHeight(), rotationMatrix, true);
                layerBitmap3 = Bitmap.createBitmap(layerBitmap3, 0, 0, layerBitmap3.getWidth(), layerBitmap3.getHeight(), rotationMatrix, true);
                rotationMatrix.postRotate(rotationAngles[randomInt(0, 12)]);
                layerBitmap4 = Bitmap.createBitmap(layerBitmap4, 0, 0, layerBitmap4.getWidth(), layerBitmap4.getHeight(), rotationMatrix, true);
                rotationMatrix.postRotate(randomIndex);
                mainFrame.addView(magicView);

            } else if (magicIndex == 10) {
                // Same steps with the m images; layerBitmap4 decodes m2, the drawable used for
                // layerBitmap2, and is scaled to 110 by 110 and rotated on its own.
                MagicDrawLayer.drawCount = 0;
                magicSeeds.add(magicSeed);
                magicBitmap = captureMainFrame();
                magicImage.setImageBitmap(magicBitmap);
                mainFrame.invalidate();
                mainFrame.removeView(magicView);
                rotationMatrix.postRotate(randomIndex);
                magicView = new MagicDrawLayer(EditActivity.this);
                mainFrame.removeView(magicView);
                layerBitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.m1);
                layerBitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.m2);
                layerBitmap3 = BitmapFactory.decodeResource(getResources(), R.mipmap.m3);
                layerBitmap4 = BitmapFactory.decodeResource(getResources(), R.mipmap.m2);
                layerBitmap1 = Bitmap.createScaledBitmap(layerBitmap1, 110, 90, true);
                layerBitmap2 = Bitmap.createScaledBitmap(layerBitmap2, 80, 70, true);
                layerBitmap3 = Bitmap.createScaledBitmap(layerBitmap3, 85, 75, true);
                layerBitmap4 = Bitmap.createScaledBitmap(layerBitmap4, 110, 110, false);
                layerBitmap1 = Bitmap.createBitmap(layerBitmap1, 0, 0, layerBitmap1.getWidth(), layerBitmap1.getHeight(), rotationMatrix, true);

                randomIndex = randomInt(0, 12);
                int angle = rotationAngles[randomIndex];
                rotationMatrix.postRotate(180f);
                rotationMatrix.postRotate(angle);
                layerBitmap5 = Bitmap.createBitmap(layerBitmap2, 0, 0, layerBitmap2.getWidth(), layerBitmap2.getHeight(), rotationMatrix, true);
                layerBitmap3 = Bitmap.createBitmap(layerBitmap3, 0, 0, layerBitmap3.getWidth(), layerBitmap3.getHeight(), rotationMatrix, true);
                rotationMatrix.postRotate(rotationAngles[randomInt(0, 12)]);
                layerBitmap4 = Bitmap.createBitmap(layerBitmap4, 0, 0, layerBitmap4.getWidth(), layerBitmap4.getHeight(), rotationMatrix, true);
                rotationMatrix.postRotate(randomIndex);
                mainFrame.addView(magicView);

            }
        }
    }

    /**
     * Copies mainFrame's drawing cache into a new bitmap, so the result stays valid after the
     * cache is turned off again. From KitKat on, setConfig switches the copy to ARGB_8888. The
     * frame is captured as currently drawn, including any brush layer still attached.
     */
    private Bitmap captureMainFrame() {
        mainFrame.setDrawingCacheEnabled(true);
        Bitmap doodleBitmap = Bitmap.createBitmap(mainFrame.getDrawingCache());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            doodleBitmap.setConfig(Bitmap.Config.ARGB_8888);
        }
        mainFrame.setDrawingCacheEnabled(false);
        return doodleBitmap;
    }

    /**
     * Icons for magicList in the order MagicItemClickListener expects: index 0 is the none item
     * and indexes 1 to 10 are the brushes, 11 entries in all.
     */
    private void loadMagicIcons() {
        magicIcons = new ArrayList<>();
        magicIcons.add(R.drawable.iv_none);
        magicIcons.add(R.drawable.flbr);
        magicIcons.add(R.drawable.bbrush5);
        magicIcons.add(R.drawable.bbrush1);
        magicIcons.add(R.drawable.bbrush81);
        magicIcons.add(R.drawable.bbrush8);
        magicIcons.add(R.drawable.bbrush3);
        magicIcons.add(R.drawable.brss1);
        magicIcons.add(R.drawable.bbrush4);
        magicIcons.add(R.drawable.bbrush2);
        magicIcons.add(R.drawable.maple);
    }

    /**
     * Finds the adjustment views, sets up the slider and gives each icon a mode. Tapping an icon
     * sets adjustMode, moves the slider to that mode's stored value and renames the title; the
     * image is refiltered only when the slider is released.
     */
    private void initAdjustButtons() {
        filterTitle = findViewById(R.id.txtgpu);
        exposureIcon = findViewById(R.id.ivchangeexposure);
        contrastIcon = findViewById(R.id.ivchangecontrast);
        sharpenIcon = findViewById(R.id.ivchangesharpen);
        temperatureIcon = findViewById(R.id.ivchangetemperature);
        highlightIcon = findViewById(R.id.ivchangehighlight);
        shadowIcon = findViewById(R.id.ivchangeshadow);
        vignetteIcon = findViewById(R.id.ivchangevignette);
        sliderSeekBar = findViewById(R.id.sbslider);
        sliderValueText = findViewById(R.id.tvslider);
        sliderLayout = findViewById(R.id.rlslider);
        changeLayout = findViewById(R.id.llchange);
        // initSlider needs sliderSeekBar and sliderLayout, both found just above.
        initSlider();
        exposureIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adjustMode = 1;
                updateSliderLabel(brightnessValue);
                filterTitle.setText("Brightness");
                Log.d("hello", String.valueOf(adjustMode));
            }
        });
        contrastIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adjustMode = 2;
                updateSliderLabel(contrastValue);
                filterTitle.setText("Contrast");
                Log.d("hello", String.valueOf(adjustMode));

            }
        });
        sharpenIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adjustMode = 3;
                updateSliderLabel(sharpenValue);
                filterTitle.setText("Sharpen");
                Log.d("hello", String.valueOf(adjustMode));

            }
        });
        highlightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterTitle.setText("Highlight");
                adjustMode = 4;
                updateSliderLabel(highlightValue);
            }
        });
        shadowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterTitle.setText("Shadow");
                adjustMode = 5;
                updateSliderLabel(shadowValue);
            }
        });
        temperatureIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterTitle.setText("Temperature");
                adjustMode = 6;
                updateSliderLabel(temperatureValue);
            }
        });
        vignetteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterTitle.setText("Vignette");
                adjustMode = 7;
                updateSliderLabel(vignetteValue);
            }
        });
    }

    /**
     * Moves the slider to value, writes the label and places it over the thumb. Brightness and
     * temperature are labelled value minus 6, so marks 0 to 12 read -6 to 6; other modes show the
     * raw value, and mode 0 leaves the text unchanged. Any exception is swallowed.
     */
    private void updateSliderLabel(int value) {
        try {
            // setProgress reports fromUser false, so the slider listener does not call back here
            // and no loop forms.
            sliderSeekBar.setProgress(value);
            int margin = 0;
            if (adjustMode == 1) {
                sliderValueText.setText(String.valueOf(value - 6));
            } else if (adjustMode == 2) {
                sliderValueText.setText(String.valueOf(value));
            } else if (adjustMode == 3) {
                sliderValueText.setText(String.valueOf(value));
            } else if (adjustMode == 4) {
                sliderValueText.setText(String.valueOf(value));
            } else if (adjustMode == 5) {
                sliderValueText.setText(String.valueOf(value));
            } else if (adjustMode == 6) {
                sliderValueText.setText(String.valueOf(value - 6));
            } else if (adjustMode == 7) {
                sliderValueText.setText(String.valueOf(value));
            }
            // The label's left margin is the screen center minus one thumb width plus one step per
            // mark away from 6. With screenWidth 1080 and a 90 px thumb the step is 75; value 8
            // gives 540 - 90 + 150 = 600 and value 0 gives 540 - 90 - 450 = 0.
            margin = (value - 6) * sliderStepWidth;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sliderValueText.getLayoutParams();
            params.setMargins(sliderCenterMargin - sliderThumbSize + margin, DimensionUtil.dpToPx(this, 5.0f), 0, 0);
            sliderValueText.setLayoutParams(params);
        } catch (Exception e) {
        }

    }

    /**
     * Fills the ten sticker lists and maps each category button to a code, 100 to 1000 in steps of
     * 100, that showStickerDialog reads from AppState.stickerCategory. The load methods append, so
     * a second run would double every list; onCreate runs it once.
     */
    private void initEmojiButtons() {
        stickerScroll = findViewById(R.id.sticklay);
        loadAnimalStickers();
        loadBikeStickers();
        loadHorseStickers();
        loadCarStickers();
        loadBirthdayStickers();
        loadGuitarStickers();
        loadPlaneStickers();
        loadPeacockStickers();
        loadFireStickers();
        loadTattooStickers();
        emojiIcon1 = findViewById(R.id.ivemoji1);
        emojiIcon2 = findViewById(R.id.ivemoji2);
        emojiIcon3 = findViewById(R.id.ivemoji3);
        emojiIcon4 = findViewById(R.id.ivemoji4);
        emojiIcon5 = findViewById(R.id.ivemoji5);
        emojiIcon6 = findViewById(R.id.ivemoji6);
        emojiIcon7 = findViewById(R.id.ivemoji7);
        emojiIcon8 = findViewById(R.id.ivemoji8);
        emojiIcon9 = findViewById(R.id.ivemoji9);
        emojiIcon10 = findViewById(R.id.ivemoji10);
        // Codes map as 100 animal, 200 horse, 300 bike, 400 car, 500 birthday, 600 guitar, 700
        // plane, 800 peacock, 900 fire and 1000 tattoo, matching the branches in
        // showStickerDialog.
        emojiIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppState.stickerCategory = 100;
                showStickerDialog();
            }
        });
        emojiIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppState.stickerCategory = 200;
                showStickerDialog();
            }
        });
        emojiIcon3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppState.stickerCategory = 300;
                showStickerDialog();
            }


        });
        emojiIcon4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppState.stickerCategory = 400;
                showStickerDialog();
            }

        });
        emojiIcon5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppState.stickerCategory = 500;
                showStickerDialog();
            }

        });
        emojiIcon6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppState.stickerCategory = 600;
                showStickerDialog();
            }

        });
        emojiIcon7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppState.stickerCategory = 700;
                showStickerDialog();
            }

        });
        emojiIcon8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppState.stickerCategory = 800;
                showStickerDialog();
            }

        });
        emojiIcon9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppState.stickerCategory = 900;
                showStickerDialog();
            }

        });
        emojiIcon10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppState.stickerCategory = 1000;
                showStickerDialog();
            }

        });
    }

    /**
     * Lays 13 dot marks under the slider and attaches its listener. The thumb is 30 dp, a dot a
     * third of that, and the width between two thumb-width margins is split into 12 steps. With
     * screenWidth 1080 and a 90 px thumb, dots are 30 px, sit 120 px from the top and are 75 px
     * apart, the first centered on 90 and the last on 990. Any exception is swallowed.
     */
    private void initSlider() {
        try {
            sliderThumbSize = DimensionUtil.dpToPx(this, 30.0f);
            int dotSize = sliderThumbSize / 3;
            int marginTop = sliderThumbSize + dotSize;
            sliderCenterMargin = screenWidth / 2;
            sliderStepWidth = (screenWidth - sliderThumbSize * 2) / 12;
            // Starting half a dot left of one thumb width centers dot k on slider position k.
            int startMargin = sliderThumbSize - dotSize / 2;
            for (int i = 0; i < 13; i++) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dotSize, dotSize);
                layoutParams.setMargins(startMargin, marginTop, 0, 0);
                ImageView dot = new ImageView(this);
                dot.setLayoutParams(layoutParams);
                sliderLayout.addView(dot);

                // Increment the startMargin for the next dot across the size
                startMargin += sliderStepWidth;
            }
            // Brought to the front so the seek bar draws over the dots added after it and receives
            // the touches.
            sliderSeekBar.bringToFront();
            sliderSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    // Only user drags move the label live; programmatic changes from
                    // updateSliderLabel are ignored here.
                    if (fromUser) {
                        updateSliderLabel(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                    // On release the progress is stored into the field of the current mode, the
                    // label is placed again, and applyFilters rebuilds the image from all stored
                    // values.
                    if (adjustMode == 1) {
                        brightnessValue = seekBar.getProgress();
                    } else if (adjustMode == 2) {
                        contrastValue = seekBar.getProgress();
                    } else if (adjustMode == 3) {
                        sharpenValue = seekBar.getProgress();
                    } else if (adjustMode == 4) {
                        highlightValue = seekBar.getProgress();
                    } else if (adjustMode == 5) {
                        shadowValue = seekBar.getProgress();
                    } else if (adjustMode == 6) {
                        temperatureValue = seekBar.getProgress();
                    } else if (adjustMode == 7) {
                        vignetteValue = seekBar.getProgress();
                    }
                    updateSliderLabel(seekBar.getProgress());
                    applyFilters();
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Builds one FilterChain from every stored value away from its neutral point, not only the one
     * just edited, runs it on editBitmap and shows the result in editImage. Filters go in a fixed
     * order: brightness, contrast, sharpen, highlight and shadow, temperature, vignette. When all
     * are neutral a PassThroughFilter shows editBitmap unchanged. Each run starts from editBitmap
     * rather than from what editImage shows, so a flip or preset on screen is replaced. Exceptions
     * are swallowed and leave the image as it was.
     */
    private void applyFilters() {
        try {
            boolean isProcess = false;
            FilterChain filterChain = new FilterChain();
            if (brightnessValue != 6) {
                isProcess = true;
                // The brightness parameter works out to 7 minus the stored value: stored 8 gives
                // temp 3 and brightness -1, stored 4 gives temp -1 and brightness 3.
                float temp = (brightnessValue - 6) + 1.0f;
                float brightness = 2.0f - temp;
                temperatureBase = temperatureValue;
                BrightnessFilter brightnessFilter = new BrightnessFilter();
                brightnessFilter.setBrightness(brightness);
                filterChain.addFilter(brightnessFilter);
            }
            if (contrastValue != 0) {
                isProcess = true;
                // Contrast is the stored value plus 1, so stored 3 gives 4.
                float contrast = contrastValue + 1.0f;
                ContrastFilter contrastFilter = new ContrastFilter();
                contrastFilter.setContrast(contrast);
                filterChain.addFilter(contrastFilter);
            }
            if (sharpenValue != 0) {
                isProcess = true;
                float sharpen = sharpenValue;
                SharpenFilter sharpenFilter = new SharpenFilter();
                sharpenFilter.setSharpness(sharpen);
                filterChain.addFilter(sharpenFilter);
            }
            if (highlightValue != 0 || shadowValue != 0) {
                isProcess = true;
                // Highlight and shadow share one filter, added when either is non-zero. Highlights
                // fall by 0.08 per mark from 1.0 and shadows rise by 0.08 from 0, so stored 5 and
                // 5 give 0.6 and 0.4.
                float highlights = 1.0f - (highlightValue * 0.08f);
                float shadows = shadowValue * 0.08f;
                HighlightShadowFilter highlightShadowFilter = new HighlightShadowFilter();
                highlightShadowFilter.setHighlights(highlights);
                highlightShadowFilter.setShadows(shadows);
                filterChain.addFilter(highlightShadowFilter);
            }
            if (temperatureValue != 6) {
                isProcess = true;
                // Marks above 6 move 400 each and marks below move 200 each from 5000: stored 9
                // gives 3 * 400 + 5000 = 6200, stored 3 gives -3 * 200 + 5000 = 4400.
                int t = 400;
                if (temperatureValue < 6) {
                    t = 200;
                }
                float temperature = ((temperatureValue - 6) * t) + 5000.0f;
                TemperatureFilter temperatureFilter = new TemperatureFilter();
                temperatureFilter.setTemperature(temperature);
                filterChain.addFilter(temperatureFilter);
            }
            if (vignetteValue != 0) {
                isProcess = true;
                // The vignette is centered, black, starts at 0.3 and ends at 1 minus 0.01 per
                // mark, so stored 10 gives an end of 0.9.
                PointF centerPoint = new PointF();
                centerPoint.x = 0.5f;
                centerPoint.y = 0.5f;
                float[] vigColor = new float[]{0.0f, 0.0f, 0.0f};
                float vigStart = 0.3f;
                float vigEnd = 1.0f - (0.01f * vignetteValue);
                VignetteFilter vignetteFilter = new VignetteFilter(centerPoint, vigColor, vigStart, vigEnd);
                filterChain.addFilter(vignetteFilter);
            }
            if (isProcess) {
                ImageFilterPipeline imageFilterPipeline = new ImageFilterPipeline(getApplicationContext());
                imageFilterPipeline.setImage(editBitmap);
                imageFilterPipeline.setFilter(filterChain);
                Bitmap finalBitmap = imageFilterPipeline.getFilteredBitmap();
                editImage.setImageBitmap(finalBitmap);
            } else {
                ImageFilterPipeline imageFilterPipeline = new ImageFilterPipeline(getApplicationContext());
                imageFilterPipeline.setImage(editBitmap);
                imageFilterPipeline.setFilter(new PassThroughFilter());
                Bitmap finalBitmap = imageFilterPipeline.getFilteredBitmap();
                editImage.setImageBitmap(finalBitmap);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns what BlurFilter.apply produces for the given source; the caller decides where it is
     * shown. Integer division sets the radius, so progress 37 gives radius 3.
     */
    public Bitmap blurBackground(Bitmap originalBitmap, int progress) {
        BlurFilter blurFilter = new BlurFilter(originalBitmap);
        // Adjust the blur radius based on the SeekBar progress
        int radius = progress / 10;
        blurFilter.setRadius(radius);
        return blurFilter.apply();
    }

    /**
     * Dispatches toolbar and panel buttons by view id. Tool branches show their own panel, hide
     * the others and set a touch listener on drawingView: returning true consumes touches so the
     * drawing view ignores them, and only the draw branch returns false so DrawingView handles
     * strokes. Only the art branch passes "true" to setIs_touch on the brush layer. The background
     * category branches reload assetPaths and rebuild the list.
     */
    @Override
    @SuppressLint({"WrongConstant", "ResourceAsColor"})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_gallary) {
            blurSeekBar.setEnabled(true);
            // The blur bar is re-enabled because a picked photo becomes a bitmap background;
            // pickMode 100 is set before the dialog opens and reset to 0 when a crop result
            // arrives.
            AppState.pickMode = 100;
            showImageSourceDialog();
        } else if (id == R.id.bg) {
            // The bg category reloads the bgs1 folder and replaces both the adapter and the click
            // listener, so the listener reads the list the adapter was built from.
            bg1Layout.setVisibility(View.VISIBLE);
            loadAssetList("bgs1");
            backgroundAdapter = new BackgroundAdapter(assetPaths, this);
            backgroundList.setAdapter(backgroundAdapter);
            backgroundList.setVisibility(View.VISIBLE);
            backgroundList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Here the panels switch before decoding, so a failed open still hides the
                        // category list.
                        bg1Layout.setVisibility(View.GONE);
                        bgLayout.setVisibility(View.VISIBLE);
                        blurSeekBar.setEnabled(true);
                        InputStream inputStream = getAssets().open(assetPaths.get(position));
                        originalBitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        InputStream inputStream1 = getAssets().open(assetPaths.get(position));
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream1);
                        inputStream1.close();
                        bgImage.setImageBitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (id == R.id.nature) {
            // nature loads the bgs folder; the panel switch comes after both decodes, so an
            // IOException leaves the category list showing.
            bg1Layout.setVisibility(View.VISIBLE);
            loadAssetList("bgs");
            backgroundAdapter = new BackgroundAdapter(assetPaths, this);
            backgroundList.setAdapter(backgroundAdapter);
            backgroundList.setVisibility(View.VISIBLE);
            backgroundList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        blurSeekBar.setEnabled(true);
                        InputStream inputStream = getAssets().open(assetPaths.get(position));
                        originalBitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        InputStream inputStream1 = getAssets().open(assetPaths.get(position));
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream1);
                        inputStream1.close();
                        bgImage.setImageBitmap(bitmap);
                        bg1Layout.setVisibility(View.GONE);
                        bgLayout.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (id == R.id.animal) {
            // animal loads bgs2, with the same decode-then-switch order as nature.
            bg1Layout.setVisibility(View.VISIBLE);
            loadAssetList("bgs2");
            backgroundAdapter = new BackgroundAdapter(assetPaths, this);
            backgroundList.setAdapter(backgroundAdapter);
            backgroundList.setVisibility(View.VISIBLE);
            backgroundList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        blurSeekBar.setEnabled(true);
                        InputStream inputStream = getAssets().open(assetPaths.get(position));
                        originalBitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        InputStream inputStream1 = getAssets().open(assetPaths.get(position));
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream1);
                        inputStream1.close();
                        bgImage.setImageBitmap(bitmap);
                        bg1Layout.setVisibility(View.GONE);
                        bgLayout.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (id == R.id.girlfrd) {
            // girlfrd loads bgs3, with the same order as nature.
            bg1Layout.setVisibility(View.VISIBLE);
            loadAssetList("bgs3");
            backgroundAdapter = new BackgroundAdapter(assetPaths, this);
            backgroundList.setAdapter(backgroundAdapter);
            backgroundList.setVisibility(View.VISIBLE);
            backgroundList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        blurSeekBar.setEnabled(true);
                        InputStream inputStream = getAssets().open(assetPaths.get(position));
                        originalBitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        InputStream inputStream1 = getAssets().open(assetPaths.get(position));
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream1);
                        inputStream1.close();
                        bgImage.setImageBitmap(bitmap);
                        bg1Layout.setVisibility(View.GONE);
                        bgLayout.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (id == R.id.art) {
            // The art tool shows the brush panel, blocks drawing touches and enables touch on the
            // brush layer; before the first brush pick magicView is null and only a log line is
            // written.
            closeLayout.setVisibility(View.VISIBLE);

            magicLayout.setVisibility(View.VISIBLE);
            magicLayout.startAnimation(slideInAnimation);
            drawingView.setOnTouchListener(new View.OnTouchListener() {
                @Override

                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            if (magicView != null) {
                magicView.setIs_touch("true");
            } else {
                Log.e("hello", " null");
            }

            brightLayout.setVisibility(View.GONE);
            thickLayout.setVisibility(View.GONE);
            paletteList.setVisibility(View.GONE);
            bg1Layout.setVisibility(View.GONE);
            effectLayout.setVisibility(View.GONE);
            sliderLayout.setVisibility(View.GONE);
            changeLayout.setVisibility(View.GONE);
            bgLayout.setVisibility(View.GONE);
            stickerScroll.setVisibility(View.GONE);
            bgScroll.setVisibility(View.GONE);
        } else if (id == R.id.draw) {
            // Drawing tool: drawingView gets its touches again, and color and thickness are reset
            // to black and 20 on each opening, whatever selectedColor or the thickness bar hold.
            // No close button is shown for this tool.
            closeLayout.setVisibility(View.GONE);
            drawingView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            brightLayout.setVisibility(View.GONE);
            thickLayout.setVisibility(View.VISIBLE);
            paletteList.setVisibility(View.VISIBLE);
            paletteList.startAnimation(slideInAnimation);
            Log.e("hello", " draw");
            if (magicView != null) {
                magicView.setIs_touch("false");
            } else {
                Log.e("hello", " null");
            }
            bg1Layout.setVisibility(View.GONE);
            magicLayout.setVisibility(View.GONE);
            effectLayout.setVisibility(View.GONE);
            sliderLayout.setVisibility(View.GONE);
            changeLayout.setVisibility(View.GONE);
            bgLayout.setVisibility(View.GONE);
            stickerScroll.setVisibility(View.GONE);
            bgScroll.setVisibility(View.GONE);
            drawingView.setDrawingColor(ContextCompat.getColor(this, R.color.black));
            drawingView.setDrawingThickness(20.0f);
            drawingView.setVisibility(View.VISIBLE);
        } else if (id == R.id.brightness) {
            // brightness shows the subject alpha bar and blocks drawing touches.
            closeLayout.setVisibility(View.VISIBLE);
            brightLayout.setVisibility(View.VISIBLE);
            brightLayout.startAnimation(slideInAnimation);
            drawingView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            if (magicView != null) {
                magicView.setIs_touch("false");
            } else {
                Log.e("hello", " null");
            }
            thickLayout.setVisibility(View.GONE);
            paletteList.setVisibility(View.GONE);
            bg1Layout.setVisibility(View.GONE);
            magicLayout.setVisibility(View.GONE);
            effectLayout.setVisibility(View.GONE);
            sliderLayout.setVisibility(View.GONE);
            changeLayout.setVisibility(View.GONE);
            bgLayout.setVisibility(View.GONE);
            stickerScroll.setVisibility(View.GONE);
            bgScroll.setVisibility(View.GONE);
        } else if (id == R.id.adjust) {
            // adjust shows the slider with the adjustMode set last; until an icon is tapped, mode
            // 0 makes a release store nothing.
            closeLayout.setVisibility(View.VISIBLE);
            sliderLayout.setVisibility(View.VISIBLE);
            changeLayout.setVisibility(View.VISIBLE);
            sliderLayout.startAnimation(slideInAnimation);
            changeLayout.startAnimation(slideInAnimation);
            drawingView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            if (magicView != null) {
                magicView.setIs_touch("false");
            } else {
                Log.e("hello", " null");
            }
            brightLayout.setVisibility(View.GONE);
            thickLayout.setVisibility(View.GONE);
            paletteList.setVisibility(View.GONE);
            bg1Layout.setVisibility(View.GONE);
            magicLayout.setVisibility(View.GONE);
            effectLayout.setVisibility(View.GONE);
            bgLayout.setVisibility(View.GONE);
            stickerScroll.setVisibility(View.GONE);
            bgScroll.setVisibility(View.GONE);
        } else if (id == R.id.filter) {
            // filter shows the effect preset list and blocks drawing touches.
            closeLayout.setVisibility(View.VISIBLE);
            effectLayout.setVisibility(View.VISIBLE);
            effectLayout.startAnimation(slideInAnimation);
            drawingView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            if (magicView != null) {
                magicView.setIs_touch("false");
            } else {
                Log.e("hello", " null");
            }
            brightLayout.setVisibility(View.GONE);
            thickLayout.setVisibility(View.GONE);
            paletteList.setVisibility(View.GONE);
            bg1Layout.setVisibility(View.GONE);
            magicLayout.setVisibility(View.GONE);
            sliderLayout.setVisibility(View.GONE);
            changeLayout.setVisibility(View.GONE);
            bgLayout.setVisibility(View.GONE);
            stickerScroll.setVisibility(View.GONE);
            bgScroll.setVisibility(View.GONE);
        } else if (id == R.id.color) {
            // A plain color leaves no bitmap to blur, so the blur bar is disabled; the chosen
            // color comes back through onColorSelected, which handles the value 1 passed here.
            blurSeekBar.setEnabled(false);
            ColorPickerHelper.show(this, 1);
        } else if (id == R.id.text) {
            // Text opens FontPickerDialog with textEditorListener, which receives the finished
            // text in addTextSticker.
            closeLayout.setVisibility(View.GONE);
            drawingView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            if (magicView != null) {
                magicView.setIs_touch("false");
            } else {
                Log.e("hello", " null");
            }
            FontPickerDialog dialog = new FontPickerDialog(this, "", textEditorListener);
            dialog.show();
            brightLayout.setVisibility(View.GONE);
            thickLayout.setVisibility(View.GONE);
            paletteList.setVisibility(View.GONE);
            bg1Layout.setVisibility(View.GONE);
            magicLayout.setVisibility(View.GONE);
            sliderLayout.setVisibility(View.GONE);
            changeLayout.setVisibility(View.GONE);
            bgLayout.setVisibility(View.GONE);
            stickerScroll.setVisibility(View.GONE);
            bgScroll.setVisibility(View.GONE);
            effectLayout.setVisibility(View.GONE);
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        } else if (id == R.id.img_non) {
            // None clears the background bitmap and paints it white; originalBitmap is kept, and
            // the blur bar is disabled because moving it would draw that bitmap again.
            blurSeekBar.setEnabled(false);
            bgImage.setImageBitmap(null);
            bgImage.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        } else if (id == R.id.save) {
            // The sticker layer is locked before capture, and saveImage draws the layout right
            // away, before the panels below are hidden.
            stickerLayer.setLocked(true);
            closeLayout.setVisibility(View.GONE);
            saveImage();
            drawingView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            if (magicView != null) {
                magicView.setIs_touch("false");
            } else {
                Log.e("hello", " null");
            }
            brightLayout.setVisibility(View.GONE);
            thickLayout.setVisibility(View.GONE);
            paletteList.setVisibility(View.GONE);
            bg1Layout.setVisibility(View.GONE);
            magicLayout.setVisibility(View.GONE);
            effectLayout.setVisibility(View.GONE);
            sliderLayout.setVisibility(View.GONE);
            changeLayout.setVisibility(View.GONE);
            bgLayout.setVisibility(View.GONE);
            stickerScroll.setVisibility(View.GONE);
            bgScroll.setVisibility(View.GONE);
        } else if (id == R.id.stickerimg) {
            // stickers shows the category buttons and blocks drawing touches.
            closeLayout.setVisibility(View.VISIBLE);
            drawingView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            if (magicView != null) {
                magicView.setIs_touch("false");
            } else {
                Log.e("hello", " null");
            }
            brightLayout.setVisibility(View.GONE);
            thickLayout.setVisibility(View.GONE);
            paletteList.setVisibility(View.GONE);
            bg1Layout.setVisibility(View.GONE);
            magicLayout.setVisibility(View.GONE);
            effectLayout.setVisibility(View.GONE);
            sliderLayout.setVisibility(View.GONE);
            changeLayout.setVisibility(View.GONE);
            bgLayout.setVisibility(View.GONE);
            bgScroll.setVisibility(View.GONE);
            stickerScroll.setVisibility(View.VISIBLE);
            stickerScroll.startAnimation(slideInAnimation);
        } else if (id == R.id.bgs) {
            // bgs shows the category list and re-enables blur; brightLayout and bgLayout keep
            // their current visibility in this branch.
            closeLayout.setVisibility(View.VISIBLE);
            drawingView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            bgScroll.startAnimation(slideInAnimation);
            bg1Layout.startAnimation(slideInAnimation);
            if (magicView != null) {
                magicView.setIs_touch("false");
            } else {
                Log.e("hello", " null");
            }
            thickLayout.setVisibility(View.GONE);
            paletteList.setVisibility(View.GONE);
            magicLayout.setVisibility(View.GONE);
            sliderLayout.setVisibility(View.GONE);
            changeLayout.setVisibility(View.GONE);
            stickerScroll.setVisibility(View.GONE);
            blurSeekBar.setEnabled(true);
            stickerScroll.setVisibility(View.GONE);
            effectLayout.setVisibility(View.GONE);
            bg1Layout.setVisibility(View.VISIBLE);
            bgScroll.setVisibility(View.VISIBLE);
        } else if (id == R.id.flip) {
            closeLayout.setVisibility(View.GONE);
            drawingView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            if (magicView != null) {
                magicView.setIs_touch("false");
            } else {
                Log.e("hello", " null");
            }
            brightLayout.setVisibility(View.GONE);
            paletteList.setVisibility(View.GONE);
            bg1Layout.setVisibility(View.GONE);
            magicLayout.setVisibility(View.GONE);
            effectLayout.setVisibility(View.GONE);
            sliderLayout.setVisibility(View.GONE);
            changeLayout.setVisibility(View.GONE);
            bgLayout.setVisibility(View.GONE);
            stickerScroll.setVisibility(View.GONE);
            bgScroll.setVisibility(View.GONE);

            // Flip toggles between 0 and 2. Both directions build a new bitmap from editBitmap, so
            // any filter or preset output on screen is replaced by the plain or mirrored subject.
            if (flipState == 0) {
                flipHorizontal(editBitmap, editImage);
                flipState = 2;
            } else if (flipState == 2) {
                resetImage(editBitmap, editImage);
                flipState = 0;
            }
        } else if (id == R.id.night) {
            // night loads bgs4, with the same order as nature.
            bg1Layout.setVisibility(View.VISIBLE);
            loadAssetList("bgs4");
            backgroundAdapter = new BackgroundAdapter(assetPaths, this);
            backgroundList.setAdapter(backgroundAdapter);
            backgroundList.setVisibility(View.VISIBLE);
            backgroundList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        blurSeekBar.setEnabled(true);
                        InputStream inputStream = getAssets().open(assetPaths.get(position));
                        originalBitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        InputStream inputStream1 = getAssets().open(assetPaths.get(position));
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream1);
                        inputStream1.close();
                        bgImage.setImageBitmap(bitmap);
                        bg1Layout.setVisibility(View.GONE);
                        bgLayout.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * Shows a mirrored copy of the given bitmap: preScale(-1, 1) flips x, and createBitmap shifts
     * the result back into a bitmap of the same size. The source bitmap is left unchanged.
     */
    public void flipHorizontal(Bitmap originalBitmap, ImageView imageView) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        Bitmap flippedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0,
                originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
        imageView.setImageBitmap(flippedBitmap);
    }

    /**
     * Shows an unmirrored copy of the given bitmap; the 1, 1 scale is the identity, so the copy
     * matches the source.
     */
    public void resetImage(Bitmap originalBitmap, ImageView imageView) {
        Matrix matrix = new Matrix();
        matrix.preScale(1.0f, 1.0f);
        Bitmap flippedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0,
                originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
        imageView.setImageBitmap(flippedBitmap);
    }

    /**
     * Captures captureLayout on the main thread, keeps the bitmap in AppState.savedBitmap and
     * starts SaveImageTask; execute gets no files, and saveBitmapToFile picks its own path.
     */
    private void saveImage() {
        stickerLayer.setLocked(true);
        Bitmap capturedBitmap = captureLayout(captureLayout);
        AppState.savedBitmap = capturedBitmap;
        new SaveImageTask(capturedBitmap).execute();
    }

    /**
     * Draws the layout and its children into a new ARGB_8888 bitmap of the layout's current size.
     * A width or height of 0, before layout, makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    private Bitmap captureLayout(RelativeLayout layout) {
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout.draw(canvas);
        return bitmap;
    }

    /**
     * Request codes: 3 is the camera from takePhoto, 5 the gallery from pickFromGallery, 9 the
     * crop from startCrop. Results other than RESULT_OK are ignored, and request 1 from
     * ImageSaveActivity has no case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 3:
                    // The camera wrote to the EXTRA_OUTPUT URI set in takePhoto, which points at
                    // tempFile when storage is mounted, so cropping can start directly.
                    startCrop();
                    break;
                case 5:
                    // The picked content URI is copied into tempFile, because CropActivity is
                    // given a file path rather than a URI. On a failure both streams are closed,
                    // the user is told and no crop starts.
                    try (InputStream inputStream = getContentResolver().openInputStream(data.getData());
                         FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
                        // A null data intent throws at data.getData() and lands in the same catch,
                        // so a missing result also shows the message.
                        copyStream(inputStream, fileOutputStream);
                        fileOutputStream.close();
                        inputStream.close();
                        startCrop();
                    } catch (Exception e) {
                        Toast.makeText(this, "Could not open the picture.", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 9:
                    // The bitmap in CropActivity.croppedBitmap becomes the new blur source and
                    // background, the blur panel is shown and pickMode returns to 0.
                    bgLayout.setVisibility(View.VISIBLE);
                    AppState.pickMode = 0;
                    originalBitmap = CropActivity.croppedBitmap;
                    bgImage.setImageBitmap(originalBitmap);
                    break;
            }
        }
    }

    /**
     * Starts CropActivity with the path of tempFile under the image-path extra; the result comes
     * back as request 9.
     */
    private void startCrop() {
        Intent intent = new Intent(this, CropActivity.class);
        intent.putExtra("image-path", tempFile.getAbsolutePath());
        startActivityForResult(intent, 9);
    }

    /**
     * Fills the drawing palette from buildColorList; a tap reads the Integer color at that
     * position, stores it in selectedColor and sets it on the drawing view.
     */
    public void initColorPalette() {
        ArrayList<Integer> colorList = buildColorList();
        ColorPaletteAdapter adapter = new ColorPaletteAdapter(this, colorList);
        paletteList.setAdapter(adapter);
        paletteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedColor = (Integer) parent.getItemAtPosition(position);
                drawingView.setDrawingColor(selectedColor);
            }
        });

    }

    /**
     * Builds the palette in four groups. Hues run 0 to 360 in steps of 20, 19 values with both 0
     * and 360 present: 19 full colors, then 57 pale ones at saturation 0.25, 0.5 and 0.75, then 38
     * dark ones at value 0.5 and 0.75, then grays from black upward.
     */
    public static ArrayList<Integer> buildColorList() {
        ArrayList<Integer> arrayList = new ArrayList<>();
        int i = 0;
        int j = 0;
        while (j <= 360) {
            arrayList.add(hsvToColor(j, 1.0f, 1.0f));
            j += 20;
        }
        j = 0;
        while (j <= 360) {
            arrayList.add(hsvToColor(j, 0.25f, 1.0f));
            arrayList.add(hsvToColor(j, 0.5f, 1.0f));
            arrayList.add(hsvToColor(j, 0.75f, 1.0f));
            j += 20;
        }
        while (i <= 360) {
            arrayList.add(hsvToColor(i, 1.0f, 0.5f));
            arrayList.add(hsvToColor(i, 1.0f, 0.75f));
            i += 20;
        }
        // The gray loop adds 0.1f repeatedly, so the rounding of the running sum decides whether
        // the last step reaches 1.0 and adds white.
        for (float v = 0.0f; v <= 1.0f; v += 0.1f) {
            arrayList.add(hsvToColor(0.0f, 0.0f, v));
        }
        return arrayList;
    }

    /**
     * Returns an opaque color, alpha 255, from a hue in degrees and a saturation and value from 0
     * to 1.
     */
    public static int hsvToColor(float h, float s, float v) {
        float[] hsv = new float[]{h, s, v};
        return Color.HSVToColor(255, hsv);
    }

    /**
     * Copies in 1 KB chunks until read returns -1. Neither stream is flushed or closed here; the
     * caller owns both.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buf = new byte[1024];
        int len;
        while ((len = inputStream.read(buf)) != -1) {
            outputStream.write(buf, 0, len);
        }
    }

    /**
     * Parses the dialog's tag as an integer; a null or non-numeric tag throws
     * NumberFormatException. Tag 1, the background picker, clears the background bitmap, shows the
     * color and passes it back to ColorPickerHelper under the same tag; other tags do nothing.
     */
    @Override
    public void onColorSelected(DialogFragment dialog, int color) {
        switch (Integer.valueOf(dialog.getTag())) {
            case 1:
                bgImage.setImageBitmap(null);
                bgImage.setBackgroundColor(color);
                ColorPickerHelper.setColor(this, 1, color);
                break;
        }
    }

    /**
     * Writes the captured bitmap off the main thread: onPreExecute shows a progress dialog,
     * doInBackground writes the PNG, and onPostExecute hands the file to showSavedResult. The
     * progress dialog is created in onPreExecute, so showSavedResult relies on that having run
     * first.
     */
    class SaveImageTask extends AsyncTask<File, Void, File> {
        Bitmap bitmap;
        ProgressDialog progressDialog;

        /**
         * Runs on a worker thread; files is empty because execute is called without arguments.
         */
        @Override
        protected File doInBackground(File... files) {
            return saveBitmapToFile(files);
        }

        @Override
        protected void onPostExecute(File result) {
            showSavedResult(result);
        }

        /**
         * Keeps the bitmap to write, the same object saveImage stored in AppState.savedBitmap.
         */
        public SaveImageTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /**
         * Runs on the main thread after the write. A null file shows a message and stops there.
         * Otherwise the file goes to the media scanner and ImageSaveActivity opens, at once or,
         * when an interstitial is loaded, after the ad dialog has shown for 2000 ms, with the ad
         * shown right after the activity starts.
         */
        protected void showSavedResult(File file) {
            progressDialog.dismiss();
            if (file == null) {
                Toast.makeText(EditActivity.this, "Could not save the picture.", Toast.LENGTH_SHORT).show();
                return;
            }
            // The scan makes the new file visible to media apps; its completion callback does
            // nothing.
            MediaScannerConnection.scanFile(EditActivity.this, new String[]{file.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            });

            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                showAdDialog();
                // The handler is made in onPostExecute, on the main thread, so the delayed run
                // also happens there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adDialog.dismiss();
                        startActivityForResult(new Intent(EditActivity.this, ImageSaveActivity.class), 1);
                        interstitialAd.show();
                    }
                }, 2000);
            } else {
                startActivityForResult(new Intent(EditActivity.this, ImageSaveActivity.class), 1);
            }
        }

        /**
         * The image is saved under a folder named after the app in external storage, with a name
         * of the form yyyyMMdd_HHmmss.png. Two saves within the same second get the same name. A
         * failed write is logged and gives null, so no result screen opens.
         */
        protected File saveBitmapToFile(File... paths) {
            File f = Environment.getExternalStorageDirectory();
            File direct = new File(f.getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
            // The mkdirs result is not checked; if the folder is missing, the FileOutputStream
            // below throws and the method returns null.
            direct.mkdirs();

            String currentDateandTime = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageName = currentDateandTime + ".png";

            File mypath = new File(direct, imageName);
            mypath.renameTo(mypath);

            // Both shared paths name the same file, one by joining strings and one from the File
            // object.
            AppState.savedImagePath = f.getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/" + imageName;
            AppState.savedFilePath = mypath.getAbsolutePath();

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(mypath);
                // PNG is lossless, so the quality argument 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return mypath;
        }

        @Override
        protected void onPreExecute() {
            // The dialog cannot be cancelled, which keeps it on screen until showSavedResult
            // dismisses it.
            progressDialog = new ProgressDialog(EditActivity.this);
            progressDialog.setTitle("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Replaces assetPaths with a new list of "folder/name" paths for the given asset folder, ready
     * for AssetManager.open. A fresh list is assigned, so an adapter built from the previous list
     * keeps its own entries. An IOException is logged and leaves the list empty.
     */
    private void loadAssetList(String directoryPath) {
        assetPaths = new ArrayList<String>();
        assetPaths.clear();
        try {
            String[] bgs = getResources().getAssets().list(directoryPath);
            // The null check covers a null return from list; an empty array simply adds nothing.
            if (bgs != null) {
                for (String bg : bgs) {
                    assetPaths.add(directoryPath + "/" + bg);
                }
            }
        } catch (
                IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Twelve animal drawables, appended in order; that order is the grid order for code 100 in
     * showStickerDialog.
     */
    private void loadAnimalStickers() {
        animalStickers.add(R.drawable.animal1);
        animalStickers.add(R.drawable.animal2);
        animalStickers.add(R.drawable.animal3);
        animalStickers.add(R.drawable.animal4);
        animalStickers.add(R.drawable.animal5);
        animalStickers.add(R.drawable.animal6);
        animalStickers.add(R.drawable.animal7);
        animalStickers.add(R.drawable.animal8);
        animalStickers.add(R.drawable.animal9);
        animalStickers.add(R.drawable.animal10);
        animalStickers.add(R.drawable.animal11);
        animalStickers.add(R.drawable.animal12);

    }

    /**
     * Twelve bike drawables, shown for code 300.
     */
    private void loadBikeStickers() {
        bikeStickers.add(R.drawable.bike1);
        bikeStickers.add(R.drawable.bike2);
        bikeStickers.add(R.drawable.bike3);
        bikeStickers.add(R.drawable.bike4);
        bikeStickers.add(R.drawable.bike5);
        bikeStickers.add(R.drawable.bike6);
        bikeStickers.add(R.drawable.bike7);
        bikeStickers.add(R.drawable.bike8);
        bikeStickers.add(R.drawable.bike9);
        bikeStickers.add(R.drawable.bike10);
        bikeStickers.add(R.drawable.bike11);
        bikeStickers.add(R.drawable.bike12);

    }

    /**
     * Twelve horse drawables, shown for code 200.
     */
    private void loadHorseStickers() {
        horseStickers.add(R.drawable.horse1);
        horseStickers.add(R.drawable.horse2);
        horseStickers.add(R.drawable.horse3);
        horseStickers.add(R.drawable.horse4);
        horseStickers.add(R.drawable.horse5);
        horseStickers.add(R.drawable.horse6);
        horseStickers.add(R.drawable.horse7);
        horseStickers.add(R.drawable.horse8);
        horseStickers.add(R.drawable.horse9);
        horseStickers.add(R.drawable.horse10);
        horseStickers.add(R.drawable.horse11);
        horseStickers.add(R.drawable.horse12);

    }

    /**
     * Twelve car drawables, shown for code 400.
     */
    private void loadCarStickers() {
        carStickers.add(R.drawable.car1);
        carStickers.add(R.drawable.car2);
        carStickers.add(R.drawable.car3);
        carStickers.add(R.drawable.car4);
        carStickers.add(R.drawable.car5);
        carStickers.add(R.drawable.car6);
        carStickers.add(R.drawable.car7);
        carStickers.add(R.drawable.car8);
        carStickers.add(R.drawable.car9);
        carStickers.add(R.drawable.car10);
        carStickers.add(R.drawable.car11);
        carStickers.add(R.drawable.car12);

    }

    /**
     * Twelve birthday drawables, shown for code 500.
     */
    private void loadBirthdayStickers() {
        birthdayStickers.add(R.drawable.birth1);
        birthdayStickers.add(R.drawable.birth2);
        birthdayStickers.add(R.drawable.birth3);
        birthdayStickers.add(R.drawable.birth4);
        birthdayStickers.add(R.drawable.birth5);
        birthdayStickers.add(R.drawable.birth6);
        birthdayStickers.add(R.drawable.birth7);
        birthdayStickers.add(R.drawable.birth8);
        birthdayStickers.add(R.drawable.birth9);
        birthdayStickers.add(R.drawable.birth10);
        birthdayStickers.add(R.drawable.birth11);
        birthdayStickers.add(R.drawable.birth12);

    }

    /**
     * Twelve guitar drawables, shown for code 600.
     */
    private void loadGuitarStickers() {
        guitarStickers.add(R.drawable.guitar1);
        guitarStickers.add(R.drawable.guitar2);
        guitarStickers.add(R.drawable.guitar3);
        guitarStickers.add(R.drawable.guitar4);
        guitarStickers.add(R.drawable.guitar5);
        guitarStickers.add(R.drawable.guitar6);
        guitarStickers.add(R.drawable.guitar7);
        guitarStickers.add(R.drawable.guitar8);
        guitarStickers.add(R.drawable.guitar9);
        guitarStickers.add(R.drawable.guitar10);
        guitarStickers.add(R.drawable.guitar11);
        guitarStickers.add(R.drawable.guitar12);

    }

    /**
     * Twelve plane drawables, shown for code 700.
     */
    private void loadPlaneStickers() {
        planeStickers.add(R.drawable.plane1);
        planeStickers.add(R.drawable.plane2);
        planeStickers.add(R.drawable.plane3);
        planeStickers.add(R.drawable.plane4);
        planeStickers.add(R.drawable.plane5);
        planeStickers.add(R.drawable.plane6);
        planeStickers.add(R.drawable.plane7);
        planeStickers.add(R.drawable.plane8);
        planeStickers.add(R.drawable.plane9);
        planeStickers.add(R.drawable.plane10);
        planeStickers.add(R.drawable.plane11);
        planeStickers.add(R.drawable.plane12);

    }

    /**
     * Twelve peacock drawables, shown for code 800.
     */
    private void loadPeacockStickers() {
        peacockStickers.add(R.drawable.peacock1);
        peacockStickers.add(R.drawable.peacock2);
        peacockStickers.add(R.drawable.peacock3);
        peacockStickers.add(R.drawable.peacock4);
        peacockStickers.add(R.drawable.peacock5);
        peacockStickers.add(R.drawable.peacock6);
        peacockStickers.add(R.drawable.peacock7);
        peacockStickers.add(R.drawable.peacock8);
        peacockStickers.add(R.drawable.peacock9);
        peacockStickers.add(R.drawable.peacock10);
        peacockStickers.add(R.drawable.peacock11);
        peacockStickers.add(R.drawable.peacock12);

    }

    /**
     * Twelve fire drawables, shown for code 900.
     */
    private void loadFireStickers() {
        fireStickers.add(R.drawable.fire1);
        fireStickers.add(R.drawable.fire2);
        fireStickers.add(R.drawable.fire3);
        fireStickers.add(R.drawable.fire4);
        fireStickers.add(R.drawable.fire5);
        fireStickers.add(R.drawable.fire6);
        fireStickers.add(R.drawable.fire7);
        fireStickers.add(R.drawable.fire8);
        fireStickers.add(R.drawable.fire9);
        fireStickers.add(R.drawable.fire10);
        fireStickers.add(R.drawable.fire11);
        fireStickers.add(R.drawable.fire12);

    }

    /**
     * Twelve tattoo drawables, named tatto, shown for code 1000.
     */
    private void loadTattooStickers() {
        tattooStickers.add(R.drawable.tatto1);
        tattooStickers.add(R.drawable.tatto2);
        tattooStickers.add(R.drawable.tatto3);
        tattooStickers.add(R.drawable.tatto4);
        tattooStickers.add(R.drawable.tatto5);
        tattooStickers.add(R.drawable.tatto6);
        tattooStickers.add(R.drawable.tatto7);
        tattooStickers.add(R.drawable.tatto8);
        tattooStickers.add(R.drawable.tatto9);
        tattooStickers.add(R.drawable.tatto10);
        tattooStickers.add(R.drawable.tatto11);
        tattooStickers.add(R.drawable.tatto12);

    }

    /**
     * Opens a translucent, untitled sticker dialog for the code in AppState.stickerCategory: it
     * sets the title, fills the grid from the matching list and, on a tap, decodes that drawable
     * into a DrawableSticker, adds it to stickerLayer and closes. A code outside the ten values
     * leaves the grid without an adapter. The back button and a touch outside both close the
     * dialog.
     */
    public void showStickerDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.sticker_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        final TextView textView=dialog.findViewById(R.id.stickername);
        ImageView backButton = dialog.findViewById(R.id.back_dialog);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Each branch gives the grid its own list and reads the tapped drawable from that same
        // list, so grid positions line up with the ids.
        if (AppState.stickerCategory == 100) {
            textView.setText("Animal");
            stickerAdapter = new StickerAdapter(getApplicationContext(), animalStickers);
            stickerGrid = dialog.findViewById(R.id.gridStickerList);
            stickerGrid.setAdapter(stickerAdapter);
            stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> p, View v, int pos, long id) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), animalStickers.get(pos));
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                    DrawableSticker sticker = new DrawableSticker(drawable);
                    stickerLayer.addSticker(sticker);

                    dialog.dismiss();
                }
            });
        } else if (AppState.stickerCategory == 200) {
            textView.setText("Horse");
            stickerGrid = dialog.findViewById(R.id.gridStickerList);
            stickerAdapter = new StickerAdapter(getApplicationContext(), horseStickers);
            stickerGrid.setAdapter(stickerAdapter);
            stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> p, View v, int pos, long id) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), horseStickers.get(pos));
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                    DrawableSticker sticker = new DrawableSticker(drawable);
                    stickerLayer.addSticker(sticker);
                    dialog.dismiss();
                }
            });
        } else if (AppState.stickerCategory == 300) {
            textView.setText("Bike");
            stickerGrid = dialog.findViewById(R.id.gridStickerList);
            stickerAdapter = new StickerAdapter(getApplicationContext(), bikeStickers);
            stickerGrid.setAdapter(stickerAdapter);
            stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> p, View v, int pos, long id) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), bikeStickers.get(pos));
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                    DrawableSticker sticker = new DrawableSticker(drawable);
                    stickerLayer.addSticker(sticker);
                    dialog.dismiss();
                }
            });
        } else if (AppState.stickerCategory == 400) {
            textView.setText("Car");
            stickerGrid =dialog.findViewById(R.id.gridStickerList);
            stickerAdapter = new StickerAdapter(getApplicationContext(), carStickers);
            stickerGrid.setAdapter(stickerAdapter);
            stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> p, View v, int pos, long id) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), carStickers.get(pos));
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                    DrawableSticker sticker = new DrawableSticker(drawable);
                    stickerLayer.addSticker(sticker);
                    dialog.dismiss();
                }
            });
        } else if (AppState.stickerCategory == 500) {
            textView.setText("Birthday");
            stickerGrid = dialog.findViewById(R.id.gridStickerList);
            stickerAdapter = new StickerAdapter(getApplicationContext(), birthdayStickers);
            stickerGrid.setAdapter(stickerAdapter);
            stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> p, View v, int pos, long id) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), birthdayStickers.get(pos));
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                    DrawableSticker sticker = new DrawableSticker(drawable);
                    stickerLayer.addSticker(sticker);
                    dialog.dismiss();
                }
            });
        } else if (AppState.stickerCategory == 600) {
            textView.setText("Guitar");
            stickerGrid = dialog.findViewById(R.id.gridStickerList);
            stickerAdapter = new StickerAdapter(getApplicationContext(), guitarStickers);
            stickerGrid.setAdapter(stickerAdapter);
            stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> p, View v, int pos, long id) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), guitarStickers.get(pos));
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                    DrawableSticker sticker = new DrawableSticker(drawable);
                    stickerLayer.addSticker(sticker);
                    dialog.dismiss();
                }
            });
        } else if (AppState.stickerCategory == 700) {
            textView.setText("Plane");
            stickerGrid = dialog.findViewById(R.id.gridStickerList);
            stickerAdapter = new StickerAdapter(getApplicationContext(), planeStickers);
            stickerGrid.setAdapter(stickerAdapter);
            stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> p, View v, int pos, long id) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), planeStickers.get(pos));
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                    DrawableSticker sticker = new DrawableSticker(drawable);
                    stickerLayer.addSticker(sticker);
                    dialog.dismiss();
                }
            });
        } else if (AppState.stickerCategory == 800) {
            textView.setText("Peacock");
            stickerGrid = dialog.findViewById(R.id.gridStickerList);
            stickerAdapter = new StickerAdapter(getApplicationContext(), peacockStickers);
            stickerGrid.setAdapter(stickerAdapter);
            stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> p, View v, int pos, long id) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), peacockStickers.get(pos));
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                    DrawableSticker sticker = new DrawableSticker(drawable);
                    stickerLayer.addSticker(sticker);
                    dialog.dismiss();
                }
            });
        } else if (AppState.stickerCategory == 900) {
            textView.setText("Fire");
            stickerGrid = dialog.findViewById(R.id.gridStickerList);
            stickerAdapter = new StickerAdapter(getApplicationContext(), fireStickers);
            stickerGrid.setAdapter(stickerAdapter);
            stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> p, View v, int pos, long id) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), fireStickers.get(pos));
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                    DrawableSticker sticker = new DrawableSticker(drawable);
                    stickerLayer.addSticker(sticker);
                    dialog.dismiss();
                }
            });
        } else if (AppState.stickerCategory == 1000) {
            textView.setText("Tatto");
            stickerGrid = dialog.findViewById(R.id.gridStickerList);
            stickerAdapter = new StickerAdapter(getApplicationContext(), tattooStickers);
            stickerGrid.setAdapter(stickerAdapter);
            stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> p, View v, int pos, long id) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), tattooStickers.get(pos));
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                    DrawableSticker sticker = new DrawableSticker(drawable);
                    stickerLayer.addSticker(sticker);
                    dialog.dismiss();
                }
            });
        }

        dialog.show();
    }

    /**
     * Fills the preset list with 18 launcher-icon placeholders and maps each tapped position to an
     * EffectFilters preset. The adapter is told the selection and redrawn before the preset runs.
     * Presets act on editImage directly, so a later applyFilters or flip, which start from
     * editBitmap, replaces their result.
     */
    private void initEffectList() {
        for (int i = 0; i < 18; i++) {
            effectIcons.add(R.mipmap.ic_launcher);
        }
        effectAdapter = new EffectAdapter(this, effectIcons);
        effectList.setAdapter(effectAdapter);
        effectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                effectAdapter.setSelectedPosition(position);
                effectAdapter.notifyDataSetChanged();
                if (position == 0) {
                    EffectFilters.applyPreset0(editImage);
                } else if (position == 1) {
                    EffectFilters.applyPreset1(editImage);
                } else if (position == 2) {
                    EffectFilters.applyPreset2(editImage);
                } else if (position == 3) {
                    EffectFilters.applyPreset3(editImage);
                } else if (position == 4) {
                    EffectFilters.applyPreset4(editImage);
                } else if (position == 5) {
                    EffectFilters.applyPreset5(editImage);
                } else if (position == 6) {
                    EffectFilters.applyPreset6(editImage);
                } else if (position == 7) {
                    EffectFilters.applyPreset7(editImage);
                } else if (position == 8) {
                    EffectFilters.applyPreset8(editImage);
                } else if (position == 9) {
                    EffectFilters.applyPreset9(editImage);
                } else if (position == 10) {
                    EffectFilters.applyPreset10(editImage);
                } else if (position == 11) {
                    EffectFilters.applyPreset11(editImage);
                } else if (position == 12) {
                    EffectFilters.applyPreset12(editImage);
                } else if (position == 13) {
                    EffectFilters.applyPreset13(editImage);
                } else if (position == 14) {
                    EffectFilters.applyPreset14(editImage);
                } else if (position == 15) {
                    EffectFilters.applyPreset15(editImage);
                } else if (position == 16) {
                    EffectFilters.applyPreset16(editImage);
                } else if (position == 17) {
                    EffectFilters.applyPreset17(editImage);
                } else if (position == 18) {
                    EffectFilters.applyPreset18(editImage);
                }
            }
        });
    }

    /**
     * Offers camera, gallery or cancel; the choice is matched by label text, so the strings in
     * options and in the checks must stay equal.
     */
    private void showImageSourceDialog() {
        CharSequence[] options = {"Take Photo", "Choose From Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Option");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (options[which].equals("Take Photo")) {
                    dialog.dismiss();
                    takePhoto();
                } else if (options[which].equals("Choose From Gallery")) {
                    dialog.dismiss();
                    pickFromGallery();
                } else if (options[which].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Asks any picker app for an image; the content URI arrives in onActivityResult as request 5
     * and is copied into tempFile.
     */
    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 5);
    }

    /**
     * Starts the camera with request 3. With external storage mounted, output goes to tempFile
     * through a FileProvider URI whose authority, the package name plus .my.package.name.provider,
     * must match a provider declared for the app; otherwise it goes to FallbackUri.captureUri.
     * Only ActivityNotFoundException is caught, so with no camera app nothing happens, while
     * getUriForFile throws IllegalArgumentException if tempFile lies outside the provider's paths.
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri outputUri = null;
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                // outputUri is first a file URI and then replaced by the FileProvider URI, which
                // is the one sent.
                outputUri = Uri.fromFile(tempFile);
                imageUri = FileProvider.getUriForFile(EditActivity.this, getApplicationContext().getPackageName() + ".my.package.name.provider", tempFile);
                outputUri = imageUri;
            } else {
                outputUri = FallbackUri.captureUri;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, 3);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Unlocks the sticker layer each time the activity resumes, undoing the lock set on save, so
     * stickers can be moved again after returning from ImageSaveActivity.
     */
    @Override
    protected void onResume() {
        stickerLayer.setLocked(false);
        super.onResume();
    }

    /**
     * Shows a non-cancellable dialog with a GIF on a transparent window and keeps it in adDialog,
     * so the delayed runnable in showSavedResult can dismiss it.
     */
    public void showAdDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_ad, null);
        builder.setView(view);
        builder.setCancelable(false);
        GifView gifView = view.findViewById(R.id.gifView);
        gifView.setImageResource(R.mipmap.ad);
        adDialog = builder.create();
        adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        adDialog.show();
    }

    /**
     * Creates the interstitial with the placement id from the interstitial_fb string and starts
     * loading. After each dismissal a new load starts, so a later save can show another ad; load
     * errors are only logged.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Interstitial Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        interstitialAd.loadAd();
    }

    /**
     * Releases the interstitial when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    /**
     * Callbacks from FontPickerDialog. addTextSticker builds a centered TextSticker with the given
     * text, color and size and adds it to stickerLayer; the typeface comes from a case-insensitive
     * match on the font name, and a name that matches none keeps the sticker's default typeface.
     * openTextColorPicker opens a color dialog starting at black; OK reopens FontPickerDialog with
     * the chosen color and the same text, font and size, and Cancel does nothing.
     */
    TextEditorListener textEditorListener = new TextEditorListener() {
        @Override
        public void addTextSticker(String text, int colorCode, String textFont, String
                tag, int textSize) {
            TextSticker textSticker = new TextSticker(EditActivity.this);
            textSticker.setText(text);
            textSticker.setTextColor(colorCode);
            textSticker.setTextSize(textSize);
            textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            textSticker.resizeText();

            // Each name is tested in turn without else; since the names differ, at most one
            // matches.
            if (textFont.equalsIgnoreCase("Atelas Personal")) {
                textSticker.setTypeface(FontLoader.loadAtelas(EditActivity.this));
            }
            if (textFont.equalsIgnoreCase("Black Jar")) {
                textSticker.setTypeface(FontLoader.loadBlackJar(EditActivity.this));
            }
            if (textFont.equalsIgnoreCase("BLK CHCRY")) {
                textSticker.setTypeface(FontLoader.loadBlkChcry(EditActivity.this));
            }
            if (textFont.equalsIgnoreCase("Sans serif")) {
                textSticker.setTypeface(Typeface.SANS_SERIF);
            }
            if (textFont.equalsIgnoreCase("hemi head")) {
                textSticker.setTypeface(FontLoader.loadHemiHead(EditActivity.this));
            }
            if (textFont.equalsIgnoreCase("Jeboy Free")) {
                textSticker.setTypeface(FontLoader.loadJeboyFree(EditActivity.this));
            }
            if (textFont.equalsIgnoreCase("Laine")) {
                textSticker.setTypeface(FontLoader.loadLaine(EditActivity.this));
            }
            if (textFont.equalsIgnoreCase("Otfpoc")) {
                textSticker.setTypeface(FontLoader.loadOtfpoc(EditActivity.this));
            }
            if (textFont.equalsIgnoreCase("Raleway")) {
                textSticker.setTypeface(FontLoader.loadRaleway(EditActivity.this));
            }
            if (textFont.equalsIgnoreCase("Rio Glamour")) {
                textSticker.setTypeface(FontLoader.loadRioGlamour(EditActivity.this));
            }
            if (textFont.equalsIgnoreCase("Script")) {
                textSticker.setTypeface(FontLoader.loadScript(EditActivity.this));
            }
            if (textFont.equalsIgnoreCase("ShindlerFont")) {
                textSticker.setTypeface(FontLoader.loadShindlerFont(EditActivity.this));
            }
            if (textFont.equalsIgnoreCase("Sofia")) {
                textSticker.setTypeface(FontLoader.loadSofia(EditActivity.this));
            }
            if (textFont.equalsIgnoreCase("Strato")) {
                textSticker.setTypeface(FontLoader.loadStrato(EditActivity.this));
            }
            if (textFont.equalsIgnoreCase("Juan Casco")) {
                textSticker.setTypeface(FontLoader.loadJuanCasco(EditActivity.this));
            }
            if (textFont.equalsIgnoreCase("Too Freakin")) {
                textSticker.setTypeface(FontLoader.loadTooFreakin(EditActivity.this));
            }
            if (textFont.equalsIgnoreCase("Wind")) {
                textSticker.setTypeface(FontLoader.loadWindsong(EditActivity.this));
            }
            if (textFont.equalsIgnoreCase("Font Style1")) {
                textSticker.setTypeface(FontLoader.loadFontStyle1(EditActivity.this));
            }
            if (textFont.equalsIgnoreCase("Font Style2")) {
                textSticker.setTypeface(FontLoader.loadFontStyle2(EditActivity.this));
            }
            if (textFont.equalsIgnoreCase("Font Style3")) {
                textSticker.setTypeface(FontLoader.loadFontStyle3(EditActivity.this));
            }
            if (textFont.equalsIgnoreCase("Font Style4")) {
                textSticker.setTypeface(FontLoader.loadFontStyle4(EditActivity.this));
            }
            if (textFont.equalsIgnoreCase("Font Style5")) {
                textSticker.setTypeface(FontLoader.loadFontStyle5(EditActivity.this));
            }

            stickerLayer.addSticker(textSticker);

        }

        @Override
        public void openTextColorPicker(String text, String font, int textSize) {
            AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(
                    EditActivity.this,
                    Color.BLACK,
                    new AmbilWarnaDialog.OnAmbilWarnaListener() {

                        @Override
                        public void onOk(AmbilWarnaDialog dialog, int color) {
                            // The new FontPickerDialog gets textEditorListener again, so its
                            // confirmation returns to addTextSticker here.
                            new FontPickerDialog(EditActivity.this, textEditorListener, color, text, font, textSize).show();
                        }

                        @Override
                        public void onCancel(AmbilWarnaDialog dialog) {

                        }
                    });

            colorPickerDialog.show();

        }
    };

    /**
     * Contract between FontPickerDialog and the activity: addTextSticker receives the finished
     * text and its style, and openTextColorPicker asks for a text color before FontPickerDialog is
     * shown again.
     */
    public interface TextEditorListener {
        void addTextSticker(String text, int colorCode, String textFont, String tag,
                            int textSize);

        void openTextColorPicker(String text, String font, int textSize);

    }
}
