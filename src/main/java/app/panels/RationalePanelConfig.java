/*
 * Holds the title, message and button text of a permission rationale panel as final fields, with
 * equality and hashing over all three.
 */
package app.panels;

import app.assets.SerializationHelper;

import java.util.Objects;

public final class RationalePanelConfig {

	public final String title;
	public final String message;
	public final String positiveButtonText;

	public RationalePanelConfig(String title, String message, String positiveButtonText) {
		this.title = title;
		this.message = message;
		this.positiveButtonText = positiveButtonText;
	}

	/**
	 * Fields are compared with Objects.equals, so two configs whose messages or button texts are
	 * both null count as equal.
	 */
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		else if (!(o instanceof RationalePanelConfig)) {
			return false;
		}
		final RationalePanelConfig rationalePanelConfig = (RationalePanelConfig)o;
		if (!Objects.equals(this.title, rationalePanelConfig.title)) {
			return false;
		}
		if (!Objects.equals(this.message, rationalePanelConfig.message)) {
			return false;
		}
		if (!Objects.equals(this.positiveButtonText, rationalePanelConfig.positiveButtonText)) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		// title is dereferenced directly, so it must be non-null here, while message and
		// positiveButtonText may be null and hash as 0; with both null the result is
		// title.hashCode() * 961.
		int n = this.title.hashCode();
		final String message = this.message;
		int hashCode = 0;
		int hashCode2;
		if (message == null) {
			hashCode2 = 0;
		}
		else {
			hashCode2 = message.hashCode();
		}
		final String positiveButtonText = this.positiveButtonText;
		if (positiveButtonText != null) {
			hashCode = positiveButtonText.hashCode();
		}
		return (n * 31 + hashCode2) * 31 + hashCode;
	}

	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("RationalePanelConfig(title=");
		sb.append(this.title);
		sb.append(", message=");
		sb.append(this.message);
		sb.append(", positiveButtonString=");
		// The button text and closing parenthesis go through SerializationHelper.appendChar, whose
		// return value is the returned string.
		return app.assets.SerializationHelper.appendChar(sb, this.positiveButtonText, ')');
	}
}
