/*
 * Checks small library helpers under Robolectric, which supplies the Android text classes
 * TextLayoutParams needs. It covers lazy evaluation and its failure sentinel, unwrapping of
 * Failure results, and the fixed answers of PelvoVioActivityServiceStub. It also checks value
 * equality and hashing of Pair, Triple, FieldDescriptor and TextLayoutParams.
 */
package result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.text.Layout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.view.Surface;

import descriptor.FieldDescriptor;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

import pelvovio.PelvoVioActivityServiceStub;
import textlayout.TextLayoutParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    /**
     * Runtime retention keeps the annotation readable by reflection, which fieldDescriptors needs
     * to fetch it from TAGGED.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @interface Tag {
    }

    /**
     * Exists only to carry a Tag instance for fieldDescriptors to read.
     */
    @Tag
    private static final Object TAGGED = null;

    @Test
    public void lazyPairsAndResults() {
        // A one-element array lets the lambda count how many times the initializer runs.
        int[] runs = {0};
        Lazy lazy = new Lazy(() -> "value" + ++runs[0]);
        // Before the first getValue nothing has been computed, and toString says so.
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals("value1", lazy.getValue());
        assertEquals("value1", lazy.getValue());
        // The second getValue reused the cached result, so the initializer ran only once.
        assertEquals(1, runs[0]);
        Lazy failing = new Lazy(() -> {
            throw new IllegalStateException("later");
        });
        assertThrows(IllegalStateException.class, failing::getValue);
        // After the initializer throws, the exception reaches the caller and the field still holds
        // the uninitialized sentinel.
        assertSame(UninitializedValue.INSTANCE, failing.value);

        assertEquals(new Pair<>("a", 1), new Pair<>("a", 1));
        assertEquals(new Pair<>("a", 1).hashCode(), new Pair<>("a", 1).hashCode());
        assertNotEquals(new Pair<>("a", 1), new Pair<>("a", 2));
        // The null goes through a Surface variable, so the Triple constructor calls are resolved
        // by that type rather than by a bare null.
        Surface surface = null;
        assertEquals(new Triple(surface, "b", null), new Triple(surface, "b", null));
        // With nulls hashing as 0 and a multiplier of 31, (0 * 31 + "b".hashCode()) * 31 + 0 gives
        // "b".hashCode() * 31.
        assertEquals(("b".hashCode()) * 31, new Triple(surface, "b", null).hashCode());
        assertNotEquals(new Triple(surface, "b", 1), new Triple(surface, "b", 2));

        IllegalStateException error = new IllegalStateException("no");
        // exceptionOrNull unwraps the exception a Failure holds and gives null for any other
        // value.
        assertSame(error, Result.exceptionOrNull(new Failure(error)));
        assertNull(Result.exceptionOrNull("plain"));
    }

    @Test
    public void fieldDescriptors() throws Exception {
        assertEquals(FieldDescriptor.forName("id"), FieldDescriptor.forName("id"));
        assertNotEquals(FieldDescriptor.forName("id"), FieldDescriptor.forName("name"));
        // A name-only descriptor carries no properties, so asking it for an annotation gives null.
        assertNull(FieldDescriptor.forName("id").getProperty(Tag.class));
        Tag tag = LibraryPartsTest.class.getDeclaredField("TAGGED").getAnnotation(Tag.class);
        Map<Class<? extends Annotation>, Annotation> properties = Map.of(Tag.class, tag);
        FieldDescriptor tagged = new FieldDescriptor("id", properties);
        assertSame(tag, tagged.getProperty(Tag.class));
        // Properties count in equality: the same name with different properties is not equal.
        assertNotEquals(FieldDescriptor.forName("id"), tagged);
        assertEquals("id", FieldDescriptor.builderFor("id").name);
    }

    @Test
    public void textLayoutParamsBothWays() {
        TextPaint paint = new TextPaint();
        paint.setTextSize(32f);
        // The same settings, passed one by one or read from a PrecomputedText.Params, must give
        // equal objects with equal hashes.
        TextLayoutParams built = new TextLayoutParams(paint, TextDirectionHeuristics.LTR,
                Layout.BREAK_STRATEGY_HIGH_QUALITY, Layout.HYPHENATION_FREQUENCY_NORMAL);
        TextLayoutParams read = new TextLayoutParams(new android.text.PrecomputedText.Params.Builder(paint)
                .setTextDirection(TextDirectionHeuristics.LTR)
                .setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY)
                .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NORMAL).build());
        assertEquals(built, read);
        assertEquals(built.hashCode(), read.hashCode());
        TextPaint larger = new TextPaint(paint);
        larger.setTextSize(40f);
        // Text size is part of equality, so the paint enlarged to 40 gives an unequal object.
        assertNotEquals(built, new TextLayoutParams(larger, TextDirectionHeuristics.LTR,
                Layout.BREAK_STRATEGY_HIGH_QUALITY, Layout.HYPHENATION_FREQUENCY_NORMAL));
    }

    @Test
    public void activityServiceStub() {
        PelvoVioActivityServiceStub stub = new PelvoVioActivityServiceStub();
        // The stub answers with a null binder, null extras and version 0, and disconnect is
        // expected to return without throwing.
        assertNull(stub.asBinder());
        assertEquals(0, stub.getVersion());
        assertNull(stub.getExtras());
        stub.disconnect();
    }
}
