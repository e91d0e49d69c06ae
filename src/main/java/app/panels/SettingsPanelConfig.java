/*
 * Holds four panel texts and an Intent as final fields, with equality, hashing and a text form
 * over all five.
 */
package app.panels;

import android.content.Intent;

import java.util.Objects;

public final class SettingsPanelConfig {

    public final String title;
    public final String message;
    public final String positiveButtonText;
    public final String negativeButtonText;
    public final Intent intentToOpen;

    public SettingsPanelConfig(String title, String message, String positiveButtonText, String negativeButtonText, Intent intentToOpen) {
        this.title = title;
        this.message = message;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
        this.intentToOpen = intentToOpen;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        else if (!(o instanceof SettingsPanelConfig)) {
            return false;
        }
        // Objects.equals delegates to each field's equals; Intent does not override equals, so two
        // configs match only when they hold the same Intent object.
        final app.panels.SettingsPanelConfig settingsPanelConfig = (app.panels.SettingsPanelConfig)o;
        if (!Objects.equals(this.title, settingsPanelConfig.title)) {
            return false;
        }
        if (!Objects.equals(this.message, settingsPanelConfig.message)) {
            return false;
        }
        if (!Objects.equals(this.positiveButtonText, settingsPanelConfig.positiveButtonText)) {
            return false;
        }
        if (!Objects.equals(this.negativeButtonText, settingsPanelConfig.negativeButtonText)) {
            return false;
        }
        if (!Objects.equals(this.intentToOpen, settingsPanelConfig.intentToOpen)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // title and intentToOpen are dereferenced directly and must be non-null; the other three
        // texts may be null and then contribute 0.
        final int hashCode = this.title.hashCode();
        final String message = this.message;
        int hashCode2 = 0;
        int hashCode3;
        if (message == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = message.hashCode();
        }
        final String positiveButtonText = this.positiveButtonText;
        int hashCode4;
        if (positiveButtonText == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = positiveButtonText.hashCode();
        }
        final String negativeButtonText = this.negativeButtonText;
        if (negativeButtonText != null) {
            hashCode2 = negativeButtonText.hashCode();
        }
        // Each step multiplies the running total by 31 before adding the next hash; with only
        // title and intent set, hashing to t and i, the result is t * 923521 + i, since 31^4 =
        // 923521, wrapping on int overflow.
        return ((((hashCode * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode2) * 31) + this.intentToOpen.hashCode();
    }

    /**
     * Unlike RationalePanelConfig, every field and the closing parenthesis are appended here
     * before the string is built.
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("SettingsPanelConfig(title=");
        sb.append(this.title);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", positiveButtonString=");
        sb.append(this.positiveButtonText);
        sb.append(", negativeButtonString=");
        sb.append(this.negativeButtonText);
        sb.append(", intentToOpen=");
        // The Intent is rendered through its own toString.
        sb.append(this.intentToOpen);
        sb.append(')');
        return sb.toString();
    }
}
