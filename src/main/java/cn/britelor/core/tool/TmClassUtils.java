package cn.britelor.core.tool;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/**
 * 
 * @说明 class反射工具类
 */
public class TmClassUtils {

	/**
	 * 加载一个class文件
	 * 
	 * @param name
	 * @return
	 * @throws ClassNotFoundException
	 */
	@SuppressWarnings("unchecked")
	public static <T> Class<T> loadClass(String name) throws ClassNotFoundException {
		// Uses the thread context class loader, so results depend on the calling thread.
		return (Class<T>) Thread.currentThread().getContextClassLoader().loadClass(name);
	}

	/**
	 * 获取注解组
	 * 
	 * @param clz
	 * @return
	 */
	public static Annotation[] getAnnotions(Class<?> clz) {
		return clz.getAnnotations();
	}

	/**
	 * 获取所有方法
	 * 
	 * @param clz
	 * @return
	 */
	public static Method[] getDeclaredMethods(Class<?> clz) {
		return clz.getDeclaredMethods();
	}

	/**
	 * 获取方法的形参类型
	 * 
	 * @param m
	 * @return
	 */
	public static Class<?>[] getParameterTypes(Method m) {
		return m.getParameterTypes();
	}

	/**
	 * 获取方法返回类型
	 * 
	 * @param m
	 * @return
	 */
	public static Class<?> getReturnType(Method m) {
		return m.getReturnType();
	}

	/**
	 * 获取方法名称，相对于方法的全限定类名来说,只是方法名
	 * 
	 * @param m
	 * @return
	 */
	public static String getSimpleName(Method m) {
		return m.getName();
	}

	/**
	 * 获取方法上的注解
	 * 
	 * @param m
	 * @return
	 */
	public static Annotation[] getAnnotations(Method m) {
		return m.getAnnotations();
	}

	/**
	 * 获取含有指定注解的方法
	 * 
	 * @param clz
	 * @param annotations
	 * @return
	 */
	@SafeVarargs
	public static Set<Method> getMethods(Class<?> clz, Class<? extends Annotation>... annotations) {
		// Declared methods only; inherited methods are not searched.
		Method[] methods = clz.getDeclaredMethods();

		Set<Method> _m = new HashSet<>();
		for (int i = 0; i < methods.length; i++) {
			// Requires all listed annotations; with none given, every method matches.
			if (isAnnotationPresent(methods[i], annotations)) {
				_m.add(methods[i]);
			}
		}
		return _m;
	}

	/**
	 * 获取含有指定注解的字段
	 * 
	 * @param clz
	 * @param annotations
	 * @return
	 */
	@SafeVarargs
	public static Set<Field> getFields(Class<?> clz, Class<? extends Annotation>... annotations) {
		Field[] fields = clz.getDeclaredFields();

		Set<Field> _f = new HashSet<>();
		for (int i = 0; i < fields.length; i++) {
			if (isAnnotationPresent(fields[i], annotations)) {
				_f.add(fields[i]);
			}
		}
		return _f;
	}

	/**
	 * 获取所有符合注解的字段
	 * 
	 * @param clz
	 * @param annotations
	 * @return
	 */
	@SafeVarargs
	public static Set<Field> getAllFields(Class<?> clz, Class<? extends Annotation>... annotations) {
		// Collects annotated fields up the hierarchy, stopping before Object.
		Set<Field> _f = new HashSet<>();
		do {
			_f.addAll(TmClassUtils.getFields(clz, annotations));
			clz = clz.getSuperclass();
		} while (clz != null && clz != Object.class);
		return _f;
	}

	/**
	 * 判断一个类上是否有多个指定的注解
	 * 
	 * @param clz
	 * @param annotations
	 * @return
	 */
	@SafeVarargs
	public static boolean isAnnotationPresent(Class<?> clz, Class<? extends Annotation>... annotations) {
		// True only if every given annotation is present; an empty list returns true.
		for (int i = 0; i < annotations.length; i++) {
			if (!clz.isAnnotationPresent(annotations[i])) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 判断一个方法上是否有多个指定的注解
	 * 
	 * @param method
	 * @param annotations
	 * @return
	 */
	@SafeVarargs
	public static boolean isAnnotationPresent(Method method, Class<? extends Annotation>... annotations) {
		for (int i = 0; i < annotations.length; i++) {
			if (!method.isAnnotationPresent(annotations[i])) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 判断一个属性上是否有多个指定的注解
	 * 
	 * @param field
	 * @param annotations
	 * @return
	 */
	@SafeVarargs
	public static boolean isAnnotationPresent(Field field, Class<? extends Annotation>... annotations) {
		for (int i = 0; i < annotations.length; i++) {
			if (!field.isAnnotationPresent(annotations[i])) {
				return false;
			}
		}
		return true;
	}
}
