/*
 * Holds one parameter's type and name and renders it as a declaration whose name serves both as
 * the @WebParam name and as the Java identifier.
 */
package com.gallenia.common.ws.bean;

/**
 * 方法参数结构类
 * 
 * @类名: ParamStructure.java
 */
public class ParamStructure {
	/**
	 * 参数类型
	 */
	private String paramType;
	/**
	 * 参数名称
	 */
	private String paramName;

	public ParamStructure(String paramType, String paramName) {
		this.paramType = paramType;
		this.paramName = paramName;
	}

	@Override
	public String toString() {
		// Renders e.g. "@WebParam(name = \"str\") java.lang.String str".
		return new StringBuffer("@WebParam(name = \"").append(paramName)
		        .append("\") ").append(paramType).append(" ").append(paramName)
		        .toString();
	}
}
