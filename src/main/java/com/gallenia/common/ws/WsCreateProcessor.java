package com.gallenia.common.ws;

import com.gallenia.common.compiler.DynamicCompiler;
import com.gallenia.common.ws.bean.ClassStructure;
import com.gallenia.common.ws.bean.MethodStructure;
import com.gallenia.common.ws.bean.WsClassStructure;

import java.util.ArrayList;

import javax.xml.ws.Endpoint;

/**
 * WebService工程生成工具类
 * 
 * @类名: WsCreateProcessor.java
 */
public class WsCreateProcessor {
	/**
	 * 动态生成接口实现类
	 * 
	 * @param packageName 包名
	 * @param cs 类结构
	 * @return 生成的源码
	 */
	public static String create(String packageName, ClassStructure cs) {
		// Builds one source file from a package line, fixed imports and the class body; the
		// imports below cover every annotation MethodStructure emits, so removing one breaks
		// compiling the output.
		WsClassStructure wcs = new WsClassStructure();
		wcs.setPackage(packageName);
		// 固定的导入包
		wcs.addImport("javax.jws.Oneway");
		wcs.addImport("javax.jws.WebMethod");
		wcs.addImport("javax.jws.WebParam");
		wcs.addImport("javax.jws.WebResult");
		wcs.addImport("javax.jws.WebService");
		wcs.addImport("javax.jws.soap.SOAPBinding");
		// 方法、类名等内容初始化
		wcs.setClassObj(cs);
		return wcs.toString();
	}

	/**
	 * 源码编译
	 * 
	 * @param source 源码
	 * @return 编译后创建的实例
	 * @throws Exception
	 */
	public static Object complie(String source) throws Exception {
		// The class name is fixed, so the source must declare package com.gallenia.test.ws with class
		// TestService, as test() produces; other sources will not match this name.
		return DynamicCompiler.createInstance("com.gallenia.test.ws.TestService", source);
	}

	/**
	 * 发布Web Service服务
	 * 
	 * @param url
	 * @param service
	 */
	public static void publish(String url, Object service){
		// Blocks nothing; the endpoint serves in the background, and the service object must carry
		// the @WebService annotation expected by Endpoint.
		Endpoint.publish(url, service);
	}

	/**
	 * 生成的测试类
	 * 
	 * @return 测试类源码
	 */
	public static String test() {
		// The method list must be mutable, since addMethod appends to it below.
		ClassStructure cs = new ClassStructure("TestService",
		        "http://ws.gallenia.com/TestService", "SOAPBinding.Style.RPC",
		        "TestService", new ArrayList<>());
		MethodStructure method = new MethodStructure();
		method.setMethodName("hello");
		method.setResultType("void");
		// Method bodies are inserted verbatim, so they carry their own indentation of two levels.
		method.setMethodContent(WsCreateConst.LEVEL_2_PREFIX + "System.out.println("
		        + "\"=============>hello \" + str);");
		method.addParam("java.lang.String", "str");
		cs.addMethod(method);

		method = new MethodStructure();
		method.setMethodName("returnHello");
		method.setResultType("java.lang.String");
		// A non-void method needs a result name, otherwise @WebResult renders name = "null".
		method.setResultName("outStr");
		method.setMethodContent(WsCreateConst.LEVEL_2_PREFIX + "System.out.println("
		        + "\"=============>hello \" + str);\n\n" + WsCreateConst.LEVEL_2_PREFIX
		        + "return \"hello \" + str;");
		method.addParam("java.lang.String", "str");
		cs.addMethod(method);

		return create("com.gallenia.test.ws", cs);
	}
}
