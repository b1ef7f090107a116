/*
 * Serializable holder for one advertisement: the call-to-action button's text and link, a
 * description, a label, a locale, a type, and an image given either as raw bytes or as a resource
 * id. It has no logic, and every field is read and written through plain accessors. Only
 * imageResourceId and type start with non-null defaults.
 */
package com.soldatro.core.domain.model.promotion;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;
import java.util.Locale;

@JsonTypeName("AdvertiseDTO")
public class AdvertiseDTO implements Serializable {
    /**
     * Fixed version for Java serialization; changing it makes instances serialized earlier fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * TEXT text from Call To Action button.
     */
    private String callToActionLabel;
    /**
     * Hyperlink from Call To Action button.
     */
    private String callToActionURL;
    /**
     * Document field.
     */
    private String describe;
    /**
     * An image stream.
     */
    private byte[] image;
    /**
     * image Resource Id.
     */
    private int imageResourceId = -1;
    /**
     * TEXT to be displayed within Advertising place.
     */
    private String label;
    /**
     * Advertisement language.
     */
    private Locale language;
    /**
     * Advertisement type.
     */
    private AdvertiseType type = AdvertiseType.WELCOME_UNKNOWN_USER_TYPE;

    public String getCallToActionLabel() {
        return callToActionLabel;
    }

    public String getCallToActionURL() {
        return callToActionURL;
    }

    public String getDescribe() {
        return describe;
    }

    /**
     * Returns the stored array itself, so changes the caller makes to it show up in this object.
     */
    public byte[] getImage() {
        return image;
    }

    /**
     * Returns -1 until a value is set.
     */
    public int getImageResourceId() {
        return imageResourceId;
    }

    public String getLabel() {
        return label;
    }

    public Locale getLanguage() {
        return language;
    }

    /**
     * Defaults to WELCOME_UNKNOWN_USER_TYPE; setType accepts null without a check.
     */
    public AdvertiseType getType() {
        return type;
    }

    public void setCallToActionLabel(String callToActionLabel) {
        this.callToActionLabel = callToActionLabel;
    }

    public void setCallToActionURL(String callToActionURL) {
        this.callToActionURL = callToActionURL;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLanguage(Locale language) {
        this.language = language;
    }

    public void setType(AdvertiseType type) {
        this.type = type;
    }
}
