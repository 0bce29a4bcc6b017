/*
 * Checks TmClassUtils class loading and annotation lookups on a small fixture, where Base has one
 * @A field and Child adds its own annotated fields and methods. getMethods and getFields return
 * only members that carry every given annotation, and getAllFields also reaches inherited fields.
 * isAnnotationPresent needs every given annotation on the class itself.
 */
package cn.britelor.core.tool;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;

class TmClassUtilsTest {
    /**
     * Both annotations need runtime retention, or reflection could not see them.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @interface A {
    }

    @Retention(RetentionPolicy.RUNTIME)
    @interface B {
    }

    static class Base {
        @A
        int inherited;
    }

    @A
    static class Child extends Base {
        @A
        @B
        int both;
        @A
        int onlyA;
        int none;

        @A
        @B
        void m1() {
        }

        @A
        void m2() {
        }
    }

    @Test
    void findsMembersCarryingAllTheAnnotations() throws ClassNotFoundException {
        assertSame(Child.class, TmClassUtils.loadClass(Child.class.getName()));
        assertThrows(ClassNotFoundException.class, () -> TmClassUtils.loadClass("no.such.Type"));

        assertEquals(Set.of("m1"), TmClassUtils.getMethods(Child.class, A.class, B.class).stream()
                .map(Method::getName).collect(Collectors.toSet()));
        assertEquals(Set.of("both"), names(TmClassUtils.getFields(Child.class, A.class, B.class)));
        assertEquals(Set.of("both", "onlyA"), names(TmClassUtils.getFields(Child.class, A.class)));
        // Only getAllFields reaches the field named inherited, which is declared on Base.
        assertEquals(Set.of("both", "onlyA", "inherited"), names(TmClassUtils.getAllFields(Child.class, A.class)));

        assertTrue(TmClassUtils.isAnnotationPresent(Child.class, A.class));
        assertFalse(TmClassUtils.isAnnotationPresent(Child.class, A.class, B.class));
        // Base has no class annotation of its own; only its field carries @A.
        assertFalse(TmClassUtils.isAnnotationPresent(Base.class, A.class));
    }

    private static Set<String> names(Set<Field> fields) {
        return fields.stream().map(Field::getName).collect(Collectors.toSet());
    }
}
