package com.talverex.teechart;

/**
 * A text shape whose position is either computed by the chart
 * or set by the user (custom position)
 */
public class TextShapePosition extends TextShape {
    private static final long serialVersionUID = 1L;
    public boolean bCustomPosition;

    public TextShapePosition(IBaseChart chart) {
        super(chart);
    }

    public boolean getCustomPosition() {
        return bCustomPosition;
    }

    public void setCustomPosition(boolean value) {
        bCustomPosition = setBooleanProperty(bCustomPosition, value);
    }

    /**
     * Edge positions are only worth saving when the user placed the shape.
     */
    protected boolean shouldSerializeBottom() {
        return bCustomPosition;
    }
    
    protected boolean shouldSerializeLeft() {
        return bCustomPosition;
    }

    protected boolean shouldSerializeRight() {
        return bCustomPosition;
    }

    protected boolean shouldSerializeTop() {
        return bCustomPosition;
    }
}
