/*
 * Runs a screen for writing or editing a text sticker: the user types into mEvMain, picks a font
 * from a horizontal list, picks a colour, and toggles letter case, bold, italic, underline and
 * strike-through. mTxtFlag decides whether a picked colour goes to the text or to a tinted
 * background behind it. When the intent carries ISEDIT equal to 1, initView copies the styling of
 * Global.mCurrsticModel into the controls. Save (mSetDone) writes the text and every styling flag
 * into Global.stickerModel, sets RESULT_OK and finishes; back sets RESULT_CANCELED. Font paths are
 * shared through Global.fontPathList and are filled once from the RawData fonts folder by the
 * LoadFonts task.
 */
package com.android.videocollagemaker;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.adapter.BGAdapter;
import com.android.adapter.ColorPickerAdapter;
import com.android.adapter.FontAdapter;
import com.android.base.BaseActivity;
import com.android.sticker.model.StickerModel;
import com.android.utils.Global;
import com.google.android.material.card.MaterialCardView;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Is registered with FontAdapter as its listener, so a tapped font arrives in onFontSelected; all
 * other state lives in the public fields below and is read back when saving.
 */
public class AddTextActivity extends BaseActivity implements FontAdapter.FontsAdapterListener {


    @BindView(R.id.mIVStyle)     public ImageView      mIVStyle;
    @BindView(R.id.mIVCap)       public ImageView       mIVCap;
    @BindView(R.id.mIVCaml_cas)  public ImageView       mIVCamlCas;
    @BindView(R.id.mIVsmall_cas) public ImageView       mIVsmallCas;
    @BindView(R.id.mIVbold)      public ImageView       mIVbold;
    @BindView(R.id.mIVitalic)    public ImageView       mIVitalic;
    @BindView(R.id.mIVunderline) public ImageView       mIVunderline;
    @BindView(R.id.mIVstrike)    public ImageView       mIVstrike;
    @BindView(R.id.recyclerViewfont)   public RecyclerView    recyclerViewfont;
    @BindView(R.id.recyclerViewColor)   public RecyclerView    recyclerViewColor;
    @BindView(R.id.mTxtClr)             public TextView       mTxtClr;
    @BindView(R.id.mEvMain)             public EditText       mEvMain;
    @BindView(R.id.mMcvColor)            public MaterialCardView mMcvColor;
    @BindView(R.id.mCVTextWidth)         public MaterialCardView mCVTextWidth;
    @BindView(R.id.mCVTextStyle)         public MaterialCardView mCVTextStyle;
    /**
     * animHide is also played on both option panels just before the screen closes on back.
     */
    public Animation animHide, animShow;




    /**
     * true sends colour picks to the text colour with no background; false paints a tinted
     * background and forces white text. The same value is saved as the sticker's BG flag.
     */
    public boolean mTxtFlag=true;
    // true means the decoration is currently off
    public boolean UnerlineFlag=true;
    /**
     * Uses the same inverted convention as UnerlineFlag: true means no strike-through, false means
     * strike-through is drawn.
     */
    public boolean strikeFlag=true;
    public boolean boldFlag=false;
    public boolean italicFlag=false;
    /**
     * textColor and BgColor hold raw entries from Global.colorArr (or the edited sticker's values)
     * and are handed to Color.parseColor on every repaint and on save.
     */
    public String textColor="#ffffff";
    public String BgColor="#000000";
    /**
     * One of "none", "upper", "lower" or "titlecase"; it is set when a case button is pressed and
     * is applied again to the final text in mSetDone.
     */
    public String mTxtStyle="none";
    public FontAdapter fontAdapter;
    public Context context;
    /**
     * Fonts directory, assigned in mSetFont before LoadFonts runs, because the background task
     * reads this field.
     */
    public File file;
    public Typeface mTypeface=null;
    /**
     * 1 means edit mode, taken from the "ISEDIT" intent extra; any other value saves a new
     * sticker.
     */
    public int ISEdit=0;
    public StickerModel CurrstickerModel;
    /**
     * Assigned from the edited sticker in edit mode but not read anywhere in this class.
     */
    public String mText="";
    /**
     * Each run of ASCII letters becomes its first letter in upper case and the rest in lower case;
     * other characters pass through unchanged via appendTail. Example: "hELLO wORLD-x2" gives
     * "Hello World-X2", and "éCOLE" gives "éCole" because é is outside [a-z].
     */
    public static String capitalize(String input) {
        StringBuffer buffer = new StringBuffer();
        Matcher matcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(input);
        while (matcher.find()) {
            matcher.appendReplacement(buffer, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        }
        return matcher.appendTail(buffer).toString();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_text;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        context=this;

        recyclerViewfont.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerViewColor.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        animShow = AnimationUtils.loadAnimation( this, R.anim.fade_in);
        animHide = AnimationUtils.loadAnimation( this, R.anim.fade_out);
        // The watcher only hides the hint while text is present and shows "Enter Some Text" again
        // when the field is emptied.
        mEvMain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    mEvMain.setHint("");
                } else {
                    mEvMain.setHint("Enter Some Text");
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mSetFont();
        mSetColor();
        Intent intent=getIntent();
        if (intent!=null){
            ISEdit=intent.getIntExtra("ISEDIT",0);
        }
        // Edit mode: CurrstickerModel is the very object held in Global.mCurrsticModel, so changes
        // saved later land on it.
        if (ISEdit==1){
            CurrstickerModel=Global.mCurrsticModel;
            mText=CurrstickerModel.getText();
            mEvMain.setText(""+CurrstickerModel.getText());
            mEvMain.setTextColor(Color.parseColor(CurrstickerModel.getTextColor()));
            // If the model has more than one case flag set, the last matching block wins: upper,
            // then lower, then title case.
            if (CurrstickerModel.isCapital()){
                mTxtStyle="upper";
                mEvMain.setText(CurrstickerModel.getText().toUpperCase());
                mIVCap.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            }
            if (CurrstickerModel.isSmall()){
                mTxtStyle="lower";
                mEvMain.setText(CurrstickerModel.getText().toLowerCase());
                mIVsmallCas.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            }
            if (CurrstickerModel.isCamelCase()){
                mTxtStyle="titlecase";

                String str=capitalize(CurrstickerModel.getText());
                mEvMain.setText(str);
                // Unlike the other case styles, title case is also written back into the model
                // right away.
                CurrstickerModel.setText(str);
                mIVCamlCas.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            }
            if (CurrstickerModel.getTypeface()!=null){
                try{
                    mTypeface=CurrstickerModel.getTypeface();
                    mEvMain.setTypeface(CurrstickerModel.getTypeface());
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            // isBG true means the sticker was saved in text-colour mode, so its own text colour is
            // restored; otherwise the text is drawn white over the background below.
            if (CurrstickerModel.getTextColor()!=null&&CurrstickerModel.isBG()){
                textColor= CurrstickerModel.getTextColor();
                mEvMain.setTextColor(Color.parseColor(CurrstickerModel.getTextColor()));
            }else {
                mEvMain.setTextColor(Color.parseColor("#ffffff"));
            }

            // A background is restored only in background mode and only when a non-blank colour
            // string was stored.
            if (CurrstickerModel.getBg_color() != null && !CurrstickerModel.getBg_color().trim().isEmpty()&&!CurrstickerModel.isBG()) {
                BgColor= CurrstickerModel.getBg_color();
                Drawable myFabSrc = this.getDrawable(R.drawable.rect_trans_full);
                myFabSrc.setColorFilter(new PorterDuffColorFilter(Color.parseColor(CurrstickerModel.getBg_color()), PorterDuff.Mode.SRC_IN));
                mEvMain.setBackgroundDrawable(myFabSrc);
            }
            mTxtFlag=CurrstickerModel.isBG();
            // Only refreshes the colour toggle card; the EditText colours were already set by the
            // steps above.
            mSetCVColor();
            strikeFlag=CurrstickerModel.isStrike();
            // Follows the inverted flag: a stored false means strike-through was on, so the flag
            // is OR-ed into the current paint flags.
            if (!strikeFlag){
                mEvMain.setPaintFlags(mEvMain.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
                mIVstrike.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            }
            boldFlag=CurrstickerModel.isBold();
            italicFlag=CurrstickerModel.isItalic();
            if (boldFlag){
                mIVbold.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            }
            if (italicFlag){
                mIVitalic.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            }
            // The style is applied on top of the current typeface, so a font restored from the
            // model stays and only gains bold and/or italic.
            if (CurrstickerModel.isBold()&&CurrstickerModel.isItalic()) {
                mEvMain.setTypeface(mEvMain.getTypeface(), Typeface.BOLD_ITALIC);
            }else if (CurrstickerModel.isItalic()){
                mEvMain.setTypeface(mEvMain.getTypeface(), Typeface.ITALIC);
            }else if (CurrstickerModel.isBold()){
                mEvMain.setTypeface(mEvMain.getTypeface(), Typeface.BOLD);
            }
            UnerlineFlag=CurrstickerModel.isUnderline();
            // Same inverted convention as strike: a stored false turns underline on.
            if (!CurrstickerModel.isUnderline()) {
                mEvMain.setPaintFlags(mEvMain.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);

                mEvMain.setText(CurrstickerModel.getText());
                mIVunderline.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            }


            // setText puts the cursor at the start, so it is moved to the end of the restored
            // text.
            mEvMain.setSelection(mEvMain.getText().length());
        }
    }
    /**
     * Reuses Global.fontPathList when the folder holds more than one entry and the list is already
     * filled; in every other case LoadFonts scans the folder and then builds the adapter.
     */
    private void mSetFont() {
        file = new File(Global.getFolder(context, "RawData")
                + File.separator
                + "fonts");
        if (file != null && file.exists() && file.listFiles().length > 1) {

            if (Global.fontPathList!=null&&Global.fontPathList.size()>0){
                mSetFontAdpater();
            }else {
                new LoadFonts().execute();
            }

        } else {
            new LoadFonts().execute();
        }
    }
    /**
     * The adapter reports a position in Global.colorArr; the colour goes to the text or to the
     * background depending on mTxtFlag at the time of the tap.
     */
    private void mSetColor() {
        recyclerViewColor.setAdapter(new ColorPickerAdapter(new BGAdapter.CurrentCollageIndexChangedListener() {
            @Override
            public void onIndexChanged(int index) {

                // The array entry is parsed and turned back into a hex string for display, while
                // the raw array entry is what gets stored in textColor or BgColor.
                String hexColor=Global.getHexString(Color.parseColor(Global.colorArr[index]));
                if (mTxtFlag){
                    textColor=Global.colorArr[index];
                    mEvMain.setTextColor(Color.parseColor(hexColor));
                    mEvMain.setBackground(null);
                }else {

                    BgColor=Global.colorArr[index];

                    // The rectangle drawable is tinted with SRC_IN, so its shape is kept and
                    // filled with the picked colour; the text is forced white in this mode.
                    Drawable myFabSrc = getDrawable(R.drawable.rect_trans_full);
                    myFabSrc.setColorFilter(new PorterDuffColorFilter(Color.parseColor(hexColor), PorterDuff.Mode.SRC_IN));
                    mEvMain.setBackground(myFabSrc);
                    mEvMain.setTextColor(Color.parseColor("#FFFFFF"));
                }

            }
        },context));
    }
    @Override
    public void onBackPressed() {
        mCVTextWidth.startAnimation(animHide);
        mCVTextWidth.setVisibility(View.INVISIBLE);
        mCVTextStyle.startAnimation(animHide);
        mCVTextStyle.setVisibility(View.INVISIBLE);
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Butter Knife sends every listed view id to this single handler, which dispatches on the id.
     */
    @OnClick({R.id.iv_back, R.id.mMBtnSave,R.id.mIVStyle,R.id.mIVWidth,R.id.mTxtClr,R.id.mIVCap,R.id.mIVCaml_cas,R.id.mIVsmall_cas,R.id.mIVbold,R.id.mIVitalic,R.id.mIVunderline,R.id.mIVstrike})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.mMBtnSave:
                mSetDone();
                break;
            case R.id.mTxtClr:
                // Flips between text-colour and background-colour mode, then repaints both the
                // toggle card and the EditText from the stored colours.
                if (mTxtFlag){
                    mTxtFlag=false;
                }else {
                    mTxtFlag=true;
                }
                mSetCardviewColor();
                break;
            case R.id.mIVStyle:

                if (mCVTextStyle.getVisibility()==View.VISIBLE){
                    mCVTextStyle.startAnimation(animHide);
                    mCVTextStyle.setVisibility(View.INVISIBLE);
                }else {
                    mCVTextStyle.setVisibility(View.VISIBLE);
                    mCVTextStyle.startAnimation(animShow );
                }
                break;
            case R.id.mIVWidth:
                if (mCVTextWidth.getVisibility()==View.VISIBLE){
                    mCVTextWidth.startAnimation(animHide);
                    mCVTextWidth.setVisibility(View.INVISIBLE);
                }else {
                    mCVTextWidth.setVisibility(View.VISIBLE);
                    mCVTextWidth.startAnimation(animShow );
                }
                break;
            // Case buttons map to positions 0 upper, 1 title case and 2 lower, as read in
            // mSetTextWidthclr.
            case R.id.mIVCap:
                mSetTextWidthclr(0);
                break;
            case R.id.mIVCaml_cas:
                mSetTextWidthclr(1);
                break;
            case R.id.mIVsmall_cas:
                mSetTextWidthclr(2);
                break;
            case R.id.mIVbold:
                mSetTextStyleclr(0);
                break;
            case R.id.mIVitalic:
                mSetTextStyleclr(1);
                break;
            case R.id.mIVunderline:
                // Both branches flip the flag and then call the same renderer, which works out the
                // decorations from both flags together.
                if (UnerlineFlag){
                    UnerlineFlag=false;
                    mSetTextUnderLineclr();
                }else {
                    UnerlineFlag=true;
                    mSetTextUnderLineclr();
                }
                break;
            case R.id.mIVstrike:
                if (strikeFlag){
                    strikeFlag=false;
                    mSetTextUnderLineclr();
                }else {
                    strikeFlag=true;
                    mSetTextUnderLineclr();
                }
                break;


                default:
                    break;

        }
    }
    /**
     * Starts from the highlighted colorPrimary look and switches to the surface look when mTxtFlag
     * is true, so the highlighted card means background mode. It then repaints the EditText from
     * textColor or BgColor.
     */
    private void mSetCardviewColor() {
        mMcvColor.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mMcvColor.setStrokeColor(getResources().getColor(R.color.colorPrimary));
        mTxtClr.setTextColor(getResources().getColor(R.color.white));

        if (mTxtFlag){
            mMcvColor.setCardBackgroundColor(getResources().getColor(R.color.colorSurface));

            mMcvColor.setStrokeColor(getResources().getColor(R.color.strokeclr));
            mTxtClr.setTextColor(getResources().getColor(R.color.colorPrimary));
        }


        if (mTxtFlag){
            mEvMain.setTextColor(Color.parseColor(textColor));
            mEvMain.setBackground(null);
        }else {

            Drawable myFabSrc = getDrawable(R.drawable.rect_trans_full);
            myFabSrc.setColorFilter(new PorterDuffColorFilter(Color.parseColor(BgColor), PorterDuff.Mode.SRC_IN));
            mEvMain.setBackground(myFabSrc);
            mEvMain.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }
    /**
     * Same card styling as mSetCardviewColor without touching the EditText, for use while
     * restoring a sticker whose colours are already applied.
     */
    private void mSetCVColor() {
        mMcvColor.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mMcvColor.setStrokeColor(getResources().getColor(R.color.colorPrimary));
        mTxtClr.setTextColor(getResources().getColor(R.color.white));

        if (mTxtFlag){
            mMcvColor.setCardBackgroundColor(getResources().getColor(R.color.colorSurface));

            mMcvColor.setStrokeColor(getResources().getColor(R.color.strokeclr));
            mTxtClr.setTextColor(getResources().getColor(R.color.colorPrimary));
        }



    }
    /**
     * Resets all three case icons to white and highlights only the chosen one; any position other
     * than 0 or 1 is treated as lower case.
     */
    private void mSetTextWidthclr(int pos) {
        mIVCap.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        mIVCamlCas.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        mIVsmallCas.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        String value="upper";
        if (pos==0){
            mIVCap.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            value="upper";
        }else if (pos==1){
            mIVCamlCas.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            value="titlecase";
        }else {
            mIVsmallCas.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            value="lower";
        }

        capitalizeString(value);
        // The rewrite in capitalizeString replaces the text and moves the cursor to the start, so
        // it is moved back to the end.
        mEvMain.setSelection(mEvMain.getText().length());
    }
    /**
     * Records the style in mTxtStyle and rewrites the current text in place. Example: "hello
     * wORLD" becomes "HELLO WORLD" for upper and "Hello World" for titlecase; an unknown style
     * makes no replacements, and appendTail returns the text unchanged.
     */
    private void capitalizeString(String str)
    {
        mTxtStyle=str;
        StringBuffer s = new StringBuffer();

        String  SplitString  = mEvMain.getText().toString();
        Matcher m = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(SplitString);
        if (str.equalsIgnoreCase("upper")){
            while (m.find())
            {
                m.appendReplacement(s, m.group(1).toUpperCase()
                        + m.group(2).toUpperCase());
            }
        }else if (str.equalsIgnoreCase("lower")){
            while (m.find())
            {
                m.appendReplacement(s, m.group(1).toLowerCase()
                        + m.group(2).toLowerCase());
            }
        }else if (str.equalsIgnoreCase("titlecase")){
            while (m.find())
            {
                m.appendReplacement(s, m.group(1).toUpperCase()
                        + m.group(2).toLowerCase());
            }
        }

        mEvMain.setText(m.appendTail(s).toString());
    }
    /**
     * Maps the two inverted flags onto four cases: both true gives no decoration, strike true with
     * underline false gives underline only, strike false with underline true gives strike only,
     * and both false gives both. setPaintFlags(0) runs first in every case, so every paint flag is
     * cleared, not just the decorations, before the chosen ones are OR-ed back in.
     */
    private void mSetTextUnderLineclr() {
        if (UnerlineFlag||strikeFlag){
            if (strikeFlag){
                if (UnerlineFlag){

                    mEvMain.setPaintFlags(0);
                    mIVunderline.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                }else {
                    mEvMain.setPaintFlags(0);
                    mEvMain.setPaintFlags(mEvMain.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                    mIVunderline.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));

                }
                mIVstrike.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            }else {
                mEvMain.setPaintFlags(0);
                mEvMain.setPaintFlags(mEvMain.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mIVstrike.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
                mIVunderline.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));

            }

        }else {
            mEvMain.setPaintFlags(0);
            mEvMain.setPaintFlags(mEvMain.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            mIVunderline.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            mIVstrike.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        }

    }
    /**
     * Position 0 toggles bold and position 1 toggles italic, each keeping the other style; any
     * other position does nothing. When the last remaining style is removed, a null family is
     * passed, so the view falls back to the default typeface while mTypeface still holds the
     * picked font for saving.
     */
    private void mSetTextStyleclr(int pos) {

        if (pos==0){
            if (italicFlag&&!boldFlag){
                mIVbold.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
                mEvMain.setTypeface(mEvMain.getTypeface(), Typeface.BOLD_ITALIC);
                boldFlag=true;
            }else if (italicFlag&&boldFlag){
                mIVbold.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                mEvMain.setTypeface(mEvMain.getTypeface(), Typeface.ITALIC);
                boldFlag=false;
            }else if (boldFlag){
                mIVbold.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                mEvMain.setTypeface(null, Typeface.NORMAL);
                boldFlag=false;
            }else {

                mIVbold.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
                mEvMain.setTypeface(mEvMain.getTypeface(), Typeface.BOLD);
                boldFlag=true;
            }
        }else if (pos==1){
            if (boldFlag&&!italicFlag){
                mIVitalic.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
                mEvMain.setTypeface(mEvMain.getTypeface(), Typeface.BOLD_ITALIC);
                italicFlag=true;
            }else if (boldFlag&&italicFlag){
                mIVitalic.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                mEvMain.setTypeface(mEvMain.getTypeface(), Typeface.BOLD);
                italicFlag=false;
            }else if (italicFlag){
                mIVitalic.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                mEvMain.setTypeface(null, Typeface.NORMAL);
                italicFlag=false;
            }else {

                mIVitalic.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
                mEvMain.setTypeface(mEvMain.getTypeface(), Typeface.ITALIC);
                italicFlag=true;
            }
        }

    }
    @Override
    public void onFontSelected(Typeface mTypeface) {
        mEvMain.setTypeface(mTypeface);
        this.mTypeface=mTypeface;
    }
    /**
     * Runs the folder scan off the main thread. onPreExecute and onPostExecute run on the main
     * thread, so the progress dialog and the adapter are handled there.
     */
    public class LoadFonts extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Global.displayProgress(context);
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // A missing folder skips the scan, but onPostExecute still builds the adapter from
                // whatever the shared list already holds.
                if (!file.exists()) {
                    return null;
                }
                File[] listFile = file.listFiles();
                // Paths are added only when the folder has more than one entry, and they are
                // appended to the shared list without clearing it first.
                if (listFile.length > 1) {
                    for (int i = 0; i < listFile.length; i++) {
                        Global.fontPathList.add(listFile[i].getAbsolutePath());
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Global.dismissProgress();
            mSetFontAdpater();

        }
    }
    private void mSetFontAdpater() {
        // Every font path goes to the adapter with this activity as its listener, and the list is
        // made visible only after the adapter is set.
        fontAdapter = new FontAdapter(context, Global.fontPathList, this);
        recyclerViewfont.setAdapter(fontAdapter);
        recyclerViewfont.setVisibility(View.VISIBLE);
    }

    /**
     * A fresh StickerModel is put in Global.stickerModel before the empty check, so even a refused
     * save replaces the previous global model. The empty check uses the untrimmed text, so input
     * of only spaces passes and is saved as an empty string.
     */
    private void mSetDone(){
        try{
            Global.stickerModel=new StickerModel();
            if (mEvMain.getText().toString().equals("")){
                Toast.makeText(this,"Enter Text",Toast.LENGTH_SHORT).show();
            }else {
                Global.hideKeyboard(AddTextActivity.this);
                String text=mEvMain.getText().toString().trim();
                // Edit mode copies the current settings onto the existing model and clears its old
                // case flags through setTextstyle; new mode sets at most one case flag on the
                // fresh model.
                if (ISEdit==1){
                    if (CurrstickerModel!=null){
                        // If CurrstickerModel is null, Global.stickerModel stays the blank model
                        // created above and RESULT_OK is still returned.
                        Global.stickerModel=CurrstickerModel;

                        try{
                            StringBuffer s = new StringBuffer();
                            // The case transform is applied again to the trimmed text, so the
                            // saved text matches mTxtStyle even if the user typed after choosing a
                            // style.
                            Matcher m = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(text);
                            if (mTxtStyle.equalsIgnoreCase("upper")){
                                setTextstyle("upper");
                                while (m.find())
                                {
                                    m.appendReplacement(s, m.group(1).toUpperCase()
                                            + m.group(2).toUpperCase());
                                }
                            }else if (mTxtStyle.equalsIgnoreCase("lower")){
                                setTextstyle("lower");
                                while (m.find())
                                {
                                    m.appendReplacement(s, m.group(1).toLowerCase()
                                            + m.group(2).toLowerCase());
                                }
                            }else if (mTxtStyle.equalsIgnoreCase("titlecase")){
                                setTextstyle("titlecase");
                                while (m.find())
                                {
                                    m.appendReplacement(s, m.group(1).toUpperCase()
                                            + m.group(2).toLowerCase());
                                }
                            }

                            // With style "none" the trimmed field text is saved as typed;
                            // otherwise the text rebuilt by the matcher is saved.
                            if (mTxtStyle.equalsIgnoreCase("none")){
                                setTextstyle("none");
                                Global.stickerModel.setText(mEvMain.getText().toString().trim());
                            }else {
                                Global.stickerModel.setText(m.appendTail(s).toString());
                            }

                        }catch (Exception e){
                            e.printStackTrace();

                        }

                        Global.stickerModel.setAlpha(255);
                        Global.stickerModel.setIsText(true);
                        Global.stickerModel.setTextColor(this.textColor);
                        Global.stickerModel.setBg_color(this.BgColor);
                        Global.stickerModel.setUnderline(UnerlineFlag);
                        Global.stickerModel.setStrike(strikeFlag);
                        Global.stickerModel.setItalic(italicFlag);
                        Global.stickerModel.setBold(boldFlag);
                        Global.stickerModel.setBG(mTxtFlag);
                        // A font is stored only when one was picked or restored, so an edited
                        // sticker keeps its earlier font when mTypeface is null.
                        if(mTypeface != null)
                            Global.stickerModel.settypeface(mTypeface);
                    }

                    setResult(RESULT_OK);
                    finish();
                }else {
                    // New sticker: only the flag for the chosen case style is set on the fresh
                    // model; the three are never cleared here.
                    try{
                        StringBuffer s = new StringBuffer();
                        Matcher m = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(text);
                        if (mTxtStyle.equalsIgnoreCase("upper")){
                            Global.stickerModel.setCapital(true);
                            while (m.find())
                            {
                                m.appendReplacement(s, m.group(1).toUpperCase()
                                        + m.group(2).toUpperCase());
                            }
                        }else if (mTxtStyle.equalsIgnoreCase("lower")){
                            Global.stickerModel.setSmall(true);
                            while (m.find())
                            {
                                m.appendReplacement(s, m.group(1).toLowerCase()
                                        + m.group(2).toLowerCase());
                            }
                        }else if (mTxtStyle.equalsIgnoreCase("titlecase")){
                            Global.stickerModel.setCamelCase(true);
                            while (m.find())
                            {
                                m.appendReplacement(s, m.group(1).toUpperCase()
                                        + m.group(2).toLowerCase());
                            }
                        }

                        if (mTxtStyle.equalsIgnoreCase("none")){
                            Global.stickerModel.setText(mEvMain.getText().toString().trim());
                        }else {
                            Global.stickerModel.setText(m.appendTail(s).toString());
                        }

                    }catch (Exception e){
                        e.printStackTrace();

                    }
                    // The stored flags keep the inverted underline and strike convention, and the
                    // BG flag records text-colour mode as true.
                    Global.stickerModel.setAlpha(255);
                    Global.stickerModel.setIsText(true);
                    Global.stickerModel.setTextColor(this.textColor);
                    Global.stickerModel.setBg_color(this.BgColor);
                    Global.stickerModel.setUnderline(UnerlineFlag);
                    Global.stickerModel.setStrike(strikeFlag);
                    Global.stickerModel.setItalic(italicFlag);
                    Global.stickerModel.setBold(boldFlag);
                    Global.stickerModel.setBG(mTxtFlag);
                    if(mTypeface != null)
                        Global.stickerModel.settypeface(mTypeface);

                    setResult(RESULT_OK);
                    finish();
                }

            }
        }catch (Exception e){
            // Any exception thrown before finish is only logged, and the screen stays open.
            e.printStackTrace();
        }

    }
    /**
     * Clears all three case flags, then sets at most one; "none" or any unknown value leaves all
     * three false.
     */
    private void setTextstyle(String str)
    {
        Global.stickerModel.setCapital(false);
        Global.stickerModel.setSmall(false);
        Global.stickerModel.setCamelCase(false);
        if (str.equalsIgnoreCase("upper")){
            Global.stickerModel.setCapital(true);
        }else if (str.equalsIgnoreCase("lower")){
            Global.stickerModel.setSmall(true);
        }else if (str.equalsIgnoreCase("titlecase")){
            Global.stickerModel.setCamelCase(true);
        }

    }

}
