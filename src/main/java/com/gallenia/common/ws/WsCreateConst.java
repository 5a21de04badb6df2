package com.gallenia.common.ws;

/**
 * WebService工程常量类
 * 
 * @类名: WsCreateConst.java
 */
public class WsCreateConst {
	/**
	 * 一级缩进
	 */
	public static String LEVEL_1_PREFIX = "    ";
	/**
	 * 二级缩进
	 */
	public static String LEVEL_2_PREFIX = "        ";
}
