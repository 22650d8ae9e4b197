/*
 * Carries an error message and detail text to ErrorPage.jsp; the detail reads "N/A" unless set.
 */
package client;

public class ErrorBean {

	public String errorMsg;
	public String stackTrace = "N/A";

	public String getErrorMsg() {
		return errorMsg;
	}
	public String getStackTrace() {
		return stackTrace;
	}

	public void setErrorMsg(String newErrorMsg) {
		errorMsg = newErrorMsg;
	}
	public void setStackTrace(String newStackTrace) {
		stackTrace = newStackTrace;
	}

}
