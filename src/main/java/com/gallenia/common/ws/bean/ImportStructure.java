/*
 * Holds one fully qualified class name and renders it as a single Java import statement ending in
 * a newline.
 */
package com.gallenia.common.ws.bean;

/**
 * 导入类型结构类
 * 
 * @类名: ImportStructure.java
 */
public class ImportStructure {
	/**
	 * 类全称
	 */
	private String className;

	public ImportStructure(String className) {
		this.className = className;
	}

	@Override
	public String toString() {
		return new StringBuffer("import ").append(className).append(";\n")
		        .toString();
	}
}
