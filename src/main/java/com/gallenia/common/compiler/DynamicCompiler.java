/*
 * Compiles a Java source string in memory and returns an instance of the named class made with its
 * no-argument constructor. Each class file the compiler emits goes into a byte stream in a map
 * keyed by class name, which a child class loader reads only after compilation ends. A failed
 * compile becomes an exception listing each diagnostic's line and message.
 */
package com.gallenia.common.compiler;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.FileObject;
import javax.tools.ForwardingJavaFileManager;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileManager;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

/**
 * 动态编译工具类, 在内存中编译源码并创建实例
 * 
 * @类名: DynamicCompiler.java
 */
public class DynamicCompiler {
	/**
	 * 编译源码并以无参构造方法创建实例
	 * 
	 * @param className 类全称
	 * @param source 源码
	 * @return 创建的实例
	 * @throws Exception 编译失败时, 信息中带有编译器的诊断
	 */
	public static Object createInstance(String className, String source)
	        throws Exception {
		// Requires a runtime that includes the javac tool; without it this returns null.
		JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
		DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<JavaFileObject>();
		// 编译后的字节码, 以类全称为键
		final Map<String, ByteArrayOutputStream> classBytes = new HashMap<String, ByteArrayOutputStream>();
		JavaFileManager fileManager = new ForwardingJavaFileManager<JavaFileManager>(
		        compiler.getStandardFileManager(diagnostics, null, null)) {
			@Override
			public JavaFileObject getJavaFileForOutput(Location location,
			        final String name, JavaFileObject.Kind kind, FileObject sibling) {
				// Gets one call per emitted class, nested ones included, with a binary name such
				// as a.b.Calc$1.
				return new SimpleJavaFileObject(URI.create("mem:///" + name
				        + kind.extension), kind) {
					@Override
					public OutputStream openOutputStream() {
						ByteArrayOutputStream out = new ByteArrayOutputStream();
						// The stream is stored before the compiler writes to it, so the map holds
						// the full bytes once the task returns.
						classBytes.put(name, out);
						return out;
					}
				};
			}
		};
		// 源码文件, 文件名与类名一致
		JavaFileObject sourceFile = new SimpleJavaFileObject(URI.create("string:///"
		        + className.replace('.', '/') + JavaFileObject.Kind.SOURCE.extension),
		        JavaFileObject.Kind.SOURCE) {
			// The URI path mirrors the class name, e.g. a.b.Calc becomes a/b/Calc.java, because
			// javac wants a public top-level class in a file of its own name.
			@Override
			public CharSequence getCharContent(boolean ignoreEncodingErrors) {
				return source;
			}
		};
		// 按当前JVM的类路径编译
		boolean success = compiler.getTask(null, fileManager, diagnostics,
		        Arrays.asList("-classpath", System.getProperty("java.class.path")),
		        null, Arrays.asList(sourceFile)).call();
		if (!success) {
			StringBuffer message = new StringBuffer("Compile failed: ").append(className);
			for (Diagnostic<? extends JavaFileObject> diagnostic : diagnostics.getDiagnostics()) {
				// Warnings are listed too, and a diagnostic with no position reports line -1.
				message.append("\nline ").append(diagnostic.getLineNumber())
				        .append(": ").append(diagnostic.getMessage(null));
			}
			throw new Exception(message.toString());
		}
		// 从内存中的字节码加载类
		ClassLoader loader = new ClassLoader(DynamicCompiler.class.getClassLoader()) {
			// Parent-first delegation means this runs only for names the parent cannot find, so a
			// same-named class on the class path shadows the compiled one.
			@Override
			protected Class<?> findClass(String name) throws ClassNotFoundException {
				ByteArrayOutputStream out = classBytes.get(name);
				if (out == null) {
					return super.findClass(name);
				}
				byte[] bytes = out.toByteArray();
				return defineClass(name, bytes, 0, bytes.length);
			}
		};
		return loader.loadClass(className).getDeclaredConstructor().newInstance();
	}
}
