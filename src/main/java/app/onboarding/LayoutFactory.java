/*
 * Base for onboarding layout factories that turn optional JSON params into a page fragment.
 * createLayout rejects null params, lets the subclass decode them into typed layout data, then
 * lets it build the fragment for the page id. A serialization failure becomes a
 * DecodingFailedException that carries the raw JSON. The nested exceptions build their messages
 * with the simple name of their superclass in brackets.
 */
package app.onboarding;

import androidx.activity.StringBuilderTails;
import androidx.appcompat.widget.CharBuilders;

import app.data.EncodedLayoutData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.JsonElement;

import onboarding3.OnboardingPageFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class LayoutFactory<T extends EncodedLayoutData<T>> implements OnboardingLayoutFactory {
    @Override
    @NotNull
    public OnboardingPageFragment<T> createLayout(@Nullable JsonElement params, @NotNull String pageId) throws LayoutException.DecodingFailedException, LayoutException.MissingParamsException, NoSuchMethodException {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        if (params == null) {
            throw new LayoutException.MissingParamsException();
        }
        // The try also covers buildLayout, so a SerializationException thrown while building is
        // reported as a decoding failure too.
        try {
            return buildLayout(decodeParams(params), pageId);
        } catch (SerializationException unused) {
            throw new LayoutException.DecodingFailedException(params);
        }
    }

    @NotNull
    public abstract T decodeParams(@NotNull JsonElement jsonElement);

    @NotNull
    public abstract OnboardingPageFragment<T> buildLayout(@NotNull T params, @NotNull String pageId) throws NoSuchMethodException;

    /**
     * This extends Throwable rather than Exception, so the subtypes are checked exceptions that
     * callers must declare. Handlers catching only Exception will not catch them.
     */
    public static abstract class LayoutException extends Throwable {
        public LayoutException(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public static final class MissingParamsException extends LayoutException {
            public MissingParamsException() {
                super(null);
            }

            @Override
            public String getMessage() {
                StringBuilder builder = CharBuilders.startingWith('[');
                Class superclass = LayoutException.MissingParamsException.class.getSuperclass();
                // The superclass here is LayoutException, so the message reads "[LayoutException]
                // Couldn't retrieve Layout, parameters were required but not provided."
                return StringBuilderTails.appendAndBuild(builder, superclass != null ? superclass.getSimpleName() : null,
                        "] Couldn't retrieve Layout, parameters were required but not provided.");
            }
        }

        public static final class DecodingFailedException extends LayoutException {
            @NotNull
            public final JsonElement element;

            public DecodingFailedException(@NotNull JsonElement element) {
                super(null);
                this.element = element;
            }

            @Override
            public String getMessage() {
                StringBuilder builder = CharBuilders.startingWith('[');
                Class superclass = LayoutException.DecodingFailedException.class.getSuperclass();
                builder.append(superclass != null ? superclass.getSimpleName() : null);
                builder.append("] Decoding parameters failed : ");
                // Appends the element's string form. For params {"a":1}, the message is
                // "[LayoutException] Decoding parameters failed : {"a":1}."
                builder.append(this.element);
                builder.append('.');
                return builder.toString();
            }
        }
    }
}
