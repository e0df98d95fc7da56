/*
 * Plain serializable record of one text style: colour, font family, name, preview text, scale,
 * size, style and timestamp, each with a getter and setter that store and return the value
 * unchanged.
 */
package app.fonts;

import java.io.Serializable;

/**
 * As a Serializable class without transient fields, all eight fields are part of its serialized
 * form, so renaming or retyping one changes that form.
 */
public class FontItem implements Serializable {
    private int color;
    private String fontFamily;

    private String name;
    private String previewText;

    private float scale;

    private int size;
    private int style;
    private long timestamp;

    public int getSize() {
        return size;
    }

    public String getPreviewText() {
        return previewText;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public int getStyle() {
        return style;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getColor() {
        return color;
    }

    public float getScale() {
        return scale;
    }

    public String getName() {
        return name;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setPreviewText(String previewText) {
        this.previewText = previewText;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setName(String name) {
        this.name = name;
    }
}
