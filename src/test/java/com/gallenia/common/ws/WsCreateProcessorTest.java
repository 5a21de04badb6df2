/*
 * Tests the generator end to end: rendering source from class and method descriptions, compiling
 * the sample service and a broken source, and publishing the compiled service and calling it with
 * a raw SOAP request over HTTP.
 */
package com.gallenia.common.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.gallenia.common.ws.bean.ClassStructure;
import com.gallenia.common.ws.bean.MethodStructure;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;

/**
 * WsCreateProcessor的生成、编译与发布测试
 * 
 * @类名: WsCreateProcessorTest.java
 */
public class WsCreateProcessorTest {

	@Test
	public void createRendersMethodsAndParams() {
		// A mutable list is needed because addMethod appends to it.
		ClassStructure cs = new ClassStructure("Calc", "http://ws.example/Calc",
		        "SOAPBinding.Style.DOCUMENT", "CalcService", new ArrayList<>());
		MethodStructure add = new MethodStructure();
		add.setMethodName("add");
		add.setResultType("int");
		add.setResultName("sum");
		add.setMethodContent("        return a + b;");
		add.addParam("int", "a");
		add.addParam("int", "b");
		cs.addMethod(add);
		// The assertions expect this void method to be rendered with @Oneway and, with empty
		// content, a blank line as its body.
		MethodStructure ping = new MethodStructure();
		ping.setMethodName("ping");
		ping.setResultType("void");
		ping.setMethodContent("");
		cs.addMethod(ping);

		String source = WsCreateProcessor.create("a.b", cs);

		assertTrue(source.contains("package a.b;\n\nimport javax.jws.Oneway;\n"));
		assertTrue(source.contains("@WebService(targetNamespace = \"http://ws.example/Calc\", serviceName = \"CalcService\")\n"
		        + "@SOAPBinding(style = SOAPBinding.Style.DOCUMENT)\npublic class Calc {\n"));
		// Parameters are joined by a comma and a space, and a blank line separates add from the
		// next method.
		assertTrue(source.contains("    @WebResult(name = \"sum\")\n    @WebMethod(action = \"add\", operationName = \"add\")\n"
		        + "    public int add(@WebParam(name = \"a\") int a, @WebParam(name = \"b\") int b) {\n"
		        + "        return a + b;\n    }\n\n    @Oneway\n"));
		assertTrue(source.endsWith("    public void ping() {\n\n    }\n}\n"));
	}

	@Test
	public void complieCreatesWorkingService() throws Exception {
		Object service = WsCreateProcessor.complie(WsCreateProcessor.test());
		assertEquals("com.gallenia.test.ws.TestService", service.getClass().getName());
		assertEquals("hello x", service.getClass().getMethod("returnHello", String.class).invoke(service, "x"));

		// System.out is swapped to capture what hello prints and is restored in finally, even if
		// the call throws, so later tests keep the real stream.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			service.getClass().getMethod("hello", String.class).invoke(service, "y");
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("=============>hello y"));
	}

	@Test
	public void complieReportsCompileErrors() {
		try {
			WsCreateProcessor.complie("package com.gallenia.test.ws;\npublic class TestService {\n    int x = ;\n}\n");
			fail("source with a syntax error compiled");
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains("line 3: "));
		}
	}

	@Test
	public void publishServesSoapRequests() throws Exception {
		int port;
		// Binding port 0 picks a free port, and the socket is closed again so publish can bind it.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		String url = "http://127.0.0.1:" + port + "/TestService";
		WsCreateProcessor.publish(url, WsCreateProcessor.complie(WsCreateProcessor.test()));

		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		// SOAP 1.1 over HTTP carries the action in quotes, and the body wraps the str argument in
		// a returnHello element of the service namespace.
		conn.setRequestProperty("SOAPAction", "\"returnHello\"");
		try (OutputStream body = conn.getOutputStream()) {
			body.write(("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
			        + "<ns:returnHello xmlns:ns=\"http://ws.gallenia.com/TestService\"><str>world</str></ns:returnHello>"
			        + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8));
		}
		// A SOAP fault would come back as 500, so 200 shows the call succeeded, and the reply must
		// carry the prefixed greeting in outStr.
		assertEquals(200, conn.getResponseCode());
		String answer = new String(conn.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(answer, answer.contains("<outStr>hello world</outStr>"));
	}
}
