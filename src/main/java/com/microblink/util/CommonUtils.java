package com.microblink.util;

import android.content.Context;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Contains common utility methods.
 */
public final class CommonUtils {
    /**
     * Finds whether host Android device is in portrait orientation or not.
     * <p>
     * Note: this method is not very cheap - use it only when one really needs just information
     * about whether host device is in portrait or not. If detailed information is needed,
     * it is much better to cache some query of Display class methods.
     * </p>
     *
     * @param context application context for this device
     * @return true if device currently is in portrait view, false otherwise
     */
    public static boolean hostOrientationIsPortrait( Context context) {
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService( Context.WINDOW_SERVICE );
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // A square display counts as landscape.
        return outMetrics.widthPixels < outMetrics.heightPixels;
    }

    /**
     * Converts relative coordinates in the range 0 to 1 to absolute ones in place; for example
     * (0.5, 0.25) on 200x100 becomes (100, 25). It expects at least two elements.
     */
    public static final void absolutizePointCoordinate( float[] point, float width, float height ) {
        point[0] *= width;
        point[1] *= height;
    }

    /**
     * The inverse of absolutizePointCoordinate, also in place. A zero width or height yields
     * Infinity or NaN.
     */
    public static final void relativizePointCoordinate( float[] point, float width, float height ) {
        point[0] /= width;
        point[1] /= height;
    }

    /**
     * Clamps each edge into the range 0 to 1 on its own, so left may still end up greater than
     * right.
     */
    public static final void clampToUnitRect( RectF rect ) {
        if ( rect.left < 0.f ) {
            rect.left = 0.f;
        }
        if ( rect.left > 1.f ) {
            rect.left = 1.f;
        }
        if ( rect.top < 0.f ) {
            rect.top = 0.f;
        }
        if ( rect.top > 1.f ) {
            rect.top = 1.f;
        }
        if ( rect.right < 0.f ) {
            rect.right = 0.f;
        }
        if ( rect.right > 1.f ) {
            rect.right = 1.f;
        }
        if ( rect.bottom < 0.f ) {
            rect.bottom = 0.f;
        }
        if ( rect.bottom > 1.f ) {
            rect.bottom = 1.f;
        }
    }

    /**
     * Maps a landscape-right point to the given rotation in place. For example, code 1 with
     * screenW 100 turns (10, 20) into (80, 10).
     */
    public static final void landscapeRightPointToPoint( float[] landscapePoint, int rotation, float screenW, float screenH ) {
        float tmp;
        // rotation codes: 0, 1, 8 and 9; any other value leaves the point unchanged
        switch ( rotation ) {
            case 0:
                break;
            case 1:
                tmp = landscapePoint[1];
                landscapePoint[1] = landscapePoint[0];
                landscapePoint[0] = screenW - tmp;
                break;
            case 8:
                landscapePoint[0] = screenW - landscapePoint[0];
                landscapePoint[1] = screenH - landscapePoint[1];
                break;
            case 9:
                tmp = landscapePoint[0];
                landscapePoint[0] = landscapePoint[1];
                landscapePoint[1] = screenH - tmp;
                break;
            default:
                break;
        }
    }

    /**
     * Meant as the inverse of landscapeRightPointToPoint for the same rotation code, and it also
     * works in place.
     */
    public static final void pointToLandscapeRightPoint( float[] portraitPoint, int rotation, float screenW, float screenH ) {
        float tmp;
        // rotation codes: 0, 1, 8 and 9; any other value leaves the point unchanged
        switch ( rotation ) {
            case 0:
                break;
            case 1:
                tmp = portraitPoint[0];
                portraitPoint[0] = portraitPoint[1];
                portraitPoint[1] = screenW - tmp;
                break;
            case 8:
                portraitPoint[0] = screenW - portraitPoint[0];
                portraitPoint[1] = screenH - portraitPoint[1];
                break;
            case 9:
                tmp = portraitPoint[0];
                portraitPoint[0] = screenH - portraitPoint[1];
                portraitPoint[1] = tmp;
                break;
            default:
                break;
        }
    }
}
