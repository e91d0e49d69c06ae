/*
 * Unrelated static helpers that share no state. One composes char parsers into a literal parser.
 * The others only construct a scope from its parent, wrap a value in a remote state entry for a
 * listener, or copy an iterable into a list.
 */
package androidx.appcompat.widget;

import app.parser.CharParsersKt;
import app.parser.ConcatStringsKt;
import app.parser.ParserFunctionsKt;
import app.parser.ParserInput;
import kotlin.jvm.functions.Function1;

// R8-merged static helpers; A = the parser of a string literal, built from the project's own char parsers.
public final class k_2 {
    private k_2() {
    }

    /** Matches literal exactly and returns it; on a mismatch the input rewinds to where it began. */
    public static Function1<ParserInput<Character>, String> A(String literal) {
        // Builds from the right: the last char's parser comes first, then each earlier char is
        // concatenated in front. For "ab" this gives concat(match 'a', match 'b'). An empty
        // literal throws here, since charAt(-1) is out of range.
        Function1<ParserInput<Character>, String> parser = CharParsersKt.matchChar(literal.charAt(literal.length() - 1));
        for (int i = literal.length() - 2; i >= 0; i--) {
            parser = ConcatStringsKt.concat(CharParsersKt.matchChar(literal.charAt(i)), parser);
        }
        return ParserFunctionsKt.lazy(parser);
    }

    /** The inbox scope under a project's "lorroRen" scope, which holds the offline notifications. */
    public static inbox.InboxFeature i(app.localstorage.LorroRenModule module) {
        return new inbox.InboxFeature(module);
    }

    /** The My Schedule scope under a project's "lorroRen" scope. */
    public static app.localstorage.MyScheduleScope g(app.localstorage.LorroRenModule module) {
        return new app.localstorage.MyScheduleScope(module);
    }

    /** The reminders scope of a project, beside the project's "lorroRen" scope. */
    public static components.RemindersComponent g(app.localstorage.ProjectScope project) {
        // This overloads g above by parameter type, so a call resolves by whether it passes a
        // LorroRenModule or a ProjectScope.
        return new components.RemindersComponent(project);
    }

    /** Hands one remote state entry to the listener. */
    public static void f(app.remotestate.RemoteStateListener listener, String key, kotlinx.serialization.json.JsonElement value,
            com.allevan.core.remotestate.RemoteStateEntry.Domain domain, boolean isUrgent) {
        listener.onEntryUpdated(new com.allevan.core.remotestate.RemoteStateEntry(key, value, domain, isUrgent));
    }

    /** The items as a list, in their order (kotlin.collections toList). */
    public static <T> java.util.List<T> s(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }
}
