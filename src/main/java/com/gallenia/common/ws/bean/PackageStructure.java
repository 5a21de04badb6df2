package com.gallenia.common.ws.bean;

/**
 * 包结构类
 * 
 * @类名: PackageStructure.java
 */
public class PackageStructure {
	/**
	 * 包名
	 */
	private String packageName;

	public PackageStructure(String packageName) {
		this.packageName = packageName;
	}

	@Override
	public String toString() {
		// Renders e.g. "package com.gallenia.test.ws;\n".
		return new StringBuffer("package ").append(packageName).append(";\n")
				.toString();
	}
}
