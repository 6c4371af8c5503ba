/* Stand-in for the Google Mobile Ads SDK's native ad options; the stand-in's ads have no images or video. */
package d.d.b.a.e.a;

public class xx {

    public xx(int version, boolean returnUrlsForImageAssets, int imageOrientation,
              boolean requestMultipleImages, int adChoicesPlacement, Object videoOptions,
              boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
