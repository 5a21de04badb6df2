package com.gallenia.common.ws;

/**
 * 示例: 生成、编译并发布测试服务, 直到进程被停止
 * 
 * @类名: WsExample.java
 */
public class WsExample {
	/**
	 * @param args 第一个参数为发布地址, 默认 http://localhost:8080/TestService
	 */
	public static void main(String[] args) throws Exception {
		String url = args.length > 0 ? args[0] : "http://localhost:8080/TestService";
		String source = WsCreateProcessor.test();
		System.out.println(source);
		Object service = WsCreateProcessor.complie(source);
		// Per the class comment, the service keeps serving after main returns, until the process
		// is stopped.
		WsCreateProcessor.publish(url, service);
		System.out.println("Published: " + url);
	}
}
