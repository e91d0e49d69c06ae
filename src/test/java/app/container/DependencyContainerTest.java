/*
 * Exercises DependencyContainer through SampleAssembly, whose static counters record how often it
 * is registered, checked and asked to build its singleton. startedContainer resets the counters
 * and loads two instances of the assembly, so every test starts from zero on a fresh container.
 * resolve passes type, tag and arguments to the container and unwraps the result; unwrapping
 * throws for an unbound key. The tests cover singleton and provider lifetimes, tags, positional
 * arguments, the container answering for Registrar, and filtering binding keys.
 */
package app.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import app.dependency.ArgumentsHolder;
import app.di2.Assembly;
import app.registry.Registrar;
import app.resolver.BindingResolver;
import app.util.DependencyResolver;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class DependencyContainerTest {
    /** Binds as the modules do, and counts what the container asks of it. */
    static final class SampleAssembly implements Assembly {
        /**
         * The counters are static, so both instances given to reloadAssemblies add to the same
         * counts; startedContainer resets them before each container.
         */
        static int registered;
        static int checked;
        static int singletonsMade;

        @Override
        public void register(Registrar registrar) {
            registered++;
            // A singleton factory runs once per container, which singletonsMade counts across
            // repeated resolves.
            registrar.bind(kClass(StringBuilder.class), BindingType.SINGLETON, Unit.INSTANCE, (resolver, args) -> {
                singletonsMade++;
                return new StringBuilder("made once");
            });
            // A provider builds anew on every resolve, so two resolves give different lists.
            registrar.bind(kClass(ArrayList.class), BindingType.PROVIDER, Unit.INSTANCE, (resolver, args) -> new ArrayList<>());
            // The same type is bound under two tags, and the filter test expects exactly these two
            // tags for String.
            registrar.bind(kClass(String.class), BindingType.PROVIDER, "first", (resolver, args) -> "one");
            registrar.bind(kClass(String.class), BindingType.PROVIDER, "second", (resolver, args) -> "two");
            // Written, as many factories are, with other names of the resolver and the holder.
            Function2<binding.BindingResolver, binding.ArgumentsHolder, Integer> sum =
                    (resolver, args) -> (Integer) args.values[0] + (Integer) args.values[1];
            registrar.bind(kClass(Integer.class), BindingType.PROVIDER, "sum", sum);
        }

        @Override
        public void checkResolver(BindingResolver resolver) {
            checked++;
        }
    }

    private static <T> KClass<T> kClass(Class<T> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    private static Object resolve(DependencyContainer container, Class<?> type, Object tag, Object... args) {
        return DependencyResolver.unwrap(container.resolve(kClass(type), tag, new ArgumentsHolder(args)));
    }

    private static DependencyContainer startedContainer() {
        SampleAssembly.registered = 0;
        SampleAssembly.checked = 0;
        SampleAssembly.singletonsMade = 0;
        DependencyContainer container = new DependencyContainer(null, 0);
        // The same assembly class given twice is registered and checked once.
        container.reloadAssemblies(Arrays.asList(new SampleAssembly(), new SampleAssembly()));
        return container;
    }

    @Test
    public void assembliesRegisterOnceAndLifetimesHold() {
        DependencyContainer container = startedContainer();
        assertEquals(1, SampleAssembly.registered);
        assertEquals(1, SampleAssembly.checked);

        Object first = resolve(container, StringBuilder.class, Unit.INSTANCE);
        assertSame(first, resolve(container, StringBuilder.class, Unit.INSTANCE));
        assertEquals(1, SampleAssembly.singletonsMade);

        assertNotSame(resolve(container, ArrayList.class, Unit.INSTANCE), resolve(container, ArrayList.class, Unit.INSTANCE));

        // Asking for the registrar gives the container itself.
        assertSame(container, resolve(container, app.dependency.Registrar.class, Unit.INSTANCE));
    }

    @Test
    public void tagsArgumentsMissingKeysAndFilters() {
        DependencyContainer container = startedContainer();
        assertEquals("one", resolve(container, String.class, "first"));
        assertEquals("two", resolve(container, String.class, "second"));

        // The caller builds the holder under one name, the factory reads it under another.
        assertEquals(5, (int) DependencyResolver.<Integer>unwrap(container.resolve(kClass(Integer.class), "sum", new registry.ArgumentsHolder(new Object[] {2, 3}))));

        // An unbound key comes back as a result whose second part is null rather than as an
        // exception; only unwrapping throws.
        assertNull(container.resolve(kClass(String.class), "third", new ArgumentsHolder()).getSecond());
        try {
            resolve(container, String.class, "third");
            fail("an unbound key must not unwrap");
        } catch (IllegalStateException expected) {
            // The failure message must name both the type and the tag of the missing key.
            assertTrue(expected.getMessage(), expected.getMessage().contains("String") && expected.getMessage().contains("third"));
        }

        // filter keeps the binding keys the predicate accepts. Only the "first" and "second"
        // String bindings match, so no String binding under Unit exists.
        List<BindingKey> strings = container.filter(key -> key.type.equals(kClass(String.class)));
        HashSet<Object> tags = new HashSet<>();
        for (BindingKey key : strings) {
            tags.add(key.tag);
        }
        assertEquals(new HashSet<>(Arrays.asList("first", "second")), tags);
    }
}
