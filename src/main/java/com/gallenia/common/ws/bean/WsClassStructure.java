/*
 * Assembles a complete generated source file from a package, a list of imports and a class
 * structure. Callers set the package and the class and add imports first. toString then writes a
 * header comment holding the class name and the current time, followed by the package line and a
 * blank line. The imports follow in insertion order, then another blank line and the class text.
 */
package com.gallenia.common.ws.bean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * WebService实现类结构包
 * 
 * @类名: WsClassStructure.java
 */
public class WsClassStructure {
	/**
	 * 包名
	 */
	private PackageStructure packageObj;
	/**
	 * 导入包类型
	 */
	private List<ImportStructure> importObjs = new ArrayList<ImportStructure>();
	/**
	 * 类结构
	 */
	private ClassStructure classObj;

	public PackageStructure getPackageObj() {
		return packageObj;
	}

	public void setPackage(String packageName) {
		this.packageObj = new PackageStructure(packageName);
	}

	public List<ImportStructure> getImportObjs() {
		return importObjs;
	}

	public void setImportObjs(List<ImportStructure> importObjs) {
		this.importObjs = importObjs;
	}

	public ClassStructure getClassObj() {
		return classObj;
	}

	public void setClassObj(ClassStructure classObj) {
		this.classObj = classObj;
	}

	public void addImport(String className) {
		importObjs.add(new ImportStructure(className));
	}

	@Override
	public String toString() {
		// Both classObj and packageObj must be set before this call, because their methods are
		// invoked directly.
		StringBuffer result = new StringBuffer();
		// 拼接文件开头注释
		result.append(createFileComment(classObj.getClassName()));
		// 拼接包
		result.append(packageObj.toString());
		// 回车
		result.append("\n");
		// 拼接导入
		result.append(joinImports());
		// 回车
		result.append("\n");
		// 拼接类
		result.append(classObj.toString());

		return result.toString();
	}

	private String createFileComment(String className) {
		StringBuffer result = new StringBuffer();

		result.append("/**\n");
		result.append(" * @（#）:").append(className).append(".java\n");
		result.append(" * @description: dynamic generate code\n");
		// This line is filled with the current time at each call, so two renderings of the same
		// structure differ here.
		result.append(" * @date: ").append(new Date()).append("\n");
		result.append(" */\n");

		return result.toString();
	}

	private String joinImports() {
		StringBuffer result = new StringBuffer();
		if (importObjs != null && importObjs.size() > 0) {
			for (ImportStructure importObj : importObjs) {
				result.append(importObj.toString());
			}
		}
		return result.toString();
	}
}
