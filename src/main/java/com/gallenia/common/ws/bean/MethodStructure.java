/*
 * Describes one web service method as a name, return type, result name, body text and ordered
 * parameters, and renders it as Java source indented one level. Callers fill it through the
 * setters and addParam, then call toString. That call emits an annotation line, then a @WebMethod
 * line that uses the method name for both action and operationName. It then emits the signature
 * with the parameters joined by commas, the body exactly as given and a closing brace.
 */
package com.gallenia.common.ws.bean;

import com.gallenia.common.ws.WsCreateConst;

import java.util.ArrayList;
import java.util.List;

/**
 * 方法结构类
 * 
 * @类名: MethodStructure.java
 */
public class MethodStructure {
	/**
	 * 方法名称
	 */
	private String methodName;
	/**
	 * 返回值类型
	 */
	private String resultType;
	/**
	 * 返回值名称
	 */
	private String resultName;
	/**
	 * 方法实现内容
	 */
	private String methodContent;
	/**
	 * 方法参数
	 */
	private List<ParamStructure> params = new ArrayList<ParamStructure>();

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public String getResultType() {
		return resultType;
	}

	public void setResultType(String resultType) {
		this.resultType = resultType;
	}

	public String getResultName() {
		return resultName;
	}

	public void setResultName(String resultName) {
		this.resultName = resultName;
	}

	public String getMethodContent() {
		return methodContent;
	}

	public void setMethodContent(String methodContent) {
		this.methodContent = methodContent;
	}

	public List<ParamStructure> getParams() {
		return params;
	}

	public void setParams(List<ParamStructure> params) {
		this.params = params;
	}

	public void addParam(String paramType, String paramName) {
		params.add(new ParamStructure(paramType, paramName));
	}

	@Override
	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append(WsCreateConst.LEVEL_1_PREFIX);
		// A void return type gets @Oneway; any other type gets @WebResult naming resultName, which
		// prints as null if it was never set.
		if (!"void".equals(resultType)) {
			result.append("@WebResult(name = \"");
			result.append(resultName);
			result.append("\")");
		} else {
			result.append("@Oneway");
		}
		result.append("\n");
		result.append(WsCreateConst.LEVEL_1_PREFIX);
		result.append("@WebMethod(action = \"");
		result.append(methodName);
		result.append("\", operationName = \"");
		result.append(methodName);
		result.append("\")");
		// 回车符和拼接的方法签名
		result.append("\n");
		result.append(WsCreateConst.LEVEL_1_PREFIX);
		result.append("public ");
		result.append(resultType);
		result.append(" ");
		result.append(methodName);
		// 左括号
		result.append("(");
		result.append(joinParams());
		// 右括号、方法开始括号及回车符
		result.append(") {");
		// The body is appended unchanged after this newline, so methodContent must carry its own
		// indentation and internal line breaks.
		result.append("\n");
		// 方法内容及回车符
		result.append(methodContent);
		result.append("\n");
		result.append(WsCreateConst.LEVEL_1_PREFIX);
		result.append("}");

		return result.toString();
	}

	/**
	 * Appends each parameter's own text in list order, putting ", " before every one except the
	 * first; a null or empty list yields an empty string, which renders as ().
	 */
	private String joinParams() {
		StringBuffer result = new StringBuffer();

		if (params != null && params.size() > 0) {
			// 遍历参数拼接参数
			for (ParamStructure param : params) {
				// 多个参数之间用逗号分隔
				if (result.length() > 0) {
					result.append(", ");
				}
				// 拼入参数字符串
				result.append(param.toString());
			}
		}

		return result.toString();
	}
}
