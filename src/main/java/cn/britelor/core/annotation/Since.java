package cn.britelor.core.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The version in which the annotated type appeared or last changed.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Since {
    String value();

    /**
     * Defaults to Add when only a version is given.
     */
    Change change() default Change.Add;
}
