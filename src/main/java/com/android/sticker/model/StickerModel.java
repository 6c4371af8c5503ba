/*
 * Holds the editable state of one sticker as plain mutable data. That state covers text content
 * and styling, colors kept as strings, size and position, transform values, and shadow settings,
 * plus optional image, drawable, typeface and shader objects. Every field is public, and most have
 * a getter and setter that read or write it directly, so both ways of access change the same
 * value. No method checks ranges or nulls. The only behavior beyond field access is clone, which
 * builds a partial copy through one of the constructors.
 */
package com.android.sticker.model;

import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class StickerModel {
    /**
     * Defaults to false, so a new model reports false from isText() until setIsText(true) is
     * called; a field and a method may share a name in Java.
     */
    public boolean isText = false;
    public String text;
    /**
     * Starts at 100, while bg_alpha starts at 0 and mShadowOpacity at 50; both two-argument-plus
     * constructors overwrite it with the caller's value.
     */
    public int alpha = 100;
    /**
     * This color, bg_color and shadowColor are hex strings, while roundRectColor and bg_grd_color
     * hold ints; this class never converts between the two forms.
     */
    public String textColor = "#ffffff";
    public String timeLength;
    public float width;
    public float height;
    public float left;
    public float top;
    public float originalWidth;
    public float originalHeight;
    public float viewWidth;
    public float viewHeight;
    public boolean canEdit = true;
    public float rotationAngle = 0;
    public float x;
    public float y;
    /**
     * Boxed Float rather than float, so setTextsize(null) is accepted and getTextsize can then
     * return null; the float constructor parameter is autoboxed into it.
     */
    public Float textsize = 50F;
    public String imagePath;
    public String imageUrl;
    /**
     * Starts empty, unlike the other color strings, which start with a hex value.
     */
    public String text_border_color = "";
    public Shader text_grd_border_color = null;
    public int text_border_width = 10;
    public int increaseSizeVal;
    public String bg_color = "#000000";
    public int bg_alpha = 0;
    /**
     * Read and written through isShadowEdit and setShadowEdit, and the only flag that clone
     * carries over; it is a separate field from IsShadow further down.
     */
    public boolean isShadow = false;
    public boolean isItalic = false;
    public String mode = "0";
    public boolean isBG = true;
    public boolean isBold = false;
    public int align = 1;
    public float lineSpace = 1;
    public float letterSpacing = 0.1f;
    public float verticalSpacing = 1;
    public float shadowRadius = 10, shadowDx = 0, shadowDy = 0;
    public String shadowColor = "#000000";
    /**
     * All six start at 0, including scaleX and scaleY, so a fresh model stores a zero scale until
     * a caller sets one.
     */
    public float scaleX = 0, scaleY = 0, pX = 0, pY = 0, midX = 0, midY = 0;
    public float translateX = 0, translateY = 0;
    public boolean isStrike, isUnderline;
    public boolean isCapital, isSmall, isCamelCase;
    /**
     * Holds the very array passed to setBg_grd_color, not a copy, so later writes to that array
     * show through getBg_grd_color; null until set.
     */
    public int[] bg_grd_color;
    public String mOldtext;
    public Shader shader = null;
    /**
     * Named the same as its type; in the accessor signatures the qualified
     * android.graphics.BitmapShader names the class, while the bare name in their bodies names
     * this field.
     */
    public BitmapShader BitmapShader = null;
    public Typeface typeface = null;
    public String fontFace = null;
    /**
     * Independent of isShadow despite the similar name: only getIsShadow and setIsShadow touch it,
     * and clone does not copy it.
     */
    public boolean IsShadow = false;
    public Drawable drawable = null;
    public int roundRectColor;

    public StickerModel() {
        super();
    }

    /**
     * Sets textsize instead of align, and the last argument decides the overload: new
     * StickerModel(100, "#ffffff", 0, 40) picks the all-int constructor below, making 0 the align
     * and 40 the roundRectColor, so a float such as 40f is needed to reach this one.
     */
    public StickerModel(int alpha, String textColor, int roundRectColor, float textsize) {
        this.alpha = alpha;
        this.textColor = textColor;
        this.roundRectColor = roundRectColor;
        this.textsize = textsize;
    }

    /**
     * Fields it does not set keep their declared defaults, for example textsize stays 50 and
     * isText stays false.
     */
    public StickerModel(int alpha, String textColor, int align, int roundRectColor) {
        this.alpha = alpha;
        this.textColor = textColor;
        this.align = align;
        this.roundRectColor = roundRectColor;
    }


    /**
     * Builds a new model from alpha, textColor, align and roundRectColor, then copies isShadow;
     * every other field, such as text, sizes, position and rotation, holds its declared default in
     * the copy. The textColor string is shared, and strings cannot change. super.clone() is never
     * called, so the class needs no Cloneable.
     */
    @Override
    public StickerModel clone() {
        // With two int arguments the (int, String, int, int) constructor matches exactly and wins
        // over the float overload, so align and roundRectColor land in their own fields.
        StickerModel copy = new StickerModel(this.alpha, this.textColor, this.align, this.roundRectColor);
        copy.setShadowEdit(this.isShadow);
        return copy;
    }

    public int getAlign() {
        return align;
    }

    public void setAlign(int align) {
        this.align = align;
    }


    /**
     * Returns mSize, which is declared after these accessors and starts at 5; where a field is
     * declared does not limit its use in methods.
     */
    public int getSize() {
        return mSize;
    }

    public void setSize(int mSize) {
        this.mSize = mSize;
    }

    public int mSize = 5;

    /**
     * Shadow opacity lives in mShadowOpacity, starting at 50, not in alpha or bg_alpha.
     */
    public int getShadowAlpha() {
        return mShadowOpacity;
    }

    public void setShadowAlpha(int mShadowOpacity) {
        this.mShadowOpacity = mShadowOpacity;
    }

    public int mShadowOpacity = 50;

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getRoundRectColor() {
        return roundRectColor;
    }

    public void setRoundRectColor(int roundRectColor) {
        this.roundRectColor = roundRectColor;
    }

    /**
     * Can return null after setTextsize(null); unboxing the result into a float would then throw
     * NullPointerException.
     */
    public Float getTextsize() {
        return textsize;
    }

    public void setTextsize(Float textsize) {
        this.textsize = textsize;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float f) {
        this.width = f;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float f) {
        this.height = f;
    }

    public float getLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public float getTop() {
        return top;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public String getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(String timeLength) {
        this.timeLength = timeLength;
    }

    public boolean isText() {
        return isText;
    }

    public void setIsText(boolean isText) {
        this.isText = isText;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getText_border_width() {
        return text_border_width;
    }

    public void setText_border_width(int text_border_width) {
        this.text_border_width = text_border_width;
    }

    public String getText_border_color() {
        return text_border_color;
    }

    public void setText_border_color(String text_border_color) {
        this.text_border_color = text_border_color;
    }

    public int getIncreaseSizeVal() {
        return increaseSizeVal;
    }

    public void setIncreaseSizeVal(int increaseSizeVal) {
        this.increaseSizeVal = increaseSizeVal;
    }

    /**
     * originalWidth and originalHeight are separate from width and height, and no method here
     * keeps them in step.
     */
    public float getOriginalWidth() {
        return originalWidth;
    }

    public void setOriginalWidth(float originalWidth) {
        this.originalWidth = originalWidth;
    }

    public float getOriginalHeight() {
        return originalHeight;
    }


    public void setOriginalHeight(float originalHeight) {
        this.originalHeight = originalHeight;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public int getBg_alpha() {
        return bg_alpha;
    }

    public void setBg_alpha(int bg_alpha) {
        this.bg_alpha = bg_alpha;
    }

    public float getViewWidth() {
        return viewWidth;
    }

    public void setViewWidth(float f) {
        this.viewWidth = f;
    }

    public float getViewHeight() {
        return viewHeight;
    }

    public void setViewHeight(float f) {
        this.viewHeight = f;
    }

    /**
     * Accessor pair for isShadow, not for IsShadow.
     */
    public boolean isShadowEdit() {
        return isShadow;
    }

    public void setShadowEdit(boolean isShadow) {
        this.isShadow = isShadow;
    }

    public boolean isItalic() {
        return isItalic;
    }

    public void setItalic(boolean isItalic) {
        this.isItalic = isItalic;
    }

    public boolean isBG() {
        return isBG;
    }

    public void setBG(boolean isBG) {
        this.isBG = isBG;
    }

    public boolean isBold() {
        return isBold;
    }

    public void setBold(boolean isBold) {
        this.isBold = isBold;
    }

    /**
     * Returns the stored array itself, so a caller that writes into it changes this model's
     * gradient colors.
     */
    public int[] getBg_grd_color() {
        return bg_grd_color;
    }

    public void setBg_grd_color(int[] bg_grd_color) {
        this.bg_grd_color = bg_grd_color;
    }

    public boolean isStrike() {
        return isStrike;
    }

    public void setStrike(boolean isStrike) {
        this.isStrike = isStrike;
    }

    public boolean isUnderline() {
        return isUnderline;
    }

    public void setUnderline(boolean isUnderline) {
        this.isUnderline = isUnderline;
    }

    public boolean isCapital() {
        return isCapital;
    }

    public void setCapital(boolean isCapital) {
        this.isCapital = isCapital;
    }

    public boolean isSmall() {
        return isSmall;
    }

    public void setSmall(boolean isSmall) {
        this.isSmall = isSmall;
    }

    public boolean isCamelCase() {
        return isCamelCase;
    }

    public void setCamelCase(boolean isCamelCase) {
        this.isCamelCase = isCamelCase;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public float getShadowDx() {
        return shadowDx;
    }

    public void setShadowDx(float shadowDx) {
        this.shadowDx = shadowDx;
    }

    public float getShadowDy() {
        return shadowDy;
    }

    public void setShadowDy(float shadowDy) {
        this.shadowDy = shadowDy;
    }

    public String getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    public float getLetterSpacing() {
        return letterSpacing;
    }

    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public float getVerticalSpacing() {
        return verticalSpacing;
    }

    public void setVerticalSpacing(float verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    public float getpX() {
        return pX;
    }

    public void setpX(float pX) {
        this.pX = pX;
    }

    public float getpY() {
        return pY;
    }

    public void setpY(float pY) {
        this.pY = pY;
    }

    public float getMidX() {
        return midX;
    }

    public void setMidX(float midX) {
        this.midX = midX;
    }

    public float getMidY() {
        return midY;
    }

    public void setMidY(float midY) {
        this.midY = midY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public float getTranslateX() {
        return translateX;
    }

    public void setTranslateX(float translateX) {
        this.translateX = translateX;
    }

    public float getTranslateY() {
        return translateY;
    }

    public void setTranslateY(float translateY) {
        this.translateY = translateY;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * Reads lineSpace, which starts at 1.
     */
    public float getLineSpacing() {
        return lineSpace;
    }

    /**
     * The int parameter widens to float, so only whole values pass through here; a spacing such as
     * 1.5 has to be assigned to lineSpace directly.
     */
    public void setlineSpacing(int lineSpacing) {
        this.lineSpace = lineSpacing;
    }

    /**
     * Returns mOldtext, which stays null until setOldText is called.
     */
    public String getOldText() {
        return mOldtext;
    }

    public void setOldText(String string) {

        this.mOldtext = string;
    }

    public Shader getShader() {
        return shader;
    }

    public void setShader(Shader shader) {
        this.shader = shader;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void settypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * Reads IsShadow, which is independent of the isShadow value returned by isShadowEdit.
     */
    public boolean getIsShadow() {
        return IsShadow;
    }

    public void setIsShadow(boolean IsShadow) {
        this.IsShadow = IsShadow;
    }

    /**
     * Returns whatever setDrawable stored, or null by default.
     */
    public Drawable getDrwable() {
        return drawable;
    }

    public void setDrawable(Drawable mSrc) {
        this.drawable = mSrc;
    }

    /**
     * Returns the BitmapShader field, which is kept apart from the general shader field read by
     * getShader.
     */
    public android.graphics.BitmapShader getShaderPattern() {
        return BitmapShader;
    }

    public void setShaderPattern(android.graphics.BitmapShader bitmapShader) {
        this.BitmapShader = bitmapShader;
    }


    /**
     * Gradient border shader, null by default and stored beside the string text_border_color;
     * nothing in this class decides which of the two applies.
     */
    public Shader getText_grd_border_color() {
        return text_grd_border_color;

    }

    public void setText_grd_border_color(Shader grd_border_color) {
        this.text_grd_border_color = grd_border_color;

    }


}
