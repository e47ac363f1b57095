package com.microblink;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.microblink.internal.Validate;
import com.microblink.library.R;

/**
 * A custom layout for cropping the OCR view.
 */
public class DynamicViewPort extends LinearLayout {

    // Top of the view
    private View viewPortTop;
    // Height view
    private LinearLayout viewPortHeight;
    // Bottom of the view
    private View viewPortBottom;
    // Left side of the view
    private View viewPortLeft;
    // Right side of the view
    private View viewPortRight;
    // Width view
    private FrameLayout viewPortWidth;
    // Parent view
    private LinearLayout rootView;

    public DynamicViewPort(Context context) {
        super(context);
        init(context);
    }

    public DynamicViewPort(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DynamicViewPort(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DynamicViewPort(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates the child layout into this view and looks up the child fields.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.dynamic_view_port, this, true);
        setOrientation(VERTICAL);
        rootView = findViewById(R.id.parent_view);
        viewPortTop = findViewById(R.id.view_port_top);
        viewPortHeight = findViewById(R.id.view_port_height);
        viewPortBottom = findViewById(R.id.view_port_bottom);
        viewPortLeft = findViewById(R.id.view_port_left);
        viewPortRight = findViewById(R.id.view_port_right);
        viewPortWidth = findViewById(R.id.view_port_width);
    }

    /**
     * Splits the root weight sum into top, viewport and bottom weights. With a sum of 1, top 0.2
     * and height 0.5, bottom gets 0.3.
     */
    private void setHeightViewPort(float top, float height) {
        float sumScaleHeight = rootView.getWeightSum();
        // Goes negative if top plus height exceed the weight sum; setViewPort validates the pair
        // first to rule this out.
        float bottom = sumScaleHeight - height - top;
        LinearLayout.LayoutParams paramsTop = (LinearLayout.LayoutParams) viewPortTop.getLayoutParams();
        paramsTop.weight = top;
        viewPortTop.setLayoutParams(paramsTop);
        LinearLayout.LayoutParams paramsHeight = (LinearLayout.LayoutParams) viewPortHeight.getLayoutParams();
        paramsHeight.weight = height;
        viewPortHeight.setLayoutParams(paramsHeight);
        LinearLayout.LayoutParams paramsBottom = (LinearLayout.LayoutParams) viewPortBottom.getLayoutParams();
        paramsBottom.weight = bottom;
        viewPortBottom.setLayoutParams(paramsBottom);
    }

    private void setWidthViewPort(float left, float width) {
        // Uses the middle row's weight sum, so x and width are fractions of that row, not of the
        // root.
        float sumScaleWidth = viewPortHeight.getWeightSum();
        float right = sumScaleWidth - width - left;
        LinearLayout.LayoutParams paramsLeft = (LinearLayout.LayoutParams) viewPortLeft.getLayoutParams();
        paramsLeft.weight = left;
        viewPortLeft.setLayoutParams(paramsLeft);
        LinearLayout.LayoutParams paramsWidth = (LinearLayout.LayoutParams) viewPortWidth.getLayoutParams();
        paramsWidth.weight = width;
        viewPortWidth.setLayoutParams(paramsWidth);
        LinearLayout.LayoutParams paramsRight = (LinearLayout.LayoutParams) viewPortRight.getLayoutParams();
        paramsRight.weight = right;
        viewPortRight.setLayoutParams(paramsRight);
    }

    /**
     * Method to set the background view port color
     *
     * @param color view port color resource id
     */
    public void setBackgroundColorViewPort(int color) {
        // Takes a color resource id, not a packed color int.
        int colorToBeSet = ContextCompat.getColor(getContext(), color);
        viewPortTop.setBackgroundColor(colorToBeSet);
        viewPortLeft.setBackgroundColor(colorToBeSet);
        viewPortBottom.setBackgroundColor(colorToBeSet);
        viewPortRight.setBackgroundColor(colorToBeSet);
    }

    /**
     * Method for changing the view port for the camera
     *
     * @param x      - x coordinate defined as a percentage of the width
     * @param y      - y coordinate defined as a percentage of the height
     * @param width  - width of the view port defined as a percentage of the width
     * @param height - height of the view port defined as a percentage of the height
     */
    public void setViewPort(float x, float y, float width, float height) {
        // All four values and both start and size pairs are checked before any weights change, so
        // a bad input leaves the layout as it was.
        Validate.validateParamValues(x, "X value");
        Validate.validateParamValues(y, "Y value");
        Validate.validateParamValues(width, "Width");
        Validate.validateParamValues(height, "Height");
        Validate.validateParamPairs(x, width, "width");
        Validate.validateParamPairs(y, height, "height");
        // Height is set first because the width split lives inside the viewPortHeight row.
        setHeightViewPort(y, height);
        setWidthViewPort(x, width);
        // Redraws so the new weights take effect.
        invalidate();
    }

}
