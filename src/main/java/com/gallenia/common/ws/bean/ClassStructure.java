/*
 * Describes one web service class and renders it as Java source in toString: the @WebService and
 * @SOAPBinding annotations, the class header, then each method's own rendering with a blank line
 * between methods.
 */
package com.gallenia.common.ws.bean;

import java.util.List;

/**
 * 类结构类
 * 
 * @类名: ClassStructure.java
 */
public class ClassStructure {
	/**
	 * 类名
	 */
	private String className;
	/**
	 * 命名空间
	 */
	private String targetNamespace;
	/**
	 * SOAP绑定风格, 如SOAPBinding.Style.RPC
	 */
	private String style;
	/**
	 * 服务名称
	 */
	private String serviceName;
	/**
	 * 方法结构
	 */
	private List<MethodStructure> methods;

	/**
	 * The list is kept, not copied, and addMethod appends to it, so it must be mutable.
	 */
	public ClassStructure(String className, String targetNamespace,
	        String style, String serviceName, List<MethodStructure> methods) {
		this.className = className;
		this.targetNamespace = targetNamespace;
		this.style = style;
		this.serviceName = serviceName;
		this.methods = methods;
	}

	public String getClassName() {
		return className;
	}

	public void addMethod(MethodStructure method) {
		methods.add(method);
	}

	@Override
	public String toString() {
		StringBuffer result = new StringBuffer();
		// 类注解
		result.append("@WebService(targetNamespace = \"");
		// Values go in unescaped, and style is written as a bare Java expression, so it must be a
		// valid one such as SOAPBinding.Style.RPC.
		result.append(targetNamespace);
		result.append("\", serviceName = \"");
		result.append(serviceName);
		result.append("\")\n");
		result.append("@SOAPBinding(style = ");
		result.append(style);
		result.append(")\n");
		// 类声明
		result.append("public class ");
		result.append(className);
		result.append(" {\n");
		// 方法之间空一行
		for (int i = 0; i < methods.size(); i++) {
			if (i > 0) {
				result.append("\n");
			}
			result.append(methods.get(i).toString());
			result.append("\n");
		}
		result.append("}\n");

		return result.toString();
	}
}
